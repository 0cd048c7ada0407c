/*
 * Shows one working plan's drawings as up to three stage sections: the plan arrives as JSON in the
 * "data" extra written by start, and initView decodes it in onCreate. For each stage that has
 * images it builds a DesignDrawingBean and hands the list to WorkingPlanAdapter. The toolbar
 * offers back and a messages button, and onResume refreshes the unread badge.
 */
package com.app.djartisan.ui.quick.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.adapter.WorkingPlanAdapter;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.decorate.DesignDrawingBean;
import com.soltatro.framework.network.bean.decorate.WorkingPlanBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoRecyclerView;

import app.push.util.BadgeManager;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the design drawings of one working plan, grouped by stage.
 */
public class WorkingPlanActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;

    /**
     * The plan travels as a Gson JSON string under "data", so initView must decode it with the
     * same key and type.
     */
    public static void start(Activity activity, WorkingPlanBean bean) {
        Intent intent = new Intent(activity, WorkingPlanActivity.class);
        intent.putExtra("data", new Gson().toJson(bean));
        activity.startActivity(intent);
    }

    /**
     * Reads bound views, so it relies on onCreate having set the layout first.
     */
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("设计图");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        WorkingPlanAdapter adapter = new WorkingPlanAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);

        // Gson returns null for a missing extra, which the check below handles.
        WorkingPlanBean bean = new Gson().fromJson(
                getIntent().getStringExtra("data"), new TypeToken<WorkingPlanBean>() {
                }.getType());
        // With no plan the toolbar is still set up and the adapter stays empty.
        if (bean == null) {
            return;
        }
        // Sections keep a fixed order: survey, floor plan, construction. Only stages with
        // non-empty image lists are added. For example, a plan with floor-plan and construction
        // images but no survey images gives two entries, typed 1 and 2.
        List<DesignDrawingBean> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bean.getQuantityRoomImages())) {
            DesignDrawingBean d = new DesignDrawingBean();
            d.setName("量房");
            d.setDate(bean.getQuantityRoomDate());
            // The type values 0, 1 and 2 tag each stage for the adapter.
            d.setType(0);
            d.setList(bean.getQuantityRoomImages());
            list.add(d);
        }
        if (CollectionUtils.isNotEmpty(bean.getIchnographyImages())) {
            DesignDrawingBean d = new DesignDrawingBean();
            d.setName("平面图");
            d.setDate(bean.getIchnographyDate());
            d.setType(1);
            d.setList(bean.getIchnographyImages());
            list.add(d);
        }
        if (CollectionUtils.isNotEmpty(bean.getDesignImages())) {
            DesignDrawingBean d = new DesignDrawingBean();
            d.setName("施工图");
            d.setDate(bean.getDesignDate());
            d.setType(2);
            d.setList(bean.getDesignImages());
            list.add(d);
        }
        adapter.setBeans(list);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_plan);
        // Must run after setContentView, because initView touches the layout's views.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge reflects messages read elsewhere.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // Returns early, ignoring the tap, whenever ClickUtil.canClick reports false.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                //消息
                NewsActivity.start(activity);
                break;
        }
    }
}
