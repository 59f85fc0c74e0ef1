package mapping;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Maps annotations to their classes. */
public final class JavaAnnotationMapper {
    private JavaAnnotationMapper() {
    }

    public static KClass<? extends Annotation> annotationType(Annotation annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    public static Class<?> resolveClass(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
