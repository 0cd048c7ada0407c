/*
 * Shows grab-able call orders in a RecyclerView, one row per order. The owning screen passes the
 * orders and the artisan's location through setOrderData and, separately, any learning items
 * through setLearnData. Binding fills each row from its order: the address, the priority and
 * second-title badges, the service scene text, the appointment dates, the cancel count, the first
 * tip note and the distance from that location. Each row's button shows a tip through
 * CallGrabListFragment while learning items exist, and otherwise opens CallPreDetailsActivity for
 * the order.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.ServiceContentDialog;
import com.app.djartisan.ui.call2.activity.CallPreDetailsActivity;
import com.app.djartisan.ui.call2.fragment.CallGrabListFragment;
import com.soltatro.framework.network.bean.call.CallHomeLearnBean;
import com.soltatro.framework.network.bean.call.CallOrderForArtisanBean;
import com.soltatro.framework.network.bean.call.CallServiceSceneModelItemBean;
import com.soltatro.framework.network.bean.call.TipsNoteBean;
import com.soltatro.framework.network.bean.house.po.LocationBean;
import com.soltatro.library.date.GeoUtils;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CallGrabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and, cast to Activity, to show dialogs and start screens, so it must be
     * an Activity for row clicks to work.
     */
    private final Context context;
    private List<CallOrderForArtisanBean> orderList;
    /**
     * Reference point for each row's distance label, set together with the orders.
     */
    private LocationBean location;
    /**
     * When non-empty, row buttons show a tip instead of opening the order's details.
     */
    private List<CallHomeLearnBean> learnList;

    public CallGrabListAdapter(@NonNull Context context) {
        this.context = context;
        orderList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row each time it is
     * called.
     */
    public void setOrderData(@NonNull List<CallOrderForArtisanBean> list, LocationBean bean) {
        location = bean;
        this.orderList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // orderList starts as an empty list, so the count is 0 until data arrives.
        return orderList.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder houseViewHolder, int position) {
        CallGrabListViewHolder viewHolder = (CallGrabListViewHolder) houseViewHolder;
        CallOrderForArtisanBean itemBean = orderList.get(position);
        // Holders are recycled, so the divider is reset on every bind and shown only on the first
        // row.
        viewHolder.mTopLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.mHouseAddress.setText(itemBean.getHouseAddress());
        if (itemBean.getIsPriority() == 1) {
            viewHolder.mOwnerAppointed.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mOwnerAppointed.setVisibility(View.GONE);
        }
        if (itemBean.getServiceScene() == null) {
            viewHolder.mServiceContentLayout.setVisibility(View.GONE);
        } else {
            // Builds "model：scene（content）；scene；"; for example, model A with items B (content x)
            // and C gives A：B（x）；C；.
            StringBuilder sceneContent = new StringBuilder();
            if (!TextUtils.isEmpty(itemBean.getServiceScene().getDiyModelName())) {
                sceneContent.append(itemBean.getServiceScene().getDiyModelName()).append("：");
            }
            if (!CollectionUtils.isEmpty(itemBean.getServiceScene().getSelectServiceDataList())) {
                for (CallServiceSceneModelItemBean item : itemBean.getServiceScene().getSelectServiceDataList()) {
                    sceneContent.append(item.getSceneName());
                    if (!TextUtils.isEmpty(item.getSceneContent())) {
                        sceneContent.append("（").append(item.getSceneContent()).append("）");
                    }
                    sceneContent.append("；");
                }
            }
            // Empty only when the model name is empty and there are no items, because each item
            // appends at least "；".
            if (TextUtils.isEmpty(sceneContent.toString())) {
                viewHolder.mServiceContentLayout.setVisibility(View.GONE);
            } else {
                // Dropping the last character turns A：B（x）；C； into A：B（x）；C; with a model name but
                // no items, A： becomes A.
                viewHolder.mServiceContentLayout.setVisibility(View.VISIBLE);
                // drop the trailing separator
                viewHolder.mServiceContent.setText(sceneContent.substring(0, sceneContent.toString().length() - 1));
            }
        }
        // The listener is reattached on every bind so it captures this row's order; it rechecks
        // the scene because orders without one also get the listener.
        viewHolder.mServiceContentLayout.setOnClickListener(view -> {
                    if (!ClickUtil.isValidClick()) {
                        return;
                    }
                    if (itemBean.getServiceScene() == null) {
                        return;
                    }
                    new ServiceContentDialog((Activity) context, itemBean.getServiceScene()).show();
                }
        );
        if (!TextUtils.isEmpty(itemBean.getAppointmentVisitDate())) {
            viewHolder.mExpectVisitLayout.setVisibility(View.VISIBLE);
            viewHolder.mExpectVisitTime.setText(itemBean.getAppointmentVisitDate());
        } else {
            viewHolder.mExpectVisitLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemBean.getAppointmentStartDate())) {
            viewHolder.mExpectStartLayout.setVisibility(View.VISIBLE);
            viewHolder.mExpectStartTime.setText(itemBean.getAppointmentStartDate());
        } else {
            viewHolder.mExpectStartLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemBean.getSecondTitle())) {
            viewHolder.ownerSecondTitle.setVisibility(View.VISIBLE);
            viewHolder.ownerSecondTitle.setText(itemBean.getSecondTitle());
        } else {
            viewHolder.ownerSecondTitle.setVisibility(View.GONE);
        }

        // The warning appears only from the second cancellation on; a count of 0 or 1 hides it.
        if (itemBean.getCancelNum() >= 2) {
            viewHolder.tvCancelNumber.setVisibility(View.VISIBLE);
            viewHolder.tvCancelNumber.setText(String.format("该呼叫订单已累计被取消%d次", itemBean.getCancelNum()));
        } else {
            viewHolder.tvCancelNumber.setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(itemBean.getTipsNotes())) {
            viewHolder.mTipsNotes.setVisibility(View.GONE);
        } else {
            viewHolder.mTipsNotes.setVisibility(View.VISIBLE);
            // Only the first tip note is shown; any later notes are ignored.
            TipsNoteBean tipsNotesBean = itemBean.getTipsNotes().get(0);
            viewHolder.mTipsNotes.setText(tipsNotesBean.getText());
            // Only empty colours fall back to the defaults; Color.parseColor throws
            // IllegalArgumentException for any other string it cannot parse.
            viewHolder.mTipsNotes.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(tipsNotesBean.getBgColor()) ? "#F57341" : tipsNotesBean.getBgColor()));
            viewHolder.mTipsNotes.setTextColor(Color.parseColor(TextUtils.isEmpty(tipsNotesBean.getFontColor()) ? "#FFFFFF" : tipsNotesBean.getFontColor()));
        }
        // Metres become labels such as 845.7 → 845m, 2360 → 2.4km with one decimal, and 123456 →
        // 123km truncated; a NaN value matches no branch and leaves the recycled text unchanged.
        double rangeM = GeoUtils.getDistance(location, itemBean.getLocationDto());
        if (rangeM < 1000) {
            viewHolder.mLocation.setText((int) (rangeM) + "m");
        } else if (rangeM >= 1000 && rangeM < 100000) {
            DecimalFormat df = new DecimalFormat("#.0");
            double km = rangeM / 1000;
            df.format(km);
            viewHolder.mLocation.setText(df.format(km) + "km");
        } else if (rangeM >= 100000) {
            viewHolder.mLocation.setText((int) (rangeM / 1000) + "km");
        }
        viewHolder.mBut.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Learning items are read at click time, so setLearnData takes effect on the next
            // click without any notify call.
            if (hasLearnData()) {
                CallGrabListFragment.showTip(itemBean.getSptId());
            } else {
                CallPreDetailsActivity.start((Activity) context, itemBean.getGrabOrderItemId(), itemBean.getGrabRightId());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_call_grab_list, parent, false);
        return new CallGrabListViewHolder(inflate);
    }

    public void setLearnData(List<CallHomeLearnBean> learnList) {
        this.learnList = learnList;

    }

    private boolean hasLearnData() {
        // True only for a non-null, non-empty list.
        return learnList != null && !CollectionUtils.isEmpty(learnList);
    }


    /**
     * Holds one row's views; the fields are package-private so the generated ViewBinding in the
     * same package can assign them directly.
     */
    @SuppressLint("NonConstantResourceId")
    public static class CallGrabListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.but)
        RKAnimationButton mBut;
        @BindView(R.id.expect_visit_layout)
        AutoLinearLayout mExpectVisitLayout;
        @BindView(R.id.expect_visit_time)
        TextView mExpectVisitTime;
        @BindView(R.id.expect_start_layout)
        AutoLinearLayout mExpectStartLayout;
        @BindView(R.id.expect_start_time)
        TextView mExpectStartTime;
        @BindView(R.id.location)
        TextView mLocation;
        @BindView(R.id.house_address)
        TagTextView mHouseAddress;
        @BindView(R.id.owner_appointed)
        RKAnimationButton mOwnerAppointed;
        @BindView(R.id.owner_second_title)
        RKAnimationButton ownerSecondTitle;
        @BindView(R.id.tips_notes)
        RKAnimationButton mTipsNotes;
        @BindView(R.id.tv_cancel_number)
        TextView tvCancelNumber;
        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.service_content_layout)
        RKAnimationLinearLayout mServiceContentLayout;
        @BindView(R.id.service_content)
        TextView mServiceContent;

        @SuppressLint("CutPasteId")
        CallGrabListViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView through the generated ViewBinding before
            // the adapter touches any view.
            ButterKnife.bind(this, itemView);
        }
    }
}
