// Stand-in for an obfuscated copy of Guava's ImmutableList (com.google.common.collect.t): hands on to Guava.
package com.google.common.collect;

import java.util.Collection;
import java.util.List;

public class t<E> extends ForwardingList<E> {
    private final ImmutableList<E> list;

    t(ImmutableList<E> list) {
        this.list = list;
    }

    @Override
    protected List<E> delegate() {
        return list;
    }

    /** An immutable copy of {@code elements}; a null element throws NullPointerException. */
    public static <E> t<E> k(Collection<? extends E> elements) {
        return new t<>(ImmutableList.copyOf(elements));
    }
}
