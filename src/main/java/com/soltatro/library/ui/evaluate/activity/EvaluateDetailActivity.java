/*
 * Shows the details of one evaluation of a goods item and offers three actions: report the
 * comment, open the goods detail, and add the item to the cart. fromType, taken from the launching
 * Intent, picks both the adapter and the data source. Type 1 reads a serialized
 * GoodsEvaluateArtificialBean and type 2 a GoodsEvaluateBean, both supplied by the first start
 * overload. Type 3 fetches a single evaluation by id through EvaluateApi. loadData fills goodsId,
 * goodsSkuId and commentId, which the click handlers read later; these fields stay null until
 * loadData has found a selected item or the request has succeeded.
 */
package com.soltatro.library.ui.evaluate.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.evaluate.adapter.GoodCommentAdapter;
import com.soltatro.library.evaluate.adapter.GoodsEvaluateAdapter;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.billing.match.EshopApi;
import app.evaluate.EvaluateApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import network.constants.ResultCodes;

/**
 * 评价详情
 */
public class EvaluateDetailActivity extends BaseSliderActivity {

    // 布局
    private MyScrollView scrollView;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private EmptyStateLayout pageStateHelper;
    private ImageView goodsImage;
    private TextView goodsName;
    // Adapter
    private GoodsEvaluateAdapter goodsAdapter;
    private GoodCommentAdapter artisanAdapter;
    // 变量
    private GoodsEvaluateArtificialBean artificialBean;
    private GoodsEvaluateBean nonManBean;
    private String evaluateId;
    /**
     * Set by loadData from the selected item; the goods-detail and add-to-cart handlers pass them
     * on unchecked.
     */
    private String goodsId;
    private String goodsSkuId;
    /**
     * Only the values 1, 2 and 3 are handled; any other value creates no adapter, and loadData
     * then does nothing.
     */
    private int fromType;
    /**
     * The id of the comment shown; showReportDialog refuses to open ReportActivity while it is
     * null or empty.
     */
    private String commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail);
        // For types 1 and 2 the evaluateId extra is absent, and for type 3 both bean extras are
        // absent, so each field is null when its type does not use it.
        fromType = getIntent().getIntExtra("fromType", 0);
        artificialBean = (GoodsEvaluateArtificialBean) getIntent().getSerializableExtra("artificialBean");
        nonManBean = (GoodsEvaluateBean) getIntent().getSerializableExtra("nonManBean");
        evaluateId = getIntent().getStringExtra("evaluateId");

        initView();
    }

    // 初始化
    private void initView() {
        AutoLinearLayout orderByLayout = (AutoLinearLayout) findViewById(R.id.order_by_layout);
        ImageView addCartImg = (ImageView) findViewById(R.id.add_cart_img);
        // 布局
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView menu01 = (ImageView) findViewById(R.id.menu01);

        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        CommonRecyclerView contentCrv = (CommonRecyclerView) findViewById(R.id.content_crv);
        scrollView = (MyScrollView) findViewById(R.id.ok_layout);
        goodsImage = (ImageView) findViewById(R.id.goods_img);
        goodsName = (TextView) findViewById(R.id.goods_name);

        back.setImageResource(R.mipmap.artisan_03);
        title.setText("评价详情");
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.menu_more);
        menu01.setVisibility(View.VISIBLE);
        // Only type 1 builds goodsAdapter, and types 2 and 3 both build GoodCommentAdapter because
        // both feed it EvaluateAppListBean lists; loadData must use the adapter that matches the
        // branch taken here.
        if (fromType == 1) {
            goodsAdapter = new GoodsEvaluateAdapter(contentCrv, contentCrv, 1, 0);
            goodsAdapter.withoutItemDecoration();
            contentCrv.setAdapter(goodsAdapter);
        } else if (fromType == 2) {
            artisanAdapter = new GoodCommentAdapter(contentCrv, contentCrv, 1, 0);
            artisanAdapter.withoutItemDecoration();
            contentCrv.setAdapter(artisanAdapter);
        } else if (fromType == 3) {
            artisanAdapter = new GoodCommentAdapter(contentCrv, contentCrv, 1, 0);
            artisanAdapter.withoutItemDecoration();
            contentCrv.setAdapter(artisanAdapter);
        }

        back.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            showReportDialog();
        });
        // goodsId comes from loadData, so a tap before any item is loaded passes null to the
        // detail screen.
        orderByLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            GoodsDetailsNewActivity.startDetails(
                    activity,
                    goodsId);
        });
        addCartImg.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            getActivityName();
        });

        // Must exist before loadData runs, because every branch of loadData calls
        // pageStateHelper.showContent; onRetry reloads through the same path.
        pageStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, scrollView) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        loadData();
    }

    // 跳转方法
    public static void start(Activity context, GoodsEvaluateArtificialBean artificialBean, GoodsEvaluateBean nonManBean,
                             int type) {
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("artificialBean", artificialBean);
        intent.putExtra("nonManBean", nonManBean);
        intent.putExtra("fromType", type);
        context.startActivity(intent);
    }


    /**
     * Supplies only the evaluation id, which the type 3 branch of loadData fetches.
     */
    public static void start(Activity context, String id, int type) {
        Intent intent = new Intent(context, EvaluateDetailActivity.class);
        intent.putExtra("evaluateId", id);
        intent.putExtra("fromType", type);
        context.startActivity(intent);
    }

    private void showReportDialog() {
        List<Message> list = new ArrayList<>();
        // The dialog holds a single entry; its text is stored in the Message's obj, which
        // getItemText casts back to a String.
        list.add(MessageFactory.createMessage(1, "举报"));
        new SelectButtonDialog<Message>(activity, "", list, Color.parseColor("#007AFF"),
                Color.parseColor("#007AFF"), "取消") {

            @Override
            protected String getItemText(Message obj) {
                return (String) obj.obj;
            }

            @Override
            protected void onItemSelected(Message obj, int position) {
                // Reporting needs a comment id, so the handler shows a toast and stops when
                // loadData found no comment.
                if (TextUtils.isEmpty(commentId)) {
                    ToastUtil.show(EvaluateDetailActivity.this.activity, "当前没有评论，不可举报");
                    return;
                }
                ReportActivity.start(EvaluateDetailActivity.this.activity, commentId);
            }
        }.show();
    }

    private void getActivityName() {
        // App types 2, 3 and 4 get a toast and never reach the cart request or the loading dialog.
        if (AppConfig.getAppType() == 2 || AppConfig.getAppType() == 3 || AppConfig.getAppType() == 4) {
            ToastUtil.show(activity, "此功能需前往示例APP体验");
            return;
        }
        // The loading dialog shown here is hidden in both callbacks, so it closes whether adding
        // to the cart succeeds or fails.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        int nun = 1;

        // Adds one unit of goodsSkuId to the cart with an empty list argument; on success it posts
        // an event with code 1 on the default EventBus for any subscribers elsewhere.
        EshopApi.addGoodsCart(goodsSkuId, nun, new ArrayList(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> objectResultBean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(EvaluateDetailActivity.this.activity, "加入购物车成功");
                EventBus.getDefault().post(MessageFactory.createEvent(1));
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(EvaluateDetailActivity.this.activity, msg);
            }
        });
    }


    private void loadData() {
        if (fromType == 1) {
            // Data for this type is already in memory, so content is shown at once with no loading
            // state.
            pageStateHelper.showContent();
            List<GoodsEvaluateArtificialBean.ListBean> list = new ArrayList<>();
            // Every item with isClick true is added to the list, and the header image, name and
            // ids are overwritten each time. For example, if items 0 and 2 are both selected, the
            // header shows item 2 while the list holds both items.
            if (artificialBean != null && !CollectionUtils.isEmpty(artificialBean.getList())) {
                for (GoodsEvaluateArtificialBean.ListBean bean : artificialBean.getList()) {
                    if (bean.isClick()) {
                        ImageLoadUtils.loadImage(goodsImage, bean.getGoodsImage(), R.mipmap.default_image);
                        goodsName.setText(bean.getGoodsName());
                        goodsId = bean.getGoodsId();
                        goodsSkuId = bean.getGoodsSkuId();
                        list.add(bean);
                        EvaluateAppListBean appListBean = bean.getEvaluate();
                        if (appListBean != null) {
                            // commentId changes only when a selected item carries an evaluation,
                            // so it keeps the last non-null id found.
                            commentId = appListBean.getId();
                        }
                    }
                }
                // Runs only when the bean and its list are present; otherwise the adapter keeps no
                // items and the page shows empty content.
                goodsAdapter.setItems(list);
            }
        } else if (fromType == 2) {
            pageStateHelper.showContent();
            if (nonManBean != null && !CollectionUtils.isEmpty(nonManBean.getList())) {
                List<EvaluateAppListBean> list = new ArrayList<>();
                for (EvaluateAppListBean bean : nonManBean.getList()) {
                    if (bean.isClick()) {
                        ImageLoadUtils.loadImage(goodsImage, bean.getImageUrl(), R.mipmap.default_image);
                        goodsName.setText(bean.getGoodsSkuName());
                        goodsId = bean.getGoodsId();
                        goodsSkuId = bean.getGoodsSkuId();
                        list.add(bean);
                        commentId = bean.getId();
                    }
                }
                // Same pattern as type 1, except each EvaluateAppListBean is itself the comment,
                // so its own id becomes commentId.
                artisanAdapter.setItems(list);
            }

        } else if (fromType == 3) {
            // Content is shown before the request returns, so the header stays empty until
            // success; a failure switches to the error view, whose retry calls loadData again.
            pageStateHelper.showContent();
            EvaluateApi.getAppEvaluateAppById(evaluateId, new ResponseCallback<EvaluateAppListBean>() {
                @Override
                public void onSuccess(ResultBean<EvaluateAppListBean> resultBean) {
                    EvaluateAppListBean bean = resultBean.getData();
                    // A response with no data is passed to onError with codeNoData instead of
                    // filling the header with null values.
                    if (bean == null) {
                        onError(ResultCodes.codeNoData);
                        return;
                    }
                    List<EvaluateAppListBean> list = new ArrayList<>();
                    ImageLoadUtils.loadImage(goodsImage, bean.getImageUrl(), R.mipmap.default_image);
                    goodsName.setText(bean.getGoodsSkuName());
                    goodsId = bean.getGoodsId();
                    goodsSkuId = bean.getGoodsSkuId();
                    list.add(bean);
                    commentId = bean.getId();
                    artisanAdapter.setItems(list);
                }

                @Override
                public void onFailure(String code, String msg, Object obj) {
                    // 显示错误信息
                    pageStateHelper.showErrorMessage(code, msg);
                }
            });
        }
    }
}
