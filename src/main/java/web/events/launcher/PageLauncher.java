package web.events.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.soltatro.framework.web.ui.activity.PublicWebActivity;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

import network.constants.ServerConfig;

/** Opens web pages in PublicWebActivity: "#/..." routes on the H5 host, or full URLs. */
public class PageLauncher {
    public static void openPage(Context context, String route) { openPage(context, route, false); }

    /** newApi opens the page with the new web API ("api" = "NewApi"). */
    public static void openPage(Context context, String route, boolean newApi) {
        Intent intent = new Intent(context, PublicWebActivity.class).putExtra("url", resolve(route));
        if (newApi) intent.putExtra("api", "NewApi");
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPageWithParams(Context context, String route, Map<String, Object> args) {
        String u = resolve(route);
        // Parameters are added in the map's iteration order. A null value is sent as "null".
        if (args != null) for (Map.Entry<String, Object> e : args.entrySet()) u = addParam(u, e.getKey(), String.valueOf(e.getValue()));
        openPage(context, u, false);
    }

    public static void openUrl(Context context, String url) { openPage(context, url, false); }

    /** A page asked for by the web bridge or a command: a URL, or JSON with "url" and further query parameters. */
    public static void launch(Activity activity, String page) {
        // A null or empty page opens nothing.
        if (page == null || page.isEmpty()) return;
        try {
            // Example: {"url":"#/a","id":5} opens the H5 host + "#/a?id=5". optString turns the
            // number into "5".
            if (page.trim().startsWith("{")) {
                JSONObject o = new JSONObject(page);
                String u = resolve(o.optString("url"));
                for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    if (!"url".equals(k)) u = addParam(u, k, o.optString(k));
                }
                page = u;
            }
        } catch (Exception e) {
            // Malformed JSON opens nothing and reports nothing.
            return;
        }
        openPage(activity, page, false);
    }

    public static void launch(Fragment fragment, String page) {
        // A fragment that is not attached opens nothing.
        if (fragment.getActivity() != null) launch(fragment.getActivity(), page);
    }

    /** Adds a query parameter; for "#/..." routes it goes after the fragment so the routed page sees it. */
    private static String addParam(String url, String key, String value) {
        int hash = url.indexOf('#');
        if (hash < 0) return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
        return url + (url.indexOf('?', hash) < 0 ? "?" : "&") + Uri.encode(key) + "=" + Uri.encode(value);
    }

    private static String resolve(String url) {
        // Null resolves to "", not to the H5 host.
        if (url == null) return "";
        return url.startsWith("http://") || url.startsWith("https://") ? url : ServerConfig.getH5Url() + url;
    }
}
