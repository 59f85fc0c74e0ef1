// Stand-in for the Facebook SDK's obfuscated feature check (com.facebook.internal.m_2): tells a callback whether
// its feature is on.
package com.facebook.internal;

public final class m_2 implements Runnable {
    public final l.a_2 callback;
    public final l.b_2 feature;

    public m_2(l.a_2 callback, l.b_2 feature) {
        this.callback = callback;
        this.feature = feature;
    }

    @Override
    public void run() {
        callback.e(l.a.isEnabled(feature));
    }
}
