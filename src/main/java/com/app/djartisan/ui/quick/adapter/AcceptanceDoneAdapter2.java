/*
 * Shows a list of finished acceptance forms, one row per AppAcceptFromListBean. Each row holds a
 * title, a nested list of actions fed to an inner AcceptanceDoneAdapter, and buttons that open
 * other pages. Callers replace the rows with setBeans or add to their end with appendBeans, and
 * onBindViewHolder then sets each row's visibility and click handlers from its bean. A bean's work
 * type decides whether its row shows the nested list or a detail button, and openActivityForType
 * maps that type to the page to open. Every click handler casts the stored context to Activity, so
 * the adapter must be built with an Activity.
 */
package com.app.djartisan.ui.quick.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.decorate.AppAcceptFromListBean;
import com.soltatro.library.ui.acceptance.activity.DesignListActivity;
import com.soltatro.library.ui.acceptance.activity.HouseBasicInputActivity;
import com.soltatro.library.ui.acceptance.activity.QuantityRoomActivity;
import com.soltatro.library.ui.acceptance.activity.RectifyRecordActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class AcceptanceDoneAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Rows in display order. setBeans replaces the list and appendBeans grows it, and it is never
     * null because both turn a null argument into an empty list.
     */
    private List<AppAcceptFromListBean> beans;

    public AcceptanceDoneAdapter2(@NonNull Context context) {
        this.context = context;
        this.beans = new ArrayList<>();
    }

    /**
     * Adds rows to the end and notifies only the new range. For example, with 10 rows held and 3
     * appended, the size becomes 13 and the insert starts at 13 - 3 = 10 with a count of 3. A null
     * argument is treated as an empty list, which gives an insert of zero rows.
     */
    public void appendBeans(List<AppAcceptFromListBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        this.beans.addAll(beans);
        notifyItemRangeInserted(this.beans.size() - beans.size(), beans.size());
    }

    /**
     * Keeps the given list itself rather than a copy, so later appendBeans calls add into the
     * caller's list, and then redraws every row.
     */
    public void setBeans(List<AppAcceptFromListBean> beans) {
        this.beans = (beans == null) ? new ArrayList<>() : beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int posit) {
        AcceptanceDoneViewHolder holder = (AcceptanceDoneViewHolder) holder0;
        final AppAcceptFromListBean bean = beans.get(posit);
        holder.titleView.setText(bean.getTechnologyName());

        // An empty or missing action list hides the nested list and empties the holder's inner
        // adapter. Otherwise the inner adapter gets the new actions.
        if (CollectionUtils.isEmpty((Collection) bean.getActionList())) {
            holder.listView.setVisibility(View.GONE);
            holder.subsetAdapter.setActions(new ArrayList<>());
        } else {
            holder.listView.setVisibility(View.VISIBLE);
            holder.subsetAdapter.setActions(bean.getActionList());
        }
        // This sets the final visibility of the nested list whatever the action list held: work
        // type 1 shows the list and hides the detail button, and every other type does the
        // reverse.
        if (bean.getWorkType() != 1) {
            holder.seeDetailButton.setVisibility(View.VISIBLE);
            holder.listView.setVisibility(View.GONE);
        } else {
            holder.listView.setVisibility(View.VISIBLE);
            holder.seeDetailButton.setVisibility(View.GONE);
        }

        // The rectify button shows only when the flag equals 1. Its handler is set on each bind,
        // so it opens the record for this row's bean and not for a bean from a row the holder
        // showed before.
        if (bean.getIsRectify() == 1) {
            holder.rectifyButton.setVisibility(View.VISIBLE);
            holder.rectifyButton.setOnClickListener(view -> {
                if (!ClickUtil.isValidClick()) return;
                RectifyRecordActivity.start((Activity) context, bean.getAcceptFormId(), 2);
            });
        } else {
            holder.rectifyButton.setVisibility(View.GONE);
        }

        // Both branches are needed because holders are reused: a holder last bound at position 0
        // would otherwise keep its top line when shown further down.
        if (posit == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.GONE);
        }

        holder.seeDetailLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            PageNavigator.openDeliveryDetails((Activity) context, bean.getTechnologyId());
        });
        // Opens a page chosen by the bean's work type. The button is visible only for types other
        // than 1.
        holder.seeDetailButton.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            openActivityForType(bean, bean.getWorkType());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_acceptance_done, parent, false);
        return new AcceptanceDoneViewHolder(layout);
    }

    // Opens the page that shows the accept form of the given work type
    private void openActivityForType(AppAcceptFromListBean bean, int workType) {
        // Types 2 and 5 open the quantity room page with a third argument of 2 and 1, and types 6
        // and 7 open the design list with 1 and 2. Type 8 opens the house basic input page, and
        // any other type does nothing.
        switch (workType) {
            case 2:
                QuantityRoomActivity.start((Activity) context, bean.getAcceptFormId(), 2);
                break;
            case 5:
                QuantityRoomActivity.start((Activity) context, bean.getAcceptFormId(), 1);
                break;
            case 6:
                DesignListActivity.start((Activity) context, bean.getAcceptFormId(), 1);
                break;
            case 7:
                DesignListActivity.start((Activity) context, bean.getAcceptFormId(), 2);
                break;
            case 8:
                HouseBasicInputActivity.start((Activity) context, bean.getAcceptFormId());
                break;
            default:
        }
    }

    /**
     * Caches a row's views and owns one inner adapter for the nested list, which is created once
     * per holder and refilled on each bind.
     */
    private static class AcceptanceDoneViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final AutoRecyclerView listView;
        private final RKAnimationButton seeDetailButton;
        private final RKAnimationButton rectifyButton;
        private final AutoLinearLayout seeDetailLayout;
        private final View topLine;
        private final AcceptanceDoneAdapter subsetAdapter;

        @SuppressLint("CutPasteId")
        AcceptanceDoneViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            listView = itemView.findViewById(R.id.item_list);
            seeDetailButton = itemView.findViewById(R.id.item_see_detail);
            rectifyButton = itemView.findViewById(R.id.but);
            seeDetailLayout = itemView.findViewById(R.id.see_detail_layout);
            topLine = itemView.findViewById(R.id.top_line);

            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer one. A zero change duration drops the change animation when setActions
            // refreshes rows, and requireNonNull throws if the list has no item animator.
            subsetAdapter = new AcceptanceDoneAdapter(itemView.getContext());
            listView.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            listView.setLayoutManager(manager);
            Objects.requireNonNull(listView.getItemAnimator()).setChangeDuration(0);
            listView.setAdapter(subsetAdapter);
        }
    }
}
