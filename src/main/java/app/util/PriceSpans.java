/*
 * Builds styled price text of the form tag + "¥" + amount + optional "/unit" as a SpannableString.
 * All overloads fill in defaults and delegate to the six-argument formatPrice, which formats the
 * amount with MoneyUtil.formatMoney, optionally splits off the decimal part and applies
 * relative-size spans plus an optional colour span. formatPrice overloads default to splitting
 * decimals and enlarging the integer part, except the colour overload, which does neither.
 * formatPlainPrice overloads never enlarge and split only when asked.
 */
package app.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

/**
 * Title: PriceSpans <br>
 * Description: 价格格式化工具类 <br>
 */
public class PriceSpans {
    /**
     * 格式化金额（默认含货币符号）
     *
     * @param price 金额
     * @return SpannableString
     */
    @NonNull
    public static SpannableString formatPrice(Long price) {
        // The "¥" sign is always present; an empty suffix leaves out the "/unit" part.
        return formatPrice(price, "");
    }

    @NonNull
    public static SpannableString formatPlainPrice(Long price) {
        return formatPlainPrice(price, "");
    }

    @NonNull
    public static SpannableString formatPrice(Long price, boolean isMoneySign) {
        return formatPrice("", price, isMoneySign);
    }

    @NonNull
    public static SpannableString formatPlainPrice(Long price, boolean isMoneySign) {
        return formatPlainPrice("", price, isMoneySign);
    }

    @NonNull
    public static SpannableString formatPrice(Long price, String unitSuffix) {
        return formatPrice("", price, unitSuffix);
    }

    @NonNull
    public static SpannableString formatPlainPrice(Long price, String unitSuffix) {
        return formatPlainPrice("", price, unitSuffix);
    }

    @NonNull
    public static SpannableString formatPrice(Long price, String unitSuffix, boolean isMoneySign) {
        return formatPrice("", price, unitSuffix, isMoneySign);
    }

    @NonNull
    public static SpannableString formatPlainPrice(Long price, String unitSuffix, boolean isMoneySign) {
        return formatPlainPrice("", price, unitSuffix, isMoneySign);
    }

    @NonNull
    public static SpannableString formatPrice(String tag, Long price) {
        return formatPrice(tag, price, "");
    }

    @NonNull
    public static SpannableString formatPlainPrice(String tag, Long price) {
        return formatPlainPrice(tag, price, "");
    }

    @NonNull
    public static SpannableString formatPrice(String tag, Long price, String unitSuffix) {
        return formatPrice(tag, price, unitSuffix, true);
    }

    @NonNull
    public static SpannableString formatPlainPrice(String tag, Long price, String unitSuffix) {
        return formatPlainPrice(tag, price, unitSuffix, false);
    }

    @NonNull
    public static SpannableString formatPrice(String tag, Long price, boolean isMoneySign) {
        return formatPrice(tag, price, "", isMoneySign);
    }

    @NonNull
    public static SpannableString formatPlainPrice(String tag, Long price, boolean isMoneySign) {
        return formatPlainPrice(tag, price, "", isMoneySign);
    }

    @NonNull
    public static SpannableString formatPrice(String tag, Long price, String unitSuffix, boolean isMoneySign) {
        // formatPrice variants enlarge the integer part (sizeUp true) unless sizeUp is given
        // explicitly.
        return formatPrice(tag, price, unitSuffix, isMoneySign, true);
    }

    @NonNull
    public static SpannableString formatPlainPrice(String tag, Long price, String unitSuffix, boolean isMoneySign) {
        // Plain variants pass sizeUp false, so every size span is 1f and the text keeps one size.
        return formatPrice(tag, price, unitSuffix, isMoneySign, false);
    }

    @NonNull
    public static SpannableString formatPrice(String tag, Long price, String unitSuffix, boolean isMoneySign, boolean sizeUp) {
        return formatPrice(tag, price, unitSuffix, isMoneySign, sizeUp, null);
    }

    @NonNull
    public static SpannableString formatPrice(String tag, Long price, String unitSuffix, String colorStr) {
        // No split and no enlargement; the colour then spans "¥" and the whole amount including
        // decimals, but not the unit.
        return formatPrice(tag, price, unitSuffix, false, false, colorStr);
    }

    /**
     * $tag￥{price}/${unitSuffix}
     * 格式化金额
     *
     * @param tag         标签
     * @param price       金额
     * @param unitSuffix  单位后缀。 如 m²
     * @param isMoneySign 是否将小数部分与单位后缀一同按后缀字号显示
     * @param sizeUp      是否放大字号
     * @param colorStr    颜色
     * @return SpannableString
     */

    @NonNull
    public static SpannableString formatPrice(String tag, Long price, String unitSuffix, boolean isMoneySign, boolean sizeUp,
                                              String colorStr) {
        // A null tag becomes "" so the span offsets that use tag.length() stay valid.
        tag = tag == null ? "" : tag;
        // A null price is formatted as 0.
        String moneyStr = MoneyUtil.formatMoney(price == null ? 0L : price);
        String deci = "";
        String unit = "";
        if (!TextUtils.isEmpty(unitSuffix)) {
            unit = "/" + unitSuffix;
        }

        // Splitting does not change the text, only where the integer span ends; the decimals then
        // take the suffix size instead of the integer size.
        if (isMoneySign) {
            String[] split = moneyStr.split("\\.");
            moneyStr = split[0];
            if (split.length > 1) {
                deci = "." + split[1];
            }
        }
        // Example: tag "约", amount text "12.50", unit "m²", split on gives "约¥12.50/m²", 10
        // characters long.
        SpannableString ss = new SpannableString(tag + "¥" + moneyStr + deci + unit);

        // Covers the tag and "¥", [0, 2) in the example, at 0.8 when enlarged.
        ss.setSpan(new RelativeSizeSpan(sizeUp ? 0.8f : 1f), 0, tag.length() + 1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);// 0.8f
        int moneyEnd;
        // The +1 accounts for "¥"; in the example moneyEnd = 1 + 2 + 1 = 4, so "12" at [2, 4) gets
        // 1.2.
        moneyEnd = tag.length() + moneyStr.length() + 1;
        ss.setSpan(new RelativeSizeSpan(sizeUp ? 1.2f : 1f), tag.length() + 1, moneyEnd, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);//1.2f

        if (!TextUtils.isEmpty(colorStr)) {
            // Starts at tag.length() so the colour includes "¥", unlike the size span; colorStr
            // must be a form Color.parseColor accepts, such as "#FF3300", or it throws
            // IllegalArgumentException.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), tag.length(), moneyEnd, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The rest, decimals and unit, is [4, 10) in the example; when nothing follows moneyEnd
        // this span is empty.
        ss.setSpan(new RelativeSizeSpan(sizeUp ? 0.8f : 1f), moneyEnd, ss.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);///0.8f
        return ss;
    }
}
