/*
 * Shows a bottom-sheet picker with one wheel per date or time field, chooses which wheels to show
 * from pickerType, and on confirm joins the selected values into a string for the abstract
 * onDateSelected. Each wheel's adapter is stored in wheelAdapters under its id (1 year, 2 month, 3
 * day, 4 hour, 5 minute). Each build method reads the selections of the wheels before it from that
 * map, so wheels must be created in year-to-minute order, as the constructor does. rangeType
 * limits each list relative to the current clock. When a wheel stops scrolling, a delayed message
 * to messageHandler rebuilds the wheels that depend on it. A subclass implements onDateSelected
 * and calls show().
 */
package com.soltatro.library.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.widget.wheelview.OnWheelScrollListener;
import com.soltatro.library.widget.wheelview.WheelView;
import com.soltatro.library.widget.wheelview.adapters.AbstractWheelTextAdapter;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public abstract class DateTimePickerDialog {
    /**
     * Built once in the constructor and dismissed by both the cancel and confirm buttons.
     */
    private final RKDialog dialog;  //底部弹框视图 提示窗

    /**
     * Also chooses the first item a wheel moves to (last, first or middle) and whether every
     * wheel's scroll refreshes all the others.
     */
    private final int rangeType;  //范围类型 0-全部，1-从今天起往前滚（往前以今天为最近），2-从今天起往后滚（往后以今天为最近）

    //选择器类型，0-年月日时分，1-年月日，2-年月，3-年，4-时分，5-年月日时
    private final int pickerType;

    /**
     * Keyed by wheel id 1 to 5. Only the wheels that pickerType shows are present, so every lookup
     * can return null and each reader checks for it.
     */
    private final Map<Integer, WheelItemAdapter> wheelAdapters = new HashMap<>();

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                WheelItemAdapter day = wheelAdapters.get(3);
                if (day != null) {
                    day.setItems(buildDays());
                }
            } else {
                WheelItemAdapter month = wheelAdapters.get(2);
                if (month != null) {
                    month.setItems(buildMonths());
                }
                WheelItemAdapter day = wheelAdapters.get(3);
                if (day != null) {
                    day.setItems(buildDays());
                }
                WheelItemAdapter hour = wheelAdapters.get(4);
                if (hour != null) {
                    hour.setItems(buildHours());
                }
                WheelItemAdapter minute = wheelAdapters.get(5);
                if (minute != null) {
                    minute.setItems(buildMinutes());
                }
            }
        }
    };
    /**
     * In mode 1 the confirm label becomes "确认", and buildHours may drop the current hour.
     */
    private final int stepMode;  //步进模式（分钟间隔模式）0-精确到每一分钟，1-精确到10分钟

    @SuppressLint({"HandlerLeak", "UseSparseArrays"})
    protected DateTimePickerDialog(Activity activity, String dialogTitle, int pickerType, int rangeType) {
        this(activity, dialogTitle, pickerType, rangeType, 0);
    }

    @SuppressLint({"HandlerLeak", "UseSparseArrays"})
    protected DateTimePickerDialog(Activity activity, String dialogTitle, int pickerType, int rangeType, int stepMode) {
        this.rangeType = rangeType;
        this.pickerType = pickerType;
        this.stepMode = stepMode;

        // dialog_select must provide addlyout as an AutoLinearLayout; the cast fails otherwise.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_select, null);
        LinearLayout layout = (AutoLinearLayout) dialogView.findViewById(R.id.addlyout);
        TextView cancel = dialogView.findViewById(R.id.but1);
        TextView confirm = dialogView.findViewById(R.id.but2);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        // With a null or empty title, the layout's own title text stays.
        if (!TextUtils.isEmpty(dialogTitle)) {
            title.setText(dialogTitle);
        }

        // Shown from the bottom with a white background and no corner rounding.
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0).setBackgroundColorRes(R.color.white).setRroundCorner(0))
                .setBottomDisplay(true).setCustomView(dialogView).build();

        cancel.setText("取消");
        cancel.setOnClickListener(view -> {
            // Taps that ClickUtil.isClickAllowed rejects are ignored, so neither button acts on
            // them.
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            dialog.dismiss();
        });
        confirm.setText(stepMode == 1 ? "确认" : "完成");
        confirm.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // Wheels that pickerType did not create give null here; each case below returns ""
            // rather than failing.
            WheelItemAdapter yearAdapter = wheelAdapters.get(1);
            WheelItemAdapter monthAdapter = wheelAdapters.get(2);
            WheelItemAdapter dayAdapter = wheelAdapters.get(3);
            WheelItemAdapter hourAdapter = wheelAdapters.get(4);
            WheelItemAdapter minuteAdapter = wheelAdapters.get(5);
            String time;
            // getSelectedValue pads one-character values, so month "3" and day "7" become "03" and
            // "07". Type 0 yields the shape yyyy-MM-dd HH:mm, and type 2 yields yyyy-MM.
            switch (pickerType) {
                case 0:
                    time = (yearAdapter != null && monthAdapter != null && dayAdapter != null && hourAdapter != null && minuteAdapter != null)
                            ? yearAdapter.getSelectedValue() + "-" + monthAdapter.getSelectedValue() + "-" + dayAdapter.getSelectedValue() + " " + hourAdapter.getSelectedValue() + ":" + minuteAdapter.getSelectedValue()
                            : "";
                    break;
                case 1:
                    time = (yearAdapter != null && monthAdapter != null && dayAdapter != null)
                            ? yearAdapter.getSelectedValue() + "-" + monthAdapter.getSelectedValue() + "-" + dayAdapter.getSelectedValue()
                            : "";
                    break;
                case 2:
                    time = (yearAdapter != null && monthAdapter != null)
                            ? yearAdapter.getSelectedValue() + "-" + monthAdapter.getSelectedValue()
                            : "";
                    break;
                case 3:
                    time = yearAdapter != null ? yearAdapter.getSelectedValue() : "";
                    break;
                case 4:
                    time = (hourAdapter != null && minuteAdapter != null)
                            ? hourAdapter.getSelectedValue() + ":" + minuteAdapter.getSelectedValue()
                            : "";
                    break;
                // Type 5 has no minute wheel, so ":00" is appended to complete the time.
                case 5:
                    time = (yearAdapter != null && monthAdapter != null && dayAdapter != null && hourAdapter != null)
                            ? yearAdapter.getSelectedValue() + "-" + monthAdapter.getSelectedValue() + "-" + dayAdapter.getSelectedValue() + " " + hourAdapter.getSelectedValue() + ":00"
                            : "";
                    break;
                // An unknown pickerType still calls onDateSelected, with "".
                default:
                    time = "";
            }
            // The callback runs before the dialog closes.
            onDateSelected(time);
            dialog.dismiss();
        });

        // weight 1 with full width makes all the wheels share the row equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        layout.removeAllViews();
        // Order matters: createWheelView fills its items at once, and each later builder reads the
        // wheels already in wheelAdapters.
        if (pickerType == 0 || pickerType == 1 || pickerType == 2 || pickerType == 3 || pickerType == 5) {
            layout.addView(createWheelView(activity, lp, "年", 1));
        }
        if (pickerType == 0 || pickerType == 1 || pickerType == 2 || pickerType == 5) {
            layout.addView(createWheelView(activity, lp, "月", 2));
        }
        if (pickerType == 0 || pickerType == 1 || pickerType == 5) {
            layout.addView(createWheelView(activity, lp, "日", 3));
        }
        if (pickerType == 0 || pickerType == 4 || pickerType == 5) {
            // Type 5 shows hours as "9:00" and so on, because the suffix stands in for the missing
            // minute wheel.
            layout.addView(createWheelView(activity, lp, pickerType == 5 ? ":00" : "时", 4));
        }
        if (pickerType == 0 || pickerType == 4) {
            layout.addView(createWheelView(activity, lp, "分", 5));
        }
    }

    /**
     * Receives the formatted selection, or "" when the wheels needed for pickerType are absent.
     */
    protected abstract void onDateSelected(String dateTime);

    private Date now() {
        return new Date();
    }

    /**
     * For pickerType 5 with rangeType 2, the base year moves to next year only when now plus
     * getCarryHours passes 23 on the last day of month 12. For example, at 22:30 the carry is 3,
     * giving hour 25, day 32 and month 13. rangeType 1 gives the ten years ending at the base, 2
     * gives the ten years starting at it, and any other value gives twenty years from base-10 to
     * base+9.
     */
    private List<String> buildYears() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH");

        final int nowYear = Integer.parseInt(sdfYear.format(now()));
        final int nowMonth = Integer.parseInt(sdfMonth.format(now()));
        final int nowDay = Integer.parseInt(sdfDay.format(now()));
        final int nowHour = Integer.parseInt(sdfHour.format(now()));

        int baseYear = nowYear;
        // Mirrors the carry check in buildMonths and buildDays, so the year list starts where the
        // first allowed hour falls.
        if (pickerType == 5 && rangeType == 2) {
            int hour = nowHour + getCarryHours();
            if (hour > 23) {
                int day = nowDay + 1;
                if (day > daysInMonth(nowYear, nowMonth)) {
                    int month = nowMonth + 1;
                    if (month > 12) {
                        baseYear = nowYear + 1;
                    }
                }
            }
        }

        final List<String> years = new ArrayList<>();
        switch (rangeType) {
            case 1:
                for (int ny = baseYear - 9; ny <= baseYear; ny++) {
                    years.add("" + ny);
                }
                break;
            case 2:
                for (int ny = baseYear; ny <= baseYear + 9; ny++) {
                    years.add("" + ny);
                }
                break;
            default:
                // Twenty entries, with the base year at index 10, which is where the middle-item
                // start lands.
                for (int ny = baseYear - 10; ny <= baseYear + 9; ny++) {
                    years.add("" + ny);
                }
                break;
        }
        return years;
    }

    /**
     * The limits apply only when the selected year is the current year. rangeType 1 then stops at
     * the current month and rangeType 2 starts there. For example, in month 7, rangeType 2 gives
     * 7..12 and rangeType 1 gives 1..7. Any other year, or a missing year wheel, gives 1..12.
     */
    private List<String> buildMonths() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH");

        final int nowYear = Integer.parseInt(sdfYear.format(now()));
        final int nowMonth = Integer.parseInt(sdfMonth.format(now()));
        final int nowDay = Integer.parseInt(sdfDay.format(now()));
        final int nowHour = Integer.parseInt(sdfHour.format(now()));

        int maxMonth = 12;
        int baseMonth = 1;

        WheelItemAdapter year = wheelAdapters.get(1);
        if (year != null && !TextUtils.isEmpty(year.getSelectedValue()) && Integer.parseInt(year.getSelectedValue()) == nowYear) {
            maxMonth = nowMonth;
            if (pickerType == 5 && rangeType == 2) {
                int hour = nowHour + getCarryHours();
                // The selected year equals nowYear here, so this checks whether the carried hour
                // passes the end of the current month.
                if (hour > 23 && nowDay + 1 > daysInMonth(Integer.parseInt(year.getSelectedValue()), nowMonth)) {
                    baseMonth = nowMonth + 1;
                    // From month 12 the start wraps to 1, so the list becomes 1..12.
                    if (baseMonth > 12) {
                        baseMonth -= 12;
                    }
                } else {
                    baseMonth = nowMonth;
                }
            } else {
                baseMonth = nowMonth;
            }
        } else {
            maxMonth = 12;
            baseMonth = 1;
        }

        final List<String> months = new ArrayList<>();
        // Case 1 uses only maxMonth and case 2 uses only baseMonth; the other bound stays at 1 or
        // 12.
        switch (rangeType) {
            case 1:
                for (int nm = 1; nm <= maxMonth; nm++) {
                    months.add("" + nm);
                }
                break;
            case 2:
                for (int nm = baseMonth; nm <= 12; nm++) {
                    months.add("" + nm);
                }
                break;
            default:
                for (int nm = 1; nm <= 12; nm++) {
                    months.add("" + nm);
                }
                break;
        }
        return months;
    }

    /**
     * Calendar.MONTH counts from 0, hence the minus one. The day is set to 1 before rolling, so
     * today's day number cannot push into the next month, such as day 31 in a 30-day month. roll
     * changes only the day field and wraps inside the month, so rolling day 1 back by one gives
     * the last day: 28 for month 2 of a non-leap year.
     */
    private int daysInMonth(int yearOfDate, int monthOfDate) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, yearOfDate);
        c.set(Calendar.MONTH, monthOfDate - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.roll(Calendar.DAY_OF_MONTH, -1);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Lead added to the current hour by the pickerType 5, rangeType 2 builders. At 10:00 the
     * earliest hour is 12; at 10:05 it is 13.
     */
    private int getCarryHours() {
        SimpleDateFormat sdfMinute = new SimpleDateFormat("mm");
        int minute = Integer.parseInt(sdfMinute.format(now()));
        if (minute > 0) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * The limits apply only when the selected year and month are the current ones. lastDay caps
     * rangeType 1 at today and baseDay starts rangeType 2 at today. For example, in a 30-day month
     * on day 15, rangeType 1 gives 1..15, rangeType 2 gives 15..30, and any other value gives
     * 1..30. Without both wheels the list is 1..31.
     */
    private List<String> buildDays() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH");

        final int nowYear = Integer.parseInt(sdfYear.format(now()));
        final int nowMonth = Integer.parseInt(sdfMonth.format(now()));
        final int nowDay = Integer.parseInt(sdfDay.format(now()));
        final int nowHour = Integer.parseInt(sdfHour.format(now()));

        int maxDay = 31;
        int lastDay = 31;  //往前滚时的最后一天
        int baseDay = 1;

        WheelItemAdapter year = wheelAdapters.get(1);
        WheelItemAdapter month = wheelAdapters.get(2);
        if (year != null && !TextUtils.isEmpty(year.getSelectedValue()) && month != null && !TextUtils.isEmpty(month.getSelectedValue())) {
            // The month length follows the selected month, so 2 in a leap year gives 29 entries.
            maxDay = daysInMonth(Integer.parseInt(year.getSelectedValue()), Integer.parseInt(month.getSelectedValue()));
            lastDay = maxDay;

            if (Integer.parseInt(year.getSelectedValue()) == nowYear && Integer.parseInt(month.getSelectedValue()) == nowMonth) {
                lastDay = nowDay;
                // With the carry past 23 the first day is tomorrow. At 22:30 on day 15, the list
                // starts at 16; on the month's last day it wraps to 1.
                if (pickerType == 5 && rangeType == 2) {
                    int hour = nowHour + getCarryHours();
                    if (hour > 23) {
                        baseDay = nowDay + 1;
                        if (baseDay > maxDay) {
                            baseDay -= maxDay;
                        }
                    } else {
                        baseDay = nowDay;
                    }
                } else {
                    baseDay = nowDay;
                }
            } else {
                baseDay = 1;
            }

        } else {
            maxDay = 31;
            baseDay = 1;
        }

        final List<String> days = new ArrayList<>();
        switch (rangeType) {
            case 1:
                for (int nd = 1; nd <= lastDay; nd++) {
                    days.add("" + nd);
                }
                break;
            case 2:
                for (int nd = baseDay; nd <= maxDay; nd++) {
                    days.add("" + nd);
                }
                break;
            default:
                for (int nd = 1; nd <= maxDay; nd++) {
                    days.add("" + nd);
                }
                break;
        }
        return days;
    }

    /**
     * The limits apply only when year, month and day are all shown and equal today, so for
     * pickerType 4 the list is always 0..23. On today, rangeType 1 gives 0..nowHour. rangeType 2
     * starts at nowHour, or at nowHour plus the carry for type 5.
     */
    private List<String> buildHours() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH");
        SimpleDateFormat sdfMinute = new SimpleDateFormat("mm");

        final int nowYear = Integer.parseInt(sdfYear.format(now()));
        final int nowMonth = Integer.parseInt(sdfMonth.format(now()));
        final int nowDay = Integer.parseInt(sdfDay.format(now()));
        final int nowHour = Integer.parseInt(sdfHour.format(now()));

        int minHour = 0;
        int maxHour = 23;

        WheelItemAdapter year = wheelAdapters.get(1);
        WheelItemAdapter month = wheelAdapters.get(2);
        WheelItemAdapter day = wheelAdapters.get(3);
        // Every wheel must exist with a value before the comparison with today.
        if (year != null && !TextUtils.isEmpty(year.getSelectedValue()) && month != null && !TextUtils.isEmpty(month.getSelectedValue()) && day != null && !TextUtils.isEmpty(day.getSelectedValue())) {
            if (Integer.parseInt(year.getSelectedValue()) == nowYear && Integer.parseInt(month.getSelectedValue()) == nowMonth && Integer.parseInt(day.getSelectedValue()) == nowDay) {
                maxHour = nowHour;
                if (pickerType == 5 && rangeType == 2) {
                    minHour = nowHour + getCarryHours();
                    if (minHour > 23) {
                        minHour -= 23;
                    }
                } else {
                    minHour = nowHour;
                }
            } else {
                minHour = 0;
                maxHour = 23;
            }
        } else {
            minHour = 0;
            maxHour = 23;
        }

        final List<String> hours = new ArrayList<>();
        switch (rangeType) {
            case 1:
                for (int nh = 0; nh <= maxHour; nh++) {
                    hours.add("" + nh);
                }
                break;
            case 2:
                for (int nh = minHour; nh <= 23; nh++) {
                    // Above minute 50 no multiple of 10 remains in this hour, so the minute wheel
                    // would be empty. At 14:55 with stepMode 1 the list is therefore 15..23.
                    if (stepMode == 1 && nh == minHour && Integer.parseInt(sdfMinute.format(now())) > 50) {
                        continue;
                    }
                    hours.add("" + nh);
                }
                break;
            default:
                for (int nh = 0; nh <= 23; nh++) {
                    hours.add("" + nh);
                }
                break;
        }
        return hours;
    }

    /**
     * Narrowed only when year, month, day and hour are all shown and equal the current hour.
     * rangeType 1 then gives 0..nowMinute and rangeType 2 gives nowMinute..59. With stepMode 1
     * only multiples of 10 survive. For example, at 14:37 rangeType 2 gives 40, 50 and rangeType 1
     * gives 0, 10, 20, 30.
     */
    private List<String> buildMinutes() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH");
        SimpleDateFormat sdfMinute = new SimpleDateFormat("mm");

        final int nowYear = Integer.parseInt(sdfYear.format(now()));
        final int nowMonth = Integer.parseInt(sdfMonth.format(now()));
        final int nowDay = Integer.parseInt(sdfDay.format(now()));
        final int nowHour = Integer.parseInt(sdfHour.format(now()));
        final int nowMinute = Integer.parseInt(sdfMinute.format(now()));

        int minMinute = 0;
        int maxMinute = 59;

        WheelItemAdapter year = wheelAdapters.get(1);
        WheelItemAdapter month = wheelAdapters.get(2);
        WheelItemAdapter day = wheelAdapters.get(3);
        WheelItemAdapter hour = wheelAdapters.get(4);
        // pickerType 4 has no date wheels, and type 5 has no minute wheel at all, so here the full
        // 0..59 range applies.
        if (year != null && !TextUtils.isEmpty(year.getSelectedValue()) && month != null && !TextUtils.isEmpty(month.getSelectedValue()) && day != null && !TextUtils.isEmpty(day.getSelectedValue()) && hour != null && !TextUtils.isEmpty(hour.getSelectedValue())) {
            if (Integer.parseInt(year.getSelectedValue()) == nowYear && Integer.parseInt(month.getSelectedValue()) == nowMonth && Integer.parseInt(day.getSelectedValue()) == nowDay && Integer.parseInt(hour.getSelectedValue()) == nowHour) {
                minMinute = nowMinute;
                maxMinute = nowMinute;
            } else {
                minMinute = 0;
                maxMinute = 59;
            }
        } else {
            minMinute = 0;
            maxMinute = 59;
        }

        final List<String> minutes = new ArrayList<>();
        switch (rangeType) {
            case 1:
                for (int ni = 0; ni <= maxMinute; ni++) {
                    if (stepMode == 1) {
                        if (ni % 10 == 0) {
                            minutes.add("" + ni);
                        }
                    } else {
                        minutes.add("" + ni);
                    }
                }
                break;
            case 2:
                for (int ni = minMinute; ni <= 59; ni++) {
                    if (stepMode == 1) {
                        if (ni % 10 == 0) {
                            minutes.add("" + ni);
                        }
                    } else {
                        minutes.add("" + ni);
                    }
                }
                break;
            default:
                for (int ni = 0; ni <= 59; ni++) {
                    if (stepMode == 1) {
                        if (ni % 10 == 0) {
                            minutes.add("" + ni);
                        }
                    } else {
                        minutes.add("" + ni);
                    }
                }
                break;
        }
        return minutes;
    }

    @SuppressLint("HandlerLeak")
    private WheelView createWheelView(Activity activity, LinearLayout.LayoutParams lp, String name, int id) {
        // The view id matches the wheelAdapters key and the switch below.
        final WheelView wv = new WheelView(activity);
        wv.setId(id);
        wv.setLayoutParams(lp);
        wv.setCyclic(false);
        final WheelItemAdapter adapter = new WheelItemAdapter(activity, wv, name);
        wv.setViewAdapter(adapter);
        // Registered before its items are built, so later wheels and messageHandler can find it.
        wheelAdapters.put(id, adapter);
        switch (id) {
            case 1:  //年
                adapter.setItems(buildYears());
                break;
            case 2: //月
                adapter.setItems(buildMonths());
                break;
            case 3: //日
                adapter.setItems(buildDays());
                break;
            case 4: //时
                adapter.setItems(buildHours());
                break;
            // Any id besides 1 to 4 is filled as minutes.
            default: //分
                adapter.setItems(buildMinutes());
                break;
        }
        wv.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // removeMessages then a 300 ms delay collapses a burst of scroll stops into one
                // refresh. With rangeType 1 or 2 any wheel triggers a full refresh; otherwise only
                // year or month changes do, and only days are rebuilt.
                if (rangeType == 1 || rangeType == 2) {
                    messageHandler.removeMessages(1);
                    messageHandler.sendEmptyMessageDelayed(1, 300);
                } else {
                    if (id == 1 || id == 2) {
                        messageHandler.removeMessages(2);
                        messageHandler.sendEmptyMessageDelayed(2, 300);
                    }
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });
        // Posted on the current looper, so it runs after the constructor has created every wheel.
        // rangeType 1 starts on the last item, the value nearest now. rangeType 2 starts on the
        // first item. Other values start in the middle, which for the 20-year list is index 10,
        // the current year.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (rangeType) {
                    case 1:
                        wv.setCurrentItem(adapter.getItemsCount() - 1, true);
                        break;
                    case 2:
                        wv.setCurrentItem(0, true);
                        break;
                    default:
                        wv.setCurrentItem(adapter.getItemsCount() / 2, true);
                        break;
                }
            }
        }.sendEmptyMessageDelayed(1, 50);
        return wv;
    }

    /**
     * The constructor does not show the dialog; callers must call this. The window background is
     * set to white before showing.
     */
    public void show() {
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.show();
    }

    /**
     * Holds one wheel's string values and shows each with a suffix, so "5" with "月" displays as
     * "5月".
     */
    private static class WheelItemAdapter extends AbstractWheelTextAdapter {
        private WheelView wheelView;
        private String suffix;
        private List<String> items;

        WheelItemAdapter(Activity activity, WheelView wheelView, String suffix) {
            super(activity);
            this.wheelView = wheelView;
            this.suffix = suffix;
            this.items = new ArrayList<>();
        }

        /**
         * Re-setting the adapter makes the wheel redraw with the new list. If the list shrank
         * below the current index, the selection moves to the new last item.
         */
        public void setItems(List<String> items) {
            this.items = items;
            wheelView.setViewAdapter(this);
            if (wheelView.getCurrentItem() >= items.size()) {
                wheelView.setCurrentItem(items.size() - 1, true);
            }
        }

        /**
         * Returns "0" when the index is past the list, then left-pads one-character values. "3"
         * becomes "03" and "0" becomes "00"; years and two-digit values are unchanged.
         */
        String getSelectedValue() {
            String item;
            if (items == null || wheelView.getCurrentItem() >= items.size()) {
                item = "0";
            } else {
                item = items.get(wheelView.getCurrentItem());
            }
            if (item.length() <= 1) {
                item = "0" + item;
            }
            return item;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The index must be below items.size(); the wheel asks only within getItemsCount.
            return items.get(index) + suffix;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }
}
