/*
 * Reads image rows from MediaStore on an RxJava IO thread, groups them by bucket id and delivers
 * the result to an AlbumCallback on the main thread. loadAlbum runs the query and subscribes the
 * Observer, and buildAlbumResult turns the cursor into a flat image list plus a map of buckets. A
 * null cursor is reported as error 1001 via runOnUiThread, and any exception thrown inside the
 * emitter reaches onError and becomes error 1002.
 */
package app.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.soltatro.framework.network.bean.common.AlbumResultBean;
import com.ralneno.bean.ImageAttr;
import com.ralneno.bean.ImageBucket;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public class AlbumLoader {

    private static AlbumLoader instance;

    private AlbumLoader(){}

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one keeps two threads from both creating it.
     */
    public static AlbumLoader getInstance() {
        if (instance == null){
            synchronized (AlbumLoader.class){
                if (instance == null){
                    instance = new AlbumLoader();
                }
            }
        }
        return instance;
    }

    public void loadAlbum(final Activity context, final AlbumCallback callback) {
        final ContentResolver contentResolver = context.getContentResolver();

        Observable.create((ObservableOnSubscribe<AlbumResultBean>) emitter -> {

            final String[] projections = {"", "", "", ""};

            // The descending _ID sort puts newer ids first, and both the flat list and each bucket
            // keep that order.
            final Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, null, null, MediaStore.Images.Media._ID + " DESC ");

            // Nothing is emitted on this branch, so only the error callback runs; runOnUiThread is
            // needed because this block runs on the IO scheduler.
            if (cursor == null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError("1001", "");
                    }
                });
            } else {
                AlbumResultBean albumResultBean;
                try {
                    albumResultBean = buildAlbumResult(cursor);
                } finally {
                    cursor.close();
                }
                emitter.onNext(albumResultBean);
            }
            emitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AlbumResultBean>() {

            @Override
            public void onSubscribe(@org.jetbrains.annotations.NotNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(@org.jetbrains.annotations.NotNull AlbumResultBean albumResultBean) {
                callback.onSuccess(albumResultBean);
            }

            @Override
            public void onError(@org.jetbrains.annotations.NotNull Throwable e) {
                e.printStackTrace();
                callback.onError("1002", "");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private AlbumResultBean buildAlbumResult(Cursor cursor) {
        HashMap<String, ImageBucket> bucketList = new HashMap<>();
        List<ImageAttr> albumList = new ArrayList<>();

        // An empty cursor fails moveToFirst and yields an empty list and an empty map instead of
        // an error.
        if (null != cursor && cursor.moveToFirst()) {
            int _id;
            int bucketId;
            int uri;
            int bucketName;

            // Indexes are resolved once before the loop; a missing column throws, and the load
            // ends with error 1002.
            _id =cursor.getColumnIndexOrThrow("");
            uri =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            bucketName =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            bucketId =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            do {
                String imageId = cursor.getString(_id);
                String url = cursor.getString(uri);
                String bucketNameS = cursor.getString(bucketName);
                String bucketIdS = cursor.getString(bucketId);
                // A bucket is made the first time its id appears and keeps that row's name.
                // Example: rows in buckets A, A, B give two map entries, A.count 2, B.count 1, and
                // three images in albumList.
                ImageBucket bucket = bucketList.get(bucketIdS);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucketList.put(bucketIdS, bucket);
                    bucket.imageList = new ArrayList<>();
                    bucket.bucketName = bucketNameS;
                }
                bucket.count++;
                ImageAttr dataBean = new ImageAttr();
                dataBean.imageId = imageId;
                dataBean.url = url;
                dataBean.type = 0;
                bucket.imageList.add(dataBean);
                albumList.add(dataBean);
            } while (cursor.moveToNext());
        }

        return AlbumResultBean.builder()
                .albumList(albumList)
                .bucketList(bucketList)
                .build();
    }
}
