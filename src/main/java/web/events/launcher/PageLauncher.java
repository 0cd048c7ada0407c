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
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPageWithParams(Context context, String route, Map<String, Object> args) {
        Uri.Builder b = Uri.parse(resolve(route)).buildUpon();
        if (args != null) for (Map.Entry<String, Object> e : args.entrySet()) b.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        openPage(context, b.build().toString(), false);
    }

    public static void openUrl(Context context, String url) { openPage(context, url, false); }

    /** A page asked for by the web bridge or a command: a URL, or JSON with "url" and further query parameters. */
    public static void launch(Activity activity, String page) {
        if (page == null || page.isEmpty()) return;
        try {
            if (page.trim().startsWith("{")) {
                JSONObject o = new JSONObject(page);
                Uri.Builder b = Uri.parse(resolve(o.optString("url"))).buildUpon();
                for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    if (!"url".equals(k)) b.appendQueryParameter(k, o.optString(k));
                }
                page = b.build().toString();
            }
        } catch (Exception e) {
            return;
        }
        openPage(activity, page, false);
    }

    public static void launch(Fragment fragment, String page) {
        if (fragment.getActivity() != null) launch(fragment.getActivity(), page);
    }

    private static String resolve(String url) {
        if (url == null) return "";
        return url.startsWith("http://") || url.startsWith("https://") ? url : ServerConfig.getH5Url() + url;
    }
}
