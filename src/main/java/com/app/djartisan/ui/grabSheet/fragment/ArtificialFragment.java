/*
 * Shows the goods list for one order in a RecyclerView. newInstance packs the order id into the
 * arguments, and initView reads it back, wires the adapter and the loading, failed and content
 * state helper, then starts a first load. loadData asks CraftsmanApi for the grab-order goods list
 * and either fills the adapter or shows an error through the state helper. The retry button and a
 * bus message both call loadData again, and both need stateHelper and adapter, so initView must
 * have run first.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.GrabDetailAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.GrabDetailRGBen;
import com.soltatro.library.city.fragment.BaseFragment;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 人工接单详情
 */
@SuppressLint("NonConstantResourceId")
public class ArtificialFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;

    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;

    @BindView(R.id.data_layout)
    AutoRecyclerView mDataLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    private EmptyStateLayout stateHelper;
    /**
     * Null when the fragment was created without arguments; it is then passed to the API as it is.
     */
    private String orderId;

    private GrabDetailAdapter adapter;


    /**
     * Runs on the main thread, so loadData may touch views here. Only what == 6525 triggers a
     * reload, with loadType 2, which skips the showLoading call made on a first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (message.what == 6525) {
            loadData(2);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Use this factory rather than the constructor so the order id lives in the arguments Bundle
     * and is there again when the fragment is re-created.
     */
    public static Fragment newInstance(String orderId) {
        Fragment fragment = new ArtificialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        orderId = getArguments() != null ? getArguments().getString("orderId") : null;
        adapter = new GrabDetailAdapter(activity);
        mDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A zero change duration stops the default change animation when items are updated in
        // place.
        Objects.requireNonNull(mDataLayout.getItemAnimator()).setChangeDuration(0);
        mDataLayout.setAdapter(adapter);
        // Retry always uses loadType 1, so the loading view shows again before the new request
        // goes out.
        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artificial;
    }

    /**
     * loadType 1 shows the loading view first; any other value, such as 2 from the bus, keeps the
     * current view until the response arrives.
     */
    public void loadData(final int loadType) {
        if (loadType == 1) {
            stateHelper.showLoading();
        }
        CraftsmanApi.searchGrabOrderGoodsList(orderId, new ResponseCallback<PageResultBean<GrabDetailRGBen>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<GrabDetailRGBen>> data) {
                PageResultBean<GrabDetailRGBen> pageResultBean = data.getData();
                // A null page or an empty list is sent to the single-argument onFailure with the
                // no-data code, so an empty result never reaches the adapter.
                if (pageResultBean == null || CollectionUtils.isEmpty(pageResultBean.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // Content is shown and then the whole list is replaced; no call here appends to
                // it.
                stateHelper.showContent();
                adapter.setDetails(pageResultBean.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object dataBean) {
                // Every failure, empty results included, goes to the state helper with the code
                // and message it was given.
                stateHelper.showErrorMessage(code, msg);
            }
        });
    }

}
