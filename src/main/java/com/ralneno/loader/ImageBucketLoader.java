/*
 * Builds a list of albums from the MediaStore. loadBuckets reads images and, when asked, videos;
 * read folds each row into a bucket keyed by its bucket_id and creates the bucket the first time
 * that id appears. The LinkedHashMap keeps albums in the order their first row was met, and videos
 * join the same buckets as images.
 */
package com.ralneno.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralneno.bean.ImageAttr;
import com.ralneno.bean.ImageBucket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the device's pictures (and videos, when asked) from MediaStore, grouped by album folder. */
public class ImageBucketLoader {
    private final Context context;

    public ImageBucketLoader(Context context) {
        // The application context is kept when there is one, so the loader does not hold on to an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public List<ImageBucket> loadBuckets(boolean withVideo) {
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        // Type 0 marks image rows and 1 marks video rows on each ImageAttr.
        read(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0, buckets);
        if (withVideo) read(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, buckets);
        return new ArrayList<>(buckets.values());
    }

    private void read(android.net.Uri uri, int type, Map<String, ImageBucket> buckets) {
        // This column order fixes the indexes read below: 0 id, 1 path, 2 display name, 3 bucket
        // id, 4 bucket name.
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, "bucket_id", "bucket_display_name"};
        // Rows come in ascending DATE_ADDED order, and try-with-resources closes the cursor on
        // every exit.
        try (Cursor c = context.getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED)) {
            if (c == null) return;
            while (c.moveToNext()) {
                String path = c.getString(1);
                if (path == null) continue;
                // String.valueOf turns a null bucket id into the text "null", so all such rows
                // share one bucket.
                String bucketId = String.valueOf(c.getString(3));
                ImageBucket bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = c.getString(4);
                    bucket.imageList = new ArrayList<>();
                    buckets.put(bucketId, bucket);
                }
                ImageAttr attr = new ImageAttr();
                attr.imageId = c.getString(0);
                attr.url = path;
                attr.name = c.getString(2);
                attr.type = type;
                bucket.imageList.add(attr);
                bucket.count++;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
