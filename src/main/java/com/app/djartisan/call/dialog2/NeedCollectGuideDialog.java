/*
 * Full-screen transparent guide overlay placed relative to a vertical offset. It shows either the
 * root or the rootUp layout, depending on which half of the screen that offset falls in, and any
 * tap dismisses it.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogNeedCollectGuideBinding;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class NeedCollectGuideDialog extends Dialog {
    /**
     * The context must be an Activity, because it is cast to one for the layout inflater. bottom
     * is a vertical pixel position that is compared with half the screen height and used in the
     * top margins.
     */
    public NeedCollectGuideDialog(@NonNull Context context,int bottom) {
        super(context, R.style.transparent_dialog_borderless);

        DialogNeedCollectGuideBinding binding = DialogNeedCollectGuideBinding.inflate(((Activity) context).getLayoutInflater());

        // Sum of 240 and 72 design units, each scaled by AutoUtils to the screen height; it is
        // subtracted only in the lower-half case.
        int arrowHeight=AutoUtils.getPercentHeightSize(240)+AutoUtils.getPercentHeightSize(72);

        LinearLayout.LayoutParams paras;
        // show one of the two guide layouts, depending on which half of the screen the offset falls in
        if (bottom>RKWindowUtil.getScreenHeight(context)/2){
            binding.rootUp.setVisibility(View.GONE);
            paras = new AutoLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In the lower half the margin is bottom plus 100 + 96 − 312 + 136, about 20 scaled
            // units below the offset. The upper half uses bottom plus 100 + 96 + 16, about 212
            // units. Each term is scaled separately, so rounding can shift the totals slightly.
            paras.topMargin=bottom+AutoUtils.getPercentHeightSize(100)+AutoUtils.getPercentHeightSize(96)-arrowHeight+AutoUtils.getPercentHeightSize(136);
            binding.root.setLayoutParams(paras);
            binding.root.setOnClickListener(v->{
                dismiss();
            });
            }else {
                binding.root.setVisibility(View.GONE);
                paras = new AutoLinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paras.topMargin=bottom+AutoUtils.getPercentHeightSize(100)+AutoUtils.getPercentHeightSize(96)+AutoUtils.getPercentHeightSize(16);

                binding.rootUp.setLayoutParams(paras);
                binding.rootUp.setOnClickListener(v->{
                    dismiss();
                });
            }

        setContentView(binding.getRoot());

        // Taps on the backdrop also dismiss, so any tap inside or outside the guide closes it.
        binding.getRoot().setOnClickListener(v -> {
            dismiss();
        });
        setCanceledOnTouchOutside(true);

        // The window is stretched to full screen after setContentView so the backdrop covers the
        // whole display.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

    }
}
