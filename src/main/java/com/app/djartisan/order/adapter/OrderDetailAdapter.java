/*
 * Shows the goods lines of one house order in a RecyclerView and turns the server-sent button
 * codes on each line into toasts, screens, dialogs or API calls. Rows read the shared houseOrder
 * for the appointment section and for most button checks, so setHouseOrder must run before any row
 * binds. The start-work path runs from showStandardImages to a confirmation dialog, then to
 * startLocation, which hands the location fix to submitLocation; that call reports success with
 * two EventBus posts and the subclass's refresh(). MoreButtonPopup and OrderActionSelector receive
 * this adapter, so they can reach its package-private methods.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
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
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.dialog.TwoButtonDialog;
import app.location.manager.LocationHelper;
import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.ui.button.ButtonFactory;
import app.ui.dialog.LoadingDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情商品适配器
 * <p>
 * 职责：
 * 1. 展示订单中的商品列表
 * 2. 处理商品相关的操作（开始施工、提交验收、查看工艺等）
 * 3. 管理预约时间功能
 */
public abstract class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 上下文
     */
    final Context context;

    /**
     * 商品列表
     */
    private List<OrderGoodsBean> goodsList;

    /**
     * 订单信息
     */
    HouseOrderListBean houseOrder;

    /**
     * 订单地址
     */
    private String address;

    /**
     * 构造方法
     * @param context 上下文
     */
    protected OrderDetailAdapter(@NonNull Context context) {

        // Besides inflating and toasts, this context is cast to Activity in several click
        // handlers, so a non-Activity context throws ClassCastException on those taps.
        this.context = context;

        // Starts empty so getItemCount returns 0 until setGoodsList supplies data.
        this.goodsList = new ArrayList<>();
    }

    /**
     * 开始位置确认
     * @param orderItemId 订单项ID
     */
    private void startLocation(String orderItemId) {
        // The loading dialog opened here stays up until submitLocation's callback hides it on
        // success or failure; the same orderItemId is carried into that call.
        LoadingDialog.showLoadingById(context, R.string.submit);
        new LocationHelper(context) {
            @Override
            public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean location) {
                // Each received fix goes straight to the server for this order item, with no
                // filtering of the location.
                submitLocation(location,orderItemId);
            }

            @Override
            public void onStart() {
                super.onStart();
                LoadingDialog.hideLoading();
                ToastUtil.show(context,"");
            }
        };
    }

    @Override
    public int getItemCount() {
        // goodsList is never null here, because the constructor and setGoodsList both put an empty
        // list in place of null.
        return goodsList.size();
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates OrderDetailViewHolder.
        OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;
        // The item is final so the click lambdas below capture the goods of this bind; a recycled
        // holder gets new listeners on the next bind.
        final OrderGoodsBean item = goodsList.get(position);

        // 绑定预约日期
        bindAppointment(viewHolder);

        // 加载商品图片
        ImageLoadUtils.loadImage(viewHolder.image, item.getGoodsImage(), R.mipmap.default_image);

        // 设置商品名称
        viewHolder.nameView.setText(item.getGoodsName());

        // 设置商品规格
        viewHolder.specView.setText("" + item.getSpecsVal());

        // 设置商品数量
        viewHolder.countView.setText(
                "" + DecimalUtil.format(item.getShowCount()));

        // 设置商品价格
        viewHolder.priceView.setText(
                PriceSpans.formatPlainPrice(
                        AmountParser.parseAmount(item.getPrice()),
                        item.getUnitName()));

        // 清理之前的按钮
        viewHolder.buttonContainer.removeAllViews();

        // 设置操作按钮列表
        if (item.getButtonList() != null && item.getButtonList().size() > 0) {
            // One button per ButtonBean in list order; the old buttons were removed above, so a
            // recycled row never keeps buttons from an earlier item.
            for (ButtonBean bean : item.getButtonList()) {
                // The factory builds the button from the bean's display name; the bean's code is
                // kept only for the click dispatch.
                RKAnimationButton btnView = ButtonFactory.createRoundedButton(
                        context, bean.getButtonName(), 32);
                RKViewAnimationBase buttonAnimation = btnView.getRKViewAnimationBase();

                btnView.setTextColor(Color.parseColor(""));
                buttonAnimation.setStrokeWidth(1);
                buttonAnimation.setStrokeColor(Color.parseColor(""));

                viewHolder.buttonContainer.addView(btnView);
                // The click passes only the code and this row's item, so handleButtonAction alone
                // decides what each code does.
                btnView.setOnClickListener(v -> handleButtonAction(bean.getButtonCode(), item));
            }
        }

        // 设置更多按钮
        viewHolder.moreView.setOnClickListener(view -> {
            // If the more-button list is empty the tap does nothing and no popup is built.
            if (CollectionUtils.isEmpty(item.getMoreButtonList())) {
                return;
            }
            // The popup is only constructed here; the adapter, activity, button list, anchor view
            // and item are all handed to it.
            new MoreButtonPopup(OrderDetailAdapter.this, (Activity) context, item.getMoreButtonList(), viewHolder.moreView, AutoUtils.getPercentWidthSize(300), -2, 0, item);
        });

        // 设置商品点击事件
        viewHolder.rootLayout.setOnClickListener(view -> {
            // When ClickUtil.canClick returns false the tap is dropped and the details screen is
            // not opened.
            if (!ClickUtil.canClick()) {
                return;
            }
            // Goods details open by the item's goods id.
            GoodsDetailsNewActivity.startDetails((Activity) context, item.getGoodsId());
        });

        // 设置商品状态
        if (!TextUtils.isEmpty(item.getNumberDesc())) {
            // The state label shows only for a non-empty number description; otherwise it is set
            // to GONE so a recycled row hides the text left from its earlier item.
            viewHolder.stateView.setText(item.getNumberDesc());
            viewHolder.stateView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateView.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_house_order_details, parent, false);
        return new OrderDetailViewHolder(view);
    }

    /**
     * 开始施工
     * @param orderItemId 订单项ID
     */
    public void submitOrder(String orderItemId) {
        // Starts work for one order item; unlike submitLocation, success posts the two refresh
        // messages but does not call refresh().
        LoadingDialog.showLoadingById(context, R.string.submit);
        CraftsmanApi.startWorker(orderItemId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                // Both callbacks hide the loading dialog before showing their toast, so it never
                // stays open after a reply.
                LoadingDialog.hideLoading();
                ToastUtil.show(context, "");
                // 发送刷新消息
                EventBus.getDefault().post(MessageFactory.create(4391));
                EventBus.getDefault().post(MessageFactory.create(17476));
            }

            @Override
            public void onFailure(String code, String message, Object obj) {
                LoadingDialog.hideLoading();
                // The failure toast shows the message text passed to onFailure.
                ToastUtil.show(context, message);

            }
        });
    }

    /**
     * 设置订单地址
     * @param address 地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设置商品列表
     * @param list 商品列表
     */
    public void setGoodsList(List<OrderGoodsBean> list) {
        // A null list becomes an empty one; a non-null list is kept by reference, so changes the
        // caller makes to it later appear only after another notify.
        this.goodsList = list == null ? new ArrayList<>() : list;
        // Rebinds every row, which also rebuilds each row's buttons and appointment section.
        notifyDataSetChanged();
    }

    /**
     * 设置订单信息
     * @param houseOrder 订单信息
     */
    public void setHouseOrder(HouseOrderListBean houseOrder) {
        // No notify is sent, so rows already bound keep the old order until they are bound again.
        this.houseOrder = houseOrder;
    }

    /**
     * 刷新数据，由子类实现
     */
    protected abstract void refresh();


    /**
     * 预约日期
     * @param holder 视图持有者
     */
    @SuppressLint("")
    private void bindAppointment(OrderDetailViewHolder holder) {
        // Only skill package type 11 shows the appointment section; every other type hides it in
        // the else branch.
        if (houseOrder.getSkillPackageType() == 11) {
            holder.appointmentLayout.setVisibility(View.VISIBLE);
            // 设置预约备注
            if (TextUtils.isEmpty(houseOrder.getAppointmentActualTimeRemark())) {
                holder.remarkView.setVisibility(View.GONE);
            } else {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(houseOrder.getAppointmentActualTimeRemark());
            }
            // 设置预约时间
            if (!TextUtils.isEmpty(houseOrder.getAppointmentStartTime()) && !TextUtils.isEmpty(houseOrder.getAppointmentEndTime())) {
                // The owner's time shows only when both start and end are set; if either is empty
                // the whole appointment layout is hidden, though its child views are still set
                // below.
                holder.appointmentTimeView.setText("业主预约时间:\t" +
                        DateFormatter.timeRange(houseOrder.getAppointmentStartTime(), houseOrder.getAppointmentEndTime()));
            } else {
                holder.appointmentLayout.setVisibility(View.GONE);
            }
            // 设置实际预约时间
            holder.toTimeView.setText("上门验房时间:\t");
            // The selector and its icon are reset to visible on each bind before the state check,
            // so a recycled row does not keep them hidden.
            holder.selectTimeView.setVisibility(View.VISIBLE);
            holder.toIcon.setVisibility(View.VISIBLE);
            // States 1 and 2 keep the selector visible and set its text; any other state hides the
            // selector and icon. For state 2 the check below still sets actualTimeView's
            // visibility again from whether an actual time exists.
            if (houseOrder.getAppointmentActualTimeState() == 1) {
                holder.selectTimeView.setText("");
            } else if (houseOrder.getAppointmentActualTimeState() == 2) {
                holder.selectTimeView.setText("");
                holder.actualTimeView.setVisibility(View.VISIBLE);
            } else {
                holder.selectTimeView.setVisibility(View.GONE);
                holder.toIcon.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(houseOrder.getAppointmentActualTime())) {
                // INVISIBLE rather than GONE keeps the space the actual time takes in the layout.
                holder.actualTimeView.setVisibility(View.INVISIBLE);
            } else {
                holder.actualTimeView.setVisibility(View.VISIBLE);
                // The actual time is formatted by DateFormatter.toDayString before display.
                holder.actualTimeView.setText(DateFormatter.toDayString(houseOrder.getAppointmentActualTime()));
            }
            // 选择时间
            holder.selectTimeView.setOnClickListener(view -> {
                // When ClickUtil.canClick returns false the tap is dropped and nothing else is
                // checked.
                if (!ClickUtil.canClick()) {
                    return;
                }
                // When isOwnerAudit is 0 a toast stops the picker from opening.
                if (houseOrder.getIsOwnerAudit() == 0) {
                    ToastUtil.show(context, "请等待业主审核");
                    return;
                }
                // The selector is given this adapter, so it can reach the package-private
                // confirmAppointmentTime and handleButtonAction.
                new OrderActionSelector(OrderDetailAdapter.this, (Activity) context,
                        "", 0, 2, 1).show();
            });
        } else {
            // Non-11 orders hide the section, so a recycled row that showed it earlier does not
            // keep it visible.
            holder.appointmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 确认预约时间
     * @param times 时间
     * @param orderItemId 订单项ID
     */
    void confirmAppointmentTime(String times, String orderItemId) {
        // The dialog can't be cancelled; only the confirm action sends the time, with the loading
        // dialog opened first and the reply going to OrderOperationCallback built with this
        // adapter.
        new TwoButtonDialog(context).setTitle("是否确认时间？")
                .setMessage((CharSequence) ("你与业主沟通的实际开始验房时间为："+times+"，点击确认后会短信告知业主"))
                .setConfirmText("")
                .setCancelable(false)
                .setConfirmListener(view -> {
                    LoadingDialog.showLoadingById(context, R.string.submit);
                    // times + "" turns a null time into the text "null" rather than passing null
                    // on.
                    CraftsmanApi.confirmAppointmentTime(times + "", orderItemId, new OrderOperationCallback(this));
                })
                .show();
    }

    /**
     * 处理按钮点击事件
     * @param buttonCode 按钮CODE
     * @param item 商品信息
     */
    void handleButtonAction(String buttonCode, OrderGoodsBean item) {

        // A switch on a String throws NullPointerException when buttonCode is null. Codes 1000,
        // 1006 and 1008 only show a toast; unknown codes fall to default and do nothing.
        switch (buttonCode) {
            case "1000":
                ToastUtil.show(context, "请等待业主审核");
                return;
            case "1006":
                ToastUtil.show(context, "业主已提出换人，无法继续工作");
                return;
            case "1008":
                ToastUtil.show(context, "");
                return;
            case "1001":
                if (houseOrder.getSkillPackageType() == 11) {// 需先选定上门验房时间
                    // For type 11 orders, state 1 and state 4 each stop the action with their own
                    // toast; any other state, or any other package type, goes on to the work event
                    // screen.
                    if (houseOrder.getAppointmentActualTimeState() == 1) {
                        ToastUtil.show(context, "请选择上门验房时间");
                        return;
                    } else if (houseOrder.getAppointmentActualTimeState() == 4) {
                        ToastUtil.show(context, "请等待业主预约时间");
                        return;
                    }
                }
                // Opens the work event screen with type 1 and the order, item and house ids.
                ArtisanWorkEventActivity.start((Activity) context, 1, houseOrder.getOrderId(), item.getOrderItemId(), houseOrder.getHouseId());
                break;
            case "1005":
                if (houseOrder.getSkillPackageType() == 11) {
                    // Same appointment guard as code 1001, applied before work is started through
                    // submitOrder.
                    if (houseOrder.getAppointmentActualTimeState() == 1) {
                        ToastUtil.show(context, "请选择上门验房时间");
                        return;
                    } else if (houseOrder.getAppointmentActualTimeState() == 4) {
                        ToastUtil.show(context, "请等待业主预约时间");
                        return;
                    }
                }
                // Starts work straight through the API, without the standard image or location
                // steps that code 1015 goes through.
                submitOrder(item.getOrderItemId());
                break;
            case "1003":
                // 提交验收
                SubmitAcceptanceActivity.start((Activity) context, houseOrder.getOrderId(), item.getOrderItemId(), houseOrder.getConsigneeAddress(), houseOrder.getHouseId());
                break;
            case "1007":
                // Mode 2 only shows the standard images and closes them on the dialog action.
                showStandardImages(item, 2);
                break;
            case "1015":
                // Mode 1 leads on from the images to the start-work confirmation and the location
                // submit.
                showStandardImages(item, 1);
                break;
            case "1014":
                // Same appointment guard as codes 1001 and 1005.
                if (houseOrder.getSkillPackageType() == 11) {
                    if (houseOrder.getAppointmentActualTimeState() == 1) {
                        ToastUtil.show(context, "请选择上门验房时间");
                        return;
                    } else if (houseOrder.getAppointmentActualTimeState() == 4) {
                        ToastUtil.show(context, "请等待业主预约时间");
                        return;
                    }
                }
                // Same screen as code 1001 with an extra argument of 2.
                ArtisanWorkEventActivity.start((Activity) context, 1, houseOrder.getOrderId(), item.getOrderItemId(), houseOrder.getHouseId(), 2);
                break;
            case "1016":
                // 提交验收
                SubmitAcceptanceActivity.startWithType((Activity) context, houseOrder.getOrderId(), item.getOrderItemId(), address, houseOrder.getHouseId(), 2);
                break;
            default:
                break;
        }

    }

    /**
     * 显示标准图片弹窗
     * @param item 商品信息
     * @param mode  模式
     */
    private void showStandardImages(OrderGoodsBean item, int mode) {
        // The dialog's action listener closes the dialog first; mode 2 stops there, and any other
        // mode goes on to a confirmation dialog.
        WorkStandardDialog.show((Activity) context, item.getStandardImageList(), v -> {
            // When ClickUtil.canClick returns false the action is dropped and the dialog stays
            // open.
            if (!ClickUtil.canClick()) {
                return;
            }
            WorkStandardDialog.dismiss();
            if (mode == 2) {
                return;
            }
            // Confirming calls startLocation with the item's orderItemId, which leads on to
            // submitLocation.
            new TwoButtonDialog(context)
                    .setTitle("开始工作后，需按照优筑施工规范尽快施工并及时提交交付验收项。")
                    .setConfirmText((CharSequence) "")
                    .setConfirmListener(view -> startLocation(item.getOrderItemId()))
                    .show();
        }, mode);
    }

    /**
     * 提交位置
     * @param location 位置信息
     * @param orderItemId 订单项ID
     */
    private void submitLocation(@org.jetbrains.annotations.NotNull MapLocationBean location, String orderItemId) {
        // Sends the item id with the fix's latitude and longitude; success hides the loading
        // dialog from startLocation, posts the same two messages as submitOrder and then calls the
        // subclass's refresh().
        CraftsmanApi.viewSpecifications(orderItemId, location.getLatitude(), location.getLongitude(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, "");
                EventBus.getDefault().post(MessageFactory.create(4391));
                EventBus.getDefault().post(MessageFactory.create(17476));
                refresh();
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                // The failure message from the callback is shown as is, and refresh() is not
                // called.
                ToastUtil.show(context, msg);
            }
        });
    }

    /**
     * 订单详情ViewHolder
     */
    private static class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        /** 根布局 */
        private final AutoLinearLayout rootLayout;
        /** 商品图片 */
        private final RKAnimationImageView image;
        /** 商品名称 */
        private final TagTextView nameView;
        /** 商品规格 */
        private final TextView specView;
        /** 商品状态 */
        private final TextView stateView;
        /** 商品价格 */
        private final TextView priceView;
        /** 商品数量 */
        private final TextView countView;
        /** 按钮容器 */
        private final AutoLinearLayout buttonContainer;
        /** 预约备注 */
        private final TextView remarkView;
        /** 预约时间 */
        private final TextView appointmentTimeView;
        /** 上门时间 */
        private final TextView toTimeView;
        /** 上门时间图标 */
        private final ImageView toIcon;
        /** 上门时间 */
        private final TextView selectTimeView;
        /** 实际预约时间 */
        private final TextView actualTimeView;
        /** 预约时间布局 */
        private final AutoLinearLayout appointmentLayout;
        /** 更多 */
        private final TextView moreView;

        /**
         * All views are looked up once per holder, so binding never calls findViewById; a view
         * whose type does not match its field throws ClassCastException when the holder is built.
         */
        @SuppressLint("CutPasteId")
        OrderDetailViewHolder(View view) {
            super(view);
            // 初始化商品状态
            stateView = view.findViewById(R.id.item_order_state_detail);
            // 初始化根布局
            rootLayout = view.findViewById(R.id.layout);
            // 初始化商品图片
            image = view.findViewById(R.id.item_image01);
            // 初始化商品名称
            nameView = view.findViewById(R.id.item_name01);
            // 初始化商品规格
            specView = view.findViewById(R.id.item_valueNameArr01);
            // 初始化商品价格
            priceView = view.findViewById(R.id.item_price01);
            // 初始化商品数量
            countView = view.findViewById(R.id.item_labelName);
            // 初始化按钮容器
            buttonContainer = view.findViewById(R.id.itemAddLayout);
            // 初始化预约备注
            remarkView = view.findViewById(R.id.remark);
            // 初始化预约时间
            appointmentTimeView = view.findViewById(R.id.appointment_time);
            // 初始化上门时间
            toTimeView = view.findViewById(R.id.to_time);
            // 初始化上门时间
            selectTimeView = view.findViewById(R.id.select_time);
            // 初始化上门时间
            toIcon = view.findViewById(R.id.to_icon);
            // 初始化实际预约时间
            actualTimeView = view.findViewById(R.id.actual_time);
            // 初始化预约时间
            appointmentLayout = view.findViewById(R.id.appointment_layout);
            // 初始化更多
            moreView = view.findViewById(R.id.tv_item_more);
        }
    }
}
