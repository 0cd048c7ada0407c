/*
 * Process-wide gate for spoken messages. speakIfAllowed checks the app mode, the user's speak
 * setting and a one-second throttle, then requests storage permission on the current activity and
 * lazily creates one Synthesizer to speak the message. release drops that Synthesizer, so the next
 * permitted message builds a fresh one.
 */
package app.speech;

import android.Manifest;
import android.annotation.SuppressLint;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.library.base.BaseApplication;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.startup.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class TtsHelper {

    private static TtsHelper instance;

    private TtsHelper() {
    }

    public static TtsHelper getInstance() {
        if (instance == null) {
            instance = new TtsHelper();
        }
        return instance;
    }

    private long lastSpeakTime;
    private Synthesizer synthesizer;

    /**
     * 语音播报消息
     */
    @SuppressLint("CheckResult")
    public void speakIfAllowed(String message) {
        try {
            if (AppConfig.getMode() == 1) {
                return;
            }
            if (!AppSettingsCache.getInstance().isSpeak()) {
                return;
            }
            // The timestamp is updated before the activity and permission checks, so a message
            // dropped there still blocks others for the next second. With calls at 0 ms and 1000
            // ms, the second is dropped because 1000 <= 1000, while a call at 1001 ms passes.
            long currentTime = new Date().getTime();
            // 1 秒内只播报一次
            if ((currentTime - lastSpeakTime) <= 1000) {
                return;
            }
            lastSpeakTime = currentTime;
            AppCompatActivity activity = BaseApplication.getInstance().getDelegate();
            if (activity == null) {
                return;
            }
            new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if(granted){
                            // The Synthesizer is created on the first granted request with this
                            // activity as its context, then reused for later messages until
                            // release.
                            if (synthesizer == null) {
                                synthesizer = new Synthesizer(activity);
                            }
                            synthesizer.speak(message);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放语音合成资源
     */
    public void release() {
        if (synthesizer != null) {
            synthesizer.release();
            synthesizer = null;
        }
    }
}
