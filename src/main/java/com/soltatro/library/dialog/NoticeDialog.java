/*
 * Bottom dialog showing a given title and a notice body taken from DictCache under NOTICE_CONTENT;
 * the confirm button dismisses it. The body is read once, during construction, so a dialog built
 * before the cache holds the value keeps the layout's default text.
 */
package com.soltatro.library.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import com.soltatro.framework.cache.DictCache;
import com.soltatro.library.databinding.DialogNoticeBinding;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.constants.ConfigKeys;

/**
 * 通知弹框，内容取自缓存配置
 */
public class NoticeDialog {

    private final RKDialog dialog;

    /**
     * Kept so the cached text can be applied after the binding is inflated.
     */
    private final TextView contentView;

    @SuppressLint("HandlerLeak")
    public NoticeDialog(Activity activity, String title) {
        DialogNoticeBinding binding = DialogNoticeBinding.inflate(LayoutInflater.from(activity));
        binding.title.setText(title);
        contentView = binding.textContent;
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent))
                .setAllowPopAoftKey(true).setBottomDisplay((true))
                .setCustomView(binding.getRoot())
                .build();
        binding.confirm.setOnClickListener(v -> dialog.dismiss());

        loadCachedContent();
    }

    private void loadCachedContent() {
        String cached = DictCache.getInstance().getDictValueByKey(ConfigKeys.NOTICE_CONTENT);
        // An empty or missing cached value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(cached)) {
            contentView.setText(cached);
        }
    }


    public void show() {
        // The window background is set to white just before each show.
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // 添加背景
                dialogWindow.setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }
}
