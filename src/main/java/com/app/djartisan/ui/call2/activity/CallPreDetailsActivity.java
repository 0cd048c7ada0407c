/*
 * Shows the details of a call order before it is taken, centered on a map. Loading the details
 * needs a cached location; without one, a LocationHelper is started, and it reloads once a fix
 * arrives. A successful load stores callDetail, fills the text rows and places one distance marker
 * on the house, and tapping that marker opens navigation. Accepting first asks the server for grab
 * qualification. Only grab codes 1005 and 1006 can lead, after a confirm dialog, to the real
 * accept request, which opens CallDetailsActivity and closes this page. Ignoring confirms first,
 * then calls the ignore API with grabRightId.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.call.dialog2.ServiceContentDialog;
import com.app.djartisan.call.dialog2.TwoButtonDialog;
import com.app.djartisan.call.dialog2.TwoButtonDialog.ButtonClickListener;
import com.app.djartisan.ui.skill.activity.SkillActivity;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.location.ui.activity.MarkerMapActivity;
import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.call.CallAcceptBean;
import com.soltatro.framework.network.bean.call2.CallPreDetailBean;
import com.soltatro.framework.network.bean.call2.GrabNoticeBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.TagBean;
import com.soltatro.framework.network.bean.house.po.LocationBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.dialog3.NavigationDialog;
import com.soltatro.library.dialog3.PageRouter;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.RefreshDialog;
import app.dialog.ConfirmDialog;
import app.base.core.im.chat.helper.BuddyMessageSender;
import app.location.manager.LocationHelper;
import app.artisan.call.CallApi;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.NumberUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class CallPreDetailsActivity extends MarkerMapActivity {

	@BindView(R.id.map)
	TextureMapView mMap;
	@BindView(R.id.fl_state_view)
	View mFlStateView;
	@BindView(R.id.back)
	RKAnimationImageView mBack;
	@BindView(R.id.bottom_layout)
	AutoLinearLayout mBottomLayout;
	@BindView(R.id.call_address)
	TagCenterTextView mCallAddress;
	@BindView(R.id.call_notice)
	TextView mCallNotice;
	@BindView(R.id.call_notice_layout)
	RKAnimationLinearLayout mCallNoticeLayout;
	@BindView(R.id.service_type)
	TextView mServiceType;
	@BindView(R.id.service_right)
	ImageView mServiceRight;
	@BindView(R.id.service_layout)
	AutoLinearLayout mServiceLayout;
	@BindView(R.id.visit_time)
	TextView mVisitTime;
	@BindView(R.id.visit_time_layout)
	AutoLinearLayout mVisitTimeLayout;
	@BindView(R.id.cancel_time)
	TextView mCancelTime;
	@BindView(R.id.start_time)
	TextView mStartTime;
	@BindView(R.id.start_time_layout)
	AutoLinearLayout mStartTimeLayout;

	/**
	 * Sent as an extra and read in onCreate (0 when absent). It keys the detail request and is
	 * passed on to CallDetailsActivity after accepting.
	 */
	private Long grabOrderItemId;
	/**
	 * Used only by ignoreCall.
	 */
	private String grabRightId;
	/**
	 * Stays null until the first successful load. The marker and service-row handlers check it
	 * before using it, and accept and qualification send a null dispatch id without it.
	 */
	private CallPreDetailBean callDetail;
	/**
	 * At most one helper is kept: a new request stops the previous one, and onDestroy stops the
	 * current one.
	 */
	private LocationHelper locationHelper;

	private void initView() {
		// Only markers tagged "navigation", which showMarker sets, open the navigation dialog with
		// the house coordinates and address. Every path returns false.
		map.setOnMarkerClickListener(marker -> {
			if (null != marker && marker.getTag() != null) {
				if ("navigation".equals(StringUtils.toStringSafe(marker.getTag()))) {
					// 打开地图导航页面
					if (null == callDetail) {
						ToastUtil.show(activity, "未获取到地址信息");
						return false;
					}
					new NavigationDialog(activity, callDetail.getHouseLat(), callDetail.getHouseLng(), callDetail.getAddress()).show();
				}
			}
			return false;
		});

		// Sizes the placeholder view to the status bar height so the layout below clears the
		// status bar.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
		mFlStateView.setLayoutParams(layoutParams);

		// With alpha 0 the back button background is fully transparent, and the icon is tinted
		// opaque black.
		float alpha = 0.0f;
		mBack.setBackgroundColor(Color.argb((int) (alpha * 0.3f), 0, 0, 0));
		mBack.setColorFilter(Color.argb(0xFF, (int) 0.0f, (int) 0.0f, (int) 0.0f));
		// Type 1 hides the bottom action bar until details load successfully.
		loadDetail(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean isShowStatusBarPlaceColor() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_pre_details);

		grabOrderItemId = getIntent().getLongExtra("grabOrderItemId", 0L);
		grabRightId = getIntent().getStringExtra("grabRightId");
		// The map view must be attached before initView, because initView registers a listener on
		// map.
		attachMapView(mMap);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationHelper != null) {
			locationHelper.stopLocation();
		}
	}

	@OnClick({R.id.back, R.id.service_layout, R.id.ignore_call, R.id.accept_call})
	public void onViewClicked(View view) {
		// Returns early when ClickUtil rejects the tap, which keeps the accept and ignore requests
		// from being fired twice by quick taps.
		if (!ClickUtil.isValidClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.service_layout:
				if (callDetail == null) {
					return;
				}
				// Opens only when a service scene exists, which matches when showServiceInfo shows
				// the right arrow.
				if (callDetail.getServiceScene() != null) {
					new ServiceContentDialog(activity, callDetail.getServiceScene())
							.show();
				}
				break;
			case R.id.ignore_call:
				ignoreCall();
				break;
			case R.id.accept_call:
				checkGrabNotice();
				break;
		}
	}

	@SuppressLint("SetTextI18n")
	private void showServiceInfo(CallPreDetailBean callInfoBean) {
		// Picks the label: steward orders (isSteward 1) use the second title, others use sptName
		// plus a suffix. The row hides only when there is neither a scene nor a label. For
		// example, isSteward 0, sptName "A" and no scene show "A服务" without the arrow.
		String name = "";
		if (callInfoBean.getIsSteward() == 1) {
			// 管家服务显示二级标题
			if (!TextUtils.isEmpty(callInfoBean.getSecondTitle())) {
				name = callInfoBean.getSecondTitle();
			}
		} else {
			if (!TextUtils.isEmpty(callInfoBean.getSptName())) {
				name = callInfoBean.getSptName() + "服务";
			}
		}
		if (callInfoBean.getServiceScene() == null && TextUtils.isEmpty(name)) {
			mServiceLayout.setVisibility(View.GONE);
		} else {
			mServiceLayout.setVisibility(View.VISIBLE);
			mServiceType.setText(name);
			if (callInfoBean.getServiceScene() == null) {
				mServiceRight.setVisibility(View.GONE);
			} else {
				mServiceRight.setVisibility(View.VISIBLE);
			}
		}
	}

	@SuppressLint("SetTextI18n")
	private void showCallInfo(CallPreDetailBean callInfoBean) {
		if (TextUtils.isEmpty(callInfoBean.getCallRemindTitle())) {
			mCallNoticeLayout.setVisibility(View.GONE);
		} else {
			mCallNoticeLayout.setVisibility(View.VISIBLE);
			mCallNotice.setText(callInfoBean.getCallRemindTitle());
			// 跑马灯需要setSelected设置为true
			mCallNotice.setSelected(true);
		}

		// The cancel count line appears only for a positive count.
		if (callInfoBean.getCancelNum() > 0) {
			mCancelTime.setVisibility(View.VISIBLE);
			mCancelTime.setText("此呼叫单已累计取" + callInfoBean.getCancelNum() + "次");
		} else {
			mCancelTime.setVisibility(View.GONE);
		}

		List<TagBean> beans = new ArrayList<>();
		// Falls back to fixed tag colors when the server sends empty ones. The single tag holds
		// sptName and is drawn before the bold address at size 12.
		String bgColor = TextUtils.isEmpty(callInfoBean.getSptBgColor()) ? "#f57341"
				: callInfoBean.getSptBgColor();
		String color = TextUtils.isEmpty(callInfoBean.getSptColor()) ? "#ffffff" :
				callInfoBean.getSptColor();
		beans.add(new TagBean(bgColor, color, callInfoBean.getSptName()));
		mCallAddress.setBoldBeanTags(callInfoBean.getAddress(), beans, 12);


		if (!TextUtils.isEmpty(callInfoBean.getAppointmentVisitDate())) {
			mVisitTimeLayout.setVisibility(View.VISIBLE);
			mVisitTime.setText(DateFormatter.toDayString(callInfoBean.getAppointmentVisitDate()));
		} else {
			mVisitTimeLayout.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(callInfoBean.getStartTypeDesc())) {
			mStartTimeLayout.setVisibility(View.VISIBLE);
			mStartTime.setText(callInfoBean.getStartTypeDesc());
		} else {
			mStartTimeLayout.setVisibility(View.GONE);
		}

		showServiceInfo(callInfoBean);

	}

	/**
	 * 接单
	 */
	private void acceptCall() {
		// Coordinates and address come from the location cache. The dispatch id is sent only when
		// MoneyUtil.isValid accepts it, and null otherwise.
		MapLocationBean mapLocationBean = LocationCache.getInstance().getLocation();
		Long dispatchOrderId = null;
		if (null != callDetail && MoneyUtil.isValid(callDetail.getDispatchOrderId())) {
			dispatchOrderId = callDetail.getDispatchOrderId();
		}
		// The loading dialog is hidden in both callbacks.
		RefreshDialog.showRefresh(activity);
		CallApi2.acceptCall(dispatchOrderId,
				new LocationBean(mapLocationBean.getLongitude(), mapLocationBean.getLatitude()),
				mapLocationBean.getAddress(), new ResponseCallback<CallAcceptBean>() {
					@Override
					public void onSuccess(ResultBean<CallAcceptBean> resultBean) {
						RefreshDialog.hideRefresh();
						ToastUtil.show(activity, "恭喜你, 接单成功");
						CallAcceptBean callAcceptBean = resultBean.getData();
						if (callAcceptBean != null) {
							IMTaskBean imResultDto = callAcceptBean.getImResultDto();
							// The IM task message goes out only when the result carries both a
							// task and an accepting account.
							if (imResultDto != null && !TextUtils.isEmpty(imResultDto.getAcceptImAccount())) {
								BuddyMessageSender.sendTaskMessage(imResultDto.getAcceptImAccount(), imResultDto);
							}
						}
						// Plays the raw resource mapped to key V008, then opens the accepted-order
						// details with mode 2 and closes this page.
						PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("V008")));
						CallDetailsActivity.launch(
								CallPreDetailsActivity.this.activity,
								CallPreDetailsActivity.this.grabOrderItemId, 2);
						finish();
					}

					@SuppressLint("RtlHardcoded")
					@Override
					public void onFailure(String code, String msg, Object extra) {
						RefreshDialog.hideRefresh();
						ToastUtil.show(activity, msg);
					}
				});
	}

	private void checkGrabNotice() {
		RefreshDialog.showRefresh(activity);
		Long dispatchOrderId = null;
		if (null != callDetail && MoneyUtil.isValid(callDetail.getDispatchOrderId())) {
			dispatchOrderId = callDetail.getDispatchOrderId();
		}
		CallApi.checkCallGrabQualification(dispatchOrderId,
				new ResponseCallback<GrabNoticeBean>() {
					@Override
					public void onSuccess(ResultBean<GrabNoticeBean> resultBean) {
						RefreshDialog.hideRefresh();
						GrabNoticeBean grabNoticeBean = resultBean.getData();
						// Missing data or an empty grab code shows a generic toast and stops here.
						if (grabNoticeBean == null || TextUtils.isEmpty(grabNoticeBean.getGrabCode())) {
							ToastUtil.show(activity, "数据异常");
							return;
						}
						// Codes 1001 and 1004 only show the tips. 1002 offers to open
						// SkillActivity. 1003 closes this page and posts message 660048. 1005 and
						// 1006 offer to accept. Any other code does nothing after the loading
						// dialog is hidden.
						switch (grabNoticeBean.getGrabCode()) {
							case "1001":
							case "1004":
								ToastUtil.show(activity, grabNoticeBean.getGrabTips());
								break;
							case "1002":
								new TwoButtonDialog(activity, new ButtonClickListener() {
									@Override
									public void onConfirm() {
										SkillActivity.start(activity);
									}

									@Override
									public void onCancel() {
									}
								}, grabNoticeBean.getGrabTips(), "暂不激活",
										"激活技能");
								break;
							case "1003":
								new TwoButtonDialog(activity, new ButtonClickListener() {
									@Override
									public void onConfirm() {
										CallPreDetailsActivity.this.finish();
										org.greenrobot.eventbus.EventBus.getDefault().post(
												MessageFactory.obtain(660048));
									}

									@Override
									public void onCancel() {
									}
								}, grabNoticeBean.getGrabTips(), "关闭",
										"去处理");
								break;
							case "1005":
							case "1006":
								new TwoButtonDialog(activity, new ButtonClickListener() {
									@Override
									public void onConfirm() {
										acceptCall();
									}

									@Override
									public void onCancel() {
									}
								}, grabNoticeBean.getGrabTips(), "取消",
										"接受");
								break;
						}
					}

					@Override
					public void onFailure(String code, String msg, Object extra) {
						RefreshDialog.hideRefresh();
						ToastUtil.show(activity, msg);
					}
				});
	}

	private void ignoreCall() {
		// Nothing is sent until the user confirms. On success the page closes, and on failure the
		// server message is shown.
		new TwoButtonDialog(activity, new ButtonClickListener() {
			@Override
			public void onConfirm() {
				RefreshDialog.showRefresh(activity);
				CallApi.ignoreCallOrder(grabRightId, new ResponseCallback<Object>() {
					@Override
					public void onSuccess(ResultBean<Object> resultBean) {
						RefreshDialog.hideRefresh();
						ToastUtil.show(activity, "忽略成功");
						finish();
					}

					@Override
					public void onFailure(String code, String msg, Object extra) {
						RefreshDialog.hideRefresh();
						ToastUtil.show(activity, msg);
					}
				});
			}

			@Override
			public void onCancel() {
			}
		}, "忽略此呼叫单后将不在你的抢单列表显示，是否忽略？", "取消", "忽略");
	}


	/**
	 * Replaces any running helper. When a fix arrives, loadDetail runs again with the same type,
	 * and by then the location cache is expected to hold a value. The onStart callback shows a
	 * non-cancelable dialog whose confirm leaves the page.
	 */
	private void requestLocation(int type) {
		if (locationHelper != null) {
			locationHelper.stopLocation();
		}
		locationHelper = new LocationHelper(activity) {
			@Override
			public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean location) {
				loadDetail(type);
			}

			@Override
			public void onStart() {
				new ConfirmDialog(activity)
						.setTitle("加载失败")
						.setMessage("定位失败，请检查是否打开定位权限后重新加载")
						.setConfirmText("我知道了")
						.setCancelable(false)
						.setOnConfirmListener(v -> onBackPressed()).show();
			}
		};
	}

	/**
	 * 构造标记map
	 */
	private MarkerOptions buildMarkerOptions(CallPreDetailBean detailBean) {
		// The anchor (0.5, 1.0) puts the bottom center of the distance view on the house position.
		// zIndex 10 and flat are fixed, and the marker cannot be dragged.
		LatLng position = toLatLng(detailBean);
		MarkerOptions options = new MarkerOptions(position);
		options.draggable(false);
		options.zIndex(10);
		options.anchor(0.5f, 1.0f);
		options.flat(true);
		options.icon(BitmapDescriptorFactory.fromView(createDistanceView(detailBean.getDistance())));
		return options;
	}

	public static void start(Activity activity, Long grabOrderItemId, String grabRightId) {
		Intent intent = new Intent(activity, CallPreDetailsActivity.class);
		intent.putExtra("grabOrderItemId", grabOrderItemId);
		intent.putExtra("grabRightId", grabRightId);
		activity.startActivity(intent);
	}

	private LatLng toLatLng(CallPreDetailBean detailBean) {
		return new LatLng(detailBean.getHouseLat(), detailBean.getHouseLng());
	}

	@SuppressLint("SetTextI18n")
	private View createDistanceView(double distance) {
		View markerView = View.inflate(activity, R.layout.item_map_call_service, null);
		TextView textViewDistance = markerView.findViewById(R.id.distance);
		TextView textViewUnit = markerView.findViewById(R.id.unit);
		if (distance <= 0.0) {
			textViewUnit.setText("m");
			textViewDistance.setText("0");
		} else if (distance < 1000.00) {
			textViewUnit.setText("m");
			textViewDistance.setText(StringUtils.toStringSafe((int) distance));
		} else if (distance < 100000.00) {
			textViewDistance.setText(NumberUtils.formatWithPattern(distance / 1000.0, "0.#"));
			textViewUnit.setText("km");
		} else {
			textViewDistance.setText(StringUtils.toStringSafe((int) (distance / 1000.0)));
			textViewUnit.setText("km");
		}
		return markerView;
	}

	private void showMarker(CallPreDetailBean detailBean) {
		// Clearing first keeps a single marker after a reload. The "navigation" tag is what the
		// click listener in initView matches.
		clearMarkers();
		Marker mark = addMarker(buildMarkerOptions(detailBean));
		mark.setClickable(true);
		mark.setTag("navigation");
	}

	/**
	 * A type of 1 hides the bottom bar for the first load. Without a cached location, the request
	 * is postponed to requestLocation, which calls back here.
	 */
	private void loadDetail(int type) {
		if (type == 1) {
			mBottomLayout.setVisibility(View.GONE);
		}
		MapLocationBean mapLocationBean = LocationCache.getInstance().getLocation();
		if (null == mapLocationBean) {
			//定位
			requestLocation(type);
			return;
		}
		CallApi.getCallGrabOrderDetails(grabOrderItemId, mapLocationBean.getLongitude(),
				mapLocationBean.getLatitude(), new ResponseCallback<CallPreDetailBean>() {
					@Override
					public void onSuccess(ResultBean<CallPreDetailBean> resultBean) {
						CallPreDetailBean detailBean = resultBean.getData();
						// Empty data goes to onError with codeNoData, and the bottom bar stays
						// hidden.
						if (detailBean == null) {
							onError(ResultCodes.codeNoData);
							return;
						}
						mBottomLayout.setVisibility(View.VISIBLE);
						// callDetail is stored before the view is filled, so click handlers see
						// the same bean that is on screen.
						callDetail = detailBean;
						showCallInfo(detailBean);
						//加载地图Marker
						showMarker(detailBean);
						//加载地图定位
						moveCamera(detailBean);
					}

					@Override
					public void onFailure(String code, String msg, Object extra) {
						// On failure the map falls back to the current position, and the
						// non-cancelable dialog's confirm leaves the page.
						locateCurrentPosition();
						new ConfirmDialog(activity)
								.setTitle("加载失败")
								.setMessage(msg)
								.setConfirmText("我知道了")
								.setCancelable(false)
								.setOnConfirmListener(v -> onBackPressed()).show();
					}
				});
	}

	/**
	 * Centers the map on the house coordinates, the same point the marker uses.
	 */
	public void moveCamera(CallPreDetailBean detailBean) {
		centerMap(toLatLng(detailBean));
	}


}
