/*
 * Lets the user reorder construction stages by dragging and saves the new order to the server.
 * start serializes the stage list to JSON in an Intent extra. initView parses that JSON back into
 * the adapter and attaches an ItemTouchHelper whose drag callback moves items inside the adapter.
 * On save, the ids from the adapter's getStageIds go to CallApi2.sortStage; success closes the
 * screen and failure shows the server's message.
 */
package com.app.djartisan.ui.call.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.call.adapter.ConstructionSequencingAdapter;
import com.soltatro.framework.network.bean.call.CallStageBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.dialog3.listener.DragSwipeCallback;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

import java.util.List;

public class ConstructionSequencingActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;

    private ConstructionSequencingAdapter adapter;

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("自定义排序");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("保存");
        mMenuText.setTextColor(Color.parseColor("#f57341"));
        mMenuText.setVisibility(View.VISIBLE);
        adapter = new ConstructionSequencingAdapter(activity);
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        mDataList.setAdapter(adapter);
        // Each drag step reports a from and a to position, which the adapter applies with
        // moveStage, so the adapter holds the order that is later saved.
        new ItemTouchHelper(new DragSwipeCallback((fromPosition, toPosition) ->
                adapter.moveStage(fromPosition, toPosition))).attachToRecyclerView(mDataList);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CallStageBean items rather than plain maps.
        List<CallStageBean> dataList = new Gson().fromJson(getIntent().getStringExtra("dataList"),
                new TypeToken<List<CallStageBean>>() {
                }.getType());
        adapter.setStages(dataList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_sequencing);
        initView();
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        // Returns without acting whenever ClickUtil.isValidClick() reports false.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                save();
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity, List<CallStageBean> stages) {
        Intent intent = new Intent(activity, ConstructionSequencingActivity.class);
        // The list travels as a JSON string, so CallStageBean does not need to be Parcelable; the
        // key must match the one read in initView.
        intent.putExtra("dataList", new Gson().toJson(stages));
        activity.startActivity(intent);
    }

    private void save() {
        // Both callbacks hide this dialog, so it is cleared whether the request succeeds or fails.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CallApi2.sortStage(adapter.getStageIds(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "保存成功");
                onBackPressed();
            }

            @Override
            public void onFailure(String errorCode, String message, Object dataResult) {
                LoadingDialog.hideLoading();
                // The screen stays open on failure, so the order can be saved again.
                new ConfirmDialog(activity).setTitle(getString(R.string.prompt_message)).setMessage(message)
                        .show();
            }
        });
    }
}
