/*
 * Shows one memo or weekly plan, fetched by the id passed in the launching intent. initView binds
 * the views and wraps the loading, failure and content areas in an EmptyStateLayout whose retry
 * repeats the fetch, then starts the first fetch. getActivityName performs that fetch and fills
 * the remark, the author line, the date and the image grid from the result. The message icon opens
 * NewsActivity, and its red dot is refreshed on every resume.
 */
package com.soltatro.library.ui.siteMemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.house.api.HouseApi;
import app.push.util.BadgeManager;
import app.startup.AppConfig;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import network.constants.ResultCodes;

/**
 * 备忘录详情页
 */
public class SiteMemoActivity extends BaseSliderActivity {

    private EmptyStateLayout stateHelper;
    /**
     * From the "memoId" extra; it is the only key used to fetch the memo.
     */
    private String memoId;
    /**
     * From the "type" extra, defaulting to 0. It only picks the title: memo for 0, weekly plan for
     * anything else.
     */
    private int memoType;

    private ScrollView contentScroll;
    private TextView memberNameText;
    private TextView createDateText;
    private TextView remarkText;
    private RKFlowLayout imageFlow;

    private View redDot;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;


    private void initView() {
        ImageView backImage = (ImageView) findViewById(R.id.back);
        TextView titleText = (TextView) findViewById(R.id.title);
        ImageView menuImage = (ImageView) findViewById(R.id.menu01);
        redDot = findViewById(R.id.red_image);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);

        remarkText = (TextView) findViewById(R.id.remark);
        createDateText = (TextView) findViewById(R.id.createDate);
        memberNameText = (TextView) findViewById(R.id.memberName);
        contentScroll = (ScrollView) findViewById(R.id.ok_layout);
        imageFlow = (RKFlowLayout) findViewById(R.id.flow);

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
            NewsActivity.start(activity);
        });
        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText(memoType == 0?"备忘录":"周计划");
        titleText.setVisibility(View.VISIBLE);
        menuImage.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImage.setVisibility(View.VISIBLE);

        // Switches between the loading, failure and content areas, and its retry runs the same
        // fetch again.
        stateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, contentScroll) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };

        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitememo);

        memoId = getIntent().getStringExtra("memoId");
        memoType = getIntent().getIntExtra("type", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the dot is also updated after returning
        // from another screen.
        BadgeManager.updateBadge(redDot);
    }


    public static void launch(Activity activity, String memoId, int memoType) {
        Intent intent = new Intent(activity, SiteMemoActivity.class);
        intent.putExtra("memoId", memoId);
        intent.putExtra("type", memoType);
        // Uses a plain startActivity, because this screen returns no result.
        activity.startActivity(intent);
    }


    private void getActivityName() {
        // Every fetch, including a retry, starts in the loading state.
        stateHelper.showLoading();

        ResponseCallback<MemoBean> responseCallback = new ResponseCallback<MemoBean>() {
            @Override
            public void onSuccess(ResultBean<MemoBean> data) {
                MemoBean memoBean = data.getData();
                // A success without data is handed to fail with the no-data code instead of
                // showing an empty page.
                if(memoBean == null){
                    fail(ResultCodes.codeNoData);
                }else{
                    stateHelper.showContent();
                    remarkText.setText(memoBean.getContent());
                    StringBuilder builder =new StringBuilder();
                    // The author line is the skill package name, a tab, and then the real name (or
                    // the nickname if the real name is empty), ending with a colon, e.g.
                    // "<package>\t<nickname>:".
                    builder.append(memoBean.getSkillPackageName()).
                            append("\t").
                            append(TextUtils.isEmpty(memoBean.getRealName())?memoBean.getNickname():memoBean.getRealName()).
                            append(":");
                    memberNameText.setText(builder.toString());
                    // If formatting the create date throws, the date field is left blank and the
                    // rest of the page still shows.
                    try{
                        createDateText.setText(DateFormatter.shortDateTime(memoBean.getCreateDate()));
                    }catch (Exception e){
                        createDateText.setText("");
                    }

                    // Images are drawn from the memo's file list at size 170.
                    ImageGridHelper.showFileImagesWithSize(imageFlow, memoBean.getImageList(), 170);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // Shows the failure area with the server code and message; its retry calls back
                // into this method.
                stateHelper.showErrorMessage(code, msg);
            }
        };

        // 根据 AppConfig 的模式选择接口
        switch (AppConfig.getMode()) {
            // Modes 1 and 5 use the imported app.house.api.HouseApi, and mode 2 uses
            // app.house.HouseApi.
            case 1:
            case 5:
                HouseApi.getMemo(memoId, responseCallback);
                break;
            case 2:
                app.house.HouseApi.getMemo(memoId, responseCallback);
                break;
        }

    }

}
