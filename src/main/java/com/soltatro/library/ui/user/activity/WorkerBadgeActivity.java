/*
 * Shows one worker's avatar, real name and skill badges, fetched by a single request keyed by the
 * worker id in the launch intent. onCreate reads the id before initView runs. initView wires the
 * views and a three-column grid, wraps the loading, failed and content layouts in a state helper,
 * and fires the first load. The same load runs again from the helper's retry. Each run switches to
 * the loading state, then to content or an error state when the callback returns.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.LightSkillBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.SkillBadgeAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.ClickUtil;
import app.network.callback.ResponseCallback;
import artisan.api.UserCaseApi;
import app.api.account.UserCenterApi;

import java.util.Objects;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class WorkerBadgeActivity extends BaseSliderActivity {
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private MyScrollView okLayout;
    private EmptyStateLayout stateHelper;

    private String workerId;
    private RKAnimationImageView avatarImage;
    private TextView nameText;
    private SkillBadgeAdapter skillAdapter;

    private void initView() {
        View stateBar = findViewById(R.id.state_bar);
        // Sizes the placeholder view to the device's status bar height so the content below starts
        // under it.
        stateBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this)));
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        okLayout = findViewById(R.id.ok_layout);
        avatarImage = findViewById(R.id.image);
        nameText = findViewById(R.id.name);
        ImageView back = findViewById(R.id.back);
        RecyclerView autoRecyclerView = findViewById(R.id.autoRecyclerView);
        skillAdapter = new SkillBadgeAdapter(activity);
        autoRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Setting change animations to zero duration stops rebinding items from animating.
        // requireNonNull throws if the RecyclerView has no item animator.
        Objects.requireNonNull(autoRecyclerView
                .getItemAnimator())
                .setChangeDuration(0L);
        autoRecyclerView.setAdapter(skillAdapter);
        back.setOnClickListener(v -> {
            // Clicks that ClickUtil rejects are dropped before navigating back.
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        stateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        // This runs only after stateHelper is assigned, because the load calls showLoading on it.
        getActivityName();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_badge);
        // Read before initView, because the first load needs workerId. It is null when the
        // activity is launched without the extra that start sets.
        this.workerId = getIntent().getStringExtra("workerId");
        initView();
    }

    public static void start(Activity activity, String workerId) {
        Intent intent = new Intent(activity, WorkerBadgeActivity.class);
        intent.putExtra("workerId", workerId);
        activity.startActivity(intent);
    }

    private void getActivityName() {
        stateHelper.showLoading();
        ResponseCallback<LightSkillBean> callback = new ResponseCallback<LightSkillBean>() {
            @Override
            public void onSuccess(ResultBean<LightSkillBean> bean) {
                LightSkillBean workerBadge = bean.getData();
                if (workerBadge != null) {
                    stateHelper.showContent();
                    // A null or empty skill list leaves the adapter untouched rather than clearing
                    // it, so skills from an earlier successful load stay visible.
                    if (!CollectionUtils.isEmpty(workerBadge.getSkillPackageTypes())) {
                        skillAdapter.setSkills(workerBadge.getSkillPackageTypes());
                    }
                    ImageLoadUtils.loadImage(avatarImage, workerBadge.getAvatarUrl());
                    nameText.setText(workerBadge.getRealName());
                } else {
                    // A successful response with no data is reported through onError with the
                    // no-data result code instead of showing content.
                    onError(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                stateHelper.showErrorMessage(code, msg);
            }
        };
        // The request used depends on the app type
        switch (AppConfig.getAppType()) {
            // App types 1 and 5 use the user-center API, and type 2 uses the case API. Any other
            // type sends no request, so the screen stays in the loading state.
            case 1:
            case 5:
                UserCenterApi.getArtisanSkillPackageType(workerId, callback);
                break;
            case 2:
                UserCaseApi.getArtisanSkillPackageType(workerId, callback);
                break;
        }
    }
}
