package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as the server keeps it, in cents (fen), shown as yuan with two decimals: 1250 → "12.50".
 * Amounts typed by the user, in yuan, go back to cents with parseMoney / toCents.
 */
public final class MoneyUtil {
    private MoneyUtil() {
    }

    public static String format(Object cents) {
        return BigDecimal.valueOf(AmountParser.parse(cents)).movePointLeft(2)
                .setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    public static String formatMoney(Object cents) {
        return format(cents);
    }

    public static String formatAmount(Object cents) {
        return format(cents);
    }

    public static String formatMoneyText(Object cents) {
        return format(cents);
    }

    /** Yuan text to cents, rounded half up: "12.5" → 1250; text that is no number gives 0. */
    public static long parseMoney(String yuan) {
        if (yuan == null) {
            return 0L;
        }
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long toCents(String yuan) {
        return parseMoney(yuan);
    }

    /** True when there is an amount (or count, or id) above zero. */
    public static boolean hasValue(Object value) {
        return AmountParser.hasAmount(value);
    }

    public static boolean hasAmount(Object value) {
        return hasValue(value);
    }

    public static boolean isValid(Object value) {
        return hasValue(value);
    }

    public static boolean isPositive(Object value) {
        return hasValue(value);
    }

    public static boolean isValidMoney(Object value) {
        return hasValue(value);
    }

    public static boolean isValidAmount(Object value) {
        return hasValue(value);
    }

    public static boolean hasSurplus(Object value) {
        return hasValue(value);
    }

    public static boolean isValidPrice(Object value) {
        return hasValue(value);
    }

    public static boolean isPositiveNumber(Object value) {
        return hasValue(value);
    }

    public static boolean isValidNumber(Object value) {
        return hasValue(value);
    }
}
