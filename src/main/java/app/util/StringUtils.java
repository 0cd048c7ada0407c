package app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Null input gives null, not an empty Spanned, so callers must check for it.
     */
    public static Spanned fromHtml(String html) {
        if (html == null) {
            return null;// 这里返回null，否则需要返回new SpannedString("")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * 截取 URL 的协议与主机部分，如 https://xxxx.com/
     */
    public static String trimUrlPath(String el) {
        //https://192.168.1.2/
        String protocol = "";
        int startIndex = el.indexOf("://");
        if (startIndex != -1) {
            protocol = el.substring(0, startIndex + 3);
            el = el.substring(startIndex + 3);
        }
        // A URL with no path slash comes back unchanged. Without a scheme, the cut happens at the
        // first '/'.
        startIndex = el.indexOf("/");
        if (startIndex != -1) {
            el = el.substring(0, startIndex + 1);
        }
        return protocol + el;
    }


    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Returns true if a string is not null and with length > 0
     *
     * @return true if str is not null and with length > 0
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 替换文本
     */
    public static String replaceText(String text, String search, String replacement) {
        // An empty text or a null search returns text as it was. A null replacement deletes the
        // matches.
        if (isEmpty(text) || search == null) {
            return text;
        }
        if (replacement == null) {
            replacement = "";
        }
        return text.replace(search, replacement);
    }


    /**
     * Returns true if all of the strings are not empty. (not null and length>0)
     *
     * @return true if no strings are empty
     * @see #isEmpty(String)
     */
    public static boolean allNotEmpty(String... strArray) {
        // An empty or null argument list counts as false, not as vacuously true.
        if (strArray == null || strArray.length == 0) {
            return false;
        }
        for (String str : strArray) {
            if (isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if all of the objects are not null.
     *
     * @return true if no objects are null
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean allNotNull(Object... objArray) {
        if (objArray == null || objArray.length == 0) {
            return false;
        }
        for (Object obj : objArray) {
            if (Objects.isNull(obj)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPrefix(String prefix, String text) {
        if (prefix == null || text == null) {
            return false;
        }
        if (prefix.length() > text.length()) {
            return false;
        }
        return text.startsWith(prefix);
    }

    public static String renderTemplate(String template, Map<String, Object> context) {
        StringBuffer fillBuffer = new StringBuffer();
        // Placeholders look like ${word}. Keys that are missing or null become an empty string,
        // and quoteReplacement stops '$' or '\' in values from being read as group references.
        Matcher matcher = Pattern.compile("\\$\\{\\w+\\}").matcher(template);
        while (matcher.find()) {
            String key = matcher.group();
            // The slice drops the leading "${" and the trailing "}", leaving only the key name.
            Object value = context.get(key.substring(2, key.length() - 1));
            matcher.appendReplacement(fillBuffer, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        matcher.appendTail(fillBuffer);
        return fillBuffer.toString();
    }

    /**
     * 避免出现 null 的格式化
     */
    public static String toStringSafe(Object src) {
        if (src == null) {
            return "";
        }
        return String.valueOf(src);
    }

    /**
     * 用于反馈的评分转换
     */
    public static String getRatingText(int score) {
        // Only scores 1 to 5 have labels; any other value gives an empty string.
        switch (score) {
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "满意";
            case 5:
                return "超赞";
            default:
                return "";
        }
    }
}
