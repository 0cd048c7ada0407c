/*
 * Shows a bottom-sheet coupon picker whose behaviour is chosen by type. With type 2 it parses the
 * order JSON, queries coupons usable on that order and offers a recommended coupon the user can
 * toggle. With type 3 it sends the JSON to a goods query and splits the reply into claimable and
 * already-collected lists. Both queries answer into the shared requestCallback, which fills the
 * two CouponAdapters and reveals only the sections that have data. The confirm button hands the
 * current selectedCoupon to onCouponChosen.
 */
package com.soltatro.library.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.CouponBean;
import com.soltatro.framework.network.bean.eshop.GoodsCouponBean;
import com.soltatro.framework.network.bean.eshop.SubmitOrderListBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.CouponAdapter;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.coupon.CouponApi;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;

import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

/**
 * 优惠券弹框
 */
public class ExpiredCouponDialog {

    private final int type;
    private final String orderJson;
    private final TextView moneyText;
    private final ImageView checkIcon;
    private final AutoRecyclerView unclaimedList;
    private final AutoRecyclerView collectedList;
    private final RKDialog dialog;
    private final CouponAdapter unclaimedAdapter;
    private final CouponAdapter collectedAdapter;
    private final TextView canGetLabel;
    private final TextView doneGetLabel;
    private boolean isSelected;
    private CouponBean selectedCoupon;
    /**
     * These hold the code and used amount of the recommended coupon and are filled only by a type
     * 2 response. selectCoupon compares against the code and always displays the amount.
     */
    private String couponCode;
    private String useAmout;
    private CouponBean recommendCoupon;

    /**
     * Builds the views and dialog, wires the listeners and starts the first query, but does not
     * display anything; call show afterwards. Any type other than 2 or 3 gets the type 3 layout
     * but triggers no query.
     */
    @SuppressLint("HandlerLeak")
    public ExpiredCouponDialog(Activity context, int type, String orderJson) {
        this.type = type;
        this.orderJson = orderJson;
        View mView = android.view.LayoutInflater.from(context).inflate(R.layout.dialog_myexpirered, null);

        ImageView hint = mView.findViewById(R.id.hint);
        TextView title = mView.findViewById(R.id.title);
        AutoLinearLayout titleLayout = mView.findViewById(R.id.title_layout);
        moneyText = mView.findViewById(R.id.concessionMoney);
        checkIcon = mView.findViewById(R.id.selected);
        RKAnimationLinearLayout mRecommendCuponsPack = mView.findViewById(R.id.recommendCuponsPack);
        unclaimedList = mView.findViewById(R.id.data_list);
        collectedList = mView.findViewById(R.id.data_list01);
        canGetLabel = mView.findViewById(R.id.can_get);
        doneGetLabel = mView.findViewById(R.id.done_get);
        RKAnimationButton but = mView.findViewById(R.id.but);
        dialog = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setRroundCorner(0)
                        .setRoundCornerTopRight(20)
                        .setRoundCornerTopLeft(20))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(mView)
                .build();
        hint.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dialog.dismiss();
        });
        but.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The hook runs before dismissal and receives null when nothing is selected.
            onCouponChosen(selectedCoupon);
            dialog.dismiss();
        });
        checkIcon.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // A checked icon clears the selection, and an unchecked one selects the recommended
            // coupon. That coupon stays null until a type 2 response has flagged one.
            if (this.isSelected) {
                selectCoupon(null);
            } else {
                selectCoupon(this.recommendCoupon);
            }
        });
        unclaimedList.setLayoutManager(new LinearLayoutManager(context));
        unclaimedList.setNestedScrollingEnabled(false);
        // A zero change duration makes RecyclerView redraw changed items without its cross-fade,
        // so moving the selection updates rows instantly.
        Objects.requireNonNull(unclaimedList.getItemAnimator()).setChangeDuration(0);

        collectedList.setLayoutManager(new LinearLayoutManager(context));
        collectedList.setNestedScrollingEnabled(false);
        Objects.requireNonNull(collectedList.getItemAnimator()).setChangeDuration(0);

        // Type 2 shows the recommendation strip and the title layout. Every other type keeps the
        // plain title and relabels the button.
        if (type == 2) {
            collectedList.setVisibility(View.GONE);
            mRecommendCuponsPack.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            but.setText("完成");
            mRecommendCuponsPack.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
        }
        unclaimedAdapter = new CouponAdapter(context, type) {
            @Override
            public void onCouponSelected(CouponBean coupon) {
                selectCoupon(coupon);
            }

            @Override
            public void onCouponChanged() {
                loadCoupons();
            }
        };
        // The collected list always uses adapter mode 4 and does not override onCouponSelected. A
        // change reported by either adapter reloads both lists.
        collectedAdapter = new CouponAdapter(context, 4) {

            @Override
            public void onCouponChanged() {
                loadCoupons();
            }
        };
        unclaimedList.setAdapter(unclaimedAdapter);
        collectedList.setAdapter(collectedAdapter);
        // All four sections start hidden, and the response callback reveals only the ones that
        // receive data.
        doneGetLabel.setVisibility(View.GONE);
        collectedList.setVisibility(View.GONE);
        canGetLabel.setVisibility(View.GONE);
        unclaimedList.setVisibility(View.GONE);
        // requestCallback is set by a field initializer, and those run before this constructor
        // body, so the callback handed to the query is already non-null.
        loadCoupons();
    }


    @SuppressLint("SetTextI18n")
    public void selectCoupon(CouponBean coupon) {
        selectedCoupon = coupon;
        moneyText.setText(MoneyUtil.format(AmountParser.toLong(this.useAmout)));
        if (!(TextUtils.isEmpty(couponCode) || coupon == null) && couponCode.equals(coupon.getCouponCode())) {
            checkIcon.setImageResource(R.mipmap.icon_xuan);
            isSelected = true;
        } else {
            checkIcon.setImageResource(R.mipmap.icon_weixuan);
            isSelected = false;
        }
        unclaimedAdapter.setSelectedCoupon(coupon);
    }

    /**
     * This is an empty hook for subclasses, called with the current selection when the confirm
     * button is tapped.
     */
    protected void onCouponChosen(CouponBean coupon) {
    }


    public void loadCoupons() {
        // Type 2 reads orderJson as an order bean and queries by its prepare-order and order
        // numbers, skipping the call if parsing yields null. Type 3 passes the raw JSON to the
        // goods query, and other types send nothing.
        if (type == 2) {
            SubmitOrderListBean.OrderListBean bean = new Gson().fromJson(orderJson, SubmitOrderListBean.OrderListBean.class);
            if (null != bean)
                CouponApi.queryCouponAvailableUser(bean.getPrepareOrderNo(), bean.getOrderNo(), requestCallback);
        } else if (type == 3) {
            CouponApi.queryCouponBatchListByGoods(orderJson, requestCallback);
        }
    }

    private final ResponseCallback<GoodsCouponBean> requestCallback = new ResponseCallback<GoodsCouponBean>() {
        @Override
        public void onSuccess(ResultBean<GoodsCouponBean> result) {
            // The claimable section is hidden first, so each reload starts hidden before the lists
            // are refilled.
            canGetLabel.setVisibility(View.GONE);
            unclaimedList.setVisibility(View.GONE);
            GoodsCouponBean bean = result.getData();
            if (type == 3) {
                if (null == bean || (CollectionUtils.isEmpty(bean.getCollectedList()) && CollectionUtils.isEmpty(bean.getUnclaimedList())))
                    onFailure(ResultCodes.codeNoData);
                else {
                    if (!CollectionUtils.isEmpty(bean.getUnclaimedList())) {
                        canGetLabel.setVisibility(View.VISIBLE);
                        unclaimedList.setVisibility(View.VISIBLE);
                        unclaimedAdapter.setMode(1);
                        unclaimedAdapter.setCoupons(bean.getUnclaimedList());
                    } else
                        unclaimedAdapter.setCoupons((List<CouponBean>) null);
                    if (!CollectionUtils.isEmpty(bean.getCollectedList())) {
                        doneGetLabel.setVisibility(View.VISIBLE);
                        collectedList.setVisibility(View.VISIBLE);
                        collectedAdapter.setCoupons(bean.getCollectedList());
                    } else
                        collectedAdapter.setCoupons((List<CouponBean>) null);
                }
            } else {// 2
                if (null == bean || CollectionUtils.isEmpty(bean.getList()))
                    onFailure(ResultCodes.codeNoData);
                else {
                    unclaimedList.setVisibility(View.VISIBLE);
                    unclaimedAdapter.setCoupons(bean.getList());
                    // Each coupon with recommend == 1 overwrites the recommended coupon, code and
                    // amount, so when several are flagged the last one wins. Re-applying
                    // selectedCoupon then refreshes the amount text and check icon.
                    for (CouponBean couponBean : bean.getList()) {
                        if (couponBean.getRecommend() == 1) {
                            recommendCoupon = couponBean;
                            couponCode = couponBean.getCouponCode();
                            useAmout = couponBean.getUsedAmount() + "";
                            selectCoupon(selectedCoupon);
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(String code, String msg, Object id) {
            canGetLabel.setVisibility(View.GONE);
            unclaimedList.setVisibility(View.GONE);
            unclaimedAdapter.setCoupons((List<CouponBean>) null);
            collectedAdapter.setCoupons((List<CouponBean>) null);
        }
    };


    public void show() {
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.show();
    }
}
