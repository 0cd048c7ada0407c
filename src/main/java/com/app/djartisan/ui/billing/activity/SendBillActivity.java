/*
 * Shows the list of houses a bill can be sent to, and lets the user search, forward the bill to a
 * friend, or return to the bill's record. onCreate reads the bill id, real name and two type codes
 * from the Intent. initView then builds the list adapter with those values and starts the load
 * through getActivityName. That load moves the EmptyStateLayout between its loading, failed and
 * content states, and separately swaps the no-data view against the content layout. The back key
 * and the back button both reopen BillingRecordInfoActivity with the same arguments before
 * finishing.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.SendAddressAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.SendHouseBean;
import com.soltatro.framework.network.bean.billing.SendWXBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.network.artisan.ArtisanRequests;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class SendBillActivity extends BaseSliderActivity {

    @BindView(R.id.state)
    View mState;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.item_list)
    AutoRecyclerView mDataList;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.no_data)
    View mNoData;

    /**
     * Switches among the loading, failed and content layouts; its retry hook reruns the house list
     * request.
     */
    private EmptyStateLayout loadingState;

    /**
     * Set once in onCreate from the extras that start writes; billingId and realName are null when
     * absent, and billType and sourceType default to 0.
     */
    private String billingId;
    private String realName;
    private int billType;
    private int sourceType;

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Sizes the placeholder view to the status bar height so the title bar sits below it,
        // matching isShowStatusBarPlaceColor returning false for this screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mState.setLayoutParams(layoutParams);
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("发送开单");
        mTitle.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mDataList.setLayoutManager(layoutManager);
        // The adapter gets the bill id and both type codes before it is attached, so the items it
        // shows can carry them; house data arrives later through setHouses.
        addressAdapter = new SendAddressAdapter(activity);
        addressAdapter.setUserId(billingId);
        addressAdapter.setSource(billType, sourceType);
        mDataList.setAdapter(addressAdapter);

        // Must exist before getActivityName runs, because that method calls showLoading on it
        // straight away; onRetry repeats the same request.
        loadingState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {

            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        getActivityName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the bill record screen with an empty second argument and the code 2, the same call
        // the back button makes in onViewClicked.
        BillingRecordInfoActivity.start(activity, billingId, "", 2, billType, sourceType);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_send);
        // Extras are read before initView because the adapter setup there uses billingId and the
        // type codes.
        billingId = getIntent().getStringExtra("billingId");
        realName = getIntent().getStringExtra("realName");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }


    @OnClick({R.id.back, R.id.send_to_friend, R.id.search_layout})
    public void onViewClicked(View view) {
        // The click goes on only when ClickUtil.isFastClick returns true; otherwise the tap is
        // dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_layout:        //搜索
                SearchBillAddressActivity.start(activity, billingId, billType, sourceType);
                break;
            case R.id.send_to_friend:       //发送给朋友
                // Sends with empty house and item ids and mode code 2. On success, the returned
                // sendId and the real name from the Intent go to
                // ArtisanRequests.requestArtisanOnly. A null data body is routed to onErrorCode
                // with the no-data code. Failures get no handling here.
                BillApi.sendBillToUser(billingId, "", "",2, new ResponseCallback<SendWXBean>() {
                    @Override
                    public void onSuccess(ResultBean<SendWXBean> object) {
                        SendWXBean sendWXBean = object.getData();
                        if (sendWXBean == null) {
                            onErrorCode(ResultCodes.codeNoData);
                            return;
                        }
                        ArtisanRequests.requestArtisanOnly(realName, sendWXBean.getSendId());
                    }

                    @Override
                    public void onFailure(String code, String msg, Object extra) {
                    }
                });
                break;
            case R.id.back:
                BillingRecordInfoActivity.start(activity, billingId, "", 2, billType, sourceType);
                finish();
                break;
        }
    }

    private SendAddressAdapter addressAdapter;

    /**
     * 发送开单
     */
    public static void start(Activity activity, String billingId, String realName, int billType, int sourceType) {
        // The extra keys written here must match the ones onCreate reads.
        Intent intent = new Intent(activity, SendBillActivity.class);
        intent.putExtra("billingId", billingId);
        intent.putExtra("realName", realName);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    private void getActivityName() {
        loadingState.showLoading();
        // Queries the house list with an empty filter string. On success the content state is
        // shown first; if the page or its list is null or empty, the no-data view replaces the
        // content layout, otherwise the list goes to the adapter. For example, a page with an
        // empty list leaves mOkLayout gone and mNoData visible.
        BillApi.queryHouseList("", new ResponseCallback<PageResultBean<SendHouseBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SendHouseBean>> object) {
                loadingState.showContent();
                PageResultBean<SendHouseBean> pageResultBean = object.getData();
                if (pageResultBean == null || CollectionUtils.isEmpty(pageResultBean.getList())) {
                    mNoData.setVisibility(View.VISIBLE);
                    mOkLayout.setVisibility(View.GONE);
                    return;
                }
                mNoData.setVisibility(View.GONE);
                mOkLayout.setVisibility(View.VISIBLE);

                addressAdapter.setHouses(pageResultBean.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // Hides the no-data view so that only the failure layout, filled with the server
                // code and message, is visible.
                mNoData.setVisibility(View.GONE);
                loadingState.showErrorMessage(code, msg);
            }
        });
    }
}
