// Stand-in for the Vungle ads SDK's obfuscated file utility (com.vungle.ads.internal.util.f_2): makes object input
// streams for reading serialized files.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UncheckedIOException;

public final class f_2 {
    private f_2() {
    }

    /** An object input stream over {@code in}; a stream that is not one throws {@link UncheckedIOException}. */
    public static ObjectInputStream a(InputStream in) {
        try {
            return new ObjectInputStream(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Provides object input streams. */
    public interface a_2 {
        ObjectInputStream provideObjectInputStream(InputStream in) throws IOException, ClassNotFoundException;
    }
}
