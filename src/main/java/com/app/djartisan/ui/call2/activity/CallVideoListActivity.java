/*
 * Shows a two-column grid of call tutorial videos. The list arrives as JSON in the intent, so
 * nothing is loaded from the network. onCreate sets the layout, parses the "videoList" and "name"
 * extras and calls initView. initView sets up the title, the adapter and an EmptyStateLayout whose
 * retry simply runs loadVideos again on the same list.
 */
package com.app.djartisan.ui.call2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.adapter.CallVideoAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.call2.CallVideoBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class CallVideoListActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;

    /**
     * Parsed from the "videoList" extra. It is null when the extra is missing, and loadVideos then
     * shows the no-data state.
     */
    private List<CallVideoBean> videoList;
    private CallVideoAdapter videoAdapter;
    private EmptyStateLayout loadingHelper;
    private String title;

    /**
     * An empty or null list shows the no-data error. Retrying re-runs this check on the same list,
     * so the outcome does not change.
     */
    private void loadVideos() {
        if (CollectionUtils.isEmpty(videoList)) {
            loadingHelper.showErrorCode(ResultCodes.codeNoData);
            return;
        }
        loadingHelper.showContent();
        videoAdapter.setVideoList(videoList);
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.icon_popup_left_close);
        // Falls back to a fixed default title when the "name" extra is null or empty.
        mTitle.setText(TextUtils.isEmpty(title) ? "需求收集教程" : title);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setVisibility(View.VISIBLE);

        videoAdapter = new CallVideoAdapter(activity);
        mDataList.setLayoutManager(new GridLayoutManager(activity, 2));
        mDataList.setAdapter(videoAdapter);

        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mDataList) {
            @Override
            protected void onRetry() {
                loadVideos();
            }
        };
        loadVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_call_video_list);

        // The text is read back from the JSON that start writes with Gson.toJson, with a TypeToken
        // so the list keeps its element type.
        videoList = new Gson().fromJson(getIntent().getStringExtra("videoList"), new TypeToken<List<CallVideoBean>>() {
        }.getType());
        title = getIntent().getStringExtra("name");
        initView();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Drops taps that ClickUtil judges too quick, on top of the debouncing listener that wires
        // this handler.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Serialises the list to JSON so it can travel as a single string extra.
     */
    public static void start(Activity activity, String title, List<CallVideoBean> videoList) {
        Intent intent = new Intent(activity, CallVideoListActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("videoList", new Gson().toJson(videoList));
        activity.startActivity(intent);
    }
}
