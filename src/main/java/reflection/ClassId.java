package reflection;

import naming.FqName;

/** Names a class; a nested class is named with dots. */
public final class ClassId {
    public final FqName fqName;

    public ClassId(FqName fqName) {
        this.fqName = fqName;
    }

    /** A local or anonymous class, which has no canonical name, keeps its binary name. */
    public static ClassId from(Class<?> type) {
        String name = type.getCanonicalName();
        return new ClassId(new FqName(name != null ? name : type.getName()));
    }

    public FqName getFqName() {
        return fqName;
    }
}
