/*
 * Shows one grabbed service order and drives the artisan's actions on it. loadDetails fetches the
 * detail from the server, using the cached location or a fresh fix. It stores the result in
 * serviceDetail and passes it to bindServiceDetail, which fills the address, service content,
 * visit and state views, draws a single distance marker at the house and centres the map on it.
 * The click handlers read that shared serviceDetail to pick the next step: calling, chatting,
 * set-out notice, sign-in by location, order dialogs, giving up, house-type selection or the
 * service process. Most of these steps end in loadDetails(2) to refresh. dialogType tells
 * onActivityResult which open dialog should receive results, and countDownHandler re-posts itself
 * every second to show elapsed service time.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.CallCancelReasonDialog;
import com.app.djartisan.call.dialog2.CallNoticeDialog;
import com.app.djartisan.call.dialog2.CallSignDialog;
import com.app.djartisan.call.dialog2.HouseKeeperServiceDialog;
import com.app.djartisan.call.dialog2.NormalArtisanServiceDialog;
import com.app.djartisan.call.dialog2.ServiceContentDialog;
import com.app.djartisan.ui.thread.activity.MainActivity;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.location.ui.activity.MarkerMapActivity;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.call.CallCancelReasonBean;
import com.soltatro.framework.network.bean.call.StudyVideoBean;
import com.soltatro.framework.network.bean.call2.CallServiceDetailBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.CountDownBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.date.GeoUtils;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.dialog3.NavigationDialog;
import com.soltatro.library.dialog3.PhoneCallDialog;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.RefreshDialog;
import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog;
import app.location.manager.LocationHelper;
import app.artisan.call.CallApi;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.base.core.im.chat.helper.BuddyMessageSender;
import app.annotation.Key;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Builds on MarkerMapActivity for the map, marker and camera helpers used below (attachMapView,
 * addMarker, clearMarkers, centerMap) and takes its state from serviceDetail, which is replaced on
 * each successful load.
 */
@SuppressLint("NonConstantResourceId")
public class CallDetailsActivity extends MarkerMapActivity {

    @BindView(R.id.back)
    RKAnimationImageView mBack;
    @BindView(R.id.call_notice)
    TextView mCallNotice;
    @BindView(R.id.call_notice_layout)
    RKAnimationLinearLayout mCallNoticeLayout;
    @BindView(R.id.view_state)
    View mViewState;
    @BindView(R.id.select_tv)
    TextView mSelectTv;
    @BindView(R.id.service_state)
    TextView mServiceState;
    @BindView(R.id.service_right)
    ImageView mServiceRight;
    /**
     * Shows either a static label next to the day count or a live hh:mm:ss timer, which
     * countDownHandler redraws each second.
     */
    @BindView(R.id.service_count)
    TagCenterTextView mServiceCount;
    @BindView(R.id.service_day)
    RKAnimationButton mServiceDay;
    @BindView(R.id.service_state_layout)
    RKAnimationLinearLayout mServiceStateLayout;
    @BindView(R.id.call_state)
    TextView mCallState;
    /**
     * Spacer whose height is set to the status bar height in initView, so the content sits below
     * the status bar.
     */
    @BindView(R.id.fl_state_view)
    View mFlStateView;
    @BindView(R.id.map)
    TextureMapView mMap;
    @BindView(R.id.top_layout)
    AutoLinearLayout mTopLayout;
    @BindView(R.id.call_address)
    TextView mCallAddress;
    @BindView(R.id.service_content)
    TextView mServiceContent;
    @BindView(R.id.see_all_service)
    TextView mSeeAllService;
    @BindView(R.id.service_content_layout)
    AutoLinearLayout mServiceContentLayout;
    @BindView(R.id.call_arrive)
    TextView mCallArrive;
    @BindView(R.id.select_time)
    TextView mSelectTime;
    @BindView(R.id.i_already_go)
    RKAnimationButton mIAlreadyGo;
    @BindView(R.id.start_service)
    RKAnimationButton mStartService;
    @BindView(R.id.bottom_layout)
    AutoLinearLayout mBottomLayout;
    /**
     * 抢单条目ID
     */
    private Long grabOrderItemId;

    /**
     * 来源类型
     * 1 默认
     * 2 返回时通知主页并回到主页
     */
    private int fromType;

    /**
     * Uses fromType 1, so the back button just calls onBackPressed.
     */
    public static void start(Activity context, Long grabOrderItemId) {
        launch(context, grabOrderItemId, 1);
    }

    /**
     * With fromType 2 the back button does not call onBackPressed. It posts message 660048 and
     * calls the app manager's finishAllActivity with MainActivity.
     */
    public static void launch(Activity context, Long grabOrderItemId, int fromType) {
        Intent intent = new Intent(context, CallDetailsActivity.class);
        intent.putExtra("grabOrderItemId", grabOrderItemId);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * Null until the first load succeeds, so every click branch that reads it checks for null
     * first. The async callbacks for set-out, call-up and entering service write into or read the
     * instance held at that moment.
     */
    private CallServiceDetailBean serviceDetail;

    /**
     * Kept so EventBus messages and activity results can be forwarded to the sign-in dialog while
     * it is open.
     */
    private CallSignDialog signDialog;
    private HouseKeeperServiceDialog houseKeeperDialog;

    /**
     * Controls whether tapping the state block starts the give-up flow. updateServiceState sets
     * it, and it is true only while the order has not started, or within 30 minutes of signing in.
     */
    private boolean stateClickable;
    /**
     * Ensures the notice dialog appears at most once per activity instance, even though
     * bindServiceDetail runs on every refresh.
     */
    private boolean noticeShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_details);
        // Falls back to 0 when the extra is missing. The value is then sent to every server call
        // as the order id.
        grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0);
        // Any value other than 2, including this default of 0, makes the back button behave as for
        // start().
        fromType = getIntent().getIntExtra("fromType", 0);
        // initView registers a marker click listener on map, so the map view is attached before it
        // runs.
        attachMapView(mMap);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if a location lookup was started, either for loading without a
        // cached location or for sign-in.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    /**
     * 接收 EventBus 消息
     *
     * @param msg 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // The sign-in dialog sees every message first, including ones this activity ignores.
        if (signDialog != null) {
            signDialog.dispatchMessage(msg);
        }
        // 4452 is the same code submitCancelReason posts after a successful give-up, so that
        // success also reaches this branch. 4457 triggers a refresh that keeps the views visible.
        if (msg.what == 4452) {
            //放弃服务成功
            finish();
        } else if (msg.what == 4457) {
            //刷新详情
            loadDetails(2);
        }
    }

    private void initView() {
        noticeShown = false;
        //设置沉浸式状态栏
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mFlStateView.setLayoutParams(params);

        // The alpha is (int)(0.3f * 0) = 0, so the back button's background is fully transparent,
        // and the icon is tinted opaque black.
        mBack.setBackgroundColor(Color.argb((int) (0.3f * 0), 0, 0, 0));
        mBack.setColorFilter(Color.argb(255, 0, 0, 0));

        //首次加载详情
        loadDetails(1);
        // Only a marker tagged "navigation", which drawMarker sets, opens the navigation dialog
        // with the house coordinates. Every path returns false.
        map.setOnMarkerClickListener(marker -> {
            if (marker != null && marker.getTag() != null) {
                if ("navigation".equals(StringUtils.toStringSafe(marker.getTag()))) {
                    if (serviceDetail == null) {
                        ToastUtil.show(activity, "未获取到地址信息");
                        return false;
                    }
                    NavigationDialog dialog = new NavigationDialog(activity, serviceDetail.getHouseLat(), serviceDetail.getHouseLng(), serviceDetail.getAddress());
                    dialog.show();
                }
            }
            return false;
        });
    }

    /**
     * 0 means no dialog waits for a result, 1 means the sign-in dialog and 2 means the housekeeper
     * dialog. Each click resets it to 0, and it is raised only when one of those dialogs is
     * created.
     */
    private int dialogType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The normal-service order dialog is never stored, so it never receives activity results.
        if (dialogType == 1) {
            if (signDialog != null) {
                signDialog.onActivityResult(requestCode, resultCode);
            }
        } else if (dialogType == 2) {
            if (houseKeeperDialog != null) {
                houseKeeperDialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.back, R.id.hj_call, R.id.send_msg,R.id.select_time_layout, R.id.i_already_go, R.id.start_service, R.id.service_state_layout, R.id.service_content_layout, R.id.service_how_layout})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtil judges too quick after the previous one, so double taps do not
        // open two dialogs or send two requests.
        if (!ClickUtil.isNotFastClick()) {
            return;
        }
        // Resetting here stops a result from an activity started by another click from being
        // passed to a dialog left over from an earlier tap.
        dialogType = 0;
        switch (view.getId()) {
            case R.id.back:
                if (fromType == 2) {
                    //通知主页并回到主页
                    EventBus.getDefault().post(MessageFactory.create(660048));
                    RKAppManager.getAppManager().finishAllActivity(MainActivity.class);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.hj_call:
                // Requires a loaded detail with a customer mobile number. An empty number shows a
                // toast instead of the dialog.
                if (serviceDetail == null || TextUtils.isEmpty(serviceDetail.getCustomerMobile()  )) {
                    ToastUtil.show(activity, "未获取到业主联系方式");
                    return;
                }
                //拨打电话
                PhoneCallDialog phoneCallDialog = new PhoneCallDialog(activity, serviceDetail.getCustomerName(), serviceDetail.getCustomerMobile());
                // The call is reported only while hasCallUp is 0. markCallUp sets it to 1 on
                // success, so later calls in the same session are not reported again.
                phoneCallDialog.setListener(() -> {
                    //尚未标记拨打过电话时上报
                    if (serviceDetail.getHasCallUp() == 0) {
                        markCallUp(activity, grabOrderItemId);
                    }
                });
                phoneCallDialog.show();
                break;
            case R.id.send_msg:
                if (serviceDetail == null || TextUtils.isEmpty(serviceDetail.getImAccount())) {
                    ToastUtil.show(activity, "未获取到业主联系方式");
                    return;
                }
                //发送IM消息
                BuddyMessageSender.startChat(activity, serviceDetail.getImAccount());
                break;
            case R.id.select_time_layout:
                // Changing the visit arrangement is only possible while callStatus is 1 (not
                // started).
                if (serviceDetail == null || serviceDetail.getCallStatus()!=1) {
                    return;
                }
                openServiceDialog();
                break;
            case R.id.service_content_layout:
                //全部服务内容
                if (serviceDetail == null || serviceDetail.getServiceScene()==null) {
                    return;
                }
                ServiceContentDialog serviceContentDialog = new ServiceContentDialog(activity, serviceDetail.getServiceScene());
                serviceContentDialog.show();
                break;
            case R.id.service_how_layout:
                if (serviceDetail == null) {
                    return;
                }
                //怎么服务？
                HowAboutServiceActivity.launch(activity, serviceDetail.getSptId());
                break;
            case R.id.service_state_layout:
                // stateClickable comes from the last updateServiceState, so giving up is blocked
                // once 30 minutes have passed since sign-in, or after completion.
                if (!stateClickable) {
                    return;
                }
                //放弃服务
                checkGiveUpVideo();
                break;
            case R.id.i_already_go:
                //我已出发
                if (serviceDetail == null) {
                    return;
                }
                // hasSetOut 1 blocks a second notice. submitSetOut sets this flag locally on
                // success, so no reload is needed before the check takes effect.
                if (serviceDetail.getHasSetOut() == 1) {
                    ToastUtil.show(activity, "已通知业主你已出发，无需重复发送");
                    return;
                }
                // The two-button dialog's confirm callback sends the set-out notice; cancel does
                // nothing.
                new com.app.djartisan.call.dialog2.TwoButtonDialog(activity, new com.app.djartisan.call.dialog2.TwoButtonDialog.ButtonClickListener() {

                    @Override
                    public void onConfirm() {
                        submitSetOut();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "确认出发后，将发送短信通知业主你已出发，请尽快前往", "", "");
                break;
            case R.id.start_service:
                //开始服务/继续服务
                if (serviceDetail == null) {
                    return;
                }
                // The route depends on callStatus and serviceType. For status 1, type 0 opens the
                // order dialog, type 1 signs in by location, and types 2 and 3 enter service.
                // Status 2 without a chosen house type goes to house-type selection, and
                // everything else goes to the process screen. For example, callStatus 2 with
                // hasChooseHouseType 1 opens CallServiceProcessActivity.
                if (serviceDetail.getCallStatus()==1) {
                    //未开始
                    if (serviceDetail.getServiceType() == 0) {
                        /*确认开单
                         *   0-需要上门开单，1-已选上门开单，2-电话联系开单，3-根据图纸开单
                         * */
                        openServiceDialog();
                    } else if (serviceDetail.getServiceType() == 1) {
                        //进行打卡
                        if (locationHelper != null) {
                            locationHelper.stopLocation();
                            locationHelper = null;
                        }
                        // On a fix, the distance from the current position to the house is
                        // compared with allowSignInDistance, in the units
                        // GeoUtils.calculateDistance returns. For example, if the allowed distance
                        // is 500 and the computed distance is 620, only the toast appears and no
                        // sign-in dialog opens.
                        locationHelper = new LocationHelper(activity) {
                            @Override
                            public void onLocationReceived(@Key MapLocationBean mapLocation) {
                                //判断是否在签到范围内
                                double distance = GeoUtils.calculateDistance(mapLocation.getLatitude(), mapLocation.getLongitude(), serviceDetail.getHouseLat(), serviceDetail.getHouseLng());
                                if (distance > serviceDetail.getAllowSignInDistance()) {
                                    ToastUtil.show(activity, "你还未到达业主所在地址, 不可签到请尽快前往");
                                    return;
                                }
                                // Set only once a sign-in dialog is really created, so an
                                // out-of-range fix leaves results unrouted.
                                dialogType = 1;
                                // Each fix builds a fresh dialog, and its success callback
                                // refreshes the detail with loadDetails(2).
                                signDialog = null;
                                signDialog = new CallSignDialog(activity) {
                                    @Override
                                    public void onSignInSuccess() {
                                        //签到成功
                                        loadDetails(2);
                                    }
                                };
                                // The dialog receives the same coordinates that passed the
                                // distance check, plus the current detail.
                                signDialog.setLocation(mapLocation.getLatitude(), mapLocation.getLongitude());
                                signDialog.setServiceDetail(serviceDetail);
                                signDialog.show();
                            }

                            @Override
                            public void onStart() {
                                ToastUtil.show(activity, "定位失败，请检查是否开启定位权限");
                            }
                        };
                    } else if (serviceDetail.getServiceType() == 2 || serviceDetail.getServiceType() == 3) {
                        //电话开单/根据图纸开单 进行 选择户型
                        enterService();
                    }
                } else if (serviceDetail.getCallStatus()==2 && serviceDetail.getHasChooseHouseType() == 0) {
                    //未选择户型 进行 选择户型
                    if (serviceDetail.getIsSteward() == 1) {
                        //管家服务
                        CallSelectHouseTypeActivity.startAsSteward(activity, grabOrderItemId);
                    } else {
                        //普通服务
                        CallSelectHouseTypeActivity.startWithoutSteward(activity, grabOrderItemId);
                    }
                } else {
                    //服务过程
                    CallServiceProcessActivity.start(activity, grabOrderItemId);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 更新地址Marker的位置
     *
     * @param detail bean
     */
    private void drawMarker(CallServiceDetailBean detail) {
        // Clearing first keeps exactly one marker on the map after each refresh.
        clearMarkers();
        MarkerOptions markerOptions = buildMarkerOptions(detail);
        Marker marker = addMarker(markerOptions);
        marker.setClickable(true);
        // The tag is what the marker click listener in initView checks before opening navigation.
        marker.setTag("navigation");
    }

    private LatLng toLatLng(CallServiceDetailBean detail) {
        return new LatLng(detail.getHouseLat(), detail.getHouseLng());
    }

    /**
     * anchor(0.5, 1.0) pins the bottom centre of the icon to the house coordinate. zIndex 10 and
     * flat(true) are applied to every house marker.
     */
    private MarkerOptions buildMarkerOptions(CallServiceDetailBean detail) {
        LatLng latLng = toLatLng(detail);
        MarkerOptions opt = new MarkerOptions(latLng);
        opt.draggable(false);
        opt.zIndex(10);
        opt.anchor(0.5F, 1.0F);
        opt.flat(true);
        // The distance shown is the value the server returns in the detail. It is not computed on
        // the device.
        opt.icon(BitmapDescriptorFactory.fromView(buildDistanceMarkerView(detail.getDistance())));
        return opt;
    }

    @SuppressLint("")
    private View buildDistanceMarkerView(double totalDistance) {
        View markerView = View.inflate(activity, R.layout.item_map_call_service, null);
        TextView distance = markerView.findViewById(R.id.distance);
        TextView unit = markerView.findViewById(R.id.unit);
        if (totalDistance <= 0) {
            unit.setText("");
            distance.setText("0");
        } else if (totalDistance < 1000) {
            unit.setText("");
            distance.setText(StringUtils.toStringSafe((int) totalDistance));
        } else if (totalDistance < 1000 * 100) {//少于100公里，仅保留一位小数
            distance.setText(NumberUtils.formatWithPattern(totalDistance * 1.0 / 1000, "0.#"));//保留一位小数，不保留0小数
            unit.setText("");
        } else {//大于=100公里，整数
            distance.setText(StringUtils.toStringSafe((int) (totalDistance * 1.0 / 1000)));
            unit.setText("");
        }

        return markerView;
    }

    @SuppressLint("")
    private void updateServiceContent(CallServiceDetailBean detail) {
        String sptName = "";
        if (detail.getIsSteward() == 1) {
            if (!TextUtils.isEmpty(detail.getSecondTitle())) {
                sptName = detail.getSecondTitle();
            }
        } else {
            if (!TextUtils.isEmpty(detail.getSptName())) {
                sptName = detail.getSptName() + "";
            }
        }
        if (detail.getServiceScene() == null && TextUtils.isEmpty(sptName)) {
            mServiceContentLayout.setVisibility(View.GONE);
        } else {
            mServiceContentLayout.setVisibility(View.VISIBLE);
            mServiceContent.setText("业主装修需求:"+sptName);
            if (detail.getServiceScene() == null) {
                mSeeAllService.setVisibility(View.GONE);
            } else {
                mSeeAllService.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("")
    private void updateVisitInfo(CallServiceDetailBean detail) {

        //预约上门时间，默认是当前时间
        if (!TextUtils.isEmpty(detail.getAppointmentVisitDate())) {
            mCallArrive.setText("业主预约时间：" + DateFormatter.toMonthDayHourMinuteSpaced(detail.getAppointmentVisitDate()));
        } else {
            mCallArrive.setText("业主预约时间：" + DateFormatter.toMonthDayHourMinuteSpaced(DateFormatter.currentDateTime()));
        }
        switch (detail.getServiceType()) {
            case 0:
                //需要上门开单
                mSelectTime.setText("需要上门开单, "+ DateFormatter.toMonthDayHourMinuteSpaced((detail.getAppointmentVisitDate()))+"");
                break;
            case 1:
                //已选上门开单
                mSelectTime.setText("已选上门开单, " + DateFormatter.toMonthDayHourMinuteSpaced(detail.getArtisanVisitDate()) + "");
                break;
            case 2:
                //已选电话开单
                mSelectTime.setText("已选电话联系开单");
                break;
            case 3:
                //已选根据图纸开单
                mSelectTime.setText("已选根据图纸开单");
                break;
            default:
                break;
        }
        // Hidden first, then shown again only for callStatus 1 with serviceType 1, which is the
        // same case where start_service leads to location sign-in.
        mIAlreadyGo.setVisibility(View.GONE);
        String btnStartService = "";
        if (detail.getCallStatus() == 1) {
            // This visibility is temporary. updateServiceState runs afterwards in
            // bindServiceDetail and hides mSelectTv unless status is 1 and an appointment date
            // exists.
            mSelectTv.setVisibility(View.VISIBLE);
            if (detail.getServiceType() == 1) {
                mIAlreadyGo.setVisibility(View.VISIBLE);
            }
        } else {
            mSelectTv.setVisibility(View.GONE);
        }

        String tvCallState = "";
        // The not-started background also applies to any status outside 1 to 3, since only cases 2
        // and 3 change it.
        int stateBackgroundRes = R.drawable.view_not_start;
        switch (detail.getCallStatus()) {
            case 1:
                if (detail.getServiceType() == 0) {
                    //需要上门开单
                    btnStartService = "";
                } else if (detail.getServiceType() == 1) {
                    //已选上门开单
                    btnStartService = "";
                } else if (detail.getServiceType() == 2 || detail.getServiceType() == 3) {
                    //已选电话联系开单
                    btnStartService = "";
                }
                break;
            case 2:
                //服务中
                stateBackgroundRes = R.drawable.view_starting;
                tvCallState = "";
                btnStartService = "";
                break;
            case 3:
                //已完成
                stateBackgroundRes = R.drawable.view_has_done;
                tvCallState = "";
                break;
            default:
                break;
        }
        mViewState.setBackgroundResource(stateBackgroundRes);
        mCallState.setText(tvCallState);

        mStartService.setText(btnStartService);
    }

    private void bindServiceDetail(CallServiceDetailBean detail) {

        // Shown only for a not-started order whose owner has not been called yet, and at most once
        // because noticeShown is reset only in initView.
        if (detail.getCallStatus() == 1 && !noticeShown && detail.getHasCallUp() == 0) {
            CallNoticeDialog callNoticeDialog = new CallNoticeDialog(activity, grabOrderItemId, detail.getServiceScene(), detail.getCustomerMobile());
            callNoticeDialog.show();
            noticeShown = true;
        }

        // Reveals the blocks hidden by the first loadDetails(1).
        mBottomLayout.setVisibility(View.VISIBLE);
        mTopLayout.setVisibility(View.VISIBLE);
        mCallAddress.setText(detail.getAddress());

        // Order matters: updateServiceState must follow updateVisitInfo because both set mSelectTv
        // visibility and the later call wins.
        updateServiceContent(detail);
        updateVisitInfo(detail);
        updateServiceState(detail);

        // The marker is drawn before the camera is centred on the same house coordinate.
        drawMarker(detail);
        showHouseLocation(detail);
    }


    public void showHouseLocation(CallServiceDetailBean serviceDetail) {
        centerMap(toLatLng(serviceDetail));
    }

    @SuppressLint("")
    private void updateServiceState(CallServiceDetailBean serviceDetail) {
        mServiceCount.setVisibility(View.GONE);
        mServiceRight.setVisibility(View.GONE);
        mServiceDay.setVisibility(View.GONE);
        mSelectTv.setVisibility(View.GONE);
        mServiceState.setVisibility(View.VISIBLE);
        mServiceStateLayout.setVisibility(View.VISIBLE);
        stateClickable = false;
        if (serviceDetail.getCallStatus() == 1) {
            mServiceState.setText("");
            mServiceRight.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(serviceDetail.getAppointmentVisitDate())) {
                mSelectTv.setVisibility(View.VISIBLE);
            }
            stateClickable = true;
        } else if (serviceDetail.getCallStatus() == 2) {
            // When no sign-in date is present, the operation time is used as the start of service.
            String signInDate = serviceDetail.getSignInDate();
            if (TextUtils.isEmpty(signInDate)) {
                signInDate = serviceDetail.getOperationTime();
            }
            // duration is the number of milliseconds elapsed since that start, and minute is the
            // same value in whole minutes.
            long start = DateFormatter.parseToMillis(signInDate);
            long duration = System.currentTimeMillis() - start;
            long minute = duration / (60 * 1000L);
            // Within the first 30 minutes giving up is still allowed. A tag-2 message counts
            // upward from the elapsed time. For example, signing in 12 minutes ago gives a
            // duration of 720000. After about 18 more one-second ticks per minute it passes
            // 1800000, and the handler reloads so that this method takes the over-30-minute
            // branch.
            if (minute < 30) {
                stateClickable = true;
                mServiceRight.setVisibility(View.VISIBLE);
                String content = "签到30分钟内可放弃服务";
                mServiceState.setText(SpannableHelper.colorSpan(content, Color.parseColor(""), 2, 7));
                // Removing both message kinds leaves only one tick chain pending after each
                // refresh.
                countDownHandler.removeMessages(1);
                countDownHandler.removeMessages(2);
                CountDownBean countDownBean = new CountDownBean();
                countDownBean.setTag(2);
                countDownBean.setDownTime(duration);
                Message message = new Message();
                message.what = 2;
                message.obj = countDownBean;
                countDownHandler.sendMessage(message);
            } else {
                mServiceState.setText("");
                // day is the number of whole days, minute / 1440. For example, 6000 minutes gives
                // 4 days and a static count. 5000 minutes gives 3, which is not above 3, so the
                // live timer runs instead.
                long day = minute / (24 * 60);
                if (day > 3) {
                    mServiceDay.setVisibility(View.VISIBLE);
                    //显示天数
                    mServiceDay.setText((StringUtils.toStringSafe((int) day)));
                    mServiceCount.setVisibility(View.VISIBLE);
                    mServiceCount.setText("");
                } else {
                    mServiceState.setVisibility(View.GONE);
                    mServiceCount.setVisibility(View.VISIBLE);
                    countDownHandler.removeMessages(1);
                    countDownHandler.removeMessages(2);
                    CountDownBean countDownBean = new CountDownBean();
                    // Tag 1 carries the view to redraw. The tag-2 bean never sets one, so its
                    // chain only counts time.
                    countDownBean.setTagCenterTextView(mServiceCount);
                    countDownBean.setTag(1);
                    countDownBean.setContent("");
                    countDownBean.setDownTime(duration);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = countDownBean;
                    countDownHandler.sendMessage(message);
                }
            }
        } else if (serviceDetail.getCallStatus() == 3) {
            String signInDate = serviceDetail.getSignInDate();
            if (TextUtils.isEmpty(signInDate)) {
                signInDate = serviceDetail.getOperationTime();
            }
            long start = DateFormatter.parseToMillis(signInDate);
            // The completed duration is finishDate minus the same start time, with the sign-in
            // date falling back to the operation time.
            long finishDate = DateFormatter.parseToMillis(serviceDetail.getFinishDate());
            mServiceState.setText("已完成，共用" + DateFormatter.formatDurationChineseDayHourMinuteSecond(finishDate - start));
        } else {
            mServiceStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 计时：tag 1 每秒刷新已服务时长，tag 2 超过30分钟后重新加载详情
     */
    @SuppressLint("HandlerLeak")
    private final Handler countDownHandler = new Handler() {

        @SuppressLint("CheckResult")
        @Override
        public void handleMessage(Message msg) {
            try {
                CountDownBean countDownBean = (CountDownBean) msg.obj;
                TagCenterTextView hiringAddress = countDownBean.getTagCenterTextView();
                long downTime = countDownBean.getDownTime();
                int tag = countDownBean.getTag();
                // A non-positive elapsed time ends the chain without posting another message.
                if (downTime <= 0) {
                    return;
                }
                // A tag-2 chain ends here. The reload runs updateServiceState again, which starts
                // whichever timer the new state needs.
                if (tag == 2 && downTime > 30 * 60 * 1000L) {
                    loadDetails(2);
                    return;
                }
                if (tag == 1) {
                    // Hours are not wrapped at 24, but values stay below about 96 because over
                    // three days shows the static day count. For example, 3725000 ms gives hour 1,
                    // minute 2 and second 5, displayed as "01", "02", "05".
                    long hour = downTime / (60 * 60 * 1000L);
                    long minute = (downTime % (60 * 60 * 1000L)) / (60 * 1000L);
                    long second = (downTime % (60 * 60 * 1000L)) % (60 * 1000L) / 1000;
                    int bgColor = Color.parseColor("#ffeae0");
                    int textColor = Color.parseColor("");
                    ArrayList<TagCenterTextView.CenterTagItem> centerTagItems = new ArrayList<>();
                    centerTagItems.add(new TagCenterTextView.CenterTagItem((hour < 10 ? "0" : "") + hour + "", bgColor, textColor, 4));
                    centerTagItems.add(new TagCenterTextView.CenterTagItem((minute < 10 ? "0" : "") + minute + "", bgColor, textColor, 4));
                    centerTagItems.add(new TagCenterTextView.CenterTagItem((second < 10 ? "0" : "") + second + "", bgColor, textColor, 4));
                    hiringAddress.setItemTags(countDownBean.getContent(), centerTagItems, true);
                }
                // Clearing pending messages with the same tag keeps only one future tick per tag.
                removeMessages(tag);
                // Elapsed time is advanced by the delay, not re-read from the clock, until the
                // next refresh recomputes it.
                countDownBean.setDownTime(downTime + 1000);
                Message message = new Message();
                message.what = tag;
                message.obj = countDownBean;
                sendMessageDelayed(message, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * Shared by the initial-location lookup and the sign-in lookup. onDestroy stops whichever one
     * was created last.
     */
    private LocationHelper locationHelper;

    /**
     * Used when LocationCache has no location. On a fix it repeats loadDetails with the same type.
     * On failure it shows a dialog that cannot be dismissed and whose confirm leaves the screen.
     */
    private void locateCurrentPosition(int type) {
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        locationHelper = new LocationHelper(activity) {
            @Override
            public void onLocationReceived(@Key MapLocationBean mapLocation) {
                loadDetails(type);
            }

            @Override
            public void onStart() {
                new ConfirmDialog(activity)
                        .setTitle("")
                        .setMessage("定位失败，请检查是否打开定位权限后重新加载")
                        .setConfirmText("")
                        .setCancelable(false)
                        .setOnConfirmListener(view -> onBackPressed())
                        .show();
            }
        };
    }

    private void loadDetails(int type) {
        // Type 1 is the first load and hides the content. Type 2 refreshes while the current views
        // stay visible.
        if (type == 1) {
            mBottomLayout.setVisibility(View.GONE);
            mTopLayout.setVisibility(View.GONE);
        }
        MapLocationBean location = LocationCache.getInstance().getLocation();
        if (location == null) {
            locateCurrentPosition(type);
            return;
        }


        // The server receives the current longitude and latitude with the order id, and the
        // returned distance shown on the marker depends on them.
        CallApi.getCallServiceDetails(grabOrderItemId, location.getLongitude(), location.getLatitude(), new ResponseCallback<CallServiceDetailBean>() {
            @Override
            public void onSuccess(ResultBean<CallServiceDetailBean> object) {
                CallServiceDetailBean callSeckillBean = object.getData();
                // A response without data goes down the error path instead of binding.
                if (callSeckillBean == null) {
                    onError("");
                    return;
                }
                // Stored before binding so that click handlers and callbacks see the newest
                // detail.
                serviceDetail = callSeckillBean;
                bindServiceDetail(callSeckillBean);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                locateCurrentPosition();
                // The server message appears in a dialog that cannot be dismissed, and confirming
                // it leaves the screen.
                new ConfirmDialog(activity)
                        .setTitle("")
                        .setMessage(msg)
                        .setConfirmText("")
                        .setCancelable(false)
                        .setOnConfirmListener(view -> onBackPressed())
                        .show();
            }
        });
    }

    /**
     * 选择放弃原因弹窗
     */
    private void showCancelReasonDialog() {
        // Giving up takes two steps: the artisan picks a reason in this dialog, then confirms in a
        // two-button dialog, and only that confirmation submits.
        new CallCancelReasonDialog(activity) {
            @Override
            protected void onReasonConfirmed(CallCancelReasonBean bean) {
                TwoButtonDialog confirmDialog = new TwoButtonDialog(activity);
                confirmDialog.setTitle("是否放弃服务？")
                        .setCancelTextColor("")
                        .setConfirmTextColor("")
                        .setConfirmListener(v -> submitCancelReason(bean))
                        .show();
            }
        };
    }

    /**
     * 提交放弃服务原因
     *
     * @param cancelReason 原因
     */
    private void submitCancelReason(CallCancelReasonBean cancelReason) {
        // A loading dialog covers the request and is hidden on both success and failure.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CallApi.giveUpService(grabOrderItemId, cancelReason.getReasonConfigItemId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> object) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "");
                // Posts code 4452, the same code onMessage answers with finish(), and then leaves
                // the screen through onBackPressed.
                EventBus.getDefault().post(MessageFactory.create(4452));
                onBackPressed();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * 提交确认出发
     */
    private void submitSetOut() {
        // Coordinates come only from LocationCache. No fresh location lookup is started for this
        // request.
        String longitude = "";
        String latitude = "";
        MapLocationBean location = LocationCache.getInstance().getLocation();
        if (location != null) {
            longitude = StringUtils.toStringSafe(location.getLongitude());
            latitude = StringUtils.toStringSafe(location.getLatitude());
        }
        RefreshDialog.showRefresh(activity);
        CallApi.confirmSetOut(grabOrderItemId, longitude, latitude, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> object) {
                RefreshDialog.hideRefresh();
                ToastUtil.show(activity, "确认出发成功");
                // Updated locally so the duplicate-notice check in the click handler works without
                // a reload.
                serviceDetail.setHasSetOut(1);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                RefreshDialog.hideRefresh();
                ToastUtil.show(activity, msg);
            }
        });

    }

    /**
     * 放弃服务前检查学习视频：有视频地址时跳转放弃服务视频页，否则弹出放弃原因弹窗
     */
    private void checkGiveUpVideo() {
        LoadingDialog.showLoading(activity, "");
        CallApi2.getCallStudyContentByNumber("",new ResponseCallback<StudyVideoBean>() {

            @Override
            public void onSuccess(ResultBean<StudyVideoBean> resultBean) {
                LoadingDialog.hideLoading();
                StudyVideoBean data = resultBean.getData();
                if (data != null && data.getVideoObj()!=null  && data.getVideoObj().getVideo() != null && !TextUtils.isEmpty(data.getVideoObj().getVideo().getObjectUrl())) {
                    GiveUpVideoActivity.start(activity, grabOrderItemId);
                } else {
                    showCancelReasonDialog();
                }
            }

            @Override
            public void onFailure(String code, String msg, Object resultBean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Used for serviceType 2 and 3. After the server accepts, the detail is refreshed and
     * house-type selection starts at once. isSteward is read from the detail held before the
     * refresh, because loadDetails returns before its request completes.
     */
    private void enterService() {
        RefreshDialog.showRefresh(activity);
        CallApi.getIntoService(grabOrderItemId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> object) {
                RefreshDialog.hideRefresh();
                loadDetails(2);
                if (serviceDetail.getIsSteward() == 1) {
                    //管家服务
                    CallSelectHouseTypeActivity.startAsSteward(activity, grabOrderItemId);
                } else {
                    //普通服务
                    CallSelectHouseTypeActivity.startWithoutSteward(activity, grabOrderItemId);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                RefreshDialog.hideRefresh();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * 打开开单弹窗
     */
    private void openServiceDialog() {
        // Steward orders use the housekeeper dialog and set dialogType 2 so it receives activity
        // results. Normal orders use a dialog that gets none. Both dialogs refresh the detail with
        // loadDetails(2) when submitted.
        if (serviceDetail.getIsSteward() == 1) {
            //管家服务
            dialogType = 2;
            houseKeeperDialog = null;
            houseKeeperDialog = new HouseKeeperServiceDialog(activity, grabOrderItemId) {
                @Override
                protected void onSubmitted() {
                    loadDetails(2);
                }
            };
            houseKeeperDialog.setServiceDetail(serviceDetail);
            houseKeeperDialog.show();
        } else {
            //普通服务
            NormalArtisanServiceDialog serviceDialog = new NormalArtisanServiceDialog(activity, grabOrderItemId) {
                @Override
                protected void onSubmitted() {
                    //加载信息
                    loadDetails(2);
                }
            };
            serviceDialog.setServiceDetail(serviceDetail);
            serviceDialog.show();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 标记已给业主打过电话
     *
     * @param activity        上下文
     * @param grabOrderItemId id
     */
    private void markCallUp(Activity activity, Long grabOrderItemId) {
        CallApi.callUpOwner(grabOrderItemId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> object) {
                serviceDetail.setHasCallUp(1);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                ToastUtil.show(activity, msg);
            }
        });
    }
}
