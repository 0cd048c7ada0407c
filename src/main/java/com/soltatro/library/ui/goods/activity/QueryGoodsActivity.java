/*
 * Shows a searchable, sortable goods list. The list is filtered by keyword, category, category id
 * lists, brand or store, all read from the extras that the static start helpers put on the intent.
 * onCreate binds the views, then initView wires the adapters, the pull-refresh listener and the
 * scroll view's load-more hook, and issues the first loadGoods call. loadGoods builds every
 * request from shared fields (brandIds, sortRule, keyword, category ids, storeId, city), and its
 * loadType decides whether results replace or extend the list and how failures are shown. Each
 * response also returns brand choices, which feed the brand filter panel; its confirm button
 * writes brandIds and reloads.
 */
package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.DictCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.GoodsBean;
import com.soltatro.framework.network.bean.eshop.GoodListBean;
import com.soltatro.framework.network.bean.eshop.GoodsBrandListBean;
import com.soltatro.framework.network.bean.eshop.po.QueryGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.adapter.GoodsAdapter;
import com.soltatro.library.evaluate.adapter.BrandAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.MyScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.constants.ConfigKeys;
import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.KeyboardUtils;
import app.util.MoneyUtil;
import app.util.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

//搜索多个品牌商品界面
public class QueryGoodsActivity extends BaseSliderActivity {

    private ImageView backButton;
    private ClearWriteEditText searchEdit;
    private AutoLinearLayout synthesizeLayout;
    private AutoLinearLayout priceLayout;
    private AutoLinearLayout brandLayout;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView loadingGif;
    private AutoRecyclerView goodsRecyclerView;
    private AutoRecyclerView choiceRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private MyScrollView scrollView;
    private GoodsAdapter goodsAdapter;
    private BrandAdapter brandFilterAdapter;
    /**
     * Brand ids sent with each query; null until a valid brandId extra arrives or the filter is
     * confirmed, after which it holds the ticked brands and may be empty.
     */
    private List<Long> brandIds;
    /**
     * Category id lists parsed from JSON extras; Gson returns null for a null string, so these
     * stay null for launch modes that don't set them.
     */
    private List<Long> categoryIds;
    private List<Long> afterCategoryIds;
    /**
     * Sort code sent to the server: 1 for the synthesize tab, 4 and 5 alternating for the price
     * tab; updateSortColors maps each value to tab colors and the price arrow icon.
     */
    private Integer sortRule;
    /**
     * Read once in onCreate from the settings cache; a null city sends an empty city code.
     */
    private CityBean city;
    private String categoryId;
    private String keyword;
    private String storeId;
    private EmptyStateLayout loadStateHelper;
    /**
     * Brands from the latest successful response, each carrying its own selection flag; the filter
     * panel won't open while this is null.
     */
    private List<GoodsBrandListBean> brandList;
    private AutoLinearLayout choiceLayout;
    private TextView choiceButton1;
    private TextView choiceButton2;
    private TextView brandNameText;
    private ImageView brandImage;
    private TextView synthesizeText;
    private TextView priceNameText;
    private ImageView priceImage;
    private TextView toSearchText;
    private RKAnimationImageView platformLabelImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_querygoods);

        //获取所需数据
        this.categoryId = getIntent().getStringExtra("categoryId");
        this.keyword = getIntent().getStringExtra("keyword");
        this.storeId = getIntent().getStringExtra("storeId");
        this.afterCategoryIds = new Gson().fromJson(getIntent().getStringExtra("afterCategoryIds"), new TypeToken<List<Long>>() {
        }.getType());
        this.categoryIds = new Gson().fromJson(getIntent().getStringExtra("categoryIds"), new TypeToken<List<Long>>() {
        }.getType());
        // A missing brandId extra reads as 0L; a one-entry brand list is made only when
        // MoneyUtil.isValid accepts the id, otherwise brandIds stays null.
        Long brandId = getIntent().getLongExtra("brandId", 0L);
        if (MoneyUtil.isValid(brandId)) {
            this.brandIds = new ArrayList<>();
            this.brandIds.add(brandId);
        }
        platformLabelImage = (RKAnimationImageView) findViewById(R.id.platform_label_img);
        //绑定UI
        this.backButton = (ImageView) findViewById(R.id.back);
        this.searchEdit = (ClearWriteEditText) findViewById(R.id.search);
        this.synthesizeLayout = (AutoLinearLayout) findViewById(R.id.synthesizeLayout);
        this.priceLayout = (AutoLinearLayout) findViewById(R.id.priceLayout);
        this.brandLayout = (AutoLinearLayout) findViewById(R.id.brandLayout);
        this.loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        this.loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        this.loadingGif = (GifImageView) findViewById(R.id.gifImageView);
        this.goodsRecyclerView = (AutoRecyclerView) findViewById(R.id.autoRecyclerView);
        this.choiceRecyclerView = (AutoRecyclerView) findViewById(R.id.choiceRecyclerView);
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.choiceLayout = (AutoLinearLayout) findViewById(R.id.choiceLayout);
        this.choiceButton1 = (TextView) findViewById(R.id.choiceBut1);
        this.choiceButton2 = (TextView) findViewById(R.id.choiceBut2);
        this.brandNameText = (TextView) findViewById(R.id.bran_name);
        this.synthesizeText = (TextView) findViewById(R.id.synthesizeTv);
        this.priceNameText = (TextView) findViewById(R.id.price_name);
        this.brandImage = (ImageView) findViewById(R.id.brandImage);
        this.priceImage = (ImageView) findViewById(R.id.priceImage);
        this.scrollView = (MyScrollView) findViewById(R.id.ok_layout);
        this.toSearchText = (TextView) findViewById(R.id.to_search);
        this.city = AppSettingsCache.getInstance().getCity();
        // initView needs every view above bound and the city read first, since it ends by sending
        // the first request.
        initView();
    }

    private void initView() {
        //初始化数据
        sortRule = 1;

        //绑定事件
        backButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        // The retry action of the empty or error state re-runs a first load, which shows the full
        // loading view again.
        this.loadStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadGoods(1);
            }
        };
        //品牌框
        brandFilterAdapter = new BrandAdapter(activity);
        choiceRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        choiceRecyclerView.setLayoutManager(manager);
        // A zero change duration on both lists stops change animations when adapters update items
        // in place.
        Objects.requireNonNull(choiceRecyclerView.getItemAnimator()).setChangeDuration(0L);
        choiceRecyclerView.setAdapter(brandFilterAdapter);
        goodsAdapter = new GoodsAdapter(activity) {
            @Override
            protected void onGoodsClick(GoodsBean data) {
                GoodsDetailsNewActivity.startDetails(QueryGoodsActivity.this.activity, data.getGoodsId());
                // The statistics event is only sent when the list came from a keyword search.
                if (!TextUtils.isEmpty(keyword)) {
                    StatisticsUtil.onEvent(QueryGoodsActivity.this.activity, "query_goods_click", "关键字搜索");
                }
            }
        };
        goodsRecyclerView.setNestedScrollingEnabled(false);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(goodsRecyclerView.getItemAnimator()).setChangeDuration(0L);
        goodsRecyclerView.setAdapter(goodsAdapter);
        loadingGif.setImageResource(R.mipmap.loading1);
        // Load more stays off until a page loads successfully; onSuccess and onFailure switch it
        // on or off afterwards.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Pull-up maps to loadType 3 (append) and pull-down to 2 (replace without the full
            // loading view); the scroll view's own load-more hook also uses 3.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadGoods(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadGoods(2);
            }

            // The header swaps the loading gif while released and restores the idle image once it
            // finishes.
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean isDragging) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int size, int extendSize) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });
        scrollView.setOnLoadMoreListener(() -> loadGoods(3));
        bindListeners();
        // Tab colors must match the default sortRule of 1 before the first load.
        updateSortColors();
        loadGoods(1);
    }

    private void bindListeners() {
        // Tapping this label opens SearchActivity with the current store and keyword instead of
        // searching here.
        toSearchText.setOnClickListener(v -> SearchActivity.startWithStoreAndKeyword(activity, storeId, keyword));
        // Tapping the search box or the brand panel container closes the panel and resets the
        // brand tab to its normal color and down arrow, without reloading.
        searchEdit.setOnClickListener(v -> {
            choiceLayout.setVisibility(View.GONE);
            brandImage.setImageResource(R.mipmap.icon_down);
            brandNameText.setTextColor(Color.parseColor("#3B444D"));
        });
        choiceLayout.setOnClickListener(v -> {
            choiceLayout.setVisibility(View.GONE);
            brandImage.setImageResource(R.mipmap.icon_down);
            brandNameText.setTextColor(Color.parseColor("#3B444D"));
        });
        // The IME search action takes the box text as the new keyword and runs a first-type load,
        // so the loading view covers the list while the new results arrive.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEdit.clearFocus();
                KeyboardUtils.hideKeyboard(activity);
                keyword = Objects.requireNonNull(searchEdit.getText()).toString();
                loadGoods(1);
                return true;
            }
            return false;
        });

        // A keyword from the intent is shown both in the box, with the cursor at its end, and in
        // the search label.
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
            searchEdit.setSelection(searchEdit.length());
            searchEdit.setClearIconVisible(false);
            toSearchText.setText(keyword);
        }
        brandLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            showBrandFilter();
        });
        synthesizeLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Only reloads when leaving the price sort; tapping synthesize again while it is
            // active does nothing.
            if (sortRule != 1) {
                sortRule = 1;
                updateSortColors();
                loadGoods(2);
            }
        });
        priceLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Alternates between 4 and 5, reloading as a refresh each time; from the default 1 the
            // taps go 1 → 4 → 5 → 4.
            sortRule = sortRule == 4 ? 5 : 4;
            updateSortColors();
            loadGoods(2);
        });
    }

    /**
     * 显示品牌筛选器
     */
    private void showBrandFilter() {
        // Brands arrive only with a successful response, so the brand tab does nothing until then.
        if (brandList == null || brandFilterAdapter == null) {
            return;
        }

        choiceLayout.setVisibility(View.VISIBLE);
        brandFilterAdapter.setBrands(brandList);

        brandNameText.setTextColor(Color.parseColor("#F57341"));
        brandImage.setImageResource(R.mipmap.icon_up_yellow);

        // The button listeners are replaced on every opening, so they always act on the current
        // brandList.
        choiceButton1.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Reset only unticks the brands in the panel; brandIds is unchanged, nothing reloads,
            // and the panel stays open until confirm is pressed.
            clearBrandSelection();
            brandNameText.setTextColor(Color.parseColor("#3B444D"));
            brandImage.setImageResource(R.mipmap.icon_down);
        });

        choiceButton2.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Reads the list back from the adapter so ticks made in the panel are seen before the
            // ids are collected.
            brandList = brandFilterAdapter.getBrands();
            collectSelectedBrands();
            loadGoods(2);
            choiceLayout.setVisibility(View.GONE);
            brandNameText.setTextColor(Color.parseColor("#3B444D"));
            brandImage.setImageResource(R.mipmap.icon_down);
        });
    }

    /**
     * 收集选中的品牌ID
     */
    private void collectSelectedBrands() {
        // A new list is made on each call, so confirming with nothing ticked sends an empty list
        // instead of the earlier brands; ticking brands 7 and 9 yields [7, 9].
        brandIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(brandList)) {
            return;
        }
        for (GoodsBrandListBean brand : brandList) {
            if (brand.isSelect()) {
                brandIds.add(brand.getBrandId());
            }
        }
    }

    /**
     * 清空品牌选择
     */
    private void clearBrandSelection() {
        if (CollectionUtils.isEmpty(brandList)) {
            return;
        }
        for (int i = 0; i < brandList.size(); i++) {
            brandList.get(i).setSelect(false);
        }
        brandFilterAdapter.setBrands(brandList);
    }

    /**
     * 更新排序按钮颜色
     */
    private void updateSortColors() {
        // A null sort code shows both tabs in the normal color with the neutral price icon.
        if (sortRule == null) {
            synthesizeText.setTextColor(Color.parseColor("#3B444D"));
            priceNameText.setTextColor(Color.parseColor("#3B444D"));
            priceImage.setImageResource(R.mipmap.icon_px);
            return;
        }
        // Values other than 1, 4 or 5 leave the current colors unchanged.
        switch (sortRule) {
            case 1:
                synthesizeText.setTextColor(Color.parseColor("#F57341"));
                priceNameText.setTextColor(Color.parseColor("#3B444D"));
                priceImage.setImageResource(R.mipmap.icon_px);
                break;
            case 4:
                synthesizeText.setTextColor(Color.parseColor("#3B444D"));
                priceNameText.setTextColor(Color.parseColor("#F57341"));
                priceImage.setImageResource(R.mipmap.icon_px1);
                break;
            case 5:
                synthesizeText.setTextColor(Color.parseColor("#3B444D"));
                priceNameText.setTextColor(Color.parseColor("#F57341"));
                priceImage.setImageResource(R.mipmap.icon_px2);
                break;
        }
    }

    /**
     * 加载商品列表
     *
     * @param loadType 1-首次加载 2-下拉刷新 3-上拉加载更多
     */
    private void loadGoods(final int loadType) {
        // When the scroll view's tryStartLoading returns true, no request is sent; only the
        // refresh header is closed so it does not keep spinning.
        if(scrollView.tryStartLoading()){
            refreshLayout.finishRefresh();
            return;
        }
        // Only the first load covers the screen with the loading view; refresh and load more keep
        // the current items visible.
        if (loadType == 1) {
            loadStateHelper.showLoading();
        }
        // The platform label is reloaded on first load and refresh, not on load more.
        if (loadType == 1 || loadType == 2) {
            loadPlatformLabel();
        }

        ResponseCallback<GoodListBean> callback = new ResponseCallback<GoodListBean>() {
            @Override
            public void onSuccess(ResultBean<GoodListBean> result) {
                GoodListBean data = result.getData();
                // A missing or empty page goes to onError with the no-data code instead of being
                // rendered, so an empty page never clears or extends the list here.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    //无数据
                    this.onError(ResultCodes.codeNoData);
                    return;
                }

                // A successful refresh resets the retry count kept by loadStateHelper.
                if (loadType == 2) {
                    loadStateHelper.resetRetryCount();
                }

                refreshLayout.finishRefresh();
                loadStateHelper.showContent();
                // Brands are refreshed from every successful page, appended ones included, and
                // re-ticked from brandIds.
                showBrands(data);

                // Load more appends; first load and refresh replace the list.
                if (loadType == 3) {
                    goodsAdapter.addGoods(data.getList());
                } else {
                    goodsAdapter.setGoods(data.getList());
                }
                refreshLayout.setEnableLoadMore(true);
                scrollView.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String message, Object attach) {
                refreshLayout.finishRefresh();

                // The full error state appears only for a failed first load or a refresh that
                // found no data; a failed load more keeps the list, toasts any message and
                // decrements the retry count; other refresh failures just stop the spinner.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadStateHelper.showErrorMessage(code, message);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.show(QueryGoodsActivity.this.activity, message);
                    }
                    loadStateHelper.decrementRetryCount();
                }

                // A no-data answer switches load more off so reaching the list end stops sending
                // requests; any other failure leaves it on for another try.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                scrollView.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        String cityCode = city != null ? city.getCityCode() : "";
        QueryGoodsBean queryGoodsBean = new QueryGoodsBean();
        // The page number comes from loadStateHelper for this loadType; the page size is fixed at
        // 10.
        queryGoodsBean.setPageNum(loadStateHelper.resolveRetryCount(loadType));
        queryGoodsBean.setPageSize(10);
        queryGoodsBean.setBrandIdList(brandIds);
        queryGoodsBean.setCategoryId(categoryId);
        queryGoodsBean.setKeyword(keyword);
        queryGoodsBean.setSortRule(sortRule);
        queryGoodsBean.setCityCode(cityCode);
        queryGoodsBean.setStoreId(storeId);
        queryGoodsBean.setCategoryIds(categoryIds);
        queryGoodsBean.setAfterCategoryIds(afterCategoryIds);
        // Without a store id the category search endpoint is used; with one, the store goods
        // endpoint.
        if (TextUtils.isEmpty(storeId)) {
            EshopApi.searchGoodsByLastCategory(queryGoodsBean, callback);
        } else {
            EshopApi.searchStoreGoodsList(queryGoodsBean, callback);
        }
    }
    /**
     * Shows the configured label image from the dictionary cache and hides the view when there is
     * no entry or no URL.
     */
    private void loadPlatformLabel(){
        FileBean fileBean = DictCache.getInstance().getImageByKey(ConfigKeys.LABEL_CONFIG);
        if(fileBean != null && ! TextUtils.isEmpty(fileBean.getObjectUrl())){
            platformLabelImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(platformLabelImage,fileBean.getObjectUrl());
        }else{
            platformLabelImage.setVisibility(View.GONE);
        }
    }
    /**
     * 显示品牌筛选列表
     */
    private void showBrands(GoodListBean data) {
        // When the response has no brands the brand tab is hidden and the previous brandList is
        // kept.
        if (data == null || CollectionUtils.isEmpty(data.getBrandList())) {
            brandLayout.setVisibility(View.GONE);
            return;
        } else {
            brandLayout.setVisibility(View.VISIBLE);
        }
        // brandList is replaced by the server's list, so ticks made but not confirmed are lost;
        // the ids in brandIds are then re-ticked, so brandIds [7] marks brand 7 if the new list
        // contains it.
        brandList = data.getBrandList();
        if (CollectionUtils.isEmpty(brandIds)) {
            return;
        }
        for (Long brandId : brandIds) {
            for (int i = 0; i < brandList.size(); i++) {
                if (brandId.equals(brandList.get(i).getBrandId())) {
                    brandList.get(i).setSelect(true);
                }
            }
        }
    }

    /**
     * 根据类目ID搜索商品
     */
    public static void startWithCategoryId(Activity activity, String categoryId) {
        // Each helper sets only its own extras; the rest read as null, or 0 for brandId, in
        // onCreate.
        Intent intent = new Intent(activity, QueryGoodsActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    /**
     * 根据类目ID集合搜索商品
     */
    public static void startWithCategoryIds(Activity activity, List<Long> categoryIds) {
        Intent intent = new Intent(activity, QueryGoodsActivity.class);
        // Lists travel as JSON strings and are parsed back with Gson in onCreate.
        intent.putExtra("categoryIds", new Gson().toJson(categoryIds));
        activity.startActivity(intent);
    }

    /**
     * 根据afterCategoryIds类目ID集合搜索商品
     */
    public static void startWithAfterCategoryIds(Activity activity, List<Long> afterCategoryIds) {
        Intent intent = new Intent(activity, QueryGoodsActivity.class);
        intent.putExtra("afterCategoryIds", new Gson().toJson(afterCategoryIds));
        activity.startActivity(intent);
    }

    /**
     * 根据关键字搜索商品
     */
    public static void startWithKeyword(Activity activity, String keyword, String storeId) {
        // A non-empty store id sends searches to the store goods endpoint instead of the category
        // search.
        Intent intent = new Intent(activity, QueryGoodsActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    /**
     * 根据品牌ID搜索商品
     */
    public static void startWithBrandId(Activity activity, Long brandId) {
        Intent intent = new Intent(activity, QueryGoodsActivity.class);
        intent.putExtra("brandId", brandId);
        activity.startActivity(intent);
    }

    /**
     * 根据门店ID和类目ID搜索商品
     */
    public static void startWithStore(Activity activity, String storeId, String categoryId) {
        Intent intent = new Intent(activity, QueryGoodsActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }
}
