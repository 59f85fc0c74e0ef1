/*
 * Small static helpers: a formatted precondition check, look-up and wrapping of Java annotations
 * as AnnotationInstance objects, and joining a Url's base and query into one string.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import naming.FqName;
import net.Url;
import reflection.AnnotationInstance;
import reflection.ClassId;

/**
 * Annotation helper utilities.
 */
public final class AnnotationUtils {
    /* Convenience guard helpers */

    /**
     * Throws an {@link IllegalStateException} with a formatted message when the
     * condition is false.
     */
    public static void require(boolean condition, String msg, Object... args) {
        // String.format runs only when the check fails, so a passing check does no formatting.
        if (!condition) {
            throw new IllegalStateException(String.format(msg, args));
        }
    }

    /* Annotation look-ups */

    public static final AnnotationInstance findAnnotation(Annotation[] annotations, FqName fqName) {
        Intrinsics.checkNotNullParameter(annotations, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Scans in array order and returns the first annotation whose class name, mapped through
        // ClassId, equals fqName; returns null when none matches.
        for (Annotation annotation : annotations) {
            if (Intrinsics.areEqual(ClassId.from(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation))).getFqName(), fqName)) {
                return new AnnotationInstance(annotation);
            }
        }
        return null;
    }

    public static final ArrayList<AnnotationInstance> toAnnotationList(Annotation[] annotations) {
        Intrinsics.checkNotNullParameter(annotations, "<this>");
        // The list is presized to the input length and keeps input order; an empty array yields an
        // empty list.
        ArrayList<AnnotationInstance> res = new ArrayList<>(annotations.length);
        for (Annotation annotation : annotations) {
            res.add(new AnnotationInstance(annotation));
        }
        return res;
    }

    public static String toUrlString(Url url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String base = url.getBase();
        String query = url.getQuery();
        // Example: base a/b with query x=1 gives a/b?x=1. A null query returns the base alone,
        // while an empty query leaves a trailing question mark.
        if (query != null) {
            return base + "?" + query;
        }
        return base;
    }
}
