/*
 * Shows a list of grab-order cards followed by one extra trailing row that uses a separate empty
 * layout and is never bound. setOrders replaces the list and appendOrders adds to it. Each card's
 * views are cached in a holder and filled in on bind. The card shows fixed details, an optional
 * appointment, a skill-package badge, a check-in line and, for the housekeeper role only, a bottom
 * bar with check-in and acceptance links. A tap on a card goes to the abstract onOrderClick that a
 * subclass supplies.
 */
package com.app.djartisan.adapter;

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
import com.app.djartisan.role.WorkerRole;
import com.app.djartisan.ui.quick.activity.HouseKeeperAcceptanceActivity;
import com.soltatro.framework.network.bean.address.HomePageGrabOrderBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.house.activity.EngineeringCalendarActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.StringUtils;
import app.util.MoneyUtil;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class GrabOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Must stay non-null, because getItemCount and the bind and view-type checks read its size
     * even when no order is loaded.
     */
    private List<HomePageGrabOrderBean> orders;

    public GrabOrderAdapter(@NonNull Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
    }

    /**
     * The list reference is kept as given and every row is redrawn, so a null argument would fail
     * at the next getItemCount.
     */
    public void setOrders(List<HomePageGrabOrderBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the trailing empty-layout row, so an empty list still gives a count of
        // 1.
        return orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last order gets type -1; every other position gets the
        // default type 0 from the base class.
        if (position == orders.size()) return -1;
        return super.getItemViewType(position);
    }


    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The trailing row has nothing to bind and is not a GrabOrderViewHolder, so it must return
        // before the cast.
        if (position == orders.size()) return;
        GrabOrderViewHolder viewHolder = (GrabOrderViewHolder) holder;
        HomePageGrabOrderBean order = orders.get(position);

        viewHolder.houseMemberText.setText(order.getHouseMember());
        viewHolder.createDateText.setText(order.getCreateDate());
        viewHolder.totalMoneyText.setText(MoneyUtil.formatMoney(order.getTotalMoney()));

        // The appointment row is hidden only when both times are empty; if either is set, the
        // formatted range is shown.
        if (TextUtils.isEmpty(order.getAppointmentStartTime()) && TextUtils.isEmpty(order.getAppointmentEndTime())) {
            viewHolder.appointmentLayout.setVisibility(View.GONE);
        } else {
            viewHolder.appointmentLayout.setVisibility(View.VISIBLE);
            String appointmentTime = DateFormatter.timeRangeTabbed(order.getAppointmentStartTime(),order.getAppointmentEndTime());
            viewHolder.appointmentTimeText.setText(appointmentTime);
        }




        // When the order gives no colour, the badge uses orange text on a white background.
        String stringColor = TextUtils.isEmpty(order.getSkillPackageTypeColour()) ? "#F57341" : order.getSkillPackageTypeColour();        //纯文本颜色
        String stringBg = TextUtils.isEmpty(order.getSkillPackageTypeBgColour()) ? "#FFFFFF" : order.getSkillPackageTypeBgColour(); //纯背景颜色
        viewHolder.skillPackageButton.setBackgroundColor(Color.parseColor(stringBg));
        viewHolder.skillPackageButton.setTextColor(Color.parseColor(stringColor));
        viewHolder.skillPackageButton.setText(order.getSkillPackageTypeName());

        // The new-order icon and the divider are shown or hidden together, and only for the value
        // 1.
        if (order.getIsNewOrder() == 1) {
            viewHolder.newOrderIcon.setVisibility(View.VISIBLE);
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.newOrderIcon.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
        }

        // The house name is shown with an empty tag list, so no tags appear beside it.
        viewHolder.houseNameTag.setItemTags(order.getHouseName(), new ArrayList<>());

        // A value of 1 replaces the check-in time with a waiting-for-owner-confirmation message.
        if (order.getHasShowUserConfirm() == 1) {
            viewHolder.clockTimeText.setText("待业主确认工匠");
        } else {
            showClockTime(viewHolder, order.getWorkerDate());
        }
        // Only orders whose skill package type equals the housekeeper role code show the bottom
        // operation bar.
        if (order.getSkillPackageType() == WorkerRole.HOUSEKEEPER.getCode()) {
            viewHolder.bottomOperationLayout.setVisibility(View.VISIBLE);
            if (order.getTodayClockNum() > 0) {
                viewHolder.checkInfoLayout.setVisibility(View.VISIBLE);
                viewHolder.checkInfoText.setText("今日已有" + order.getTodayClockNum() + "人打卡");
                // The context must be an Activity, because the click casts it before opening the
                // calendar for this house.
                viewHolder.checkInfoLayout.setOnClickListener(view ->
                        EngineeringCalendarActivity.start((Activity) context, StringUtils.toStringSafe(order.getHouseId()))
                );
            } else {
                viewHolder.checkInfoLayout.setVisibility(View.GONE);
            }
            viewHolder.acceptanceLayout.setVisibility(View.VISIBLE);
            viewHolder.acceptanceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HouseKeeperAcceptanceActivity.start((Activity) context, order.getHouseName(), StringUtils.toStringSafe(order.getHouseId()));
                }
            });
            // Example: 3 initiative and 2 submitted acceptances give "主动验收3项,工匠提交验收2项".
            String acceptanceNum = String.format("主动验收%d项,工匠提交验收%d项", order.getInitiativeAcceptNum(), order.getPassiveAcceptNum());
            viewHolder.acceptanceText.setText(acceptanceNum);
        } else {
            viewHolder.bottomOperationLayout.setVisibility(View.GONE);
        }
        // The tap is ignored while ClickUtil.canClick() returns false; otherwise the bound order
        // goes to the subclass.
        viewHolder.contentLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onOrderClick(order);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty_layout, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_switch, parent, false);
        return new GrabOrderViewHolder(view);
    }

    /**
     * A null batch is treated as empty. Example: with 5 orders and 3 appended, the notice covers
     * positions 5 to 7 and the trailing row moves to position 8.
     */
    public void appendOrders(List<HomePageGrabOrderBean> orders) {
        if (orders == null) orders = new ArrayList<>();
        this.orders.addAll(orders);
        // The new batch is inserted at the old size, before the trailing row.
        notifyItemRangeInserted(this.orders.size() - orders.size(), orders.size());
    }

    @SuppressLint("SetTextI18n")
    private void showClockTime(GrabOrderViewHolder holder, long workerDateS) {
        long currentTime = System.currentTimeMillis();
        // Today's midnight is found by formatting the current day, appending a zero time, and
        // parsing the result back to milliseconds.
        long todayZeroTime = DateFormatter.parseToMillis(DateFormatter.formatDay(currentTime) + " 00:00:00");
        if (workerDateS > 0) {
            holder.clockTimeText.setVisibility(View.VISIBLE);
            if (todayZeroTime < workerDateS) {
                holder.clockTimeText.setText("今日打卡");
            } else {
                // One day is 86,400,000 ms.
                long day = 3600L * 1000L * 24;
                // Division truncates. Example: a check-in at 20:00 yesterday seen at 10:00 today
                // is 14 hours, which gives 0 and is then raised to 1; 50 hours gives 2.
                long spaceDay = (currentTime - workerDateS) / day;
                if (spaceDay == 0) {
                    spaceDay = 1;
                }
                holder.clockTimeText.setText(spaceDay + "天前打卡");
            }
        } else {
            holder.clockTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the bound order when a card's content area is tapped.
     */
    protected abstract void onOrderClick(HomePageGrabOrderBean order);

    /**
     * Finds each card view by id once, so binding does not look them up again.
     */
    private static class GrabOrderViewHolder extends RecyclerView.ViewHolder {
        private final TagTextView houseNameTag;
        private final TextView createDateText;
        private final TextView appointmentTimeText;
        private final AutoLinearLayout appointmentLayout;
        private final TextView houseMemberText;
        private final AutoLinearLayout contentLayout;
        private final TextView clockTimeText;
        private final RKAnimationButton skillPackageButton;
        private final View divider;
        private final ImageView newOrderIcon;
        private final TextView totalMoneyText;
        private final AutoLinearLayout checkInfoLayout;
        private final TextView checkInfoText;
        private final AutoLinearLayout acceptanceLayout;
        private final TextView acceptanceText;
        private final AutoLinearLayout bottomOperationLayout;

        @SuppressLint("CutPasteId")
        GrabOrderViewHolder(View view) {
            super(view);

            houseNameTag = view.findViewById(R.id.houseName);
            createDateText = view.findViewById(R.id.createDate);
            appointmentTimeText = view.findViewById(R.id.appointmentTv);
            appointmentLayout = view.findViewById(R.id.appointment);
            houseMemberText = view.findViewById(R.id.houseMember);
            contentLayout = view.findViewById(R.id.layout);
            clockTimeText = view.findViewById(R.id.clock_time);
            skillPackageButton = view.findViewById(R.id.skill_package);
            divider = view.findViewById(R.id.line);
            newOrderIcon = view.findViewById(R.id.new_order_icon);
            totalMoneyText = view.findViewById(R.id.total_money);
            checkInfoLayout = view.findViewById(R.id.root_checkInfoNumber);
            checkInfoText = view.findViewById(R.id.tv_checkInfoNumber);
            acceptanceLayout = view.findViewById(R.id.root_acceptanceNuminfo);
            acceptanceText = view.findViewById(R.id.tv_acceptanceNuminfo);
            bottomOperationLayout = view.findViewById(R.id.root_bottom_operation);
        }
    }

    /**
     * Holder for the trailing row; it holds nothing and is never bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View view) {
            super(view);
        }
    }
}
