/*
 * Lets a worker pick deliverable items from a house's orders and submit them as a delivery.
 * `loadGoods` fetches the orders, presets each item's selected count to its surplus, and hands
 * them to `SendGoodsAdapter`; the adapter reports selection changes back to update the price, the
 * count and the select-all icon. On submit, `fillSubmitOrder` builds `submitOrder` from the
 * selected sendable items, and after a confirmation `getActivityName` asks the server whether a
 * water circuit diagram is needed first. If none is needed, `submitShipment` sends the delivery,
 * forwards any returned IM tasks, closes this screen and the house order detail screen, and posts
 * an EventBus message.
 */
package com.app.djartisan.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.ui.acceptance.activity.WaterCircuitDiagramActivity;
import com.app.djartisan.ui.goods.adapter.SendGoodsAdapter;
import com.app.djartisan.ui.grabSheet.activity.HouseOrderDetailsActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnBool;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.order.DeliverableBean;
import com.soltatro.framework.network.bean.order.SendGoodsBean;
import com.soltatro.framework.network.bean.order.po.SendOrderBean;
import com.soltatro.framework.network.bean.order.po.SendOrderItemBean;
import com.soltatro.framework.network.bean.order.po.SubmitSendOrderBean;
import com.soltatro.library.dialog3.PageRouter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.base.core.im.chat.helper.BuddyMessageSender;
import app.api.order.OrderApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class SendGoodsActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.dataList)
    AutoRecyclerView mDataList;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.allSelected)
    ImageView mSelectIcon;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.select_num)
    TextView mSelectNum;
    /**
     * An anonymous subclass whose `onSelectionChanged` keeps the bottom bar and the select-all
     * state in step with the list.
     */
    private SendGoodsAdapter adapter;
    private EmptyStateLayout loadingManager;
    /**
     * `orderId`, `houseName` and `houseId` come from the extras written by `start()`; `houseId`
     * also goes into every order sent.
     */
    private String orderId;
    private String houseName;
    private String houseId;

    /**
     * Created once in `initView`; each `fillSubmitOrder` call overwrites its house id and order
     * list, so the bean is reused across repeated submits.
     */
    private SubmitSendOrderBean submitOrder;
    /**
     * The last page that loaded with a non-empty list; the diagram dialog takes the skill package
     * id from its first order.
     */
    private PageResultBean<SendGoodsBean> goodsPage;

    /**
     * 是否全选
     */
    private boolean allSelected = false;

    private void initView() {
        submitOrder = new SubmitSendOrderBean();
        orderId = getIntent().getStringExtra("orderId");
        houseName = getIntent().getStringExtra("houseName");
        houseId = getIntent().getStringExtra("houseId");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("交付");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        mDataList.setNestedScrollingEnabled(false);
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0);
        (adapter = new SendGoodsAdapter(activity) {
            @Override
            public void onSelectionChanged(long totalPrice, int totalSelectNum) {
                // True only when the adapter reports no sendable item left unselected, so
                // unticking one item also clears select-all.
                allSelected = !adapter.hasUnselectedSendable();
                updateSelectIcon();
                mTotalPrice.setText(PriceSpans.formatPrice(totalPrice));
                mSelectNum.setText(String.valueOf(totalSelectNum));
            }
        }).setContextInfo(houseId, houseName);
        mDataList.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isPullDown) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Type 2 reloads without switching to the loading layout, so the list stays
                // visible under the refresh header.
                loadGoods(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        loadingManager = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                // Type 1 shows the full loading layout while the retry runs.
                loadGoods(1);
            }
        };
        // Runs after `loadingManager` exists, because type 1 calls `showLoading` on it.
        loadGoods(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads silently whenever the screen returns after being stopped, for example after the
        // diagram upload screen closes.
        loadGoods(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateRedDot();
    }

    @OnClick({R.id.back, R.id.menu01, R.id.but, R.id.allSelectedLayout})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.allSelectedLayout:
                // The flag is flipped first, and `updateSelectIcon` may then force it back to
                // false. With no sendable items the icon shows as unselectable and `selectAll` is
                // skipped.
                allSelected = !allSelected;
                updateSelectIcon();
                if (adapter != null && !adapter.isNoneSendable()) {
                    adapter.selectAll(allSelected);
                }
                break;
            case R.id.but:
                submit();
                break;

        }
    }

    /**
     * Builds the request from the selected items, keeping only orders that have something to send.
     * For example, order A has item X (sendable, selected, count 3) and item Y (`isSendOrder` 0),
     * and order B has nothing selected. The result is one order, A, holding only X with a send
     * count of 3.
     */
    private void fillSubmitOrder(List<SendGoodsBean> orders) {
        // 设置提交的单据包含订单数据
        submitOrder.setHouseId(houseId);
        List<SendOrderBean> orderList = new ArrayList<>();
        for (SendGoodsBean order : orders) {
            SendOrderBean sendOrder = new SendOrderBean();
            sendOrder.setHouseId(houseId);
            sendOrder.setOrderId(order.getOrderId());
            // 遍历订单商品
            List<SendOrderItemBean> items = new ArrayList<>();
            // Orders without a deliverable list are skipped before any item list is attached.
            if (CollectionUtils.isEmpty(order.getDeliverableList())) {
                continue;
            }
            for (com.soltatro.framework.network.bean.order.DeliverableBean p : order.getDeliverableList()) {
                //非免发单可发货 并且是选中状态的商品单据才能发货
                if (p.getIsSendOrder() != 0 && p.isSelect()) {
                    SendOrderItemBean sendOrderItemBean = new SendOrderItemBean();
                    sendOrderItemBean.setOrderItemId(p.getOrderItemId());
                    sendOrderItemBean.setSendCount(p.getSelectCount());
                    items.add(sendOrderItemBean);
                }
            }
            sendOrder.setOrderItemList(items);
            // Orders with no qualifying item are left out, so `orderList` can end up empty.
            if (!CollectionUtils.isEmpty(sendOrder.getOrderItemList())) {
                orderList.add(sendOrder);
            }
        }
        submitOrder.setOrderList(orderList);
    }

    /**
     * 提交发货单 提交前先更新发货产品购物单的单品的发货数量
     */
    private void submit() {
        if (adapter == null) return;
        fillSubmitOrder(adapter.getSendGoods());
        // Nothing selected, or only non-sendable items selected, ends with a toast and no request.
        if (submitOrder == null || CollectionUtils.isEmpty(submitOrder.getOrderList()) || !hasOrderItems(submitOrder.getOrderList())) {
            ToastUtil.show(activity, "暂无可交付商品");
            return;
        }
        // The loading dialog opened on confirm stays up through the diagram check and the
        // shipment; each end of that chain hides it.
        new TwoButtonDialog(activity)
                .setMessage("确定已完成现场所有施工项目及数量，若发现交付数量与实际施工数量不符，平台将给予停单处罚！")
                .setConfirmTextColor("#f57542")
                .setConfirmText("确定交付")
                .setConfirmListener(view -> {
                    LoadingDialog.showLoadingById(activity, R.string.submit);
                    getActivityName();
                }).show();
    }

    /**
     * 检查是否需要上传水电管路图，不需要时直接发货
     */
    private void getActivityName() {
        // The check uses the `submitOrder` just filled by `submit()`. When it returns false, the
        // loading dialog stays open and `submitShipment` continues with the same bean.
        OrderApi.checkWaterDiagram(submitOrder, new ResponseCallback<ReturnBool>() {
            @Override
            public void onSuccess(ResultBean<ReturnBool> bean) {
                //判断是否需要上传水电管路图
                if (bean.getData().isValue()) {
                    // 提示上传水电图
                    LoadingDialog.hideLoading();
                    new TwoButtonDialog(activity)
                            .setTitle("您所服务的商品需上传水电管路图")
                            .setMessage("请上传之后再发起发货")
                            .setConfirmText("去上传")
                            .setCancelable(false)
                            .setConfirmListener(view -> WaterCircuitDiagramActivity.start(activity, houseId, houseName, goodsPage.getList().get(0).getSkillPackageId()))
                            .show();
                } else {
                    //不用上传的，直接提交
                    submitShipment();
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Shows one of three icons: unselectable when the adapter has nothing sendable (which also
     * resets `allSelected`), selected, or unselected.
     */
    private void updateSelectIcon() {
        if (adapter != null && adapter.isNoneSendable()) {
            allSelected = false;
            mSelectIcon.setImageResource(R.mipmap.bukexuan);
            return;
        }
        if (allSelected) {
            mSelectIcon.setImageResource(R.mipmap.xuanzhong);
        } else {
            mSelectIcon.setImageResource(R.mipmap.icon_weixuan);
        }
    }

    /**
     * 更新信息红点提示
     */
    private void updateRedDot() {
        if (mMenu01.getVisibility() == View.GONE) {
            mRedImage.setVisibility(View.GONE);
        } else {
            //应用角标
            BadgeManager.updateBadge(mRedImage);
        }
    }

    private void submitShipment() {
        // On success, each returned task that has a non-empty accepting IM account is forwarded to
        // that account as a task message. Null or empty task lists skip forwarding.
        OrderApi.sendWorkerOrder(submitOrder, new ResponseCallback<ReturnList<IMTaskBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<IMTaskBean>> bean) {
                ReturnList<IMTaskBean> data = bean.getData();
                if (data != null && !CollectionUtils.isEmpty(data.getList())) {
                    for (IMTaskBean taskBean : data.getList()) {
                        if (taskBean != null && !TextUtils.isEmpty(taskBean.getAcceptImAccount())) {
                            BuddyMessageSender.sendTaskMessage(taskBean.getAcceptImAccount(), taskBean);
                        }
                    }
                }
                //更新 订单页面
                loadGoods(2);
                //隐藏加载弹窗
                LoadingDialog.hideLoading();
                finish();
                // Also closes `HouseOrderDetailsActivity` through the app's activity manager, then
                // posts a `MessageFactory` event on the default EventBus.
                RKAppManager.getAppManager().finishActivity(HouseOrderDetailsActivity.class);
                org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(17476));
                ToastUtil.show(activity, "发货成功");
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * The three extras are read by `initView`; `orderId` and `houseId` are the query keys used by
     * `loadGoods`.
     */
    public static void start(Activity activity, String houseId, String houseName, String orderId) {
        Intent intent = new Intent(activity, SendGoodsActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * `type` 1 shows the loading layout before the request; any other value, used for refreshes,
     * leaves the current view in place.
     */
    private void loadGoods(int type) {
        if (type == 1) {
            loadingManager.showLoading();
        }
        OrderApi.searchAccordOrders(orderId, houseId, new ResponseCallback<PageResultBean<SendGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SendGoodsBean>> bean) {
                PageResultBean<SendGoodsBean> page = bean.getData();
                // A null page or an empty list goes through the failure path, so the error layout
                // replaces any content already shown.
                if (page != null && !CollectionUtils.isEmpty(page.getList())) {
                    loadingManager.showContent();
                    mRefreshLayout.finishRefresh();
                    goodsPage = page;
                    // 按剩余可发货数量初始化选择数量
                    for (SendGoodsBean t : page.getList()) {
                        if (CollectionUtils.isEmpty(t.getDeliverableList())) {
                            continue;
                        }
                        for (DeliverableBean deliverableBean : t.getDeliverableList()) {
                            // Each item starts fully selected in quantity; for example, a surplus
                            // of 5 gives a select count of 5, which `fillSubmitOrder` later sends
                            // unless the adapter changes it.
                            deliverableBean.setSelectCount(deliverableBean.getSurplusCount());
                        }
                    }

                    adapter.setSendGoods(page.getList());
                    // Recomputes the totals for the new list, since the loop above changed every
                    // select count.
                    adapter.updateSelectedSummary();
                    // Plays the URI that `RawResourceUris` maps under "V005" after every
                    // successful non-empty load.
                    PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("V005")));
                } else {
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // Ends any pull-to-refresh and shows the server's code and message in the failed
                // layout.
                mRefreshLayout.finishRefresh();
                loadingManager.showErrorMessage(code, msg);
            }
        });
    }

    // 是否包含可提交的商品
    public boolean hasOrderItems(List<SendOrderBean> orderBeans) {
        if (CollectionUtils.isEmpty(orderBeans)) {
            return false;
        }
        for (SendOrderBean orderBean : orderBeans) {
            if (!CollectionUtils.isEmpty(orderBean.getOrderItemList())) {
                return true;
            }
        }
        return false;
    }
}
