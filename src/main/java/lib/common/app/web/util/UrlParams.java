/*
 * Reads and writes query parameters. parse takes everything after the first '?', wherever it is,
 * so a query after a "#/route" fragment is still found. append adds each entry URL-encoded, using
 * '?' for the first and '&' after.
 */
package lib.common.app.web.util;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/** Query parameters of a page URL; the query may follow a "#/route" fragment. */
public class UrlParams {
    public static Map<String, String> parse(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        int q = url == null ? -1 : url.indexOf('?');
        if (q < 0) return map;
        // Decoding happens after splitting, so an encoded '&' inside a value stays in that value.
        // A repeated key keeps its last value. "a&=2" gives a="" and ""="2".
        for (String pair : url.substring(q + 1).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(Uri.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
        }
        return map;
    }

    public static String append(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // '?' is looked for again on every entry: "p" with {a=1, b=2} becomes "p?a=1&b=2". A
            // null value is written as "null".
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(Uri.encode(e.getKey())).append('=').append(Uri.encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }
}
