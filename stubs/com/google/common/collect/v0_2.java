// Stand-in for an obfuscated copy of Guava's RegularImmutableMap (com.google.common.collect.v0_2): h is the empty map.
package com.google.common.collect;

public final class v0_2<K, V> extends u_2<K, V> {
    public static final u_2<Object, Object> h = new v0_2<>(ImmutableMap.of());

    v0_2(ImmutableMap<K, V> map) {
        super(map);
    }
}
