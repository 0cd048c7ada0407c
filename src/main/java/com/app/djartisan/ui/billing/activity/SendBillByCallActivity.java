/*
 * Shows one house read from UiCache and, after the user confirms in a dialog, sends the bill to
 * that house's owner. onCreate reads the bill id and type codes, then initView sets up the
 * EmptyStateLayout, whose retry rereads the cache through showHouseInfo. A confirmed send calls
 * BillApi.sendBillToUser with mode 3 and forwards any returned IM task to its recipient. It then
 * clears the cached house, finishes this screen and closes the listed billing screens through
 * RKAppManager. A failed send keeps the screen open and shows the server message.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.UiCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.network.bean.billing.SendHouseBean;
import com.soltatro.framework.network.bean.billing.SendWXBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.dialog.TwoButtonDialog;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.callback.ResponseCallback;
import app.base.core.im.chat.helper.BuddyMessageSender;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class SendBillByCallActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.item_address)
    TextView mItemAddress;
    @BindView(R.id.item_name_phone)
    TextView mItemNamePhone;
    private EmptyStateLayout loadingState;

    private String billingId;
    private int billType;
    private int sourceType;
    /**
     * Holds the house last read by showHouseInfo; it is null before that or when the cache is
     * empty, and submitBill then sends empty ids.
     */
    private SendHouseBean house;

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("发送开单");
        mTitle.setVisibility(View.VISIBLE);
        // Retry only rereads UiCache, so it shows content only if a house has been stored there in
        // the meantime.
        loadingState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                showHouseInfo();
            }
        };
        showHouseInfo();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_bill_by_call);
        billingId = getIntent().getStringExtra("billingId");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }


    @OnClick({R.id.back, R.id.layout})
    public void onViewClicked(View view) {
        // The click goes on only when isFastClick returns true; otherwise the tap is dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout:
                // The dialog message is the address of the house read into the field; only the
                // confirm button triggers submitBill.
                new TwoButtonDialog(activity)
                        .setTitle("发送开单内容给业主")
                        .setMessage(house.getAddress())
                        .setMessageColor("#656566")
                        .setCancelText("取消发送")
                        .setCancelTextColor("#939394")
                        .setConfirmText("确认发送")
                        .setConfirmTextColor("#f57542")
                        .setConfirmListener(view1 -> submitBill())
                        .show();
                break;
            case R.id.back:
                // Back goes through onBackPressed, so the back button and the system back key
                // behave the same.
                onBackPressed();
                break;
        }
    }

    /**
     * 发送开单
     */
    public static void start(Activity activity, String billingId, int billType, int sourceType) {
        // The keys must match the ones onCreate reads, where absent ints default to 0.
        Intent intent = new Intent(activity, SendBillByCallActivity.class);
        intent.putExtra("billingId", billingId);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    private void getActivityName() {
        // Closes each listed billing screen through the app manager, this one included, so after a
        // successful send the user returns past the whole billing flow.
        RKAppManager.getAppManager().finishActivity(BillingOrderActivity.class);
        RKAppManager.getAppManager().finishActivity(BillActivity.class);
        RKAppManager.getAppManager().finishActivity(SendBillActivity.class);
        RKAppManager.getAppManager().finishActivity(MyTemplateActivity.class);
        RKAppManager.getAppManager().finishActivity(PlatformTemplateActivity.class);
        RKAppManager.getAppManager().finishActivity(BillRecordListActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingCategoryActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingConfirmActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingByCategoryActivity.class);
        RKAppManager.getAppManager().finishActivity(BillingBySearchActivity.class);
        RKAppManager.getAppManager().finishActivity(SearchAllActivity.class);
        RKAppManager.getAppManager().finishActivity(SendBillByCallActivity.class);
    }

    /**
     * 提交给后台
     */
    private void submitBill() {
        // Shows a blocking dialog that both callbacks hide before doing anything else.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // When house is null, empty house and order-item ids are sent; 3 is the mode code this
        // screen sends with, where SendBillActivity sends 2.
        BillApi.sendBillToUser(billingId, house == null ? "" : house.getHouseId(), house == null ? "" : house.getGrabOrderItemId()
                , 3, new ResponseCallback<SendWXBean>() {
                    @Override
                    public void onSuccess(ResultBean<SendWXBean> object) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, "发送成功");
                        SendWXBean sendWXBean = object.getData();
                        // The IM task message is sent only when the response holds a task with a
                        // non-empty receiving account; the success toast appears either way.
                        if (sendWXBean != null) {
                            IMTaskBean result = sendWXBean.getImResult();
                            if (result != null && !TextUtils.isEmpty(result.getAcceptImAccount())) {
                                BuddyMessageSender.sendTaskMessage(result.getAcceptImAccount(), result);
                            }
                        }
                        // Clears the cached house so a later visit starts without it; finish and
                        // the stack cleanup follow.
                        UiCache.getInstance().saveHouseBean(null);
                        finish();
                        getActivityName();
                    }

                    @Override
                    public void onFailure(String code, String msg, Object extra) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, msg);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showHouseInfo() {
        // Reads the house stored in UiCache; when none is there, the no-data code puts the layout
        // in its failed state with retry available.
        house = UiCache.getInstance().getHouseBean();
        if (house == null) {
            loadingState.showErrorCode(ResultCodes.codeNoData);
            return;
        }
        loadingState.showContent();
        mItemAddress.setText(house.getAddress());
        // The name and mobile number are separated by a tab.
        mItemNamePhone.setText(house.getUserName() + "\t" + house.getMobile());
    }


}
