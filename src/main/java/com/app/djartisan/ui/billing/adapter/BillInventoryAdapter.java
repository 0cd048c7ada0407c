/*
 * Lists goods in a RecyclerView with one extra footer row after them, and keeps each row's
 * quantity in step with a cart held in BillingGoodsCache under cacheKey. On every bind the row's
 * quantity is reloaded from the cache, so the cache, not the bean, decides what is shown. A
 * quantity change is checked first for login and, for goods of type 1, for authentication state 3
 * and skill state 2. It is then written to the cache, copied by syncAmount to other rows with the
 * same vgoodsId through editTextMap, and reported through the abstract onCartChanged.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.ui.goods.activity.VirtualGoodsActivity;
import com.app.djartisan.ui.skill.activity.SkillActivity;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.soltatro.library.widget.view.AmountCart2View;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.dialog.TwoButtonDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply onCartChanged, which runs after each cart change made from a row's amount
 * control.
 */
public abstract class BillInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Holds the caller's own list once setGoodsList runs, and that list is sorted in place.
     */
    private List<BillGoodsBean> goodsList;

    /**
     * Selects which cart in BillingGoodsCache this adapter reads and writes.
     */
    private final String cacheKey;

    /**
     * Maps an adapter position to the amount field of the holder last bound there; entries are put
     * on each bind and are not removed here.
     */
    private final Map<Integer, EditText> editTextMap;

    public BillInventoryAdapter(@NonNull Context context, String cacheKey) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.goodsList = new ArrayList<>();
        editTextMap = new HashMap<>();
    }

    /**
     * Sorts by isEnable descending, so rows with isEnable 1 come before rows with 0;
     * Collections.sort is stable, so rows with equal isEnable keep their order.
     */
    public void setGoodsList(@NonNull List<BillGoodsBean> goodsList) {
        this.goodsList = goodsList;
        Collections.sort(goodsList, (o1, o2) -> Integer.compare(o2.getIsEnable(), o1.getIsEnable()));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the goods count for the footer row, so an empty list still yields 1 item.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == goodsList.size()) {
            // The position just past the last goods is the footer, marked with view type -2; every
            // other position uses the default type.
            return -2;
        }
        return super.getItemViewType(position);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale", "HandlerLeak"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no data to bind.
        if (position == goodsList.size()) {
            return;
        }
        BillingRightViewHolder billingRightHolder = (BillingRightViewHolder) holder;

        BillGoodsBean bean = goodsList.get(position);
        ImageLoadUtils.loadImage(billingRightHolder.mItemImage, bean.getImage());
        billingRightHolder.mGoodsName.setText(bean.getGoodsName());

        if (!TextUtils.isEmpty(bean.getSpecsStr())) {
            billingRightHolder.mIntroduce.setVisibility(View.VISIBLE);
            billingRightHolder.mIntroduce.setText(bean.getSpecsStr());
        } else {
            billingRightHolder.mIntroduce.setVisibility(View.GONE);
        }
        // An empty pack quantity clears the text rather than leaving a recycled holder's old
        // value.
        if (TextUtils.isEmpty(bean.getPackQuantity())) {
            billingRightHolder.mGoodsUnit.setText("");
        } else {
            billingRightHolder.mGoodsUnit.setText("包装规格:" + bean.getPackQuantity());
        }

        // Detaches any listener from an earlier bind of this recycled holder before its amount is
        // set below.
        billingRightHolder.mItemAmount.setOnAmountChangeListener(null);
        // Quantity comes from the cart cache: a cached entry gives its count, and no entry resets
        // the bean to 0.
        BillGoodsBean g = BillingGoodsCache.getInstance().findGoods(this.cacheKey, bean);
        if (g != null) {
            bean.setGoodsNum(g.getGoodsNum());
        } else {
            bean.setGoodsNum(0);
        }
        // Recorded so syncAmount can reach this row's field by position.
        editTextMap.put(position, billingRightHolder.mItemAmount.getEtAmount());
        billingRightHolder.mItemAmount.setText(bean.getGoodsNum());
        billingRightHolder.mItemAmount.setOnAmountChangeListener((view, amount) -> {
            UserBean userInfo = UserCache.getInstance().getUserInfo();
            // With no logged-in user the change is not stored; login is opened instead.
            if (userInfo == null) {
                LoginActivity.startLogin((Activity) context);
                return;
            }
            // Goods of type 1 need authentication state 3 and skill certification state 2; when
            // both fail, only the authentication dialog is shown.
            if (bean.getGoodsType() == 1 &&
                    (userInfo.getAuthenticationState() != 3 || userInfo.getSkillCertificationState() != 2)) {
                if (userInfo.getAuthenticationState() != 3) {
                    new TwoButtonDialog(context).setTitle("当前还未通过实名认证").setMessage((CharSequence) "请通过实名认证后再添加人工商品").setConfirmText((CharSequence) "去实名认证").setConfirmListener(v -> {
                        BaseApplication.getInstance().showFeatureUnavailable((Activity) context);
                    }).show();
                } else if (userInfo.getSkillCertificationState() != 2) {
                    new TwoButtonDialog(context).setTitle("当前还未通过技能认证").setMessage((CharSequence) "请通过技能认证后再添加人工商品").setConfirmText((CharSequence) "去技能认证").setConfirmListener(v -> {
                        SkillActivity.start((Activity) context);
                    }).show();
                }
                // Undoes the edit: the count goes to 0, the entry leaves the cache, and the full
                // refresh rebinds the row, which reads 0 back from the cache.
                bean.setGoodsNum(0);
                BillingGoodsCache.getInstance().removeGoods(this.cacheKey, bean);
                onCartChanged();
                notifyDataSetChanged();
                return;
            }
            // Zero removes the goods from the cart; any other amount adds it or updates its count.
            if (amount == 0) {
                bean.setGoodsNum(0);
                BillingGoodsCache.getInstance().removeGoods(this.cacheKey, bean);
            } else {
                bean.setGoodsNum(amount);
                BillingGoodsCache.getInstance().addOrUpdateGoods(this.cacheKey, bean);
            }
            // Other rows are synced before onCartChanged, so the subclass sees rows that already
            // agree.
            syncAmount(bean, position, billingRightHolder.mItemAmount.getEtAmount());
            onCartChanged();
        });

        billingRightHolder.mLayout.setOnClickListener(view -> {
            // The click proceeds only when ClickUtil.isFastClick() returns true.
            if (!ClickUtil.isFastClick()) {
                return;
            }
            // vgoodsId is a string and is turned into a long with AmountParser before it is passed
            // on.
            VirtualGoodsActivity.start((Activity) context, AmountParser.parseLong(bean.getVgoodsId()));
        });

        // The price explanation block is hidden on every row.
        billingRightHolder.mPriceExplainLayout.setVisibility(View.GONE);

        // isEnable 1 shows the normal content; any other value shows the invalid layout and its
        // background.
        if (bean.getIsEnable() == 1) {
            billingRightHolder.mValidDataLayout.setVisibility(View.VISIBLE);
            billingRightHolder.mInvalidDataLayout.setVisibility(View.GONE);
            billingRightHolder.mInvalidBg.setVisibility(View.GONE);
        } else {
            billingRightHolder.mValidDataLayout.setVisibility(View.GONE);
            billingRightHolder.mInvalidDataLayout.setVisibility(View.VISIBLE);
            billingRightHolder.mInvalidBg.setVisibility(View.VISIBLE);
        }

        // Deletes the goods from the cart cache under cacheKey; the row stays in goodsList.
        View.OnClickListener delVirtualCart = view -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }
            BillingGoodsCache.getInstance().removeGoods(cacheKey, bean);
        };
        billingRightHolder.mDeleteGood.setOnClickListener(delVirtualCart);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // View type -2 comes only from the footer position in getItemViewType.
        if (viewType == -2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bill_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
        return new BillingRightViewHolder(view);
    }

    /**
     * Appends without sorting; the inserted range starts at the old size, e.g. 5 goods plus 3 new
     * notifies positions 5 to 7, and the footer moves down behind them.
     */
    public void addGoods(@NonNull List<BillGoodsBean> list) {
        goodsList.addAll(list);
        notifyItemRangeInserted(goodsList.size() - list.size(), list.size());
    }

    public List<BillGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Holder for the footer row; it binds nothing.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder whose fields are filled by the generated binding when ButterKnife.bind runs in
     * the constructor.
     */
    @SuppressLint("NonConstantResourceId")
    public static class BillingRightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        RKAnimationImageView mItemImage;
        @BindView(R.id.goodsName)
        JustifyTextView mGoodsName;
        // 规格介绍
        @BindView(R.id.introduce)
        TextView mIntroduce;
        @BindView(R.id.goods_unit)
        TextView mGoodsUnit;
        @BindView(R.id.item_amount)
        AmountCart2View mItemAmount;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;
        @BindView(R.id.price_explain_layout)
        AutoLinearLayout mPriceExplainLayout;
        @BindView(R.id.invalid_bg)
        ImageView mInvalidBg;
        @BindView(R.id.invalid_data_layout)
        AutoLinearLayout mInvalidDataLayout;
        @BindView(R.id.valid_data_layout)
        AutoLinearLayout mValidDataLayout;
        @BindView(R.id.delete_good)
        RKAnimationButton mDeleteGood;

        @SuppressLint("CutPasteId")
        BillingRightViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Copies the new amount to other rows of the same goods, then moves the cursor to the end of the edited field
    @SuppressLint("HandlerLeak")
    private void syncAmount(BillGoodsBean bean, int currentPosition, EditText editText) {
        // Every other position is checked, bound or not; the edited row is skipped because its
        // field already shows the new amount.
        for (int i = 0; i < goodsList.size(); i++) {
            if (i == currentPosition) {
                continue;
            }
            BillGoodsBean target = goodsList.get(i);
            if (bean.getVgoodsId().equals(target.getVgoodsId())) {
                // Null for positions that have never been bound, which are then skipped.
                EditText etAmount = editTextMap.get(i);
                if (etAmount != null) {
                    etAmount.setText(String.valueOf(bean.getGoodsNum()));
                }
            }
        }
        // The no-argument Handler uses the current thread's looper, here the UI thread running the
        // listener; after 10 ms the cursor moves to the end of the edited field.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                editText.setSelection(editText.length());
            }
        }.sendEmptyMessageDelayed(1, 10L);
        // Rebinds every row, which reloads each quantity from the cache just written.
        notifyDataSetChanged();
    }

    /**
     * Called after each cart change made through a row's amount control, including the reset when
     * certification is missing.
     */
    public abstract void onCartChanged();

}
