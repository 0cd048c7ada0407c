/*
 * Shows a loading page for one house while it requests that house's selectable stages. On success
 * it turns the list into JSON with Gson and opens the detail screen with it, the house id and the
 * type from its own intent. The type extra is read once in onCreate and is only passed on. When a
 * result comes back with request code 1638, this screen copies the result code onto itself and
 * finishes.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.housestage.SelectHouseStageListBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import com.soltatro.framework.network.api.housestage.HouseStageApi;
import network.constants.ResultCodes;

/**
 * Loads the house's selectable stages and hands them to the stage detail screen, where the goods
 * of each stage are chosen and saved (type 0 creates the stages, 1 changes them); it closes with
 * the detail screen's result.
 */
@SuppressLint("NonConstantResourceId")
public class SelectHouseStageListActivity extends BaseSliderActivity {

    private ImageView mBack;
    private TextView mTitle;
    private AutoLinearLayout mLoadingLayout;
    private AutoLinearLayout mLoadFailedLayout;
    private AutoLinearLayout mOkLayout;

    private String houseId;
    /**
     * Taken from the type extra, and 0 when the extra is absent.
     */
    private int type;
    private EmptyStateLayout stateLayout;

    /**
     * houseId is sent with every stage request; type is used here only to pass on to the detail
     * screen.
     */
    public static void launch(Activity activity, String houseId, int type) {
        Intent intent = new Intent(activity, SelectHouseStageListActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        mBack = findViewById(R.id.back);
        mTitle = findViewById(R.id.title);
        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadFailedLayout = findViewById(R.id.load_failed_layout);
        mOkLayout = findViewById(R.id.ok_layout);
        mBack.setOnClickListener(v -> onBackPressed());
        houseId = getIntent().getStringExtra("houseId");
        type = getIntent().getIntExtra("type", 0);
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("选择所需人工");
        mTitle.setVisibility(View.VISIBLE);
        // The retry reruns loadData, which shows the loading layout again and repeats the request.
        stateLayout = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    private void loadData() {
        stateLayout.showLoading();
        // The second argument is fixed at 0 for every request.
        HouseStageApi.selectHouseStageList(houseId, 0, new ResponseCallback<SelectHouseStageListBean>() {
            @Override
            public void onSuccess(ResultBean<SelectHouseStageListBean> resultBean) {
                SelectHouseStageListBean bean = resultBean.getData();
                // Null data or an empty list counts as no data: onError is called with
                // ResultCodes.codeNoData, and the detail screen is not opened.
                if (bean == null || CollectionUtils.isEmpty(bean.getList())) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                // The success layout is shown before the detail screen opens, so it is what the
                // user sees on coming back.
                stateLayout.showSuccess();
                // The whole list crosses as one JSON string from Gson, so the detail screen has to
                // parse it back into the same element type.
                SelectHouseStageDetailActivity.launch(activity, new Gson().toJson(bean.getList()), houseId, type);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                stateLayout.showErrorMessage(code, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. For 1638 the result code is passed up unchanged but its
        // data intent is not: RESULT_OK from the detail screen becomes this screen's result, and
        // then this screen closes.
        if (requestCode == 1638) {
            setResult(resultCode);
            finish();
        }
    }
}
