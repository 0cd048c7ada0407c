/*
 * Null-tolerant BigDecimal helpers: conversions to double, int and a display string, string
 * comparison, and add, subtract, multiply and divide where a null operand counts as zero or yields
 * a default. subtractFloor and subtractFloorStrings both go through subtract with floor set, so a
 * negative difference is clamped to zero. multiply2 and divide2 pass through double before fixing
 * the result to two decimals with half-up rounding.
 */
package com.soltatro.library.date;

import android.text.TextUtils;

import app.util.NumberUtils;

import java.math.BigDecimal;

public class DecimalUtil {

    /**
     * 将 BigDecimal 转换为 double（处理 null）
     *
     * @param value 输入的 BigDecimal
     * @return double 类型值，null 时返回 0
     */
    public static double toDouble(BigDecimal value) {
        if (value == null) {
            return 0.0;
        }
        return value.doubleValue();
    }

    /**
     * 将 BigDecimal 转换为 int（处理 null）
     *
     * @param value 输入的 BigDecimal
     * @return int 类型值，null 时返回 0（注意精度丢失：如 2.9 -> 2）
     */
    public static int toInt(BigDecimal value) {
        if (value == null) {
            return 0;
        }
        return value.intValue();
    }

    /**
     * 将 BigDecimal 转换为 int（向远离零的方向进位，处理 null）
     *
     * @param value 输入的 BigDecimal
     * @return 进位后的 int，null 时返回 0
     */
    public static int toIntRoundUp(BigDecimal value) {
        if (value == null) {
            return 0;
        }
        // ROUND_UP rounds away from zero, so 2.1 becomes 3 and -2.1 becomes -3 before intValue.
        return value.setScale(0, BigDecimal.ROUND_UP).intValue();
    }

    public static String format(BigDecimal value) {
        if (value == null) return "";
        return NumberUtils.formatWithPattern(toDouble(value), "0.####");
    }

    public static int compare(String v, String m) {
        if (TextUtils.isEmpty(v) || TextUtils.isEmpty(m)) {
            // 2 is outside compareTo's -1, 0 and 1 results, so callers can tell that an input was
            // empty; non-numeric text still makes the BigDecimal constructor throw
            // NumberFormatException.
            return 2;
        }
        BigDecimal a = new BigDecimal(v);
        BigDecimal b = new BigDecimal(m);
        // compareTo ignores scale, so "1.0" and "1.00" compare as 0.
        return a.compareTo(b);
    }


    public static BigDecimal subtractFloorStrings(String total, String used) {
        BigDecimal totalBD = new BigDecimal(total);
        BigDecimal usedBD = new BigDecimal(used);
        return subtract(true, totalBD, usedBD);
    }


    public static BigDecimal add(BigDecimal base, BigDecimal... others) {
        if (base == null) base = BigDecimal.ZERO;
        // A null varargs array or null elements count as zero; BigDecimal is immutable, so each
        // add builds a new value and the caller's base object is not changed.
        if (others != null)
            for (BigDecimal val : others) {
                if (val == null) val = BigDecimal.ZERO;
                base = base.add(val);
            }
        return base;
    }

    // 结果不小于零的减法（为负时返回 0）
    public static BigDecimal subtractFloor(BigDecimal base, BigDecimal... others) {
        return subtract(true, base, others);
    }

    public static <T extends Number> BigDecimal multiply2(T a, T b) {

        if (a == null || b == null) {
            return BigDecimal.ZERO;
        }

        // valueOf goes through the double's string form, e.g. 0.1 times 3 gives 0.3, then scale 2
        // gives 0.30.
        return BigDecimal.valueOf(a.doubleValue()).multiply(BigDecimal.valueOf(b.doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP);
    }


    public static BigDecimal subtract(Boolean floor, BigDecimal base, BigDecimal... others) {
        if (base == null) base = BigDecimal.ZERO;
        if (others != null)
            for (BigDecimal val : others) {
                if (val == null) val = BigDecimal.ZERO;
                base = base.subtract(val);
            }
        // Clamping happens once after all subtractions: base 5 with others 3 and 4 reaches -2 and
        // returns 0, while floor false returns -2.
        if (floor && base.compareTo(BigDecimal.ZERO) == -1) {
            base = BigDecimal.ZERO;
        }
        return base;
    }

    public static <T extends Number> BigDecimal divide2(T a, T b) {
        // Null operands and a zero divisor both give 0.
        return divideOrDefault(a, b, BigDecimal.ZERO);
    }

    public static <T extends Number> BigDecimal divideOrDefault(T a, T b, BigDecimal defaultValue) {
        if (a == null || b == null) {
            return defaultValue;
        }
        try {
            // 1 divided by 3 gives 0.33; dividing by 0 throws ArithmeticException, which is caught
            // so defaultValue is returned.
            return BigDecimal.valueOf(a.doubleValue())
                    .divide(BigDecimal.valueOf(b.doubleValue()), 2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
