/*
 * Same bottom dialog as the activity-bound variant, plus a view model of type M obtained from
 * VMStoreManager. The constructor builds the RKDialog, creates the content, fetches the model and
 * fills the title, content and bottom containers. It then installs the height clamp. Callers run
 * initialize(), then show(), then finish(), which ends the lifecycle and dismisses the dialog.
 */
package com.soltatro.library.dialog3;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

import app.base.viewmodel.BaseViewModel;

import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.library.databinding.DailogBaseAutoBinding;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 带 Model 的底部对话框基类，Model 通过 VMStoreManager 获取
 */
public abstract class ModelDialog<M extends BaseViewModel, V extends ViewBinding> extends LifecycleActivityHolder implements LifecycleOwner {

    protected V content;
    protected M model;

    private DailogBaseAutoBinding binding;
    private RKDialog dialog;

    public ModelDialog(ComponentActivity activity) {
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

        // Content is created before the model is fetched, so model is still null inside
        // createContentView. That hook also runs before subclass field initializers.
        content = createContentView();
        // The model is requested under the key taken from ModelDialog's own simple name, the same
        // for every subclass, with this holder as lifecycle owner and createModelClass() naming
        // the type.
        model = VMStoreManager.getInstance().getViewModel(ModelDialog.class.getSimpleName(), this, createModelClass());

        if (content != null) {
            binding.layoutContent.addView(content.getRoot());
        }
        // The title and bottom hooks are each called twice here, so overrides should return one
        // stable instance.
        if (getTitleView() != null) {
            binding.layoutTitle.addView(getTitleView(), new AutoLinearLayout.LayoutParams(-1, getTitleHeight()));
        }
        if (getBottomView() != null) {
            binding.layoutBottom.addView(getBottomView(), new AutoLinearLayout.LayoutParams(-1, getBottomHeight()));
        }
        // Keeps the root between a third and seven eighths of the screen height: a 2400 px screen
        // gives limits of 800 and 2100.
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

    /**
     * Subclass setup that needs its own fields or the model goes in onInitialize, which runs only
     * when this is called.
     */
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
        super.finish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected abstract Class<M> createModelClass();

    protected abstract void onInitialize();

    protected abstract V createContentView();
}
