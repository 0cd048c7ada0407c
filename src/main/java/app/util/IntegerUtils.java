package app.util;

/** Reads whole numbers typed by the user. */
public final class IntegerUtils {
    private IntegerUtils() {
    }

    /** The number in the text, or 0 when the text is empty or no whole number. */
    public static Integer parseIntSafe(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
