/*
 * Shows a store's home page: header details from a store bean passed in the arguments, a favourite
 * toggle backed by the server, image rows, and a two-column list of the store's goods loaded page
 * by page. initView parses the arguments, wires views and adapters, then binds the header and
 * starts the first goods load. loadGoods serves three modes (first load, pull to refresh, load
 * more) and shares one EmptyStateLayout, which switches loading, error and content views and turns
 * the mode into a page number. The host must be MerchantHomeActivity, whose logo and header image
 * the scroll listener changes.
 */
package com.soltatro.library.store.goods;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.location.ui.activity.MapActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.eshop.GoodListBean;
import com.soltatro.framework.network.bean.eshop.StoreHomeInfoBean;
import com.soltatro.framework.network.bean.eshop.po.QueryGoodsBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.screen.util.DensityUtil;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.goods.adapter.RecommendGoodsAdapter;
import com.soltatro.library.goods.adapter.StoreHomeAdapter;
import com.soltatro.library.ui.store.activity.MerchantHomeActivity;
import com.soltatro.library.ui.store.activity.StoreDetailsActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.billing.match.EshopApi;
import app.network.mypage.MyPageApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.PhoneUtil;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class StoreHomeFragment extends BaseFragment {
    private View topBg;
    private MyScrollView scrollView;
    /**
     * Read from the arguments in initView and sent with every favourite and goods request.
     */
    private String storeId;
    private StoreHomeInfoBean storeInfo;
    private AutoLinearLayout storeNameLayout;
    private TextView storeName;
    private RKAnimationLinearLayout collectionButton;
    private TextView collectionStateText;
    /**
     * Last favourite state from the server. 1 styles the button as favourited, and the click
     * handler passes the value to toggleCollection to choose add or cancel.
     */
    private int collectionValue;
    private TextView workTime;
    private View line;
    private AutoLinearLayout addressLayout;
    private TextView address;
    private TextView storeLocation;
    private AutoLinearLayout navigationLayout;
    private AutoLinearLayout mobileLayout;
    private StoreHomeAdapter goodsAdapter;
    private RecommendGoodsAdapter recommendAdapter;
    private EmptyStateLayout loadingHelper;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private AutoLinearLayout recommendLayout;
    private GifImageView loadingImage;
    private SmartRefreshLayout refreshLayout;

    /**
     * The store bean travels as a Gson JSON string in the Bundle and is parsed back in initView. A
     * null bean serialises to JSON null and comes back as null.
     */
    public static Fragment newInstance(String storeId, StoreHomeInfoBean infoBean) {
        Fragment fragment = new StoreHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("infoBean", new Gson().toJson(infoBean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Arguments are parsed first because bindStoreInfo, refreshGoodsImages and loadGoods below
        // all read storeId or storeInfo.
        if (getArguments() != null) {
            storeId = getArguments().getString("storeId");
            storeInfo = new Gson().fromJson(getArguments().getString("infoBean"), StoreHomeInfoBean.class);
        }
        topBg = rootView.findViewById(R.id.top_bg);
        scrollView = rootView.findViewById(R.id.my_scroll_view);
        storeNameLayout = rootView.findViewById(R.id.store_name_layout);
        storeName = rootView.findViewById(R.id.store_name);
        collectionButton = rootView.findViewById(R.id.collection_but);
        collectionStateText = rootView.findViewById(R.id.collection_state);
        workTime = rootView.findViewById(R.id.work_time);
        line = rootView.findViewById(R.id.line);
        addressLayout = rootView.findViewById(R.id.address_layout);
        address = rootView.findViewById(R.id.address);
        storeLocation = rootView.findViewById(R.id.store_location);
        navigationLayout = rootView.findViewById(R.id.navigation_layout);
        mobileLayout = rootView.findViewById(R.id.mobile_layout);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        loadingImage = rootView.findViewById(R.id.gifImageView);
        RecyclerView goodsList = rootView.findViewById(R.id.autoRecyclerView);
        RecyclerView recommendList = rootView.findViewById(R.id.recommendList);
        recommendLayout = rootView.findViewById(R.id.recommend);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Both lists sit inside the scroll view, so nested scrolling is off and the outer view
        // does the scrolling. Change animations run with zero duration, so rebinding a row does
        // not cross-fade.
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        Objects.requireNonNull(goodsList.getItemAnimator()).setChangeDuration(0L);
        goodsAdapter = new StoreHomeAdapter(activity);
        goodsList.setAdapter(goodsAdapter);
        recommendLayout.setVisibility(View.GONE);
        recommendAdapter = new RecommendGoodsAdapter(activity);
        recommendList.setNestedScrollingEnabled(false);
        // Recommended goods are laid out in two staggered columns; the store's image rows use one.
        recommendList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        Objects.requireNonNull(recommendList.getItemAnimator()).setChangeDuration(0L);
        recommendList.setAdapter(recommendAdapter);
        // The helper is given the loading, failed and recommend views. A retry from the failed
        // state restarts as a first load.
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, recommendLayout) {
            @Override
            protected void onRetry() {
                loadGoods(1);
            }
        };
        loadingImage.setImageResource(R.mipmap.loading1);
        // Load more stays off until a goods page succeeds, so the footer cannot ask for a next
        // page before the first one arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadGoods(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadGoods(2);
            }

            // The header's loading image is swapped between two resources when the pull is
            // released and when the header finishes.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                loadingImage.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int magnitude) {
                loadingImage.setImageResource(R.mipmap.loading);
            }
        });
        initScrollListener();
        bindStoreInfo();
        refreshGoodsImages();
        loadGoods(1);
    }

    private void refreshGoodsImages() {
        // Keeps the adapter's current images when the bean is missing or its image list is empty.
        if (storeInfo == null || CollectionUtils.isEmpty(storeInfo.getGoodsMmImageList())) return;
        goodsAdapter.setImages(storeInfo.getGoodsMmImageList());
    }

    private void initScrollListener() {
        // Twice the display density, i.e. 2 dp in pixels: at density 3.0 the threshold is 6 px.
        float distance = DensityUtil.getDensity(activity) * 2;
        // These casts require the host activity to be MerchantHomeActivity.
        RKAnimationImageView topButton = ((MerchantHomeActivity) activity).logoImage;
        ImageView topBar = ((MerchantHomeActivity) activity).headImageBg;
        scrollView.setOnCustomScrollChangeListener((v, scrollX, scrollY, oldScrollX) -> {
            float y = scrollView.getScrollY();
            // Past the threshold, the logo becomes a back-to-top button that scrolls to the top.
            // Back below it, the store logo is reloaded, or an empty URL is used when there is
            // none.
            if (y >= distance) {
                topButton.setImageResource(R.mipmap.btn_return_top);
                topButton.setOnClickListener(view -> scrollView.fullScroll(View.FOCUS_UP));
            } else {
                ImageLoadUtils.loadImage(topButton, storeInfo.getStoreLogo() == null ? "" : storeInfo.getStoreLogo().getObjectUrl());
            }

            // Any scroll above zero switches the header to a solid colour. The background image
            // and transparent strip return only at the very top.
            if (y > 0) {
                topBar.setImageResource(R.color.colorAccent2);
                topBg.setBackgroundColor(Color.parseColor(""));
            } else {
                topBar.setImageResource(R.mipmap.bg_shangjia_homepage);
                topBg.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @SuppressLint("")
    private void bindStoreInfo() {
        if (storeInfo == null) return;
        loadCollectionState();
        // Store type 3 hides the divider, address and opening hours. Every other type shows them,
        // so both branches set visibility.
        if (storeInfo.getStoreType() == 3) {
            line.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            workTime.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            workTime.setVisibility(View.VISIBLE);
        }
        storeName.setText(storeInfo.getStoreName());
        // collectionValue is read when tapped, not when bound, so the toggle uses the latest state
        // loaded from the server.
        collectionButton.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            toggleCollection(collectionValue);
        });
        // Shown as start-end, e.g. 09:00-21:00 when the bean holds those two values.
        workTime.setText("" + storeInfo.getOpeningHoursStart() + "-" + storeInfo.getOpeningHoursEnd());
        address.setText(storeInfo.getAddress());
        storeLocation.setText(storeInfo.getDistanceStr());
        navigationLayout.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            MapActivity.start(activity, storeInfo.getStoreLat(), storeInfo.getStoreLon(), storeInfo.getStoreName());
        });
        mobileLayout.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            // An empty contact number shows a toast instead of starting a call.
            if (TextUtils.isEmpty(storeInfo.getContactTel())) {
                ToastUtil.show(activity, "未获取到手机号");
                return;
            }
            PhoneUtil.callPhone(activity, storeInfo.getContactTel());
        });
        storeNameLayout.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            StoreDetailsActivity.start(activity, storeId);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant_home;
    }

    /**
     * Queries whether this store is a favourite and restyles the button. The button shows only
     * after a successful answer and hides on failure.
     */
    private void loadCollectionState() {
        MyPageApi.getStoreIsFavorites(storeId, new ResponseCallback<ReturnInt>() {
            @Override
            public void onSuccess(ResultBean<ReturnInt> data) {
                ReturnInt result = data.getData();
                // A response with no data is treated as a failure, so the button hides.
                if (result == null) {
                    onFailure("");
                    return;
                }
                collectionButton.setVisibility(View.VISIBLE);
                collectionValue = result.getValue();
                if (collectionValue == 1) {
                    collectionStateText.setText("");
                    collectionButton.setBackgroundColor(Color.parseColor(""));
                } else {
                    collectionStateText.setText("");
                    collectionButton.setBackgroundResource(R.drawable.bg_store_shouchang);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                collectionButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * State 0 sends an add request and state 1 a cancel request. The loading dialog is hidden in
     * both callbacks.
     */
    private void toggleCollection(int state) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                // After success the state is fetched again rather than flipped locally, so the
                // button reflects what the server stored.
                loadCollectionState();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        switch (state) {
            case 0:
                MyPageApi.addStoreFavorites(storeId, callback);
                break;
            case 1:
                MyPageApi.cancelStoreFavorites(storeId, callback);
                break;
            default:
                break;
        }
    }

    // pageType: 1 first load, 2 pull to refresh, 3 load more
    private void loadGoods(int pageType) {
        // Only a first load switches to the full loading view; refresh and load more keep the
        // current content.
        if (pageType == 1) {
            loadingHelper.showLoading();
        }
        ResponseCallback<GoodListBean> goodsBeanResponseCallback = new ResponseCallback<GoodListBean>() {
            @Override
            public void onSuccess(ResultBean<GoodListBean> data) {
                GoodListBean result = data.getData();
                // A missing or empty page goes to the failure handling, so an empty list never
                // reaches the adapter.
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    onFailure("");
                    return;
                }
                if (pageType == 2) {
                    // A successful refresh resets the helper's counter, which resolveRetryCount
                    // turns into the page number.
                    loadingHelper.resetRetryCount();
                }
                // finishRefresh runs on both success and failure, so the pull header always stops.
                refreshLayout.finishRefresh();
                loadingHelper.showContent();
                // Load more appends its page; first load and refresh replace the list.
                if (pageType == 3) {
                    recommendAdapter.appendGoods(result.getList());
                } else {
                    recommendAdapter.setGoods(result.getList());
                }
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                refreshLayout.finishRefresh();
                // The error view appears for a failed first load, and for a failed refresh only
                // when the code equals the compared value. Other refresh failures keep the shown
                // content.
                if (pageType == 1 || (pageType == 2 && code.equals(""))) {
                    loadingHelper.showErrorMessage(code, msg);
                } else if (pageType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadingHelper.decrementRetryCount();
                }
                refreshLayout.setEnableLoadMore(!code.equals(""));
            }
        };
        QueryGoodsBean queryGoodsBean = new QueryGoodsBean();
        queryGoodsBean.setSortRule(1);
        // The page number comes from the helper based on the mode. Each request asks for 10 goods
        // of this store with sort rule 1.
        queryGoodsBean.setPageNum(loadingHelper.resolveRetryCount(pageType));
        queryGoodsBean.setPageSize(10);
        queryGoodsBean.setStoreId(storeId);
        EshopApi.searchStoreGoodsList(queryGoodsBean, goodsBeanResponseCallback);
    }
}
