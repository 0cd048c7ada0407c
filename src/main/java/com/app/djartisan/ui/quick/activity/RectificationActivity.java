/*
 * Shows one rectification request, found by the rectifyId extra, and lets the user answer it with
 * photos and a note. initView wires the views and calls loadData(1). loadData fetches the detail
 * through AcceptApi, stores it in rectifyBean, then bindData fills the page and updateButtons
 * picks which controls show, based on the type extra and the server state. bindData also builds
 * the ImagePicker2 that onActivityResult and onMessage feed. Submitting runs uploadImages, then
 * submitRectify, which reports RESULT_OK and finishes.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.adapter.RectifyAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.AcceptListBean;
import com.soltatro.framework.network.bean.accept.RectifyListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.ImageListBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import app.push.util.BadgeManager;
import app.accept.AcceptApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.image.ImageUploader;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 描述   :要求整改
 */
@SuppressLint("NonConstantResourceId")
public class RectificationActivity extends BaseSliderActivity {

    /**
     * Lists the entries of the detail's acceptFormRectifyList; bindData hands it a new list on
     * every successful load.
     */
    private RectifyAdapter adapter;

    /**
     * 系统布局
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rectification_crv)
    AutoRecyclerView mRecyclerView;
    @BindView(R.id.notice)
    TextView mNotice;
    @BindView(R.id.remark_name)
    TextView mRemarkName;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.show_image_crv)
    CommonRecyclerView mShowImageCrv;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.nums)
    TextView mNum;
    @BindView(R.id.flow_title)
    TextView mFlowTitle;
    @BindView(R.id.flow)
    RKFlowLayout mFlow;
    @BindView(R.id.appeal_state)
    TextView mAppealState;
    @BindView(R.id.appeal_remark)
    TextView mAppealRemark;
    @BindView(R.id.appeal_but)
    RKAnimationButton mAppealBut;
    @BindView(R.id.appeal_layout)
    AutoLinearLayout mAppealLayout;
    @BindView(R.id.appeal_submit_layout)
    AutoLinearLayout mAppealSubmitLayout;

    @BindView(R.id.but)
    RKAnimationButton mBut;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;

    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;//gif图

    @BindView(R.id.button_layout)
    AutoLinearLayout mButtonLayout;
    @BindView(R.id.rectification_layout)
    AutoLinearLayout mRectificationLayout;
    @BindView(R.id.bottom_but_layout)
    AutoLinearLayout mBottomLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新
    @BindView(R.id.scrollView)
    MyScrollView mMyScrollView;//主布局
    @BindView(R.id.appeal_state_layout)
    AutoLinearLayout mAppealStateLayout;
    /***图片处理**/
    private ImagePicker2 imageHelper;

    /*****************************
     * 获取页面传参及初始化 开始               *
     *****************************/
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Read once from the intent in initView. Only the value 1 is tested: it hides the notice, and
     * updateButtons returns early with every action hidden. This field is also passed to
     * ImageUploader, and the loadData parameter of the same name hides it inside that method.
     */
    private int type = 0;//0 要求整改   1查看整改
    /**
     * A running count kept from the TextWatcher deltas rather than from the text itself. Typing
     * three characters into an empty box gives 0 + 3 - 0 = 3 and shows "3/200"; deleting one then
     * gives 3 + 0 - 1 = 2.
     */
    private int textLength;
    /**
     * Sent with the detail request, the appeal screen launch and the final submit, so all three
     * refer to the same rectification.
     */
    private String rectifyId;

    private void initView() {
        rectifyId = getIntent().getStringExtra("rectifyId");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mNotice.setVisibility(View.GONE);
        } else {
            mNotice.setVisibility(View.VISIBLE);
        }
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        adapter = new RectifyAdapter(activity);
        // The list sits inside MyScrollView, so its own nested scrolling is turned off and the
        // outer scroll view moves the whole page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Change animations run with zero duration, so rebinding the items on a refresh does not
        // cross-fade. requireNonNull throws if the RecyclerView has no item animator.
        Objects.requireNonNull(mRecyclerView.getItemAnimator()).setChangeDuration(0);
        mRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        mRefreshLayout.setEnableLoadMore(false);
        // Load-more is disabled, so only the header callbacks matter. Releasing the header swaps
        // the gif to the loading image, and finishing restores loading1. A pull reloads with mode
        // 2, which leaves the content visible instead of showing the full-page loading state.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int i1) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted and before the number replaced, so a
                // paste that replaces 2 characters with 5 adds 3.
                textLength = textLength + count - before;
                mNum.setText(textLength + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // Switches the page between the loading view, the failure view and the scroll view. Retry
        // uses mode 1, so the loading view shows again while the request runs.
        stateView = new EmptyStateLayout(mLoading, mLoadFail, mMyScrollView) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // Runs after stateView is assigned, because loadData(1) calls stateView.showLoading before
        // it sends the request.
        loadData(1);//加载数据
    }

    /**
     * Opens the page with type 0, the mode whose action buttons depend on the server state.
     */
    public static void start(Activity activity, String rectifyId) {
        startWithType(activity, rectifyId, 0);
    }

    public static void startWithType(Activity activity, String rectifyId, int type) {
        Intent intent = new Intent(activity, RectificationActivity.class);
        intent.putExtra("rectifyId", rectifyId);
        intent.putExtra("type", type);
        // Started for a result, so the caller learns through onActivityResult when submitRectify
        // sets RESULT_OK and finishes.
        activity.startActivityForResult(intent, 30583);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the picker first, so images chosen in screens that ImagePicker2
        // launched reach it. The picker is null until the first detail has loaded.
        if (imageHelper != null) {
            imageHelper.onActivityResult(requestCode, resultCode, data);
        }
        // A RESULT_OK from request 0x6666 reloads silently in mode 2, so the page shows the
        // changed detail without the full-page loading view.
        if (requestCode == 0x6666 && resultCode == RESULT_OK) {
            loadData(2);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /*****************************
     * 接收消息和处理相关   开始                 *
     *****************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, because initView uses the bound views straight away.
        setContentView(R.layout.activity_rectification);
        initView();
    }

    /**
     * Runs on the main thread. Each message is handed to the current picker and is dropped while
     * no detail has loaded yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        if (imageHelper != null) {
            imageHelper.handleMessage(msg);
        }
    }

    /*****************************
     * 生命周期相关    开始                   *
     *****************************/
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge on the red image shows the current count after
        // returning from the news screen or any other page.
        BadgeManager.updateBadge(mRedImage);
    }

    /*****************************
     * 自定义方法       开始                    *
     *****************************/
    private EmptyStateLayout stateView;

    @OnClick({R.id.back, R.id.menu01, R.id.node_layout, R.id.but, R.id.tv_left, R.id.but_right})
    public void onViewClicked(View view) {
        // A click is handled only when ClickUtil.canClick allows it. The soft keyboard is then
        // hidden before any navigation or upload starts.
        if (!ClickUtil.canClick()) {
            return;
        }
        KeyboardUtils.hideSoftInput(activity);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.but:
                uploadImages();//上传图片
                break;
            case R.id.node_layout:
                // This case and the two launch cases below read rectifyBean, which stays null
                // until a detail request has succeeded.
                PageNavigator.openDeliveryDetails(activity,rectifyBean.getTechnologyId());
                break;
            case R.id.tv_left:
                // Both cases open the same screen with the current address, house and a copy of
                // the detail. tv_left passes mode 1 and but_right passes mode 2.
                RectifyAndPassActivity.launch(activity, rectifyBean.getAddress(),
                        rectifyBean.getHouseId(), buildAcceptListBean(), 1);
                break;
            case R.id.but_right:
                RectifyAndPassActivity.launch(activity, rectifyBean.getAddress(),
                        rectifyBean.getHouseId(), buildAcceptListBean(), 2);
                break;
        }
    }

    /**
     * The dialog is shown before the check and hidden on each early exit. imageHelper must already
     * exist, and it does only after bindData has run. With no picked images the user gets a toast
     * and nothing is sent. After a successful upload the dialog stays up until submitRectify gets
     * its reply.
     */
    private void uploadImages() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        List list = imageHelper.getImages();
        if (list == null || list.size() == 0) {
            ToastUtil.show(activity, "请至少上传一张图片");
            LoadingDialog.hideLoading();
            return;
        }
        // The uploaded list is passed on only when the uploader reports CODE_SUCCESS. Any other
        // code hides the dialog and shows an upload failure toast.
        ImageUploader.getInstance().uploadImages(list, type, false, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS) {
                submitRectify(uploadedList);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "上传图片失败");
            }
        });
    }

    /*****************************
     * 数据接口         开始                    *
     *****************************/

    private RectifyListBean rectifyBean;//要求整改实体

    /**
     * The parameter hides the field type. Mode 1 is used for the first load and for retry, and it
     * shows the full loading view. Mode 2 is used for pull-to-refresh and for the reload after a
     * result, and it keeps the current content on screen.
     */
    private void loadData(int type) {
        if (type == 1) {
            stateView.showLoading();
        }
        AcceptApi.getSingleRectifyDetail(rectifyId, new ResponseCallback<RectifyListBean>() {
            @Override
            public void onSuccess(ResultBean<RectifyListBean> resultBean) {
                RectifyListBean data = resultBean.getData();
                if (data == null) {
                    // A reply without data is treated as an error through onErrorCode with
                    // codeNoData, and the page is left unchanged.
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                mRefreshLayout.finishRefresh();
                // On success the layout helper is switched with showContent, while loadData(1)
                // calls showLoading before the request.
                stateView.showContent();
                // rectifyBean is stored before bindData because updateAppealView, which bindData
                // calls, reads the field rather than its argument.
                rectifyBean = data;
                bindData(rectifyBean);
                updateButtons(data.getState());
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // Stops the refresh header and shows the error in the state layout. rectifyBean
                // keeps the value from the last successful load.
                mRefreshLayout.finishRefresh();
                stateView.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * Starts from a fixed baseline: the button layout is shown and the rectification input is
     * hidden. Each branch then sets the title and the visibility of the bottom layout and the
     * submit button. For example, state 5 shows the input and the submit button, state 4 shows the
     * bottom layout, and any unlisted state hides all three.
     */
    private void updateButtons(int state) {
        mButtonLayout.setVisibility(View.VISIBLE);
        mRectificationLayout.setVisibility(View.GONE);
        if (type == 1) {
            mTitle.setText("整改详情");
            mBottomLayout.setVisibility(View.GONE);
            mBut.setVisibility(View.GONE);
            return;
        }
        switch (state) {
            case 0:
            case 5:
                mTitle.setText("要求整改");
                mRectificationLayout.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.GONE);
                mBut.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 4:
                mBut.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.VISIBLE);
                mTitle.setText("整改完成");
                break;
            case 2:
            case 3:
                mTitle.setText("要求整改");
                mBottomLayout.setVisibility(View.GONE);
                mBut.setVisibility(View.GONE);
                break;
            default:
                mBut.setVisibility(View.GONE);
                mRectificationLayout.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * All appeal views are hidden first, then only the ones that match complainState are shown.
     * State 0 shows the submit section, but only when isCanComplain is 1. State 1 shows the
     * pending text. State 2 shows the result, plus the arbitration reason when it is not empty. A
     * complainResultType outside 1 to 3 leaves the result text as it was.
     */
    private void updateAppealView() {
        mAppealSubmitLayout.setVisibility(View.GONE);
        mAppealStateLayout.setVisibility(View.GONE);
        mAppealRemark.setVisibility(View.GONE);
        if (rectifyBean.getComplainState() == 0) {
            if (rectifyBean.getIsCanComplain() == 1) {
                mAppealSubmitLayout.setVisibility(View.VISIBLE);
                // setOnClickListener replaces the earlier listener, so a reload does not stack
                // handlers.
                mAppealBut.setOnClickListener(v -> {
                    if(!ClickUtil.canClick()){
                        return;
                    }
                    AcceptAppealActivity.start(activity, rectifyId);
                });
            }
        } else if (rectifyBean.getComplainState() == 1) {
            mAppealStateLayout.setVisibility(View.VISIBLE);
            mAppealState.setText("申诉已提交，平台正在审核中");
        } else if (rectifyBean.getComplainState() == 2) {
            mAppealStateLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rectifyBean.getArbitrationReason())) {
                mAppealRemark.setVisibility(View.VISIBLE);
                mAppealRemark.setText(rectifyBean.getArbitrationReason());
            }
            switch (rectifyBean.getComplainResultType()) {
                case 1:
                    mAppealState.setText("申诉结果为支持业主，需要进行整改");
                    break;
                case 2:
                    mAppealState.setText("申诉结果为支持工匠，不需要进行整改");
                    break;
                case 3:
                    mAppealState.setText("申诉结果为接受不处理，请联系业主沟通解决");
                    break;
            }
        }
    }

    private void bindData(RectifyListBean data) {
        // A new picker is created on every successful load, refreshes included, so uploadImages
        // always reads the picker from the latest response.
        this.imageHelper = new ImagePicker2(activity, mFlow, data.getAddress(), data.getHouseId()) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                // Picker launches are routed through this activity, so their results arrive in
                // onActivityResult, which passes them back to the picker.
                RectificationActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        // Sets the picker's maximum to 9 images.
        this.imageHelper.setMaxCount(9);
        // A null or empty address is shown as an empty string.
        mAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
        mName.setText(data.getTechnologyName());
        //图片
        if (data.getImageList() != null && data.getImageList().size() > 0) {
            mShowImageCrv.setVisibility(View.VISIBLE);
            showImageList(data.getImageList());
        } else {
            mShowImageCrv.setVisibility(View.GONE);
        }
        //信息列表
        if (data.getAcceptFormRectifyList() != null && data.getAcceptFormRectifyList().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.setRectifies(data.getAcceptFormRectifyList());
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        updateAppealView();
    }

    /**
     * Never returns null. If no detail has loaded, the item is simply left empty. Otherwise it
     * copies the name, the accept form id and the image URLs, and the image list is empty rather
     * than null when the detail has no images.
     */
    private AcceptListBean buildAcceptListBean() {
        AcceptListBean item = new AcceptListBean();
        if (rectifyBean != null) {
            item.setGoodsName(rectifyBean.getTechnologyName());
            item.setAcceptFormId(rectifyBean.getAcceptFormId());
            ArrayList<AcceptListBean.ImageListBean> images = new ArrayList<>();
            if (rectifyBean.getImageList() != null && rectifyBean.getImageList().size() > 0) {
                for (ImageListBean image : rectifyBean.getImageList()) {
                    AcceptListBean.ImageListBean imageBean = new AcceptListBean.ImageListBean();
                    imageBean.setImageUrl(image.getImageUrl());
                    images.add(imageBean);
                }
            }
            item.setImageList(images);
        }
        return item;
    }

    private void showImageList(List<ImageListBean> list) {
        // The adapter is bound to the list of the current load. Each tap collects the URLs of the
        // whole list and opens the image viewer at the tapped index. For example, tapping the
        // third of five images passes five URLs and position 2.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<ImageListBean>(list, mShowImageCrv, mShowImageCrv, 3, 3) {


            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_comment_layout;
            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void bindItem(CommonRecyclerAdapter.CommonViewHolder commonViewHolder, ImageListBean bean, int position) {
                RKAnimationImageView imageView = (RKAnimationImageView) commonViewHolder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(imageView, bean.getImageUrl(), R.mipmap.default_image);
                imageView.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    List<String> imgs = new ArrayList<>();
                    for (ImageListBean image : list) {
                        imgs.add(image.getImageUrl());
                    }
                    ImagesActivity.start((Activity) context, imgs, position);
                });
            }


        };
        // withoutItemDecoration is applied before the adapter is set.
        mShowImageCrv.setAdapter(adapter.withoutItemDecoration());
    }

    /**
     * Each upload result is copied into an ImageBean with its URL, name and key. These go to the
     * server together with the accept form id, the rectifyId and the trimmed note. On success the
     * page reports RESULT_OK to its caller and closes. On failure it stays open with the server's
     * message, so the user can submit again.
     */
    private void submitRectify(List<FileUpLoadBean.ListBean> images) {
        List<ImageBean> imageBeans = new ArrayList<>();
        for (FileUpLoadBean.ListBean successImage : images) {
            ImageBean bean = new ImageBean();
            bean.setImageUrl(successImage.getObjectUrl());
            bean.setImageName(successImage.getObjectName());
            bean.setImageKey(successImage.getObjectKey());
            imageBeans.add(bean);
        }
        AcceptApi.craftsmanRectify(imageBeans, rectifyBean.getAcceptFormId(),
                rectifyId, mEdit.getText().toString().trim(), new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> resultBean) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, "提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg, Object data) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, msg);
                    }
                });
    }

}
