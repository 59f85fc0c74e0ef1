// Stand-in for an obfuscated AppLovin SDK type (com.applovin.impl.m2_2): a value rebuilt from a Bundle, and its creator.
package com.applovin.impl;

import android.os.Bundle;

public interface m2_2 {
    /** Rebuilds a value from a bundle. */
    interface a_2 {
        m2_2 a(Bundle bundle);
    }
}
