// Stand-in for an obfuscated copy of Guava's ImmutableMap (com.google.common.collect.u_2): hands on to Guava.
package com.google.common.collect;

import java.util.Map;

public class u_2<K, V> extends ForwardingMap<K, V> {
    private final ImmutableMap<K, V> map;

    u_2(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }

    /** An immutable copy keeping the order of {@code map}; a null key or value throws NullPointerException. */
    public static <K, V> u_2<K, V> a(Map<? extends K, ? extends V> map) {
        return new u_2<>(ImmutableMap.copyOf(map));
    }
}
