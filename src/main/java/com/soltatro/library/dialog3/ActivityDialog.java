/*
 * Hosts a subclass-supplied view binding inside an RKDialog that is shown at the bottom of the
 * screen and acts as its own lifecycle owner. The constructor inflates a base layout with title,
 * content and bottom containers and fills them from the overridable hooks. It also installs a
 * listener that clamps the dialog's height. The superclass constructor has already dispatched
 * create and start, so callers then run initialize(), show() and finally finish(), which moves the
 * lifecycle to destroyed and dismisses the dialog.
 */
package com.soltatro.library.dialog3;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.databinding.DailogBaseAutoBinding;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 绑定 Activity 的底部对话框基类
 */
public abstract class ActivityDialog<V extends ViewBinding> extends LifecycleActivityHolder implements LifecycleOwner {

    protected V content;
    private RKDialog dialog;
    private DailogBaseAutoBinding binding;

    public ActivityDialog(ComponentActivity activity) {
        super(activity);

        binding = DailogBaseAutoBinding.inflate(activity.getLayoutInflater());
        binding.root.setBackgroundColor(getBackgroundColor());
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRroundCorner(0)
                        .setRoundCornerTopRight(36)
                        .setRoundCornerTopLeft(36)
                )
                .setCancelable(true)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(binding.getRoot()).build();

        // Runs inside this constructor, before any field initializers of the subclass have run, so
        // an override must not read subclass fields; setup that needs them belongs in
        // onInitialize.
        content = createContentView();
        if (content != null) {
            binding.layoutContent.addView(content.getRoot());
        }
        // getTitleView() is called once for the check and again for the add, and getBottomView()
        // is called the same way, so overrides should return the same instance each time.
        if (getTitleView() != null) {
            binding.layoutTitle.addView(getTitleView(), new AutoLinearLayout.LayoutParams(-1, getTitleHeight()));
        }
        if (getBottomView() != null) {
            binding.layoutBottom.addView(getBottomView(), new AutoLinearLayout.LayoutParams(-1, getBottomHeight()));
        }

        // Clamps the root between a third and seven eighths of the screen height on every layout
        // pass: with a 2400 px screen, a 600 px root gets a minimum height of 800, and a 2200 px
        // root is fixed at 2100.
        binding.root.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int height = v.getHeight();
            int min = RKWindowUtil.getScreenHeight(activity) / 3;
            int max = RKWindowUtil.getScreenHeight(activity) * 7 / 8;

            if (height < min) {
                binding.root.setMinimumHeight(min);
                binding.root.requestLayout();
            }
            if (height > max) {
                binding.root.setLayoutParams(new AutoLinearLayout.LayoutParams(-1, max));
                binding.root.requestLayout();
            }
        });
    }

    protected View getBottomView() {
        return null;
    }

    protected int getBottomHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected View getTitleView() {
        return null;
    }

    protected int getTitleHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getBackgroundColor() {
        return Color.WHITE;
    }

    public void initialize() {
        onInitialize();
    }

    public void show() {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }

    @Override
    public void finish() {
        // Lifecycle observers receive stop and destroy before the dialog window is dismissed.
        super.finish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected abstract void onInitialize();

    protected abstract V createContentView();
}
