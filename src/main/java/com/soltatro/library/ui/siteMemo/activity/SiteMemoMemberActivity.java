/*
 * Lets the user pick which members to remind about a site memo. The caller starts it for a result
 * with a house id and a JSON list of already chosen members, which seeds MemberSelectAdapter. The
 * screen then fetches the house's member list, and EmptyStateLayout switches between the loading
 * view, the failure view and the list, with a retry action. The menu button appears only after a
 * non-empty list arrives. Tapping it returns the selected members as JSON in the "data" extra with
 * RESULT_OK.
 */
package com.soltatro.library.ui.siteMemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.library.R;
import com.soltatro.library.sitememo.adapter.MemberSelectAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.house.api.HouseApi;
import app.network.callback.ResponseCallback;
import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

public class SiteMemoMemberActivity extends BaseSliderActivity {

    private TextView menuView;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private AutoRecyclerView recyclerView;

    private EmptyStateLayout pageLoader;
    private MemberSelectAdapter memberAdapter;
    private String houseId;

    private void initView() {
        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        menuView = findViewById(R.id.menuText);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        recyclerView = findViewById(R.id.autoRecyclerView);

        backButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });

        menuView.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Confirming with nothing selected only shows a toast; the screen stays open and no
            // result is set.
            if (memberAdapter.getSelectedMembers().size() <= 0) {
                ToastUtil.show(activity, "请选择被提醒的工匠");
                return;
            }
            Intent intent = new Intent();
            // Uses the same "data" key and JSON form as the input extra, so the caller can decode
            // the result the same way it encoded its input.
            intent.putExtra("data", new Gson().toJson(memberAdapter.getSelectedMembers()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        backButton.setImageResource(R.mipmap.artisan_03);
        titleView.setText("选择提醒的人");
        menuView.setText("完成");
        titleView.setVisibility(View.VISIBLE);
        // The "data" extra is decoded from JSON into a List<MailListBean>; if the extra is absent,
        // Gson returns null and that null reaches the adapter.
        memberAdapter = new MemberSelectAdapter(activity, new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<MailListBean>>() {
        }.getType()));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A change duration of zero removes the fade when an item is redrawn, so toggling a
        // selection updates at once.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        recyclerView.setAdapter(memberAdapter);

        // Must be built before loadMembers runs, because loadMembers calls showLoading on it
        // first.
        pageLoader = new EmptyStateLayout(loadingLayout, loadFailedLayout, recyclerView) {
            @Override
            protected void onRetry() {
                loadMembers();
            }
        };
        loadMembers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitememomember);
        houseId = getIntent().getStringExtra("houseId");
        initView();
    }

    public static void start(Activity activity, String houseId, List<MailListBean> data) {
        Intent intent = new Intent(activity, SiteMemoMemberActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("data", new Gson().toJson(data));
        // The caller matches request code 2315 in onActivityResult to read the "data" extra.
        activity.startActivityForResult(intent, 2315);
    }

    private void loadMembers() {
        pageLoader.showLoading();
        ResponseCallback<PageResultBean<MailListBean>> callback = new ResponseCallback<PageResultBean<MailListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<MailListBean>> resultBean) {
                PageResultBean<MailListBean> data = resultBean.getData();
                // A null body or an empty list is sent down the failure path as codeNoData, so an
                // empty house shows the same view as an error.
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }

                // Content is shown before the list is set, and the menu only becomes visible here,
                // so Done cannot be tapped without a loaded list.
                pageLoader.showContent();
                memberAdapter.setMembers(data.getList());
                menuView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String code, String msg, Object viewObject) {
                // Hiding the menu on failure stops the user from confirming while no list is
                // shown.
                menuView.setVisibility(View.GONE);
                // Always shows the no-data state, whatever code or message the server returned.
                pageLoader.showErrorCode(ResultCodes.codeNoData);
            }
        };
        // The endpoint depends on the app type
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                HouseApi.getMailList(houseId, callback);
                return;
            case 2:
                app.house.HouseApi.getMailList(houseId, callback);
                return;
            // For any other app type no request is sent, and the loading view set by showLoading
            // stays in place.
            default:
                return;
        }
    }
}
