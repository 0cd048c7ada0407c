/*
 * Shows the list of orders a craftsman can grab, but only after two checks of the cached user:
 * identity authentication, then skill certification. Every load path runs through
 * checkAuthAndLoad, which either shows the not-authenticated panel with its two buttons or hides
 * it and calls loadGrabList. These paths are the first show, pull refresh, load more, the adapter
 * refresh hook, the retry button and certain EventBus messages. The type argument is 1 for a first
 * load with the full-screen loading view, 2 for a refresh and 3 for load more. A first load or
 * refresh also fetches grab broadcasts, which mHandler rotates through the prompt bar every five
 * seconds until its messages are removed.
 */
package com.app.djartisan.ui.billing.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.GrabListAdapter;
import com.app.djartisan.ui.my.activity.CertificationActivity;
import com.app.djartisan.ui.skill.activity.SkillActivity;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.GrabBroadcastBean;
import com.soltatro.framework.network.bean.craftsman.GrabListBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.view.AutoVerticalScrollTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.util.CollectionUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 抢单
 */
@SuppressLint("NonConstantResourceId")
public class GrabOrderFragment extends BaseFragment {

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
    /**
     * Replaced through setGrabList on a first load or refresh; appended to through addGrabList on
     * load more.
     */
    private GrabListAdapter mGrabAdapter;
    /**
     * Switches between mLoading, mLoadingFail and mRefreshLayout, and holds the counter read by
     * resolveRetryCount and changed by resetRetryCount and decrementRetryCount.
     */
    private EmptyStateLayout mLoadHelper;


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the broadcast rotation; handleMessage reposts itself every five seconds, so
        // without this the loop would outlive the fragment.
        mHandler.removeMessages(1);
    }

    /**
     * Each listed code triggers a refresh (type 2) through the auth check, so the panel is judged
     * again against the cached user before the list reloads; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        switch (message.what) {
            case 9901:
            case 660019:
            case 660022:
            case 664115:
                checkAuthAndLoad(2);
                break;
        }
    }

    /**
     * A non-empty page starts the rotation through showBroadcast, while a null or empty page hides
     * the prompt bar. A failure hides the bar and also cancels any pending rotation message.
     */
    private void loadBroadcasts() {
        CraftsmanApi.getGrabListLog(new ResponseCallback<PageResultBean<GrabBroadcastBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<GrabBroadcastBean>> data) {
                PageResultBean<GrabBroadcastBean> resultBean = data.getData();
                if (resultBean != null && !CollectionUtils.isEmpty(resultBean.getList())) {
                    showBroadcast(resultBean);
                } else {
                    mPromptLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                mPromptLayout.setVisibility(View.GONE);
                mHandler.removeMessages(1);
            }
        });
    }


    @androidx.annotation.NonNull
    public static Fragment newInstance() {
        // The arguments bundle is empty; nothing in this fragment reads it.
        Fragment fragment = new GrabOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grab_order;
    }

    @Override
    protected void initView() {
        // refresh is overridden to reload as a refresh (type 2). The guard skips the reload once
        // the activity is finishing or destroyed, or once the views are unbound and
        // mNotAuthenticationLayout is null, because checkAuthAndLoad touches bound views first.
        mGrabAdapter = new GrabListAdapter(activity) {
            @Override
            public void refresh() {
                if (!activity.isDestroyed() && !activity.isFinishing() && mNotAuthenticationLayout != null) {
                    checkAuthAndLoad(2);
                }
            }
        };
        mGrabList.setLayoutManager(new LinearLayoutManager(activity));
        mGrabList.setNestedScrollingEnabled(false);
        // A zero change duration stops the default fade when an item is updated in place;
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(mGrabList.getItemAnimator()).setChangeDuration(0);
        mGrabList.setAdapter(mGrabAdapter);
        // Load more starts enabled here; each later response turns it on or off.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                checkAuthAndLoad(3);

            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                checkAuthAndLoad(2);
            }

            // The refresh header swaps between the loading1 resource when finished and the loading
            // resource when released.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Retrying from the failure view repeats a full first load (type 1), auth check included.
        mLoadHelper = new EmptyStateLayout(mLoading, mLoadingFail, mRefreshLayout) {
            @Override
            protected void onRetry() {
                checkAuthAndLoad(1);
            }
        };
        checkAuthAndLoad(1);
    }


    /**
     * 校验是否需要需要真名验证
     */
    private void checkAuthAndLoad(int type) {
        // The panel is shown up front and hidden only when both checks pass; with no cached user
        // it stays visible and nothing loads. The skill button first gets a grey look whose click
        // only shows a toast, and updateSkillButton replaces this only once identity is verified.
        mNotAuthenticationLayout.setVisibility(View.VISIBLE);
        UserBean userBean = UserCache.getInstance().getUserInfo();
        if (userBean == null) {
            return;
        }

        mSkillBut.setText("去认证");
        mSkillBut.setBackgroundColor(Color.parseColor("#cacbcc"));
        mSkillBut.setOnClickListener(v -> ToastUtil.show(activity, "需要先通过实名认证才可以进行技能认证"));

        // Order matters: the skill state is checked only after identity reaches state 3. If either
        // helper returns true, the method stops with the panel still visible.
        if (updateIdButton(userBean)) {
            return;
        }
        if (updateSkillButton(userBean)) {
            return;
        }
        mNotAuthenticationLayout.setVisibility(View.GONE);
        loadGrabList(type);
    }

    /**
     * Returns true when the list must stay blocked. State 1 styles the button as under review,
     * state 2 passes, and any other value styles it as a call to certify. The click opens
     * SkillActivity in every state.
     */
    private boolean updateSkillButton(UserBean userBean) {
        mSkillBut.setOnClickListener(v -> SkillActivity.start(activity));
        switch (userBean.getSkillCertificationState()) {
            case 1:
                mSkillBut.setBackgroundColor(Color.parseColor("#ffede6"));
                mSkillBut.setTextColor(Color.parseColor("#f57341"));
                mSkillBut.setText("审核中");
                return true;
            case 2:
                return false;
            default:
                mSkillBut.setBackgroundColor(Color.parseColor("#f57341"));
                mSkillBut.setTextColor(Color.WHITE);
                mSkillBut.setText("去认证");
                return true;
        }

    }

    /**
     * Returns true when identity blocks the list: state 1 is under review, and any value other
     * than 1 or 3 needs authentication. State 3 greys the button as verified and returns false, so
     * checkAuthAndLoad goes on to the skill check. The click opens CertificationActivity in every
     * state.
     */
    private boolean updateIdButton(UserBean userBean) {
        mIdBut.setOnClickListener(v -> navigateTo(CertificationActivity.class));
        switch (userBean.getAuthenticationState()) {
            case 1:
                mIdBut.setBackgroundColor(Color.parseColor("#ffede6"));
                mIdBut.setTextColor(Color.parseColor("#f57341"));
                mIdBut.setText("审核中");
                return true;
            case 3:
                mIdBut.setBackgroundColor(Color.parseColor("#f7f8fa"));
                mIdBut.setTextColor(Color.parseColor("#939394"));
                mIdBut.setText("已认证");
                break;
            default:
                mIdBut.setBackgroundColor(Color.parseColor("#f57341"));
                mIdBut.setTextColor(Color.WHITE);
                mIdBut.setText("去认证");
                return true;
        }
        return false;
    }

    private void loadGrabList(int type) {
        // Only a first load shows the full-screen loading view; a refresh keeps the current list
        // under the pull header.
        if (type == 1) {
            mLoadHelper.showLoading();
        }
        //查询播报
        if (type == 1 || type == 2) {
            // Load more skips this, leaving any running rotation untouched.
            loadBroadcasts();
        }

        ResponseCallback<PageResultBean<GrabListBean>> callback = new ResponseCallback<PageResultBean<GrabListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<GrabListBean>> data) {
                PageResultBean<GrabListBean> grabPage = data.getData();

                // A null or empty page is passed to the failure path with codeNoData, so that
                // branch decides between the error view and turning off load more.
                if (grabPage == null || CollectionUtils.isEmpty(grabPage.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                mLoadHelper.showContent();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setEnableLoadMore(true);
                // Only a successful refresh resets the helper's counter; a first load does not.
                if (type == 2) {
                    mLoadHelper.resetRetryCount();
                }
                // Load more appends; a first load or refresh replaces the whole list.
                if (type == 3) {
                    mGrabAdapter.addGrabList(grabPage.getList());
                } else {
                    mGrabAdapter.setGrabList(grabPage.getList());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                mRefreshLayout.finishRefresh();
                // Load more is turned off only for codeNoData, so after any other failure the user
                // can still pull up again.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                // An expired skill certification on a first load or refresh replaces the page with
                // a fixed message and codeNoData as its code. On load more it falls through to the
                // toast branch.
                if (type != 3 && ResultCodes.codeSkillCertExpired.equals(code)) {
                    mLoadHelper.showErrorMessage(ResultCodes.codeNoData, "优匠技能认证已失效，请联系客服人员（电话：12300000000）进行激活！");
                    return;
                }
                // Any failure on a first load shows the error view. A refresh does so only for
                // codeNoData; otherwise the old list stays and only the header closes.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    mLoadHelper.showErrorMessage(code, msg);
                    return;
                }

                // A failed load more shows the server message if there is one and calls
                // decrementRetryCount on the helper.
                if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    mLoadHelper.decrementRetryCount();
                }
            }
        };
        // The value sent with the request comes from resolveRetryCount for this type; all three
        // load types share this one call.
        CraftsmanApi.getGrabList(mLoadHelper.resolveRetryCount(type), callback);
    }


    /**
     * The first broadcast is shown at once and the message carries index 1, so after five seconds
     * the handler shows item 1 % size. Pending messages are removed first so a refresh does not
     * start a second rotation beside the first.
     */
    private void showBroadcast(PageResultBean<GrabBroadcastBean> data) {
        mPromptLayout.setVisibility(View.VISIBLE);
        mPrompt.setText(buildBroadcastText(data.getList().get(0)));
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        message.obj = data.getList();

        mHandler.removeMessages(1);
        mHandler.sendMessageDelayed(message, 5000);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            List<GrabBroadcastBean> broadcastList = (List<GrabBroadcastBean>) msg.obj;
            mPrompt.restoreAnimations();
            mPrompt.setText(
                    buildBroadcastText(broadcastList.get(msg.arg1 % broadcastList.size()))
            );
            Message message = new Message();
            message.what = 1;
            message.arg1 = msg.arg1 + 1;
            message.obj = broadcastList;
            mHandler.sendMessageDelayed(message, 5000);
        }
    };

    private CharSequence buildBroadcastText(GrabBroadcastBean grabBroadcast) {
        // Names longer than 15 characters are cut to 12 plus an ellipsis, so 20 characters become
        // 13, while exactly 15 are kept. A null name leaves only the suffix, tab and date.
        String createDate = DateFormatter.toDayString(grabBroadcast.getCreateDate());
        String houseName = grabBroadcast.getHouseName();
        if (houseName == null) {
            houseName = "";
        }
        if (houseName.length() > 15) {
            houseName = houseName.substring(0, 12) + "…";
        }
        String prefix = houseName + "已被抢单\t";

        // The span covers exactly the last createDate.length() characters, so only the date turns
        // grey and the name and suffix keep the default colour.
        SpannableString spannableString = new SpannableString(prefix + createDate);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#999999")),
                spannableString.length() - createDate.length(),
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

}
