/*
 * Opens one house stage. It reads the stage id and house name from its intent, titles the page
 * with the house name and requests the stage details, keeping the loaded bean in stage. Before
 * each request EmptyStateLayout shows the loading layout, and afterwards it shows the success or
 * failed layout. Its retry repeats the same request with the same stage id.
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
import com.soltatro.framework.network.bean.housestage.EditHouseStageBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.zhy.autolayout.AutoLinearLayout;

import app.network.callback.ResponseCallback;
import com.soltatro.framework.network.api.housestage.HouseStageApi;
import network.constants.ResultCodes;

/**
 * One house stage opened from the stage list: loads its details (the stage bean has no fields yet,
 * so only the load state shows).
 */
@SuppressLint("NonConstantResourceId")
public class EditHouseStageActivity extends BaseSliderActivity {

    private ImageView mBack;
    private TextView mTitle;
    private AutoLinearLayout mLoadingLayout;
    private AutoLinearLayout mLoadFailedLayout;
    private AutoLinearLayout mOkLayout;

    /**
     * Read once in onCreate from the houseStageId extra; every load, retries included, sends this
     * value.
     */
    private String houseStageId;
    private EmptyStateLayout stateLayout;
    /**
     * Within this class it is assigned only by a load that returns data, and stays null until
     * then.
     */
    EditHouseStageBean stage;

    /** The stage list's adapter hands on the house id and the house name, in this order. */
    public static void start(Activity activity, String houseId, String houseName, String houseStageId, String stageId) {
        // Each argument travels as a String extra under its own parameter name.
        Intent intent = new Intent(activity, EditHouseStageActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("houseStageId", houseStageId);
        intent.putExtra("stageId", stageId);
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
        houseStageId = getIntent().getStringExtra("houseStageId");
        mBack.setImageResource(R.mipmap.artisan_03);
        // The house name extra becomes the title; the page has no fixed title of its own.
        mTitle.setText(getIntent().getStringExtra("houseName"));
        mTitle.setVisibility(View.VISIBLE);
        // Must exist before the first loadData, which calls showLoading on it at once.
        stateLayout = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    private void loadData() {
        // Showing loading first means a retry from the failed layout also switches back to the
        // loading layout.
        stateLayout.showLoading();
        HouseStageApi.getHouseStageDetails(houseStageId, new ResponseCallback<EditHouseStageBean>() {
            @Override
            public void onSuccess(ResultBean<EditHouseStageBean> resultBean) {
                // A success without data goes to the callback's onError with
                // ResultCodes.codeNoData, so stage stays unset and the success layout is not
                // shown.
                if (resultBean.getData() == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                stage = resultBean.getData();
                stateLayout.showSuccess();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                stateLayout.showErrorMessage(code, msg);
            }
        });
    }
}
