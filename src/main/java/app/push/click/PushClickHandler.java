/*
 * Sends a tapped push message to one static listener when it is set, and otherwise opens the app's
 * launcher activity. Setting a new listener replaces the previous one.
 */
package app.push.click;

import android.content.Context;

import com.soltatro.framework.push.bean.JPushBean;

import java.io.Serializable;

public class PushClickHandler implements Serializable {

    private static PushListener listener;

    public static void setListener(PushListener listener) {
        PushClickHandler.listener = listener;
    }

    public static void handlePush(Context context, JPushBean jPushBean) {
        // The field is read once into a local so that the null check and the call use the same
        // reference.
        PushListener listener = PushClickHandler.listener;
        if (listener != null) {
            listener.onPush(context, jPushBean);
        } else {
            launchApp(context);
        }
    }

    // 未设置监听时启动应用的入口页面
    private static void launchApp(Context context) {
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    //自定义每个消息节点事件处理
    public interface PushListener {
        void onPush(Context context, JPushBean extra);
    }

}
