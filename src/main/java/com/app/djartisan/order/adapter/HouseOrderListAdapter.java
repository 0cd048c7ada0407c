/*
 * Shows a house's orders in a RecyclerView, with one extra footer row after the last order.
 * Callers pass the house id, tab type and source tag through setHouseParams and load data with
 * setOrders or addOrders. onBindViewHolder fills each order row with its number, status, price
 * lines, delivery progress and a nested goods list whose click callback is handled here. A goods
 * click may show a toast, open a picker dialog or launch the order details screen.
 * confirmVisitTime asks the user to confirm a date and submits it, and SubmitTimeCallback handles
 * the reply.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.goods.activity.SendGoodsActivity;
import com.app.djartisan.ui.grabSheet.activity.HouseOrderDetailsActivity;
import com.app.djartisan.ui.grabSheet.widget.OptionPopup;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;
import com.soltatro.library.dialog3.screen.util.DensityUtil;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.network.craftsman.CraftsmanApi;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HouseOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so SubmitTimeCallback can show toasts with it; it is cast to Activity for
     * popups, dialogs and screen launches, so it must be an Activity.
     */
    final Context context;
    /**
     * Never null: the constructor and setOrders both fall back to an empty list.
     */
    private List<HouseOrderListBean> orders;
    /**
     * Fallback house id for rows whose bean has none; a row click on the layout also writes the
     * chosen id back here.
     */
    private String houseId;
    private int tabType;
    private String sourceTag;

    public HouseOrderListAdapter(@NonNull Context context) {
        this.context = context;
        orders = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // One more than the order count for the trailing footer row; with no orders the count is 1
        // and position 0 is the footer.
        return orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == orders.size()) {
            // Marks the footer; every order row keeps the default type from super, so
            // onCreateViewHolder can tell the two apart by -1.
            return -1;
        }
        return super.getItemViewType(position);
    }

    @SuppressLint({"", "NonConstantResourceId", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no bean behind it, so binding stops before orders.get would go out of
        // range.
        if (position == orders.size()) {
            return;
        }
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        HouseOrderListBean bean = orders.get(position);
        // Billing orders draw their number with a tag through setStringTags; other orders show the
        // plain number.
        if (1 == bean.getIsBillingOrder()) {

            List<String> list = new ArrayList<>();
            list.add("");

            viewHolder.orderNumberText.setStringTags("" + bean.getOrderNumber(), list
                    , Color.parseColor("")
                    , Color.parseColor("")
                    , 4);
        } else {
            viewHolder.orderNumberText.setText("" + bean.getOrderNumber());
        }
        viewHolder.stateNameText.setText(bean.getOrderStatusName());
        // Both price views are cleared first because priceGetText is built with append, and a
        // recycled holder would otherwise keep text from the row it showed before.
        viewHolder.priceDetailText.setText("");
        viewHolder.priceGetText.setText("");
        // Collects the price detail line: the total price, plus the paid money when a valid amount
        // exists; it is applied after the delivery block.
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("");
        stringBuffer.append(MoneyUtil.format(AmountParser.parseAmount(bean.getTotalPrice())));
        // With a valid paid amount, the detail line is shown and the second line shows the
        // surplus; otherwise the detail line is hidden and the second line shows the highlighted
        // total pay price.
        if (AmountParser.isValidAmount(bean.getHaveMoney())) {
            stringBuffer.append("");
            stringBuffer.append(MoneyUtil.format(bean.getHaveMoney()));
            stringBuffer.append("");
            viewHolder.priceDetailText.setVisibility(View.VISIBLE);
            viewHolder.priceGetText.append("");
            viewHolder.priceGetText.append(PriceSpans.formatPrice(AmountParser.parseAmount(bean.getSurplusMoney()), true));
        } else {
            viewHolder.priceGetText.append("");
            viewHolder.priceGetText.append(highlightText(PriceSpans.formatPrice(AmountParser.parseAmount(bean.getTotalPayPrice()), true)));
            viewHolder.priceDetailText.setVisibility(View.GONE);
        }
        // Only orders flagged for delivery show the schedule block; the bottom row is then laid
        // out without right gravity.
        if (bean.getHasShowDeliver() == 1) {
            viewHolder.bottomOperationLayout.setGravity(Gravity.NO_GRAVITY);
            viewHolder.deliverScheduleLayout.setVisibility(View.VISIBLE);
            String schedule = String.format("", bean.getCurrentSchedule());
            viewHolder.scheduleText.setText(schedule + "/100%");
            // The schedule text and the help icon open the same tips popup, and neither does
            // anything when the bean has no tips.
            viewHolder.scheduleText.setOnClickListener(view -> {
                //未交付提醒
                if (!CollectionUtils.isEmpty(bean.getNotDeliverTips())) {
                    showUndeliveredTips(viewHolder, bean.getNotDeliverTips());
                }
            });
            viewHolder.scheduleHelpIcon.setOnClickListener(view -> {
                //未交付提醒
                if (!CollectionUtils.isEmpty(bean.getNotDeliverTips())) {
                    showUndeliveredTips(viewHolder, bean.getNotDeliverTips());
                }
            });
            // A deliverable order gets the gradient background and opens SendGoodsActivity with
            // the bean's house id, this adapter's sourceTag and the order id.
            if (bean.getHasDeliver() == 1) {
                viewHolder.deliverButton.setBackgroundResource(R.drawable.bg_deliver_linear_lr_gradient);
                viewHolder.deliverButton.setOnClickListener(view -> SendGoodsActivity.start((Activity) context, bean.getHouseId(), sourceTag, bean.getOrderId()));
            } else {
                viewHolder.deliverButton.setBackgroundColor(Color.parseColor(""));
                viewHolder.deliverButton.setClickable(false);
            }
        } else {
            viewHolder.bottomOperationLayout.setGravity(Gravity.RIGHT);
            viewHolder.deliverScheduleLayout.setVisibility(View.GONE);
        }
        viewHolder.priceDetailText.setText(stringBuffer.toString());
        viewHolder.priceGetText.append("");
        // The goods adapter belongs to the holder and is reused across rows, so it is given the
        // current bean on every bind.
        viewHolder.goodsAdapter.setOrderBean(bean);
        if (!CollectionUtils.isEmpty(bean.getOrderDetailList())) {
            viewHolder.goodsRecycler.setVisibility(View.VISIBLE);
            viewHolder.goodsAdapter.setGoodsList(bean.getOrderDetailList(), view -> {
                // Clicks that ClickUtil.isAllowed rejects are dropped before any other check.
                if (!ClickUtil.isAllowed()) {
                    return;
                }
                // Button types 2, 3 and 4 block every goods click with a toast before the view id
                // is looked at; any other value falls through to the id switch.
                switch (bean.getButtonType()) {
                    case 2:
                        ToastUtil.show(context, "请等待业主审核");
                        return;
                    case 3:
                        ToastUtil.show(context, "业主已提出换人，无法继续工作");
                        return;
                    case 4:
                        ToastUtil.show(context, "");
                        return;
                }
                switch (view.getId()) {
                    case R.id.select_time:
                        // Picking a time needs a nonzero owner-audit flag; at 0 only the wait
                        // toast is shown.
                        if (bean.getIsOwnerAudit() == 0) {
                            ToastUtil.show(context, "请等待业主审核");
                            return;
                        }
                        new OrderPickerDialog(HouseOrderListAdapter.this, (Activity) context, "", 0, 2, 1, bean).show();
                        break;
                    case R.id.layout:
                        // Uses the bean's house id, or the stored one when the bean's is empty,
                        // and keeps the result in the field before opening the details screen.
                        houseId = TextUtils.isEmpty(bean.getHouseId()) ? HouseOrderListAdapter.this.houseId : bean.getHouseId();
                        HouseOrderDetailsActivity.launchWithHouseName((Activity) context, bean.getOrderId(), houseId, sourceTag, tabType);
                        break;
                }
            });
        } else {
            viewHolder.goodsRecycler.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // -1 comes only from getItemViewType for the footer position.
        if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_layout, viewGroup, false);
            viewHolder = new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_house_order_list, viewGroup, false);
            viewHolder = new OrderViewHolder(view);
        }
        return viewHolder;
    }

    public void setHouseParams(String houseId, int tabType, String sourceTag) {
        this.houseId = houseId;
        this.tabType = tabType;
        this.sourceTag = sourceTag;
    }

    public void setOrders(List<HouseOrderListBean> orders) {
        // Null becomes a new empty list; a non-null list is stored as given, so later addOrders
        // calls append into the caller's own list.
        this.orders = (orders == null) ? new ArrayList<>() : orders;
        notifyDataSetChanged();
    }

    public void addOrders(List<HouseOrderListBean> orders) {
        // Appends to the current list, and a null argument adds nothing; the whole list is still
        // redrawn through notifyDataSetChanged.
        this.orders.addAll((orders == null) ? new ArrayList<>() : orders);
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class so its constructor can read the adapter's sourceTag.
     */
    private class OrderViewHolder extends RecyclerView.ViewHolder {

        private final TagCenterTextView orderNumberText;
        private final TextView stateNameText;
        private final TextView priceDetailText;
        private final TextView priceGetText;
        private final AutoRelativeLayout bottomOperationLayout;
        private final AutoLinearLayout deliverScheduleLayout;
        private final RKAnimationButton deliverButton;
        private final TextView scheduleText;
        private final ImageView scheduleHelpIcon;
        private final AutoRecyclerView goodsRecycler;
        private final HouseOrderGoodsAdapter goodsAdapter;

        @SuppressLint("CutPasteId")
        OrderViewHolder(View view) {
            super(view);
            orderNumberText = view.findViewById(R.id.orderNum);
            stateNameText = view.findViewById(R.id.stateName);
            priceDetailText = view.findViewById(R.id.price_detail);
            priceGetText = view.findViewById(R.id.price_get);
            bottomOperationLayout = view.findViewById(R.id.root_bottom_operation);
            deliverScheduleLayout = view.findViewById(R.id.root_deliver_schedule);
            deliverButton = view.findViewById(R.id.but_deliver);
            scheduleText = view.findViewById(R.id.tv_schedule);
            scheduleHelpIcon = view.findViewById(R.id.img_schedule_help);
            goodsRecycler = view.findViewById(R.id.autoRecyclerView);
            // sourceTag is read once, when the holder is created, so setHouseParams has to run
            // before the first rows are laid out for goods rows to see it.
            goodsAdapter = new HouseOrderGoodsAdapter(view.getContext(), sourceTag);
            // Nested scrolling is off so the inner goods list does not scroll separately inside
            // the outer list.
            goodsRecycler.setNestedScrollingEnabled(false);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // A zero change duration makes goods updates redraw at once without the change
            // cross-fade; requireNonNull throws if the item animator has been removed.
            Objects.requireNonNull(goodsRecycler.getItemAnimator()).setChangeDuration(0L);
            goodsRecycler.setAdapter(goodsAdapter);
        }
    }

    /**
     * Holds the footer view, which is never bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Numbers each tip from 1 and puts a header first, so tips ["a", "b"] give the header, "1.a"
     * and "2.b", and builds the popup anchored to the holder's help icon.
     */
    private void showUndeliveredTips(OrderViewHolder viewHolder, List<String> tips) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tips.size(); i++) {
            String t = tips.get(i);
            texts.add((i + 1) + "." + t);
        }
        texts.add(0, "目前不可交付,原因如下");
        // Half the screen width plus 40 units scaled by AutoUtils; on a 1080-pixel screen that is
        // 540 plus the scaled 40.
        int popupWidth = (DensityUtil.getScreenWidth(context) / 2) + AutoUtils.getPercentWidthSize(40);
        if (!CollectionUtils.isEmpty(tips)) {
            new OptionPopup<String>((Activity) context, texts, viewHolder.scheduleHelpIcon, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1) {
                @Override
                protected void bindItem(String data, ImageView iconView, TextView nameView, int index) {
                    // Index 0 is the header added above, so only it is bold.
                    if (index == 0) {
                        nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    int marginOffset = AutoUtils.getPercentHeightSize(18);
                    nameView.setText(data);
                    // Bottom padding spaces out the lines; text is white and the icon view is
                    // hidden because tips have no icons.
                    nameView.setPadding(0, 0, 0, marginOffset);
                    nameView.setTextColor(Color.WHITE);
                    iconView.setVisibility(View.GONE);
                }

                // Tips are read-only, so choosing one does nothing.
                @Override
                protected void onItemSelected(String data, int position) {

                }
            };
        }
    }

    /**
     * Colours the whole string and returns the same instance it was given.
     */
    private SpannableString highlightText(SpannableString spannableString) {
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")),
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Shows a non-cancelable confirmation dialog with the chosen date; confirming shows a loading
     * dialog and sends the date and order id to CraftsmanApi.confirmAppointmentTime.
     */
    protected void confirmVisitTime(String date, String orderId) {
        new TwoButtonDialog(context)
                .setTitle("是否确认时间？")
                .setMessage("你与业主沟通的实际开始验房时间为：" + date + "，点击确认后会短信告知业主")
                .setConfirmTextColor("")
                .setCancelable(false)
                .setConfirmListener(v -> {
                    // SubmitTimeCallback hides this loading dialog on both success and failure.
                    LoadingDialog.showLoadingById(context, R.string.submit);
                    CraftsmanApi.confirmAppointmentTime(date + "", orderId,
                            new SubmitTimeCallback(HouseOrderListAdapter.this));
                }).show();

    }

}
