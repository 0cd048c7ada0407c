/*
 * Screen for one acceptance form that either lets the user pick one plan image, add a remark and
 * send both, or shows the image and remark already sent, read-only. onCreate reads the form id,
 * title and formType from the Intent, and initView then calls getActivityName, which loads the
 * form and passes its state to updateViewState to pick the mode. In upload mode the picked images
 * come back as an EventBus Message whose what equals messageWhat, and they fill planAdapter.
 * Sending asks for confirmation, uploads the images through ImageUploader, then posts a
 * SubmitPlanBean whose reply PlanSubmitCallback handles.
 */
package com.app.djartisan.ui.designer.activity;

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

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.design.ImageUploadAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.PlanInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.design.po.SubmitPlanBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import app.ui.activity.BaseActivity;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.ImageSelection;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.design.DesignApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.image.ImageUploader;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 平面图上传
 */
@SuppressLint("NonConstantResourceId")
public class UploadPlanActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.houseName)
    TextView mHouseName;
    @BindView(R.id.square)
    TextView mSquare;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.but)
    TextView mBut;
    @BindView(R.id.data_listview)
    AutoRecyclerView mDataListView;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.nums)
    TextView mNumber;
    @BindView(R.id.plan_address)
    AutoLinearLayout mPlanAddress;
    @BindView(R.id.plan_set)
    AutoLinearLayout mPlanSet;
    @BindView(R.id.plan_et)
    RKAnimationLinearLayout mPlanEt;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.scrollView)
    MyScrollView mMyScrollView;
    @BindView(R.id.remark_content)
    TextView mRemarkContent;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.show_image_crv)
    CommonRecyclerView mShowImageCrv;
    private String title;
    /**
     * Switches between the loading, failed and content layouts, and its retry runs getActivityName
     * again.
     */
    private EmptyStateLayout loadingHelper;
    /**
     * Form key sent to both getIchnography and uploadIchnography.
     */
    private String acceptFormId;
    /**
     * Tag given to PictureActivity and matched in onMessage, so that only this screen's picker
     * result fills the adapter.
     */
    private int messageWhat;
    /**
     * Created only by updateViewState in upload mode, so it is null before the form loads and in
     * read-only mode.
     */
    private ImageUploadAdapter planAdapter;
    /**
     * 备注字数
     */
    private int wordCount;
    /**
     * Comes from the Intent and defaults to 0; the value 1 makes a state-3 form open read-only
     * instead of in upload mode.
     */
    private int formType;

    /**
     * Sets up the title bar, then starts the first load.
     */
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("\u53d1\u9001");
        mMenuText.setVisibility(View.VISIBLE);
        // Must be built before getActivityName runs, because that method calls showLoading on it
        // first thing.
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mMyScrollView) {

            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        getActivityName();

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before initView because the title bar uses title and the load uses
        // acceptFormId. A missing formType reads as 0.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadplan);
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        title = getIntent().getStringExtra("title");
        formType = getIntent().getIntExtra("formType", 0);
        messageWhat = 9864;
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (message.what == messageWhat) {
            //noinspection unchecked
            planAdapter.setImages((List) message.obj);
        }
    }

    @OnClick({R.id.back, R.id.menuText, R.id.but, R.id.menu01})
    public void onViewClicked(View view) {
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                // The null check covers taps on the send button before the form has loaded, since
                // initView makes it visible right away.
                if (planAdapter == null || planAdapter.getImages().size() <= 0) {
                    ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u5e73\u9762\u56fe");
                    return;
                }
                TwoButtonDialog buttonDialog = new TwoButtonDialog(activity);
                buttonDialog.setTitle("\u60a8\u786e\u5b9a\u8981\u5c06\u5e73\u9762\u56fe\u53d1\u9001\u7ed9\u4e1a\u4e3b\u5417\uff1f")
                        .setConfirmText("\u53d1\u9001")
                        .setConfirmListener(v -> submitPlan())
                        .show();
                break;
            case R.id.but:
                planAdapter.onAddClick();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    /**
     * 上传平面图
     */
    private void submitPlan() {
        // The loading dialog stays up across both network steps. It is hidden here on upload
        // failure, or by PlanSubmitCallback once the form request answers.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        List images = planAdapter.getImages();
        // Uploads every selected image. Only the first uploaded file goes into the request; for
        // example, with two uploaded files, only the url, name and key of element 0 are sent.
        ImageUploader.getInstance().uploadImages(images, images.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
            if (ImageUploader.CODE_SUCCESS == returnCode) {
                SubmitPlanBean bean = new SubmitPlanBean();
                // The remark is trimmed, and a blank one is sent as an empty string; for example,
                // "  ok " is sent as "ok".
                String trim = mEdit.getText().toString().trim();
                //备注
                bean.setRemark(TextUtils.isEmpty(trim) ? "" : mEdit.getText().toString().trim());
                bean.setAcceptFormId(acceptFormId);
                //图片
                ImageBean imag = new ImageBean();
                // If the upload returns no files, an ImageBean with no fields set is still
                // attached to the request.
                if (uploadedList != null && uploadedList.size() > 0) {
                    FileUpLoadBean.ListBean fileBean = uploadedList.get(0);
                    imag.setImageUrl(fileBean.getObjectUrl());
                    imag.setImageName(fileBean.getObjectName());
                    imag.setImageKey(fileBean.getObjectKey());
                }
                bean.setImage(imag);
                // 平面图上传接口
                DesignApi.uploadIchnography(bean, new PlanSubmitCallback(this));
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "\u4e0a\u4f20\u56fe\u7247\u5931\u8d25");
            }
        });
    }

    /**
     * 加载平面图信息
     */
    private void getActivityName() {
        // Null data is sent to onError with codeNoData instead of rendering. Otherwise the content
        // is shown, the fields for the chosen mode are filled, and updateViewState gets the same
        // state.
        loadingHelper.showLoading();
        DesignApi.getIchnography(acceptFormId, new ResponseCallback<PlanInfoBean>() {
            @Override
            public void onSuccess(ResultBean<PlanInfoBean> result) {
                PlanInfoBean data = result.getData();
                if (data == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                // This mode rule must stay the same as the one in updateViewState. State 0 always
                // uploads, state 3 uploads unless formType is 1, and every other state is
                // read-only. For example, state 3 with formType 1 shows the sent image.
                if (data.getState() == 0 || (data.getState() == 3 && formType != 1)) {//上传平面图
                    mHouseName.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
                    // The area line appears only when square is non-empty, and it wraps the value
                    // in a label and a unit.
                    mSquare.setText(!TextUtils.isEmpty(data.getSquare()) ? "\u9762\u79ef\uff1a" + data.getSquare() + "\u33a1" : "");
                } else {//查看平面图上传信息
                    // The list holds at most one entry; when there is no image, an empty list is
                    // shown.
                    List<ImageAttr> imageAttrs = new ArrayList<>();
                    if (data.getImage() != null) {
                        ImageAttr imageAttr = new ImageAttr();
                        imageAttr.url = data.getImage().getImageUrl();
                        imageAttr.imageId = data.getImage().getFormImageId();
                        imageAttr.name = data.getImage().getImageName();
                        imageAttrs.add(imageAttr);
                    }
                    showImages(imageAttrs);
                    mRemarkContent.setText(!TextUtils.isEmpty(data.getRemark()) ? data.getRemark() : "");
                }
                updateViewState(data.getState());
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                // The error goes into the failure layout, whose retry loads the form again.
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }

    public static void start(Activity context, String title, String accId) {
        // Opens the screen with formType 0, which treats state 3 as upload mode.
        start(context, title, accId, 0);
    }

    public static void start(Activity context, String title, String accId, int formType) {
        Intent intent = new Intent(context, UploadPlanActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("acceptFormId", accId);
        intent.putExtra("formType", formType);
        // Fixed request code for the caller's onActivityResult, paired with the RESULT_OK that
        // PlanSubmitCallback sets.
        context.startActivityForResult(intent, 30583);
    }

    private void updateViewState(int type) {
        // Upload mode builds the picker adapter and the remark counter and shows the edit views.
        // Read-only mode hides the send button and the edit views and shows the image list and
        // remark text.
        if (type == 0 || (type == 3 && formType != 1)) { //上传平面图
            mPlanSet.setVisibility(View.VISIBLE);
            mRemarkContent.setVisibility(View.GONE);
            planAdapter = new ImageUploadAdapter(activity) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onCountChanged(int count) {
                    // The count label is shown against a limit of 1, and the button text switches
                    // between two labels depending on whether the count is 0.
                    mName.setText("\u8bbe\u8ba1\u56fe\u7eb8\uff08" + count + "/1\uff09");
                    if (count == 0) {
                        mBut.setText("\u6dfb\u52a0");
                    } else {
                        mBut.setText("\u66f4\u6362");
                    }
                }

                @Override
                public void onAddClick() {
                    // ImageSelection is set through static fields, so they are set right before
                    // each launch to allow one image with the camera option.
                    ImageSelection.maxCount = 1;
                    ImageSelection.multiSelect = false;
                    ImageSelection.showCamera = true;
                    PictureActivity.launch(UploadPlanActivity.this.activity, new ArrayList(), messageWhat);
                }
            };
            mEdit.addTextChangedListener(new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps a running length by adding inserted and subtracting removed
                    // characters. Pasting 3 characters into 5 gives count 3 and before 0, so the
                    // count becomes 8, shown against 200.
                    wordCount += (count - before);
                    mNumber.setText(wordCount + "/200");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            // The grid has two columns and scrolls with the outer MyScrollView. requireNonNull
            // throws if the list has no item animator, and a duration of 0 makes item changes
            // redraw without the change animation.
            mDataListView.setNestedScrollingEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            mDataListView.setLayoutManager(gridLayoutManager);
            Objects.requireNonNull(mDataListView.getItemAnimator()).setChangeDuration(0L);
            mDataListView.setAdapter(planAdapter);
        } else {//查看平面图上传
            mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
            mMenuText.setVisibility(View.GONE);
            mDataListView.setVisibility(View.GONE);
            mShowImageCrv.setVisibility(View.VISIBLE);
            mPlanAddress.setVisibility(View.GONE);
            mPlanSet.setVisibility(View.GONE);
            mPlanEt.setVisibility(View.GONE);
            mRemarkContent.setVisibility(View.VISIBLE);
            mRemark.setBackgroundColor(0xffffffff);
            mRemarkContent.setBackgroundColor(0xffffffff);
        }
    }

    /**
     * 展示图片
     */
    private void showImages(List<ImageAttr> imageAttrs) {
        // Read-only list of the sent image. Each item loads from its url and gets a fixed label.
        mShowImageCrv.setAdapter(new CommonRecyclerAdapter<ImageAttr>(imageAttrs, mShowImageCrv, mShowImageCrv, 3, 2) {

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_image_layout;
            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, ImageAttr data, int position) {
                RKAnimationImageView image = (RKAnimationImageView) holder.findView(R.id.image);
                TextView name = (TextView) holder.findView(R.id.name);
                ImageLoadUtils.loadImage(image, data.url);
                name.setText("\u5e73\u9762\u56fe");
                image.setOnClickListener(v -> {
                    // Before opening the viewer, every entry gets the tapped thumbnail's size and
                    // window position, and the viewer starts at the tapped position.
                    for (int i = 0; i < imageAttrs.size(); i++) {
                        imageAttrs.get(i).width = image.getWidth();
                        imageAttrs.get(i).height = image.getHeight();
                        int[] location = new int[2];
                        image.getLocationInWindow(location);
                        imageAttrs.get(i).left = location[0];
                        imageAttrs.get(i).top = location[1];
                    }
                    ImagesActivity.start(UploadPlanActivity.this.activity, imageAttrs, position);
                });

            }
        });
    }
}
