/*
 * Lets the user pick a village for a city code from an alphabetical list, with a letter side bar,
 * a debounced text search and a button to switch city. onCreate reads cityCode from the intent.
 * initView builds two RecyclerViews over separate VillageListAdapter instances, one for the full
 * list and one for search hits, then calls loadVillages. Search text goes through searchHandler,
 * which filters the full adapter's villages off the main thread. Picking a city returns through
 * onActivityResult, which swaps cityCode and reloads.
 */
package com.soltatro.library.ui.thread.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.design.VillageBean;
import com.soltatro.framework.network.bean.house.VillageInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.album.adapter.VillageListAdapter;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.SideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.network.callback.ResponseCallback;
import app.house.api.HouseApi;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

public class SelectionVillageActivity extends BaseSliderActivity {
    private VillageListAdapter villageAdapter;
    private ClearWriteEditText searchEdit;
    private Disposable searchDisposable;
    private EmptyStateLayout loadingHelper;
    /**
     * Starts as the "cityCode" intent extra and is replaced when a city comes back from
     * SelectionCityActivity; every loadVillages call sends it.
     */
    private String cityCode;
    private VillageListAdapter searchAdapter;
    /**
     * Panel holding the search results. It is shown only while the trimmed text is non-empty and
     * the filter found matches.
     */
    private AutoLinearLayout searchResultLayout;

    private void initView() {
        ImageView backButton = (ImageView) findViewById(R.id.back);
        TextView titleView = (TextView) findViewById(R.id.title);
        searchEdit = (ClearWriteEditText) findViewById(R.id.search);

        AutoLinearLayout loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        AutoRecyclerView villageListView = (AutoRecyclerView) findViewById(R.id.data_listview);
        TextView tipView = (TextView) findViewById(R.id.sidrbar_text);
        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        AutoRecyclerView searchView = (AutoRecyclerView) findViewById(R.id.search_listview);
        searchResultLayout = (AutoLinearLayout) findViewById(R.id.search_view);
        AutoRelativeLayout okLayout = (AutoRelativeLayout) findViewById(R.id.ok_layout);

        View cityBut = findViewById(R.id.city_but);

        backButton.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            onBackPressed();
        });

        //选择城市按钮
        cityBut.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            // Request code 1021 is matched in onActivityResult; the bundle carries type 1.
            readyGoForResult(SelectionCityActivity.class, 1021, bundle);
        });

        backButton.setImageResource(R.mipmap.artisan_03);
        titleView.setText("选择小区");
        titleView.setVisibility(View.VISIBLE);
        villageAdapter = new VillageListAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        villageListView.setLayoutManager(layoutManager);
        // A zero change duration makes updated rows redraw without the default change animation.
        Objects.requireNonNull(villageListView.getItemAnimator()).setChangeDuration(0L);
        villageListView.setAdapter(villageAdapter);

        searchAdapter = new VillageListAdapter(activity);
        searchView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(searchView.getItemAnimator()).setChangeDuration(0L);
        searchView.setAdapter(searchAdapter);

        sideBar.setTextView(tipView);
        // Jumps so the first village under the touched letter sits at the top; -1 means no village
        // has that letter.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = villageAdapter.getPositionForLetter(s);
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                layoutManager.setStackFromEnd(true);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the results at once. Otherwise a pending message 1 is dropped
                // and a new one is posted 1000 ms later. Typing "abc" quickly therefore runs one
                // search a second after the last key.
                if (searchEdit.getText().toString().trim().length() <= 0) {
                    searchResultLayout.setVisibility(View.GONE);
                } else {
                    searchHandler.removeMessages(1);
                    searchHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });

        // Its retry reloads with index 1, which shows the loading layout again.
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadVillages(1);
            }
        };

        loadVillages(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the city picker counts. Its "data" extra is JSON that Gson
        // turns into a CityBean.
        if (requestCode == 1021 && resultCode == RESULT_OK) {
            Gson gson = new Gson();
            CityBean cityBean = gson.fromJson(data.getStringExtra("data"),
                    new TypeToken<CityBean>() {
                    }.getType());
            if (cityBean != null) {
                cityCode = cityBean.getCityCode();
                // Index 2 skips showLoading, so the old list stays visible until the new one
                // arrives.
                loadVillages(2);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @SuppressLint("HandlerLeak")
    private final Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (searchDisposable != null && searchDisposable.isDisposed()) {
                searchDisposable.dispose();
            }
            // Filters villageAdapter's villages on an io thread and posts the matches back to the
            // main thread.
            searchDisposable = Observable.create((ObservableOnSubscribe<List<VillageBean>>) emitter -> {
                List<VillageBean> list = new ArrayList<>();
                for (VillageBean bean : villageAdapter.getVillages()) {
                    // Case-sensitive substring match on the trimmed query, skipping villages with
                    // a null name. For example, "Park" matches "North Park" but not "north park".
                    if (bean.getName() != null && bean.getName().contains(searchEdit.getText().toString().trim())) {
                        list.add(bean);
                    }
                }
                emitter.onNext(list);
            }).subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((list) -> {
                        // The text may have been cleared while filtering ran. Returning here keeps
                        // a late result from reopening the panel that afterTextChanged already
                        // hid.
                        if (searchEdit.getText().toString().trim().length() <= 0) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            searchResultLayout.setVisibility(View.VISIBLE);
                            searchAdapter.setVillages(list);
                        } else {
                            searchResultLayout.setVisibility(View.GONE);
                        }
                    });
        }
    };

    @Override
    public void onBackPressed() {
        if (searchDisposable != null && searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }

        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectionvillage);
        // Read before initView, since initView ends with a loadVillages call that sends cityCode.
        cityCode = getIntent().getStringExtra("cityCode");
        initView();
    }

    /**
     * 加载小区数据
     */
    private void loadVillages(int index) {
        // Index 1 marks the first load or a retry and shows the loading layout. Other values, such
        // as 2 after a city change, do not.
        if (index == 1)
            loadingHelper.showLoading();
        ResponseCallback<VillageInfoBean> callback = new ResponseCallback<VillageInfoBean>() {
            @Override
            public void onSuccess(ResultBean<VillageInfoBean> result) {
                VillageInfoBean data = result.getData();
                if (data != null && !CollectionUtils.isEmpty(data.getList())) {
                    List<VillageBean> villages = new ArrayList<>();
                    VillageBean villageBean;
                    // Flattens the grouped answer: each group adds its villages in order, and only
                    // the first village of each group gets the group's initials in cName. Group A
                    // with two villages and group B with one give three beans with cName A, unset,
                    // B.
                    for (VillageInfoBean.ListBean villageInfo : data.getList()) {
                        for (int j = 0; j < villageInfo.getVillageList().size(); j++) {
                            villageBean = new VillageBean();
                            villageBean.setName(villageInfo.getVillageList().get(j).getName());
                            villageBean.setVillageId(villageInfo.getVillageList().get(j).getVillageId());
                            villageBean.setLat(villageInfo.getVillageList().get(j).getLat());
                            villageBean.setLng(villageInfo.getVillageList().get(j).getLng());
                            if (j == 0) {
                                villageBean.setcName(villageInfo.getInitials());
                            }
                            villages.add(villageBean);
                        }
                    }
                    // If every group is empty, nothing is shown and no failure is raised, so the
                    // current layout stays.
                    if (villages.size() > 0) {
                        loadingHelper.showContent();
                        villageAdapter.setVillages(villages);
                    }

                } else {
                    // A missing or empty group list is passed to onFailure with the no-data code.
                    onFailure(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String errorID, String msg, Object data) {
                // Hands the error id and message to loadingHelper.showErrorMessage.
                loadingHelper.showErrorMessage(errorID, msg);
            }
        };

        // Environments 1 and 5 use HouseApi.queryAllVillages and 2 uses getVillageList from
        // app.house.HouseApi. Any other value sends no request.
        switch (AppConfig.getEnvironment()) {
            case 1:
                HouseApi.queryAllVillages(cityCode, callback);
                break;
            case 2: {
                app.house.HouseApi.getVillageList(cityCode, callback);
                break;
            }
            case 5: {
                HouseApi.queryAllVillages(cityCode, callback);
                break;
            }
        }
    }
}
