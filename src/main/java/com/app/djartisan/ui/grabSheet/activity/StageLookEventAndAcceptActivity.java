/*
 * Loads one goods item's list from one of two endpoints, chosen by the type extra, and shows
 * loading, failure or success through an EmptyStateLayout. start puts goodsId and type in the
 * intent; onCreate reads them, sets the title from type and calls loadData, which the retry action
 * also calls. A response whose data is null or whose list is empty does not count as success, so
 * the content view appears only when at least one item came back. That page is kept in the page
 * field.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.order.StageLookEventAndAcceptBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

import app.accept.AcceptApi;
import app.api.order.OrderApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import network.constants.ResultCodes;

/**
 * A stage goods' work events (type 1) or its acceptance technologies (type 2). The result bean
 * has no fields yet, so the screen shows the load state of the page only.
 */
public class StageLookEventAndAcceptActivity extends BaseSliderActivity {

    private String goodsId;
    private int type;
    private EmptyStateLayout stateLayout;
    /**
     * Set only on a non-empty success, so a later failed reload leaves the previous page in place.
     */
    PageResultBean<StageLookEventAndAcceptBean> page;

    public static void start(Activity activity, String goodsId, int type) {
        Intent intent = new Intent(activity, StageLookEventAndAcceptActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        goodsId = getIntent().getStringExtra("goodsId");
        // A missing type defaults to 1. Any value other than 2, such as 0, 1 or 3, gets the events
        // title here and the events endpoint in loadData.
        type = getIntent().getIntExtra("type", 1);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText(type == 2 ? "查看验收" : "查看事件");
        title.setVisibility(View.VISIBLE);
        // onRetry reruns loadData with the same goodsId and type, so a retry hits the same
        // endpoint as before.
        stateLayout = new EmptyStateLayout(findViewById(R.id.loading_layout), findViewById(R.id.load_failed_layout), findViewById(R.id.ok_layout)) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    private void loadData() {
        // Loading is shown on every call, retries included, replacing whatever state was on
        // screen.
        stateLayout.showLoading();
        ResponseCallback<PageResultBean<StageLookEventAndAcceptBean>> callback = new ResponseCallback<PageResultBean<StageLookEventAndAcceptBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<StageLookEventAndAcceptBean>> resultBean) {
                // Null data and an empty list are both reported through onError with codeNoData
                // instead of showing success.
                if (resultBean.getData() == null || CollectionUtils.isEmpty(resultBean.getData().getList())) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                page = resultBean.getData();
                stateLayout.showSuccess();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                stateLayout.showErrorMessage(code, msg);
            }
        };
        // Only type 2 goes to AcceptApi; every other value asks OrderApi for the work events.
        if (type == 2) {
            AcceptApi.searchGoodsTechnologyList(goodsId, callback);
        } else {
            OrderApi.searchGoodsWorkEvents(goodsId, callback);
        }
    }
}
