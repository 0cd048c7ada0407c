/*
 * Shows a paged list of grab orders for the selected city, with pull-to-refresh, load-more,
 * loading and failed states, and a rotating banner of recently grabbed houses. initView builds the
 * adapter, the refresh listener and the empty-state helper, then starts the first load. Every load
 * goes through loadGrabList, whose load type (1 initial, 2 refresh, 3 load more) decides which
 * views show, whether the banner is fetched again, and whether results replace or extend the list.
 * promptHandler drives the banner by posting itself again every five seconds until onDestroy
 * removes its messages. A city change and two event-bus message codes trigger a refresh.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.order.adapter.GrabListAdapter;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.GrabBroadcastBean;
import com.soltatro.framework.network.bean.craftsman.GrabListBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.SelectionCityActivity;
import com.soltatro.library.widget.view.AutoVerticalScrollTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class GrabSheetActivity extends BaseSliderActivity {

    /**
     * Request code for the city picker; onActivityResult matches on it.
     */
    private final int CITY_SELECTOR = 4404;

    @BindView(R.id.city_tv)
    TextView mCityTv;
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

    /**
     * Only ever set to 1, and passed to loadGrabList, which reads it as a load type.
     */
    private int page;

    private GrabListAdapter adapter;
    private EmptyStateLayout loadState;

    /**
     * Opts this screen into event-bus delivery; onMessage below is its subscriber.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    // Load types: 1 = initial load, 2 = pull to refresh, 3 = load more
    private void initView() {
        page = 1;
        mPromptLayout.setVisibility(View.GONE);
        // The adapter's refresh hook reloads with page, which is 1, so it runs as an initial load
        // and shows the loading view.
        adapter = new GrabListAdapter(activity) {
            @Override
            public void refresh() {
                page = 1;
                loadGrabList(page);
            }
        };
        mGrabList.setLayoutManager(new LinearLayoutManager(activity));
        // Disabling nested scrolling leaves the drag gestures to the refresh layout instead of the
        // list.
        mGrabList.setNestedScrollingEnabled(false);
        // A zero change duration stops the cross-fade when a row is rebound. requireNonNull throws
        // if the list has no item animator.
        Objects.requireNonNull(mGrabList.getItemAnimator()).setChangeDuration(0);
        mGrabList.setAdapter(adapter);
        mRefreshLayout.setEnableLoadMore(true);
        // Load more maps to type 3 and pull-down to type 2. The header callbacks switch the gif to
        // the loading image on release and back to loading1 when the header finishes.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadGrabList(3);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadGrabList(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Retry from the failed view repeats an initial load, so the loading view shows again.
        loadState = new EmptyStateLayout(mLoading, mLoadingFail, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadGrabList(1);
            }
        };
        loadGrabList(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick reloads; loadGrabList reads the city name from AppSettingsCache
        // again before it sends the request.
        if (requestCode == CITY_SELECTOR && resultCode == RESULT_OK) {
            loadGrabList(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grabsheet);
        if (!LoginCache.getInstance().isLoggedIn()) {
            finish();
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner rotation; without this the handler would keep posting itself after the
        // screen is gone.
        promptHandler.removeMessages(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Both codes are handled as a refresh; any other code is ignored.
        switch (message.what) {
            case 660019:
            case 4408:
                loadGrabList(2);
                break;
        }
    }

    @OnClick({R.id.back, R.id.city_but})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil rejects are dropped before the id switch.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.city_but:
                startActivityForResult(new Intent(activity, SelectionCityActivity.class), CITY_SELECTOR);
                break;
        }
    }

    private void loadBroadcastPrompt() {
        // On a non-empty result the first entry shows at once, and a message carrying the whole
        // list is queued for five seconds later with arg1 = 1, so rotation continues from the
        // second entry. An empty result or a failure hides the banner.
        CraftsmanApi.getGrabListLog(new ResponseCallback<PageResultBean<GrabBroadcastBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<GrabBroadcastBean>> data) {
                PageResultBean<GrabBroadcastBean> pageResult = data.getData();
                if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getList())) {
                    mPromptLayout.setVisibility(View.VISIBLE);
                    mPrompt.setText(buildPromptText(pageResult.getList().get(0)));
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = 1;
                    message.obj = pageResult.getList();
                    // Removing pending messages first keeps a single rotation chain, even though
                    // each refresh fetches the banner again.
                    promptHandler.removeMessages(1);
                    promptHandler.sendMessageDelayed(message, 5000);
                } else {
                    mPromptLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String message, Object data) {
                // Also stops any rotation that is still queued from an earlier fetch.
                mPromptLayout.setVisibility(View.GONE);
                promptHandler.removeMessages(1);
            }
        });
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, GrabSheetActivity.class));
    }

    // Rotates through the broadcast list every five seconds
    @SuppressLint("HandlerLeak")
    private final Handler promptHandler = new Handler() {
        // Shows entry arg1 modulo the list size, then posts a new message with arg1 + 1 after 5000
        // ms. With three entries, arg1 values 1, 2, 3 and 4 show indices 1, 2, 0 and 1. The list
        // is never empty here, because loadBroadcastPrompt only posts when it has entries.
        @Override
        public void handleMessage(Message message) {
            List<GrabBroadcastBean> list = (List<GrabBroadcastBean>) message.obj;
            mPrompt.restoreAnimations();
            mPrompt.setText(buildPromptText(list.get(message.arg1 % list.size())));
            Message message1 = new Message();
            message1.what = 1;
            message1.arg1 = message.arg1 + 1;
            message1.obj = list;
            promptHandler.sendMessageDelayed(message1, 5000);
        }
    };

    /**
     * Always refreshes the city label first. Type 1 also shows the loading view, and types 1 and 2
     * fetch the banner again.
     */
    private void loadGrabList(int loadType) {
        mCityTv.setText(AppSettingsCache.getInstance().getCityName());
        if (loadType == 1) {
            loadState.showLoading();
        }
        if (loadType == 1 || loadType == 2) {
            loadBroadcastPrompt();
        }
        // The page argument comes from loadState.resolveRetryCount for this load type. The same
        // helper's counter is reset after a successful refresh and decremented after a failed load
        // more.
        CraftsmanApi.getGrabList(loadState.resolveRetryCount(loadType), new ResponseCallback<PageResultBean<GrabListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<GrabListBean>> data) {
                PageResultBean<GrabListBean> pageResult = data.getData();
                // A null page or an empty list is not treated as success; it goes to failWithCode
                // with the no-data code.
                if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getList())) {
                    if (loadType == 2) {
                        loadState.resetRetryCount();
                    }
                    mRefreshLayout.finishRefresh();
                    loadState.showContent();
                    // Load more appends to the list; initial load and refresh replace it.
                    if (loadType == 3) {
                        adapter.addGrabList(pageResult.getList());
                    } else {
                        adapter.setGrabList(pageResult.getList());
                    }
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    failWithCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String message, Object data) {
                mRefreshLayout.finishRefresh();
                // Any failed initial load shows the error view, but a failed refresh does so only
                // for the no-data code. Other refresh failures just end the refresh animation and
                // keep the current list.
                if (loadType == 1
                        || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadState.showErrorMessage(code, message);
                } else if (loadType == 3) {
                    // A failed load more shows the server message as a toast if there is one, and
                    // steps loadState's counter back by one.
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.show(activity, message);
                    }
                    loadState.decrementRetryCount();
                }
                // Load more stays enabled after any failure except no-data, which turns it off
                // until a later successful load enables it again.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }

    private CharSequence buildPromptText(GrabBroadcastBean info) {
        String time = DateFormatter.toHourMinute(info.getCreateDate());
        String houseName = info.getHouseName();
        if (houseName == null) {
            houseName = "";
        }
        // Names over 15 characters are cut to 12 plus an ellipsis, so a 20-character name becomes
        // 13 characters; names of 13 to 15 characters stay whole.
        if (houseName.length() > 15) {
            houseName = houseName.substring(0, 12) + "…";
        }
        // The text is the name, a fixed label, a tab and then the hour-minute time. The gray span
        // covers exactly the last time.length() characters, which are the time.
        SpannableString spannableString = new SpannableString(houseName + "已被抢单\t" + time);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), spannableString.length() - time.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
