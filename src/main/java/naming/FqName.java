package naming;

/** A fully qualified name, such as {@code java.lang.Deprecated}; equal when the names are. */
public final class FqName {
    public final String name;

    public FqName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && ((FqName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
