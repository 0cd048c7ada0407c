/*
 * Shows the address part of an in-progress task: the house name, a static map image and a button
 * that opens a map screen at the task's coordinates. The detail bean arrives either from the
 * "data" argument packed by newInstance and read in initView, or later as the object of an
 * EventBus message with what 6525, delivered on the main thread. Both paths go through bindDetail.
 * The map bitmap is fetched on a background thread and posted back to the UI thread, while the
 * text and click listener are set at once.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.app.djartisan.R;
import com.soltatro.framework.location.ui.activity.MapActivity;
import com.soltatro.framework.network.bean.craftsman.GrabListDetailBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.date.BitmapUtils;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.StringUtils;
import app.util.ClickUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务单进行中页面--地址模块
 */
@SuppressLint("NonConstantResourceId")
public class PositionFragment extends BaseFragment {

    @BindView(R.id.schedulingDay)
    TextView mSchedulingDay;
    @BindView(R.id.startDate)
    TextView mStartDate;
    @BindView(R.id.endDate)
    TextView mEndDate;
    @BindView(R.id.layout)
    AutoLinearLayout mLayout;
    @BindView(R.id.map)
    ImageView mMap;
    @BindView(R.id.storeName)
    TextView mStoreName;
    @BindView(R.id.but)
    TextView mBut;
    @BindView(R.id.remark_content)
    TextView mRemarkTv;

    /**
     * Stores the bean under "data", the same key initView reads, so the two must be changed
     * together.
     */
    public static Fragment newInstance(GrabListDetailBean grabListDetail) {
        Fragment fragment = new PositionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", grabListDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Only messages with what 6525 are handled and their obj is cast to GrabListDetailBean.
        // Any other message is ignored.
        switch (msg.what) {
            case 6525:
                bindDetail((GrabListDetailBean) msg.obj);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindDetail(GrabListDetailBean detailBean) {
        // With a null bean nothing is bound: no map is fetched, the name is not set and the button
        // gets no listener.
        if (detailBean == null)
            return;
        // fetchStaticMap runs on its own thread so the caller is not blocked by it. Only setting
        // the bitmap is posted with runOnUiThread, because views must be touched on the main
        // thread.
        new Thread(() -> {
            String longitude = StringUtils.toStringSafe(detailBean.getLongitude());
            String latitude = StringUtils.toStringSafe(detailBean.getLatitude());
            Bitmap map = BitmapUtils.fetchStaticMap(longitude, latitude, false);
            // If no bitmap comes back, the map view keeps whatever it showed before.
            if (map == null) {
                return;
            }
            // Exceptions from posting or from setting the bitmap are caught, so a fetch that
            // finishes late ends its thread without crashing.
            try {
                activity.runOnUiThread(() -> {
                    try {
                        mMap.setImageBitmap(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception ignored) {

            }
        }).start();
        // The name is set right away on the calling thread, without waiting for the map fetch.
        mStoreName.setText(detailBean.getHouseName());

        mBut.setOnClickListener(v -> {
            // ClickUtil.isClickAllowed filters repeated taps. Note that MapActivity.start takes
            // latitude before longitude, the reverse of the fetchStaticMap call above.
            if (ClickUtil.isClickAllowed()) {
                MapActivity.start(activity, detailBean.getLatitude(), detailBean.getLongitude(), detailBean.getHouseName());
            }
        });
    }

    @Override
    protected void initView() {
        // When no arguments are set, the bean stays null and bindDetail returns at once.
        GrabListDetailBean detailBean = null;
        if (getArguments() != null)
            detailBean = getArguments().getParcelable("data");
        bindDetail(detailBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_position;
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
