/*
 * Shows one worker's details for a house stage. start() puts the house name, stage id and worker
 * id into the Intent, and initView reads them back, sets up the title bar and builds an
 * EmptyStateLayout that switches between the loading, failure and content views. loadData asks
 * HouseStageApi for the artisan info. On success it stores the bean in artisanInfo and
 * showArtisanInfo fills the views from it; on failure the state layout shows the error. An
 * EventBus Message whose what is 4407 triggers a quiet reload, and the phone click reads
 * artisanInfo, so it only dials after a successful load.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.housestage.HouseStageArtisanInfoBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.PhoneUtil;

import com.soltatro.framework.network.api.housestage.HouseStageApi;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class HouseStageWorkerInfoActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    MyScrollView mOkLayout;
    @BindView(R.id.item_image)
    RKAnimationImageView mItemImg;
    @BindView(R.id.item_name)
    TagTextView mItemName;
    @BindView(R.id.item_score)
    TextView mItemScore;
    @BindView(R.id.is_clock)
    TextView mIsClock;
    @BindView(R.id.clock_days)
    TextView mClockDays;
    @BindView(R.id.accept_num)
    TextView mAcceptNum;

    /**
     * Stage id and worker id come from the Intent extras set by start() and are passed unchanged
     * on every getArtisanInfo request, including retries and event-driven reloads.
     */
    private String houseStageId;
    private String workerId;

    /**
     * Owns the visibility of mLoading, mLoadFail and mOkLayout; loadData drives it through
     * showLoading, showSuccess and showErrorMessage.
     */
    private EmptyStateLayout loadStateHelper;
    private void initView(){
        // A missing houseName extra gives a null that the ternary below turns into an empty title
        // rather than passing null to setText.
        String houseName = getIntent().getStringExtra("houseName");
        houseStageId = getIntent().getStringExtra("houseStageId");
        workerId = getIntent().getStringExtra("workerId");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText(TextUtils.isEmpty(houseName) ? "" : houseName);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);

        // onRetry reloads with type 1, so a retry after failure switches back to the loading view
        // first.
        loadStateHelper = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // The helper must be assigned before this call, because loadData(1) calls showLoading on
        // it immediately.
        loadData(1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_stage_worker_info);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because isBindEventBusHere returns true; loadData(2) keeps the
     * current view visible while the new data loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Reload without the loading view when this event arrives
        if (msg.what == 4407) {
            loadData(2);
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the unread badge also refreshes after returning from
        // NewsActivity.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.item_phone, R.id.item_accept, R.id.menu01})
    public void onViewClicked(View view) {
        // ClickUtil.canClick decides whether this click is ignored, which guards against rapid
        // repeat taps firing twice.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.item_phone:
                // artisanInfo stays null until the first successful load, so a tap before then, or
                // a bean with an empty mobile, shows a toast instead of dialling.
                if (artisanInfo != null && !TextUtils.isEmpty(artisanInfo.getMobile())) {
                    PhoneUtil.dial(activity, artisanInfo.getMobile());
                }else {
                    ToastUtil.show(activity,"未获取到工匠联系电话");
                }
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    /**
     * Set only in loadData's onSuccess and never cleared, so after a failed reload it still holds
     * the last successful result.
     */
    private HouseStageArtisanInfoBean artisanInfo;

    @SuppressLint("SetTextI18n")
    private void showArtisanInfo() {
        ImageLoadUtils.loadImage(mItemImg,artisanInfo.getAvatarUrl(), false);
        List<TagTextView.TagItem> tags = new ArrayList<>();
        // An empty colour falls back to #D6A17D; Color.parseColor throws IllegalArgumentException
        // for a non-empty string it cannot parse.
        TagTextView.TagItem tag = new TagTextView.TagItem(artisanInfo.getSkillPackageTypeName(),
                Color.parseColor(TextUtils.isEmpty(artisanInfo.getSkillPackageTypeColour()) ? "#D6A17D" : artisanInfo.getSkillPackageTypeColour()),
                Color.WHITE, 4);
        tags.add(tag);
        mItemName.setItemTags(artisanInfo.getRealName(),tags);
        // The rate is scaled by 100.0 and printed as a double, so a rate of 0.5 shows as "50.0%".
        // Tabs separate each label from its value, and double tabs separate the three groups.
        mItemScore.setText("好评率"+"\t"+artisanInfo.getGoodEvaluateRate() * 100.0 + "%"+
                "\t\t服务分"+"\t"+artisanInfo.getServiceIntegral() +
                "\t\t总单数"+"\t"+artisanInfo.getTotalMethods());
        // Only the value 1 shows "是"; any other value, including 0, shows "否".
        mIsClock.setText(artisanInfo.getIsClockInHouseToday() == 1 ? "是" : "否");
        mClockDays.setText(String.valueOf(artisanInfo.getClockDays()));
        // Completed count over total count, e.g. 3 and 5 show as "3/5".
        mAcceptNum.setText(artisanInfo.getCompleteAcceptCount() + "/" + artisanInfo.getAllAcceptCount());
    }

    /**
     * The three extras are read back in initView; the activity is started without a result
     * request.
     */
    public static void start(Activity activity, String houseName, String houseStageId, String workerId) {
        Intent intent = new Intent(activity, HouseStageWorkerInfoActivity.class);
        intent.putExtra("houseStageId", houseStageId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("workerId", workerId);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void loadData(int type) {
        // Type 1 (first load and retry) shows the loading view; type 2 from onMessage leaves the
        // current view in place.
        if (type == 1) {
            loadStateHelper.showLoading();
        }
        HouseStageApi.getArtisanInfo(houseStageId,workerId,new ResponseCallback<HouseStageArtisanInfoBean>() {
            @Override
            public void onSuccess(ResultBean<HouseStageArtisanInfoBean> data) {
                HouseStageArtisanInfoBean info = data.getData();
                // A success response without a body goes to onErrorCode with codeNoData instead of
                // being displayed, so showArtisanInfo never receives a null bean.
                if (info == null) {
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                loadStateHelper.showSuccess();
                // The field is assigned before showArtisanInfo runs, because that method reads
                // artisanInfo rather than taking a parameter.
                artisanInfo = info;
                showArtisanInfo();
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // The content view is replaced by the failure view with the server's code and
                // message; retrying goes through onRetry.
                loadStateHelper.showErrorMessage(code, msg);
            }
        });
    }
}
