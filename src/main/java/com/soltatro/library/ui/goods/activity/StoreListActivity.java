package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.billing.match.EshopApi;
import app.goods.GoodsApi;
import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores near a point, nearest first as the server sends them, page by page: name, distance
 * and address. The app type picks the store endpoint, as on the goods page.
 */
public class StoreListActivity extends BaseSliderActivity {

    /**
     * The point comes from the intent; it is 0, 0 when the extras are missing.
     */
    private double latitude, longitude;
    private SmartRefreshLayout refreshLayout;
    private EmptyStateLayout loadState;
    private final List<StoreListBean> stores = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Activity activity, double latitude, double longitude) {
        Intent intent = new Intent(activity, StoreListActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonuslist);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText(R.string.store);
        title.setVisibility(View.VISIBLE);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The distance is divided by 1000 before formatting. For example, 1530 becomes
                // 1.53.
                StoreListBean store = stores.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(store.getName()
                        + " " + NumberUtils.formatTwoDecimals(store.getDistance() / 1000.0));
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(store.getAddress());
            }

            @Override
            public int getItemCount() {
                return stores.size();
            }
        };
        RecyclerView list = findViewById(R.id.autoRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Load-more stays off until a non-empty page arrives, so no next page is asked for before
        // a first one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-down refresh is loadType 2 and load-more is 3; see loadStores.
                loadStores(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadStores(3);
            }
        });
        loadState = new EmptyStateLayout(findViewById(R.id.loading_layout), findViewById(R.id.load_failed_layout), refreshLayout) {
            @Override
            protected void onRetry() {
                // A retry is a full first load again, with the loading view.
                loadStores(1);
            }
        };
        loadStores(1);
    }

    /** loadType 1 is the first load or a retry, 2 a pull-down refresh, 3 the next page. */
    private void loadStores(int loadType) {
        if (loadType == 1) {
            // Only a first load covers the screen; refresh and load-more keep the current list
            // visible.
            loadState.showLoading();
        }
        ResponseCallback<PageResultBean<StoreListBean>> callback = new ResponseCallback<PageResultBean<StoreListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<StoreListBean>> result) {
                PageResultBean<StoreListBean> page = result.getData();
                // A missing or empty page goes through onFailure with EMPTY_CODE, so empty and
                // failed loads are handled in one place.
                if (page == null || CollectionUtils.isEmpty(page.getList())) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadState.showContent();
                refreshLayout.finishRefresh();
                if (loadType == 2) {
                    // A successful refresh resets loadState's counter, which resolveRetryCount
                    // below turns into the page number.
                    loadState.resetRetryCount();
                }
                if (loadType != 3) {
                    // Only load-more appends; a first load or refresh replaces the list.
                    stores.clear();
                }
                stores.addAll(page.getList());
                adapter.notifyDataSetChanged();
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                refreshLayout.finishRefresh();
                // The error view replaces the list only on a first load, or on a refresh that came
                // back empty. Other refresh failures keep the old list.
                if (loadType == 1 || (loadType == 2 && code.equals(EmptyStateLayout.EMPTY_CODE))) {
                    loadState.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    // A failed next page keeps the list, shows the server's message if there is
                    // one, and steps loadState's counter back.
                    loadState.decrementRetryCount();
                }
                // An empty result turns load-more off, whatever the load type; any other failure
                // leaves it on so the user can try again.
                refreshLayout.setEnableLoadMore(!code.equals(EmptyStateLayout.EMPTY_CODE));
            }
        };
        // The page to ask for comes from loadState's counter, not from the size of stores.
        int page = loadState.resolveRetryCount(loadType);
        // App type 2 calls the EshopApi endpoint and any other type the GoodsApi one, with the
        // same page and point.
        if (AppConfig.getAppType() == 2) {
            EshopApi.searchStorefrontAppList(page, latitude, longitude, callback);
        } else {
            GoodsApi.searchStorefrontList(page, latitude, longitude, callback);
        }
    }
}
