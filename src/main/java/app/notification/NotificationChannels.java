/*
 * Registers a set of high-importance notification channels, all in one channel group, on API level
 * 26 and above. There is one channel per entry in the id array. Each channel plays the raw
 * resource that shares its id as its sound, and turns on lights and vibration. createChannels
 * reads the application context from the base application singleton, so it must run after that
 * instance exists.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.startup.AppConfig;
import com.soltatro.library.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Android 8.0 适配--创建通道
 */
public class NotificationChannels {

    private static final String groupId = AppConfig.getProjectType() == 2 ? "artisan_group_id" : "app_group_id";// 组ID
    private static final String groupName = AppConfig.getProjectType() == 2 ? "" : "";// 组名
    // 通道ID，同时也是 raw 目录下对应提示音的资源名
    private static final String[] channelIds = new String[]{"voice_chaichu",
            "voice_construction", "voice_dakong",  "",  "",  "voice_jingsuan",
            "voice_mugong",  "voice_nigong", "voice_sheji",  "voice_shuidian",
            "voice_yanfang", ""
    };

    // 创建通道（适配8.0通道）
    public static void createChannels() {
        // Channels and channel groups exist only from API 26 (O). Below that level the method
        // returns without touching the notification manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Context context = BaseApplication.getInstance().getApplicationContext();
        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemService != null) {
            // 创建通道组
            systemService.createNotificationChannelGroup(
                    new NotificationChannelGroup(groupId, groupName));
            // 通过包名拼接 raw 资源路径
            String packageName = context.getPackageName();
            List<NotificationChannel> channels = new ArrayList<>();
            // 遍历创建通道
            for (String channelId : channelIds) {
                // The visible channel name is the id with "_ring" appended; for example,
                // "voice_mugong" becomes "voice_mugong_ring".
                NotificationChannel channel = new NotificationChannel(channelId, channelId + "_ring",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(groupId);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setSound(Uri.parse("android.resource://"
                                + packageName + "/raw/" + channelId),
                        null);
                channels.add(channel);
            }
            // A channel whose id already exists keeps the user's settings for it, so later changes
            // to sound or importance here do not reach channels that were already created.
            systemService.createNotificationChannels(channels);
        }
    }

}
