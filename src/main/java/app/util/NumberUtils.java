/*
 * Parses strings to doubles, falling back to 0, and formats doubles as text with exactly two
 * decimals through String.format or with at most two through a DecimalFormat pattern.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * <b>功能描述：</b> 关于数字的相关的工具
 */
@SuppressLint("DefaultLocale")
public class NumberUtils {

    /**
     * android的自带的String转数字，不容错！
     * 如果结果为null、空白或无法解析，转为 0
     */
    public static double parseDoubleSafe(String str) {
        // Null and "" both yield 0 without attempting a parse.
        if (TextUtils.isEmpty(str)) {
            return 0d;
        }
        // 如果不是数字
        try {
            // Surrounding whitespace is accepted, while text such as "abc" throws
            // NumberFormatException and yields 0.
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0d;
        }
    }


    /**
     * 格式化保留两位小数
     */
    public static String formatTwoDecimals(double value) {
        // Uses the default locale, e.g. 2 gives "2.00" and 3.14159 gives "3.14"; a locale with a
        // comma separator gives "3,14".
        return String.format("%.2f", value);
    }

    /**
     * 格式化数字，最多保留两位小数
     */
    public static String formatDecimal(double value) {
        // Trailing zeros are dropped: 2.50 gives "2.5" and 3.0 gives "3".
        return formatWithPattern(value, "0.##");
    }

    public static String formatWithPattern(double value, String pattern){
        DecimalFormat format = new DecimalFormat(pattern);
        return format.format(value);
    }
}
