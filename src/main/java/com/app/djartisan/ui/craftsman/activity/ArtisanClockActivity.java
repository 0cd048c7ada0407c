/*
 * Drives a clock-in screen for one house. It reads an ArtisanClockInitBean from the launching
 * Intent and shows the selected entry's entry and exit status. A clock ticks once a second,
 * starting from the server time. Each location fix is compared with the house position and
 * allowClockInDistance, and the result sets inConstructionArea and currentLocation. handleClock
 * checks that flag before opening the entry or exit task dialog, which starts
 * ArtisanClockSubmitActivity. requestClockInit reloads the bean through HouseApi and then either
 * redraws this screen or relaunches it for another house.
 */
package com.app.djartisan.ui.craftsman.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.ArtisanClockInitBean;
import com.soltatro.framework.network.bean.house.ClockTaskMsgBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.date.GeoUtils;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.dialog.TwoButtonDialog;
import app.house.HouseApi;
import app.location.manager.LocationHelper;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import app.annotation.Key;

import java.util.List;

/**
 * 打卡
 */

@SuppressLint("NonConstantResourceId")
public class ArtisanClockActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.clock_layout)
    AutoLinearLayout mClockLayout;
    @BindView(R.id.statue_bar)
    View mStatueBar;
    @BindView(R.id.title_view)
    AutoRelativeLayout mTitleLayout;
    @BindView(R.id.notice_layout)
    AutoLinearLayout mNoticeLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.location_name)
    TextView mLocationName;
    @BindView(R.id.clock_in)
    ImageView mClockIn;
    @BindView(R.id.clock_out)
    ImageView mClockOut;
    @BindView(R.id.clock_statue_in)
    TextView mClockStatueIn;
    @BindView(R.id.clock_statue_out)
    TextView mClockStatueOut;
    @BindView(R.id.current_clock_statue)
    TextView mCurrentStatue;

    @BindView(R.id.run_time)
    TextView mRunTime;
    @BindView(R.id.tips)
    TextView mTips;


    /**
     * Server data the whole screen renders from. A type-1 requestClockInit replaces it, and the
     * location callback and both task dialogs read it.
     */
    private ArtisanClockInitBean clockInitBean;

    /**
     * Gate checked by handleClock. It starts false and becomes true only on a fix inside
     * allowClockInDistance, so clicks before the first good fix get the out-of-range toast.
     */
    private boolean inConstructionArea;

    /**
     * Created in initLocationListener and stopped in onDestroy.
     */
    private LocationHelper locationListener;

    //当前打卡信息
    private ArtisanClockInitBean.ClockInInfoListBean selectedClockIn;

    //运行时间
    private long currentTime = 0L;

    //定位信息
    private MapLocationBean currentLocation;

    /**
     * Self-rescheduling one-second ticker. Each message 1 prints currentTime and then adds 1000
     * ms, so the display advances from the seed set in refreshClockInfo, not from the device
     * clock.
     */
    @SuppressLint("HandlerLeak")
    private final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Example: with currentTime at 09:15:00 this shows 09:15:00, and the next tick
                // shows 09:15:01.
                CharSequence charSequence = DateFormat.format("HH:mm:ss", currentTime);
                mRunTime.setText(charSequence);
                currentTime += 1000L;
                scheduleTick();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with type 1 so the entry selected before the result stays selected after the
        // refresh.
        if (requestCode == 13107 && resultCode == RESULT_OK) {
            //刷新打卡信息
            requestClockInit(clockInitBean.getHouseId(), 1);
        }
    }

    /**
     * 设置根布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artisan_clock);
        initView();
    }

    /**
     * The bean must be read from the Intent before refreshClockInfo renders it. The location
     * listener is built last, after the first render.
     */
    private void initView() {
        inConstructionArea = false;
        this.clockInitBean = (ArtisanClockInitBean) getIntent().getSerializableExtra("artisanClockInitBean");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("打卡");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);

        // Sizes the placeholder view to the device's status bar height so the title sits below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mStatueBar.setLayoutParams(params);

        refreshClockInfo();
        initLocationListener();
    }


    @SuppressLint("SetTextI18n")
    private void refreshClockInfo() {
        if (this.clockInitBean != null) {
            mLocationName.setText(TextUtils.isEmpty(clockInitBean.getVillageName()) ? "" : "已进入施工范围：" + clockInitBean.getVillageName());
            // Shows device time at once; the first tick a second later switches to the seeded
            // time.
            mRunTime.setText(DateFormat.format("HH:mm:ss", System.currentTimeMillis()));
            tickHandler.removeMessages(1);
            if (!TextUtils.isEmpty(clockInitBean.getServerTime())) {
                currentTime = DateFormatter.parseToMillis(clockInitBean.getServerTime());
            } else {
                currentTime = System.currentTimeMillis();
            }
            scheduleTick();
            // Every entry flagged isSelect is rendered in turn, so with several flagged the last
            // one wins both the views and selectedClockIn. With none flagged, selectedClockIn
            // keeps its previous value.
            for (ArtisanClockInitBean.ClockInInfoListBean clockInInfo : clockInitBean.getClockInInfoList()) {
                if (clockInInfo.isSelect()) {
                    selectedClockIn = clockInInfo;
                    //根据状态设置打卡信息
                    switch (clockInInfo.getState()) {
                        case 0:
                        case 4:
                            showClockRecord(clockInInfo);
                            break;
                        case 1:
                            mClockStatueIn.setText(DateFormatter.toHourMinute(clockInInfo.getClockInTime()) + "已打卡");
                            mClockStatueOut.setText("未打卡");
                            mClockIn.setVisibility(View.VISIBLE);
                            mClockOut.setVisibility(View.GONE);
                            mCurrentStatue.setText("离场打卡");
                            break;
                        case 2:
                            resetClockState();
                            break;
                        case 3:
                            mClockStatueIn.setText(DateFormatter.toHourMinute(clockInInfo.getClockInTime()) + "已打卡");
                            mClockStatueOut.setText("未打卡");
                            mClockIn.setVisibility(View.VISIBLE);
                            mClockOut.setVisibility(View.GONE);
                            mCurrentStatue.setText("离场打卡");
                            break;
                    }
                }
            }
            // Tips are shown only for a selected entry with non-empty text; otherwise the notice
            // row is hidden.
            if (selectedClockIn != null && !TextUtils.isEmpty(selectedClockIn.getTips())) {
                //显示小贴士
                mNoticeLayout.setVisibility(View.VISIBLE);
                mTips.setText(SpannableHelper.hintSpan(activity, selectedClockIn.getTips()));
            } else {
                mNoticeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the ticker and location updates here keeps callbacks from touching views after
        // the activity is gone.
        super.onDestroy();
        tickHandler.removeMessages(1);
        if (locationListener != null) {
            locationListener.stopLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the message badge on every resume, so it reflects messages read elsewhere.
        BadgeManager.updateBadge((mRedImage));
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @OnClick({R.id.back, R.id.menu01, R.id.clock_layout})
    public void onViewClicked(View view) {
        // Clicks are dropped whenever ClickUtil.canClick() returns false. This applies on top of
        // the binding's debouncing.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                //跳转消息列表
                NewsActivity.start(activity);
                break;
            case R.id.clock_layout:
                handleClock(selectedClockIn);
                break;
        }
    }

    /**
     * 显示打卡记录
     */
    @SuppressLint("SetTextI18n")
    private void showClockRecord(ArtisanClockInitBean.ClockInInfoListBean clockInInfo) {
        // Each side is shown independently, and an empty time hides its icon. Example: an entry
        // time with an empty exit time shows the entry icon with its hour-minute text and hides
        // the exit icon.
        if (TextUtils.isEmpty(clockInInfo.getClockInTime())) {
            mClockIn.setVisibility(View.GONE);
            mClockStatueIn.setText("未打卡");
        } else {
            mClockIn.setVisibility(View.VISIBLE);
            mClockStatueIn.setText(DateFormatter.toHourMinute(clockInInfo.getClockInTime()) + "已打卡");
        }
        if (TextUtils.isEmpty(clockInInfo.getClockOutTime())) {
            mClockOut.setVisibility(View.GONE);
            mClockStatueOut.setText("未打卡");
        } else {
            mClockOut.setVisibility(View.VISIBLE);
            mClockStatueOut.setText(DateFormatter.toHourMinute(clockInInfo.getClockOutTime()) + "已打卡");
        }
        mCurrentStatue.setText("入场打卡");
    }

    /**
     * 显示入场打卡信息
     */
    @SuppressLint("RtlHardcoded")
    private void showClockInDialog() {
        // Non-cancelable dialog listing the type-1 task texts. Confirming starts
        // ArtisanClockSubmitActivity with mode 1 and the last in-range fix. handleClock opens it
        // only when inConstructionArea is true, and that flag is set together with
        // currentLocation.
        new TwoButtonDialog(activity)
                .setTitle("入场打卡任务")
                .setMessage(getClockInTaskMsg())
                .setMessageGravity(Gravity.LEFT)
                .setConfirmTextColor("#F57341")
                .setCancelable(false)
                .setConfirmListener(v -> ArtisanClockSubmitActivity.start(activity, 1, clockInitBean,
                        currentLocation.getLatitude(),
                        currentLocation.getLongitude()))
                .show();
    }

    /**
     * 显示离场打卡信息
     */
    @SuppressLint("RtlHardcoded")
    private void showClockOutDialog() {
        // Same as the entry dialog, but with the type-2 task texts and mode 2.
        new TwoButtonDialog(activity)
                .setTitle("离场打卡任务")
                .setMessage(getClockOutTaskMsg())
                .setConfirmTextColor("#F57341")
                .setMessageGravity(Gravity.LEFT)
                .setCancelable(false)
                .setConfirmListener(v -> ArtisanClockSubmitActivity.start(activity, 2, clockInitBean,
                        currentLocation.getLatitude()
                        , currentLocation.getLongitude()))
                .show();
    }


    /**
     * Posts the next tick one second ahead through runOnUiThread, so it may be called from any
     * thread. It never cancels earlier ticks, so a restart must first call removeMessages(1), as
     * refreshClockInfo does.
     */
    private void scheduleTick() {
        runOnUiThread(() -> tickHandler.sendEmptyMessageDelayed(1, 1000L));
    }

    /**
     * Joins the descriptions of alert items with workItemType 1, in list order, with a blank line
     * between them. It returns an empty string when nothing is selected or the list is empty.
     * Example: items of types 1, 2 and 1 with texts A, B and C give A, two newlines, then C.
     */
    private String getClockInTaskMsg() {
        StringBuilder msg = new StringBuilder();
        if (selectedClockIn == null) {
            return msg.toString();
        }
        List<ClockTaskMsgBean> list = selectedClockIn.getClockInAlertMsg();
        if (CollectionUtils.isEmpty(list)) {
            return msg.toString();
        }
        int order = 1;
        for (ClockTaskMsgBean clockTaskMsg : list) {
            if (clockTaskMsg.getWorkItemType() == 1) {
                if (order == 1) {
                    msg.append(clockTaskMsg.getWorkItemDesc());
                } else {
                    msg.append("\n\n").append(clockTaskMsg.getWorkItemDesc());
                }
                order += 1;
            }
        }
        return msg.toString();
    }

    /**
     * Mirrors getClockInTaskMsg but keeps workItemType 2. Both read the same getClockInAlertMsg
     * list.
     */
    private String getClockOutTaskMsg() {
        StringBuilder msg = new StringBuilder();
        if (selectedClockIn == null) {
            return msg.toString();
        }
        List<ClockTaskMsgBean> list = selectedClockIn.getClockInAlertMsg();
        if (CollectionUtils.isEmpty(list)) {
            return msg.toString();
        }
        int order = 1;
        for (ClockTaskMsgBean clockTaskMsg : list) {
            if (clockTaskMsg.getWorkItemType() == 2) {
                if (order == 1) {
                    msg.append(clockTaskMsg.getWorkItemDesc());
                } else {
                    msg.append("\n\n").append(clockTaskMsg.getWorkItemDesc());
                }
                order += 1;
            }
        }
        return msg.toString();
    }

    @SuppressLint("CheckResult")
    private void initLocationListener() {
        // The helper gets 1000 * 5, that is 5000. onStart makes the clock button unclickable and
        // shows the failure text, and every fix makes the button clickable again, whatever the
        // distance.
        locationListener = new LocationHelper(activity, 1000 * 5) {
            @Override
            public void onLocationReceived(@Key MapLocationBean successLocationBean) {
                mClockLayout.setClickable(true);
                // Without house coordinates the method returns before the distance check, so
                // inConstructionArea and currentLocation keep their previous values.
                if (clockInitBean == null || clockInitBean.getHouseLocation() == null) {
                    return;
                }

                double distance = GeoUtils.calculateDistance(successLocationBean.getLatitude(),
                        successLocationBean.getLongitude(),
                        clockInitBean.getHouseLocation().getLat(),
                        clockInitBean.getHouseLocation().getLng());
                Logger.e("demo", "计算出的距离：" + distance);
                // The comparison is strictly less-than, so a fix exactly at allowClockInDistance
                // counts as outside.
                if (distance < clockInitBean.getAllowClockInDistance()) {//进入施工范围
                    inConstructionArea = true;
                    currentLocation = successLocationBean;
                } else {
                    // Leaving range blanks the status through resetClockState. Re-entering range
                    // does not redraw, so the labels stay blank until the next refreshClockInfo.
                    inConstructionArea = false;
                    mLocationName.setText("不在施工范围内");
                    resetClockState();
                }
            }

            @Override
            public void onStart() {
                mLocationName.setText("定位失败");
                mClockLayout.setClickable(false);
            }
        };
    }

    /**
     * Blank state used for state 2 and for out-of-range fixes. Status labels and icons are
     * cleared, the header takes public_bg, the clock button turns grey and the tips are hidden.
     */
    private void resetClockState() {
        mCurrentStatue.setText("入场打卡");
        mClockStatueIn.setText("未打卡");
        mClockStatueOut.setText("未打卡");
        mClockIn.setVisibility(View.GONE);
        mClockOut.setVisibility(View.GONE);
        mStatueBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
        mTitleLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
        mClockLayout.setBackgroundColor(Color.parseColor("#B1B1B1"));
        mNoticeLayout.setVisibility(View.GONE);
    }


    /**
     * Entry point for this screen. The bean travels as a Serializable extra under the same key
     * initView reads, so the two key strings must stay identical.
     */
    public static void launch(Activity activity, ArtisanClockInitBean artisanClockInitBean) {
        Intent intent = new Intent(activity, ArtisanClockActivity.class);
        intent.putExtra("artisanClockInitBean", artisanClockInitBean);
        activity.startActivity(intent);
    }

    /**
     * Dispatches the clock button by the selected entry's state, after the range check. A null
     * selection does nothing. State 0 also needs isAllowClockIn, otherwise the click is ignored
     * silently, and state 4 only reveals the exit icon.
     */
    private void handleClock(ArtisanClockInitBean.ClockInInfoListBean selectedClockIn) {
        if (!inConstructionArea) {
            ToastUtil.show(activity, "不在小区范围内无法打卡");
            return;
        }

        if (selectedClockIn != null) {
            switch (selectedClockIn.getState()) {
                case 0:
                    if (!selectedClockIn.isAllowClockIn()) {
                        return;
                    }
                    showClockInDialog();
                    break;
                case 1:
                    mClockIn.setVisibility(View.VISIBLE);
                    showClockOutDialog();
                    break;
                case 2://其他地方已经打卡
                    showRepeatClockDialog(TextUtils.isEmpty(selectedClockIn.getOtherHouseTipMsg()) ? "您已在其他地方打卡" : selectedClockIn.getOtherHouseTipMsg()
                            , selectedClockIn.getOtherHouseId());
                    break;
                case 3://未到允许离场时间
                    ToastUtil.show(activity, "未到打离场卡时间");
                    break;
                case 4:
                    mClockOut.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Confirming reloads the other house named by houseId with type 2, not the current house.
     */
    private void showRepeatClockDialog(String msg, String houseId) {
        new TwoButtonDialog(activity)
                .setTitle("请勿重复打卡")
                .setMessage(msg)
                .setConfirmText("去打离场卡")
                .setConfirmListener(v -> requestClockInit(houseId, 2)).show();
    }

    /**
     * Fetches fresh init data for houseId. Type 1 carries the selection over by matching
     * getLockInType and redraws in place. Type 2 marks the entries with lockInType 4 as selected
     * and relaunches this screen with that data. Empty data or an empty list gives a toast and
     * changes nothing, and a failure shows the server message.
     */
    private void requestClockInit(String houseId, int type) {

        HouseApi.initClockInInfo(houseId, new ResponseCallback<ArtisanClockInitBean>() {
            @Override
            public void onSuccess(ResultBean<ArtisanClockInitBean> result) {
                ArtisanClockInitBean data = result.getData();
                if (data == null || CollectionUtils.isEmpty(data.getClockInInfoList())) {
                    ToastUtil.show(activity, "初始化信息为空");
                    return;
                }
                switch (type) {
                    case 1://刷新当前打卡信息
                        for (int i = 0; i < data.getClockInInfoList().size(); i++) {
                            // Type 1 needs selectedClockIn to be set, since its lock type is the
                            // match key.
                            if (selectedClockIn.getLockInType() == data.getClockInInfoList().get(i).getLockInType()) {
                                data.getClockInInfoList().get(i).setSelect(true);
                            }
                        }
                        clockInitBean = data;
                        refreshClockInfo();
                        break;
                    case 2://其他房产已经打卡，重新拉取其他房产状态
                        for (int i = 0; i < data.getClockInInfoList().size(); i++) {
                            if (data.getClockInInfoList().get(i).getLockInType() == 4) {
                                data.getClockInInfoList().get(i).setSelect(true);
                                // Replaces this screen with a new instance bound to the fetched
                                // house data instead of redrawing in place.
                                launch(activity, data);
                                finish();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                ToastUtil.show(activity, msg);
            }
        });
    }
}
