/*
 * Shows a list of house construction orders inside a parent HomeFragment and lets the user sort,
 * filter and search it. Taps on the sort, filter and search controls change shared fields
 * (zongHeSort, timeSort, shaiXuanTypeId, shaiXuanSubId, keyword). updateFilterColors turns these
 * fields into sortType and the highlight colors, and loadOrders sends all of them in one query.
 * Skill package types are fetched in initView to fill the filter dialog. Results and failures flow
 * into loadStateHelper and the adapter, and the parent's refresh layout is told when each load
 * ends. initView must run before any load, because it creates the adapter and the state helper.
 */
package com.app.djartisan.ui.craftsman.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.adapter.GrabOrderAdapter;
import com.app.djartisan.filter.ScreenDialog;
import com.app.djartisan.ui.grabSheet.activity.HouseOrderListActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.address.HomePageGrabOrderBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.SkillPackageTypeBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class HousekeeperFragment extends BaseFragment {

    /**
     * Switches between the loading, failed and ok layouts and keeps the retry count passed with
     * each order query; it is created in initView, so loadOrders must not run before initView.
     */
    private EmptyStateLayout loadStateHelper;
    @BindView(R.id.search)
    ClearWriteEditText mSearch;
    @BindView(R.id.timeTv)
    TextView mTimeTv;
    @BindView(R.id.timeImage)
    ImageView mTimeImage;
    @BindView(R.id.shaiXuanImage)
    ImageView mShaiXuanImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.shaiXuanTv)
    TextView mShaiXuanTv;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.load_failed_but)
    RKAnimationButton mLoadFailedBut;
    @BindView(R.id.ok_layout)
    AutoRelativeLayout mOkLayout;
    @BindView(R.id.searchTv)
    TextView mSearchTv;
    @BindView(R.id.zongHe)
    TextView mZongHe;
    /**
     * 0 shows the tappable search label and 1 shows the edit box; in this class only a tap on the
     * label moves it from 0 to 1.
     */
    private int searchState;
    /**
     * Sent with every order query; searchHandler sets it to "" and then copies the edit box text
     * into it, so a hidden or empty box means no keyword.
     */
    private String keyword;

    private GrabOrderAdapter orderAdapter;

    private HomeFragment homeFragment;

    private Integer zongHeSort = null;  // 1 选中，null 未选中
    private Integer timeSort = null;    // 点击时按 1 → 0 → null 切换
    /**
     * Recomputed only by updateFilterColors, so code that changes zongHeSort or timeSort must call
     * it before loadOrders or the old sort is sent.
     */
    private Integer sortType = null;    // 0: 综合排序  1: timeSort 为 0  2: timeSort 为 1

    /**
     * Set only by the ScreenDialog confirm callback; shaiXuanTypeId alone decides whether the
     * filter label is highlighted.
     */
    private Integer shaiXuanSubId = null;
    private Integer shaiXuanTypeId = null;
    /**
     * Prefetched in initView; the filter button opens the dialog only when this list is non-empty.
     */
    private List<SkillPackageTypeBean> skillPackageTypes = null;
    private ScreenDialog shaiXuanPopup = null;

    /**
     * True while a skill package type request is in flight, so that showShaiXuanPopup does not
     * start a second one.
     */
    private boolean requesting = false;

    @SuppressLint("HandlerLeak")
    private final Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (mSearch != null) {
                mSearch.clearFocus();
            }
            KeyboardUtils.hideKeyboard(getActivity());

            keyword = "";
            if (mSearch != null && mSearch.getText() != null) {
                keyword = mSearch.getText().toString();
            }
            loadOrders(2);
        }
    };

    /**
     * Applies searchState: state 1 opens the edit box with the keyboard, and any other value hides
     * it, clears its text and queues a reload with an empty keyword.
     */
    private void updateSearchVisibility() {
        if (searchState == 1) {
            mSearchTv.setVisibility(View.GONE);
            mSearch.setVisibility(View.VISIBLE);
            mSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mSearch, 0);
        } else {
            mSearchTv.setVisibility(View.VISIBLE);
            mSearch.setVisibility(View.GONE);
            mSearch.setText("");
            if (mSearch != null) {
                mSearch.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
            searchHandler.removeMessages(1);
            // A zero delay still runs later on the looper, after the caller returns; during
            // initView this means loadStateHelper exists and zongHeSort is already 1 when the
            // first load runs.
            searchHandler.sendEmptyMessageDelayed(1, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Any other event code is ignored; the listed ones reload as a refresh (type 2).
        switch (msg.what) {
            case 9901:
            case 660019:
            case 660025://刷新订单列表
                loadOrders(2);
                break;

        }
    }

    /**
     * EventBus 开关
     *
     * @return true：打开 false：关闭
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.searchTv, R.id.time, R.id.shaiXuan, R.id.zongHe})
    public void onViewClicked(View view) {
        // Drops taps that come too close to the previous one.
        if (!ClickUtil.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.zongHe://综合排序
                // Toggles between 1 and null; selecting it clears timeSort so only one sort is
                // active, and deselecting leaves both null, which gives sortType null.
                zongHeSort = zongHeSort == null ? 1 : null;
                if (zongHeSort != null) {
                    timeSort = null;
                }
                updateFilterColors();
                loadOrders(2);
                break;
            case R.id.time://时间排序
                // Cycles null → 1 → 0 → null. For example, starting from the default, the first
                // tap sets timeSort 1 (zongHe cleared, sortType 2), the second sets 0 (sortType
                // 1), and the third sets null with zongHe still null (sortType null).
                if (null == timeSort) {
                    timeSort = 1;
                } else if (timeSort == 1) {
                    timeSort = 0;
                } else {
                    timeSort = null;
                }
                if (null != timeSort) {
                    zongHeSort = null;
                }
                updateFilterColors();
                loadOrders(2);
                break;
            case R.id.searchTv://搜索
                // This only opens the search box; nothing in this handler closes it.
                if (searchState == 0) {
                    searchState = 1;
                    updateSearchVisibility();
                }
                break;
            case R.id.shaiXuan://筛选
                // The dialog opens only when the types are already loaded; otherwise a toast is
                // shown.
                if (!CollectionUtils.isEmpty(skillPackageTypes)) {
                    showShaiXuanPopup();
                } else {
                    ToastUtil.show(getActivity(), "\u65e0\u6570\u636e");
                }
                break;
        }
    }


    public static HousekeeperFragment newInstance() {
        return new HousekeeperFragment();
    }

    /**
     * 根据筛选条件，更新筛选栏颜色及图标
     */
    private void updateFilterColors() {
        if (zongHeSort == null) {
            mZongHe.setTextColor(Color.parseColor("#656566"));
        } else {
            mZongHe.setTextColor(Color.parseColor("#F57341"));
        }

        if (shaiXuanTypeId == null) {
            mShaiXuanTv.setTextColor(Color.parseColor("#656566"));
            mShaiXuanImage.setImageResource(R.mipmap.home_icon_shaixuan2);
        } else {
            mShaiXuanTv.setTextColor(Color.parseColor("#F57341"));
            mShaiXuanImage.setImageResource(R.mipmap.home_icon_shaixuan);
        }

        if (null == timeSort) {
            sortType = null;
            mTimeTv.setTextColor(Color.parseColor("#656566"));
            mTimeImage.setImageResource(R.mipmap.icon_sort);
        } else if (timeSort == 0) {
            mTimeTv.setTextColor(Color.parseColor("#F57341"));
            mTimeImage.setImageResource(R.mipmap.icon_sort3);
        } else {
            mTimeTv.setTextColor(Color.parseColor("#F57341"));
            mTimeImage.setImageResource(R.mipmap.icon_sort2);
        }

        // onViewClicked keeps zongHeSort and timeSort from both being set, so at most one inner
        // branch assigns sortType. For example, zongHeSort 1 with timeSort null gives 0, and
        // timeSort 1 gives 2.
        if (zongHeSort == null && null == timeSort) {
            sortType = null;
        } else {
            if (null != zongHeSort && zongHeSort == 1) {
                sortType = 0;
            }
            if (null != timeSort) {
                if (timeSort == 0) {
                    sortType = 1;
                } else if (timeSort == 1) {
                    sortType = 2;
                }
            }
        }
    }

    /**
     * 展示筛选框，没有筛选数据时先去获取
     */
    private void showShaiXuanPopup() {
        if (skillPackageTypes == null || CollectionUtils.isEmpty(skillPackageTypes)) {
            if (!requesting) {
                // loadType 1 makes the fetch call this method again once data arrives.
                loadSkillPackageTypes(1);
            } else {
                ToastUtil.show(getActivity(), "\u6570\u636e\u83b7\u53d6\u4e2d\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }
        }

        // ScreenDialog shows itself when it is constructed, so show() is called only on later taps.
        if (shaiXuanPopup == null) {
            // On confirm, stores the chosen ids, updates the filter highlight and reloads the list
            // with them.
            shaiXuanPopup = new ScreenDialog(getActivity(), skillPackageTypes) {
                @Override
                protected void onConfirm(Integer typeId, Integer subId) {

                    shaiXuanSubId = subId;
                    shaiXuanTypeId = typeId;
                    updateFilterColors();
                    loadOrders(2);
                }
            };
        } else {
            shaiXuanPopup.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_housekeeper;
    }

    @Override
    protected void initView() {

        // Requires the parent to be a HomeFragment, otherwise this cast fails; loadOrders later
        // uses its mRefreshLayout.
        homeFragment = (HomeFragment) getParentFragment();
        // With searchState still 0 this takes the hidden-search branch, which queues the first
        // order load.
        updateSearchVisibility();
        // Set after the load is queued but before it runs, so the first query is sent with
        // sortType 0.
        zongHeSort = 1;
        updateFilterColors();

        orderAdapter = new GrabOrderAdapter(activity) {
            @Override
            protected void onOrderClick(HomePageGrabOrderBean order) {
                if (order == null) {
                    return;
                }
                // Opens the order list for the tapped order's house, passing the house id as a
                // string.
                HouseOrderListActivity.start(getActivity(), String.valueOf(order.getHouseId()), order.getHouseName(), order.getOrderId(), 1, false);
            }
        };

        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A change duration of 0 turns off the change animation on item updates; requireNonNull
        // throws if the list has no item animator.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0);
        mAutoRecyclerView.setAdapter(orderAdapter);


        // 搜索
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search key schedules the search 500 ms later and replaces any
                // search already pending.
                searchHandler.removeMessages(1);
                searchHandler.sendEmptyMessageDelayed(1, 500);
                return true;
            }
            return false;
        });

        loadStateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                // Retry uses type 1, so the loading view is shown again.
                loadOrders(1);
            }
        };

        // Prefetch with loadType 0: success only stores the list and does not open the dialog.
        loadSkillPackageTypes(0);
    }

    public void setKeyword(String keyword) {
        // Only sets the field; the next searchHandler message overwrites it with the edit box
        // text.
        this.keyword = keyword;
    }

    /**
     * loadType 1 shows the loading view first, 2 refreshes and resets the retry count on success,
     * and 3 appends to the list. All three send the current filter, sort and keyword.
     */
    public void loadOrders(int loadType) {
        if (loadType == 1) {
            loadStateHelper.showLoading();
        }
        CraftsmanApi.queryHouseConstructionOrder(shaiXuanTypeId, shaiXuanSubId, sortType, keyword,
                loadStateHelper.resolveRetryCount(loadType), new ResponseCallback<PageResultBean<HomePageGrabOrderBean>>() {
                    @Override
                    public void onSuccess(ResultBean<PageResultBean<HomePageGrabOrderBean>> data) {
                        PageResultBean<HomePageGrabOrderBean> result = data.getData();
                        // A null page or an empty list is passed to onFailure with the no-data
                        // code, so an empty result shows the no-data state instead of an empty
                        // list.
                        if (result == null || CollectionUtils.isEmpty(result.getList())) {
                            onFailure(ResultCodes.codeNoData);
                            return;
                        }

                        if (loadType == 2) {
                            loadStateHelper.resetRetryCount();
                        }

                        homeFragment.mRefreshLayout.finishRefresh();
                        loadStateHelper.showContent();

                        if (loadType == 3) {
                            orderAdapter.appendOrders(result.getList());
                        } else {
                            orderAdapter.setOrders(result.getList());
                        }

                        homeFragment.mRefreshLayout.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(String code, String msg, Object obj) {
                        homeFragment.mRefreshLayout.finishRefresh();
                        // Load-more stays on after other errors and is turned off only when there
                        // is no data.
                        homeFragment.mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                        // Type 1 and 2 failures replace the list area with a state view; a type 3
                        // failure keeps the list, shows the server message if there is one, and
                        // decrements the retry count.
                        if (loadType == 1 || loadType == 2) {
                            if (code.equals(ResultCodes.codeNoData)) {//实在没数据
                                loadStateHelper.showRetryState(ResultCodes.codeNoData, "\u60a8\u5f53\u524d\u8fd8\u6ca1\u6709\u8ba2\u5355\uff0c\u53bb\u62a2\u5355\u770b\u770b\u5427\uff5e", R.mipmap.img_weigenghuangongjiang);
                                mLoadFailedBut.setVisibility(View.VISIBLE);
                                mLoadFailedBut.setText("\u53bb\u62a2\u5355");
                                // On the no-data state the button switches the parent to tab 1
                                // instead of retrying.
                                mLoadFailedBut.setOnClickListener(view -> {
                                    if (!ClickUtil.isNotFastClick()) {
                                        return;
                                    }
                                    if (homeFragment != null) {
                                        homeFragment.switchTab(1);
                                    }
                                });
                            } else {//只是简单提示失败
                                mLoadFailedBut.setText("\u91cd\u65b0\u52a0\u8f7d");
                                loadStateHelper.showErrorMessage(code, msg);
                            }
                        } else if (loadType == 3) {
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(activity, msg);
                            }
                            loadStateHelper.decrementRetryCount();
                        }
                    }
                }
        );
    }

    /**
     * loadType 1 means the user tapped the filter, so on success the dialog is opened again with
     * the fetched types.
     */
    public void loadSkillPackageTypes(int loadType) {
        requesting = true;
        CraftsmanApi.querySptHavePackageByCity(new ResponseCallback<PageResultBean<SkillPackageTypeBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<SkillPackageTypeBean>> data) {
                // requesting is cleared first in both callbacks, so a failed fetch does not block
                // later filter taps.
                requesting = false;
                PageResultBean<SkillPackageTypeBean> result = data.getData();
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }

                skillPackageTypes = result.getList();
                if (loadType == 1) {
                    showShaiXuanPopup();
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                requesting = false;
                if (loadType == 1) {
                    onFailure(ResultCodes.codeNoData);
                }
            }
        });
    }

}
