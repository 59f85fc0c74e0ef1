package reflection;

import java.lang.annotation.Annotation;

/** Wraps an annotation found by reflection. */
public final class AnnotationInstance {
    public final Annotation annotation;

    public AnnotationInstance(Annotation annotation) {
        this.annotation = annotation;
    }
}
