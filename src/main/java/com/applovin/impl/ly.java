package com.applovin.impl;

/**
 * String join used by the binding mapper's error messages.
 */
public final class ly {
    private ly() {
    }

    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
