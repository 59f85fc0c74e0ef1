// Stand-in for Firebase A/B Testing's component registrar (com.google.firebase.abt.component.AbtRegistrar; Firebase
// is not served): builds the A/B testing component from the container's Context.
package com.google.firebase.abt.component;

import android.content.Context;

import components.ComponentContainer;

public class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return new AbtComponent(container.get(Context.class));
    }

    /** The A/B testing component of an app. */
    public static final class AbtComponent {
        public final Context context;

        AbtComponent(Context context) {
            this.context = context;
        }
    }
}
