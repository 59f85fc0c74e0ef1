package util;

/** Argument checks. */
public final class Assertions {
    private Assertions() {
    }

    /** Throws {@link IllegalArgumentException} when the expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
