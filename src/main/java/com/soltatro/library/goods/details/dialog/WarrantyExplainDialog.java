/*
 * Shows a bottom sheet with a title and HTML content rendered by RichText into a view-bound
 * layout. The sheet's height is fixed at 0.618 of the screen height. The constructor builds
 * everything; show() displays it, the close control dismisses it, and dismissing clears RichText's
 * state for the context.
 */
package com.soltatro.library.goods.details.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.databinding.DialogWarrantyExplainBinding;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

public class WarrantyExplainDialog {
    private final Dialog dialog;

    public WarrantyExplainDialog(Activity context, String title, String content) {
        DialogWarrantyExplainBinding binding = DialogWarrantyExplainBinding.inflate(LayoutInflater.from(context));

        dialog = new RKDialog.Builder(BaseApplication.getInstance().getDelegate())
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0).setRoundCornerTopLeft(30).setRoundCornerTopRight(30))
                .setCustomView(binding.getRoot())
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .build();
        binding.title.setText(title);
        // The RichText cache directory is set up before any HTML is parsed.
        RichText.initCacheDir(context);
        // The rendering is bound to the context so that RichText.clear(context) on dismiss can
        // release it.
        RichText.fromHtml(content)
                .bind(context)
                .autoFix(true)
                .autoPlay(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .borderRadius(10.0F)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(binding.content);
        Window window = dialog.getWindow();
        // The window may be null, so the background is set only when one exists.
        if (window != null) window.setBackgroundDrawableResource(android.R.color.white);
        // The layout params are changed in place. On a 1,920 px tall screen, 1,920 × 0.618 =
        // 1,186.56, which is truncated to 1,186 px.
        binding.rootLayout.getLayoutParams().height = (int) (RKWindowUtil.getScreenHeight(context) * 0.618);
        binding.close.setOnClickListener(v -> dialog.dismiss());
        // Each dismissal clears what was bound to this context by the fromHtml call above.
        dialog.setOnDismissListener(dialogInterface -> RichText.clear(context));
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }
}
