package com.soltatro.library.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** Reads a video's first frame off the main thread and hands it back on the main thread. */
public final class VideoFrameUtil {
    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    private VideoFrameUtil() {
    }

    /** The callback is not called when no frame can be read. */
    public static void loadFirstFrame(String url, FrameCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            Bitmap frame = null;
            try {
                if (url.startsWith("http")) r.setDataSource(url, new HashMap<>());
                else r.setDataSource(url);
                frame = r.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                }
            }
            Bitmap result = frame;
            if (result != null) main.post(() -> callback.onFrame(result));
        }, "video-frame").start();
    }
}
