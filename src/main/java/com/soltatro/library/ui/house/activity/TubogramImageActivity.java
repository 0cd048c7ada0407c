/*
 * Shows the water and electrical pipe diagrams of one house as a list, with a
 * loading/failure/content state layout and a message button whose badge is refreshed on each
 * resume. The house id comes from the intent extra written by start(). onCreate reads it before
 * initView, so the first loadData call can use it. loadData shows the loading layout, then picks
 * the request by the user's role. A non-empty list fills the adapter and shows the content, and
 * anything else goes to the failure layout, whose retry calls loadData again.
 */
package com.soltatro.library.ui.house.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.WaterDiagramListBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.WaterDiagramAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.push.util.BadgeManager;
import app.network.order.OrderApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;
import network.constants.ResultCodes;

public class TubogramImageActivity extends BaseSliderActivity {
    /**
     * Badge indicator beside the message button, updated through BadgeManager in onResume.
     */
    private View redImage;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;

    private EmptyStateLayout pageHelper;
    private WaterDiagramAdapter adapter;
    private MyScrollView okLayout;
    private String houseId;

    private void initView() {
        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView menuButton = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        AutoRecyclerView waterDiagramList = findViewById(R.id.water_diagram_arv);
        // Nested scrolling is turned off, so the list does not pass its scroll events to a
        // nested-scrolling parent.
        waterDiagramList.setNestedScrollingEnabled(false);
        // A change duration of 0 stops item changes from cross-fading; requireNonNull throws if
        // the list has no item animator.
        Objects.requireNonNull(waterDiagramList.getItemAnimator()).setChangeDuration(0);

        waterDiagramList.setLayoutManager(new LinearLayoutManager(activity));
        waterDiagramList.setAdapter(adapter = new WaterDiagramAdapter(activity));
        okLayout = findViewById(R.id.ok_layout);

        backButton.setImageResource(R.mipmap.artisan_03);
        titleView.setText("水电管路图");
        titleView.setVisibility(View.VISIBLE);
        menuButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> {
            if (!ClickUtil.isAllowed()) {
                return;
            }
            onBackPressed();
        });
        menuButton.setOnClickListener(v -> {
            if (!ClickUtil.isAllowed()) {
                return;
            }
            NewsActivity.start(activity);
        });
        // okLayout is the view the state layout shows once data has arrived.
        pageHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tubogramimage);
        // Must be read before initView, which calls loadData with this id; without the extra it is
        // null.
        houseId = getIntent().getStringExtra("houseId");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume updates the badge after the user returns from the message
        // screen opened by the menu button.
        BadgeManager.updateBadge(redImage);
    }

    public static void start(Activity activity, String houseId) {
        Intent intent = new Intent(activity, TubogramImageActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    private void loadData() {
        // Runs on every call, retries included, so the failure layout is replaced by the loading
        // layout before the request is sent.
        pageHelper.showLoading();
        ResponseCallback<PageResultBean<WaterDiagramListBean>> callback = new ResponseCallback<PageResultBean<WaterDiagramListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<WaterDiagramListBean>> bean) {
                PageResultBean<WaterDiagramListBean> data = bean.getData();
                // A null page or an empty list is routed to onFailure with the no-data code, so it
                // appears on the failure layout the same way a server error does.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                pageHelper.showContent();
                adapter.setData(data.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                pageHelper.showErrorMessage(code, msg);
            }
        };
        // The endpoint depends on the role: roles 1 and 5 use OrderApi and role 2 uses
        // WorkerOrderApi. For any other role no request is sent, and the screen stays in the state
        // set by showLoading().
        int role = AppConfig.getRole();
        switch (role) {
            case 1:
            case 5:
                OrderApi.searchWaterDiagramList(houseId, callback);
                break;
            case 2:
                // The fully qualified name is needed because the simple name OrderApi already
                // refers to the imported app.network.order.OrderApi.
                app.api.order.OrderApi.searchWaterDiagramList(houseId, callback);
                break;
        }
    }
}
