/*
 * Shows a bill's goods in a RecyclerView, followed by one extra trailing row that uses its own
 * layout. Binding a goods row reads its quantity from one of two caches: billType 1 uses
 * BillingGoodsCache keyed by cartKey, and any other value uses BillGoodsCache keyed by billKey.
 * Quantity edits and deletions write back to that same cache. Edits also copy the new number into
 * other rows with the same vgoodsId through amountViews, and then call the subclass's
 * notifyBillChanged. setBillInfo should be called before rows bind; otherwise billType stays 0 and
 * the bill cache is used.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.app.djartisan.cache.billing.BillGoodsCache;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.ui.goods.activity.VirtualGoodsActivity;
import com.app.djartisan.ui.skill.activity.SkillActivity;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.soltatro.library.widget.view.AmountCart2View;
import com.soltatro.library.widget.view.JustifyTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.dialog.TwoButtonDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 清单商品列表
 *
 */
public abstract class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast to Activity for dialogs and navigation, so it must be an Activity and not another
     * Context.
     */
    private final Context context;


    private final String billKey;

    /**
     * Read only when billType is 1; stays null until setBillInfo is called.
     */
    private String cartKey;

    /**
     * 1 selects the billing cache and hides the delete button on disabled rows; every other value
     * selects the bill cache.
     */
    private int billType;

    /**
     * Maps an adapter position to the quantity field most recently bound there; entries are
     * overwritten on rebind and never removed.
     */
    private final  Map<Integer, EditText> amountViews;

    public BillAdapter(@NonNull Context context, String key) {
        this.context = context;
        this.billKey = key;
        this.goodsList = new ArrayList<>();
        this.amountViews = new HashMap<>();
    }

    private List<BillGoodsBean> goodsList;

    @Override
    public int getItemCount() {
        // The extra item is the trailing row, so 3 goods give 4 items and position 3 is the
        // trailing one.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == goodsList.size()) {
            // Marks the trailing row so onCreateViewHolder inflates item_bill_empty for it; goods
            // rows keep the default type.
            return -2;
        }
        return super.getItemViewType(position);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale", "HandlerLeak"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == goodsList.size()) {
            // The trailing row shows no goods data.
            return;
        }
        BillingRightViewHolder viewHolder = (BillingRightViewHolder) holder;
        final BillGoodsBean bean = goodsList.get(position);

        //图片
        ImageLoadUtils.loadImage(viewHolder.mItemImage, bean.getImage());
        //名称
        viewHolder.mGoodsName.setText(bean.getGoodsName());

        if (!TextUtils.isEmpty(bean.getSpecsStr())) {
            viewHolder.mIntroduce.setVisibility(View.VISIBLE);
            viewHolder.mIntroduce.setText(bean.getSpecsStr());
        } else {
            viewHolder.mIntroduce.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getPackQuantity())) {
            viewHolder.mGoodsUnit.setText("");
        } else {
            viewHolder.mGoodsUnit.setText("包装规格:" + bean.getPackQuantity());
        }

        // The old listener is detached before the quantity is set, because a recycled holder's
        // listener captured a different bean and position.
        viewHolder.mItemAmount.setOnAmountChangeListener(null);

        BillGoodsBean billGoodsBean;
        if(this.billType == 1){
            billGoodsBean = BillingGoodsCache.getInstance().findGoods(cartKey, bean);
        }else{
            billGoodsBean = BillGoodsCache.getInstance().findGoods(billKey, bean);
        }
        // The cache decides the shown quantity; goods not in the cache show 0 even if the bean
        // held another number.
        if (billGoodsBean != null) {
            bean.setGoodsNum(billGoodsBean.getGoodsNum());
        } else {
            bean.setGoodsNum(0);
        }
        amountViews.put(position, viewHolder.mItemAmount.getEtAmount());
        //数量
        viewHolder.mItemAmount.setText(bean.getGoodsNum());
        // bean and position are captured per binding, so this listener always acts on the row it
        // was bound with.
        viewHolder.mItemAmount.setOnAmountChangeListener((v, amount) -> {

            UserBean userInfo = UserCache.getInstance().getUserInfo();
            // Without a logged-in user the change is dropped and the login screen opens.
            if (userInfo == null) {
                LoginActivity.startLogin((Activity) context);
                return;
            }

            // Goods of type 1 need authenticationState 3 and skillCertificationState 2. When the
            // first check fails, only its dialog is shown.
            if (bean.getGoodsType() == 1) {
                if (userInfo.getAuthenticationState() != 3 || userInfo.getSkillCertificationState() != 2) {
                    if (userInfo.getAuthenticationState() != 3) {
                        new TwoButtonDialog(context)
                                .setTitle("当前还未通过实名认证")
                                .setMessage("请通过实名认证后再添加人工商品")
                                .setConfirmText("去实名认证")
                                .setConfirmListener(dialog -> {
                                    BaseApplication.getInstance().showFeatureUnavailable((Activity) context);
                                }).show();
                    } else if (userInfo.getSkillCertificationState() != 2) {
                        new TwoButtonDialog(context)
                                .setTitle("当前还未通过技能认证")
                                .setMessage("请通过技能认证后再添加人工商品")
                                .setConfirmText("去技能认证")
                                .setConfirmListener(dialog -> {
                                    SkillActivity.start((Activity) context);
                                }).show();
                    }
                    // A refused change is rolled back to 0 and removed from the cache, so the item
                    // is not kept at any quantity.
                    bean.setGoodsNum(0);

                    if(this.billType == 1){
                        BillingGoodsCache.getInstance().removeGoods(cartKey, bean);
                    }else{
                        BillGoodsCache.getInstance().removeGoods(billKey, bean);
                    }
                    notifyBillChanged();
                    // Rebinds every row, so the field shows the cached value, now 0, instead of
                    // what was typed.
                    notifyDataSetChanged();
                    return;
                }
            }

            // A quantity of 0 removes the goods from the cache instead of storing a zero entry.
            if (amount == 0) {
                bean.setGoodsNum(0);

                if(this.billType == 1){
                    BillingGoodsCache.getInstance().removeGoods(cartKey, bean);
                }else{
                    BillGoodsCache.getInstance().removeGoods(billKey, bean);
                }
            } else {
                bean.setGoodsNum(amount);

                if(this.billType == 1){
                    BillingGoodsCache.getInstance().addOrUpdateGoods(cartKey, bean);
                }else{
                    BillGoodsCache.getInstance().addOrUpdateGoods(billKey, bean);
                }
            }

            // Other rows for the same vgoodsId get this number before the owner is told the bill
            // changed.
            refreshSameGoodsAmounts(bean, position, viewHolder.mItemAmount.getEtAmount());
            notifyBillChanged();
        });


        //虚拟商品详情
        viewHolder.mLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // Opens details for the vgoodsId after it is parsed into a long.
            VirtualGoodsActivity.start((Activity) context, AmountParser.parseLong(bean.getVgoodsId()));

        });

        // Only enabled goods show the normal layout and the pricing note; the note appears only
        // when valuationMode is not empty.
        if (bean.getIsEnable()==1) {
            viewHolder.mValidDataLayout.setVisibility(View.VISIBLE);
            viewHolder.mInvalidDataLayout.setVisibility(View.GONE);
            viewHolder.mInvalidBg.setVisibility(View.GONE);
            if(TextUtils.isEmpty(bean.getValuationMode())){
                viewHolder.mPriceExplainLayout.setVisibility(View.GONE);
            }else {
                viewHolder.mPriceExplainLayout.setVisibility(View.VISIBLE);
                viewHolder.mExplainTv.setText("计价说明："+bean.getValuationMode());
            }
        } else {
            viewHolder.mValidDataLayout.setVisibility(View.GONE);
            viewHolder.mPriceExplainLayout.setVisibility(View.GONE);
            viewHolder.mInvalidDataLayout.setVisibility(View.VISIBLE);
            viewHolder.mInvalidBg.setVisibility(View.VISIBLE);
            // On a billing-cart bill (type 1), disabled goods get no separate delete button.
            if(this.billType==1){
                viewHolder.mDeleteGood.setVisibility(View.GONE);
            }else {
                viewHolder.mDeleteGood.setVisibility(View.VISIBLE);
            }
        }

        //删除
        View.OnClickListener listener = v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            showDeleteDialog(bean);
        };
        // Both delete buttons confirm through the same dialog for this row's bean.
        viewHolder.mDelete.setOnClickListener(listener);
        viewHolder.mDeleteGood.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bill_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
        return new BillingRightViewHolder(view);
    }

    /**
     * Nothing is refreshed here; the new keys apply from the next binding on.
     */
    public void setBillInfo(String cartKey, int billType){
        this.cartKey = cartKey;
        this.billType = billType;
    }

    public void setGoodsList(@NonNull List<BillGoodsBean> list) {
        // The caller's list is kept, not copied, so later appends and deletions change it too.
        this.goodsList = list;
        notifyDataSetChanged();
    }

    /**
     * For example, 3 goods plus 2 appended gives a range start of 5 - 2 = 3 and a count of 2.
     */
    public void appendGoods(@NonNull List<BillGoodsBean> list) {
        goodsList.addAll(list);
        // The trailing row stays after the inserted range because the range starts at the old
        // size.
        notifyItemRangeInserted(goodsList.size() - list.size(), list.size());
    }

    public List<BillGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Called after each quantity change, refused change and deletion, once the cache already holds
     * the new state.
     */
    public abstract void notifyBillChanged();




    /**
     * Offers one option; choosing it deletes the goods, while cancelling leaves everything
     * unchanged.
     */
    private void showDeleteDialog(BillGoodsBean bean) {
        List<Message> itemDates = new ArrayList<>();
        itemDates.add(MessageFactory.createMessage(1, "确认删除"));
        new SelectButtonDialog<Message>((Activity) context, "", itemDates, Color.parseColor("#f53b3b"), Color.parseColor("#007aff"), "取消") {
            @Override
            protected String getItemText(Message itemDate) {
                return (String) itemDate.obj;
            }

            @Override
            protected void onItemSelected(Message dialogItem, int position) {
                bean.setGoodsNum(0);
                if (billType==1){
                    BillingGoodsCache.getInstance().removeGoods(cartKey, bean);
                }else {
                    BillGoodsCache.getInstance().removeGoods(billKey, bean);
                }
                // Removes the first element equal to bean, which shifts the positions of all later
                // rows.
                goodsList.remove(bean);
                // A full refresh is used because positions shift, which also rebinds amountViews
                // to the new positions.
                notifyDataSetChanged();
                notifyBillChanged();
            }
        }.show();
    }

    @SuppressLint("HandlerLeak")
    private void refreshSameGoodsAmounts(BillGoodsBean current, int position, EditText et) {
        if (CollectionUtils.isEmpty(goodsList)) {
            return;
        }
        // Rows other than the edited one that share its vgoodsId get the same number; e.g. if
        // positions 1 and 4 hold the same goods and position 1 changes to 5, position 4 is set to
        // 5. Rows with no bound field are skipped.
        for (int i = 0; i < goodsList.size(); i++) {
            if (i != position) {
                BillGoodsBean billGoodsBean = goodsList.get(i);
                if (current.getVgoodsId().equals(billGoodsBean.getVgoodsId())) {
                    EditText editText = amountViews.get(i);
                    if (editText != null) {
                        editText.setText(String.valueOf(current.getGoodsNum()));
                    }
                }
            }
        }
        // After a 10 ms delay, the cursor of the edited field moves to the end of its text, once
        // the text updates above have been applied.
        new Handler() {
            @Override
            public void handleMessage(Message paramMessage) {
                et.setSelection(et.length());
            }
        }.sendEmptyMessageDelayed(1, 10);
    }

    /**
     * Holder for the trailing row; it holds no views, since that row is never bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {


        EmptyViewHolder(View itemView) {
            super(itemView);


        }
    }

    /**
     * Holder for one goods row; its fields are filled by ButterKnife.bind and can be cleared
     * through the binding's unbind.
     */
    @SuppressLint({"NonConstantResourceId"})
    public static class BillingRightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        RKAnimationImageView mItemImage;
        @BindView(R.id.goodsName)
        JustifyTextView mGoodsName;
        @BindView(R.id.introduce)
        TextView mIntroduce;
        @BindView(R.id.goods_unit)
        TextView mGoodsUnit;
        @BindView(R.id.item_amount)
        AmountCart2View mItemAmount;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;
        @BindView(R.id.delete)
        RKAnimationButton mDelete;

        @BindView(R.id.invalid_data_layout)
        AutoLinearLayout mInvalidDataLayout;
        @BindView(R.id.valid_data_layout)
        AutoLinearLayout mValidDataLayout;
        @BindView(R.id.price_explain_layout)
        AutoLinearLayout mPriceExplainLayout;
        @BindView(R.id.explain_tv)
        TextView mExplainTv;
        @BindView(R.id.delete_good)
        RKAnimationButton mDeleteGood;

        @BindView(R.id.invalid_bg)
        ImageView mInvalidBg;

        @SuppressLint("CutPasteId")
        BillingRightViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, and fails if one of the ids is missing.
            ButterKnife.bind(this, itemView);

        }
    }


}
