/*
 * Lists the site memos of one house, with pull-to-refresh and load-more, and shows a message entry
 * when the reminder query reports a total above zero. Every load goes through loadMemos, whose
 * loadType selects the behavior: 1 is the first or retried load with the full-screen loading
 * state, 2 is a refresh after a pull, a save or a delete, and 3 appends the next batch. Loads of
 * type 1 and 2 also re-query the reminder count through getActivityName. The EmptyStateLayout
 * counter, read through resolveRetryCount, supplies the second argument of each page request, and
 * load outcomes reset or decrement it. The new-memo button opens AddSiteMemoActivity with request
 * code 4373, and a RESULT_OK coming back triggers a refresh.
 */
package com.soltatro.library.ui.siteMemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.library.R;
import com.soltatro.library.sitememo.adapter.MemoListAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.slide.SlideRecyclerView;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 备忘录列表页
 */
public class SiteMemoListActivity extends BaseSliderActivity {

    private EmptyStateLayout stateHelper;
    private MemoListAdapter memoAdapter;
    /**
     * From the "houseId" extra; it scopes the memo list, the reminder count and any new memo.
     */
    private String houseId;

    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private RKAnimationImageView memberImage;
    /**
     * Entry to the reminder messages; it stays hidden until the reminder query reports a total
     * above zero.
     */
    private RKAnimationLinearLayout messageEntry;
    private GifImageView loadingGif;
    private SmartRefreshLayout refreshLayout;
    private AutoLinearLayout contentLayout;

    private void initView() {
        ImageView backImage = (ImageView) findViewById(R.id.back);
        TextView titleText = (TextView) findViewById(R.id.title);
        ImageView menuImage = (ImageView) findViewById(R.id.menu01);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);

        memberImage = findViewById(R.id.memberImage);
        messageEntry = findViewById(R.id.message);
        loadingGif = (GifImageView) findViewById(R.id.gifImageView);
        RecyclerView dataList = (SlideRecyclerView) findViewById(R.id.dataList);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        contentLayout = (AutoLinearLayout) findViewById(R.id.ok_layout);


        backImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Type 0 creates a plain memo. AddSiteMemoActivity.launch starts it with request code
            // 4373, which onActivityResult handles.
            AddSiteMemoActivity.launch(activity,houseId,0);
        });
        messageEntry.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            SiteMemoMessageActivity.start(activity,houseId);
        });
        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText("工地备忘录");
        titleText.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.top_icon_new);
        menuImage.setVisibility(View.VISIBLE);

        // When the adapter calls onMemoDeleted, the list reloads as a refresh (type 2), which
        // keeps the current content visible while loading.
        memoAdapter = new MemoListAdapter(activity){
            @Override
            protected void onMemoDeleted() {
                loadMemos(2);
            }
        };
        dataList.setLayoutManager(new LinearLayoutManager(activity));
        // Item change updates run with no animation. requireNonNull throws if the list has no item
        // animator.
        Objects.requireNonNull(dataList.getItemAnimator()).setChangeDuration(0);
        dataList.setAdapter(memoAdapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a load returns a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadMemos(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadMemos(2);
            }

            // The header GIF switches to the loading animation when the pull is released, and back
            // to loading1 when the header finishes.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int percent, int offset) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });
        // A retry from the failure area repeats the initial load (type 1), including the
        // full-screen loading state.
        stateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, contentLayout) {
            @Override
            protected void onRetry() {
                loadMemos(1);
            }
        };

        // The message entry starts hidden; the reminder query in the first load decides whether to
        // show it.
        messageEntry.setVisibility(View.GONE);
        loadMemos(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4373 is the request code used by AddSiteMemoActivity.launch, so a saved memo triggers a
        // refresh of this list.
        if(requestCode == 4373 && resultCode == Activity.RESULT_OK){
            loadMemos(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitememolist);

        houseId = getIntent().getStringExtra("houseId");
        initView();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public static void launch(Activity activity, String houseId) {
        Intent intent = new Intent(activity, SiteMemoListActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }


    /**
     * Queries the reminder count for the house. A total above zero shows the entry with the
     * returned avatar, falling back to the placeholder image; zero or a failure hides it, and
     * missing data is handed to fail with the no-data code.
     */
    private void getActivityName() {
        ResponseCallback<MemoBean> responseCallback = new ResponseCallback<MemoBean>() {
            @Override
            public void onSuccess(ResultBean<MemoBean> data) {
                MemoBean memoBean = data.getData();
                if(memoBean == null){
                    fail(ResultCodes.codeNoData);
                }else{
                    if(memoBean.getTotal() > 0){
                        messageEntry.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadImage(activity, memoBean.getAvatarUrl(), memberImage, R.mipmap.mine_icon_weidengl);
                    }else{
                        messageEntry.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                messageEntry.setVisibility(View.GONE);
            }
        };

        // 根据 AppConfig 的模式选择接口
        switch (AppConfig.getMode()) {
            case 1:
            case 5:
                app.house.api.HouseApi.queryMemoRemindSize(houseId, responseCallback);
                break;
            case 2:
                app.house.HouseApi.queryMemoRemindSize(houseId, responseCallback);
                break;
        }
    }

    /**
     * loadType is 1 for an initial or retried load, 2 for a refresh and 3 for load-more. Only 1
     * shows the full-screen loading state, and only 1 and 2 re-query the reminder count.
     */
    private void loadMemos(int loadType){
        if (loadType == 1) {
            stateHelper.showLoading();
        }
        if(loadType == 1 || loadType == 2){
            getActivityName();
        }
        ResponseCallback<PageResultBean<MemoBean>> responseCallback=new ResponseCallback<PageResultBean<MemoBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<MemoBean>> resultBean) {
                PageResultBean<MemoBean> memoList = resultBean.getData();
                // A null page or an empty list counts as no data and is handed to fail with the
                // no-data code without touching the adapter.
                if(memoList == null || CollectionUtils.isEmpty(memoList.getList())){
                    fail(ResultCodes.codeNoData);
                }else{
                    // A successful refresh resets the state helper's counter before the list is
                    // replaced.
                    if (loadType == 2) {
                        stateHelper.resetRetryCount();
                    }
                    refreshLayout.finishRefresh();
                    stateHelper.showContent();
                    // Load-more appends the batch, while types 1 and 2 replace the whole list.
                    if(loadType == 3){
                        memoAdapter.appendMemos(memoList.getList());
                    }else{
                        memoAdapter.setMemos(memoList.getList());
                    }
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                refreshLayout.finishRefresh();
                // Type 1 shows the failure area for any error; type 2 shows it only for the
                // no-data code, so other refresh errors keep the current list. For example, a
                // refresh that finds no memos replaces the list with the empty state.
                if(loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))){
                    stateHelper.showErrorMessage(code, msg);
                }else if (loadType == 3) {
                    if(!TextUtils.isEmpty(msg)){
                        ToastUtil.show(activity, msg);
                    }
                    stateHelper.decrementRetryCount();
                }
                // Load-more is turned off only for the no-data code. Any other error leaves it
                // enabled, so the user can try again.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };

        // 根据 AppConfig 的模式选择接口
        switch (AppConfig.getMode()) {
            // Modes 1 and 5 use app.house.api.HouseApi and mode 2 uses app.house.HouseApi. The
            // second argument is the counter value that resolveRetryCount returns for this
            // loadType.
            case 1:
            case 5:
                app.house.api.HouseApi.queryMemoPage(houseId,stateHelper.resolveRetryCount(loadType),responseCallback);
                break;
            case 2:
                app.house.HouseApi.queryMemoPage(houseId,stateHelper.resolveRetryCount(loadType),responseCallback);
                break;
        }
    }
}
