/*
 * Shows a searchable list of billing goods for one house and template, loaded page by page from
 * BillTemplateApi with the typed keyword. Values passed in through start() are read in onCreate
 * and reused on every request. A search action goes through a 300 ms Handler delay and then
 * reloads. Pull-to-refresh also reloads, and load-more appends a page. The bottom cart bar counts
 * goods in one of two caches, chosen by fromType, and is redrawn by adapter callbacks, onResume
 * and the inventory dialog's dismissal. Receiving EventBus message code 4417 finishes the
 * activity; the back and see-template clicks post that code.
 */
package com.app.djartisan.ui.billing.activity;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillGoodsCache;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.cart.dialog.BillingInventoryDialog;
import com.app.djartisan.ui.billing.adapter.BillAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 搜索商品
 */
@SuppressLint("NonConstantResourceId")
public class BillingBySearchActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.search)
    ClearWriteEditText mSearch;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cart_layout)
    RKAnimationFrameLayout mCartLayout;


    @BindView(R.id.goods_num)
    TextView mGoodsNum;
    @BindView(R.id.num_end)
    TextView mNumEnd;
    @BindView(R.id.num_start)
    TextView mNumStart;

    @BindView(R.id.cart_red)
    RKAnimationButton mCartRed;
    @BindView(R.id.see_template_layout)
    AutoLinearLayout mSeeTemplateLayout;

    @BindView(R.id.see_template)
    RKAnimationButton mSeeTemplate;
    @BindView(R.id.bottom_layout)
    RKAnimationRelativeLayout mBottomLayout;
    @BindView(R.id.but)
    RKAnimationButton mBut;


    private BillAdapter adapter;
    private EmptyStateLayout loadingHelper;
    /**
     * Filled from the Intent in onCreate. keyword is replaced by the field text on each search
     * action, and loadData reads it for every request.
     */
    private String houseId, keyword, templateId;

    /**
     * fromType 1 shows the bottom bar with the but button and counts BillingGoodsCache by
     * templateId; any other value, including the default 0, shows the see-template row and counts
     * BillGoodsCache by houseId.
     */
    private int fromType;
    private int sourceType;
    private int billType;

    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread, so
     * loadData runs there. msg.what is not checked, so every message triggers a refresh-type load
     * (2).
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadData(2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_by_search);

        // Missing string extras come back as null; missing int extras default to 0.
        houseId = getIntent().getStringExtra("houseId");
        templateId = getIntent().getStringExtra("templateId");
        keyword = getIntent().getStringExtra("keyword");

        fromType = getIntent().getIntExtra("fromType", 0);
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        // Runs after the extras are read because the adapter setup, the visibility choice and the
        // first request all use them.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        if (msg.what == 4417) {
            finish();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Order matters here: loadingHelper must exist before the final loadData(1), because that call
     * shows the loading state through it.
     */
    private void initView() {
        if (fromType == 1) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mSeeTemplateLayout.setVisibility(View.GONE);
        } else {
            mBottomLayout.setVisibility(View.GONE);
            mSeeTemplateLayout.setVisibility(View.VISIBLE);
        }
        mBack.setImageResource(R.mipmap.artisan_03);
        // The adapter reports cache edits through notifyBillChanged, which redraws the cart
        // counts.
        adapter = new BillAdapter(activity, houseId) {
            @Override
            public void notifyBillChanged() {
                updateCartView();
            }
        };
        // Sends templateId and fromType to the adapter before any rows are set, so the adapter can
        // tell which cache applies.
        adapter.setBillInfo(templateId, fromType);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        //refreshLayout
        mRefreshLayout.setEnableLoadMore(false);
        // Load-more starts disabled just above and is turned on only after a request succeeds, so
        // the first page must arrive before paging can begin.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });

        //搜索
        if (!TextUtils.isEmpty(keyword)) {
            mSearch.setText(keyword);
            mSearch.setSelection(mSearch.length());
            // With a prefilled keyword, the clear icon is hidden until the user edits the field.
            mSearch.setClearIconVisible(false);
        }
        mSearch.setOnEditorActionListener((view, actionId, event) -> {
            // 3 is the value of EditorInfo.IME_ACTION_SEARCH. Other editor actions return false
            // and keep their default handling.
            if (actionId == 3) {
                mSearch.clearFocus();
                KeyboardUtils.hideSoftInput(activity);
                keyword = Objects.requireNonNull(mSearch.getText()).toString();
                // Dropping any pending message before queuing a new one collapses rapid repeated
                // searches within 300 ms into a single request.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 300);
                return true;
            }
            return false;
        });
        //监听键盘显示和隐藏
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(findViewById(R.id.main_layout));
        // The soft keyboard hides whichever bottom row fromType selected and shows it again when
        // the keyboard closes.
        keyboardVisibilityListener.addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
            //键盘显示时
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {
                if (fromType == 1) {
                    mBottomLayout.setVisibility(View.GONE);
                } else {
                    mSeeTemplateLayout.setVisibility(View.GONE);
                }
            }

            //键盘隐藏时
            @Override
            public void onKeyboardHidden() {
                if (fromType == 1) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    mSeeTemplateLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //加载动画
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }


    /**
     * Re-reads the shared caches so the cart bar and the rows' states match changes made while
     * this screen was not in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateCartView();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.search, R.id.see_template, R.id.inventoryImage, R.id.but})
    public void onViewClicked(View view) {
        // Clicks rejected by ClickUtil are dropped before any case runs. A search field click
        // passes this check but matches no case.
        if (!ClickUtil.isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post(MessageFactory.obtain(4417));
                onBackPressed();
                break;
            case R.id.inventoryImage:
                // The first two dialog arguments are empty strings. When it closes, the cart bar
                // and the rows are redrawn because the dialog may change the cache.
                new BillingInventoryDialog() {
                    @Override
                    protected void onDismiss() {
                        updateCartView();
                        adapter.notifyDataSetChanged();
                    }
                }.show(activity, "", "", templateId,billType, sourceType);
                break;
            case R.id.see_template:
                // Besides posting 4417, finishes every activity of these four classes held by
                // RKAppManager, this class included.
                EventBus.getDefault().post(MessageFactory.obtain(4417));
                RKAppManager.getAppManager().finishActivity(BillingCategoryActivity.class);
                RKAppManager.getAppManager().finishActivity(BillingByCategoryActivity.class);
                RKAppManager.getAppManager().finishActivity(BillingBySearchActivity.class);
                RKAppManager.getAppManager().finishActivity(SearchAllActivity.class);
                break;
            case R.id.but:
                // Opening the confirm screen needs at least one good in BillingGoodsCache for
                // templateId. If any good is not enabled, the two-button dialog must be confirmed
                // first.
                if (CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(templateId))) {
                    ToastUtil.show(activity, "请先添加商品");
                    return;
                }
                if (!BillingGoodsCache.getInstance().isAllEnabled(templateId)) {     //判断是否都可用
                    new TwoButtonDialog(activity)
                            .setTitle("清单中的失效商品将不会包含在开单清单里面")
                            .setCancelText("我再想想")
                            .setCancelTextColor("#939394")
                            .setConfirmText("继续开单")
                            .setConfirmTextColor("#f57542")
                            .setConfirmListener(v -> BillingConfirmActivity.start(activity, templateId, billType, sourceType))
                            .show();
                } else {
                    BillingConfirmActivity.start(activity, templateId, billType, sourceType);
                }
                break;
        }
    }

    /**
     * 更新购物车
     */
    @SuppressLint("SetTextI18n")
    private void updateCartView() {
        mGoodsNum.setVisibility(View.GONE);
        mNumStart.setVisibility(View.GONE);
        mNumEnd.setVisibility(View.VISIBLE);
        int size = 0;
        if (fromType == 1) {
            if (!CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(templateId))) {
                size = BillingGoodsCache.getInstance().getGoods(templateId).size();
            }
        } else {
            if (!CollectionUtils.isEmpty(BillGoodsCache.getInstance().getGoods(houseId))) {
                size = BillGoodsCache.getInstance().getGoods(houseId).size();
            }
        }
        if (size == 0) {
            mCartRed.setVisibility(View.GONE);
            mCartLayout.setBackgroundColor(Color.parseColor("#343434"));
            mNumEnd.setText("未添加开单商品");
            mSeeTemplate.setText("查看商品模板");
            mBut.setBackgroundColor(Color.parseColor("#343434"));
        } else {
            mCartRed.setVisibility(View.VISIBLE);
            mCartRed.setText(String.valueOf(size));
            mCartLayout.setBackgroundColor(Color.parseColor("#F57341"));
            mGoodsNum.setVisibility(View.VISIBLE);
            mNumStart.setVisibility(View.VISIBLE);
            mGoodsNum.setText(String.valueOf(size));
            mNumEnd.setText("种商品");
            mSeeTemplate.setText("查看商品模板（" + size + "种商品）");
            mBut.setBackgroundColor(Color.parseColor("#F57341"));
        }
    }


    /**
     * The extra keys must match those read in onCreate. No categoryId extra is put here, so
     * loadData sends null for it on launches through this method.
     */
    public static void start(Activity activity, String houseId, String templateId, String keyword, int fromType, int billType, int sourceType) {
        Intent intent = new Intent(activity, BillingBySearchActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("templateId", templateId);
        intent.putExtra("keyword", keyword);
        intent.putExtra("fromType", fromType);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    /**
     * @param loadType 刷新的类型
     *                 1.init, 2.refresh,3.loadMore
     */
    private void loadData(final int loadType) {
        if (loadType == 1) {
            loadingHelper.showLoading();
        }
        BillTemplateApi.querySearchVGoodsPage(getIntent().getStringExtra("categoryId"), houseId, this.keyword, loadingHelper.resolveRetryCount(loadType), billType, sourceType, new ResponseCallback<PageResultBean<BillGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> data) {
                List<BillGoodsBean> list = data.getData().getList();
                // An empty or null page is handled as a no-data failure, so the success path below
                // always has at least one row.
                if (CollectionUtils.isEmpty(list)) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showSuccess();
                mRefreshLayout.finishRefresh();
                // A refresh also resets the helper's refresh state. Load-more appends the page,
                // and any other type replaces the whole list.
                if (loadType == 2) {
                    loadingHelper.onRefreshSuccess();
                }
                if (loadType == 3) {
                    adapter.appendGoods(list);
                } else {
                    adapter.setGoodsList(list);
                }
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                mRefreshLayout.finishRefresh();
                // Because && binds tighter than ||, this reads as type 1, or type 2 with no data.
                // For example, a refresh that fails with any other code skips both branches: it
                // only stops the refresh animation and sets load-more below.
                if (loadType == 1 || loadType == 2 && code.equals(ResultCodes.codeNoData)) {
                    loadingHelper.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadingHelper.onLoadMoreFailed();
                }
                // Load-more stays enabled after any failure except no-data, so paging can be tried
                // again.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }
}
