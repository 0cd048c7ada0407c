/*
 * Shows an artisan the list of call orders open for grabbing, gated behind identity and skill
 * certification. checkCertification is the entry point for the first load, pull-to-refresh, retry
 * and most bus events. It styles the two certification buttons, and only when both checks pass
 * does it hide the certification panel and call loadOrders. loadOrders needs a location before
 * querying orders and starting the rotating notice banner. Passing identity certification also
 * loads the study list, which feeds the adapter, the learn rows and the static tipViews map that
 * showTip reads. In loadOrders a loadType of 1 shows the full-page loading state; other values
 * load without it.
 */
package com.app.djartisan.ui.call2.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.activity.CallOrderLearnActivity;
import com.app.djartisan.ui.call2.adapter.CallGrabListAdapter;
import com.app.djartisan.ui.grabSheet.widget.SharpExpandView;
import com.app.djartisan.ui.my.activity.CertificationActivity;
import com.app.djartisan.ui.skill.activity.SkillActivity;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.call.ArtisanLocationPo;
import com.soltatro.framework.network.bean.call.CallAttentionMattersBean;
import com.soltatro.framework.network.bean.call.CallAttentionMattersItemBean;
import com.soltatro.framework.network.bean.call.CallHomeLearnBean;
import com.soltatro.framework.network.bean.call.CallOrderForArtisanBean;
import com.soltatro.framework.network.bean.call.RecentlyCallNoticeBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.house.po.LocationBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.AutoVerticalScrollTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import app.dialog.ConfirmDialog;
import app.location.manager.LocationHelper;
import app.artisan.call.CallApi2;
import app.util.CollectionUtils;
import app.util.PermissionChecker;
import app.network.callback.ResponseCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * description:抢单页面
 */
public class CallGrabListFragment extends BaseFragment {
    @BindView(R.id.prompt)
    AutoVerticalScrollTextView mPrompt;
    @BindView(R.id.promptLayout)
    AutoLinearLayout mPromptLayout;
    @BindView(R.id.grab_list)
    AutoRecyclerView mGrabList;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadingFail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.not_authentication_layout)
    AutoLinearLayout mNotAuthenticationLayout;
    @BindView(R.id.id_but)
    RKAnimationButton mIdBut;
    @BindView(R.id.skill_but)
    RKAnimationButton mSkillBut;
    @BindView(R.id.learn_container)
    AutoLinearLayout mLearnContainer;
    @BindView(R.id.layout_tip_container)
    AutoLinearLayout mTipContainer;
    /**
     * Receives both the order list and the study list; it is created in initView, and every
     * callback below that touches it runs after that.
     */
    private CallGrabListAdapter grabAdapter;
    /**
     * Holds the current locating helper so startLocating can stop the previous one and onDestroy
     * can stop the last one.
     */
    private LocationHelper locationHelper;
    /**
     * Set only once the attention-matters dialog is actually shown; isAttentionShown exposes it.
     */
    private boolean attentionShown = false;
    /**
     * Switches between the loading view, a failure or empty message, and the content; its retry
     * reruns the certification check with loadType 1.
     */
    private EmptyStateLayout loadingHelper;

    /**
     * Static, so it is shared by every instance of this fragment and outlives each one. It maps a
     * skill package type id to its hidden tip view, is filled by addLearnItems, emptied by
     * clearViews and read by the static showTip.
     */
    static ArrayMap<Long, View> tipViews = new ArrayMap<>();

    /**
     * Rotates the notice banner: msg.arg1 is a running counter and msg.obj the notice list. Each
     * message shows the notice at counter modulo size and schedules the next one with what 1 and
     * the counter plus one, 5 seconds later. With 3 notices, showNotices shows index 0 and posts
     * counter 1, then this shows 1, 2, 0 (3 % 3), 1 and so on until the what-1 messages are
     * removed.
     */
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<RecentlyCallNoticeBean> notices = (List<RecentlyCallNoticeBean>) msg.obj;
            mPrompt.restoreAnimations();
            mPrompt.setText(buildNoticeText(notices.get(msg.arg1 % notices.size())));
            Message next = new Message();
            next.what = 1;
            next.arg1 = msg.arg1 + 1;
            next.obj = notices;
            messageHandler.sendMessageDelayed(next, 5 * 1000);
        }
    };

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    @NonNull
    public static Fragment newInstance() {
        Fragment fragment = new CallGrabListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches recent grab notices. A null or empty list hides the banner; otherwise showNotices
     * starts the rotation. On failure the banner is hidden and pending rotation messages are
     * dropped, so a hidden banner stops updating.
     */
    private void loadNotices() {
        CallApi2.getRecentlyCallNotice(new ResponseCallback<ReturnList<RecentlyCallNoticeBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<RecentlyCallNoticeBean>> resultBean) {
                ReturnList<RecentlyCallNoticeBean> data = resultBean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    mPromptLayout.setVisibility(View.GONE);
                    return;
                }
                showNotices(data.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                mPromptLayout.setVisibility(View.GONE);
                messageHandler.removeMessages(1);
            }
        });
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Drops queued rotation messages so the handler stops rescheduling itself once the fragment is
     * destroyed, and stops any active locating.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        messageHandler.removeMessages(1);
        if (null != locationHelper) {
            locationHelper.stopLocation();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_grab_list;
    }

    /**
     * Handles Message objects from the event bus on the main thread, keyed by their what code. One
     * code reloads the study list with loadType 1. The others rerun the certification check with
     * loadType 2, so orders refresh without the loading page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        switch (message.what) {
            case 92356:
                loadLearnList(1);
                break;
            case 660019:
                checkCertification(2);
                break;
            case 9901:
            case 664115:
                // For these two codes the check reruns only when checkPermissions reports the fine
                // and coarse location permissions as not granted; otherwise nothing happens.
                if (!PermissionChecker.checkPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION})) {
                    checkCertification(2);
                    break;
                }
                break;
            case 660022:
                checkCertification(2);
                break;
        }
    }

    /**
     * With no location in LocationCache it hands off to startLocating, whose callback calls back
     * into this method with the same loadType. Otherwise it restarts the notice banner and queries
     * orders for the cached city code and coordinates. The same LocationBean is then passed to the
     * adapter along with the orders.
     */
    private void loadOrders(int loadType) {
        if (loadType == 1) {
            loadingHelper.showLoading();
        }
        MapLocationBean locationBean = LocationCache.getInstance().getLocation();
        if (locationBean == null) {
            startLocating(loadType);
            return;
        }
        loadNotices();
        ArtisanLocationPo locationPo = new ArtisanLocationPo();
        locationPo.setCityCode(AppSettingsCache.getInstance().getCityCode());
        LocationBean location = new LocationBean(locationBean.getLongitude(), locationBean.getLatitude());
        locationPo.setLocation(location);
        CallApi2.queryCallList(locationPo, new ResponseCallback<ReturnList<CallOrderForArtisanBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CallOrderForArtisanBean>> resultBean) {
                ReturnList<CallOrderForArtisanBean> data = resultBean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    // An empty result is shown through loadingHelper as a no-data message instead
                    // of an empty list.
                    loadingHelper.showErrorMessage(ResultCodes.codeNoData, "暂无呼叫订单");
                    return;
                }
                loadingHelper.showContent();
                mRefreshLayout.finishRefresh();
                grabAdapter.setOrderData(data.getList(), location);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                mRefreshLayout.finishRefresh();
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * Removes the learn rows, the tip views and their map entries together, keeping both
     * containers and tipViews in step; addLearnItems calls it first so a reload never duplicates
     * rows.
     */
    private void clearViews() {
        mLearnContainer.removeAllViews();
        mTipContainer.removeAllViews();
        tipViews.clear();
    }

    public boolean isAttentionShown() {
        return attentionShown;
    }

    /**
     * Stops and replaces any earlier helper so only the newest one calls back. A received location
     * re-enters loadOrders with the original loadType. The helper's onStart callback puts up the
     * location-failure message through loadingHelper.
     */
    private void startLocating(int loadType) {
        if (null != locationHelper) {
            locationHelper.stopLocation();
        }
        locationHelper = new LocationHelper(activity) {
            @Override
            public void onLocationReceived(@NotNull MapLocationBean mapLocationBean) {
                loadOrders(loadType);
            }

            @Override
            public void onStart() {
                loadingHelper.showErrorMessage("1001", "定位失败，请检查是否打开定位权限后重新加载");
            }
        };
    }

    /**
     * Wires the list, the pull-to-refresh header and the loading helper, then runs the first
     * certification check with loadType 1 so the full loading state shows.
     */
    @Override
    protected void initView() {
        grabAdapter = new CallGrabListAdapter(activity);
        mGrabList.setLayoutManager(new LinearLayoutManager(activity));
        mGrabList.setNestedScrollingEnabled(false);
        // A zero change duration turns off item change animations on updates; requireNonNull
        // throws if the list has no item animator.
        Objects.requireNonNull(mGrabList.getItemAnimator()).setChangeDuration(0);
        mGrabList.setAdapter(grabAdapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Only pull-to-refresh is used. A refresh reruns the certification check with loadType 2,
        // which leaves progress to the refresh header.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                checkCertification(2);
            }

            // Switches the header GIF to the loading image when the header is released, and back
            // to the resting image when the header finishes.
            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int max) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean fraction) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }


        });
        loadingHelper = new EmptyStateLayout(mLoading, mLoadingFail, mRefreshLayout) {
            @Override
            protected void onRetry() {
                checkCertification(1);
            }
        };
        checkCertification(1);
    }


    /**
     * Rebuilds one learn row and one matching hidden tip for each study item whose state is not 2.
     * Rows go into mLearnContainer; tips go into mTipContainer and into tipViews keyed by skill
     * package type id, so showTip can reveal the tip for a given type. A tap on a row opens the
     * learning screen for that type.
     */
    private void addLearnItems(List<CallHomeLearnBean> learns) {
        clearViews();
        int size = learns.size();
        for (int i = 0; i < size; i++) {
            final CallHomeLearnBean item = learns.get(i);
            if (item.getState() != 2) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_call_order_learn_top, null, false);
                TextView tvShow = view.findViewById(R.id.tv_show);
                LinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AutoUtils.getPercentHeightSize(80));
                tvShow.setText(item.getStudyName());
                TextView tvState = view.findViewById(R.id.tv_state);
                StringBuilder stateBuilder = new StringBuilder();
                stateBuilder.append(stateText(item.getState()));
                // For state 1 the completed fraction is appended after the state text as a rounded
                // percentage, so "0.85" becomes 85 and then "85%".
                if (item.getState() == 1 && !TextUtils.isEmpty(item.getCompletedPercentage())) {
                    Float state = Float.valueOf(item.getCompletedPercentage());
                    stateBuilder.append(new DecimalFormat("#").format(state * 100) + "%");
                }
                tvState.setText(stateBuilder.toString());
                params.setMargins(0, 0, 0, AutoUtils.getPercentHeightSize(24));
                view.setLayoutParams(params);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallOrderLearnActivity.start(activity, item.getSkillPackageTypeId());
                    }
                });
                mLearnContainer.addView(view);

                LinearLayout.LayoutParams tipParams = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View tipView = LayoutInflater.from(activity).inflate(R.layout.popup_simple_tip, null, false);
                // Every tip after index 0 gets a small top margin to separate stacked tips.
                if (i >= 1) {
                    tipParams.setMargins(0, AutoUtils.getPercentHeightSize(8), 0, 0);
                }
                tipView.setLayoutParams(tipParams);
                tipViews.put(item.getSkillPackageTypeId(), tipView);
                TextView tipTV = tipView.findViewById(R.id.tv_tip_show);
                tipTV.setText("学习完才能接单哦,快去学习吧!");
                SharpExpandView arrow = tipView.findViewById(R.id.arrowView_up);
                arrow.setColorAndDirection(Color.parseColor("#ff000000"), 0);
                // Tips start invisible but keep their space; showTip makes them visible for a
                // while.
                tipView.setVisibility(View.INVISIBLE);
                mTipContainer.addView(tipView);
            }
        }
    }

    /**
     * Fetches attention matters and, when any items exist, shows them in a dialog as a numbered
     * list. Two items A and B become "1、A\n2、B", with the trailing newline removed by
     * deleteCharAt. attentionShown is set only on this path; a null body, an empty list or a
     * failure leaves it unchanged and shows nothing.
     */
    public void showAttentionMatters() {
        CallApi2.getCallAttentionMatters(new ResponseCallback<CallAttentionMattersBean>() {
            @SuppressLint("RtlHardcoded")
            @Override
            public void onSuccess(ResultBean<CallAttentionMattersBean> resultBean) {
                CallAttentionMattersBean bean = resultBean.getData();
                if (bean == null) {
                    return;
                }
                List<CallAttentionMattersItemBean> itemBeans = bean.getItemPos();
                if (CollectionUtils.isEmpty(itemBeans)) {
                    return;
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < itemBeans.size(); i++) {
                    builder.append(i + 1).append("、").append(itemBeans.get(i).getContent()).append("\n");
                }
                builder.deleteCharAt(builder.length() - 1);
                attentionShown = true;
                new ConfirmDialog(activity).setTitle(bean.getTitle()).setMessage(builder.toString())
                        .setMessageGravity(Gravity.LEFT)
                        .setConfirmText("我知道了").setConfirmTextColor("#f57542")
                        .show();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {

            }
        });
    }

    /**
     * Shows the certification panel first and hides it only when both checks pass, so any early
     * return leaves it visible. With no cached user nothing else happens. The skill button is
     * first set to a grey state whose click only shows a toast. That state stays when
     * updateIdButton stops at an unpassed identity state, and updateSkillButton replaces it once
     * identity passes.
     */
    private void checkCertification(int loadType) {
        mNotAuthenticationLayout.setVisibility(View.VISIBLE);
        UserBean user = UserCache.getInstance().getUserInfo();
        if (user == null) {
            return;
        }

        mSkillBut.setText("去认证");
        mSkillBut.setBackgroundColor(Color.parseColor("#cacbcc"));
        mSkillBut.setOnClickListener(v -> ToastUtil.show(activity, "需要先通过实名认证才可以进行技能认证"));

        if (updateIdButton(user)) {
            return;
        }

        if (updateSkillButton(user)) {
            return;
        }

        mNotAuthenticationLayout.setVisibility(View.GONE);
        loadOrders(loadType);
    }

    /**
     * Returns true, meaning stop, while skill certification is not passed. State 1 gets the
     * under-review style; any other state except 2 gets the go-certify style. Only state 2 returns
     * false. From here on the click opens SkillActivity.
     */
    private boolean updateSkillButton(UserBean user) {
        mSkillBut.setOnClickListener(v -> SkillActivity.start(activity));

        int state = user.getSkillCertificationState();
        if (state == 1) {//认证中
            mSkillBut.setBackgroundColor(Color.parseColor("#ffede6"));
            mSkillBut.setTextColor(Color.parseColor("#f57341"));
            mSkillBut.setText("审核中");
            return true;
        }
        if (state != 2) {//未认证通过
            mSkillBut.setBackgroundColor(Color.parseColor("#f57341"));
            mSkillBut.setTextColor(Color.WHITE);
            mSkillBut.setText("去认证");
            return true;
        }
        return false;
    }

    /**
     * Expects a non-empty list, which loadNotices guarantees. It shows the first notice at once
     * and queues counter 1 for the handler after 5 seconds; removing earlier what-1 messages first
     * keeps a reload from running two rotations at once.
     */
    private void showNotices(List<RecentlyCallNoticeBean> notices) {
        mPromptLayout.setVisibility(View.VISIBLE);
        mPrompt.setText(buildNoticeText(notices.get(0)));

        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        message.obj = notices;
        messageHandler.removeMessages(1);
        messageHandler.sendMessageDelayed(message, 5 * 1000);
    }

    /**
     * Reveals the tip for typeId, or the first registered tip when that id has none, and hides it
     * again after a 5-second countdown; with no tips registered it does nothing. Because it is
     * static, it works on whatever views the map currently holds.
     */
    public static void showTip(Long typeId) {
        if (null == tipViews || tipViews.isEmpty()) {
            return;
        }
        View view = tipViews.get(typeId);
        // Falls back to the first tip when no tip is registered for this type
        final View target = null == view && tipViews.entrySet().iterator().hasNext()
                ? tipViews.entrySet().iterator().next().getValue() : view;
        target.setVisibility(View.VISIBLE);
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                target.setVisibility(View.INVISIBLE);
            }
        };
        timer.start();
    }

    /**
     * Same contract as updateSkillButton, but for identity: state 1 is under review and any state
     * other than 3 needs certification, and both return true. State 3 marks the button as
     * certified, loads the study list with loadType 0 and returns false so the skill check runs.
     */
    private boolean updateIdButton(UserBean user) {
        mIdBut.setOnClickListener(v -> navigateTo(CertificationActivity.class));
        int state = user.getAuthenticationState();
        if (state == 1) {//认证中
            mIdBut.setBackgroundColor(Color.parseColor("#ffede6"));
            mIdBut.setTextColor(Color.parseColor("#f57341"));
            mIdBut.setText("审核中");
            return true;
        }
        if (state != 3) {//未认证通过
            mIdBut.setBackgroundColor(Color.parseColor("#f57341"));
            mIdBut.setTextColor(Color.WHITE);
            mIdBut.setText("去认证");
            return true;
        }
        mIdBut.setBackgroundColor(Color.parseColor("#f7f8fa"));
        mIdBut.setTextColor(Color.parseColor("#939394"));
        mIdBut.setText("已认证");
        loadLearnList(0);
        return false;
    }

    /**
     * An empty result clears the adapter's learn data and the rows. Otherwise it rebuilds the
     * rows, hands the list to the adapter and shows the tip for the first item's type id. On
     * failure it clears only when loadType is 1, so the load from updateIdButton (loadType 0)
     * keeps whatever was already shown.
     */
    public void loadLearnList(int loadType) {
        CallApi2.searchFrontCallStudyList(new ResponseCallback<ReturnList<CallHomeLearnBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CallHomeLearnBean>> resultBean) {
                ReturnList<CallHomeLearnBean> data = resultBean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    grabAdapter.setLearnData(new ArrayList<>());
                    clearViews();
                    return;
                }
                addLearnItems(data.getList());
                grabAdapter.setLearnData(data.getList());
                showTip(data.getList().get(0).getSkillPackageTypeId());
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                if (loadType == 1) {
                    grabAdapter.setLearnData(new ArrayList<>());
                    clearViews();
                }
            }
        });
    }

    /**
     * Builds one banner line: the notice text, then the grabbed suffix, a tab and the time in
     * grey, with a null text treated as empty. Text longer than 15 characters is cut to its first
     * 12 plus an ellipsis, so a 20-character notice becomes 12 characters and "…", while a
     * 15-character one is kept whole.
     */
    private CharSequence buildNoticeText(RecentlyCallNoticeBean noticeBean) {
        String time = noticeBean.getTimeDesc();
        String content = noticeBean.getCallNoticeDesc();
        if (content == null) {
            content = "";
        }
        if (content.length() > 15) {
            content = content.substring(0, 12) + "…";
        }
        content += "已被抢单";
        SpannableString span = new SpannableString(content + "\t" + time);
        // The grey span covers exactly the last time.length() characters, which is the time
        // appended after the tab.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), span.length() - time.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Maps 0 and 1 to their labels and any other state to an empty string.
     */
    private String stateText(int state) {
        if (state == 0) {
            return "未完成";
        } else if (state == 1) {
            return "已完成";
        }
        return "";
    }


}
