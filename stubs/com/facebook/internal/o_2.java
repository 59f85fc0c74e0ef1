// Stand-in for the Facebook SDK's obfuscated gatekeeper manager (com.facebook.internal.o_2): runs a feature check
// once the gatekeepers are loaded. There is no server here, so they count as loaded and the check runs at once.
package com.facebook.internal;

public final class o_2 {
    private o_2() {
    }

    public static void c(m_2 check) {
        check.run();
    }
}
