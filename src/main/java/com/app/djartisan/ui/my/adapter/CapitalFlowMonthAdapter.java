/*
 * Shows account flow grouped by month. Each row is one group of AccountDetailBean entries, titled
 * from the group's first entry, and holds a nested list driven by its own CapitalFlowItemAdapter.
 * When flowType is 1, every month shows its expense and income totals and only the first month
 * shows a filter button; otherwise both are hidden. Tapping a month header opens a shared date
 * picker, and tapping the filter opens a single-choice menu. Their picks go to the empty hooks
 * onTimeSelected and onFilterSelected, which subclasses override. selectedFilter drives the menu's
 * highlight and can also be set from outside through setSelectedFilter.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.library.dialog3.DateTimePickerDialog;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.popup.SingleSelectPopup;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CapitalFlowMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Fixed at construction. Only the value 1 turns on the monthly totals and the first-row filter
     * button.
     */
    private final int flowType;
    private List<List<AccountDetailBean>> groups;
    /**
     * Created by the first showTimePicker call and reused after that, so every later call shows
     * the same dialog instance.
     */
    private DateTimePickerDialog timePicker;
    /**
     * Index into the menu built in showFilterMenu, from 0 for the first label to 4 for the last.
     * It starts at 0, so the first label is highlighted until something else is chosen.
     */
    private int selectedFilter;
    /**
     * Protected, so instances come from subclasses or from this package; subclasses are where the
     * two hooks get their behaviour.
     */
    protected CapitalFlowMonthAdapter(@NonNull Context context, int flowType) {
        this.context = context;
        groups = new ArrayList<>();
        this.flowType = flowType;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
        List<AccountDetailBean> group = groups.get(position);

        // The first entry of a group stands for the whole month: its time tag becomes the title,
        // and its monthly expense and income become the totals.
        AccountDetailBean accountDetailBean = group.get(0);
        if (accountDetailBean != null) {
            monthViewHolder.monthTitle.setText(accountDetailBean.getTimeTag());
            if (flowType != 1) {
                monthViewHolder.allLayout.setVisibility(View.GONE);
                monthViewHolder.totalSummary.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because holders are recycled. Without it, a
                // holder that last showed row 0 would keep the filter button on a later row.
                if (position == 0) {
                    monthViewHolder.allLayout.setVisibility(View.VISIBLE);
                } else {
                    monthViewHolder.allLayout.setVisibility(View.GONE);
                }
                monthViewHolder.totalSummary.setVisibility(View.VISIBLE);
                // Builds the expense total, a two-tab gap, then the income total, each with a yuan
                // sign before the formatted amount.
                monthViewHolder.totalSummary.setText("支出" + "¥" + MoneyUtil.formatMoney(accountDetailBean.getMonthlyExpenses()) + "\t\t" +
                        "收入" + "¥" + MoneyUtil.formatMoney(accountDetailBean.getMonthlyIncome()));
            }
        }

        if (CollectionUtils.isEmpty(group)) {
            monthViewHolder.itemList.setVisibility(View.GONE);
        } else {
            monthViewHolder.itemList.setVisibility(View.VISIBLE);
            // The group list is passed to the inner adapter by reference, so both adapters work on
            // the same entries.
            monthViewHolder.flowAdapter.setItems(group);
        }

        // Both listeners are set again on every bind. The filter menu is anchored to this row's
        // header layout.
        monthViewHolder.monthLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            showTimePicker();
        });
        monthViewHolder.allLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            showFilterMenu(monthViewHolder.headerLayout);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_capitalflow, parent, false);
        return new MonthViewHolder(view);
    }

    public void setSelectedFilter(int selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public void setGroups(@NonNull List<List<AccountDetailBean>> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public List<List<AccountDetailBean>> getGroups() {
        return groups;
    }

    public void showTimePicker() {
        if (timePicker == null) {
            // The two integer arguments are passed to DateTimePickerDialog unchanged. The chosen
            // value reaches onTimeSelected as the picker's formatted string.
            timePicker = new DateTimePickerDialog((Activity) context, "选择时间", 2, 1) {
                @Override
                protected void onDateSelected(String format) {
                    onTimeSelected(format);
                }
            };
        }
        timePicker.show();
    }

    /**
     * Does nothing here; a subclass overrides it to act on the chosen time string.
     */
    public void onTimeSelected(String format) {
    }

    /**
     * Builds a new five-label menu on each call, anchored to the given view. The button whose
     * index equals selectedFilter gets orange text on a peach background; the others get dark text
     * on light grey.
     */
    public void showFilterMenu(View view) {
        List<String> menus = new ArrayList<>();
        menus.add("全部");
        menus.add("收入");
        menus.add("提现");
        menus.add("奖罚");
        menus.add("冻结中");
        new SingleSelectPopup<String>((Activity) context, menus, view) {

            @Override
            protected void bindButton(RKAnimationButton button, String item, int position) {
                if (selectedFilter == position) {
                    button.setBackgroundColor(Color.parseColor("#FDE9E2"));
                    button.setTextColor(Color.parseColor("#F57341"));
                } else {
                    button.setBackgroundColor(Color.parseColor("#F7F8FA"));
                    button.setTextColor(Color.parseColor("#323233"));
                }
                button.setText(item);
            }

            @Override
            protected void onTagClick(String item, int position) {
                // Stored before the hook runs, so the next menu highlights this choice and the
                // hook sees the same value in selectedFilter.
                selectedFilter = position;
                onFilterSelected(selectedFilter);
            }
        };
    }

    /**
     * Receives the menu index, 0 to 4. It does nothing unless overridden.
     */
    public void onFilterSelected(int position) {
    }

    /**
     * Not static because it builds its inner list with the adapter's context.
     */
    private class MonthViewHolder extends RecyclerView.ViewHolder {

        private final TextView monthTitle, totalSummary;
        private final AutoRecyclerView itemList;
        private final CapitalFlowItemAdapter flowAdapter;
        private final AutoLinearLayout monthLayout, headerLayout;

        private final RKAnimationLinearLayout allLayout;

        @SuppressLint("CutPasteId")
        MonthViewHolder(View itemView) {
            super(itemView);
            monthTitle = itemView.findViewById(R.id.tiem);
            totalSummary = itemView.findViewById(R.id.outMoneyTotal);
            itemList = itemView.findViewById(R.id.item_crv);
            monthLayout = itemView.findViewById(R.id.month_layout);
            allLayout = itemView.findViewById(R.id.allLayout);
            headerLayout = itemView.findViewById(R.id.layout1);

            // Each month row gets its own vertical layout manager and its own item adapter.
            itemList.setLayoutManager(new LinearLayoutManager(context));
            // A change duration of zero removes the change animation when setItems redraws the
            // inner list. requireNonNull throws if the inner list has no item animator.
            Objects.requireNonNull(itemList.getItemAnimator()).setChangeDuration(0);
            // Nested scrolling is turned off so the outer month list handles scrolling.
            itemList.setNestedScrollingEnabled(false);

            flowAdapter = new CapitalFlowItemAdapter(context);
            itemList.setAdapter(flowAdapter);
        }
    }
}
