/*
 * RecyclerView adapter that draws one row per order goods item and turns each item's
 * server-supplied buttons into actions. The host calls setOrderBean with the enclosing order, then
 * setGoodsList with the items and a shared click listener. onBindViewHolder reads both, so the
 * order must be set before the first bind. A tapped row button sends its code through
 * handleButtonCode, which shows a toast, opens a screen, or reaches the server through
 * submitItemById or, via showStandardImages and submitArrivalLocation, through a request that
 * carries the device location. The context is cast to Activity for popups and screen starts, so it
 * must be an Activity.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceActivity;
import com.app.djartisan.ui.grabSheet.activity.ArtisanWorkEventActivity;
import com.app.djartisan.ui.grabSheet.widget.WorkStandardDialog;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.OrderGoodsBean;
import com.soltatro.framework.network.bean.house.HouseOrderListBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.dialog3.PageRouter;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.ui.button.ButtonFactory;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.location.manager.LocationHelper;
import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.PriceSpans;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品详情适配器
 * 展示订单中每个商品的详细信息和操作按钮
 */
public class HouseOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to SubmitAcceptanceActivity for codes 1003 and 1016.
     */
    private final String sourceTag;
    /**
     * Used for inflation, toasts and dialogs, and cast to Activity to start screens and show
     * popups.
     */
    private final Context context;
    /**
     * Never null: it starts empty and setGoodsList swaps a null argument for a new empty list, so
     * getItemCount can call size() directly.
     */
    private List<OrderGoodsBean> goodsList;
    /**
     * Shared by every row's root layout and time button; it stays null until setGoodsList runs.
     */
    private View.OnClickListener clickListener;
    /**
     * Order-level data dereferenced during every bind and every button action, so setOrderBean
     * must run before the first bind.
     */
    private HouseOrderListBean orderBean;

    protected HouseOrderGoodsAdapter(@NonNull Context context, String sourceTag) {
        this.context = context;
        this.sourceTag = sourceTag;
        this.goodsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderGoodsViewHolder.
        OrderGoodsViewHolder viewHolder = (OrderGoodsViewHolder) holder;
        final OrderGoodsBean goodsBean = goodsList.get(position);
        viewHolder.rootLayout.setOnClickListener(clickListener);//总布局点击
        viewHolder.selectTimeButton.setOnClickListener(clickListener);//点击选择时间

        // 加载商品图片
        ImageLoadUtils.loadImage(viewHolder.imageView, goodsBean.getGoodsImage(), R.mipmap.default_image);
        viewHolder.nameText.setText(goodsBean.getGoodsName());
        // 上门验房时间
        if (orderBean.getSkillPackageType() == 11) {
            viewHolder.appointmentLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orderBean.getAppointmentActualTimeRemark())) {
                viewHolder.remarkText.setVisibility(View.GONE);
            } else {
                viewHolder.remarkText.setText(orderBean.getAppointmentActualTimeRemark());
            }
            // Both the start and end times must be non-empty to show the range; if either is
            // missing, the whole section is hidden again, even for type 11.
            if (!TextUtils.isEmpty(orderBean.getAppointmentStartTime())&&!TextUtils.isEmpty(orderBean.getAppointmentEndTime())) {
                viewHolder.appointmentTimeText.setText("业主预约时间:\t"+ DateFormatter.timeRange(orderBean.getAppointmentStartTime(),orderBean.getAppointmentEndTime()));
            } else {
                viewHolder.appointmentLayout.setVisibility(View.GONE);
            }
            viewHolder.toTimeText.setText("上门验房时间:\t");
            // The appointment state picks the button: 1 prompts the user to choose a time, 2
            // offers to change it, and any other state hides both the button and its arrow.
            if (orderBean.getAppointmentActualTimeState() == 1) {
                viewHolder.selectTimeButton.setText("请选择时间");
            } else if (orderBean.getAppointmentActualTimeState() == 2) {
                viewHolder.selectTimeButton.setText("修改");
                viewHolder.actualTimeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectTimeButton.setVisibility(View.GONE);//隐藏按钮
                viewHolder.toIcon.setVisibility(View.GONE);//隐藏箭头
            }
            // Runs after the state check, so it decides the final visibility of the actual time.
            // An empty value leaves the slot INVISIBLE, keeping its space; otherwise the time is
            // shown formatted as month, day, hour and minute.
            if (TextUtils.isEmpty(orderBean.getAppointmentActualTime())) {
                viewHolder.actualTimeText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.actualTimeText.setVisibility(View.VISIBLE);
                viewHolder.actualTimeText.setText(DateFormatter.toMonthDayHourMinuteSpaced(orderBean.getAppointmentActualTime()));
            }
        } else {
            viewHolder.appointmentLayout.setVisibility(View.GONE);
        }
        // The unit is appended only when specs exist. For example, specs "红色" with unit "个" give
        // "规格:红色; 单位:个", while a unit with no specs leaves the line empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(goodsBean.getSpecsVal())) {
            stringBuilder.append("规格:").append(goodsBean.getSpecsVal());
            if (!TextUtils.isEmpty(goodsBean.getUnitName())) {
                stringBuilder.append("; ").append("单位:").append(goodsBean.getUnitName());
            }
        }
        viewHolder.specsText.setText(stringBuilder.toString());
        // The price string is parsed to an amount before it is formatted for display.
        viewHolder.priceText.setText(PriceSpans.formatPrice(AmountParser.parseAmount(goodsBean.getPrice())));
        viewHolder.returnCountText.setText("x" + DecimalUtil.format(goodsBean.getShowCount()));
        // Opens an OrderButtonPopup anchored to the more button and listing this item's extra
        // buttons; when CollectionUtils reports that list empty, the tap does nothing.
        viewHolder.moreButton.setOnClickListener(view -> {
            if (CollectionUtils.isEmpty(goodsBean.getMoreButtonList())) return;
            new OrderButtonPopup(this, (Activity) context, goodsBean.getMoreButtonList(),
                    viewHolder.moreButton, AutoUtils.getPercentWidthSize(300), WindowManager.LayoutParams.WRAP_CONTENT,
                    0, goodsBean
            );
        });
        // Cleared first because holders are recycled; without this, the previous item's buttons
        // would remain and new ones would pile up.
        viewHolder.addLayout.removeAllViews();
        List<ButtonBean> buttonBeans = goodsBean.getButtonList();
        if (buttonBeans != null && buttonBeans.size() > 0) {
            // Each ButtonBean becomes a rounded button outlined and labelled in #E96944. Its tap
            // forwards the button code to handleButtonCode unless ClickUtil.isClickAllowed returns
            // false.
            for (ButtonBean buttonBean : buttonBeans) {
                RKAnimationButton button = ButtonFactory.createRoundedButton(context, buttonBean.getButtonName(),16*2);
                RKViewAnimationBase base = button.getRKViewAnimationBase();
                button.setTextColor(Color.parseColor("#E96944"));
                base.setStrokeWidth(1);
                base.setStrokeColor(Color.parseColor("#E96944"));
                viewHolder.addLayout.addView(button);
                button.setOnClickListener(view -> {
                    if (!ClickUtil.isClickAllowed()) return;
                    handleButtonCode(buttonBean.getButtonCode(),goodsBean);
                });
            }
        }
        // The state detail line appears only when the item has a non-empty number description.
        if (!TextUtils.isEmpty(goodsBean.getNumberDesc())) {
            viewHolder.stateDetailText.setText(goodsBean.getNumberDesc());
            viewHolder.stateDetailText.setVisibility(View.VISIBLE);
        } else viewHolder.stateDetailText.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself while the parent still
        // supplies layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_house_order02, parent, false);
        return new OrderGoodsViewHolder(itemView);
    }

    /**
     * 设置订单数据
     * @param orderBean 订单信息
     */
    public void setOrderBean(HouseOrderListBean orderBean) {
        this.orderBean = orderBean;
    }

    /**
     * 设置商品列表数据
     * @param goodsList 商品列表
     * @param clickListener 点击事件监听器
     */
    public void setGoodsList(List<OrderGoodsBean> goodsList, View.OnClickListener clickListener) {
        // Replaces the whole list and redraws every row.
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    /**
     * 处理按钮点击事件
     * @param buttonCode 按钮编码
     * @param goodsBean 商品信息
     */
    void handleButtonCode(String buttonCode, OrderGoodsBean goodsBean) {
        // Codes 1000, 1006 and 1008 only explain in a toast why the action is blocked, and return
        // before the switch.
        if ("1000".equals(buttonCode)) {
            ToastUtil.show(context, "请等待业主审核");
            return;
        } else if ("1006".equals(buttonCode)) {
            ToastUtil.show(context, "业主已提出换人，无法继续工作");
            return;
        } else if ("1008".equals(buttonCode)) {
            ToastUtil.show(context, "需购买保险");
            return;
        }
        // A code that matches no case does nothing.
        switch (buttonCode) {
            case "1001":
                // For type 11 orders, codes 1001, 1005 and 1014 share this gate. State 1 asks the
                // user to pick the visit time first, state 4 says to wait for the owner's
                // appointment, and any other state continues.
                if (orderBean.getSkillPackageType() == 11) {
                    if (orderBean.getAppointmentActualTimeState() == 1) {
                        ToastUtil.show(context, "请选择上门验房时间");
                        return;
                    } else if (orderBean.getAppointmentActualTimeState() == 4) {
                        ToastUtil.show(context, "请等待业主预约时间");
                        return;
                    }
                }
                // Opens the work event screen with mode 1 for this order, item and house.
                ArtisanWorkEventActivity.start((Activity) context, 1, orderBean.getOrderId(), goodsBean.getOrderItemId(), orderBean.getHouseId());
                break;
            case "1007":
                // Type 2 only shows the standard images; 1015 below uses type 1, which goes on to
                // a start-work confirmation.
                showStandardImages(goodsBean,2);
                break;
            case "1003":
                SubmitAcceptanceActivity.start((Activity) context, orderBean.getOrderId(), goodsBean.getOrderItemId(), sourceTag, orderBean.getHouseId());
                // Besides opening the acceptance screen, this plays through PageRouter the raw
                // resource URI stored under key V011.
                PageRouter.getInstance().play(context, Uri.parse(RawResourceUris.rawUris.get("V011")));
                break;
            case "1015":
                showStandardImages(goodsBean,1);
                break;
            case "1005":
                if (orderBean.getSkillPackageType() == 11) {
                    if (orderBean.getAppointmentActualTimeState() == 1) {
                        ToastUtil.show(context, "请选择上门验房时间");
                        return;
                    } else if (orderBean.getAppointmentActualTimeState() == 4) {
                        ToastUtil.show(context, "请等待业主预约时间");
                        return;
                    }
                }
                // Starts work for this item directly on the server, without opening a screen.
                submitItemById(goodsBean.getOrderItemId());
                break;
            case "1014":
                if (orderBean.getSkillPackageType() == 11) {
                    if (orderBean.getAppointmentActualTimeState() == 1) {
                        ToastUtil.show(context, "请选择上门验房时间");
                        return;
                    } else if (orderBean.getAppointmentActualTimeState() == 4) {
                        ToastUtil.show(context, "请等待业主预约时间");
                        return;
                    }
                }
                // Opens the same screen as 1001, with an extra trailing argument of 2.
                ArtisanWorkEventActivity.start((Activity) context, 1, orderBean.getOrderId(), goodsBean.getOrderItemId(), orderBean.getHouseId(),2);
                break;
             case "1016":
                 // Starts the acceptance screen through startWithType with type 2, without the
                 // PageRouter playback that 1003 adds.
                 SubmitAcceptanceActivity.startWithType((Activity) context, orderBean.getOrderId(), goodsBean.getOrderItemId(), sourceTag, orderBean.getHouseId(),2);
                 break;
        }
    }

    /**
     * Shows the item's standard images. Confirming closes the dialog; for type 2 nothing more
     * happens, while type 1 opens a second dialog whose confirm button calls
     * submitArrivalLocation.
     */
    private void showStandardImages(OrderGoodsBean goodsBean, int type){
        WorkStandardDialog.show((Activity) context, goodsBean.getStandardImageList(), view1 -> {
             // A tap rejected by ClickUtil leaves the image dialog open.
             if(!ClickUtil.isClickAllowed()){
                 return;
             }
            WorkStandardDialog.dismiss();
            if(type==2){
                return;
            }
            new TwoButtonDialog(context)
                    .setTitle("开始工作后，需按照悦居施工规范尽快施工并及时提交交付验收项。")
                    .setConfirmText((CharSequence) "确认开始").setConfirmListener(v -> {
                        submitArrivalLocation(goodsBean);
                    }).show();
        },type);
    }

    /**
     * Shows a loading dialog, then the LocationHelper subclass receives a position and sends its
     * latitude and longitude with the order item id to CraftsmanApi.viewSpecifications. The
     * loading dialog is hidden on both success and failure.
     */
    private void submitArrivalLocation(OrderGoodsBean orderGoods) {
        LoadingDialog.showLoadingById(context, R.string.submit);
        new LocationHelper(context) {
            @Override
            public void onLocationReceived(@NonNull MapLocationBean bean) {
                CraftsmanApi.viewSpecifications(orderGoods.getOrderItemId(), bean.getLatitude(), bean.getLongitude(), new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> result) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(HouseOrderGoodsAdapter.this.context, "操作成功");
                        // Success posts an EventBus message created from 17476; the adapter itself
                        // does not reload its rows.
                        EventBus.getDefault().post(MessageFactory.create(17476));
                    }

                    @Override
                    public void onFailure(String code, String msg, Object businessData) {
                        LoadingDialog.hideLoading();
                        // Failure shows the message returned by the server.
                        ToastUtil.show(HouseOrderGoodsAdapter.this.context, msg);
                    }
                });
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.hideLoading();
                ToastUtil.show(HouseOrderGoodsAdapter.this.context, "获取定位失败");
            }
        };
    }

    /**
     * 提交项ID
     */
    public void submitItemById(String orderItemId) {
        // Public entry that starts work for one item. Both outcomes hide the loading dialog;
        // success toasts and posts the 17476 message, and failure toasts the server's message.
        LoadingDialog.showLoadingById(context, R.string.submit);
        CraftsmanApi.startWorker(orderItemId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(HouseOrderGoodsAdapter.this.context, "操作成功");
                EventBus.getDefault().post(MessageFactory.create(17476));
            }

            @Override
            public void onFailure(String code, String msg, Object businessData) {
                LoadingDialog.hideLoading();
                ToastUtil.show(HouseOrderGoodsAdapter.this.context, msg);
            }
        });
    }


    /**
     * 订单商品信息ViewHolder
     */
    static class OrderGoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row root; it receives the shared click listener on every bind.
         */
        private final AutoLinearLayout rootLayout;

        // 状态详情文本
        private final TextView stateDetailText;

        // 商品图片
        private final RKAnimationImageView imageView;

        // 商品名称
        private final TagTextView nameText;

        // 商品规格
        private final TextView specsText;

        // 商品价格
        private final TextView priceText;

        // 数量
        private final TextView returnCountText;

        // 更多按钮
        private final TextView moreButton;

        // 按钮流式布局
        private final RKFlowLayout addLayout;
        private final TextView remarkText;//验房备注
        private final TextView appointmentTimeText;//预约时间
        private final TextView toTimeText;//上门时间
        private final TextView selectTimeButton;//选择时间
        private final TextView actualTimeText;//上门验房时间
        private final ImageView toIcon;//箭头
        /**
         * Holds the whole appointment section, shown only for skill package type 11 with both
         * appointment times present.
         */
        private final AutoLinearLayout appointmentLayout;

        /**
         * All views are looked up once here, so each bind touches only cached references.
         */
        @SuppressLint("CutPasteId")
        OrderGoodsViewHolder(View itemView) {
            super(itemView);
            stateDetailText = itemView.findViewById(R.id.item_order_state_detail);
            imageView = itemView.findViewById(R.id.item_image);
            nameText = itemView.findViewById(R.id.item_name);
            specsText = itemView.findViewById(R.id.item_valueNameArr);
            priceText = itemView.findViewById(R.id.item_price);
            returnCountText = itemView.findViewById(R.id.item_returnCount);
            moreButton = itemView.findViewById(R.id.tv_item_more);
            addLayout = itemView.findViewById(R.id.item_addLayout);
            rootLayout = itemView.findViewById(R.id.layout);
            remarkText = itemView.findViewById(R.id.remark);
            appointmentTimeText = itemView.findViewById(R.id.appointment_time);//预约时间
            toTimeText = itemView.findViewById(R.id.to_time);//上门验房时间
            selectTimeButton = itemView.findViewById(R.id.select_time);//选择时间
            toIcon = itemView.findViewById(R.id.to_icon);//箭头
            actualTimeText = itemView.findViewById(R.id.actual_time);//上门验房时间
            appointmentLayout = itemView.findViewById(R.id.appointment_layout);
        }
    }
}
