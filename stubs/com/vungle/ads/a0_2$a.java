// Stand-in for an obfuscated Vungle ads SDK helper (com.vungle.ads.a0_2$a, a top-level class of that name). Its
// action inside the SDK is unknown and no ad SDK runs here, so d does nothing.
package com.vungle.ads;

public final class a0_2$a {
    private a0_2$a() {
    }

    public static void d(a0_2 ad) {
    }
}
