/*
 * Loads one worker's order-related profile and publishes it, and also changes the worker's
 * recommendation and follow state for an order. loadWorkerInfo calls AccountApi with the four id
 * fields and stamps the resulting WorkerInfoBean with a type before posting it to workerLD.
 * submitOrder and confirmOrder first require a logged-in user and show a loading dialog. They pick
 * a CraftsmanApi call by type, and on success reload the info with type 4, which hides the dialog.
 * A failure hides the dialog and toasts the message. Skill tags are built as styled
 * RKAnimationButtons sized through AutoUtils.
 */
package com.soltatro.library.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.account.WorkerInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.goods.details.dialog.CountdownViewTimer;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.ui.dialog.LoadingDialog;
import app.base.viewmodel.BaseViewModel;
import app.decorate.CraftsmanApi;
import app.api.account.AccountApi;
import app.network.callback.ResponseCallback;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view model keeps view references (countDown, flInfoLayout), so the static-field leak lint
 * warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkerHomeViewModel extends BaseViewModel {

    public static final String TAG = "WorkerHomeActivity";

    private String workerId;
    private String houseId;
    private String grabOrderId;
    private String orderId;
    private CountdownViewTimer countDown;
    private AutoRelativeLayout flInfoLayout;
    /**
     * Observers get each loaded WorkerInfoBean here, with getType() telling which request produced
     * it.
     */
    private MutableLiveData<WorkerInfoBean> workerLD = new MutableLiveData<>();

    @Override
    public void loadData() {
        loadWorkerInfo(1);
    }

    @Override
    public void refreshData() {

    }

    /**
     * type is copied into the bean so observers can tell an initial load (1 from loadData) from a
     * reload after an action (4).
     */
    public void loadWorkerInfo(int type) {
        ResponseCallback<WorkerInfoBean> callback = new ResponseCallback<WorkerInfoBean>() {

            @Override
            public void onSuccess(ResultBean<WorkerInfoBean> bean) {
                WorkerInfoBean data = bean.getData();
                // Missing data goes to the callback's error path without reaching workerLD.
                if (data == null) {
                    onError("");
                    return;
                }

                // Hiding the dialog here closes the one shown by submitOrder or confirmOrder,
                // since their success paths end in this reload.
                LoadingDialog.hideLoading();
                data.setType(type);
                workerLD.setValue(data);
            }

            @Override
            public void onFailure(String s, String msg, Object bean) {
                LoadingDialog.hideLoading();
                getErrorLiveData().setValue(new UIErrorBean(s, msg, bean));
            }
        };
        // All four ids are sent as they stand; any may still be null if the caller has not set it.
        AccountApi.getWorkerOrderInfoByIds(workerId, houseId, grabOrderId, orderId, callback);
    }

    /**
     * type 0 sets the worker as recommended for the order and type 1 cancels that; any other value
     * leaves the loading dialog showing with no request sent.
     */
    public void submitOrder(final Activity activity, String orderId, final int type) {
        // A logged-out user only triggers attachActivity with this activity; no dialog is shown
        // and no request is made.
        if (!LoginCache.getInstance().isLoggedIn()) {
            BaseApplication.getInstance().attachActivity(activity);
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> bean) {
                // The toast is shown only after a recommendation is set, not after one is
                // cancelled.
                if (type == 0) {
                    ToastUtil.show(activity, "您发的单，会优先给该工匠接单");
                }
                loadWorkerInfo(4);
            }

            @Override
            public void onFailure(String s, String msg, Object bean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        switch (type) {
            case 0:
                CraftsmanApi.setRecommendationCraftsman(orderId, callback);
                break;
            case 1:
                CraftsmanApi.cancelRecommendationCraftsman(orderId, callback);
                break;
        }
    }

    /**
     * type 0 follows the worker for the order and type 1 unfollows; other values send nothing
     * after the dialog is shown.
     */
    public void confirmOrder(final Activity activity, String orderId, final int type) {
        if (!LoginCache.getInstance().isLoggedIn()) {
            BaseApplication.getInstance().attachActivity(activity);
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> bean) {
                // After a follow succeeds, the countdown is ended and disabled, if one is
                // attached.
                if (type == 0 && countDown != null) {
                    countDown.onFinish();
                    countDown.setEnabled(false);
                }

                loadWorkerInfo(4);
            }

            @Override
            public void onFailure(String s, String msg, Object bean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        switch (type) {
            case 0:
                CraftsmanApi.setFollowCraftsman(orderId, callback);
                break;
            case 1:
                CraftsmanApi.cancelFollowCraftsman(orderId, callback);
                break;
        }
    }

    /**
     * The background color adds a low alpha byte to the tag color: "#FF5500" becomes "#10FF5500"
     * in ARGB, a faint tint of the text color. With no '#' in the color, bgColor stays empty.
     */
    public RKAnimationButton createSkillTag(Activity context, SkillPackageBean skillPackageBean) {
        String bgColor = "";
        if (!TextUtils.isEmpty(skillPackageBean.getSkillPackageTypeColour()) &&
                skillPackageBean.getSkillPackageTypeColour().contains("#")) {
            bgColor = "#10" + skillPackageBean.getSkillPackageTypeColour().substring(1);
        }
        return createTagButton(context, skillPackageBean.getSkillPackageTypeName(), bgColor, skillPackageBean.getSkillPackageTypeColour());
    }


    /**
     * Returns null when text is empty, so callers must check before adding the button to a layout.
     */
    public RKAnimationButton createTagButton(Activity context, String text, String bgColor, String textColor) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        RKAnimationButton button = new RKAnimationButton(context, null, android.R.attr.borderlessButtonStyle);
        // The width grows with the text length in design units: 4 characters give 4*24+24 = 120,
        // then it is scaled to the screen by AutoUtils.
        int width_new = AutoUtils.getPercentHeightSize(text.length() * 24 + 24);//计算按钮的宽度
        AutoLinearLayout.LayoutParams lp = new AutoLinearLayout.LayoutParams(width_new,
                AutoUtils.getPercentHeightSize(38));//设置布局格式
        // The left margin spaces tags apart when several are placed side by side in a row.
        lp.leftMargin = AutoUtils.getPercentWidthSize(16);
        button.setLayoutParams(lp);
        button.setPadding(0, 0, 0, 0);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(20));//设置字体大小
        // Both colors go through Color.parseColor, so each must be a "#RRGGBB" or "#AARRGGBB"
        // string.
        button.setTextColor(Color.parseColor(TextUtils.isEmpty(textColor) ? "" : textColor));
        button.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(bgColor) ? "" : bgColor));
        // The tag gets a corner radius of 4 and no animation effect, so it looks like a static
        // label.
        button.getRKViewAnimationBase().setRroundCorner(4);
        button.getRKViewAnimationBase().setAnimationEffect(false);
        button.setText(text);
        return button;
    }
}
