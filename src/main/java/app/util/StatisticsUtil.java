/*
 * Static wrappers over MobclickAgent.onEvent() for an event alone, with one label, or with a map
 * of parameters; trackEvent() and trackModuleView() pass their third argument as that label.
 */
package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/** Usage statistics, reported as Umeng events. */
public final class StatisticsUtil {
    /**
     * Private, so only the static methods are used.
     */
    private StatisticsUtil() {
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void trackModuleView(Context context, String eventId, String module) {
        onEvent(context, eventId, module);
    }

    public static void trackEventWithParams(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }
}
