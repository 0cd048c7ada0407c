/*
 * Shows the sign-in example image, fetched with CallApi2.getCallSignInImage, below a spacer the
 * height of the status bar; tapping the image closes the page. initView sizes the spacer and
 * builds an EmptyStateLayout whose retry calls loadExample again. loadExample shows the loading
 * state, then either shows the content and loads the image, or reports missing data or a failure
 * as an error.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.util.StatusBarUtil;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class CheckInExampleActivity extends BaseSliderActivity {

    @BindView(R.id.state_bar)
    View mStateBar;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.photo_image)
    ImageView mPhotoImage;

    private EmptyStateLayout loadingHelper;

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, RKWindowUtil.getStatusBarHeight(activity));
        mStateBar.setLayoutParams(layoutParams);
        // The image itself is the content view, so it stays hidden until the request succeeds.
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mPhotoImage) {
            @Override
            protected void onRetry() {
                loadExample();
            }
        };
        loadExample();
    }

    private void loadExample() {
        // Shown while the request runs; success switches to showContent, which reveals the
        // image.
        loadingHelper.showLoading();
        CallApi2.getCallSignInImage(new ResponseCallback<FileBean>() {
            @Override
            public void onSuccess(ResultBean<FileBean> resultBean) {
                FileBean fileBean = resultBean.getData();
                if (fileBean == null) {
                    // A successful response with no data is handed to the callback's one-argument
                    // onFailure with the no-data code, instead of showing empty content.
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                ImageLoadUtils.loadImage(mPhotoImage, fileBean);
            }

            @Override
            public void onFailure(String errCode, String errMsg, Object data) {
                // The failed-request layout is shown with the server's code and message; its retry
                // calls loadExample again.
                loadingHelper.showErrorMessage(errCode, errMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_check_in_example);
        // Called after setContentView and before initView sizes the spacer.
        StatusBarUtil.setLightStatusBar(activity, false);

        initView();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }


    /**
     * The whole image acts as the close control; debounced taps go back.
     */
    @OnClick(R.id.photo_image)
    public void onViewClicked() {
        if (!ClickUtil.isValidClick()) {
            return;
        }
        onBackPressed();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CheckInExampleActivity.class);
        activity.startActivity(intent);
    }
}
