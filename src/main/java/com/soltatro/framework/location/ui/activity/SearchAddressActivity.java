/*
 * Searches for places by keyword and returns the one the user taps. Each edit to the search box
 * reschedules handler message 1, and when it fires, searchSuggestions asks the Tencent suggestion
 * service about the keyword. The request is limited to the chosen or cached city and biased to the
 * location from the Intent. Results are turned into PoiBean items for the list, and tapping one
 * returns it with result code 6 and finishes the Activity. The city button opens
 * SelectionCityActivity with request code 1021, and its result updates cityName and starts a new
 * search.
 */
package com.soltatro.framework.location.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.location.bean.LatLonBean;
import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.SelectionCityActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.widget.adapter.DividerLineDecoration;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.autolayout.AutoRecyclerView;

import app.location.ui.PoiSimpleAdapter;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索位置. <br/>
 */
public class SearchAddressActivity extends BaseSliderActivity {

    private TextView city_tv;
    private ClearWriteEditText search;
    private PoiSimpleAdapter adapter;
    private AVLoadingIndicatorView loadingView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1021 matches the request code used by the city button. The picker returns the city as
        // JSON in the "data" extra, which is parsed into a CityBean.
        if (requestCode == 1021 && resultCode == RESULT_OK) {
            final String res = data.getStringExtra("data");
            CityBean bean = new Gson().fromJson(res, new TypeToken<CityBean>() {
            }.getType());
            cityName = bean.getCityName();
            city_tv.setText(cityName);

            // Cancelling any pending search before scheduling a new one means a single search runs
            // with the new city after 500 ms.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // May be null when the caller sends no "latLng" extra. It is passed to
        // SuggestionParam.location as it stands.
        location = getIntent().getParcelableExtra("latLng");
        initView();
        setupHintAndCategories();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounces typing: each edit cancels the pending search and reschedules it, so a
                // search runs only after 1000 ms without changes. For example, typing three
                // characters 300 ms apart gives one search, 1000 ms after the last character.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        });
        // Starts a first search 500 ms after opening. Since the box is still empty, it searches
        // for "小区".
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    private void setupHintAndCategories() {
        // A type extra of 1 selects the residential-area hint and category set. Any other value,
        // including a missing extra (default 0), uses the general set.
        if (getIntent().getIntExtra("type", 0) == 1) {
            search.setHint("搜索小区 如:时代倾城");
            // 小区
            categories = "小区|餐饮服务|购物服务|生活服务|住宿服务|商务住宅|交通设施服务|公司企业|地名地址信息|公共设施";
            // Pre-filling cityName from the cache means the first search is limited to that city
            // before the user picks one.
            CityBean bean = AppSettingsCache.getInstance().getCity();
            if (bean != null) {
                cityName = bean.getCityName();
                city_tv.setText(cityName);
            }
        } else {
            search.setHint("搜索");
            categories = "小区|汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        }
    }

    protected void initView() {
        city_tv = findViewById(R.id.city_tv);
        search = findViewById(R.id.search);
        // Found as an AutoRecyclerView but only used through the RecyclerView API.
        RecyclerView poiList = (AutoRecyclerView) findViewById(R.id.lv_location_position);
        loadingView = findViewById(R.id.pb_location_load_bar);

        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        back.setImageResource(R.mipmap.artisan_03);
        View city_but = findViewById(R.id.city_but);
        back.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        title.setText("位置");
        title.setVisibility(View.VISIBLE);
        city_but.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            readyGoForResult(SelectionCityActivity.class, 1021, bundle);
        });


        // Result code 6 is used instead of RESULT_OK, so the caller must check for 6 and read the
        // PoiBean under "poiItem".
        adapter = new PoiSimpleAdapter(activity) {
            @Override
            protected void onPoiClick(PoiBean poiItem) {
                Intent intent = new Intent();
                intent.putExtra("poiItem", poiItem);
                setResult(6, intent);
                finish();
            }
        };
        poiList.setLayoutManager(new LinearLayoutManager(activity));
        poiList.addItemDecoration(new DividerLineDecoration(activity));
        // A change duration of 0 stops the change animation when setPoiList replaces items.
        poiList.getItemAnimator().setChangeDuration(0);
        poiList.setAdapter(adapter);
    }

    /**
     * The Handler is created while the Activity is constructed and is tied to that thread's
     * Looper. Messages are only sent after initView has assigned search, which handleMessage
     * reads.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String keyWord = search.getText().toString();
            // An empty box falls back to the keyword "小区", so the list is never left without a
            // query.
            if (TextUtils.isEmpty(keyWord)) {
                keyWord = "小区";
            }
            searchSuggestions(keyWord);
        }
    };

    private String categories = "";
    private String cityName = "";
    private LatLng location;

    protected void searchSuggestions(final String keyword) {
        TencentSearch tencentSearch = new TencentSearch(this);

        //keyword为输入提示内容，region指定地区
        SuggestionParam obj = new SuggestionParam();
        // The region comes from the cityName field set by the city picker, falling back to the
        // app-wide cached city name when none has been chosen.
        obj.region(TextUtils.isEmpty(cityName) ? AppSettingsCache.getInstance().getCityName() : cityName);
        // The location is passed as the search centre, so results are ranked around the point the
        // caller supplied.
        obj.location(location).keyword(keyword);
        obj.regionFix(false);

        tencentSearch.suggestion(obj, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                loadingView.setVisibility(View.GONE);
                // A null response or null data leaves the current list untouched, whereas an empty
                // data list clears it in showSuggestions.
                if (arg1 == null) {
                    return;
                }
                SuggestionResultObject suggestionResultObject = (SuggestionResultObject) arg1;
                if (suggestionResultObject.data == null) {
                    return;
                }
                showSuggestions(suggestionResultObject);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    private void showSuggestions(final SuggestionResultObject resultObject) {
        List<PoiBean> poiList = new ArrayList<>();
        // An empty result still replaces the adapter list with an empty one, so old suggestions
        // disappear.
        if (CollectionUtils.isEmpty(resultObject.data)) {
            adapter.setPoiList(poiList);
            return;
        }
        for (SuggestionResultObject.SuggestionData data : resultObject.data) {
            poiList.add(toPoiBean(data));
        }
        adapter.setPoiList(poiList);
    }

    @NonNull
    private PoiBean toPoiBean(SuggestionResultObject.SuggestionData data) {
        PoiBean poi = new PoiBean();
        poi.setTitleName(data.title);
        poi.setCityName(data.city);
        poi.setAd(data.district);
        poi.setSnippet(data.address);
        // Each suggestion must carry a latLng here; the coordinates are copied into a LatLonBean.
        poi.setPoint(new LatLonBean(data.latLng.latitude, data.latLng.longitude));
        // The suggestion address is used both as the snippet and as the location address.
        poi.setLocAddress(data.address);
        return poi;
    }

}
