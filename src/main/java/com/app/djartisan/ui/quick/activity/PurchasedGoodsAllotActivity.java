/*
 * Shows a screen where already purchased goods are assigned to a stage. On create it turns the
 * JSON "data" extra into request parameters and fetches page info. On success it lists the goods,
 * collects their ids and keeps the response for the stage picker and for submit. Picking a stage
 * in a wheel dialog sets stageId and stageName. The submit button checks that a stage is chosen,
 * asks for confirmation, then posts the goods ids, order id and stage id, returning RESULT_OK and
 * closing on success. An EmptyStateLayout switches between the loading, failure and content panes,
 * and its retry reloads the page.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceActivity;
import com.app.djartisan.ui.grabSheet.activity.ArtisanWorkEventActivity;
import com.app.djartisan.ui.grabSheet.activity.StageLookEventAndAcceptActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.GoodsBean;
import com.soltatro.framework.network.bean.housestage.AllotBuyGoodsBean;
import com.soltatro.framework.network.bean.housestage.StageBean;
import com.soltatro.library.dialog3.SingleWheelDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.push.util.BadgeManager;
import com.soltatro.framework.network.api.housestage.HouseStageApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.NumberUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import network.constants.ResultCodes;

/**
 * 已购商品分配阶段
 */
@SuppressLint("NonConstantResourceId")
public class PurchasedGoodsAllotActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    AutoLinearLayout mOkLayout;

    /**
     * Switches between the loading, failure and content panes; it is built in initView from the
     * three bound layouts.
     */
    private EmptyStateLayout loader;

    @BindView(R.id.stage_goods)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.stage_name)
    TextView mStageName;
    @BindView(R.id.button_layout)
    AutoLinearLayout mButtonLayout;

    /**
     * Last page info from the server; null until the first successful load, then read for the
     * stage list and the order id.
     */
    private AllotBuyGoodsBean allotData;
    /**
     * Chosen stage; null or empty means nothing was picked yet, which blocks submit.
     */
    private String stageId;
    private String stageName;

    /**
     * Ids of every listed goods item, in list order; stays null if the response had no goods.
     */
    private List<String> goodsIds;

    /**
     * Parameters decoded from the "data" extra; sent unchanged with every page-info request,
     * retries included.
     */
    private Map<String, Object> requestParams;


    private void initView() {
        // The extra must be a JSON object string; the TypeToken keeps the generic type so Gson
        // yields a Map<String, Object>.
        requestParams = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<Map<String, Object>>() {
        }.getType());

        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("已购商品待分配");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);

        // Ties the failure pane's retry to a fresh load.
        loader = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };

        // The first load must follow the loader's creation, because getActivityName calls
        // loader.showLoading.
        getActivityName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_goods_allot);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge each time the screen comes back to the front, so messages
        // read elsewhere show up.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01, R.id.select_layout, R.id.but})
    public void onViewClicked(View view) {
        // One debounce check guards all four clickable views.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.select_layout:
                // The stage dialog opens only when page info holds a non-empty stage list.
                if (!CollectionUtils.isEmpty(allotData.getStageList())) {
                    showStageDialog(allotData.getStageList());
                }
                break;
            case R.id.but:
                // TextUtils.isEmpty treats null and "" alike, so both unpicked states stop here.
                if (TextUtils.isEmpty(stageId)) {
                    ToastUtil.show(activity, "请选择分配阶段");
                    return;
                }
                new TwoButtonDialog(activity)
                        .setTitle("当前商品已分配到" + stageName + "阶段，是否确认提交？")
                        .setConfirmText(getString(R.string.confirm01))
                        .setConfirmListener(view1 -> {
                            // Submission runs only after the user confirms in the dialog.
                            submitAllot();
                        }).show();
                break;
        }
    }

    private void submitAllot() {
        // The loading dialog stays up until the callback hides it on either path.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // The order id falls back to "" when page info has not loaded.
        HouseStageApi.allotBuyGoods(goodsIds, allotData == null ? "" : allotData.getOrderId(), stageId, new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // RESULT_OK tells the caller that launched through start, with request code 30583,
                // that the allotment went through.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getActivityName() {
        // Shows the loading pane on every load, retries included.
        loader.showLoading();
        HouseStageApi.getBuyGoodsPageInfo(requestParams, new ResponseCallback<AllotBuyGoodsBean>() {

            @Override
            public void onSuccess(ResultBean<AllotBuyGoodsBean> data) {
                // This local shadows the field; the field is updated only at the end, after the
                // views are set.
                AllotBuyGoodsBean allotData = data.getData();
                // A successful response without data goes to the error path with codeNoData, so
                // the failure pane shows instead of an empty content pane.
                if (allotData == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loader.showContent();
                // An isHandle of 1 hides the bottom button layout; any other value shows it.
                if (allotData.getIsHandle() == 1) {
                    mButtonLayout.setVisibility(View.GONE);
                } else {
                    mButtonLayout.setVisibility(View.VISIBLE);
                }

                if (!CollectionUtils.isEmpty(allotData.getGoodsList())) {
                    showGoodsList(allotData.getGoodsList());
                    // A new list on each load, so a retry does not append the same ids again.
                    goodsIds = new ArrayList<>();
                    for (GoodsBean bean : allotData.getGoodsList()) {
                        goodsIds.add(bean.getGoodsId());
                    }
                }

                // Stored last so the stage picker and submit see the newest response.
                PurchasedGoodsAllotActivity.this.allotData = allotData;

            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // The failure pane shows the server code and message; its retry calls
                // getActivityName again.
                loader.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * Opens the screen for a result with the fixed request code 30583; data should be the JSON
     * object string that the page-info request expects as parameters.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, PurchasedGoodsAllotActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 30583);
    }

    /**
     * 已购商品列表
     */
    private void showGoodsList(List<GoodsBean> data) {
        mRecyclerView.setAdapter(new CommonRecyclerAdapter<GoodsBean>(data, mRecyclerView, mRecyclerView, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_pruchased_goods_allot;
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindItem(CommonViewHolder viewHolder, GoodsBean item, int position) {
                RKAnimationImageView itemImage = (RKAnimationImageView) viewHolder.findView(R.id.item_image);
                TextView itemName = (TextView) viewHolder.findView(R.id.item_name);
                TextView itemPrice = (TextView) viewHolder.findView(R.id.item_price);
                TextView itemSpec = (TextView) viewHolder.findView(R.id.item_spec);
                LinearLayout buttonLayout = (AutoLinearLayout) viewHolder.findView(R.id.button_layout);
                TextView itemNum = (TextView) viewHolder.findView(R.id.item_num);

                ImageLoadUtils.loadImage(itemImage, item.getImageUrl(), R.mipmap.default_image);
                // The name line shows specsValName.
                itemName.setText(item.getSpecsValName());
                itemPrice.setText(PriceSpans.formatPlainPrice(item.getPrice(), item.getUnitName()));
                // The spec label appears only when the spec value is non-empty.
                itemSpec.setText(TextUtils.isEmpty(item.getSpecsVal()) ? "" : "规格：" + item.getSpecsVal());
                // The quantity row shows only for a positive shopCount; zero or less hides it.
                if (item.getShopCount() > 0) {
                    itemNum.setVisibility(View.VISIBLE);
                    itemNum.setText("x" + NumberUtils.formatDecimal(item.getShopCount()));
                } else {
                    itemNum.setVisibility(View.GONE);
                }

                // Rows are recycled, so the previous item's buttons are removed before this item's
                // buttons are added.
                buttonLayout.removeAllViews();

                if (!CollectionUtils.isEmpty(item.getButtonList())) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    for (ButtonBean buttonBean : item.getButtonList()) {
                        RKAnimationButton button = buttonBean.createButton(activity);
                        // Width grows with the label: 48 plus 22 per character, so a 4-character
                        // label gives 48 + 88 = 136 units, scaled by AutoUtils; the height is 50
                        // units.
                        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(AutoUtils.getPercentHeightSize(48 + 22 * buttonBean.getButtonName().length()), AutoUtils.getPercentHeightSize(50));
                        // Leaves a 24-unit gap to the left of each button.
                        layoutParams.leftMargin = AutoUtils.getPercentWidthSize(24);
                        button.setLayoutParams(layoutParams);
                        button.setTextColor(0xff656566);
                        button.getRKViewAnimationBase().setStrokeColor(0xffd8d9da);
                        button.getRKViewAnimationBase().setStrokeWidth(1);
                        button.setOnClickListener(view -> {
                            if (!ClickUtil.isClickAllowed()) {
                                return;
                            }
                            // Codes not listed here do nothing; 1010 and 1013 open the same screen
                            // for the goods id with mode 1 or 2, while 1003 and 1001 pass the
                            // order item id.
                            switch (buttonBean.getButtonCode()) {
                                case "1010":
                                    StageLookEventAndAcceptActivity.start(activity, item.getGoodsId(), 1);
                                    break;
                                case "1013":
                                    StageLookEventAndAcceptActivity.start(activity, item.getGoodsId(), 2);
                                    break;
                                case "1003":
                                    SubmitAcceptanceActivity.startWithType((Activity) context, "", item.getOrderItemId(), "", "", 2);
                                    break;
                                case "1001":
                                    ArtisanWorkEventActivity.start((Activity) context, 1, "", item.getOrderItemId(), "", 2);
                                    break;
                            }
                        });
                        buttonLayout.addView(button);
                    }
                } else {
                    buttonLayout.setVisibility(View.GONE);
                }
            }

            // Both overrides are empty: no extra list setup, and row taps are ignored, so actions
            // come only from the per-item buttons.
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup adapterView) {
            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * 选择阶段
     */
    private void showStageDialog(List<StageBean> data) {
        // The wheel shows each stage by its name.
        new SingleWheelDialog<StageBean>(activity, "请选择阶段", data) {
            @Override
            protected String getItemText(StageBean item) {
                return item.getName();
            }

            @Override
            protected void onConfirm(StageBean item) {
                stageId = item.getStageId();
                mStageName.setText(item.getName());
                stageName = item.getName();
            }
        }.show();
    }
}
