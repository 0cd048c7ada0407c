/*
 * Lets the user pick materials of one house to count and return. The house's materials come from
 * MaterialsApi, filtered by the search text. The list adapter tracks the picks, and each change to
 * the pick count repaints the cart, badge and submit button and saves the picks to UiCache under
 * the house id, so they are restored when the screen reopens. A cart panel lists the picks through
 * a second adapter built on the first. Submitting hands the picks as JSON to
 * ReturnMaterialActivity; when that screen comes back with RESULT_OK, the saved picks are cleared
 * and the list reloads.
 */
package com.app.djartisan.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.UiCache;
import com.app.djartisan.ui.goods.adapter.InventoryMaterialAdapter;
import com.app.djartisan.ui.goods.adapter.InventorySelectedAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsBean;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsListBean;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.ui.goods.activity.ReturnMaterialActivity;
import com.soltatro.library.ui.goods.activity.ReturnMaterialListActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.materials.MaterialsApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class InventoryMaterialActivity extends BaseSliderActivity {

    // 状态栏颜色
    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * Filled by InventoryMaterialActivity_ViewBinding from these ids; they are null before binding
     * and after unbind.
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.search)
    ClearWriteEditText mSearch;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.selected_data_list)
    AutoRecyclerView mSelectedDataList;
    @BindView(R.id.selected_layout)
    AutoLinearLayout mSelectedLayout;
    @BindView(R.id.gouwucheRed)
    RKAnimationButton mGouwucheRed;
    @BindView(R.id.gouwucheBgImage)
    ImageView mGouwucheBgImage;
    @BindView(R.id.gouwuche)
    AutoFrameLayout mGouwuche;
    @BindView(R.id.yiDong)
    ImageView mYiDong;
    @BindView(R.id.but)
    RKAnimationButton mBut;
    @BindView(R.id.hint)
    TextView mHint;
    private InventoryMaterialAdapter materialAdapter;
    private InventorySelectedAdapter selectedAdapter;
    /**
     * houseId is the key for the saved picks in UiCache and is sent with every query; both values
     * come from the extras set in start.
     */
    private String houseId;
    private String houseName;
    private EmptyStateLayout loadStateHelper;

    /**
     * Every message on this handler triggers a silent reload; the search watcher posts what=1 with
     * a delay so that typing is debounced.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadMaterials(2);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code together with RESULT_OK clears the saved picks; cancels and other
        // codes keep them.
        if (requestCode == 4376 && resultCode == Activity.RESULT_OK) {
            // 返回成功后清空已选商品缓存并刷新
            UiCache.getInstance().saveInventoryMaterials(houseId, new ArrayList<>());
            loadMaterials(2);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open cart panel, and leaves the screen only when the panel is
        // already hidden.
        if (mSelectedLayout.getVisibility() == View.VISIBLE) {
            mSelectedLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventorymaterial);
        // Both extras must be read before initView, which uses houseId as the cache key and for
        // the first load.
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenuText.setText("清点记录");
        mTitle.setText("清点材料");
        mMenu01.setVisibility(View.GONE);
        mMenuText.setVisibility(View.VISIBLE);

        mHint.setVisibility(View.VISIBLE);
        mHint.setText(SpannableHelper.hintSpan(activity, "不需要再用的材料可以在这里清点哦～"));
        mGouwucheRed.setVisibility(View.GONE);

        // Subclassed inline so that the adapter's callbacks can reach this screen's views.
        materialAdapter = new InventoryMaterialAdapter(activity) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelectedCountChanged(int count) {
                // Zero picks grey out the cart and button, hide the badge and close the panel, so
                // an empty panel is never left open; any other count is shown on the badge, e.g. 3
                // picks show "3".
                if (count == 0) {
                    mGouwucheBgImage.setImageResource(R.mipmap.inventory_cart_gray);
                    mBut.setBackgroundColor(Color.parseColor("#cacbcc"));
                    mGouwucheRed.setVisibility(View.GONE);
                    if (mSelectedLayout.getVisibility() == View.VISIBLE) {
                        mSelectedLayout.setVisibility(View.GONE);
                    }
                } else {
                    mGouwucheBgImage.setImageResource(R.mipmap.inventory_cart);
                    mBut.setBackgroundColor(Color.parseColor("#f0643c"));
                    mGouwucheRed.setVisibility(View.VISIBLE);
                    mGouwucheRed.setText(count + "");
                }
                // Saved on every change, zero included, so the cache always mirrors the adapter's
                // current picks for this house.
                UiCache.getInstance().saveInventoryMaterials(houseId, materialAdapter.getSelectedItems());
            }

            @Override
            protected void onAmountUnavailable(View view) {
                // 在view上执行移动动画
                int[] fromLocation = new int[2];
                int[] toLocation = new int[2];

                view.getLocationOnScreen(fromLocation);
                mGouwuche.getLocationOnScreen(toLocation);

                // The flying icon follows a quadratic curve in screen pixels, with its control
                // point level with the start and above the cart, ending 50 right and 100 below the
                // cart's corner; e.g. from (100, 800) to a cart at (40, 1700) the curve bends
                // through (40, 800) and ends at (90, 1800).
                Path path = new Path();
                path.moveTo(fromLocation[0], fromLocation[1]);
                path.quadTo(toLocation[0], fromLocation[1],
                        toLocation[0] + 50, toLocation[1] + 100);
                // The icon is visible only for the 500 ms flight and is hidden again when the
                // animation stops.
                mYiDong.setVisibility(View.VISIBLE);
                ViewAnimator.animate(mYiDong)
                        .path(path)
                        .alpha(250.0F, 0.0F)
                        .rotation(-360.0F)
                        .accelerate()
                        .duration(500L)
                        .onStop(() -> mYiDong.setVisibility(View.GONE))
                        .start();
            }
        };
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration stops a row from cross-fading when a pick updates it;
        // requireNonNull fails at once if the list has no item animator.
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0);
        mDataList.setAdapter(materialAdapter);

        // The selected list takes its rows from the material adapter, so both lists show the same
        // picks.
        selectedAdapter = new InventorySelectedAdapter(activity, materialAdapter);
        mSelectedDataList.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(mSelectedDataList.getItemAnimator()).setChangeDuration(0);
        mSelectedDataList.setAdapter(selectedAdapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Pull-up loading is off; a refresh reloads the whole list for the current search text.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Runs the same full reload as refresh, since no paging state is kept.
                loadMaterials(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMaterials(2);
            }

            // The header gif switches to the animated image when the pull is released and back to
            // the first image when the refresh ends.
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Removing the pending message first restarts the one-second wait on each keystroke,
            // so only the text left after a second without typing is queried.
            @Override
            public void afterTextChanged(Editable s) {
                // 延时发送查询商品
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);

            }
        });
        // Retry from the failure view uses tag 1, so the full loading layout shows again.
        loadStateHelper = new EmptyStateLayout(mLoadingLayout,mLoadFailedLayout,mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadMaterials(1);
            }
        };
        // 获取本地缓存索要清点的商品
        List<InventoryMaterialsBean> saveSelectedMap = UiCache.getInstance().getInventoryMaterials(houseId);
        // Saved picks are put back into the adapter; with nothing saved, the zero-count callback
        // is called directly so the cart starts in its empty look.
        if (!CollectionUtils.isEmpty(saveSelectedMap)) {
            materialAdapter.setSelectedItems(saveSelectedMap);
        } else {
            materialAdapter.onSelectedCountChanged(0);
        }
        // The first load uses tag 1 to show the loading layout rather than the pull-refresh
        // header.
        loadMaterials(1);
    }


    /**
     * Called from the listeners set up in InventoryMaterialActivity_ViewBinding, which dispatch on
     * the clicked view's id.
     */
    @OnClick({R.id.back, R.id.menuText
            , R.id.selected_layout
            , R.id.gouwuche
            , R.id.delete
            , R.id.but
            , R.id.menu01})
    public void onViewClicked(View view) {
        // Returns without doing anything when ClickUtil.isValidClick reports false, which guards
        // every case below.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            // 返回栏
            case R.id.back:
                onBackPressed();
                break;
            // 选中商品 - 清空
            case R.id.delete:
                // Picks are cleared in memory and in the cache only after the user confirms.
                new TwoButtonDialog(activity)
                        .setTitle("是否全部清除已选择的商品？")
                        .setConfirmListener(v -> {
                            materialAdapter.setSelectedItems(new ArrayList<>());
                            UiCache.getInstance().saveInventoryMaterials(houseId, new ArrayList<>());
                        }).show();
                break;
            // 购物车
            case R.id.gouwuche:
                // The cart toggles only when something is picked, and with no picks the panel is
                // forced closed; opening the panel reloads the selected list so it shows the
                // current picks.
                if (materialAdapter.getSelectedMap().size() > 0) {
                    if (mSelectedLayout.getVisibility() == View.GONE) {
                        mSelectedLayout.setVisibility(View.VISIBLE);
                        selectedAdapter.reloadSelected();
                    } else {
                        mSelectedLayout.setVisibility(View.GONE);
                    }
                } else {
                    mSelectedLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.selected_layout:
                mSelectedLayout.setVisibility(View.GONE);
                break;
            case R.id.but:
                // Submitting needs at least one pick; otherwise a toast asks the user to choose
                // goods.
                if (materialAdapter.getSelectedMap().size() > 0) {
                    getActivityName();
                } else {
                    ToastUtil.show(activity, "选择商品");
                }
                break;
            // 清点记录
            case R.id.menuText:
                ReturnMaterialListActivity.start(activity, houseId);
                break;
            // 消息
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            default:
                break;

        }
    }

    /**
     * Uses the first pick's check-goods id as the activity id for the return screen and sends
     * every pick serialized with Gson; an empty list does nothing.
     */
    private void getActivityName() {
        List<InventoryMaterialsBean> selectedItems = materialAdapter.getSelectedItems();
        if (!CollectionUtils.isEmpty(selectedItems)) {
            String activityId = selectedItems.get(0).getCheckGoodsId();
            ReturnMaterialActivity.start(activity, houseId, houseName, activityId, new Gson().toJson(selectedItems));
        }
    }


    /**
     * 跳转
     */
    public static void start(Activity activity, String houseId, String houseName) {
        // The extra keys must match those read in onCreate.
        Intent intent = new Intent(activity, InventoryMaterialActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        activity.startActivity(intent);
    }

    /**
     * Tag 1 shows the full loading layout before the request; any other tag (2 from refresh,
     * search, the handler and returns) reloads without it.
     */
    private void loadMaterials(int tag) {
        if (tag == 1) {
            loadStateHelper.showLoading();
        }
        // The search box text is sent with the house id; requireNonNull throws if the field has no
        // text object.
        MaterialsApi.queryDecCheckGoods(houseId, Objects.requireNonNull(mSearch.getText()).toString()
                , new ResponseCallback<InventoryMaterialsListBean>() {
                    @Override
                    public void onSuccess(ResultBean<InventoryMaterialsListBean> data) {
                        mRefreshLayout.finishRefresh();
                        InventoryMaterialsListBean inventoryMaterialsListBean = data.getData();
                        // A missing body or an empty list goes through onErrorCode with
                        // ResultCodes.codeNoData, and the adapter's items are not replaced in that
                        // case.
                        if (inventoryMaterialsListBean != null && !CollectionUtils.isEmpty(inventoryMaterialsListBean.getList())) {
                            mRefreshLayout.finishRefresh();
                            loadStateHelper.showContent();
                            materialAdapter.setItems(inventoryMaterialsListBean.getList());
                        } else {
                            onErrorCode(ResultCodes.codeNoData);
                        }
                    }

                    @Override
                    public void onFailure(String code,String msg, Object data) {
                        // The refresh header is stopped on failure as well, and the state helper
                        // shows the server's code and message.
                        mRefreshLayout.finishRefresh();
                        loadStateHelper.showErrorMessage(code,msg);
                    }
                });
    }

}
