/*
 * Lets the user reorder a list of goods by dragging and returns the new order to the screen that
 * opened it. start serializes the list to JSON under "dataList" and launches with request code
 * 4418, and onCreate parses that extra back into goodsList. initView sets up the action bar, the
 * list with a drag helper feeding adapter.moveItem, and a load-state helper. It then calls
 * loadData, which shows either the list or a no-data state. The back icon and the save text both
 * reach onViewClicked, which returns the adapter's current list as JSON under "data" with
 * RESULT_OK.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillingSortAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.library.dialog3.listener.DragSwipeCallback;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class BillingSortActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.action_bar)
    AutoRelativeLayout mActionBar;
    @BindView(R.id.state)
    View mState;

    /**
     * The list as received from the intent. It can be null when the extra is missing or
     * unparseable, so loadData checks it with CollectionUtils.isEmpty before any use.
     */
    private List<BillGoodsBean> goodsList;

    private BillingSortAdapter adapter;

    private EmptyStateLayout loadStateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_sort);
        // The TypeToken keeps the generic element type, so Gson builds BillGoodsBean objects
        // instead of generic maps.
        goodsList = new Gson().fromJson(getIntent().getStringExtra("dataList"), new TypeToken<List<BillGoodsBean>>() {
        }.getType());
        initView();
    }

    private void initView() {
        mActionBar.setBackgroundColor(Color.parseColor("#f3f3f5"));
        // The placeholder view is sized to the real status bar height. This pairs with
        // isShowStatusBarPlaceColor returning false, which leaves the status bar area to this
        // view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mState.setLayoutParams(layoutParams);

        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("商品排序");
        mTitle.setVisibility(View.VISIBLE);

        mMenuText.setText("保存");
        mMenuText.setTextColor(Color.parseColor("#f57341"));
        mMenuText.setVisibility(View.VISIBLE);

        adapter = new BillingSortAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);

        //创建ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new DragSwipeCallback((fromPosition, toPosition) ->
                        adapter.moveItem(fromPosition, toPosition)));
        //添加拖拽效果
        itemTouchHelper.attachToRecyclerView(mAutoRecyclerView);

        // Retry just reruns loadData. Since the data comes from the intent and not the network, a
        // retry on an empty list shows the same no-data state again.
        loadStateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                BillingSortActivity.this.loadData();
            }
        };

        loadData();
    }

    private void loadData() {
        // The loading state is shown only momentarily, because both branches below replace it
        // right away with no asynchronous work.
        loadStateHelper.showLoading();
        if (CollectionUtils.isEmpty(goodsList)) {
            // An empty or null list ends in the no-data error state and the adapter is never
            // filled. A later save then takes the toast branch.
            loadStateHelper.showErrorCode(ResultCodes.codeNoData);
        } else {
            loadStateHelper.showContent();
            adapter.setDataList(goodsList);
        }

    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked() {
        // ClickUtil throttles repeated taps, so a quick double tap cannot call setResult and
        // finish twice.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }

        // The adapter's list is read, not goodsList, so the result reflects drag moves. Because
        // back is bound here too, pressing the back icon also returns the current order with
        // RESULT_OK.
        List<BillGoodsBean> result = adapter.getDataList();
        if (CollectionUtils.isEmpty(result)) {
            ToastUtil.show(activity, "未找到商品数据");
            // With nothing to return, the screen closes through onBackPressed without calling
            // setResult.
            onBackPressed();
            return;
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("data", new Gson().toJson(result));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    public static void start(Activity context, List<BillGoodsBean> result) {
        Intent intent = new Intent(context, BillingSortActivity.class);
        // A null or empty list is sent as an empty string, and onCreate then ends with the no-data
        // state. Request code 4418 is what the calling activity must match in onActivityResult to
        // read the "data" extra.
        intent.putExtra("dataList", CollectionUtils.isEmpty(result) ? "" : new Gson().toJson(result));
        context.startActivityForResult(intent, 4418);
    }

}
