/*
 * Shows a month calendar for one house, marks the days that have site updates, and lists the
 * updates of the selected day below it. Launch goes through startWithDate, whose extras give the
 * house id and an optional start date; initView and getActivityName build the views and the month
 * pager, then loadData(1) fetches the shown month's markers and, on success, the selected day's
 * list. A loadType value is passed through these calls: 1 is the first load with a loading screen,
 * 2 a pull refresh or a newly picked day, 3 a load-more page, and 4 a month change that reloads
 * only the markers. selectedDate and displayedMonth hold the current choice, and calendarDataMap
 * collects the day entries that the cell view reads.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.CalendarBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;
import com.soltatro.library.R;
import com.soltatro.library.kit.calendar.CalendarState;
import com.soltatro.library.dialog3.calendar.component.attr.WeekStart;
import com.soltatro.library.kit.calendar.component.CalendarPagerAdapter;
import com.soltatro.library.dialog3.calendar.api.CalendarSelectListener;
import com.soltatro.library.dialog3.calendar.model.CalendarDate;
import com.soltatro.library.adapter2.CalendarDayCellView;
import com.soltatro.library.adapter2.DynamicListAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.calendar.view.CalendarPage;
import com.soltatro.library.widget.calendar.view.MonthPager;
import com.soltatro.library.widget.manager.FullyLinearLayoutManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 日历类
 * <p>从服务器拉取每个月的工地动态，并且标记存在事件的日子
 * <p>把选中日期的所有工地动态拉取到下面
 */
public class EngineeringCalendarActivity extends BaseSliderActivity {
    /**
     * Read once from the intent in onCreate and sent unchanged with every request; startWithDate
     * stores an empty string instead of null.
     */
    private String houseId;

    private ImageView menuIcon;
    private View redDot;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView loadingGif;
    private EmptyStateLayout loadHelper;

    private TextView dynamicTitle;
    private AutoRecyclerView recyclerView;
    private DynamicListAdapter dynamicAdapter;
    private SmartRefreshLayout refreshLayout;
    private AutoRelativeLayout okLayout;

    private ImageView lastMonthButton;
    private TextView yearMonthText;
    private ImageView nextMonthButton;
    /**
     * Keyed by each CalendarBean's getYmd value. Entries are only ever added here, never removed,
     * so days of months already loaded keep their entries when the user pages back. The field is
     * public, and the cell view receives this activity.
     */
    public HashMap<String, CalendarBean> calendarDataMap;
    /**
     * The day whose updates are listed. It starts as the same object as displayedMonth, so picking
     * the start day again does not reload anything in onDateSelected.
     */
    private CalendarDate selectedDate;
    /**
     * The month whose markers are requested; its year and month build the query key in
     * loadMonthData.
     */
    private CalendarDate displayedMonth;
    private MonthPager monthPager;
    private CalendarPagerAdapter calendarAdapter;

    @SuppressLint("SetTextI18n")
    private void initView() {
        ImageView backIcon = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        menuIcon = findViewById(R.id.menu01);
        redDot = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        lastMonthButton = findViewById(R.id.last_month);
        yearMonthText = findViewById(R.id.show_year_month);
        nextMonthButton = findViewById(R.id.next_month);
        monthPager = findViewById(R.id.calendar_view);
        recyclerView = findViewById(R.id.autoRecyclerView);
        okLayout = findViewById(R.id.ok_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        dynamicTitle = findViewById(R.id.dynamic_title);

        //初始化月份信息
        Calendar calendar = Calendar.getInstance();
        // With no date extra the calendar opens on today. startWithDate turns a missing date into
        // an empty string, so the isEmpty check covers both the null and the empty case.
        Date initDate = new Date();
        String dateTime = getIntent().getStringExtra("dateTime");
        if (!TextUtils.isEmpty(dateTime)) {
            initDate = DateFormatter.strToDate(dateTime);
            // Trimmed to the start of its day, so only the parsed date decides the day fields read
            // below.
            initDate = DateFormatter.startOfDay(initDate);
        }
        calendar.setTime(initDate);
        // Calendar.MONTH is zero-based while CalendarDate takes a one-based month, so a Calendar
        // value of 4 becomes month 5.
        this.displayedMonth = new CalendarDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        yearMonthText.setText(this.displayedMonth.getYear() + "年" +
                this.displayedMonth.getMonth() + "月");
        this.selectedDate = this.displayedMonth;

        // Needs displayedMonth and selectedDate set just above, because it ends by selecting
        // selectedDate on the pager.
        getActivityName();

        backIcon.setImageResource(R.mipmap.artisan_03);
        title.setText("动态日历");
        title.setVisibility(View.VISIBLE);
        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        backIcon.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menuIcon.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        loadingGif.setImageResource(R.mipmap.loading1);
        //配置刷新状态监听器
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads as type 2 and load-more as type 3. The header callbacks only
        // swap the loading image: the moving one once the header is released, and the still one
        // when it finishes.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader footer, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadData(3);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extraHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });
        //显示动态列表
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        // Change animations get zero duration so that replacing the list content does not animate;
        // requireNonNull fails at once if the view has no item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0L);
        dynamicAdapter = new DynamicListAdapter(activity);
        recyclerView.setAdapter(dynamicAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engineering_calendar);
        // Created before initView, because the calendar built there receives this activity and the
        // map is reached through it.
        calendarDataMap = new HashMap<>();
        houseId = getIntent().getStringExtra("houseId");
        initView();
        // Built after initView because it wraps the layouts found there, and before loadData(1),
        // which calls showLoading on it. Its retry starts a full first load again.
        this.loadHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the badge each time the screen comes back to the foreground.
        refreshRedDot();
    }

    /**
     * Builds the year-month key without zero padding, so month 5 gives a key ending in "-5". On
     * success every returned day is stored in calendarDataMap, the pager is redrawn, and unless
     * loadType is 4 the selected day's list is fetched with the same type. An empty month takes
     * the failure path with the no-data code, which shows the error state.
     */
    private void loadMonthData(int loadType) {
        String ym = this.displayedMonth.getYear() + "-" + this.displayedMonth.getMonth();
        ResponseCallback<PageResultBean<CalendarBean>> callBack = new ResponseCallback<PageResultBean<CalendarBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<CalendarBean>> resultBean) {
                refreshLayout.finishRefresh();
                PageResultBean<CalendarBean> data = resultBean.getData();
                if (data != null && !CollectionUtils.isEmpty(data.getList())) {
                    loadHelper.showContent();
                    for (CalendarBean item : data.getList()) {
                        calendarDataMap.put(item.getYmd(), item);
                    }
                    monthPager.invalidate();// 月份数据已加载完毕，可以渲染点了
                    if (loadType != 4) {
                        loadDynamicList(loadType);
                    }
                } else {
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String message, Object extra) {
                refreshLayout.finishRefresh();
                loadHelper.showErrorMessage(code, message);
            }
        };
        // App types 1 and 5 use one NewsApi and type 2 another. Any other value sends no request,
        // so no callback runs and the refresh header is not finished.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                //查询当月有工地动态的日
                app.network.news.NewsApi.getNewsCalendar(ym, houseId, callBack);
                break;
            case 2:
                //查询当月有工地动态的日
                com.soltatro.framework.network.api.news.NewsApi.getNewsCalendar(ym, houseId, callBack);
                break;
        }
    }

    public static void start(Activity activity, String houseId) {
        startWithDate(activity, houseId, null);
    }

    /**
     * Fetches the updates for selectedDate and passes a retry count that loadHelper derives from
     * loadType. A successful reply with items shows the list and its title; the items are appended
     * for type 3 and replace the list otherwise. An empty result is handled as a no-data failure.
     */
    private void loadDynamicList(final int loadType) {
        ResponseCallback<PageResultBean<DynamicListBean>> callBack = new ResponseCallback<PageResultBean<DynamicListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<DynamicListBean>> resultBean) {
                PageResultBean<DynamicListBean> data = resultBean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                if (loadType == 2) {// 下拉刷新
                    loadHelper.resetRetryCount();
                }
                recyclerView.setVisibility(View.VISIBLE);
                dynamicTitle.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                if (loadType == 3) {// 上拉加载
                    dynamicAdapter.addItems(data.getList());
                } else {
                    dynamicAdapter.setItems(data.getList());
                }
                // Load-more is enabled only after a successful page, and refreshLayout.setEnableLoadMore(false) at
                // start keeps it off until then.
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String message, Object extra) {
                refreshLayout.finishRefresh();
                // A first load, or a refresh that found nothing, hides the list and its title. A
                // failed load-more keeps the current items visible, shows any message and steps
                // the retry count back. Load-more stays on except after a no-data reply, so an
                // empty page ends paging.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    recyclerView.setVisibility(View.GONE);
                    dynamicTitle.setVisibility(View.GONE);
                } else if (loadType == 3) {
                    recyclerView.setVisibility(View.VISIBLE);
                    dynamicTitle.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(message)) ToastUtil.show(activity, message);
                    loadHelper.decrementRetryCount();
                }
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                //查询指定日期的动态清单
                app.network.news.NewsApi.queryDecNews(selectedDate.toString(), houseId, loadHelper.resolveRetryCount(loadType), callBack);
                break;
            case 2:
                //查询指定日期的动态清单
                com.soltatro.framework.network.api.news.NewsApi.queryDecNews(selectedDate.toString(), houseId, loadHelper.resolveRetryCount(loadType), callBack);
                break;
        }
    }

    /**
     * Null arguments are stored as empty strings, so code that reads the extras never gets null.
     */
    public static void startWithDate(Activity activity, String houseId, String dateTime) {
        Intent intent = new Intent(activity, EngineeringCalendarActivity.class);
        intent.putExtra("houseId", houseId == null ? "" : houseId);
        intent.putExtra("dateTime", dateTime == null ? "" : dateTime);
        activity.startActivity(intent);
    }

    /**
     * Sets up the month pager: its height comes from a screen-relative size of 600 units, followed
     * by the selection listener, the day cell view, the page fade, the month buttons and the first
     * selection.
     */
    private void getActivityName() {
        AutoLinearLayout.LayoutParams params = (AutoLinearLayout.LayoutParams) monthPager.getLayoutParams();
        params.height = AutoUtils.getPercentHeightSize(600);
        monthPager.setLayoutParams(params);
        //配置日历视图
        monthPager.setViewHeight(params.height);

        CalendarSelectListener selectHandler = new CalendarSelectListener() {
            @Override
            public void onDateSelected(CalendarDate date) {
                EngineeringCalendarActivity.this.onDateSelected(date);
            }

            @Override
            public void onPageChanged(int position) {
                monthPager.selectOtherMonth(position);
            }
        };
        // The cell view receives this activity, which exposes calendarDataMap publicly, along with
        // the day item layout.
        CalendarDayCellView cellView = new CalendarDayCellView(activity, R.layout.item_engineering_calendar, this);
        calendarAdapter = new CalendarPagerAdapter(activity, selectHandler, WeekStart.Sunday, cellView);
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.START_POSITION);
        // 一些动画效果
        monthPager.setPageTransformer(false, (page, position) ->
                page.setAlpha((float) Math.sqrt(1.0f - Math.abs(position))));
        //日历页改变事件
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Positions are mapped onto the adapter's page list by modulo; with 3 pages, position
            // 1001 maps to index 2. The seed date of that page is taken as the new month.
            @Override
            public void onPageSelected(int position) {
                ArrayList<CalendarPage> pageList = EngineeringCalendarActivity.this.calendarAdapter.getPages();
                if (pageList.get(position % pageList.size()) != null) {
                    CalendarDate calendarDate = pageList.get(position % pageList.size()).getSeedDate();
                    EngineeringCalendarActivity.this.onMonthChanged(calendarDate);
                }
            }
        });

        nextMonthButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Moves one page forward; the page-change listener above then handles the new month.
            monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
        });
        lastMonthButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
        });

        // setRowIndex runs while CalendarState's initializing flag is set. The flag is cleared
        // before the current page is refreshed and selectedDate is marked, so these steps must
        // keep this order.
        calendarAdapter.resetPages();
        CalendarState.setInitializing(true);
        calendarAdapter.setRowIndex(monthPager.getRowIndex());
        CalendarState.setInitializing(false);
        calendarAdapter.refreshCurrentPage();
        calendarAdapter.selectDate(this.selectedDate);
    }

    @SuppressLint("SetTextI18n")
    private void loadData(int loadType) {
        if (loadType == 1) {
            loadHelper.showLoading();
        }
        loadMonthData(loadType);
    }

    private void refreshRedDot() {
        // initView always makes the menu icon visible, so this screen always takes the badge
        // branch.
        if (menuIcon.getVisibility() == View.VISIBLE) {
            BadgeManager.updateBadge(redDot);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    /**
     * 当选中日期改变时触发
     *
     * @param date 当前选中的日期
     */
    @SuppressLint("SetTextI18n")
    private void onDateSelected(CalendarDate date) {
        // Compares by day, so tapping the day already selected does nothing. A new day replaces
        // the list as a refresh (type 2) and leaves the month markers as they are.
        if (this.selectedDate == null || !this.selectedDate.isSameDate(date)) {
            this.selectedDate = date;
            loadDynamicList(2);
        }
    }

    /**
     * 当日历翻页时触发
     *
     * @param date 当前显示的月份
     */
    @SuppressLint("SetTextI18n")
    private void onMonthChanged(CalendarDate date) {
        // Type 4 reloads only the new month's markers and skips the day list, so the selected day
        // and its list stay as they were after paging.
        if (this.displayedMonth == null || !this.displayedMonth.isSameDate(date)) {
            this.displayedMonth = date;
            yearMonthText.setText(date.getYear() + "年" + date.getMonth() + "月");
            loadData(4);
        }
    }
}
