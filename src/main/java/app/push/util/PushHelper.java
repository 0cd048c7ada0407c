/*
 * Wraps the JPush client. It reads the registration id, initialises, resumes and stops the
 * service, sets push hours, and queues tag or alias operations through TagAliasOperatorHelper.
 * sendPush checks its input first: a bad alias or bad tags become null, and some actions are
 * refused when nothing valid is left. toTagSet turns a string array into an ordered tag set with
 * no duplicates; it is also called from elsewhere.
 */
package app.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.soltatro.framework.push.service.TagAliasOperatorHelper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushHelper {

    /**
     * 获取 RID
     *
     * @param context 上下文
     * @return RID
     */
    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /**
     * 获取网络连接状态
     *
     * @param context 上下文
     * @return true 有网络连接，false 无网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which is reported as not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * 初始化 Push 服务
     *
     * @param context 上下文
     */
    public static void initPush(Context context) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        // resumePush runs right after init, so a service that stopPush halted earlier starts
        // delivering again.
        resumePush(context);
    }

    /**
     * 恢复 Push 服务
     *
     * @param context 上下文
     */
    public static void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    /**
     * 停止 Push 服务
     *
     * @param context 上下文
     */
    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    public static void setPushTime(Context context, Set<Integer> days, int startHour, int endHour) {
        JPushInterface.setPushTime(context, days, startHour, endHour);
    }

    public static boolean sendPush(Context context, int action, boolean aliasAction,
            String alias, String[] tags) {
        TagAliasOperatorHelper.TagAliasBean entity = new TagAliasOperatorHelper.TagAliasBean();
        entity.action = action;
        if (aliasAction) {
            entity.alias = sanitizeTag(alias);
            // For action 205218, an empty or invalid alias makes the call return false without
            // queuing anything. Other alias actions go ahead with a null alias.
            if (action == 205218 && entity.alias == null) {
                return false;
            }
        } else {
            entity.tags = toTagSet(tags);
            // These four action codes need a non-null tag set. For example, a null array with
            // action 205217 returns false, while other tag actions are queued with null tags.
            if ((action == 205217
                    || action == 205218
                    || action == 205219
                    || action == 205222) && entity.tags == null) {
                return false;
            }
        }

        entity.aliasAction = aliasAction;

        // The shared sequence counter is incremented before it is used, so each queued request
        // carries a number one higher than the last.
        TagAliasOperatorHelper.getInstance().handleAction(context, ++TagAliasOperatorHelper.sequence, entity);

        return true;
    }

    /**
     * 是否是空白字符串
     *
     * @param s 字符串
     * @return true 是空白字符串，false 不是空白字符串
     */
    public static boolean isBlank(String s) {
        // The trim check also treats strings made only of whitespace as blank.
        return (null == s || s.length() == 0 || s.trim().length() == 0);
    }

    public static boolean isValidTag(String tag) {
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(tag);
        return m.matches();
    }

    private static String sanitizeTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // 检查 tag 的有效性
        if (!isValidTag(tag)) {
            return null;
        }
        return tag;
    }

    // 检查 tag 的有效性，可能有重复，Set 会去掉重复的
    public static Set<String> toTagSet(String[] tags) {
        if (tags == null) {
            return null;
        }
        // LinkedHashSet keeps first-seen order and drops repeats; for example, {"a","b","a"}
        // becomes [a, b].
        LinkedHashSet<String> tagSet = new LinkedHashSet<>();
        for (String tag : tags) {
            // A single invalid tag rejects the whole array; it is not just skipped.
            if (!isValidTag(tag)) {
                return null;
            }
            tagSet.add(tag);
        }

        // An empty array gives null, not an empty set, which sendPush and its callers treat as
        // having no tags.
        if (tagSet.isEmpty()) {
            return null;
        }

        return tagSet;
    }
}
