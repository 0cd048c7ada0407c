/*
 * Lists cities in alphabetical order, with a letter side bar for jumping. onCreate looks up the
 * views, then initView reads the display mode, wires the header and an EmptyStateLayout, and calls
 * loadCities. loadCities picks an API by environment. A non-empty answer is sorted and shown. A
 * reported failure shows a one-city fallback list instead of an error.
 */
package com.soltatro.library.ui.thread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.view.StickyListHeadersListView;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.library.R;
import com.soltatro.library.album.adapter.CityListAdapter;
import com.soltatro.library.widget.view.SideBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.debug.unlock.DebugUnlockListener;
import app.network.callback.ResponseCallback;
import app.city.CityApi;
import com.soltatro.framework.network.api.config.ConfigApi;
import com.soltatro.library.pinyin.CityComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import network.constants.ResultCodes;

public class SelectionCityActivity extends BaseSliderActivity {

    private StickyListHeadersListView cityListView;
    private CityListAdapter cityAdapter;
    private SideBar sideBar;
    private TextView tipView;
    private boolean isInitialized = false;
    private EmptyStateLayout loadingHelper;
    private int currentIndex;
    /**
     * Read from the "typetwo" extra, default 0, and passed to each new CityListAdapter through
     * setMode.
     */
    private int type;//显示模式
    AutoLinearLayout loadingLayout;
    AutoLinearLayout loadFailedLayout;
    AutoFrameLayout okLayout;

    ImageView backButton;
    TextView titleView;


    /**
     * Fallback used by onFailure: a single city with its initials set, so sorting and the side bar
     * still have a letter to work with.
     */
    private  List<CityBean> defaultCityList() {
        List<CityBean> list = new ArrayList<>();
        CityBean city = new CityBean();
        city.setCityName("长沙市");
        city.setCityCode("430100");
        city.setInitials("C");
        list.add(city);
        return list;
    }

    /**
     * 显示城市数据
     */
    private void showCities(List<CityBean> list) {
        // Sorts the given list in place, so the caller's list is reordered.
        Collections.sort(list, new CityComparator());
        cityAdapter = new CityListAdapter(activity, list);
        cityAdapter.setMode(type);
        cityListView.setAdapter(cityAdapter);
        // Set again on each call, so it uses the newest adapter. A letter with no city gives -1
        // and nothing moves. Otherwise the list is set one row before the returned position; for
        // example, position 5 selects row 4.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = cityAdapter.getPositionForLetter(s);
            if (position != -1 && position < cityAdapter.getCount()) {
                cityListView.setSelection(position - 1);
            }
        });

    }

    /**
     * 初始化view视图
     */
    private void initView() {
        type = getIntent().getIntExtra("typetwo", 0);
        backButton.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            onBackPressed();
        });
        backButton.setImageResource(R.mipmap.artisan_03);
        titleView.setText("城市选择");
        titleView.setVisibility(View.VISIBLE);
        titleView.setOnClickListener(new DebugUnlockListener());
        // Switches between the loading, failed and content layouts; its retry reruns loadCities.
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadCities();
            }
        };

        loadCities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectioncity);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        cityListView = (StickyListHeadersListView) findViewById(R.id.at_member_list_view);
        tipView = (TextView) findViewById(R.id.letter_hint_tv);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        sideBar.setTextView(tipView);

        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        okLayout = findViewById(R.id.ok_layout);

        // Must come after the lookups above, because initView and loadCities use backButton,
        // titleView and the three state layouts.
        initView();
    }


    /**
     * 加载城市数据，失败时使用默认城市
     */
    public void loadCities() {
        loadingHelper.showLoading();
        ResponseCallback<ReturnList<CityBean>> callback = new ResponseCallback<ReturnList<CityBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CityBean>> result) {
                ReturnList<CityBean> data = result.getData();
                if (data != null && !CollectionUtils.isEmpty(data.getList())) {
                    loadingHelper.showContent();
                    showCities(data.getList());
                } else {

                    // A missing or empty list is handed to onFailure with the no-data code.
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String errorID, String msg, Object data) {
                // Errors do not reach the failed layout here: content is shown with the default
                // city instead.
                loadingHelper.showContent();
                List<CityBean> list = defaultCityList();
                showCities(list);
            }
        };


        // Environments 1 and 5 use CityApi and 2 uses ConfigApi. For any other value no request is
        // sent and the loading layout stays up.
        switch (AppConfig.getEnvironment()) {
            case 1:
                CityApi.fetchUsingCityList(callback);
                break;
            case 2: {
                ConfigApi.cityListUsing(callback);
                break;
            }
            case 5: {
                CityApi.fetchUsingCityList(callback);
                break;
            }
        }
    }
}
