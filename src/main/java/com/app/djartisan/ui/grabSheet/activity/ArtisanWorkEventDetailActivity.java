/*
 * Shows the name, explanation text and optional image of one work event, loaded by id from the
 * server. onCreate sets the layout and then calls initView. initView reads the id that start() put
 * in the intent, styles the shared header and creates an EmptyStateLayout that switches between
 * the loading, failure and content layouts. It then calls getActivityName, which sends the request
 * and fills the views; the failure layout's retry calls the same method again. The message badge
 * is refreshed on every resume.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.order.WorkEventDetailBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.api.order.OrderApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import network.constants.ResultCodes;

/**
 * Suppresses the lint warning for switching on R.id values, which onViewClicked does.
 */
@SuppressLint("NonConstantResourceId")
public class ArtisanWorkEventDetailActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.statue_bar)
    View mStatueBar;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    AutoLinearLayout mOkLayout;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.image)
    ImageView mImage;

    private EmptyStateLayout statusHelper;

    /**
     * Read from the "mEventsId" extra and passed to the request as is; it is null if the activity
     * was started without that extra.
     */
    private String eventsId ;

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    private void initView() {
        // The key must match the one written in start(), or the request goes out with a null id.
        eventsId = getIntent().getStringExtra("mEventsId");

        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("交底项");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // Sets the placeholder view under the header to full width and exactly the status bar's
        // height, so the content starts below the system bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mStatueBar.setLayoutParams(layoutParams);
        // Wraps the three layouts so that only one is shown at a time; retry from the failure
        // layout repeats the whole request.
        statusHelper = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        // The first load runs last, because getActivityName uses statusHelper, which must already
        // be assigned.
        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artisan_work_evnet_detail);
        // initView reads the bound views, so it runs only after the layout has been set.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume keeps the unread count current after returning from the news
        // screen or any other screen.
        BadgeManager.updateBadge(mRedImage);
    }


    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // Clicks are dropped while ClickUtil.canClick() returns false, which keeps rapid taps from
        // opening a screen twice.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the screen for one event; the id travels under the "mEventsId" key that initView
     * reads.
     */
    public static void start(Activity activity,  String mEventsId) {
        Intent intent = new Intent(activity, ArtisanWorkEventDetailActivity.class);
        intent.putExtra("mEventsId", mEventsId);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void getActivityName() {
        // Each call, including a retry, first switches back to the loading layout.
        statusHelper.showLoading();
        OrderApi.getWorkEventInfo(eventsId, new ResponseCallback<WorkEventDetailBean>() {
            @Override
            public void onSuccess(ResultBean<WorkEventDetailBean> data) {
                WorkEventDetailBean workEventDetailBean = data.getData();
                // A successful response with no payload is shown as the no-data error state, not
                // as empty content.
                if(workEventDetailBean==null){
                    statusHelper.showErrorCode(ResultCodes.codeNoData);
                }else{
                    statusHelper.showContent();
                    mName.setText(workEventDetailBean.getEventsName());
                    mContent.setText(workEventDetailBean.getEventsExplain());
                    // A null or empty image URL hides the image view. Otherwise the image is shown
                    // and loaded, with default_image as the placeholder.
                    if(TextUtils.isEmpty(workEventDetailBean.getEventsImage())){
                        mImage.setVisibility(View.GONE);
                    }else{
                        mImage.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadImage(activity,  workEventDetailBean.getEventsImage(), mImage, R.mipmap.default_image);

                    }



                }

            }

            @Override
            public void onFailure(String code, String msg, Object data) {
               // Network or server failures show the code and message in the failure layout, whose
               // retry calls getActivityName again.
               statusHelper.showErrorMessage(code,msg);
            }
        });
    }


}
