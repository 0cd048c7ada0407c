/*
 * Lets the user search goods for a bill, keep a local search history, and add goods to a cart held
 * in BillingGoodsCache under cacheId. initView reads the launch extras and hands them to
 * BillViewModel. Searches and pull-to-refresh reload the list through loadGoodsPage, and observers
 * switch the screen between the history, list and no-data layouts as results or errors arrive.
 * refreshCart rebuilds the count, the total and the SubmitBillBean list from the cache on resume,
 * after adapter edits and after the cart dialog closes, and the submit paths send those fields.
 * Keyword searches and the server total are debounced through two Handlers.
 */
package com.app.djartisan.ui.billing431.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.bill.viewmodel.BillViewModel;
import com.app.djartisan.billing.adapter.BillGoodsAdapter;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.cart.dialog.BillingInventoryDialog;
import com.app.djartisan.databinding.ActivityBillSearch431Binding;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoViewGroup;
import com.zhy.autolayout.utils.AutoUtils;

import app.base.activity.BaseStoreActivity;
import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class Bill431SearchActivity extends BaseStoreActivity<BillViewModel, ActivityBillSearch431Binding> implements View.OnClickListener {

    /**
     * Page type passed to loadGoodsPage for a fresh search or a pull-to-refresh. Type 3 appends
     * the next page, and type 1 is also checked in the error path.
     */
    private static final int LOAD_MORE = 2;
    private BillGoodsAdapter adapter;
    private String sptId;
    private String sourceId;
    private String searchKeyword;
    /**
     * Key of this bill's cart in BillingGoodsCache. The adapter, the cart dialog, the confirm
     * screen and refreshCart all use this same entry.
     */
    private String cacheId;
    private int billType;
    private int sourceType;
    private int isSteward;
    /**
     * goodsCount, goodsTotalPrice and submitBills are rebuilt together by refreshCart and passed
     * to submitBill. submitBills stays null until refreshCart first runs.
     */
    private int goodsCount = 0;
    private long goodsTotalPrice = 0L;
    private List<SubmitBillBean> submitBills = null;
    /**
     * Debounces searches: callers remove any pending what-1 message and post a new one 300 ms
     * later, so only the last keyword in that window reaches the view model and reloads the list.
     */
    @SuppressLint("HandlerLeak")
    private final Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewModel.setKeyword(searchKeyword);
            viewModel.loadGoodsPage(LOAD_MORE);
        }
    };

    /**
     * Debounces the server-side total for sourceType 3. refreshCart posts what 2 after 300 ms and
     * first removes any message still pending.
     */
    @SuppressLint("HandlerLeak")
    private final Handler totalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewModel.submitGoodsCount();
        }
    };

    /**
     * initView reads back every extra written here under the same key. A key renamed on only one
     * side falls back to null or 0 without any error.
     */
    public static void start(Activity activity, String sourceId, String sptId, String cacheId, int billType, int sourceType, int isSteward, String billStageId, String billingOrderId) {
        Intent intent = new Intent(activity, Bill431SearchActivity.class);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("sptId", sptId);
        intent.putExtra("cacheId", cacheId);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("isSteward", isSteward);
        intent.putExtra("billStageId", billStageId);
        intent.putExtra("billingOrderId", billingOrderId);
        activity.startActivity(intent);
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public boolean isSliderEnabled() {
        return false;
    }

    @Override
    public String getStoreKey() {
        return null;
    }

    @Override
    public Class<BillViewModel> getViewModelClass() {
        return BillViewModel.class;
    }

    @Override
    public ActivityBillSearch431Binding createBinding() {
        return ActivityBillSearch431Binding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        super.initView();
        sptId = getIntent().getStringExtra("sptId");
        sourceId = getIntent().getStringExtra("sourceId");
        cacheId = getIntent().getStringExtra("cacheId");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        isSteward = getIntent().getIntExtra("isSteward", 0);
        String billStageId = getIntent().getStringExtra("billStageId");
        String billingOrderId = getIntent().getStringExtra("billingOrderId");
        // isSteward 1 picks the first label. The same flag also lets the submit button proceed
        // with an empty cart in onClick.
        binding.but.setText(isSteward == 1 ? "保存" : "开单");
        setOnClickListeners(this, binding.cancel, binding.delete, binding.cartLayout,
                binding.but, binding.noDataBut);
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);
        // Pushes the launch values into the view model here, so they are in place before this
        // screen's first loadGoodsPage call from a search, refresh or history tap.
        viewModel.setBillId(sptId);
        viewModel.setPageNum(billType);
        viewModel.setPageSize(sourceType);
        viewModel.setAddress(sourceId);
        viewModel.setServiceId(billStageId);
        viewModel.setRemark(billingOrderId);
        viewModel.setSubmitType(isSteward);
        viewModel.setCartId(cacheId);
        viewModel.setPager(stateManager);

        // Edits made inside list rows call refreshTotal, which reruns refreshCart so the bottom
        // bar follows the cache.
        adapter = new BillGoodsAdapter(activity, false) {
            @Override
            public void refreshTotal() {
                refreshCart();
            }
        };
        adapter.setBillId(cacheId);
        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.autoRecyclerView.setAdapter(adapter);
        binding.gifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a page arrives. The goods observer turns it on, and the error
        // observer turns it off when a next-page load returns the no-data code.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadGoodsPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadGoodsPage(LOAD_MORE);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean toRefreshState) {
                binding.gifImageView.setImageResource(R.mipmap.loading1);
            }

            // The header shows the animated loading image while the refresh is released, and goes
            // back to the still image when the header finishes.
            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                binding.gifImageView.setImageResource(R.mipmap.loading);
            }
        });
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // requireNonNull throws if the field has no Editable. Otherwise the raw text
                // becomes the keyword and is saved to history before the debounced search fires.
                searchKeyword = Objects.requireNonNull(binding.search.getText()).toString();
                saveSearchHistory(searchKeyword);
                binding.search.clearFocus();
                KeyboardUtils.hideKeyboard(activity);
                searchHandler.removeMessages(1);
                searchHandler.sendEmptyMessageDelayed(1, 300);
                return true;
            }
            return false;
        });
        // Hides the bottom bar while the soft keyboard is up. When the keyboard hides, the bar
        // reappears after 100 ms and any edit text the adapter reports as focused loses focus.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(findViewById(R.id.main_layout));
        keyboardVisibilityListener.addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                binding.bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                binding.bottomLayout.postDelayed(() -> binding.bottomLayout.setVisibility(View.VISIBLE), 100);
                if (adapter.getFocusedEditText() != null) {
                    adapter.getFocusedEditText().clearFocus();
                }
            }
        });
        // Shows the saved history first. The list replaces it once a page or an error arrives.
        refreshSearchHistory();
        observeData();
    }

    @SuppressLint("SetTextI18n")
    private void observeData() {
        // Each successful page hides the history panel and shows the list. Type 3 appends, other
        // types replace the list, and type 2 also reports refresh success to the state manager.
        viewModel.getGoodsPage().observe(this, bean -> {
            stateManager.showContent();
            binding.refreshLayout.finishRefresh();
            binding.searchDataLayout.setVisibility(View.GONE);
            binding.goodLayout.setVisibility(View.VISIBLE);
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            if (viewModel.getCurrentPage() == 2) {
                stateManager.onRefreshSuccess();
            }
            // page type 3 appends the next page, any other replaces the list
            if (viewModel.getCurrentPage() == 3) {
                adapter.appendGoods(bean.getList());
            } else {
                adapter.setGoodsList(bean.getList());
            }
            binding.refreshLayout.setEnableLoadMore(true);
        });
        viewModel.getErrorLiveData().observe(this, bean -> {
            binding.searchDataLayout.setVisibility(View.GONE);
            binding.goodLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.finishRefresh();
            // The full-screen handling applies when the page type is 1, or when it is 2 with the
            // no-data code. A type-2 failure with any other code goes to the else branch and keeps
            // the current list.
            if (viewModel.getCurrentPage() == 1 || (viewModel.getCurrentPage() == LOAD_MORE && bean.getCode().equals(ResultCodes.codeNoData))) {
                // "00009999" shows the no-data layout
                if (bean.getCode().equals(ResultCodes.codeNoData)) {
                    stateManager.showContent();
                    binding.dataLayout.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                // Other errors on those loads replace the content with the state manager's error
                // view, which shows the code and the message.
                stateManager.showError(bean.getCode(), bean.getErrorMsg());
            } else {
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                // A failed next-page load only shows a toast when a message is present and tells
                // the state manager, so the rows already loaded stay in place.
                if (viewModel.getCurrentPage() == 3) {
                    if (!TextUtils.isEmpty(bean.getErrorMsg())) {
                        ToastUtil.show(activity, bean.getErrorMsg());
                    }
                    stateManager.onLoadMoreFailed();
                }
            }
            // Every path reaches this line except the no-data return above. A no-data code here,
            // such as an empty next page, disables load-more, and any other code leaves it
            // enabled.
            binding.refreshLayout.setEnableLoadMore(!bean.getCode().equals(ResultCodes.codeNoData));
        });
        // The server total is observed only for sourceType 3. For that source refreshCart leaves
        // the money text to this observer, and a null bean hides the money layout.
        if (sourceType == 3) {
            viewModel.getBillFloat().observe(this, bean -> {
                if (bean == null) {
                    binding.moneyLayout.setVisibility(View.GONE);
                    return;
                }
                binding.moneyLayout.setVisibility(View.VISIBLE);
                binding.goodsNum.setText(PriceSpans.formatPrice(bean.getTotalMoney(), false));
                binding.numStart.setText("共计：");
                binding.numEnd.setText("");
                // The floating-gold line is shown only when MoneyUtil.hasValue accepts the amount.
                if (MoneyUtil.hasValue(bean.getFloatingGold())) {
                    binding.goodFloat.setVisibility(View.VISIBLE);
                    binding.goodFloat.setText("含上浮金¥" + MoneyUtil.formatMoney(bean.getFloatingGold()));
                } else {
                    binding.goodFloat.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Every button passes through the ClickUtil throttle first, and a tap it rejects does
        // nothing.
        if (!ClickUtil.isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.cancel: {
                onBackPressed();
                break;
            }
            case R.id.delete: {
                new TwoButtonDialog(activity)
                        .setTitle("确认删除全部历史记录？")
                        .setCancelTextColor("#666666")
                        .setConfirmListener(view1 -> {
                            // Clearing writes an empty list under the same bill_tag key that
                            // saveSearchHistory and refreshSearchHistory use.
                            AppSettingsCache.getInstance().setHistoryList("bill_tag", CollectionUtils.newEmptyList());
                            refreshSearchHistory();
                        }).show();
                break;
            }
            case R.id.cart_layout:
                // The cart dialog works on the same cacheId. Confirming submits the values
                // refreshCart last computed, and dismissing recomputes them and redraws the rows
                // so they match the cache.
                BillingInventoryDialog inventoryDialog = new BillingInventoryDialog() {
                    @Override
                    protected void onConfirm() {
                        viewModel.submitBill(activity, goodsCount, goodsTotalPrice, submitBills);
                    }

                    @Override
                    protected void onDismiss() {
                        refreshCart();
                        adapter.notifyDataSetChanged();
                    }
                };
                inventoryDialog.setMode(isSteward);
                inventoryDialog.show(activity, sptId, sourceId, cacheId, billType, sourceType);
                break;
            case R.id.but: {
                // An empty cart blocks the action unless isSteward is 1. Otherwise sourceType 3
                // submits straight from here, and any other source opens the confirm screen.
                if (CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(cacheId)) && isSteward != 1) {
                    ToastUtil.show(activity, "请先添加商品");
                } else {
                    if (sourceType == 3) {
                        viewModel.submitBill(activity, goodsCount, goodsTotalPrice, submitBills);
                    } else {
                        Bill431ConfirmActivity.start(activity, sptId, sourceId, cacheId, billType, sourceType);
                    }
                }
                break;
            }
            case R.id.no_data_but:
                Bill431FeedbackActivity.start(activity);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Recomputes the cart each time the screen returns to the foreground, because other
        // screens that are given the same cacheId work on the same cache entry.
        super.onResume();
        refreshCart();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void refreshCart() {
        binding.goodsNum.setVisibility(View.GONE);
        binding.numStart.setVisibility(View.GONE);
        binding.numEnd.setVisibility(View.VISIBLE);
        goodsCount = 0;
        goodsTotalPrice = 0L;
        submitBills = new ArrayList<>();
        if (!CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(cacheId))) {
            List<BillGoodsBean> list = BillingGoodsCache.getInstance().getGoods(cacheId);
            goodsCount = list.size();
            for (BillGoodsBean billGoodsBean : list) {
                if (MoneyUtil.hasValue(billGoodsBean.getGoodsPrice())) {
                    goodsTotalPrice += billGoodsBean.getGoodsPrice();
                }
                SubmitBillBean billBean = new SubmitBillBean();
                billBean.setGoodsNum(billGoodsBean.getGoodsNum());
                billBean.setVgoodsId(billGoodsBean.getVgoodsId());
                submitBills.add(billBean);
            }
        }
        // An empty cart shows the placeholder text and the dark button colour. A non-empty cart
        // shows the badge count and the accent colour.
        if (goodsCount == 0) {
            binding.moneyLayout.setVisibility(View.VISIBLE);
            binding.cartRed.setVisibility(View.GONE);
            binding.numEnd.setText("未添加开单商品");
            binding.goodFloat.setVisibility(View.GONE);
            binding.but.setBackgroundColor(Color.parseColor("#343434"));
        } else {
            binding.cartRed.setVisibility(View.VISIBLE);
            binding.cartRed.setText(String.valueOf(goodsCount));
            binding.numStart.setVisibility(View.VISIBLE);
            binding.goodsNum.setVisibility(View.VISIBLE);
            // For billType 1 the locally summed price is shown, except for sourceType 3, where the
            // total is fetched through the debounced handler and the billFloat observer fills in
            // the text. Other bill types show how many goods are selected.
            if (billType == 1) {
                if (sourceType != 3) {
                    binding.moneyLayout.setVisibility(View.VISIBLE);
                    binding.goodsNum.setText(PriceSpans.formatPrice(goodsTotalPrice, false));
                    binding.numStart.setText("共计：");
                    binding.numEnd.setText("");
                } else {
                    totalHandler.removeMessages(2);
                    totalHandler.sendEmptyMessageDelayed(2, 300);
                }
            } else {
                binding.moneyLayout.setVisibility(View.VISIBLE);
                binding.goodsNum.setText(String.valueOf(goodsCount));
                binding.numStart.setText("已选");
                binding.numEnd.setText("种商品");
            }
            binding.but.setBackgroundColor(Color.parseColor("#F57341"));
        }
    }

    private void saveSearchHistory(String keyword) {
        // Empty input is ignored. Values are trimmed before they are compared and stored, and a
        // keyword already in the list is neither added again nor moved.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> history = AppSettingsCache.getInstance().getSearchHistory("bill_tag");
        for (String h : history) {
            if (h.equals(keyword.trim())) {
                return;
            }
        }
        // New entries go to the end of the list. refreshSearchHistory draws the list in reverse,
        // so the newest entry appears first.
        history.add(keyword.trim());
        AppSettingsCache.getInstance().setHistoryList("bill_tag", history);
        refreshSearchHistory();
    }

    /**
     * Rebuilds every history chip from scratch and skips blank entries. An empty history hides the
     * whole history panel.
     */
    private void refreshSearchHistory() {
        List<String> history = AppSettingsCache.getInstance().getSearchHistory("bill_tag");
        binding.viewFlow.removeAllViews();
        if (history.size() > 0) {
            binding.searchDataLayout.setVisibility(View.VISIBLE);
            for (int i = history.size() - 1; i >= 0; i--) {
                String historyStr = history.get(i);
                if (!TextUtils.isEmpty(historyStr)) {
                    binding.viewFlow.addView(getHistoryButton(historyStr));
                }
            }
        } else {
            binding.searchDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Chip width grows with the number of characters: with the scaled padding p, a 4-character
     * keyword gets a width of p × 6. AutoUtils scales the height, margins and text size from
     * design sizes.
     */
    private View getHistoryButton(String text) {
        int HISTORY_MARGIN = AutoUtils.getPercentWidthSizeBigger(24);
        int HISTORY_PADDING = AutoUtils.getPercentWidthSizeBigger(30);
        int HISTORY_HEIGHT = AutoUtils.getPercentWidthSizeBigger(60);
        RKAnimationButton textView = new RKAnimationButton(activity, null, android.R.attr.borderlessButtonStyle);
        AutoViewGroup.LayoutParams layoutParams = new AutoViewGroup.LayoutParams(HISTORY_PADDING * (text.length() + 2), HISTORY_HEIGHT);
        layoutParams.setMargins(0, 0, HISTORY_MARGIN, HISTORY_MARGIN);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(0, 0, 0, 0);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
        textView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        textView.getRKViewAnimationBase().setRroundCorner(30);
        textView.getRKViewAnimationBase().setStrokeWidth(0);
        textView.setText(text);
        // Tapping a chip reruns that keyword through the same 300 ms debounce as the keyboard
        // search. It does not change the search field or the history.
        textView.setOnClickListener(view -> {
            if (ClickUtil.isClickAllowed()) {
                searchKeyword = text;
                searchHandler.removeMessages(1);
                searchHandler.sendEmptyMessageDelayed(1, 300);
            }
        });
        return (View) textView;
    }
}
