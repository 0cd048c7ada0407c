/*
 * Decodes a photo at reduced size, draws the text with a shadow near its bottom-left corner and
 * writes it back as JPEG through a temporary file. addWatermark runs stamp on a new thread and
 * calls done on the UI thread whether or not stamp succeeded.
 */
package com.soltatro.library.date;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a text (the house it was taken at) into the bottom-left corner of a photo file. */
final class WatermarkHelper {
    private WatermarkHelper() {
    }

    /** Rewrites the file off the main thread, then runs done on it; a failure leaves the file as it was. */
    static void addWatermark(Activity activity, String path, String text, Runnable done) {
        new Thread(() -> {
            try {
                stamp(path, text);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            // Runs after the catch, so the caller is told in every case and can reload the file.
            activity.runOnUiThread(done);
        }, "watermark").start();
    }

    static void stamp(String path, String text) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        // inSampleSize doubles until the longer side fits 2560 px; for example, 6000 px gives 4,
        // which decodes to 1500 px. If bounds decoding fails, outWidth is -1 and the sample stays
        // 1.
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 2560) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        // Decoding as mutable lets the Canvas draw straight onto the decoded bitmap.
        o.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) throw new IOException("not an image: " + path);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is a 24th of the width but at least 16 px; for example, a width of 1500 px
        // gives 62.5.
        paint.setTextSize(Math.max(16, bitmap.getWidth() / 24f));
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(3, 1, 1, Color.BLACK);
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, margin, bitmap.getHeight() - margin, paint);
        // Writing to a sibling .tmp file and then renaming it keeps a half-written JPEG from
        // replacing the original.
        File tmp = new File(path + ".tmp");
        try (FileOutputStream os = new FileOutputStream(tmp)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) throw new IOException("compress failed: " + path);
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            throw e;
        }
        if (!tmp.renameTo(new File(path))) {
            tmp.delete();
            throw new IOException("rename failed: " + path);
        }
        // Recycling is reached only on success; on an exception the bitmap is left to the garbage
        // collector.
        bitmap.recycle();
    }
}
