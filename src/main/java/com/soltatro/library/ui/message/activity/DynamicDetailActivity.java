/*
 * Shows one post, found by the "newsId" intent extra, with its author, text, nodes, like count and
 * a paged comment list, and lets the user like it, comment on it and reply to comments. onCreate
 * registers a message listener, reads newsId and calls initView, which wires the views and
 * adapters and then calls loadDetail(1). loadDetail always passes its page type to loadEvaluates
 * first; except when paging (type 3) it also fetches the post, stores it in dynamicBean and
 * redraws it with bindData. Each request goes to one of two NewsApi classes chosen by
 * AppConfig.getUserType(): types 1 and 5 use one, type 2 the other. replyMode, replyTarget and
 * replyPosition are set by the comment button or the adapter's reply click and read when the
 * publish button is pressed.
 */
package com.soltatro.library.ui.message.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.framework.network.bean.news.DynamicListBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter2.NewsDetailAdapter;
import com.soltatro.library.adapter3.EvaluateAdapter;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.dialog3.KeyboardVisibilityListener;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.user.activity.AllEvaluateActivity;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.soltatro.library.widget.manager.FullyLinearLayoutManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.startup.CallbackRegistry;
import app.network.callback.ResponseCallback;
import app.network.news.NewsApi;
import app.push.util.BadgeManager;
import app.ui.dialog.LoadingDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class DynamicDetailActivity extends BaseSliderActivity {
    private NewsDetailAdapter nodeAdapter;
    /**
     * Key for every request on this page; it is read in onCreate before initView, because initView
     * ends by issuing the first load.
     */
    private String newsId;
    /************************评论点赞************/
    private TextView publishTextView;//发表评价提示语
    private View redImage;
    private AutoLinearLayout okLayout;
    private EmptyStateLayout stateView;
    private AutoLinearLayout commentInputLayout;
    private RKAnimationImageView avatarImage;
    private TextView nameText;
    private RKAnimationButton wokeTypeButton;
    private TextView timeAgoText;
    private AutoLinearLayout workerLayout;
    private ExpandableTextView descriptionText;
    private RKAnimationLinearLayout addressLayout;
    private TextView addressText;
    private TextView goodCountText;
    private TextView commentCountText;
    private AutoLinearLayout goodLayout;
    private AutoLinearLayout commentClickLayout;
    private AutoLinearLayout butLayout;
    private AutoRecyclerView itemRecyclerView;
    private TextView evaluateNameText;//评论谁
    private TextView publishText;//发表
    private EditText editText;//输入评论
    private AutoLinearLayout commentLayout;
    private RKAnimationButton commentButton;
    private EvaluateAdapter evaluateAdapter;
    /***********底部*********/
    private int replyMode;
    /**
     * Cached by bindData so the comment button can label the input as "评论给" followed by the
     * author's name.
     */
    private String realName;
    private AllEvaluateBean replyTarget;//被回复的 回复/评价
    /**
     * Position handed over by the adapter's reply click; submitReply takes uid/id from the target
     * for 1, replyUid/interactiveId for 2, and sends empty strings for any other value.
     */
    private int replyPosition;
    /**
     * Null until the first detail request succeeds; the like click listener is attached only
     * inside bindData, so clickThumbsUp's callback runs only after this has been set.
     */
    private DynamicListBean dynamicBean;//本页面展示的信息
    /**
     * 加载动画
     */
    private GifImageView loadingImage;
    //刷新
    private SmartRefreshLayout refreshLayout;
    private ImageView goodIcon;
    /**
     * A message whose what is 4421 reloads both the post and the first comment page, as a
     * pull-to-refresh would; registered in onCreate and removed in onDestroy.
     */
    private final ChatMessageHub.MessageListener eventListener = message -> {
        if (message.what == 4421) {
            loadDetail(2);
        }
    };

    /**
     * Shared by submitComment and submitReply. On success it restores the placeholder button text,
     * posts event 4392 on the EventBus default bus and reloads only the comment list as a refresh,
     * so commentCountText keeps its old value until the next detail load. Both outcomes close the
     * input panel.
     */
    private final ResponseCallback<Object> submitCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> result) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "发布成功");
            commentButton.setText("发表评价吧…");
            commentButton.setTextColor(Color.parseColor("#CCCCCC"));
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(4392));
            loadEvaluates(2);
            commentInputLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(String code, String msg, Object result) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, msg);
            commentInputLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Must run after setContentView because it looks up every view. stateView has to be created
     * before the final loadDetail(1), since loadDetail and loadEvaluates call
     * stateView.showLoading on a first load.
     */
    private void initView() {
        butLayout = findViewById(R.id.but_layout);
        publishTextView = findViewById(R.id.publish_tv);
        workerLayout=findViewById(R.id.worker_layout);
        itemRecyclerView= findViewById(R.id.item_arv);
        avatarImage = findViewById(R.id.image);

        nameText = findViewById(R.id.name);

        wokeTypeButton = findViewById(R.id.woke_type);

        timeAgoText = findViewById(R.id.time_ago);

        descriptionText = findViewById(R.id.miaoXu);
        addressLayout = findViewById(R.id.address_layout);
        addressText = findViewById(R.id.address);
        goodCountText = findViewById(R.id.num01);
        commentCountText = findViewById(R.id.num02);
        commentClickLayout = findViewById(R.id.click_comment_layout);
        goodLayout = findViewById(R.id.click_good_layout);
        goodIcon = findViewById(R.id.click_goods_icon);
        okLayout = findViewById(R.id.ok_layout);
        editText = findViewById(R.id.edit);
        evaluateNameText = findViewById(R.id.evaluate_name);
        publishText = findViewById(R.id.publish);
        commentButton = findViewById(R.id.but);
        commentInputLayout = findViewById(R.id.comment_layout);
        loadingImage = findViewById(R.id.gifImageView);
        AutoRecyclerView autoRecyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        ImageView backImage = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        AutoLinearLayout loadingLayout = findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailureLayout = findViewById(R.id.load_failed_layout);
        ImageView imageView = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        backImage.setImageResource(R.mipmap.artisan_03);
        // Like every click handler here, the action proceeds only when ClickUtil.isFastClick()
        // returns true.
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) return;
            onBackPressed();
        });
        imageView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) return;
            NewsActivity.start(activity);
        });
        titleView.setText("动态详情");
        titleView.setVisibility(View.VISIBLE);

        itemRecyclerView.setNestedScrollingEnabled(false);
        // A change duration of 0 stops the item animator from cross-fading rows when the adapter
        // updates them; requireNonNull throws if the recycler has no animator.
        Objects.requireNonNull(itemRecyclerView.getItemAnimator()).setChangeDuration(0L);
        itemRecyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        nodeAdapter = new NewsDetailAdapter(activity);
        itemRecyclerView.setAdapter(nodeAdapter);

        // The reply click stores the target comment and its position, switches to reply mode 2 and
        // opens the input labelled with the comment's nickname. A successful delete reloads the
        // comment list as a refresh.
        evaluateAdapter = new EvaluateAdapter(activity) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReplyClick(AllEvaluateBean evaluate, int position) {
                replyTarget = evaluate;
                KeyboardUtils.hideKeyboard(editText);
                commentInputLayout.setVisibility(View.VISIBLE);
                evaluateNameText.setText("正在回复\t" + evaluate.getNickname());
                replyMode = 2;
                replyPosition = position;
            }

            @Override
            public void onDeleteSuccess() {
                loadEvaluates(2);
            }
        };
        evaluateAdapter.setReplyPosition(1);
        autoRecyclerView.setNestedScrollingEnabled(false);
        autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        autoRecyclerView.setAdapter(evaluateAdapter);
        loadingImage.setImageResource(R.mipmap.loading1);
        // Paging stays off until a comment page loads; loadEvaluates turns it on after any success
        // and off when the server reports codeNoData.
        refreshLayout.setEnableLoadMore(false);
        // Loading more calls loadDetail(3), which fetches only the next comment page. A refresh
        // calls loadDetail(2), which sends both the detail and comment requests; each of them
        // calls finishRefresh. The header callbacks swap the loading GIF between its idle and
        // released images.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout layout) {
                loadDetail(3);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout layout) {
                loadDetail(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                loadingImage.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxDragHeight) {
                loadingImage.setImageResource(R.mipmap.loading);
            }
        });
        getActivityName();
        // Retry repeats the first load. Its counter, read through resolveRetryCount(pageType), is
        // the second argument of every comment-page request; it is reset after a type-2 success
        // and decremented after a type-3 failure.
        stateView = new EmptyStateLayout(loadingLayout, loadFailureLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadDetail(1);
            }
        };
        loadDetail(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        // Paired with removeListener in onDestroy, so the listener is only registered while this
        // activity exists.
        CallbackRegistry.getInstance().addListener(eventListener);
        newsId = getIntent().getStringExtra("newsId");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(eventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message badge on the top-right icon is refreshed on every resume, including the
        // return from NewsActivity.
        BadgeManager.updateBadge(redImage);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Called after each successful detail load and after each like toggle, to redraw
        // everything from dynamicBean; each call replaces the click listeners set by the previous
        // call.
        realName = dynamicBean.getRealName();
        // An interactive flag of 1 shows the bottom comment bar; any other value hides it.
        if (dynamicBean.getIsInteravtive() == 1) {
            butLayout.setVisibility(View.VISIBLE);
        } else {
            butLayout.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadImage(avatarImage, dynamicBean.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        if (TextUtils.isEmpty(dynamicBean.getSkillPackageTypeName())) {
            wokeTypeButton.setVisibility(View.GONE);
        } else {
            wokeTypeButton.setVisibility(View.GONE);
            wokeTypeButton.setText(dynamicBean.getSkillPackageTypeName());
        }
        // Color.parseColor throws IllegalArgumentException if the server sends a string it cannot
        // parse.
        if (!TextUtils.isEmpty(dynamicBean.getSkillPackageTypeColor())) {
            wokeTypeButton.setBackgroundColor(Color.parseColor(dynamicBean.getSkillPackageTypeColor()));
        }
        if (dynamicBean.getIsThumbsUp() == 0) {
            goodIcon.setImageResource(R.mipmap.house_icon_zan_normal);
        } else {
            goodIcon.setImageResource(R.mipmap.house_icon_zan_normal2);
        }
        // Empty content leaves the text view unchanged, so after a refresh that returns empty
        // content the earlier text stays on screen.
        if (!TextUtils.isEmpty(dynamicBean.getContent())) {
            descriptionText.setContent(dynamicBean.getContent());
        }
        nameText.setText(dynamicBean.getRealName());
        timeAgoText.setText(dynamicBean.getTimeStr());
        goodCountText.setText(String.valueOf(dynamicBean.getThumbsUpNum()));
        commentCountText.setText(String.valueOf(dynamicBean.getCommentNum()));
        // When the node list is empty the recycler is only hidden, and the adapter keeps whatever
        // list it had before.
        if (CollectionUtils.isEmpty(dynamicBean.getNewsNodeInfoDtoList())) {
            itemRecyclerView.setVisibility(View.GONE);
        } else {
            itemRecyclerView.setVisibility(View.VISIBLE);
            nodeAdapter.setNews(dynamicBean.getNewsNodeInfoDtoList());
        }
        goodLayout.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            clickThumbsUp();
        });
        commentClickLayout.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            AllEvaluateActivity.start(activity, dynamicBean.getId(), dynamicBean.getRealName(), dynamicBean.getIsInteravtive(), 1);
        });
        addressLayout.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            // The address click does something only for user types 1 and 5; the houseId string is
            // converted with AmountParser.parse before it is passed on.
            if (AppConfig.getUserType() == 1 || AppConfig.getUserType() == 5) {
                BaseApplication.getInstance().showFeatureUnavailable(activity, AmountParser.parse(dynamicBean.getHouseId()));
            }
        });
        addressText.setText(dynamicBean.getAddress());
        workerLayout.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            // User type 1 opens WorkerHomeActivity; every other type opens ArtisanHomeActivity
            // with the same artisan uid.
            if (AppConfig.getUserType() == 1) {
                WorkerHomeActivity.start(activity, dynamicBean.getArtisanUid());
            } else {
                ArtisanHomeActivity.launch(activity, dynamicBean.getArtisanUid());
            }
        });
    }

    /**
     * 加载详情
     */
    @SuppressLint("SetTextI18n")
    private void loadDetail(int pageType) {
        // showLoading is called before the request is sent on the first load.
        if (pageType == 1) {
            stateView.showLoading();
        }
        // Comments load alongside the post for every type. For type 3 the method returns right
        // after the comment request, so paging never re-fetches the post. For example, a
        // pull-to-refresh gives loadDetail(2), which sends loadEvaluates(2) and then the detail
        // request.
        loadEvaluates(pageType);
        if (pageType == 3) {
            return;
        }
        // A success with no data is sent to the callback's single-argument onFailure with
        // codeNoData instead of being bound. A real result shows the content, ends the refresh and
        // replaces dynamicBean before bindData reads it.
        ResponseCallback<DynamicListBean> responseCallback = new ResponseCallback<DynamicListBean>() {
            @Override
            public void onSuccess(ResultBean<DynamicListBean> resultBean) {
                DynamicListBean result = resultBean.getData();
                if (result == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                stateView.showContent();
                refreshLayout.finishRefresh();
                dynamicBean = result;
                bindData();
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                stateView.showErrorMessage(code, msg);
                refreshLayout.finishRefresh();
            }
        };
        // Only user types 1, 2 and 5 send a detail request; for any other type nothing is sent.
        switch (AppConfig.getUserType()) {
            case 1:
            case 5:
                NewsApi.queryNewsDetails(newsId, responseCallback);
                break;
            case 2:
                com.soltatro.framework.network.api.news.NewsApi.queryNewsDetails(newsId, responseCallback);
                break;
        }
    }

    /**
     * 点赞功能
     */
    private void clickThumbsUp() {
        // The dialog is shown before the request and hidden in both callbacks.
        LoadingDialog.showLoadingById(activity, R.string.submit );
        ResponseCallback<ReturnInt> responseCallback = new ResponseCallback<ReturnInt>() {
            @Override
            public void onSuccess(ResultBean<ReturnInt> resultBean) {
                LoadingDialog.hideLoading();
                ReturnInt result = resultBean.getData();
                if (result == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // The server's value gives the new state, and the count is adjusted locally
                // instead of re-fetched. For example, with a count of 5, a value of 1 gives 6 and
                // the filled icon, and any other value gives 4 and the empty icon; bindData then
                // redraws.
                if (result.getValue()==1) {
                    dynamicBean.setThumbsUpNum(dynamicBean.getThumbsUpNum()+1);
                    dynamicBean.setIsThumbsUp(1);
                } else {
                    dynamicBean.setThumbsUpNum(dynamicBean.getThumbsUpNum()-1);
                    dynamicBean.setIsThumbsUp(0);
                }
                bindData();
            }
            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        switch (AppConfig.getUserType()) {
            case 1:
            case 5:
                NewsApi.thumpsUpNews(newsId, responseCallback);
                break;
            case 2:
                com.soltatro.framework.network.api.news.NewsApi.thumpsUp(newsId, responseCallback);
                break;
        }
    }

    /**
     * 提交回复
     */
    private void submitReply() {
        // An empty input shows a toast and sends nothing; a missing reply target returns silently,
        // before the loading dialog appears.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.show(activity, "请输入评论");
            return;
        }
        if (replyTarget == null) return;
        LoadingDialog.showLoadingById(activity, R.string.submit );

        String replyId = "", replyUid = "";
        // Replying to a top-level comment (position 1) addresses the comment's author uid and id.
        // Replying inside a thread (position 2) addresses replyUid and interactiveId instead.
        if (replyPosition == 1) {
            replyUid = replyTarget.getUid();
            replyId = replyTarget.getId();
        } else if (replyPosition == 2) {
            replyUid = replyTarget.getReplyUid();
            replyId = replyTarget.getInteractiveId();
        }
        switch (AppConfig.getUserType()) {
            case 1:
            case 5:
                NewsApi.replyComment(newsId, replyId,
                        replyTarget.getNickname(), replyUid,
                        editText.getText().toString(), submitCallback);
                break;
            case 2:
                com.soltatro.framework.network.api.news.NewsApi.replyComment(newsId, replyId,
                        replyTarget.getNickname(), replyUid,
                        editText.getText().toString(), submitCallback);
                break;
            // No request is sent for other user types, so the dialog shown above is hidden here
            // straight away.
            default:
                LoadingDialog.hideLoading();
                break;
        }
    }

    /**
     * 跳转动态详情
     */
    public static void start(Activity activity, String newsId) {
        // Puts the id under the same "newsId" key that onCreate reads.
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("newsId", newsId);
        activity.startActivity(intent);
    }

    /**
     * 提交评论信息
     */
    private void submitComment() {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.show(activity, "请输入评论");
            return;
        }
        // Only user types 1 and 5 can post a top-level comment; for other types nothing happens
        // once the text check passes.
        if (AppConfig.getUserType() == 1 ||
                AppConfig.getUserType() == 5) {
            LoadingDialog.showLoadingById(activity, R.string.submit );
            NewsApi.commentNews(editText.getText().toString(), newsId, submitCallback);
        }
    }

    @SuppressLint("SetTextI18n")
    private void getActivityName() {
        // Watches the soft keyboard on the root main_layout. When the keyboard hides, the input
        // panel closes, and in comment mode the button shows the draft text in dark grey, or the
        // grey placeholder if the draft is empty. In reply mode the button text is left unchanged.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(findViewById(R.id.main_layout));
        /*****输入框状态的监听器******/
        keyboardVisibilityListener.addListener(new KeyboardVisibilityListener.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeightInPx) {

            }

            @Override
            public void onKeyboardHidden() {
                commentInputLayout.setVisibility(View.GONE);
                if (replyMode == 1) {
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        commentButton.setText("发表评价吧…");
                        commentButton.setTextColor(Color.parseColor("#CCCCCC"));
                    } else {
                        commentButton.setText(editText.getText().toString());
                        commentButton.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }

        });


        // Switches to top-level comment mode and opens the input labelled with the author name
        // cached by bindData.
        commentButton.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            KeyboardUtils.hideKeyboard(editText);
            commentInputLayout.setVisibility(View.VISIBLE);
            evaluateNameText.setText("评论给\t" + realName);
            replyMode = 1;
        });

        // Chooses between comment and reply from the mode set by whichever control last opened the
        // input.
        publishText.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            if (replyMode == 1) {
                submitComment();
            } else if (replyMode == 2) {
                submitReply();
            }
        });

        // This prompt always submits a top-level comment, whatever replyMode currently is.
        publishTextView.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) return;
            submitComment();
        });

    }

    /**
     * 加载评论列表
     *
     * @param pageType 1：初始化 2：刷新 3：分页
     */
    @SuppressLint("SetTextI18n")
    private void loadEvaluates(int pageType) {
        // A first load shows the loading state here as well, so loadDetail(1) calls showLoading
        // twice.
        if (pageType == 1) {
            stateView.showLoading();
        }
        ResponseCallback<PageResultBean<AllEvaluateBean>> responseCallback = new ResponseCallback<PageResultBean<AllEvaluateBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AllEvaluateBean>> resultBean) {
                PageResultBean<AllEvaluateBean> result = resultBean.getData();
                // A null page or an empty list is handled as a codeNoData failure, so a post with
                // no comments ends up with paging turned off and the adapter left as it was.
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                if (pageType == 2) {
                    stateView.resetRetryCount();
                }
                refreshLayout.finishRefresh();
                // Paging (type 3) appends the new page; types 1 and 2 replace the whole list.
                if (pageType == 3) {
                    evaluateAdapter.addEvaluates(result.getList());
                } else {
                    evaluateAdapter.setEvaluates(result.getList());
                }
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // && binds tighter than ||, so the first branch means type 1, or type 2 with
                // codeNoData. Both branches end the refresh; only the second, for type 3, also
                // shows a non-empty message and decrements the counter. For example, a type-3
                // failure with a message shows a toast, steps the counter back and leaves paging
                // on because the code is not codeNoData.
                if (pageType == 1 || pageType == 2 &&
                        code.equals(ResultCodes.codeNoData)) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishRefresh();
                    if (pageType == 3) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(activity, msg);
                        }
                        stateView.decrementRetryCount();
                    }
                }
                // Paging is turned off only when the server reports no more data; any other
                // failure leaves it on so the user can try again.
                refreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        };
        // As in loadDetail, user types other than 1, 2 and 5 send no comment request.
        switch (AppConfig.getUserType()) {
            case 1:
            case 5:
                NewsApi.getNewsCommentReplyDetailsPage(newsId, stateView.resolveRetryCount(pageType), responseCallback);
                break;
            case 2:
                com.soltatro.framework.network.api.news.NewsApi.getNewsCommentReplyDetailsPage(newsId, stateView.resolveRetryCount(pageType), responseCallback);
                break;
        }

    }

}
