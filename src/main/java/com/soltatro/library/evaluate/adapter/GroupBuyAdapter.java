/*
 * Lists the open group-buy teams of one product and lets the user join a team or invite others to
 * it. bindGoodsDetail takes the product's group activity and hands its user-group list to
 * setItems. bindItem then draws each team with its avatar, missing-member count, a countdown and
 * an action button. In mode 1 the constructor adds a header and a footer built from the same
 * layout, and onItemsReplaced fills them with the participant count and the rules text. The header
 * opens a popup of teams fetched from the server, and the footer opens the full group list screen.
 * Mode 3 changes the button style and the join flow.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.ActivityGroupBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.UserGroupBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.goods.details.dialog.GoodsActivityDialog;
import com.soltatro.library.goods.details.dialog.GoodsDetailsDialog;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.network.eshop.ShopRequests;
import app.billing.match.EshopApi;
import app.route.navigation.FreightNavigator;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import network.constants.ResultCodes;

/**
 * 拼团列表
 */
public class GroupBuyAdapter extends CommonRecyclerAdapter<UserGroupBean> {
    /**
     * Display variant chosen by the caller. The code checks 1 for the header and footer and 3 for
     * the join flow and button style; other values get neither.
     */
    private final int mode;
    private GoodsInfoBean goodsInfo;
    private ActivityGroupBean activityGroup;
    /**
     * Outside mode 3, joining a team passes the team id to this object and asks it to open the SKU
     * dialog. It is also handed to the popup dialog. If it is null, that join path does nothing.
     */
    private GoodArgumentAdapter listener;
    private AutoLinearLayout headView, footView;
    private GoodsActivityDialog groupPopup;

    public GroupBuyAdapter(CommonRecyclerView actualView, ViewGroup parent, int index, int span, int mode) {
        super(null, actualView, parent, index, span);
        // mode is assigned before setupRecyclerView is called here, because that method reads mode
        // to decide whether to add the header and footer.
        this.mode = mode;
        setupRecyclerView(actualView, parent);
    }

    /**
     * Shows a loading dialog, queries the teams for the current goods id and hides the dialog on
     * either outcome. A missing or empty list goes to onFailureCode with the no-data code.
     * Otherwise the popup is built only if the Activity behind context is still alive, since a
     * dialog cannot be shown on a finished Activity.
     */
    private void showGroupPopup() {
        LoadingDialog.showLoadingById(context, R.string.load);

        EshopApi.queryActivityUserGroup(goodsInfo.getGoodsId(), new ResponseCallback<ActivityGroupBean>() {
            @Override
            public void onSuccess(ResultBean<ActivityGroupBean> bean) {
                LoadingDialog.hideLoading();
                ActivityGroupBean data = bean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }
                groupPopup = new GoodsActivityDialog((Activity) GroupBuyAdapter.this.context, data.getList(), listener);
                groupPopup.show();
            }

            @Override
            public void onFailure(String code, String msg, Object object) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_group_layout;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onItemsReplaced() {
        if (mode == 1) {
            View bottomLine = footView.findViewById(R.id.bottom_line);
            View topLine = footView.findViewById(R.id.top_line);
            TextView groupHeadPing = headView.findViewById(R.id.group_head_ping);
            TextView groupHeadContent = headView.findViewById(R.id.group_head_content);
            TextView groupHeadPingFoot = footView.findViewById(R.id.group_head_ping);
            TextView groupHeadContentFoot = footView.findViewById(R.id.group_head_content);
            LinearLayout layout = headView.findViewById(R.id.layout);
            groupHeadPing.setText("拼团");
            groupHeadContent.setText(activityGroup.getNumber() + "人在拼团，可直接参与");
            groupHeadPingFoot.setText("拼团玩法");
            groupHeadContentFoot.setText(activityGroup.getDescribe());
            bottomLine.setVisibility(View.GONE);
            topLine.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            // 拼团数据
            GoodsInfoBean goodsDetail = goodsInfo;
            if (goodsDetail != null && goodsDetail.getActivityGroupDetails().getNumber() <= 0) {
                layout.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
            }
            // 跳去拼团列表
            footView.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                FreightNavigator.openSpellGroup((Activity) parent.getContext(), goodsInfo.getGoodsId());
            });
            // 显示拼团弹窗
            headView.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                showGroupPopup();
            });
        }
    }

    @Override
    protected void onItemClick(int index) {

    }

    public void setListener(GoodArgumentAdapter listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the product info or its group activity is missing, so the earlier
     * goodsInfo and items stay. Otherwise it stores both and replaces the list with the activity's
     * team list.
     */
    public void bindGoodsDetail(GoodDetailBean goodsDetail) {
        GoodsInfoBean goodsInfo = goodsDetail.getGoodsInfo();
        if (goodsInfo == null || goodsInfo.getActivityGroupDetails() == null) {
            return;
        }
        this.goodsInfo = goodsInfo;
        activityGroup = goodsInfo.getActivityGroupDetails();
        setItems(activityGroup.getUserGroupList());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(CommonViewHolder holder, UserGroupBean item, int position) {
        RKAnimationImageView headPortraitView = (RKAnimationImageView) holder.findView(R.id.group_head);
        ImageLoadUtils.loadImage(headPortraitView, item.getAvatarUrl());

        // 还差**人拼成
        TextView differencePersonsView = (TextView) holder.findView(R.id.group_person);
        // Missing members are computed as max minus min. Example: max 5 and min 3 give "2", the
        // text "还差2人拼成" and colour bounds 2 and 4; the end bound grows with the number of digits.
        String differencePersons = String.valueOf(item.getMaxNum() - item.getMinNum());
        differencePersonsView.setText(SpannableHelper.colorSpan("还差" + differencePersons + "人拼成",
                Color.parseColor("#F57341"), 2,
                (TextUtils.isEmpty(differencePersons) ? 0 : differencePersons.length()) + 3));

        Chronometer timer = (Chronometer) holder.findView(R.id.group_time);
        timer.setFormat("%s");
        // The base is set residueDate milliseconds in the future, so the Chronometer's elapsed
        // time is negative. Its text then carries a leading minus sign and counts down toward
        // zero.
        timer.setBase(SystemClock.elapsedRealtime() + item.getResidueDate()); //计时器基准
        timer.start();
        timer.setOnChronometerTickListener(ch -> {
            // Drops the minus sign and pads the text to hours, minutes and seconds. For example,
            // "-12:34" becomes "00:12:34" and a four-character "5:07" becomes "00:05:07"; text of
            // any other length is shown as it is.
            String text = timer.getText().toString().substring(1);
            if (!TextUtils.isEmpty(text)) {
                if (text.length() == 5) {
                    timer.setText("00:" + text);
                } else if (text.length() == 4) {
                    timer.setText("00:0" + text);
                } else {
                    timer.setText(text);
                }
            }
            // Stops the timer once the base time is reached, that is, when the remaining time has
            // run out.
            if (SystemClock.elapsedRealtime() - ch.getBase() >= 0) { //计时结束的判断方法
                ch.stop();
            }
        });
        RKAnimationButton button = (RKAnimationButton) holder.findView(R.id.group_invite);
        // Mode 3 uses the bg_y_o_o_o drawable and other modes a solid red background. State 0
        // shows the join label; any other state shows the invite label.
        if (mode == 3) {
            button.setBackgroundResource(R.drawable.bg_y_o_o_o);
        } else {
            button.setBackgroundColor(Color.parseColor("#FF1A1A"));
        }
        button.setText(item.getState() == 0 ? "立即参团" : "邀请好友");
        // Throttled, and ignored once endDate, parsed by DateFormatter, is now or in the past.
        // Joining outside mode 3 passes the team id to listener and asks for SKU dialog type 6; in
        // mode 3 it fetches the goods first. Any other state calls ShopRequests.requestOrderGoods
        // with the team's order id and the product name, or an empty name when goodsInfo is null.
        button.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // 拼团时间已结束
            long endTime = DateFormatter.parseToMillis(item.getEndDate()) - System.currentTimeMillis();
            if (endTime <= 0) {
                return;
            }
            if (item.getState() == 0) {
                if (mode != 3) {
                    if (listener != null) {
                        listener.setSelectedSpecText(item.getId());
                        listener.showSkuDialog(6);
                    }
                } else {
                    loadGroupDetail(item.getGoodsId(), item.getId());
                }
            } else {
                String goodsName = null != goodsInfo ? goodsInfo.getGoodsName() : "";
                ShopRequests.requestOrderGoods(item.getOrderId(), goodsName);
            }
        });
    }

    /**
     * Fetches common goods info and, if the Activity is still alive, opens a GoodsDetailsDialog of
     * type 5 tagged with the team id. Null data shows a toast, and a failure toasts the server's
     * message.
     */
    private void loadGroupDetail(String goodsId, String userGroupId) {
        EshopApi.getGoodsCommonInfo(goodsId, new ResponseCallback<GoodDetailBean>() {
            @Override
            public void onSuccess(ResultBean<GoodDetailBean> bean) {
                GoodDetailBean data = bean.getData();
                if (data == null) {
                    ToastUtil.show(context, "未获取到拼团信息");
                } else if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    GoodsDetailsDialog detailsDialog = new GoodsDetailsDialog(context, 5);
                    detailsDialog.setUserGroupId(userGroupId);
                    detailsDialog.showGoodsDialog(data.getGoodsInfo());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object object) {
                ToastUtil.show(context, msg);
            }
        });
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView actualView, ViewGroup parent) {
        // 拼团列表
        if (mode == 1) {
            headView = (AutoLinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_group_head_layout, parent, false);
            footView = (AutoLinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_group_head_layout, parent, false);
            actualView.addFooterView(footView);
            actualView.addHeaderView(headView);
        }
    }
}
