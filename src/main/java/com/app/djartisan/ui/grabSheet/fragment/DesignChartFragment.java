/*
 * Shows a grab-order detail's house images in a list, using data handed in at creation rather than
 * a network call. newInstance stores the bean as a Parcelable argument, and initView reads it
 * back, sets up the adapter and the state helper, then calls loadData. loadData shows either the
 * images or the no-data state. It inflates the same layout as the artificial-order screen, so it
 * binds the same four view ids.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.HouseImageAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.craftsman.GrabListDetailBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 设计图纸详情
 */
@SuppressLint("NonConstantResourceId")
public class DesignChartFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;

    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;

    @BindView(R.id.data_layout)
    AutoRecyclerView mDataLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    private EmptyStateLayout stateHelper;
    private HouseImageAdapter adapter;
    /**
     * Read once in initView; later reloads show this same bean again, because nothing here
     * replaces it.
     */
    private GrabListDetailBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artificial;
    }

    @Override
    protected void initView() {
        detailBean = getArguments() != null ? getArguments().getParcelable("data") : null;
        adapter = new HouseImageAdapter(activity);
        mDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        Objects.requireNonNull(mDataLayout.getItemAnimator()).setChangeDuration(0);
        mDataLayout.setAdapter(adapter);
        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                // Retry uses loadType 1, which re-reads the same bean.
                loadData(1);
            }
        };
        loadData(1);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Message code 6525 re-runs loadData with type 2, which skips the loading view.
        if (message.what == 6525) {
            loadData(2);
        }
    }

    public static Fragment newInstance(GrabListDetailBean bean) {
        Fragment fragment = new DesignChartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs synchronously. With type 1 the loading view is shown and at once replaced by the
     * content or the no-data state.
     */
    private void loadData(int loadType) {
        if (loadType == 1) {
            stateHelper.showLoading();
        }
        // Only a null bean or a null image list gives no-data. An empty list that is not null
        // still shows the content view, with no rows in it.
        if (detailBean == null || detailBean.getHouseImages() == null) {
            stateHelper.showErrorCode(ResultCodes.codeNoData);
            return;
        }
        stateHelper.showContent();
        adapter.setImages(detailBean.getHouseImages());
    }
}
