/*
 * Edits a saved billing template: it loads the template's goods into a sliding list, lets the user
 * add goods, rename the template or reorder goods through other screens, and saves the result with
 * BillTemplateApi. The goodsList field holds the current goods and is what saving, the menu and
 * merging read. It is replaced when the load succeeds, when goods come back from the selection
 * screen, and when cached goods are merged. BillGoodsCache, keyed by houseId, is cleared on entry
 * and filled after loading with goods whose quantity is above zero. It is read when message 4417
 * arrives and cleared again on back and after a successful save.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillGoodsCache;
import com.app.djartisan.ui.billing.adapter.BillAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.framework.network.bean.billing.po.SubmitBillBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.slide.SlideRecyclerView;
import com.soltatro.library.widget.wheelview.TopDarkListPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.ui.dialog.LoadingDialog;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑开单模板
 */
@SuppressLint("NonConstantResourceId")
public class BillEditActivity extends BaseSliderActivity {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.data_list)
    SlideRecyclerView mDataList;
    @BindView(R.id.ok_layout)
    AutoRelativeLayout mOkLayout;
    private BillAdapter adapter;
    @BindView(R.id.bottom_layout)
    AutoLinearLayout mBottomLayout;
    private String houseId;
    private String templateId;
    private String templateName;
    private EmptyStateLayout loadingHelper;
    /**
     * Stays null until a non-empty load, selection result or merge; showMenu and isGoodsAdded
     * treat null as empty, and loadSavedGoods appends nothing for it.
     */
    private List<BillGoodsBean> goodsList;
    /**
     * billType and sourceType read back as 0 when the extras are absent, and are passed unchanged
     * to the category and rename screens and to the save call.
     */
    private int billType;
    private int sourceType;


    /**
     * Runs from onCreate after setContentView, and its order matters: the cache is cleared before
     * the load so saveGoods starts empty for this houseId, and loadingHelper is built before
     * getActivityName because that call uses it at once.
     */
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText(templateName);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.icon_more3x_02);
        mMenu01.setVisibility(View.VISIBLE);

        // Whenever the adapter reports a bill change, any row left swiped open is closed.
        adapter = new BillAdapter(activity, houseId) {
            @Override
            public void notifyBillChanged() {
                mDataList.closeMenu();
            }
        };
        mDataList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mDataList.setSlide(true);
        mDataList.closeMenu();
        mDataList.setAdapter(adapter);

        // The bottom bar is hidden for as long as the soft keyboard is up and comes back when it
        // closes.
        new KeyboardVisibilityListener(findViewById(R.id.main_layout)).addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                mBottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                mBottomLayout.setVisibility(View.VISIBLE);
            }
        });

        BillGoodsCache.getInstance().clear(houseId);

        // Retry from the failed view repeats the same template query through getActivityName.
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        getActivityName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need a non-empty "data" string extra; a cancelled result or an empty
        // payload leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data.getStringExtra("data"))) {
            switch (requestCode) {
                // 选择商品返回
                case 4418:
                    // The payload is a JSON array of BillGoodsBean; the local list shadows the
                    // field, hence this.goodsList below, and an empty or null parse keeps the
                    // current goods.
                    final List<BillGoodsBean> goodsList = new Gson().fromJson(data.getStringExtra("data"), new TypeToken<List<BillGoodsBean>>() {
                    }.getType());
                    if (!CollectionUtils.isEmpty(goodsList)) {
                        adapter.setGoodsList(goodsList);
                        this.goodsList = goodsList;
                    }
                    break;
                // 修改模板名称返回
                case 4419:
                    // Only the field and title change here; the new name reaches the server on the
                    // next save, which sends templateName.
                    templateName = data.getStringExtra("data");
                    mTitle.setText(templateName);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_edit);
        houseId = getIntent().getStringExtra("houseId");
        templateId = getIntent().getStringExtra("id");
        templateName = getIntent().getStringExtra("templateName");
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        switch (message.what) {
            case 4417:
                loadSavedGoods();
                break;
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is created in initView during onCreate, so it exists by the first onResume; each
        // return to the foreground redraws all rows.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.menu01, R.id.save_template, R.id.add_goods_layout})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick())
            return;
        switch (view.getId()) {
            case R.id.back:
                // Clearing the cache before leaving keeps this house's picked goods out of a later
                // visit.
                BillGoodsCache.getInstance().clear(houseId);
                onBackPressed();
                break;
            case R.id.menu01:
                showMenu();
                break;
            case R.id.save_template:
                submitBill();
                break;
            case R.id.add_goods_layout:
                // houseId, the template id and both type codes are passed along to the category
                // screen.
                BillingCategoryActivity.start(activity, houseId, templateId, 2, billType, sourceType);
                break;
        }
    }

    /**
     * 更多
     */
    private void showMenu() {
        List<Message> messages = new ArrayList<>();
        messages.add(MessageFactory.create(R.mipmap.icon_xiugai3x, "修改模板名称"));
        // The sort entry is added only for two or more goods, so the popup holds one or two items.
        if (!CollectionUtils.isEmpty(goodsList) && goodsList.size() > 1) {
            messages.add(MessageFactory.create(R.mipmap.icon_paixu3x, "商品排序"));
        }
        new TopDarkListPopup<Message>(activity, messages, mMenu01, 0) {
            @Override
            protected void onItemClick(Message bean, int postion) {
                // Positions follow the order built above: 0 is always rename, and 1 exists only
                // when the sort entry was added.
                switch (postion) {
                    case 1:
                        BillingSortActivity.start(activity, goodsList);
                        break;
                    case 0:
                        ModifyTemplateNameActivity.startEdit(activity, templateId, templateName, billType, sourceType);
                        break;
                }
            }

            @Override
            protected void bindItem(Message bean, ImageView image, TextView text) {
                // Each Message carries the icon resource in what and the label in obj, as
                // MessageFactory.create was given them.
                image.setImageResource(bean.what);
                text.setText((String) bean.obj);
            }
        };
    }


    /**
     * 提交商品到开单
     */
    private void submitBill() {
        if (CollectionUtils.isEmpty(adapter.getGoodsList())) {
            ToastUtil.show(activity, "未找到商品数据");
            return;
        }
        // Each good becomes a SubmitBillBean holding only quantity, vgoodsId and image, kept in
        // list order; goods with a zero quantity are sent too.
        List<SubmitBillBean> beans = new ArrayList<>();
        for (BillGoodsBean goodsBean : goodsList) {
            SubmitBillBean bean = new SubmitBillBean();
            bean.setGoodsNum(goodsBean.getGoodsNum());
            bean.setVgoodsId(goodsBean.getVgoodsId());
            bean.setImage(goodsBean.getImage());
            beans.add(bean);
        }
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // On success the cache for houseId is cleared, message 4409 is posted to EventBus and the
        // screen closes; on failure the dialog is hidden, the server message shown, and the edits
        // stay.
        BillTemplateApi.saveMyTemplate(billType, sourceType, templateId, templateName, beans, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                BillGoodsCache.getInstance().clear(houseId);
                EventBus.getDefault().post(MessageFactory.obtain(4409));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * 从缓存中加载已选商品
     */
    private void loadSavedGoods() {
        // Cached goods not yet present by vgoodsId go first, followed by the current list; e.g.
        // goodsList [A, B] and cache [B, C] give [C, A, B], keeping the B already listed rather
        // than the cached one.
        List<BillGoodsBean> goodsBeans = new ArrayList<>();
        List<BillGoodsBean> billGoodsBeans = BillGoodsCache.getInstance().getGoods(houseId);
        // With nothing cached the list and adapter are left as they are.
        if (CollectionUtils.isEmpty(billGoodsBeans)) {
            return;
        }
        for (BillGoodsBean bean : billGoodsBeans) {
            //是否已经加入
            if (!isGoodsAdded(bean)) {
                goodsBeans.add(bean);
            }
        }
        goodsBeans.addAll(goodsList == null ? new ArrayList<>(0) : goodsList);
        goodsList = goodsBeans;
        adapter.setGoodsList(goodsBeans);
    }


    /**
     * @param houseId      房子ID
     * @param id           当前模板id
     * @param templateName 当前模板名称
     */
    public static void start(Activity activity, String houseId, String id, String templateName, int billType, int sourceType) {
        // Null strings are stored as empty so onCreate always reads non-null ids and name.
        Intent intent = new Intent(activity, BillEditActivity.class);
        intent.putExtra("houseId", houseId == null ? "" : houseId);
        intent.putExtra("id", id == null ? "" : id);
        intent.putExtra("templateName", templateName == null ? "" : templateName);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    /**
     * Loads the template's goods; the helper's showLoading and showContent calls here bracket the
     * request as in the rest of this screen.
     */
    private void getActivityName() {
        // showContent runs for any successful response, so an empty template shows the content
        // area with goodsList and the adapter untouched.
        loadingHelper.showLoading();
        BillTemplateApi.queryMyTemplateVGoodsList(templateId, new ResponseCallback<PageResultBean<BillGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillGoodsBean>> data) {
                PageResultBean<BillGoodsBean> pageResultBean = data.getData();
                loadingHelper.showContent();
                if (pageResultBean != null && !CollectionUtils.isEmpty(pageResultBean.getList())) {
                    // Goods with a quantity above zero are cached before the list is shown, so a
                    // later merge from the cache skips them by vgoodsId.
                    saveGoods(pageResultBean.getList());
                    adapter.setGoodsList(pageResultBean.getList());
                    goodsList = pageResultBean.getList();
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }


    /**
     * 保存商品信息
     */
    private void saveGoods(List<BillGoodsBean> goodsList) {
        if (CollectionUtils.isEmpty(goodsList)) {
            return;
        }
        List<BillGoodsBean> hasGoodsList = new ArrayList<>();
        for (BillGoodsBean bean : goodsList) {
            //把开单数量大于0的商品保存
            if (bean.getGoodsNum() > 0) {
                hasGoodsList.add(bean);
            }
        }
        // The filtered list is stored under houseId, the same key loadSavedGoods and the clear
        // calls use.
        BillGoodsCache.getInstance().putGoods(houseId, hasGoodsList);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 商品是否已经选择
     */
    private boolean isGoodsAdded(BillGoodsBean bean) {
        // Matching is by vgoodsId alone against goodsList, and the first match ends the scan.
        if (CollectionUtils.isEmpty(goodsList)) {
            return false;
        }
        for (BillGoodsBean billGoodsBean : goodsList) {
            if (bean.getVgoodsId().equals(billGoodsBean.getVgoodsId())) {
                return true;
            }
        }
        return false;
    }

}
