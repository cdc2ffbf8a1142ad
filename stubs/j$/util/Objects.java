// Stands in for j$.util.Objects, the name Android's library desugaring gives java.util.Objects; it
// hands each call to java.util.Objects.
package j$.util;

/**
 * Passes on only these three of the methods java.util.Objects has.
 */
public final class Objects {
    private Objects() {}

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }
}
