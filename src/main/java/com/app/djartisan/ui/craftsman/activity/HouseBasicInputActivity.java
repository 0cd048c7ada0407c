/*
 * Collects or displays a house's floor area and room layout for an acceptance form. The launcher
 * passes an order item id, a form id and a mode flag through the Intent, and onCreate reads them
 * before initView sets the screen up. In edit mode the user types an area and picks bedroom, hall
 * and toilet counts from a three-level picker that fills three string fields. The submit button
 * then posts these to DesignApi and closes the screen. When executeType is 1 the inputs are
 * locked, and loadHouseBasicInput fetches the saved values into the same views instead.
 */
package com.app.djartisan.ui.craftsman.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.HouseBasicInputInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.SelectDataBean;
import com.soltatro.framework.network.bean.design.po.SubmitHouseBasicInputBean;
import com.soltatro.library.dialog3.CascadePickerDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import app.ui.dialog.LoadingDialog;
import app.design.DesignApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

/**
 * 房屋基础数据输入
 */
@SuppressLint("NonConstantResourceId")
public class HouseBasicInputActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.inputArea_et)
    ClearWriteEditText mInputAreaEt;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.square_unit)
    TextView mUnit;
    @BindView(R.id.address_right)
    ImageView mRight;
    @BindView(R.id.btn)
    RKAnimationButton mBut;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.scrollView)
    ScrollView mMyScrollView;

    /**
     * 空状态页面
     */
    private EmptyStateLayout loadingHelper;
    /**
     * 房屋基础数据
     */
    private String orderItemId;
    /**
     * Both ids come from the launching Intent and are sent with the submission; acceptFormId alone
     * keys the read-only fetch.
     */
    private String acceptFormId;
    /**
     * The three counts are only set together, by the picker callback, as the ids of the chosen
     * items; they stay null until a choice is made, which the submit check relies on.
     */
    private String bedroomNumber;
    private String hallNumber;
    private String toiletNumber;
    /**
     * Read from the Intent with a default of 0, so any caller that omits it gets the editable
     * mode.
     */
    private int executeType;//1 查看

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("提交面积/厅室");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // In read-only mode the area field stops taking focus, and the separate unit label is
        // hidden because the loaded text carries its own unit. The picker arrow and the submit
        // button also disappear.
        if (executeType == 1) {
            mInputAreaEt.setFocusable(false);
            mUnit.setVisibility(View.GONE);
            mRight.setVisibility(View.GONE);
            mBut.setVisibility(View.GONE);
            // The helper is created only in this branch, so loadHouseBasicInput must only run in
            // read-only mode; its retry hook repeats the fetch.
            loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mMyScrollView) {
                @Override
                protected void onRetry() {
                    loadHouseBasicInput();
                }
            };

            loadHouseBasicInput();
        }
    }

    /**
     * Built lazily on the first tap of the layout row and reused afterwards, so the option tree is
     * created once per screen and the same dialog is shown on later taps.
     */
    private CascadePickerDialog roomPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housebasicinput);
        // Extras are read before initView because the mode decides which views are shown and
        // whether a fetch starts.
        orderItemId = getIntent().getStringExtra("orderItemId");
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        executeType = getIntent().getIntExtra("executeType", 0);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the unread badge reflects messages read elsewhere.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01, R.id.address_layout, R.id.btn})
    public void onViewClicked(View view) {
        // Every click goes through ClickUtil first; when it refuses, the tap is dropped.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.address_layout:
                // In read-only mode the layout row ignores taps, even though its arrow is already
                // hidden.
                if (executeType == 1) {
                    return;
                }
                if (roomPicker == null) {
                    // Builds a three-level option tree: 5 bedroom counts (1 to 5), each with 6
                    // hall counts (0 to 5), each with 6 toilet counts (0 to 5), giving 180 leaf
                    // combinations. Each item's id is the bare number and its name adds the room
                    // word, e.g. id "2" with name "2厅".
                    List<SelectDataBean.DatasBean> leftList = new ArrayList<>();
                    for (int k = 1; k <= 5; k++) {
                        SelectDataBean.DatasBean addressBean = new SelectDataBean.DatasBean();
                        addressBean.setId(k + "");
                        addressBean.setName(k + "室");
                        List<SelectDataBean.DatasBean> brList = new ArrayList<>();
                        for (int i = 0; i < 6; i++) {
                            SelectDataBean.DatasBean itemAddressBean = new SelectDataBean.DatasBean();
                            itemAddressBean.setId(i + "");
                            itemAddressBean.setName(i + "厅");
                            List<SelectDataBean.DatasBean> l2List = new ArrayList<>();
                            for (int j = 0; j < 6; j++) {
                                SelectDataBean.DatasBean subBean = new SelectDataBean.DatasBean();
                                subBean.setId(j + "");
                                subBean.setName(j + "卫");
                                l2List.add(subBean);
                            }
                            itemAddressBean.setDatas(l2List);
                            brList.add(itemAddressBean);
                        }
                        addressBean.setDatas(brList);
                        leftList.add(addressBean);
                    }
                    roomPicker = new CascadePickerDialog(activity, "请选择厅室数量", leftList) {
                        @Override
                        protected void onSelected(String idJson) {
                            // The dialog reports the chosen path as JSON, which is parsed back
                            // into items in level order. Picking 3室, 2厅, 1卫 yields ids "3", "2"
                            // and "1" for the three fields and the label "3室2厅1卫". A result
                            // shorter than three entries changes nothing.
                            List<SelectDataBean.DatasBean> list = new Gson().fromJson(idJson, new TypeToken<List<SelectDataBean.DatasBean>>() {
                            }.getType());
                            if (list != null && list.size() >= 3) {
                                bedroomNumber = list.get(0).getId();
                                hallNumber = list.get(1).getId();
                                toiletNumber = list.get(2).getId();
                                String address = list.get(0).getName() + list.get(1).getName() + list.get(2).getName();
                                mAddressTv.setText(address);
                            }
                        }
                    };
                }
                roomPicker.show();
                break;
            case R.id.btn:
                // requireNonNull throws if the field returns no Editable; a blank or
                // whitespace-only area stops the submission with a prompt.
                if (TextUtils.isEmpty(Objects.requireNonNull(mInputAreaEt.getText()).toString().trim())) {
                    ToastUtil.show(activity, "请输入面积");
                    return;
                }
                // Only the bedroom count is checked, because the picker sets the hall and toilet
                // counts in the same step.
                if (TextUtils.isEmpty(bedroomNumber)) {
                    ToastUtil.show(activity, "请选择厅室");
                    return;
                }
                // The loading dialog is hidden in both callbacks, so it does not outlive the
                // request.
                LoadingDialog.showLoadingById(activity, R.string.submit);
                SubmitHouseBasicInputBean submitHouseBasicInputBean = new SubmitHouseBasicInputBean();
                submitHouseBasicInputBean.setAcceptFormId(acceptFormId);
                submitHouseBasicInputBean.setOrderItemId(orderItemId);
                submitHouseBasicInputBean.setBedroomNumber(bedroomNumber);
                submitHouseBasicInputBean.setHallNumber(hallNumber);
                submitHouseBasicInputBean.setToiletNumber(toiletNumber);
                // The area is sent as the trimmed text, with no unit added and no number parsing.
                submitHouseBasicInputBean.setInspectionSquare(mInputAreaEt.getText().toString().trim());
                DesignApi.insertHouseBasicInput(submitHouseBasicInputBean, new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> dataBean) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, "提交成功");
                        // Three messages built from fixed codes are posted before the screen
                        // closes, so other subscribers can react to the submission.
                        EventBus.getDefault().post(MessageFactory.create(9901));
                        EventBus.getDefault().post(MessageFactory.create(1365));
                        EventBus.getDefault().post(MessageFactory.create(819));
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg, Object data) {
                        LoadingDialog.hideLoading();
                        // On failure the screen stays open with its input intact, so the user can
                        // submit again.
                        ToastUtil.show(activity, msg);
                    }
                });
                break;
        }

    }

    /**
     * Launches this screen; the extras keys here must match those read in onCreate.
     */
    public static void start(Activity activity, String orderItemId, String acceptFormId, int executeType) {
        Intent intent = new Intent(activity, HouseBasicInputActivity.class);
        intent.putExtra("orderItemId", orderItemId);
        intent.putExtra("acceptFormId", acceptFormId);
        intent.putExtra("executeType", executeType);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void loadHouseBasicInput() {
        // Requires loadingHelper, which exists only in read-only mode.
        loadingHelper.showLoading();
        DesignApi.getHouseBasicInput(acceptFormId, new ResponseCallback<HouseBasicInputInfoBean>() {
            @Override
            public void onSuccess(ResultBean<HouseBasicInputInfoBean> dataBean) {
                HouseBasicInputInfoBean houseBasicInputInfoBean = dataBean.getData();
                // A successful response without data is handed to the callback's no-data error
                // handling instead of showing empty fields.
                if (houseBasicInputInfoBean == null) {
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                // The unit is appended to the value, e.g. 85 becomes "85㎡" and the cursor goes
                // after its 3 characters. The clear icon is hidden because the field cannot be
                // edited here.
                String areaStr = houseBasicInputInfoBean.getInspectionSquare() + "㎡";
                mInputAreaEt.setText(areaStr);
                mInputAreaEt.setSelection(areaStr.length());
                mInputAreaEt.setClearIconVisible(false);
                // The layout label is rebuilt from the three counts in the same 室/厅/卫 format the
                // picker produces.
                mAddressTv.setText(houseBasicInputInfoBean.getBedroomNumber() + "室"
                        + houseBasicInputInfoBean.getHallNumber() + "厅"
                        + houseBasicInputInfoBean.getToiletNumber() + "卫"
                );
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // Errors go to the helper, whose retry hook calls this method again.
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }
}
