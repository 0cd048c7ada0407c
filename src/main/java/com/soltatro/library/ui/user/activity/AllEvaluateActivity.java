/*
 * Shows a paged comment list for one target and lets the user post a new comment on that target or
 * reply to a listed comment. onCreate reads the target id, name, source type and evaluate flag
 * from the intent, then initView wires the list, pull-to-refresh, input bar and page-state views
 * and starts the first loadData(1). Taps on the bottom button or on a list item's reply set
 * replyMode, selectedBean and selectedPosition, and the publish button reads these to choose
 * submitComment or submitReply. Every load and post is routed by fromType and
 * AppConfig.getAppType(), and a successful post reloads the list with loadData(2).
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.EvaluateAdapter;
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import artisan.api.UserCaseApi;
import app.api.account.UserCenterApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class AllEvaluateActivity extends BaseSliderActivity {
    private GifImageView loadingGif;
    private SmartRefreshLayout refreshLayout;
    private EvaluateAdapter adapter;
    private TextView evaluateName;
    private AutoLinearLayout commentLayout;
    private RKAnimationButton submitButton;
    private View redImage;
    private TextView publishText;
    private TextView publishButton;
    private EditText editText;
    /**
     * Comment whose reply was tapped last; onReplyClick sets it and submitReply reads it,
     * returning without sending while it is still null.
     */
    private AllEvaluateBean selectedBean;
    /**
     * Value the adapter passes with a reply tap; submitReply maps 1 to the comment's uid and id
     * and 2 to its replyUid and interactiveId, and any other value sends both as empty strings.
     */
    private int selectedPosition;
    /**
     * Intent extra, default 0; 1 sends every load and post through the news APIs, any other value
     * through the interactive APIs, and the value is also handed to the adapter.
     */
    private int fromType;
    private String targetId;
    private String targetName;
    /**
     * Intent extra, default 0; only 1 makes the bottom comment button bar visible.
     */
    private int canEvaluate;
    /**
     * Switches between the loading, error and list views and supplies the page value for each
     * loadData call; it is built near the end of initView, so loadData must not run before that
     * point.
     */
    private EmptyStateLayout pageState;
    private int replyMode;//1：向目标评论，2：向评论中的人回复

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evaluate);
        // These keys must match the ones start() writes; a missing string stays null and a missing
        // int falls back to 0.
        targetId = getIntent().getStringExtra("id");
        targetName = getIntent().getStringExtra("name");
        fromType = getIntent().getIntExtra("fromType", 0);
        canEvaluate = getIntent().getIntExtra("isCanEvaluate", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge on every resume, including returns from NewsActivity opened
        // by the message icon.
        BadgeManager.updateBadge(redImage);
    }

    private void initView(){
        publishText = findViewById(R.id.publish_tv);
        editText = findViewById(R.id.edit);
        evaluateName = findViewById(R.id.evaluate_name);
        publishButton = findViewById(R.id.publish);
        submitButton = findViewById(R.id.but);
        commentLayout = findViewById(R.id.comment_layout);
        AutoLinearLayout buLayout = findViewById(R.id.but_layout);
        loadingGif = findViewById(R.id.gifImageView);
        RecyclerView autoRecyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        ImageView backImg = findViewById(R.id.back);
        TextView tvTitle = findViewById(R.id.title);
        AutoLinearLayout loadingLayout = findViewById(R.id.loading_layout);
        AutoLinearLayout showErrorLayout = findViewById(R.id.load_failed_layout);
        ImageView menu01 = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        menu01.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        backImg.setImageResource(R.mipmap.artisan_03);
        backImg.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            NewsActivity.start(activity);
        });
        tvTitle.setText("全部评论");
        tvTitle.setVisibility(View.VISIBLE);
        (adapter = new EvaluateAdapter(activity){
            @SuppressLint("SetTextI18n")
            @Override
            public void onReplyClick(AllEvaluateBean bea, int position) {
                selectedBean = bea;
                KeyboardUtils.showKeyboard(editText);
                commentLayout.setVisibility(View.VISIBLE);
                evaluateName.setText("正在回复\t"+selectedBean.getNickname());
                // With replyMode 2, the publish button sends submitReply using the bean and
                // position stored here.
                replyMode = 2;
                selectedPosition = position;
            }

            @Override
            public void onDeleteSuccess() {
                // Type 2 replaces the list and resets the retry count without switching to the
                // full-page loading view.
                loadData(2);
            }
        }).setReplyPosition(fromType);
        autoRecyclerView.setNestedScrollingEnabled(false);
        autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration stops RecyclerView from cross-fading items that are updated in
        // place; requireNonNull throws if the item animator has been removed.
        Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        autoRecyclerView.setAdapter(adapter);
        loadingGif.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a page arrives; loadData turns it on after any successful page
        // and off again on a no-data failure.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Type 3 appends the next page; a pull-to-refresh uses type 2 and replaces the
                // whole list.
                loadData(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // The header image is switched to R.mipmap.loading when the header is released and
                // back to loading1 when it finishes.
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });
        // The bar starts hidden and is shown only when the caller passed isCanEvaluate 1; any
        // other value, including the default 0, leaves no way to open a top-level comment from it.
        buLayout.setVisibility(View.GONE);
        if(canEvaluate==1){
            buLayout.setVisibility(View.VISIBLE);
        }
        setupListeners();

        // A retry from the error view repeats the first-load path with type 1, which shows the
        // loading view again.
        pageState = new EmptyStateLayout(loadingLayout, showErrorLayout, autoRecyclerView) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // First load: type 1 shows the full-page loading view and, on any failure, the error view.
        loadData(1);
    }

    @SuppressLint("SetTextI18n")
    private void setupListeners() {
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(findViewById(R.id.main_layout));
        keyboardVisibilityListener.addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }

            @Override
            public void onKeyboardHidden() {
                commentLayout.setVisibility(View.GONE);
                if(replyMode == 1){
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        submitButton.setText("发表评价吧…");
                        submitButton.setTextColor(Color.parseColor("#CCCCCC"));
                    } else {
                        submitButton.setText(editText.getText().toString());
                        submitButton.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
        });
        // Opens the input bar addressed to the target name and sets replyMode 1; the edit text
        // keeps any draft already typed.
        submitButton.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            KeyboardUtils.showKeyboard(editText);
            commentLayout.setVisibility(View.VISIBLE);
            evaluateName.setText("评论给\t"+targetName);
            replyMode = 1;
        });
        // Publishes by the last mode that was set; while replyMode is still 0, before any bar or
        // reply tap, nothing is sent.
        publishButton.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            if(replyMode == 1)submitComment();
            else if(replyMode == 2)submitReply();
        });
        // This second publish control always posts a top-level comment, whatever replyMode holds.
        publishText.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            submitComment();
        });
    }

    /**
     * Caller entry point; onCreate reads these extras back, with isCanEvaluate 1 enabling the
     * comment bar and fromType 1 selecting the news APIs.
     */
    public static void start(Activity activity,String id,
                             String name,int isCanEvaluate,int fromType){
        Intent intent = new Intent(activity,AllEvaluateActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("fromType",fromType);
        intent.putExtra("isCanEvaluate",isCanEvaluate);
        activity.startActivity(intent);
    }

    /**
     * Both checks run before the loading dialog opens, so an empty text or missing selection
     * returns with no dialog left on screen.
     */
    private void submitReply() {
        if(TextUtils.isEmpty(editText.getText().toString())){
            ToastUtil.show(activity,"请输入评论");
            return;
        }
        if(selectedBean == null)return;
        LoadingDialog.showLoadingById(activity,R.string.submit);
        String uid="";
        String replyId="";
        if(selectedPosition == 1){
            uid = selectedBean.getUid();
            replyId = selectedBean.getId();
        }else if(selectedPosition == 2){
            uid = selectedBean.getReplyUid();
            replyId = selectedBean.getInteractiveId();
        }
        // News replies also send the nickname of the comment being answered, while interactive
        // replies send only ids and text; for an unlisted app type, nothing is sent and the
        // loading dialog closes.
        if(fromType == 1){
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    app.network.news.NewsApi.replyComment(targetId,replyId,selectedBean.getNickname(),
                            uid,editText.getText().toString(),callback);
                    break;
                case 2:
                    com.soltatro.framework.network.api.news.NewsApi.replyComment(targetId,replyId,selectedBean.getNickname(),
                            uid,editText.getText().toString(),callback);
                    break;
                default:
                    LoadingDialog.hideLoading();
                    break;
            }
        }else{
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    UserCenterApi.insertInteractiveReply(targetId,uid,
                            replyId,editText.getText().toString(),callback);
                    break;
                case 2:
                    UserCaseApi.insertInteractiveReply(targetId,uid,
                            replyId,editText.getText().toString(),callback);
                    break;
                default:
                    LoadingDialog.hideLoading();
                    break;
            }
        }
    }

    /**
     * Posts a top-level comment on targetId through the shared callback; empty input only shows a
     * toast.
     */
    private void submitComment() {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.show(activity, "请输入评论");
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // In the news branch only app types 1 and 5 send a request; type 2 and any other type
        // close the loading dialog without posting.
        if(fromType == 1){
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    app.network.news.NewsApi.commentNews(editText.getText().toString(),
                            targetId, callback);
                    break;
                default:
                    LoadingDialog.hideLoading();
                    break;
            }
        }else {
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    UserCenterApi.insertInteractive(editText.getText().toString(),
                            targetId, callback);
                    break;
                case 2:
                    UserCaseApi.insertInteractive(editText.getText().toString(),
                            targetId, callback);
                    break;
                default:
                    LoadingDialog.hideLoading();
                    break;
            }
        }
    }

    /**
     * Shared by submitComment and submitReply. On success it resets the bottom button to its
     * placeholder, posts two message events on the default EventBus and reloads the list as a
     * refresh. On failure it shows the server message. Both outcomes close the loading dialog and
     * the input bar, and neither clears the edit text.
     */
    private final ResponseCallback<Object> callback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "发布成功");
            submitButton.setText("发表评价吧…");
            submitButton.setTextColor(Color.parseColor("#CCCCCC"));
            EventBus.getDefault().post(MessageFactory.create(4392));
            EventBus.getDefault().post(MessageFactory.create(4421));
            loadData(2);
            commentLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(String code,String msg, Object info) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, msg);
            commentLayout.setVisibility(View.GONE);
        }
    };

    @SuppressLint("SetTextI18n")
    private void loadData(int type) {
        if (type == 1) {
            pageState.showLoading();
        }
        ResponseCallback<PageResultBean<AllEvaluateBean>> pageCallback = new ResponseCallback<PageResultBean<AllEvaluateBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AllEvaluateBean>> data) {
                PageResultBean<AllEvaluateBean> pageResultBean = data.getData();
                // A null page or an empty list goes to onFailureCode with the no-data code instead
                // of being shown as an empty list.
                if (pageResultBean == null || CollectionUtils.isEmpty(pageResultBean.getList())) {
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                if (type == 2) {
                    pageState.resetRetryCount();
                }
                refreshLayout.finishRefresh();
                pageState.showContent();
                if (type == 3) {
                    adapter.addEvaluates(pageResultBean.getList());
                } else {
                    adapter.setEvaluates(pageResultBean.getList());
                }
                // Any successful page turns load-more back on, even after an earlier no-data stop.
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object info) {
                refreshLayout.finishRefresh();
                // A failed first load always shows the error view. A failed refresh shows it only
                // for the no-data code, so another error keeps the current list. A failed
                // load-more keeps the list, toasts any message and calls decrementRetryCount.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    pageState.showErrorMessage(code, msg);
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    pageState.decrementRetryCount();
                }
                // Load-more is turned off only by the no-data code, so after other errors the user
                // can still try the next page.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        // Same routing as the submit methods; for an unlisted app type no request is made and no
        // callback runs.
        if(fromType == 1){
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    app.network.news.NewsApi.getNewsCommentReplyDetailsPage(targetId,pageState.resolveRetryCount(type),pageCallback);
                    break;
                case 2:
                    com.soltatro.framework.network.api.news.NewsApi.getNewsCommentReplyDetailsPage(targetId,pageState.resolveRetryCount(type),pageCallback);
                    break;
                default:
                    break;
            }
        }else{
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    UserCenterApi.getInteractiveList(targetId,pageState.resolveRetryCount(type),pageCallback);
                    break;
                case 2:
                    UserCaseApi.getInteractiveList(targetId,pageState.resolveRetryCount(type),pageCallback);
                    break;
                default:
                    break;
            }
        }
    }
}
