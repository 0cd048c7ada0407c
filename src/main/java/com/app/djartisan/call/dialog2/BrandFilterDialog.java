/*
 * Shows a bottom sheet where the user picks preferred brands for one order, grouped by
 * second-level category. The constructor wires the views, builds the RKDialog and immediately
 * requests the saved preferences. The dialog shows itself only when that request returns a
 * non-empty list; otherwise showTip gets a message. CategoryBrandAdapter holds the category list,
 * and each BrandBean's isChoose flag (1 means chosen) is the state shared by the rest of the code.
 * Save reads those flags, the rkPlatform styling reacts to them and the rkPlatform click clears
 * them. Save and reset each send one request and, on success, dismiss the dialog and notify the
 * optional BrandActionListener.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogCallBrandLikeBinding;
import com.app.djartisan.ui.call2.adapter.CategoryBrandAdapter;
import com.soltatro.framework.network.bean.renlavel.BrandBean;
import com.soltatro.framework.network.bean.renlavel.CategoryBrandBean;
import com.soltatro.framework.network.bean.renlavel.SaveBrandBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.ui.dialog.LoadingDialog;
import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterDialog {


    private final Activity mActivity;
    private final RKDialog mDialog;
    private final CategoryBrandAdapter mAdapter;
    private final DialogCallBrandLikeBinding mBinding;
    /**
     * Optional: both callbacks check for null, so leaving it unset only skips the notification.
     */
    private BrandActionListener mListener;

    /**
     * Called after the server confirms a save or a reset, once the dialog has already been
     * dismissed.
     */
    public interface BrandActionListener {
        void onSave();

        void onReset();
    }

    public void setListener(BrandActionListener listener) {
        mListener = listener;
    }

    /**
     * Builds one SaveBrandBean per brand whose isChoose is 1, tagged with the id and name of the
     * category the brand sits in. For example, category A with brands 1 (chosen) and 2 (not), plus
     * category B with brand 3 (chosen), yields two entries. A brand chosen under two categories
     * yields two entries, and no chosen brands yields an empty list.
     */
    private List<SaveBrandBean> collectChosenBrands(List<CategoryBrandBean> mDatas) {
        List<SaveBrandBean> chosenList = new ArrayList<>();
        for (CategoryBrandBean category : mDatas) {
            for (BrandBean brand : category.getBrandList()) {
                if (brand.getIsChoose() == 1) {
                    SaveBrandBean saveBrandBean = new SaveBrandBean();
                    saveBrandBean.setBrandId(brand.getBrandId());
                    saveBrandBean.setSecondCategoryId(category.getSecondCategoryId());
                    saveBrandBean.setSecondCategoryName(category.getSecondCategoryName());
                    chosenList.add(saveBrandBean);
                }
            }
        }
        return chosenList;
    }

    /**
     * Returns at the first brand with isChoose 1; false for an empty list or when no flag equals
     * 1.
     */
    private boolean hasChosenBrand(List<CategoryBrandBean> mDatas) {
        for (CategoryBrandBean category : mDatas) {
            for (BrandBean brand : category.getBrandList()) {
                if (brand.getIsChoose() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears choices only locally by mutating the beans in place, then hands the same list back to
     * the adapter so it redraws; the server is not told until the user saves.
     */
    private void resetChoices(List<CategoryBrandBean> brandList) {
        for (CategoryBrandBean category : brandList) {
            for (BrandBean brand : category.getBrandList()) {
                brand.setIsChoose(0);
            }
        }
        mAdapter.setCategories(brandList);
    }

    /**
     * Gives rkPlatform one of two looks. Any chosen brand gives the plain style: grey text, white
     * fill, stroke width 1. No chosen brand gives the filled style: white text, coloured fill, no
     * stroke. The filled style matches what rkPlatform's own click handler applies.
     */
    private void updateResetButton(List<CategoryBrandBean> categories) {
        if (hasChosenBrand(categories)) {
            mBinding.rkPlatform.setTextColor(Color.parseColor("#767676"));
            mBinding.rkPlatform.setBackgroundColor(Color.WHITE);
            mBinding.rkPlatform.getRKViewAnimationBase().setStrokeWidth(1);
        } else {
            mBinding.rkPlatform.setTextColor(Color.WHITE);
            mBinding.rkPlatform.setBackgroundColor(Color.parseColor("#ff7031"));
            mBinding.rkPlatform.getRKViewAnimationBase().setStrokeWidth(0);
        }
    }

    private void saveBrands(String orderId, List<SaveBrandBean> chosenList) {
        // The loading indicator is hidden in both callbacks, so it does not stay up after the
        // request ends.
        LoadingDialog.showLoading(mActivity, "正在提交");
        CallApi.saveBrandPreference(orderId, chosenList, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(mActivity, "保存成功");
                // Dismissing before notifying means the listener runs with the sheet already
                // closed.
                dismiss();
                if (mListener != null) {
                    mListener.onSave();
                }
            }

            @Override
            public void onFailure(String errorCode, String error, Object data) {
                LoadingDialog.hideLoading();
                // On failure the dialog stays open with the user's choices intact, so save can be
                // tapped again.
                ToastUtil.show(mActivity, "保存失败");
            }
        });
    }

    /**
     * Unlike resetChoices, this asks the server to reset the order's preference and leaves the
     * local flags untouched.
     */
    private void resetBrands(String orderId) {
        LoadingDialog.showLoading(mActivity, "正在提交");
        CallApi.resetBrandPreference(orderId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(mActivity, "重置成功");
                dismiss();
                if (mListener != null) {
                    mListener.onReset();
                }
            }

            @Override
            public void onFailure(String errorCode, String error, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(mActivity, "重置失败");
            }
        });
    }

    public BrandFilterDialog(Activity activity, String orderId) {
        mActivity = activity;
        mBinding = DialogCallBrandLikeBinding.inflate(LayoutInflater.from(activity));
        mBinding.rvCategoryBrand.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new CategoryBrandAdapter(activity);
        // Whenever the adapter reports a selection change, rkPlatform is restyled from the
        // adapter's current categories.
        mAdapter.setListener(() -> {
            updateResetButton(mAdapter.getCategories());
        });
        mBinding.rvCategoryBrand.setAdapter(mAdapter);

        mBinding.imgClose.setOnClickListener(v -> dismiss());

        // Taps refused by ClickUtil.isClickAllowed are dropped before any request starts.
        mBinding.butReset.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            resetBrands(orderId);
        });

        mBinding.butSave.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // Sends the flags as they stand in the adapter now, including an empty list when
            // nothing is chosen.
            saveBrands(orderId, collectChosenBrands(mAdapter.getCategories()));
        });

        // 选择平台推荐：清空所有已选品牌
        mBinding.rkPlatform.setOnClickListener(v -> {
            // Applies the filled style directly; after clearing, no brand is chosen, so
            // updateResetButton would pick the same look.
            mBinding.rkPlatform.setTextColor(Color.WHITE);
            mBinding.rkPlatform.setBackgroundColor(Color.parseColor("#ff7031"));
            mBinding.rkPlatform.getRKViewAnimationBase().setStrokeWidth(0);
            resetChoices(mAdapter.getCategories());
        });

        // A bottom-aligned sheet with rounded top corners that hosts the inflated binding.
        mDialog = new RKDialog.Builder(mActivity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(R.color.white)
                        .setRoundCornerTopRight(30)
                        .setRoundCornerTopLeft(30))
                .setBottomDisplay(true)
                .setCustomView(mBinding.getRoot())
                .build();

        // getWindow can return null, hence the check before setting the background.
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.white);
        }

        // Runs last so that mDialog and mAdapter are assigned before the callback calls show or
        // setCategories.
        loadBrands(orderId);
    }

    /**
     * Used by the close icon and by both successful request callbacks.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * On success with a non-empty list, this shows the dialog, fills the adapter and styles
     * rkPlatform. A missing or empty list, or a failure, goes to showTip instead and does not show
     * the dialog.
     */
    private void loadBrands(String orderId) {
        CallApi.getBrandPreference(orderId, new ResponseCallback<ReturnList<CategoryBrandBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CategoryBrandBean>> data) {
                LoadingDialog.hideLoading();
                ReturnList<CategoryBrandBean> result = data.getData();
                if (result != null && !CollectionUtils.isEmpty(result.getList())) {
                    show();
                    mAdapter.setCategories(data.getData().getList());
                    updateResetButton(data.getData().getList());
                } else {
                    showTip("已为您默认选择使用平台推荐设置");
                }
            }

            @Override
            public void onFailure(String errorCode, String error, Object data) {
                LoadingDialog.hideLoading();
                showTip(error);
            }
        });
    }

    public void showTip(String error) {
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
