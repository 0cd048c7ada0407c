/*
 * Grabs a frame near the start of a local or streamed video with MediaMetadataRetriever and
 * shrinks it by thumbnail kind. MINI_KIND caps the longer side at 512 px and keeps the aspect
 * ratio, MICRO_KIND crops and scales to 96×96, and any other kind returns the frame unscaled.
 * Returns null when the source cannot be opened or no frame is produced.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.util.Hashtable;
import java.util.Map;

/**
 * 视频处理工具类
 */
public class VideoThumbnails {

    /**
     * <p> 获取视频的缩略图
     * <p> 先通过MediaMetadataRetriever获取视频首帧，然后再利用ThumbnailUtils来生成指定大小的缩略图。
     * <p> 如果想要的缩略图的宽和高都小于MICRO_KIND，则类型要使用MICRO_KIND作为kind的值，这样会节省内存。
     *
     * @param videoPath 视频的路径
     * @param kind      宽和高类型
     */
    public static Bitmap extractFrame(String videoPath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network schemes go through the overload that takes headers, here an empty map;
            // anything else is treated as a local path.
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://") || videoPath.startsWith("widevine://")) {
                Map<String, String> headers = new Hashtable<>();
                retriever.setDataSource(videoPath, headers);
            } else {
                retriever.setDataSource(videoPath);
            }
            // Asks for the sync frame closest to time 0, which may be null if none can be decoded.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever's native resources are freed on both
                // success and failure.
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }
        if (null == bitmap) {
            return null;
        }
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // 获取视频的宽和高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            float scale = 1;
            if (max > 512) {
                // Example: a 1920×1080 frame gives scale 512/1920 ≈ 0.267 and a 512×288 bitmap;
                // frames of at most 512 px on the longer side are kept as is.
                scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {//指定大小
            // OPTIONS_RECYCLE_INPUT recycles the full-size frame, so only the returned thumbnail
            // may be used afterwards.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

}
