package app.util;

import java.math.BigDecimal;

/**
 * Reads ids and amounts (in cents) that the server sends as text or numbers into a long.
 * Missing or unreadable values, such as null, "" or "null", give 0.
 */
public final class AmountParser {
    private AmountParser() {
    }

    public static long parse(Object value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? 0L : decimal.longValue();
    }

    static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static long parseLong(Object value) {
        return parse(value);
    }

    public static long parseAmount(Object value) {
        return parse(value);
    }

    public static long parseId(Object value) {
        return parse(value);
    }

    public static long parseOrderId(Object value) {
        return parse(value);
    }

    public static long toLong(Object value) {
        return parse(value);
    }

    public static long format(Object value) {
        return parse(value);
    }

    /** True for an amount above zero. */
    public static boolean hasAmount(Object value) {
        BigDecimal decimal = toDecimal(value);
        return decimal != null && decimal.signum() > 0;
    }

    public static boolean isValid(Object value) {
        return hasAmount(value);
    }

    public static boolean isValidAmount(Object value) {
        return hasAmount(value);
    }

    public static boolean isNotEmpty(Object value) {
        return hasAmount(value);
    }

    public static boolean isEmpty(Object value) {
        return !hasAmount(value);
    }
}
