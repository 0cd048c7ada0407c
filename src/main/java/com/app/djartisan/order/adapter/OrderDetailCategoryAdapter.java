/*
 * Builds the price summary rows of an order detail screen. Each row is a two-element String array:
 * a label from resources and an amount string, which bindItem parses and formats as money.
 * setOrderDetail adds rows in a fixed order (total, floating, freight, porterage, coupon), each
 * only when its value passes its check, then replaces all rows. It also stores the order, which
 * the notice icon's click reads later, so it must run before any bind.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.eshop.OrderDetailBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.goods.details.dialog.GoodsAttrsDialog;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情——分类
 */
public class OrderDetailCategoryAdapter extends CommonRecyclerAdapter<String[]> {
    /**
     * Kept so that the notice click can read the floating amount and its rule.
     */
    private OrderDetailBean orderDetail;

    public OrderDetailCategoryAdapter(CommonRecyclerView view, ViewGroup viewGroup, int type, int spanCount) {
        super(null, view, viewGroup, type, spanCount);
        setupRecyclerView(view, viewGroup);
    }

    @Override
    public void addItems(List<String[]> items) {
        super.addItems(items);
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
        List<String[]> list = new ArrayList<>();

        // The total row is added only when the amount is non-empty and DecimalUtil.compare against
        // the reference string returns exactly 1.
        if(!TextUtils.isEmpty(this.orderDetail.getTotalAmount())&& DecimalUtil.compare(this.orderDetail.getTotalAmount(),"") == 1){
        list.add(new String[]{context.getString(R.string.total_all_price),this.orderDetail.getTotalAmount()});
        }
        // The floating row needs a non-null value above zero; the value is turned into text with
        // String.valueOf.
        if(this.orderDetail.getFloatingMoney()!=null&&this.orderDetail.getFloatingMoney()>0){
              list.add(new String[]{context.getString(R.string.floating),String.valueOf(this.orderDetail.getFloatingMoney())});
        }
        // For category goods type 2 the freight row is added even without a value, with an empty
        // amount; other types get no freight row.
        if(this.orderDetail.getCategoryGoodsType()==2) {
            if (!TextUtils.isEmpty(this.orderDetail.getTotalFreightMoney())) {
                list.add(new String[]{context.getString(R.string.category), this.orderDetail.getTotalFreightMoney()});
            } else {
                list.add(new String[]{context.getString(R.string.category), ""});
            }
        }
        if(!TextUtils.isEmpty(this.orderDetail.getTotalPorterageMoney())&& DecimalUtil.compare(this.orderDetail.getTotalPorterageMoney(),"") == 1){
            list.add(new String[]{context.getString(R.string.carry_freight),this.orderDetail.getTotalPorterageMoney()});
        }
        if(!TextUtils.isEmpty(this.orderDetail.getCouponMoney())&& DecimalUtil.compare(this.orderDetail.getCouponMoney(),"") == 1){
            list.add(new String[]{context.getString(R.string.coupon),this.orderDetail.getCouponMoney()});
        }


        // Replaces the whole row list instead of appending.
        setItems(list);
    }

    @SuppressLint("")
    @Override
    protected void bindItem(CommonViewHolder holder, String[] bean, int position) {
        TextView category = (TextView) holder.findView(R.id.category);
        TextView cost = (TextView) holder.findView(R.id.cost);
        ImageView notice = (ImageView) holder.findView(R.id.notice);
        // Reset first because holders are reused; only the first matched label turns it back on.
        notice.setVisibility(View.GONE);

        String amount = "";

        category.setText(bean[0]);
        //按分类名称选择金额前缀，其中一类显示说明图标
        String key = bean[0];
        // Compares the hash first as a quick pre-test and confirms with equals. Every branch
        // formats bean[1] the same way; they differ only in the prefix and in whether the notice
        // icon shows.
        if (key.hashCode() == 27614743 && key.equals("")) {

            amount = "";
            notice.setVisibility(View.VISIBLE);
            cost.setText(amount + MoneyUtil.formatMoney(AmountParser.parse(bean[1])));

        } else if (key.hashCode() == 628237236 && key.equals("")) {

            amount = "";
            cost.setText(amount + MoneyUtil.formatMoney(AmountParser.parse(bean[1])));

        } else {

            cost.setText(amount + MoneyUtil.formatMoney(AmountParser.parse(bean[1])));
        }

        // Set on every row, including those whose icon is hidden. It shows a dialog with the
        // order's floating amount and floating rule, so orderDetail must already be set.
        notice.setOnClickListener(v -> {

            if(!ClickUtil.isFastClick()){
                return;
            }
            GoodsAttrsDialog.showGoodsAttrsDialog(context,"", PriceSpans.formatPrice("",orderDetail.getFloatingMoney()).toString(),5,orderDetail.getFloatingRule());

        });
    }

    @Override
    public void setItems(List<String[]> items) {
        super.setItems(items);
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup emptyView) { }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_order_detail_category_layout;
    }


    @Override
    protected void onItemClick(int position) { }



}
