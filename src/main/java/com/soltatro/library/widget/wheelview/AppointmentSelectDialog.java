/*
 * Shows a bottom dialog that lists upcoming days and two time buttons, and reports the choice
 * through onDaySelected. The constructor inflates the layout and builds the day list, which also
 * sets the buttons' first text and visibility. It then wires the cancel, submit, button and
 * day-tap handlers and wraps the view in an RKDialog. A day tap selects one item and clears both
 * button modes. The left button sets groupBuyMode and the right button sets rightSelected. Submit
 * reads those two flags and the selected item to decide which strings to pass on, then closes the
 * dialog.
 */
package com.soltatro.library.widget.wheelview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约选择dialog
 */
public abstract class AppointmentSelectDialog {

    private final RKDialog dialog;
    private final RKAnimationButton leftButton;
    private final RKAnimationButton rightButton;
    /**
     * Filled once by setupDayList. The submit and left-button handlers read the selected and
     * weekDay values of its items.
     */
    private List<DayItem> dayItems;

    /**
     * When 1, buildDayList adds an eighth, undated item, and the day-tap handler treats the last
     * position in its own way.
     */
    private final int mode;
    /**
     * Read only when the last item is tapped in mode 1: a value of 1 gives the left button the
     * group-buy label.
     */
    private final int groupFlag;
    /**
     * Set true only by the left button, and cleared by the right button and by any day tap. Submit
     * uses it to choose its branch.
     */
    private boolean groupBuyMode = false;
    /**
     * Set true only by the right button. Outside group-buy mode, submit passes the date only when
     * this is set, so submitting after only a day tap yields two empty strings.
     */
    private boolean rightSelected = false;

    @SuppressLint("HandlerLeak")
    protected AppointmentSelectDialog(final Activity activity, int mode, int isTogetherGroupBuy) {
        this.mode = mode;
        this.groupFlag = isTogetherGroupBuy;
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_appointment_select, null);

        final TextView cancelTextView = customView.findViewById(R.id.but1);
        final TextView submitTextView = customView.findViewById(R.id.but2);
        leftButton = customView.findViewById(R.id.time_left);
        rightButton = customView.findViewById(R.id.time_right);
        TextView titleTextView = customView.findViewById(R.id.dialog_title);
        CommonRecyclerView dateList = customView.findViewById(R.id.time_crv);
        // The two buttons must be assigned before this call, because buildDayList writes their
        // text and visibility.
        setupDayList(dateList);
        titleTextView.setText("");

        // The dialog is shown at the bottom of the screen, with no stroke and no rounded corner,
        // around the view that already holds the day list.
        dialog = new RKDialog.Builder(activity).addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(R.color.white)
                        .setRroundCorner(0))
                .setBottomDisplay(true)
                .setCustomView(customView).build();

        cancelTextView.setText("");
        // Cancel, submit and day taps return early when ClickUtil.canClick reports false.
        cancelTextView.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dialog.dismiss();
        });
        submitTextView.setText("");
        submitTextView.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Exactly one item is selected at any time: the first starts selected, and each day
            // tap selects only the tapped one. So this loop takes one of its branches once per
            // submit.
            for (DayItem item : dayItems) {
                // In group-buy mode, an item with an empty weekDay or with the group-buy label
                // skips booking: the callback gets two empty strings and the dialog closes. Empty
                // weekDay covers the first day, the unshifted second day and the trailing mode-1
                // item.
                if (item.selected && (("".equals(item.weekDay) || "拼团成功后再预约".equals(item.weekDay)) && groupBuyMode)) {
                    ToastUtil.show(activity, "后续可到订单详情预约哦");
                    onDaySelected("", "");
                    dialog.dismiss();
                    return;
                } else if (item.selected) {
                    // Both values stay empty unless a button mode is active. When one is, both
                    // carry the same date string of the selected item.
                    String leftValue = "";
                    String rightValue = "";
                    if (groupBuyMode) {
                        leftValue = item.date + "";
                        rightValue = item.date + "";
                        if ("".equals(item.weekDay) && View.INVISIBLE == rightButton.getVisibility()) {
                            leftValue = item.date + "";
                            rightValue = item.date + "";
                        }
                    } else {
                        if (rightSelected) {
                            leftValue = item.date + "";
                            rightValue = item.date + "";
                        }
                    }
                    onDaySelected(leftValue, rightValue);
                }
            }
            dialog.dismiss();
        });
        // Highlights the left button, enters group-buy mode and shows a warning when the selected
        // day has an empty weekDay label.
        leftButton.setOnClickListener(v -> {
            selectButton(leftButton, rightButton);
            groupBuyMode = true;
            rightSelected = false;
            for (DayItem item : dayItems) {
                if (item.selected && "".equals(item.weekDay)) {
                    ToastUtil.show(activity, "该时段预约人数较多可能无人接单");
                }
            }
        });
        rightButton.setOnClickListener(v -> {
            // This check keeps a hidden right button from switching modes.
            if (rightButton.getVisibility() == View.VISIBLE) { // 隐藏不可点击
                selectButton(rightButton, leftButton);
                rightSelected = true;
                groupBuyMode = false;
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    /**
     * Returns both buttons to the same unselected look that selectButton gives its unselected
     * side. The value -1 is the int form of 0xFFFFFFFF, opaque white.
     */
    private void resetButtonStyles() {
        leftButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
        leftButton.getRKViewAnimationBase().setStrokeWidth(1);
        leftButton.setTextColor(Color.parseColor(""));
        leftButton.setBackgroundColor(-1);
        rightButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
        rightButton.getRKViewAnimationBase().setStrokeWidth(1);
        rightButton.setTextColor(Color.parseColor(""));
        rightButton.setBackgroundColor(-1);
    }


    @SuppressLint("")
    private List<DayItem> buildDayList() {
        // Builds seven days, plus an undated eighth item when mode is 1. It also sets the buttons'
        // first state from where the current time falls.
        List<DayItem> list = new ArrayList<>();
        long currentTime = System.currentTimeMillis();

        // start and end are built the same way from today's formatted day, then parsed back to
        // millis for the comparisons below.
        String start = DateFormatter.formatDay(currentTime) + "";
        String end = DateFormatter.formatDay(currentTime) + "";

        long startTime = DateFormatter.parseToMillis(start);
        long endTime = DateFormatter.parseToMillis(end);
        boolean showMirror = false;
        // 86400000 is one day in milliseconds. The int product 86400000 * i stays in range for i
        // up to 7 (604800000).
        for (int i = 0; i < 8; i++) {
            String date = DateFormatter.formatDay(currentTime + 86400000 * i);
            if (i == 0) { // 设置第一个
                // Before end, the first item is today. If now is also before start, it stays
                // enabled and the right button is shown; otherwise it is marked disabled and the
                // right button is hidden.
                if (currentTime < endTime) {
                    if (currentTime < startTime) {
                        leftButton.setText("");
                        rightButton.setText("");
                        rightButton.setVisibility(View.VISIBLE);
                        list.add(new DayItem("", date, true, false));
                    } else {
                        list.add(new DayItem("", date, true, true));
                        leftButton.setText("");
                        rightButton.setVisibility(View.INVISIBLE);  // 隐藏
                    }
                } else {
                    // Past end, today is dropped: the first item becomes now + 1 day, and
                    // showMirror moves items 1 to 6 forward by one day as well.
                    date = DateFormatter.formatDay(currentTime + 86400000 * i + 86400000L); // 第一天改为次日
                    list.add(new DayItem("", date, true, false));
                    showMirror = true; // 之后的日期都顺延一天
                }
            } else if (i == 1 && !showMirror) {
                list.add(new DayItem("", date, false, false));
            } else if (i == 7 && mode == 1) {
                list.add(new DayItem("", "", false, false));
            } else if (i < 7) {
                // For example, a shifted i = 3 reads now + 4 days (345600000 ms) instead of now +
                // 3 days.
                if (showMirror) { // 顺延一天
                    date = DateFormatter.formatDay(currentTime + 86400000 * i + 86400000L);
                }
                list.add(new DayItem(DateFormatter.weekdayName(date), date, false, false));
            }

        }
        return list;
    }

    private void selectButton(RKAnimationButton selectButton, RKAnimationButton unselectButton) {
        selectButton.setBackgroundResource(R.color.colorAccent3);
        selectButton.setTextColor(Color.WHITE);
        unselectButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
        unselectButton.getRKViewAnimationBase().setStrokeWidth(1);
        unselectButton.setTextColor(Color.parseColor(""));
        unselectButton.setBackgroundColor(-1);
    }

    private void setupDayList(CommonRecyclerView recyclerView) {
        dayItems = buildDayList();
        // The adapter receives dayItems, the same field the submit and left-button handlers read.
        recyclerView.setAdapter(new CommonRecyclerAdapter<DayItem>(dayItems,
                recyclerView, recyclerView, 2, 0) {
            @SuppressLint("")
            @Override
            protected void bindItem(CommonViewHolder holder, DayItem item, int position) {
                TextView weekDayTextView = (TextView) holder.findView(R.id.week_day);
                TextView dateTimeTextView = (TextView) holder.findView(R.id.date_time);
                View bottomIcon = holder.findView(R.id.bottom_icon);
                LinearLayout timeItem = (AutoLinearLayout) holder.findView(R.id.time_layout);

                weekDayTextView.setText(item.weekDay);
                // An empty date, as on the trailing mode-1 item, is shown as it is. Other dates
                // are split on '-' and must have at least three parts; parts 1 and 2 are shown.
                if (TextUtils.isEmpty(item.date)) {
                    dateTimeTextView.setText(item.date);
                } else {
                    String[] dateSplit = item.date.split("-");
                    dateTimeTextView.setText(dateSplit[1] + "-" + dateSplit[2]); // 月-日
                }
                if (item.selected) {
                    bottomIcon.setVisibility(View.VISIBLE);
                } else {
                    bottomIcon.setVisibility(View.GONE);
                }
                // The listener is set again on each bind, so it uses that bind's position.
                timeItem.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // A day tap clears both modes and the button highlight. A new button choice is
                    // then needed before submit passes a date.
                    groupBuyMode = false;
                    rightSelected = false;
                    // 重置按钮样式即可
                    resetButtonStyles();

                    DayItem dayItem = items.get(position);
                    for (int j = 0; j < items.size(); j++) {
                        // Leaves only the tapped item selected, which keeps the single selection
                        // that submit relies on.
                        items.get(j).selected = j == position;
                    }
                    // The last item in mode 1 hides the right button and labels the left one by
                    // groupFlag. A disabled first item also hides the right button. Any other day
                    // shows both buttons.
                    if (position == items.size() - 1 && mode == 1) { // 最后一个
                        leftButton.setText(groupFlag == 1 ? "拼团成功后再预约" : "");
                        rightButton.setVisibility(View.INVISIBLE);  // 隐藏
                    } else if (position == 0 && dayItem.disabled) {
                        rightButton.setVisibility(View.INVISIBLE);  // 隐藏
                        leftButton.setText("");
                    } else {
                        leftButton.setText("");
                        rightButton.setText("");
                        leftButton.setVisibility(View.VISIBLE);
                        rightButton.setVisibility(View.VISIBLE);
                    }
                    // Redraws the rows so the bottom icon follows the new selection.
                    notifyDataSetChanged();
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_select_appointment_dialog;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recycler, ViewGroup parent) {
            }

            @SuppressLint("")
            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Receives the chosen date twice, or two empty strings when no button mode applies or booking
     * is skipped.
     */
    protected abstract void onDaySelected(String leftTime, String rightTime);

    /**
     * One row of the list. date is split on '-' for display, selected controls the bottom icon,
     * and disabled is read only at the first position.
     */
    public static class DayItem {

        public DayItem(String weekDay, String date, boolean selected, boolean disabled) {
            this.weekDay = weekDay;
            this.date = date;
            this.selected = selected;
            this.disabled = disabled;

        }

        String weekDay;
        String date;
        boolean selected;
        boolean disabled;
    }

}
