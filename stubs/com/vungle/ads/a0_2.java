// Stand-in for an obfuscated Vungle ads SDK class (com.vungle.ads.a0_2): app.database.TaskRunnable only casts to it.
package com.vungle.ads;

public class a0_2 {
}
