/*
 * Address picker built on the Tencent map and search SDKs. It locates the device, lists places
 * around a map point and returns the one chosen. locateCurrent requests a fix, which recentres the
 * map and runs a nearby search. Map taps and touches released above the search bar search again
 * around the map centre. List taps move the map, and a result from the search screen moves the map
 * and runs a keyword suggestion search. Both searches replace the list in poiAdapter. Confirm
 * sends the selected PoiBean through EventBus or the activity result, depending on locationType.
 */
package com.soltatro.framework.location.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.location.bean.LatLonBean;
import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.event.EventLocBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.widget.adapter.DividerLineDecoration;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.autolayout.AutoRecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.location.manager.LocationHelper;
import app.location.ui.PoiListAdapter;
import app.dialog.ConfirmDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import org.jetbrains.annotations.NotNull;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 根据地图上选择的经纬度（腾讯地图）
 * 得到附近地址列表
 */
public class LocationActivity extends BaseSliderActivity {


    /**
     * Launch types 2 and 3 deliver the selection as an EventLocBean posted on EventBus; all other
     * types return it through setResult. Type 1 only changes the search hint.
     */
    public static final int TYPE_EVENT_BUS = 2;
    public static final int TYPE_EVENT_BUS_ALT = 3;

    /**
     * Request code for SearchAddressActivity. onActivityResult also requires result code 6 before
     * it uses the returned place.
     */
    private static final int REQUEST_CODE_SEARCH = 1;


    /**
     * Anchor for keyword suggestions, set by each location fix and by a place picked on the search
     * screen. searchSuggestion does nothing while it is null.
     */
    private LatLng lastLatLng = null;


    /**
     * Read once in onCreate from the "type" extra, defaulting to 0.
     */
    private int locationType;

    /**
     * Position of the last location fix, handed to the search screen. It is null until the first
     * fix arrives.
     */
    private LatLng searchLatLng;


    private TextureMapView mapView;
    private TencentMap tencentMap;

    private ImageView locationBackImage;
    private TextView searchText;
    private AutoRecyclerView recyclerView;
    private AVLoadingIndicatorView loadingIndicator;
    private RKAnimationLinearLayout searchLayout;
    private PoiListAdapter poiAdapter;

    /**
     * A finger lifted above the search bar is treated as a map drag. It clears the back-to-origin
     * highlight and searches again around the new map centre. Touches on the list below are
     * ignored here. super is called in both paths, so normal dispatch continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (ev.getY() < searchLayout.getTop()) {
                    locationBackImage.setImageResource(R.mipmap.back_origin_normal);
                    LatLng mapLatLng = getCenterLatLng();

                    setSearchHint(searchText);
                    searchNearby(mapLatLng.latitude, mapLatLng.longitude);
                }
                return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == 6) {
            // Any exception while reading the returned PoiBean, such as null data, is printed and
            // the rest of the update is skipped.
            try {
                locationBackImage.setImageResource(R.mipmap.back_origin_normal);
                PoiBean poi = data.getParcelableExtra("poiItem");
                LatLonBean loc =  new LatLonBean(poi.getPoint().getLatitude(),
                        poi.getPoint().getLongitude());
                moveMapTo(loc.getLatitude(), loc.getLongitude());

                // Set before searchSuggestion so that its null check passes and the suggestions
                // centre on the picked place.
                lastLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                searchText.setText(poi.getTitleName());
                searchSuggestion(poi.getTitleName());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);

        // Must be read before initViews, because the search hint and the confirm branch depend on
        // it.
        locationType = getIntent().getIntExtra("type", 0);
        initViews();
        //定位当前位置
        locateCurrent();
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle callback is forwarded to the TextureMapView so the map follows the
        // activity's start, pause, stop and destroy.
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @SuppressLint("CheckResult")
    protected void initViews() {


        //仅申请定位权限，不处理结果
        new RxPermissions(activity).request(
                "android.permission.ACCESS_COARSE_LOCATION").subscribe(permissionGranted -> {
        });


        mapView = (TextureMapView) findViewById(R.id.map);

        locationBackImage = (ImageView) findViewById(R.id.img_location_back_origin);
        recyclerView = (AutoRecyclerView) findViewById(R.id.lv_location_position);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.pb_location_load_bar);

        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        searchText = (TextView) findViewById(R.id.search);




        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }

            onBackPressed();
        });

        title.setText("位置");
        title.setVisibility(View.VISIBLE);


        TextView menuBtn = (TextView) findViewById(R.id.menuText);
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setText("确定");
        menuBtn.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }

            // Confirm requires a selection in poiAdapter. Without one, only a toast is shown and
            // the screen stays open.
            if (poiAdapter.getSelectedPoi() == null) {
                ToastUtil.show(activity, "请选择地址");
                return;
            }

            //处理完毕，返回结果
            if (locationType == TYPE_EVENT_BUS || locationType == TYPE_EVENT_BUS_ALT) {
                EventLocBean eventLocBean = new EventLocBean();
                eventLocBean.setFromType(locationType);
                eventLocBean.setPoiBean(poiAdapter.getSelectedPoi());
                EventBus.getDefault().post(eventLocBean);
                finish();
            } else {
                Intent intent = new Intent();
                Bundle bd = new Bundle();
                bd.putParcelable("data", poiAdapter.getSelectedPoi());
                intent.putExtras(bd);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        // The map is fetched once. If getMap returns null, no click listener is attached. A tap
        // searches around the map centre, not around the tapped point.
        if (tencentMap == null) {
            tencentMap = mapView.getMap();
            if (null != tencentMap) {
                tencentMap.setOnMapClickListener(latLng -> {
                    locationBackImage.setImageResource(R.mipmap.back_origin_normal);
                    LatLng mapLatLng = getCenterLatLng();
                    searchNearby(mapLatLng.latitude, mapLatLng.longitude);
                });
            }
        }

        // Tapping a list item only recentres the map at zoom 14. The confirm button later reads
        // the selection from the adapter through getSelectedPoi.
        poiAdapter = new PoiListAdapter(activity) {
            @Override
            public void onPoiClick(PoiBean poiBean) {
                //获取该点的经纬度
                LatLonBean ltb = poiBean.getPoint();
                moveMapTo(ltb.getLatitude(), ltb.getLongitude());
                locationBackImage.setImageResource(R.mipmap.back_origin_normal);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerLineDecoration(activity));
        // Change animations are set to zero duration so that changed items redraw without a fade.
        // requireNonNull throws if the RecyclerView has no item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0L);
        recyclerView.setAdapter(poiAdapter);


        findViewById(R.id.img_location_back_origin).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }

            locateCurrent();
        });

        searchLayout = (RKAnimationLinearLayout) findViewById(R.id.ll_search);
        searchLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("type", locationType);
            bundle.putParcelable("latLng", searchLatLng);
            // The literal 1 equals REQUEST_CODE_SEARCH, which onActivityResult matches.
            // searchLatLng may still be null here if no fix has arrived yet.
            readyGoForResult(SearchAddressActivity.class, 1, bundle);
        });

        setSearchHint(searchText);
    }

    /**
     * The caller chooses the request code, whereas start and startFromFragment always use 1099.
     */
    public static void startForResult(Activity activity, int type, int REQUEST_CODE) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 初始化、添加定位监听器
     */
    private void locateCurrent() {
        // The indicator is hidden only by the search callbacks, so it stays visible until a nearby
        // or suggestion search finishes.
        loadingIndicator.setVisibility(View.VISIBLE);
        new LocationHelper(activity) {
            @Override
            public void onLocationReceived(@NotNull MapLocationBean mapLocationBean) {
                // The activity's handler runs first and lastLatLng is updated afterwards.
                // searchNearby does not read lastLatLng, so this order does not affect the search.
                LocationActivity.this.onLocationReceived(mapLocationBean);
                lastLatLng = new LatLng(mapLocationBean.getLatitude(),
                        mapLocationBean.getLongitude());
            }

            @Override
            public void onStart() {
                // Whenever the helper calls onStart, this dialog asks the user to check that
                // location is switched on and permitted.
                new ConfirmDialog(LocationActivity.this.activity).setTitle("请检查是否开启定位功能，或者是否开启定位权限!")
                        .setConfirmText("我知道了")
                        .setConfirmTextColor("#ff3388ff")
                        .show();
            }

        };
    }

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, LocationActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1099);
    }

    public static void startFromFragment(Fragment fragment, int type) {
        Intent intent = new Intent(fragment.getContext(), LocationActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, 1099);
    }


    private void setSearchHint(TextView tv) {
        // Type 1 gets a residential-compound example as its hint; every other type gets a plain
        // search label.
        if (locationType == 1) {
            tv.setText("搜索小区 如:时代倾城");
        } else {
            tv.setText("搜索");
        }
    }

    protected void searchNearby(final double lat, final double lng) {

        final LatLng ll = new LatLng(lat, lng);

        TencentSearch tencentSearch = new TencentSearch(this);
        SearchParam.Region region = new SearchParam.Region();
        region.autoExtend(true);
        SearchParam.Nearby nearby = new SearchParam.Nearby();
        // The search covers a radius of 2000 around the given point, and auto-extend is turned off
        // for it. The search keyword is fixed.
        nearby.r(2000).point(ll).autoExtend(false);

        SearchParam searchParam = new SearchParam("小区", nearby);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObj) {
                // The indicator is hidden first, so it disappears even when the result is null or
                // empty. In those cases the previous list stays on screen.
                loadingIndicator.setVisibility(View.GONE);
                if (null == baseObj) {
                    return;
                }
                SearchResultObject searchResultObject = (SearchResultObject) baseObj;


                List<SearchResultObject.SearchResultData> data = searchResultObject.data;
                if (null == data) {
                    return;
                }
                if(CollectionUtils.isEmpty(data))return;
                // Recentres on the first result. The current zoom is kept, because newLatLng
                // carries no zoom level.
                tencentMap.moveCamera(CameraUpdateFactory.newLatLng(searchResultObject.data.get(0).latLng));
                for (SearchResultObject.SearchResultData result : searchResultObject.data) {
                    Logger.e("SearchDemo", "title:" + result.title + ";" + result.address);
                    showSearchResults(searchResultObject);
                }
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                loadingIndicator.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 把全局地图位置跳转到指定经纬度
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    protected void moveMapTo(double latitude, double longitude) {

        LatLng ll = new LatLng(latitude, longitude);
        // Zoom 14 is applied on every call, so list taps and search picks reset any zoom the user
        // set.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 14));

    }

    private void onLocationReceived(MapLocationBean bdLocation) {
        // The fix both updates searchLatLng and starts a nearby search. The selected
        // back-to-origin image marks that the map shows the device position; map touches and picks
        // switch it back to normal.
        searchLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        searchNearby(bdLocation.getLatitude(), bdLocation.getLongitude());
        locationBackImage.setImageResource(R.mipmap.back_origin_select);
        moveMapTo(bdLocation.getLatitude(), bdLocation.getLongitude());
    }

    /**
     * 获取地图中心点的经纬度
     */
    public LatLng getCenterLatLng() {

        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();

        // For a 1080×1200 view at x=0, y=200, the centre in the view's own coordinates is (540, 600).
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;

        LatLng centerLatLng = tencentMap.getProjection().fromScreenLocation(new Point(centerX, centerY));

        return centerLatLng;
    }

    /**
     * 根据关键字搜索联想地址
     *
     * @param keyword 关键字
     */
    protected void searchSuggestion(String keyword) {
        // Without an anchor no request is made, so the list keeps its old content.
        if (null == lastLatLng) {
            return;
        }


        TencentSearch tencentSearch = new TencentSearch(LocationActivity.this);

        SuggestionParam suggestionParam = new SuggestionParam();
        // Results are biased towards the cached city and the anchor point. With regionFix(false),
        // results outside that city are allowed.
        suggestionParam.region(AppSettingsCache.getInstance().getCityName());
        suggestionParam.location(lastLatLng).keyword(keyword);
        suggestionParam.regionFix(false);


        tencentSearch.suggestion(suggestionParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                loadingIndicator.setVisibility(View.GONE);
                if (null != baseObject) {
                    SuggestionResultObject suggestionResultObject = (SuggestionResultObject) baseObject;
                    // A null data field leaves the list unchanged, while an empty one clears it in
                    // showSuggestions.
                    if (suggestionResultObject.data == null) return;

                    showSuggestions(suggestionResultObject);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                loadingIndicator.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Replaces the adapter list with one PoiBean per suggestion. Unlike showSearchResults, it does
     * not scroll back to the top.
     */
    private void showSuggestions(SuggestionResultObject suggestionResultObject) {
        List<PoiBean> poiList = new ArrayList<>();
        if(CollectionUtils.isEmpty(suggestionResultObject.data)){
            poiAdapter.setPoiList(poiList);
            return;
        }
        for (SuggestionResultObject.SuggestionData result : suggestionResultObject.data) {
            poiList.add(toSuggestionPoi(result));
        }
        poiAdapter.setPoiList(poiList);
    }

    @NonNull
    private PoiBean toSuggestionPoi(SuggestionResultObject.SuggestionData result) {
        PoiBean poiBean = new PoiBean();
        poiBean.setTitleName(result.title);
        poiBean.setCityName(result.city);
        poiBean.setAd(result.district);
        poiBean.setSnippet(result.address);
        poiBean.setPoint(new LatLonBean(result.latLng.latitude, result.latLng.longitude));
        poiBean.setLocAddress(result.address);
        return poiBean;
    }
    private void showSearchResults(SearchResultObject searchResultObject) {
        List<PoiBean> poiList = new ArrayList<>();
        if(CollectionUtils.isEmpty(searchResultObject.data)){
            poiAdapter.setPoiList(poiList);
            return;
        }
        for (SearchResultObject.SearchResultData result : searchResultObject.data) {
            poiList.add(toSearchPoi(result));
        }
        poiAdapter.setPoiList(poiList);
        // Scrolls to the first item so that the replaced list is seen from its start.
        recyclerView.scrollToPosition(0);
    }

    @NonNull
    private PoiBean toSearchPoi(SearchResultObject.SearchResultData result) {
        PoiBean poiBean = new PoiBean();
        poiBean.setTitleName(result.title);
        poiBean.setCityName(result.ad_info.city);
        poiBean.setAd(result.ad_info.district);
        poiBean.setSnippet(result.address);
        poiBean.setPoint(new LatLonBean(result.latLng.latitude, result.latLng.longitude));
        poiBean.setLocAddress(result.address);
        return poiBean;
    }

}
