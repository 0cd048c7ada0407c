/*
 * Lists the user's bill templates in a slide-to-delete list with pull-to-refresh and load more,
 * for the house id passed to newInstance. loadTemplates drives every load with type 1 for a first
 * load with the full loading view, 2 for a refresh and 3 for load more. Message 4409 and a
 * successful delete both trigger a refresh. Its callback chooses between content, the no-data
 * panel and the error view. The buttons post an EventBus message, open the bill editor for a new
 * template, or open the sort screen.
 */
package com.app.djartisan.ui.billing.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.activity.BillEditActivity;
import com.app.djartisan.ui.billing.activity.BillTemplateSortActivity;
import com.app.djartisan.ui.billing.adapter.BillTemplateAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.slide.SlideRecyclerView;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.network.callback.ResponseCallback;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class MyTemplateFragment extends BaseFragment {

    @BindView(R.id.item_list)
    SlideRecyclerView mSlideRecyclerView;
    @BindView(R.id.adjust_order)
    AutoLinearLayout mAdjustOrder;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Divider shown in place of the adjust-order entry when a first load or refresh returns
     * exactly one template.
     */
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.no_data)
    AutoLinearLayout mNoData;
    private BillTemplateAdapter mAdapter;
    private EmptyStateLayout mLoadHelper;
    /**
     * Read from the arguments in initView and null when there are none; passed to the adapter and
     * to the bill editor.
     */
    private String houseId;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Message 4409 reloads as a refresh; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        switch (message.what) {
            case 4409:
                loadTemplates(2);
                break;
        }
    }

    @androidx.annotation.NonNull
    public static Fragment newInstance(String houseId) {
        Fragment fragment = new MyTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_template;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        mSlideRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSlideRecyclerView.setNestedScrollingEnabled(false);
        // A zero change duration stops the default fade on in-place item updates; requireNonNull
        // throws if no item animator is set.
        Objects.requireNonNull(mSlideRecyclerView.getItemAnimator()).setChangeDuration(0);
        // Turns on swipe menus and closes any that is open.
        mSlideRecyclerView.setSlide(true);
        mSlideRecyclerView.closeMenu();
        // Closing the open swipe menu before the request keeps the deleted row from staying slid
        // open.
        mAdapter = new BillTemplateAdapter(getContext(), 1) {
            @Override
            protected void deleteTemplate(BillTemplateBean billTemplate) {
                mSlideRecyclerView.closeMenu();
                // The qualified call reaches the fragment's method; an unqualified deleteTemplate
                // here would call this override itself.
                MyTemplateFragment.this.deleteTemplate(billTemplate);
            }
        };
        mAdapter.setHouseId(houseId);
        mSlideRecyclerView.setAdapter(mAdapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load more stays off until a non-empty page arrives.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadTemplates(3);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadTemplates(2);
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
        // Retrying from the failure view repeats a full first load (type 1).
        mLoadHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadTemplates(1);
            }
        };
        loadTemplates(1);
    }

    private void loadTemplates(int type) {
        if (type == 1) {
            mLoadHelper.showLoading();
        }
        // The no-data panel is hidden at the start of every load, load more included, and shown
        // again only by an empty first load or refresh.
        mNoData.setVisibility(View.GONE);
        ResponseCallback<PageResultBean<BillTemplateBean>> callback = new ResponseCallback<PageResultBean<BillTemplateBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillTemplateBean>> data) {
                mLoadHelper.showContent();
                PageResultBean<BillTemplateBean> resultBean = data.getData();
                // An empty first load or refresh shows the no-data view instead of an error; only
                // load more treats it as the end marker 00009999. The list is cleared and the
                // refresh layout finished before the early return.
                if (resultBean == null || CollectionUtils.isEmpty(resultBean.getList())) {
                    if (type == 1 || type == 2) {
                        mAdapter.setTemplates(new ArrayList<>());
                        mNoData.setVisibility(View.VISIBLE);
                        // The null checks cover a callback that arrives after unbind, when the
                        // bound field has been cleared.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        return;
                    }
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // Only a successful refresh resets the helper's counter.
                if (type == 2) {
                    mLoadHelper.resetRetryCount();
                }
                if (type == 3) {
                    mAdapter.addTemplates(resultBean.getList());
                } else {
                    // Only a first load or refresh decides this: one template hides the
                    // adjust-order entry and shows the divider, while two or more show the entry.
                    if (resultBean.getList().size() == 1) {
                        mAdjustOrder.setVisibility(View.GONE);
                        mLine.setVisibility(View.VISIBLE);
                    } else {
                        mAdjustOrder.setVisibility(View.VISIBLE);
                        mLine.setVisibility(View.GONE);
                    }
                    mAdapter.setTemplates(resultBean.getList());
                }
                // Any non-empty page turns load more back on; only a codeNoData failure turns it
                // off.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // A first load shows the error view for any failure, but a refresh does so only
                // for codeNoData. A failed load more shows the message if there is one and calls
                // decrementRetryCount. Other refresh failures only close the header.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    mLoadHelper.showErrorMessage(code, msg);
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    mLoadHelper.decrementRetryCount();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                }
            }
        };
        // The value sent with the request comes from resolveRetryCount for this type.
        BillTemplateApi.queryMyTemplateList(0, mLoadHelper.resolveRetryCount(type), callback);
    }

    /**
     * A loading dialog is shown during the request. Success shows a toast and refreshes the list
     * as type 2; failure shows the server message and leaves the list as it was.
     */
    private void deleteTemplate(BillTemplateBean billTemplate) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "删除成功");
                loadTemplates(2);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        BillTemplateApi.deleteTemplate(billTemplate.getId(), callback);
    }

    @OnClick({R.id.but, R.id.adjust_order,R.id.user_platform})
    public void onViewClicked(View view) {
        // Ignores repeat taps that ClickUtil.isValidClick rejects.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_platform:
                // Passes this action on as an EventBus message with code 4420, which this
                // fragment's own onMessage does not handle.
                EventBus.getDefault().post(MessageFactory.create(4420));
                break;
            case R.id.but:
                // Opens the editor for a new template with an empty second string and a default
                // name made of a fixed prefix plus the current compact timestamp.
                BillEditActivity.start(activity, houseId, "", "我的模板" + DateFormatter.currentCompactDateTime(), 0, 0);
                break;
            case R.id.adjust_order:

                BillTemplateSortActivity.start(activity, 0);
                break;
        }
    }
}
