package com.soltatro.library.date;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap work for sharing and saving: scaling, composing, thumbnails and files. */
public final class BitmapUtils {
    /**
     * Edge length in pixels of the square share thumbnail.
     */
    private static final int THUMB_SIZE = 150;

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private BitmapUtils() {
    }

    /** Scales the bitmap to the width, keeping its aspect ratio. */
    public static void scaleToWidth(Bitmap bitmap, int width, BitmapCallback callback) {
        // Nothing to scale, so the bitmap goes back unchanged, even when null; a zero width would
        // divide by zero below.
        if (bitmap == null || bitmap.getWidth() == 0 || width <= 0) {
            callback.onBitmap(bitmap);
            return;
        }
        // The long product avoids int overflow: a 3000x4000 bitmap at width 1080 gives
        // 4000*1080/3000 = 1440. The height never drops below 1, since createScaledBitmap rejects
        // 0.
        int height = Math.max(1, (int) ((long) bitmap.getHeight() * width / bitmap.getWidth()));
        callback.onBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    /** Writes the bitmap as a JPEG into the app's picture folder and returns its path. */
    public static String saveBitmapToCache(Bitmap bitmap, String name) {
        File dir = CacheDirs.getAppFileDir("pictures");
        CacheDirs.ensureDir(dir.getAbsolutePath());
        // A second save under the same name overwrites the earlier file.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** A square thumbnail (for a share card) as JPEG bytes; the source is recycled when asked. */
    public static byte[] compressSquareToBytes(Bitmap bitmap, boolean recycle) {
        // Centre crop: a 1080x1920 bitmap gives side 1080 and a top offset of (1920-1080)/2 = 420.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        // Always 150x150, so smaller sources are scaled up.
        Bitmap thumb = Bitmap.createScaledBitmap(square, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // Only the source is recycled, and only after compress has finished reading the bitmaps
        // made from it.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** The share image with the QR code drawn in its lower right corner, a quarter of its width. */
    public static Bitmap composeShareImage(Activity activity, Bitmap image, Bitmap qrCode) {
        // Draws on a mutable ARGB_8888 copy, which leaves the passed image untouched.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        // For a 1080-wide image the QR code is 270 px with a 33 px margin, drawn at x =
        // 1080-270-33 = 777.
        int size = result.getWidth() / 4;
        int margin = size / 8;
        Bitmap qr = Bitmap.createScaledBitmap(qrCode, size, size, true);
        new Canvas(result).drawBitmap(qr, result.getWidth() - size - margin,
                result.getHeight() - size - margin, null);
        return result;
    }

    /** The map snapshot above the screen shot, both at the screen shot's width. */
    public static Bitmap composeMapShot(Activity activity, Bitmap mapShot, Bitmap screenShot) {
        // With one bitmap missing, the other comes back as it is, without scaling.
        if (mapShot == null) {
            return screenShot;
        }
        if (screenShot == null) {
            return mapShot;
        }
        int width = screenShot.getWidth();
        // Map height at the screen shot's width: a 720x480 map onto width 1080 gives 480*1080/720
        // = 720. max(1, ...) keeps a zero-width map from dividing by zero.
        int mapHeight = (int) ((long) mapShot.getHeight() * width / Math.max(1, mapShot.getWidth()));
        Bitmap result = Bitmap.createBitmap(width, mapHeight + screenShot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Fills white under any transparent parts of either bitmap.
        canvas.drawColor(Color.WHITE);
        // max(1, ...) because createScaledBitmap rejects a zero height.
        canvas.drawBitmap(Bitmap.createScaledBitmap(mapShot, width, Math.max(1, mapHeight), true), 0, 0, null);
        canvas.drawBitmap(screenShot, 0, mapHeight, null);
        return result;
    }

    /** A map marker icon from a drawable resource, sized in dp. */
    public static BitmapDescriptor toMapDescriptor(Context context, int resId, int sizeDp) {
        // dp to pixels: 24 dp at density 3.0 gives 72 px.
        int size = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        // A resource that cannot be decoded passes null to the factory.
        return BitmapDescriptorFactory.fromBitmap(source == null ? null : Bitmap.createScaledBitmap(source, size, size, true));
    }

    /**
     * Stand-in: a static map picture comes from the map provider's web service, which this build
     * has no access to, so there is none (callers then show no map).
     */
    public static Bitmap fetchStaticMap(String longitude, String latitude, boolean large) {
        return null;
    }
}
