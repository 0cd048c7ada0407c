/*
 * Shows a two-pane goods picker for building a bill: a left list of category headers and a right
 * list where each header row is followed by its goods, both built from the view model's goods
 * page. Scrolling the right list highlights the matching left header, and tapping a left header
 * smooth-scrolls the right list to it, with isScrollLocked keeping the two from fighting during
 * that scroll. The cart lives in BillingGoodsCache under a key built from the launch extras, and
 * refreshCartSummary reads it to fill the bottom bar and the count, total and submit list that the
 * submit paths hand to the view model. The view model's category map feeds per-category counts
 * back to the left list, and for sourceType 3 the shown total comes from a debounced float-info
 * request instead of the local sum. initView must run before the touch, resume and click handlers,
 * since they use the adapters and cacheKey it sets up.
 */
package com.app.djartisan.ui.billing431.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.cart.dialog.BillingInventoryDialog;
import com.app.djartisan.billing.adapter.BillCategoryAdapter;
import com.app.djartisan.billing.adapter.BillGoodsAdapter;
import com.app.djartisan.bill.viewmodel.Bill431ViewModel;
import com.app.djartisan.databinding.ActivityBill431Binding;
import com.soltatro.framework.network.bean.bill431.BillCategoryBean;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseStoreActivity;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import app.annotation.Key;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bill431Activity extends BaseStoreActivity<Bill431ViewModel, ActivityBill431Binding> implements View.OnClickListener {

    /**
     * Static, so getCacheKey returns the key of whichever instance ran initView last, and null
     * before any has.
     */
    private static String cacheKey;
    /**
     * Joined with billType, sptId and sourceId in initView to form the per-bill cart key.
     */
    private static final String KEY_PREFIX = "2022431"; // 缓存key前缀
    private String sourceId;
    private int billType;
    private int sourceType;
    private String sptId;
    private int isSteward;
    private String billStageId;
    private String billingOrderId;
    private BillGoodsAdapter rightAdapter;  //右侧列表
    private BillCategoryAdapter leftAdapter;  //左侧列表

    /**
     * Set when a left header is tapped and cleared once the right list goes idle, so the
     * programmatic scroll does not re-drive the left highlight mid-way.
     */
    private boolean isScrollLocked = false; //标记是否正在程序滚动列表
    /**
     * Category id of the right row last used to pick the left highlight; a new left selection
     * happens only when the top row's id differs from it.
     */
    private String lastCategoryId = "";
    /**
     * Right-list index compared against a tapped header's index to choose the scroll direction; -1
     * when no row is fully visible.
     */
    private int currentPosition = 0; //右侧当前选择位置（当前可见位置）
    /**
     * cartCount, totalPrice and submitList are rebuilt only by refreshCartSummary, so the submit
     * calls send whatever that last call computed.
     */
    private int cartCount = 0;
    private long totalPrice = 0L;
    private List<SubmitBillBean> submitList = null;

    private int lastScrollPosition = 0;   //上次右侧首个可见位置
    private static final int MSG_DELAYED_REFRESH = 1; // 延迟刷新消息
    /**
     * Does nothing with messages; it only runs the delayed smooth-scroll runnables so onDestroy
     * can cancel them.
     */
    @SuppressLint("HandlerLeak")
    private final Handler emptyHandler = new Handler() {
        public void handleMessage(Message msg) {
        }
    };


    /**
     * Any message reloads float info; refreshCartSummary uses it to debounce that request.
     */
    @SuppressLint("HandlerLeak")
    private final Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            viewModel.loadFloatInfo();
        }
    };


    @Override
    public ActivityBill431Binding createBinding() {
        return ActivityBill431Binding.inflate(LayoutInflater.from(this));
    }

    @Override
    public Class<Bill431ViewModel> getViewModelClass() {
        return Bill431ViewModel.class;
    }

    @Override
    public String getStoreKey() {
        return "Bill431Activity";
    }

    @Override
    public boolean isWindowSetting() {
        return true;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 默认启动方式（isSteward=0, billStageId="", billingOrderId=""）
     */
    public static void launchDefault(Activity activity, String sourceId, int billType, int sourceType,String sptId) {
        // launchWithoutSource passes through launchFromSource to here, so every short form ends in
        // startBillActivity with isSteward 0.
        startBillActivity(activity, sourceId, billType, sourceType, sptId, 0, "", "");
    }


    /**
     * 使用 sptId + billType 启动（不带 sourceId）
     */
    public static void launchWithoutSource(Activity activity, int billType, int sourceType,String sptId) {
        launchFromSource(activity, "", billType, sourceType,sptId);
    }
    /**
     * 使用 sourceId + billType 启动
     */
    public static void launchFromSource(Activity activity, String sourceId, int billType, int sourceType,String sptId) {
        launchDefault(activity, sourceId, billType, sourceType,sptId);
    }
    /**
     * 启动 Bill431Activity
     */
    public static void startBillActivity(Activity activity, String sourceId, int billType, int sourceType
    ,String sptId,int isSteward,String billStageId,String billingOrderId) {
        // Each argument becomes an extra that initView reads back under the same name.
        Intent intent = new Intent(activity, Bill431Activity.class);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sptId", sptId);
        intent.putExtra("isSteward", isSteward);
        intent.putExtra("billStageId", billStageId);
        intent.putExtra("billingOrderId", billingOrderId);
        activity.startActivity(intent);
    }

    /**
     * Runs before any child view sees the touch, so focus changes here apply to taps anywhere in
     * the window.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN gets the focus handling; every other action is dispatched straight to
        // the window and then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // While the goods adapter is editing an amount, the first down only ends that mode and
            // skips the focus clearing below, leaving the edit text's focus alone for this tap.
            if (rightAdapter.isAmountEditing()) {
                rightAdapter.setAmountEditing(false);
                return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
            }
            // isTouchOutsideEditText also stores the focused EditText in focusedEditText, so it
            // must be called before that field is read here.
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                    if (focusedEditText != null) {
                        focusedEditText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Written only by isTouchOutsideEditText when the focused view is an EditText; it keeps the
     * last such view even after focus moves elsewhere.
     */
    EditText focusedEditText = null;

    /**
     * Compares the touch point against the view's bounds in window coordinates; the test is
     * strict, so for an EditText at left 100 and width 200 a touch at x 100 or x 300 counts as
     * outside, and only 100 < x < 300 is inside.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        boolean isIn = false; // true表示点击在EditText外部
        if (view instanceof EditText) {
            focusedEditText = (EditText) view;
            int[] loc = {0, 0};
            view.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();

            if (!(motionEvent.getX() > left && motionEvent.getX() < right &&
                    motionEvent.getY() > top && motionEvent.getY() < bottom)) {
                isIn = true; // 点击在EditText外部
            }
        }
        return isIn;
    }

    /**
     * Reads the launch extras, derives cacheKey and hands everything to the view model before the
     * adapters are built, since both adapters and the cart use that key.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        sourceId = getIntent().getStringExtra("sourceId");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sptId = getIntent().getStringExtra("sptId");
        isSteward = getIntent().getIntExtra("isSteward", 0);
        billStageId = getIntent().getStringExtra("billStageId");
        billingOrderId = getIntent().getStringExtra("billingOrderId");
        // Example: billType 1, sptId "12" and sourceId "7" give "20224311127"; a missing string
        // extra is concatenated as "null".
        cacheKey = KEY_PREFIX + billType + sptId + sourceId;
        viewModel.setRequestParams(billType, sourceType, sptId, cacheKey,isSteward,billStageId,billingOrderId,sourceId);
        binding.back.setImageResource(R.mipmap.artisan_03);
        // A steward bill saves instead of opening a bill, and elsewhere such a bill may be
        // submitted with an empty cart and keeps its button colour.
        binding.but.setText(isSteward == 1 ? "保存" : "开单");

        // 初始化适配器
        rightAdapter = new BillGoodsAdapter(activity) {
            // Called by the goods adapter after a quantity change; regrouping refreshes the left
            // counts through the category-map observer, and the summary rebuilds the totals.
            @Override
            public void refreshTotal() {
                viewModel.groupGoodsByCategory();
                refreshCartSummary();
            }

        };
        rightAdapter.setBillId(cacheKey);
        rightAdapter.setBillType(billType);
        rightAdapter.setCategoryId(AmountParser.parse(sptId));
        rightAdapter.setChangeListener(viewModel);
        // 设置布局管理器
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(activity);
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(activity);
        binding.listLeft.setLayoutManager(leftLayoutManager);
        binding.listRight.setLayoutManager(rightLayoutManager);
        // 右侧滚动时同步左侧高亮
        binding.listRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Reaching idle ends any scroll started from a left-header tap, so user scrolling
            // drives the highlight again.
            @Override
            public void onScrollStateChanged(@NonNull @Key RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollLocked = false;
                }
            }

            // Keeps the left highlight in step with the top fully visible right row.
            @Override
            public void onScrolled(@NonNull @Key RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrollLocked) {
                    return;
                }
                // currentPosition is updated before the guards, so it may hold -1 when no row is
                // fully visible.
                int topPosition = rightLayoutManager.findFirstCompletelyVisibleItemPosition();
                currentPosition = topPosition;
                if (rightAdapter == null || CollectionUtils.isEmpty(rightAdapter.getGoodsList())) {
                    return;
                }
                // A top index of -1 or equal to the list size would throw in get() below, so stop here.
                if (topPosition < 0 || topPosition == rightAdapter.getGoodsList().size()) {
                    return;
                }
                if (rightLayoutManager.findFirstCompletelyVisibleItemPosition() != lastScrollPosition) {
                    lastScrollPosition = rightLayoutManager.findFirstCompletelyVisibleItemPosition();
                }
                // Header rows carry the same category id as their goods, so the left selection
                // changes only when the top row crosses into another category, whether it is a
                // header or a goods row.
                BillGoodsBean goods = rightAdapter.getGoodsList().get(topPosition);
                if (goods == null) {
                    return;
                }
                //修改左侧高亮
                if (!lastCategoryId.equals(goods.getUiOperationCategoryId())) {
                    Logger.e("LeftTag", "getUiOperationCategoryId:" + goods.getUiOperationCategoryId());
                    lastCategoryId = goods.getUiOperationCategoryId();
                    Logger.e("LeftTag", "getLeftTagPosition:call");
                    // The returned value is the matching left header's index in the left list.
                    Integer position = findLeftPositionByCategory(goods);
                    if (position == null) {
                        return;
                    }
                    // Selecting by index works because the left list holds the same header
                    // objects, in the same order, as the right list.
                    leftAdapter.selectGoods(position);
                    if (leftAdapter.getSelectedGoods() != null) {
                        binding.tvHeadView.setText(leftAdapter.getSelectedGoods().getCategoryName());
                        if (leftAdapter.getSelectedGoods().isShowCommonTitle()) {
                            binding.setCommonUseTitleTop.setVisibility(View.VISIBLE);
                        } else {
                            binding.setCommonUseTitleTop.setVisibility(View.GONE);
                        }
                    }
                    // Scrolls the left list so the new highlight is on screen.
                    binding.listLeft.smoothScrollToPosition(position);
                }
            }
        });
        // Left list of category headers; a tap scrolls the right list to the matching header row.
        leftAdapter = new BillCategoryAdapter(activity) {

            // Finds the tapped header's row in the right list, updates the sticky title, then
            // scrolls with the lock set so the scroll listener does not reselect.
            @Override
            public void onGoodsSelected(BillGoodsBean goods) {
                // Headers are tagged with their index in the page result, so this finds the
                // right-list row for the tapped header; a null result stops without scrolling.
                Integer position = findPositionByTag(goods.getTag());
                if (position == null) {
                    return;
                }
                binding.tvHeadView.setText(goods.getCategoryName());
                lastCategoryId = goods.getUiOperationCategoryId();
                if (goods.isShowCommonTitle()) {
                    binding.setCommonUseTitleTop.setVisibility(View.VISIBLE);
                } else {
                    binding.setCommonUseTitleTop.setVisibility(View.GONE);
                }
                // Set before scrolling so onScrolled ignores the movement until the list goes
                // idle.
                isScrollLocked = true;
                final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(Bill431Activity.this.activity) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        return super.calculateTimeForScrolling(dx);
                    }

                    // 15 ms per inch of travel: at 480 dpi each pixel takes 0.03125 ms, so a
                    // 960-pixel scroll takes about 30 ms.
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 15f / displayMetrics.densityDpi; // 调整这个值可以控制滚动速度
                    }

                    // -1 is SNAP_TO_START, so the target row ends at the top edge, where the
                    // scroll listener reads the first visible item.
                    @Override
                    protected int getHorizontalSnapPreference() {
                        return -1; // 滚动到顶部
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        return -1; // 滚动到顶部
                    }
                };
                smoothScroller.setTargetPosition(position); // 设置目标位置
                Logger.e("RightTag", "scrollTo position:" + position);
                // Upward targets first jump to five rows below the target, clamped to the last
                // index, so the smooth scroll covers only a short distance; downward targets jump
                // straight to the target. Example: current 40, target 10 jumps to 15 then scrolls
                // up; with 12 rows and target 10 the jump is to 11.
                if (position < currentPosition) {
                    if (position + 5 < rightAdapter.getGoodsList().size()) {
                        rightLayoutManager.scrollToPosition(position + 5);
                    } else {
                        rightLayoutManager.scrollToPosition(rightAdapter.getGoodsList().size() - 1);
                    }
                } else {
                    rightLayoutManager.scrollToPosition(position);
                }
                // The 50 ms delay lets the jump from scrollToPosition be laid out before the
                // smooth scroll starts.
                emptyHandler.postDelayed(() -> rightLayoutManager.startSmoothScroll(smoothScroller), 50);
                // Recorded now, since onScrolled is locked and will not update it during this
                // scroll.
                currentPosition = position;
            }
        };
        binding.listLeft.setAdapter(leftAdapter);
        binding.listRight.setAdapter(rightAdapter);
        // Hides the bottom bar while the soft keyboard is up so it does not sit above the
        // keyboard.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(findViewById(R.id.main_layout));
        keyboardVisibilityListener.addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                binding.bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                // Restored after 100 ms rather than at once, as the window is still resizing when
                // the keyboard reports hidden.
                binding.bottomLayout.postDelayed(() -> {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                }, 100);
                // Clearing the adapter's edit text ends its amount entry when the keyboard is
                // dismissed by means other than a tap.
                if (rightAdapter.getFocusedEditText() != null) {
                    rightAdapter.getFocusedEditText().clearFocus();
                }
            }
        });
        setOnClickListeners(this, binding.back, binding.but, binding.cartLayout, binding.searchLayout, binding.setCommonUseTitleTop);
        // Wires the loading, failure and content views that showContent and showError switch
        // between in observeViewModel.
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.okLayout);
        observeViewModel();
    }


    /**
     * Returns early on taps that ClickUtil rejects, then routes by view id.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (!ClickUtil.canClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.search_layout:
                Bill431SearchActivity.start(activity,sourceId,sptId,cacheKey,billType,sourceType,isSteward,billStageId,billingOrderId);
                break;
            case R.id.but:
                // An empty cart blocks opening a bill, but a steward bill may be saved with
                // nothing selected.
                if (CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(cacheKey)) && isSteward != 1) {
                    ToastUtil.show(activity, "请先添加商品");
                    return;
                }
                // For sourceType 3 the bill is submitted directly from the fields
                // refreshCartSummary built; other sources go to the confirm screen with the same
                // cart key.
                if (sourceType == 3) {
                    viewModel.submitBill(activity, cartCount, totalPrice, submitList);
                } else {
                    Bill431ConfirmActivity.start(activity, sptId, sourceId,cacheKey,billType,sourceType);
                }
                break;
            case R.id.cart_layout:
                // On confirm the dialog submits with the current summary; on dismiss the summary,
                // right rows and left counts are rebuilt because the dialog may have changed the
                // cart.
                BillingInventoryDialog inventoryDialog = new BillingInventoryDialog() {
                    @Override
                    protected void onConfirm() {
                        viewModel.submitBill(Bill431Activity.this.activity, cartCount, totalPrice, submitList);
                    }

                    @Override
                    protected void onDismiss() {
                        refreshCartSummary();
                        rightAdapter.notifyDataSetChanged();
                        viewModel.groupGoodsByCategory();
                    }
                };
                // The steward flag is handed to the dialog before show.
                inventoryDialog.setMode(isSteward);
                inventoryDialog.show(activity, sptId, sourceId, cacheKey, billType, sourceType);
                break;
            case R.id.set_common_use_title_top:
                // commonGoods is set only for a "-1" category section with more than one goods
                // item, so otherwise there is nothing to sort.
                if (rightAdapter.getCommonGoods() == null || CollectionUtils.isEmpty(rightAdapter.getCommonGoods().getBillVgoodsList())) {
                    ToastUtil.show(activity, "未找到常用商品数据");
                    return;
                }
                Bill431SortActivity.start(activity, billType, String.valueOf(sptId), rightAdapter.getCommonGoods().getBillVgoodsList());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending smooth-scroll runnables so none runs after the activity is destroyed.
        if (emptyHandler != null) {
            emptyHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * EventBus delivers this on the main thread; registration is enabled by isBindEventBusHere
     * returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        if (msg.what == 4456) {
            // Opens the same inventory dialog as the cart button, but without a confirm action or
            // setMode, refreshing the same views on dismiss.
            new BillingInventoryDialog() {

                @Override
                protected void onDismiss() {
                    refreshCartSummary();
                    rightAdapter.notifyDataSetChanged();
                    viewModel.groupGoodsByCategory();
                }
            }.show(activity, sptId, sourceId, cacheKey, billType, sourceType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search and confirm screens receive cacheKey, so the cart may have changed while this
        // screen was paused; the summary and left counts are redrawn.
        refreshCartSummary();
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * 获取当前购物车缓存key
     */
    public static String getCacheKey(){
        // Lets other screens read the cart key of the latest bill screen without holding an
        // instance.
        return cacheKey;
    }

    /**
     * 观察 ViewModel
     */
    @SuppressLint("SetTextI18n")
    private void observeViewModel() {
        // Rebuilds both lists from a new goods page: the right list gets a synthetic header row
        // followed by that section's goods, and the left list gets only the headers, with the same
        // objects shared by both.
        viewModel.getGoodsPage().observe(this, pageResult -> {
            stateManager.showContent();
            // Hidden first so it is shown again only if this page has a qualifying "-1" section.
            binding.setCommonUseTitleTop.setVisibility(View.GONE);
            viewModel.setGoodsList(pageResult.getList());
            List<BillGoodsBean> goodsList = CollectionUtils.newEmptyList();
            List<BillGoodsBean> leftGoodsList = CollectionUtils.newEmptyList();
            // Sections with no goods or no category are skipped, but tags still use the page
            // index. Example: sections A with 3 goods, B empty, C with 2 goods give right rows
            // hA(tag 0), a1, a2, a3, hC(tag 2), c1, c2 and left rows hA, hC.
            for (int i = 0; i < pageResult.getList().size(); i++) {
                List<BillGoodsBean> billGoodsBeans = pageResult.getList().get(i).getBillVgoodsList();
                BillCategoryBean billCategoryBean = pageResult.getList().get(i).getBillingCategoryDto();
                if (CollectionUtils.isEmpty(billGoodsBeans)) { //子商品列表为空 跳过
                    continue;
                }
                if (billCategoryBean == null) {
                    continue;
                }
                for (BillGoodsBean goods : billGoodsBeans) {
                    goods.setUiOperationCategoryId(billCategoryBean.getId());
                }
                // Synthetic header row; viewType -1 marks it for the adapters and it carries the
                // section's category id like its goods do.
                BillGoodsBean categoryGoods = new BillGoodsBean();
                categoryGoods.setCategoryName(billCategoryBean.getCategoryName());
                categoryGoods.setCategoryId(billCategoryBean.getId());
                categoryGoods.setUiOperationCategoryId(billCategoryBean.getId());
                categoryGoods.setTag(i);
                categoryGoods.setViewType(-1);
                categoryGoods.setShowCommonTitle(false);
                // A "-1" category with at least two goods enables the common-goods title and keeps
                // that section for the sort screen.
                if ("-1".equals(billCategoryBean.getId()) && !CollectionUtils.isEmpty(billGoodsBeans) && billGoodsBeans.size() > 1) {
                    categoryGoods.setShowCommonTitle(true);
                    binding.setCommonUseTitleTop.setVisibility(View.VISIBLE);
                    rightAdapter.setCommonGoods(pageResult.getList().get(i));
                }
                goodsList.add(categoryGoods);
                leftGoodsList.add(categoryGoods);
                // 添加商品
                goodsList.addAll(billGoodsBeans);
            }
            // Keeps the left selection index across reloads.
            leftAdapter.updateGoodsList(leftGoodsList, leftAdapter.getSelectedPosition());
            rightAdapter.setGoodsList(goodsList);
            // Regrouping triggers the category-map observer, which fills the left counts and
            // refreshes the summary.
            viewModel.groupGoodsByCategory();
        });

        viewModel.getErrorLiveData().observe(this, uiErrorBean -> {
            stateManager.showError(uiErrorBean.getCode(), uiErrorBean.getErrorMsg());
        });

        // Sets each left header's count to the size of the list the map holds for its category id,
        // or 0 when the map is null or has no entry for it.
        viewModel.getGoodsCategoryMap().observe(this, categoryListMap -> {
            if (leftAdapter == null || CollectionUtils.isEmpty(leftAdapter.getGoodsList())) {
                return;
            }
            for (BillGoodsBean goods : leftAdapter.getGoodsList()) {
                if (categoryListMap == null) {
                    goods.setTypeNum(0);
                    continue;
                }
                List<BillGoodsBean> goodsBeanList = categoryListMap.get(goods.getUiOperationCategoryId());
                if (CollectionUtils.isEmpty(goodsBeanList)) {
                    goods.setTypeNum(0);
                    continue;
                }
                goods.setTypeNum(goodsBeanList.size());
            }
            leftAdapter.notifyDataSetChanged();
            refreshCartSummary();
        });

        // Float data drives the total only for sourceType 3; other sources compute it in
        // refreshCartSummary.
        if (sourceType == 3) {
            viewModel.getFloatData().observe(this, data -> {
                // Null hides the money area; otherwise the total is shown and the floating-gold
                // line appears only for a valid amount.
                if (data == null) { //数据为空 则相关信息不再展示
                    binding.moneyLayout.setVisibility(View.GONE);
                    return;
                }
                binding.moneyLayout.setVisibility(View.VISIBLE);
                binding.goodsNum.setText(PriceSpans.formatPrice(data.getTotalMoney(), false));
                binding.numStart.setText("共计：");
                binding.numEnd.setText("");
                if (MoneyUtil.isValidAmount(data.getFloatingGold())) {
                    binding.goodFloat.setVisibility(View.VISIBLE);
                    binding.goodFloat.setText("含上浮金¥" + MoneyUtil.formatAmount(data.getFloatingGold()));
                } else {
                    binding.goodFloat.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * 刷新购物车汇总
     */
    @SuppressLint("SetTextI18n")
    private void refreshCartSummary() {
        // Resets the count, total and submit list, then rebuilds them from the cart cache before
        // redrawing the bottom bar.
        binding.goodsNum.setVisibility(View.GONE);
        binding.numStart.setVisibility(View.GONE);
        binding.numEnd.setVisibility(View.VISIBLE);
        cartCount = 0;
        totalPrice = 0L;
        submitList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(BillingGoodsCache.getInstance().getGoods(cacheKey))) {
            List<BillGoodsBean> billGoods = BillingGoodsCache.getInstance().getGoods(cacheKey);
            // cartCount is the number of cart entries, not the sum of their quantities.
            cartCount = billGoods.size();
            for (BillGoodsBean goods : billGoods) {
                // Only entries with a valid price and positive quantity add to the total, for
                // example price 1250 and quantity 3 add 3750, but every entry still gets a submit
                // item.
                if (MoneyUtil.isValidAmount(goods.getGoodsPrice()) && goods.getGoodsNum() > 0) {
                    totalPrice = totalPrice + goods.getGoodsPrice() * goods.getGoodsNum();
                }
                SubmitBillBean submitBillBean = new SubmitBillBean();
                submitBillBean.setGoodsNum(goods.getGoodsNum());
                submitBillBean.setVgoodsId(goods.getVgoodsId());
                submitList.add(submitBillBean);
            }
        }
        // Empty cart: shows the no-goods text, hides the badge and floating gold, and darkens the
        // button unless this is a steward bill.
        if (cartCount == 0) {//购物车为空
            binding.moneyLayout.setVisibility(View.VISIBLE);
            binding.cartRed.setVisibility(View.GONE);
            binding.numEnd.setText("未选择商品");
            binding.goodFloat.setVisibility(View.GONE);
            if (isSteward != 1){
                binding.but.setBackgroundColor(Color.parseColor("#343434"));
            }
        } else {
            binding.cartRed.setVisibility(View.VISIBLE);
            binding.cartRed.setText(String.valueOf(cartCount));
            binding.numStart.setVisibility(View.VISIBLE);
            binding.goodsNum.setVisibility(View.VISIBLE);
            // billType 1 shows a money total, computed locally for most sources; any other
            // billType shows how many kinds of goods are selected.
            if (billType == 1) {
                if (sourceType != 3) {
                    binding.moneyLayout.setVisibility(View.VISIBLE);
                    binding.goodsNum.setText(PriceSpans.formatPrice(totalPrice, false));
                    binding.numStart.setText("共计：");
                    binding.numEnd.setText("");
                } else {
                    // Removing the pending message first makes this a 300 ms debounce; changes at
                    // 0, 100 and 200 ms lead to one load at 500 ms.
                    refreshHandler.removeMessages(MSG_DELAYED_REFRESH); // 清除上一次的消息
                    refreshHandler.sendEmptyMessageDelayed(MSG_DELAYED_REFRESH, 300); // 延迟300ms刷新
                }
            } else {
                binding.moneyLayout.setVisibility(View.VISIBLE);
                binding.goodsNum.setText(String.valueOf(cartCount));
                binding.numStart.setText("已选");
                binding.numEnd.setText("种商品");
            }
            if (isSteward != 1){
                binding.but.setBackgroundColor(Color.parseColor("#ff7031"));
            }
        }
    }

    /**
     * 找到右侧列表根据tag匹配的位置  用于滚动位置
     */
    private Integer findPositionByTag(int tag) {
        // Null when the right list is missing or empty, or when no row has the tag.
        if (rightAdapter == null || CollectionUtils.isEmpty(rightAdapter.getGoodsList())) {
            return null;
        }
        // Linear scan that returns the first row with the tag.
        for (int i = 0; i < rightAdapter.getGoodsList().size(); i++) {
            BillGoodsBean goods = rightAdapter.getGoodsList().get(i);
            if (goods.getTag() == tag) {
                Logger.e("RightTag", "position:" + i);
                return i;
            }
        }
        return null;
    }

    /**
     * 找到左侧列表根据类别id匹配项的位置  用于高亮位置
     */
    private Integer findLeftPositionByCategory(BillGoodsBean goodsBean) {
        // Returns the index in the left list of the first left header with the same category id.
        if (leftAdapter == null || CollectionUtils.isEmpty(leftAdapter.getGoodsList())) {
            return null;
        }
        // Null when no left header has this category id.
        for (int i = 0; i < leftAdapter.getGoodsList().size(); i++) {
            BillGoodsBean goods = leftAdapter.getGoodsList().get(i);
            if (goods.getUiOperationCategoryId().equals(goodsBean.getUiOperationCategoryId())) {
                return i;
            }
        }
        return null;
    }

}
