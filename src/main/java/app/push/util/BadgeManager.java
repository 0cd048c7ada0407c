/*
 * Keeps badges in step with the total unread IM count. On-screen badge views are hidden, shown or
 * labelled with the count, and the launcher icon badge is set or cleared. Views are kept in a
 * static map keyed by their context's hash code, so refreshAll can redraw them later; clearBadge
 * removes a context's entry. A logged-out user always counts as zero.
 */
package app.push.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.soltatro.framework.cache.ImCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.push.service.BadgeIntentService;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：适用于各类角标的角标数管理工具类
 */
@SuppressLint("UseSparseArrays")
public class BadgeManager {

    /**
     * Created lazily by whichever method runs first. It holds at most one view per context hash:
     * the first one registered.
     */
    private static HashMap<Integer,View> badgeViews;

    @SuppressLint("")
    public static void updateBadge(View view){
        if(view==null){
            return;
        }
        if(badgeViews==null){
            badgeViews = new HashMap<>();
        }
        // A later view from the same context is not stored, but it is still updated by the lines
        // below.
        if(!badgeViews.containsKey(view.getContext().hashCode())) {
            badgeViews.put(view.getContext().hashCode(),view);
        }
        int imMessageCount = getBadgeCount();
        if (imMessageCount<=0){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            if(view instanceof RKAnimationButton) {
                // Counts from 1 to 99 are shown as digits, and 100 or more shows "99+". Views that
                // are not this button type only have their visibility changed.
                if(imMessageCount<100) {
                    ((RKAnimationButton) view).setText(String.valueOf(imMessageCount));
                }else{
                    ((RKAnimationButton) view).setText("99+");
                }
            }
        }
    }

    /**
     * 刷新用户被注册过的视图
     */
    public static void refreshAll(){
        if(badgeViews==null){
            badgeViews = new HashMap<>();
        }
        try {
            for (Map.Entry<Integer, View> entry : badgeViews.entrySet()) {
                updateBadge(entry.getValue());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static void refreshBadge(Context context){
        int count=LoginCache.getInstance().isLoggedIn()?getBadgeCount():0;
        // A count of zero or less removes the launcher badge rather than writing 0; this is also
        // the result for a logged-out user.
        if(count <= 0){
            showDefaultBadge(context);
        }else{
            setBadgeCount(context, count);
        }
    }

    private static void showDefaultBadge(Context context){
        ShortcutBadger.removeCount(context);
    }

    public static void clearBadge(Context context){
        if(badgeViews==null){
            badgeViews = new HashMap<>();
        }
        badgeViews.remove(context.hashCode());
    }

    public static int getBadgeCount() {
        if (!LoginCache.getInstance().isLoggedIn()) {
            return 0;
        }
        return ImCache.getInstance().getTotalUnreadCount();
    }

    private static void setBadgeCount(Context context, int count) {
        // The manufacturer check decides the route: the count goes either to a badge service as
        // the "badgeCount" intent extra, or straight to ShortcutBadger.
        if (Build.MANUFACTURER.equalsIgnoreCase("")) {
            try {
                context.startService(new Intent(context, BadgeIntentService.class).putExtra("badgeCount", count));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            ShortcutBadger.applyCount(context, count);
        }
    }

}
