/*
 * Shows the evaluations for one goods id, with a title bar, label filter rows, an order toggle and
 * a pull-to-refresh list. The mode is set by the fromType extra: 1 uses the form/artificial
 * endpoints, an artificial adapter and two label rows; any other value uses the app endpoints, a
 * comment adapter and only the second label row. onCreate reads the extras, registers a listener
 * and calls initView, which wires the views and then starts loadLabels and loadEvaluates(1). A
 * label click sends a Message to handler, which stores the label type, clears the other row's
 * selection and reloads from the start. orderType, labelType, goodsId and fromType are shared
 * state read by every list request.
 */
package com.soltatro.library.ui.evaluate.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAllLabelBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateLabelBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.adapter.CommentListAdapter;
import com.soltatro.library.evaluate.adapter.GoodsEvaluateArtificialAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.evaluate.EvaluateApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.CallbackRegistry;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * Needs the goodsId and fromType extras that start() puts in the Intent; fromType is read only in
 * onCreate and decides every endpoint and adapter choice after that.
 */
public class EvaluateListActivity extends BaseSliderActivity {

    /**
     * Only one of these two adapters is created, chosen by fromType in initView; the other stays
     * null for the life of the activity.
     */
    private CommentListAdapter goodsEvaluateAdapter;
    private GoodsEvaluateArtificialAdapter artificialEvaluateAdapter;

    /**
     * Null until loadLabels gets a non-empty option list for that row, so handler checks them
     * before use.
     */
    public OneLayerLabelAdapter oneLayerAdapter;
    public TwoLayerLabelAdapter twoLayerAdapter;
    private MyScrollView scrollView;
    private RKAnimationButton redImageButton;
    private AutoLinearLayout loadFailedLayout;
    private GifImageView loadingGif;

    private CommonRecyclerView oneLayerRecyclerView, twoLayerRecyclerView;
    private TextView timeOrderText, defaultOrderText;
    /**
     * Sort key sent with each list request: 1 for the default order, 2 for time order, switched by
     * the order-by click.
     */
    private Integer orderType;
    /**
     * Label filter sent with each list request; starts at 0 and is then replaced by the type of
     * whichever label button was last clicked.
     */
    private Integer labelType;
    private boolean isTimeOrder;

    private String goodsId;
    private int fromType;

    private EmptyStateLayout pageStateHelper;

    private SmartRefreshLayout refreshLayout;
    private AutoLinearLayout loadingLayout, okLayout;

    /**
     * Pushes support updates into whichever adapter exists: code 4372 carries an
     * EvaluateAppListBean for the comment adapter, 4371 a ListBean for the artificial adapter. The
     * null checks cover the mode whose adapter was never created.
     */
    private final ChatMessageHub.MessageListener eventListener = message -> {
        switch (message.what) {
            case 4372: {
                EvaluateAppListBean evaluateAppListBean = (EvaluateAppListBean) message.obj;
                if (goodsEvaluateAdapter != null) {
                    goodsEvaluateAdapter.updateSupport(evaluateAppListBean);
                }
            }
            break;
            case 4371: {
                GoodsEvaluateArtificialBean.ListBean listBean = (GoodsEvaluateArtificialBean.ListBean) message.obj;
                if (artificialEvaluateAdapter != null) {
                    artificialEvaluateAdapter.updateSupport(listBean);
                }
            }
            break;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluatelist);

        // Registered before initView builds the adapters, which the null checks in eventListener
        // allow; onDestroy removes it so the registry stops calling into a finished activity.
        CallbackRegistry.getInstance().addListener(eventListener);

        // A missing goodsId extra leaves null here, and that null is passed unchanged to every
        // EvaluateApi call.
        goodsId = getIntent().getStringExtra("goodsId");
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(eventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the badge also updates after returning from the message page
        // opened by the right icon.
        BadgeManager.updateBadge(redImageButton);
    }

    private void initView() {
        // Initial query state: default order, label type 0, time order off; the order toggle below
        // flips between these values.
        orderType = 1;
        labelType = 0;
        isTimeOrder = false;
        scrollView = findViewById(R.id.my_scroll_view);
        ImageView backImage = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        ImageView rightImage = findViewById(R.id.menu01);
        redImageButton = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        CommonRecyclerView recyclerView = findViewById(R.id.content_crv);
        refreshLayout = findViewById(R.id.refreshLayout);
        okLayout = findViewById(R.id.ok_layout);
        oneLayerRecyclerView = findViewById(R.id.category_crv01);
        twoLayerRecyclerView = findViewById(R.id.category_crv02);
        AutoLinearLayout orderByLayout = findViewById(R.id.order_by_layout);
        timeOrderText = findViewById(R.id.time_order_by);
        defaultOrderText = findViewById(R.id.default_order_by);
        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText(fromType == 1 ? "交付及评价" : "全部评价");
        titleText.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        rightImage.setVisibility(View.VISIBLE);

        // loadEvaluates tests the same fromType condition when it picks which adapter to fill, so
        // the adapter built here always matches the endpoint that will be called.
        if (fromType == 1) {
            artificialEvaluateAdapter = new GoodsEvaluateArtificialAdapter(recyclerView, recyclerView, 1, 0, 2);
            artificialEvaluateAdapter.withoutItemDecoration();
            recyclerView.setAdapter(artificialEvaluateAdapter);
        } else {
            goodsEvaluateAdapter = new CommentListAdapter(recyclerView, recyclerView, 1, 0, 2);
            goodsEvaluateAdapter.withoutItemDecoration();
            recyclerView.setAdapter(goodsEvaluateAdapter);
        }

        backImage.setOnClickListener(view -> {
            // ClickUtil gate; a click it rejects does nothing.
            if (!ClickUtil.isClickAllowed()) return;
            onBackPressed();
        });

        rightImage.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            NewsActivity.start(activity);
        });

        // Toggles the sort. Starting from the default (isTimeOrder false) a click sets orderType 2
        // and highlights the time label; a second click returns to orderType 1 with the default
        // label highlighted. Either way the list reloads from the start with loadType 2.
        orderByLayout.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            if (isTimeOrder) {
                orderType = 1;
                isTimeOrder = false;
                defaultOrderText.setTextColor(Color.parseColor("#F57341"));
                timeOrderText.setTextColor(Color.parseColor("#999999"));
            } else {
                orderType = 2;
                defaultOrderText.setTextColor(Color.parseColor("#999999"));
                timeOrderText.setTextColor(Color.parseColor("#F57341"));
                isTimeOrder = true;
            }
            loadEvaluates(2);
        });

        loadingGif.setImageResource(R.mipmap.loading1);
        // Load more stays off until a request returns a non-empty list; after that, success and
        // failure callbacks set it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                loadEvaluates(3);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                loadEvaluates(2);
            }

            // Puts back the loading1 image when the header finishes; onHeaderReleased swaps in the
            // loading image while a refresh runs.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int headerHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });

        // Ties the loading, failed and content layouts together; retry repeats the initial load,
        // which shows the loading layout again.
        pageStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadEvaluates(1);
            }
        };

        // Labels and the first page are requested at the same time; the first page uses labelType
        // 0 whether or not labels have arrived.
        loadLabels();
        loadEvaluates(1);
    }

    /**
     * Entry point for callers; the two extras it writes are the ones onCreate reads.
     */
    public static void start(Activity activity, String goodsId, int fromType) {
        Intent intent = new Intent(activity, EvaluateListActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }


    /**
     * Builds one callback and sends it to the endpoint for the current mode. A failure is ignored
     * and a null body changes nothing, so in those cases the label rows keep their layout
     * visibility.
     */
    private void loadLabels() {
        ResponseCallback<EvaluateAllLabelBean> responseCallback = new ResponseCallback<EvaluateAllLabelBean>() {
            @Override
            public void onSuccess(ResultBean<EvaluateAllLabelBean> data) {
                EvaluateAllLabelBean body = data.getData();
                if (body != null) {
                    // Mode 1 fills both rows from the one-layer and two-layer options; the other
                    // mode puts body.getList() into the second row and always hides the first.
                    // Each row is hidden when its list is empty.
                    if (fromType == 1) {
                        if (!CollectionUtils.isEmpty(body.getOneLayerOptions())) {
                            showOneLayerLabels(body.getOneLayerOptions());
                            oneLayerRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            oneLayerRecyclerView.setVisibility(View.GONE);
                        }
                        if (!CollectionUtils.isEmpty(body.getTwoLayerOptions())) {
                            showTwoLayerLabels(body.getTwoLayerOptions());
                            twoLayerRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            twoLayerRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        if (!CollectionUtils.isEmpty(body.getList())) {
                            showTwoLayerLabels(body.getList());
                            twoLayerRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            twoLayerRecyclerView.setVisibility(View.GONE);
                        }
                        oneLayerRecyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String code, final String msg, Object data) {
            }
        };
        if (fromType == 1) {
            EvaluateApi.getFormEvaluateOptions(goodsId, responseCallback);
        } else {
            EvaluateApi.selectEvaluateAppCount(goodsId, responseCallback);
        }
    }

    /**
     * Receives label clicks from both rows. what 1 comes from the one-layer row and clears the
     * two-layer row; what 2 comes from the two-layer row and clears the one-layer row, so at most
     * one label across both rows stays selected. For either value, arg1 becomes labelType, the
     * scroll view jumps to the top and the list reloads with loadType 2.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (twoLayerAdapter != null) {
                        twoLayerAdapter.clearSelection();
                    }
                    break;
                case 2:
                    if (oneLayerAdapter != null) {
                        oneLayerAdapter.clearSelection();
                    }
                    break;
            }

            labelType = msg.arg1;
            scrollView.fullScroll(View.FOCUS_UP);
            loadEvaluates(2);
        }
    };

    /**
     * Marks the first option selected before binding; get(0) relies on the caller having checked
     * the list is non-empty. The one-layer row below starts with nothing selected.
     */
    private void showTwoLayerLabels(List<EvaluateLabelBean> options) {
        options.get(0).setSelect(true);
        twoLayerAdapter = new TwoLayerLabelAdapter(options, twoLayerRecyclerView, twoLayerRecyclerView, 2, 0);
        twoLayerAdapter.setHandler(handler);
        twoLayerRecyclerView.setAdapter(twoLayerAdapter);
    }

    private void showOneLayerLabels(List<EvaluateLabelBean> options) {
        oneLayerAdapter = new OneLayerLabelAdapter(options, oneLayerRecyclerView, oneLayerRecyclerView, 2, 0);
        oneLayerAdapter.setHandler(handler);
        oneLayerRecyclerView.setAdapter(oneLayerAdapter);
    }

    // loadType: 1 initial load, 2 reload from the first page, 3 load more
    private void loadEvaluates(final int loadType) {
        // Only the first load shows the full loading layout; refresh and load more rely on the
        // refresh layout's own indicators.
        if (loadType == 1) pageStateHelper.showLoading();
        if (fromType == 1) {
            // The current labelType and orderType are read when the request is sent, so a click
            // during a pending request affects only the next request. The fourth argument is the
            // value pageStateHelper.resolveRetryCount returns for this load type.
            EvaluateApi.searchFormEvaluateList(labelType, orderType, goodsId, pageStateHelper.resolveRetryCount(loadType), new ResponseCallback<GoodsEvaluateArtificialBean>() {
                @Override
                public void onSuccess(ResultBean<GoodsEvaluateArtificialBean> data) {
                    GoodsEvaluateArtificialBean responseData = data.getData();
                    // A null body or an empty list is not shown as content; it goes to fail with
                    // codeNoData instead.
                    if (responseData != null && !CollectionUtils.isEmpty(responseData.getList())) {
                        // A successful reload resets the helper's count so the next load more
                        // follows on from this new result.
                        if (loadType == 2) {
                            pageStateHelper.resetRetryCount();
                        }
                        refreshLayout.finishRefresh();
                        pageStateHelper.showContent();
                        artificialEvaluateAdapter.setEvaluateArtificial(responseData);
                        // Load types 1 and 2 replace the list and 3 appends. For example, a page
                        // of 10 after a reload leaves 10 rows, and a further load more of 10 makes
                        // 20.
                        if (loadType == 1 || loadType == 2) {
                            artificialEvaluateAdapter.setItems(responseData.getList());
                        } else {
                            artificialEvaluateAdapter.addItems(responseData.getList());
                        }
                        // Any non-empty result turns load more back on, including after a
                        // codeNoData failure had turned it off.
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        fail(ResultCodes.codeNoData);
                    }
                }

                @Override
                public void onFailure(String code, final String msg, final Object data) {
                    refreshLayout.finishRefresh();
                    // Error view rules: an initial load that fails shows the error layout for any
                    // code, but a reload does so only for codeNoData, so other reload errors keep
                    // the current rows. A failed load more toasts any non-empty message and steps
                    // the helper's count back by one. Load more ends up disabled only when the
                    // code is codeNoData.
                    if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                        pageStateHelper.showErrorMessage(code, msg);
                    } else if (loadType == 3) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(activity, msg);
                        }
                        pageStateHelper.decrementRetryCount();
                    }
                    refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                }
            });
        } else {
            // Same flow as the form branch, using the app endpoint, GoodsEvaluateBean and the
            // comment adapter.
            EvaluateApi.selectEvaluateAppDto(labelType, orderType, goodsId, pageStateHelper.resolveRetryCount(loadType), new ResponseCallback<GoodsEvaluateBean>() {
                @Override
                public void onSuccess(ResultBean<GoodsEvaluateBean> data) {
                    GoodsEvaluateBean responseData = data.getData();
                    if (responseData != null && !CollectionUtils.isEmpty(responseData.getList())) {
                        if (loadType == 2) {
                            pageStateHelper.resetRetryCount();
                        }
                        refreshLayout.finishRefresh();
                        pageStateHelper.showContent();
                        goodsEvaluateAdapter.setGoodsEvaluate(responseData);
                        if (loadType == 1 || loadType == 2) {
                            goodsEvaluateAdapter.setItems(responseData.getList());
                        } else {
                            goodsEvaluateAdapter.addItems(responseData.getList());
                        }
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        fail(ResultCodes.codeNoData);
                    }
                }

                @Override
                public void onFailure(String code, final String msg, final Object data) {
                    refreshLayout.finishRefresh();
                    // Same error rules as the form branch: full error layout on a failed initial
                    // load or a reload with no data, a toast and count step-back for a failed load
                    // more.
                    if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                        pageStateHelper.showErrorMessage(code, msg);
                    } else if (loadType == 3) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(activity, msg);
                        }
                        pageStateHelper.decrementRetryCount();
                    }
                    refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                }
            });
        }
    }

    /**
     * Row of selectable label buttons for the second layer; clicks only report through the
     * activity's handler and change the local selection, and the activity does the reload.
     */
    private static class TwoLayerLabelAdapter extends CommonRecyclerAdapter<EvaluateLabelBean> {
        private Handler handler;

        public TwoLayerLabelAdapter(List<EvaluateLabelBean> items, CommonRecyclerView recyclerView, ViewGroup viewGroup, int emptyLayoutId, int type) {
            super(items, recyclerView, viewGroup, emptyLayoutId, type);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_evaluate_label;
        }

        @Override
        protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup emptyLayout) {

        }



        @Override
        @SuppressLint("SetTextI18n")
        protected void bindItem(CommonViewHolder holder, EvaluateLabelBean item, int position) {
            RKAnimationButton auto_button = (RKAnimationButton) holder.findView(R.id.but);
            View view_left = holder.findView(R.id.split_start);
            View view_right = holder.findView(R.id.split_end);
            // Only the first item shows the leading divider, so the row gets one divider at its
            // start.
            if (position == 0) {
                view_left.setVisibility(View.VISIBLE);
            } else {
                view_left.setVisibility(View.GONE);
            }

            // Counts above 1000 are capped in the text: a value of 1500 shows "name 1000+". Up to
            // 1000, labels with type 0 show only the name and other types show the name and count,
            // e.g. "name 12".
            if (item.getValue() > 1000) {
                auto_button.setText(item.getName() + " 1000+");
            } else {
                if (item.getType() != 0) {
                    auto_button.setText(item.getName() + " " + item.getValue());
                } else {
                    auto_button.setText(item.getName());
                }
            }
            // A label with a zero or negative count is hidden unless its type is 0, so the type 0
            // label stays visible even with no evaluations.
            if (item.getValue() <= 0) {
                if (item.getType() != 0) {
                    auto_button.setVisibility(View.GONE);
                    view_right.setVisibility(View.GONE);
                }
            } else {
                auto_button.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }
            // The selected label gets the accent text and stroke; the others get grey text and a
            // light stroke.
            if (item.isSelect()) {
                auto_button.setTextColor(Color.parseColor("#F57341"));
                auto_button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#F57341"));
            } else {
                auto_button.setTextColor(Color.parseColor("#666666"));
                auto_button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#FEF1EC"));
            }
            // Tells the activity to reload with this label's type (what 2 so it clears the
            // one-layer row), then makes the clicked item the only selected one and rebinds the
            // row.
            auto_button.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = item.getType();
                handler.sendMessage(msg);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(i == position);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        protected void onItemClick(int position) {

        }

        /**
         * Called from handler when a label in the other row is clicked; it unselects every item
         * and rebinds the row without sending a message.
         */
        public void clearSelection() {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            notifyDataSetChanged();
        }

        public void setHandler(Handler handler) {
            this.handler = handler;
        }
    }

    /**
     * Row of label buttons for the first layer, shown only in mode 1. It differs from the
     * two-layer row in its message code, in always showing the count, in hiding any label with no
     * count and in also setting a background colour.
     */
    private static class OneLayerLabelAdapter extends CommonRecyclerAdapter<EvaluateLabelBean> {
        private Handler handler;

        public OneLayerLabelAdapter(List<EvaluateLabelBean> items, CommonRecyclerView recyclerView, ViewGroup viewGroup, int emptyLayoutId, int type) {
            super(items, recyclerView, viewGroup, emptyLayoutId, type);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_evaluate_label;
        }

        @Override
        protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup emptyLayout) {

        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void bindItem(CommonViewHolder holder, EvaluateLabelBean item, int position) {
            RKAnimationButton auto_button = (RKAnimationButton) holder.findView(R.id.but);
            View view_left = holder.findView(R.id.split_start);
            View view_right = holder.findView(R.id.split_end);
            RKViewAnimationBase animationBase = auto_button.getRKViewAnimationBase();
            // Resets background and stroke on each bind before the selection state sets them
            // again.
            auto_button.setBackgroundColor(Color.WHITE);
            animationBase.setStrokeColor(Color.parseColor("#666666"));
            if (position == 0) {
                view_left.setVisibility(View.VISIBLE);
            } else {
                view_left.setVisibility(View.GONE);
            }

            // Same 1000 cap as the other row, but the count is always appended: a value of 8 shows
            // "name 8".
            if (item.getValue() > 1000) {
                auto_button.setText(item.getName() + " 1000+");
            } else {
                auto_button.setText(item.getName() + " " + item.getValue());
            }
            // Any label with a count of zero or less is hidden along with its trailing divider,
            // whatever its type.
            if (item.getValue() <= 0) {
                auto_button.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            } else {
                auto_button.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }
            if (item.isSelect()) {
                auto_button.setTextColor(Color.parseColor("#F57341"));
                auto_button.setBackgroundColor(Color.parseColor("#FEF1EC"));
                animationBase.setStrokeColor(Color.parseColor("#F57341"));
            } else {
                auto_button.setTextColor(Color.parseColor("#666666"));
                auto_button.setBackgroundColor(Color.WHITE);
                animationBase.setStrokeColor(Color.parseColor("#DDDDDD"));
            }
            // Sends what 1 so handler clears the two-layer row, sets labelType to this item's type
            // and reloads; this row then marks only the clicked item as selected.
            auto_button.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = item.getType();
                handler.sendMessage(msg);
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(i == position);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        protected void onItemClick(int position) {

        }

        /**
         * Called from handler when a two-layer label is clicked, leaving this row with nothing
         * selected.
         */
        public void clearSelection() {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            notifyDataSetChanged();
        }

        public void setHandler(Handler handler) {
            this.handler = handler;
        }
    }

}
