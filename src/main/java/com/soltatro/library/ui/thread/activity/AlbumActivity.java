package com.soltatro.library.ui.thread.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravoza.frame.library.view.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralneno.bean.ImageAttr;
import com.soltatro.framework.network.bean.common.AlbumResultBean;
import com.soltatro.library.album.adapter.AlbumImageAdapter;
import com.soltatro.library.album.vm.AlbumViewModel;
import com.soltatro.library.databinding.ActivityAlbumBinding;
import com.soltatro.library.date.ImagePicker3;
import com.soltatro.library.dialog.AlbumDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import app.base.activity.BaseStoreActivity;

/**
 * The device album (from app.album's loader) as a grid; the images ticked, up to maxCount, go
 * back to the caller as JSON under "imageData" (request ImagePicker3.REQUEST_ALBUM).
 */
public class AlbumActivity extends BaseStoreActivity<AlbumViewModel, ActivityAlbumBinding> {
    private final List<ImageAttr> selected = new ArrayList<>();
    private AlbumImageAdapter adapter;
    private AlbumResultBean album;

    /** Asks for storage access, then opens the album with the caller's images already ticked. */
    public static void checkPermissionAndStart(Activity activity, List<ImageAttr> images, int maxCount) {
        Runnable open = () -> activity.startActivityForResult(new Intent(activity, AlbumActivity.class)
                .putExtra("images", new Gson().toJson(images == null ? new ArrayList<>() : images))
                .putExtra("maxCount", maxCount), ImagePicker3.REQUEST_ALBUM);
        if (!(activity instanceof FragmentActivity)) {
            open.run();
            return;
        }
        //noinspection ResultOfMethodCallIgnored
        new RxPermissions((FragmentActivity) activity).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) open.run();
            else ToastUtil.show(activity, "未获取到\"访问相册\"权限，请在设置中开启");
        });
    }

    @Override
    public boolean isStateManagerEnabled() {
        return true;
    }

    @Override
    public void initView() {
        List<ImageAttr> given = new Gson().fromJson(getIntent().getStringExtra("images"), new TypeToken<List<ImageAttr>>() {
        }.getType());
        if (given != null) selected.addAll(given);
        viewModel.setActivity(this);
        binding.titleLayout.back.setOnClickListener(v -> finish());
        binding.titleLayout.title.setText("相册");
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        adapter = new AlbumImageAdapter(this);
        adapter.setSelectedList(selected);
        adapter.setSelectLimit(getIntent().getIntExtra("maxCount", 0));
        binding.albumList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.albumList.setAdapter(adapter);
        viewModel.getAlbumResult().observe(this, result -> {
            album = result;
            binding.albumName.setText("全部图片");
            adapter.setItems(result.getAlbumList());
            stateManager.showContent();
        });
        viewModel.getErrorLiveData().observe(this, e -> stateManager.showError(e.getCode(), e.getErrorMsg()));
        binding.albumNameLayout.setOnClickListener(v -> {
            if (album == null) return;
            new AlbumDialog(this, album.getBucketList()) {
                @Override
                public void onAlbumSelected(String bucketName, List<ImageAttr> list) {
                    binding.albumName.setText(bucketName == null ? "全部图片" : bucketName);
                    adapter.setItems(bucketName == null ? album.getAlbumList() : list);
                }
            }.show();
        });
        binding.albumConfirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("imageData", new Gson().toJson(selected)));
            finish();
        });
    }
}
