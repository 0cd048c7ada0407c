/*
 * Bottom dialog for choosing an image album. The constructor builds a list that starts with an
 * all-images entry with an empty key. That entry is followed by one entry per map bucket that has
 * a non-empty key and images. Picking an entry dismisses the dialog and calls the abstract
 * onAlbumSelected. With a null or empty map the constructor returns before building anything, so
 * show does nothing.
 */
package com.soltatro.library.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.network.bean.common.AlbumNameBean;
import com.soltatro.library.album.adapter.AlbumNameAdapter;
import com.soltatro.library.databinding.DialogAlbumBinding;
import com.ralneno.bean.ImageAttr;
import com.ralneno.bean.ImageBucket;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换相册
 */
public abstract class AlbumDialog {

    /**
     * Stays null when there are no albums; show checks for that.
     */
    private RKDialog dialog;

    @SuppressLint("HandlerLeak")
    public AlbumDialog(final Activity activity, HashMap<String, ImageBucket> arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            // 如果没有相册可选，直接不显示
            return;
        }
        DialogAlbumBinding binding = DialogAlbumBinding.inflate(LayoutInflater.from(activity));
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true).setBottomDisplay((true))
                .setCustomView(binding.getRoot())
                .build();
        binding.albumList.setLayoutManager(new LinearLayoutManager(activity));
        AlbumNameAdapter albumNameAdapter = new AlbumNameAdapter(activity);
        albumNameAdapter.setListener(item -> {
            dialog.dismiss();
            // The empty key marks the all-images entry, reported as (null, null) as
            // onAlbumSelected documents.
            if (TextUtils.isEmpty(item.getBucketKey())) {
                // 无分类的所有相册
                onAlbumSelected(null, null);
            } else {
                // The bucket is looked up again by key. If it is gone or empty, no selection is
                // reported, even though the dialog is already dismissed.
                ImageBucket imageBucket = arrayList.get(item.getBucketKey());
                if (imageBucket != null && !CollectionUtils.isEmpty(imageBucket.imageList)) {
                    onAlbumSelected(item.getBucketName(), imageBucket.imageList);
                }
            }
        });
        binding.albumList.setAdapter(albumNameAdapter);
        List<AlbumNameBean> albumNameBeans = new ArrayList<>();
        // The all-images entry is always the first row.
        albumNameBeans.add(AlbumNameBean.builder().bucketKey("").bucketName("全部图片").build());
        // HashMap order is unspecified, so the album rows after the first may appear in any order.
        for (Map.Entry<String, ImageBucket> stringImageBucketEntry : arrayList.entrySet()) {
            String bucketKey = stringImageBucketEntry.getKey();
            if (!TextUtils.isEmpty(bucketKey)) {
                ImageBucket imageBucket = stringImageBucketEntry.getValue();
                // Buckets without images are left out, so every listed album yields a non-empty
                // list when picked.
                if (!CollectionUtils.isEmpty(imageBucket.imageList)) {
                    albumNameBeans.add(AlbumNameBean.builder().bucketKey(bucketKey).bucketName(imageBucket.bucketName).build());
                }
            }
        }
        albumNameAdapter.setItems(albumNameBeans);
    }

    /**
     * bucketName为null时，使用全部文件
     *
     * @param bucketName 相册名
     * @param list       具体的相册文件
     */
    public abstract void onAlbumSelected(String bucketName, List<ImageAttr> list);


    public void show() {
        if (dialog != null) {
            // The window background is set to white just before each show.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // 添加背景
                dialogWindow.setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }
}
