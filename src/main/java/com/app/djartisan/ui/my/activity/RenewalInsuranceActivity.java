/*
 * Loads the logged-in worker's insurance certificate on create and on each retry, fills in the
 * holder, id number, term and file list, then asks the server for the policy's validity state. The
 * two requests run in sequence: loadValidState starts only from a certificate load that returned
 * data, so a failed or empty certificate leaves the state text as it was. EmptyStateLayout
 * switches among the loading, failed and content layouts, and its retry calls loadInsurance again.
 */
package com.app.djartisan.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.adapter.ElectronicInsuranceAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.insurance.InsuranceBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import com.soltatro.framework.network.api.insurance.InsuranceApi;

/**
 * The worker's insurance policy: holder, id number, term, state and policy files; while the
 * policy may be renewed (updateState 1 to 3) the button leads to BuyInsuranceActivity.
 */
@SuppressLint("NonConstantResourceId")
public class RenewalInsuranceActivity extends BaseSliderActivity {
    ImageView mBack;
    TextView mTitle;
    AutoRecyclerView mAutoRecyclerView;
    TextView mUserName;
    TextView mIdNum;
    TextView mInsuranceDeadline;
    View mStateBar;
    AutoRelativeLayout mTitleLayout;
    AutoLinearLayout mLoadingLayout;
    AutoLinearLayout mFailLayout;
    MyScrollView mOkLayout;
    TextView mValidState;
    RKAnimationButton mBuyBtn;

    /**
     * Switches among the loading, failure and content layouts; its onRetry reloads the
     * certificate.
     */
    private EmptyStateLayout loadState;
    /**
     * Lists the certificate files; it is handed a new list only when the server returns a
     * non-empty one.
     */
    private ElectronicInsuranceAdapter fileAdapter;

    /**
     * Takes no extras, because both requests identify the worker by token.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RenewalInsuranceActivity.class));
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_insurance);
        ButterKnife.bind(this);
        // The spacer view is given the status bar's height so the title row sits below the bar;
        // this page returns false from isShowStatusBarPlaceColor.
        mStateBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity)));
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("保险");
        mTitle.setVisibility(View.VISIBLE);
        fileAdapter = new ElectronicInsuranceAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(fileAdapter);
        // Created after the adapter is attached and before the first loadInsurance, so every
        // callback finds loadState set.
        loadState = new EmptyStateLayout(mLoadingLayout, mFailLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadInsurance();
            }
        };
        loadInsurance();
    }

    public void onViewClicked(View view) {
        // A click goes on only when ClickUtil.isFastClick() returns true; any other click is
        // dropped here.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                BuyInsuranceActivity.start(activity);
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    private void loadInsurance() {
        InsuranceApi.getCertificateByToken(new ResponseCallback<InsuranceBean>() {
            @Override
            public void onSuccess(ResultBean<InsuranceBean> result) {
                InsuranceBean bean = result.getData();
                // A success with no data goes to the one-argument failure overload with
                // EmptyStateLayout.EMPTY_CODE, so no field is filled and the content layout is not
                // shown.
                if (bean == null) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadState.showContent();
                mUserName.setText(bean.getRealName());
                mIdNum.setText(bean.getCardNumber());
                // The term reads as the start time, " 至 ", then the end time, each exactly as the
                // server sends it.
                mInsuranceDeadline.setText(bean.getStartTime() + " 至 " + bean.getEndTime());
                int updateState = bean.getUpdateState();
                // Renewal is offered only for updateState 1, 2 or 3: a value of 2 shows the
                // button, while 0 or 4 hides it.
                mBuyBtn.setVisibility(updateState >= 1 && updateState <= 3 ? View.VISIBLE : View.GONE);
                // A null or empty file list skips setFiles, so the adapter keeps whatever files it
                // already held.
                if (!CollectionUtils.isEmpty(bean.getCertificateFile())) {
                    fileAdapter.setFiles(bean.getCertificateFile());
                }
                // The state request starts only here, after the certificate details are on screen.
                loadValidState();
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // The server's code and message go to the state layout, which decides what the
                // failure view shows.
                loadState.showErrorMessage(code, msg);
            }
        });
    }

    /** The policy state as the profile page shows it: 0 not yet in force, 1 in force, 2 expired. */
    private void loadValidState() {
        InsuranceApi.getCertificateStateByToken(new ResponseCallback<ReturnInt>() {
            @Override
            public void onSuccess(ResultBean<ReturnInt> result) {
                ReturnInt state = result.getData();
                // A success with no data leaves the state text unchanged.
                if (state == null) {
                    return;
                }
                switch (state.getValue()) {
                    case 0:
                        mValidState.setText("待生效");
                        break;
                    case 1:
                        mValidState.setText("生效中");
                        break;
                    case 2:
                        mValidState.setText("已过期");
                        break;
                    // Any value other than 0, 1 or 2 also leaves the text unchanged.
                    default:
                        break;
                }
            }

            // A failed state request is ignored, and the certificate details stay on screen.
            @Override
            public void onFailure(String code, String msg, Object extra) {
            }
        });
    }
}
