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
import com.zzhoujay.richtext.c_2;
import com.zzhoujay.richtext.f_2;

/**
 * Bottom sheet rendering rich-text content, sized to 61.8% of screen height.
 */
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
        // Rich-text setup is started for this context and released again on dismiss, so every
        // shown dialog must be dismissed.
        f_2.a(context);
        f_2.c(content)
                .a(context)
                .a(true)
                .b(true)
                .a(c_2.b_2.fit_center)
                .a(10.0F)
                .f(false)
                .a(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .a(binding.content);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawableResource(android.R.color.white);
        // Height is fixed from the screen size, e.g. a 2000 px screen gives a 1236 px sheet.
        binding.rootLayout.getLayoutParams().height = (int) (RKWindowUtil.getScreenHeight(context) * 0.618);
        binding.close.setOnClickListener(v -> dialog.dismiss());
        // Releases the rich-text state tied to context when the dialog closes by any route.
        dialog.setOnDismissListener(dialogInterface -> f_2.b(context));
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }
}
