/*
 * Screen where a designer either attaches named images and a remark to an acceptance form and
 * sends them, or views what was already sent for that form. onCreate reads the form id, title and
 * form type from the intent, then fetches the form's design details. The returned state, together
 * with formType, selects one of two modes: an editable mode that builds the draggable grid
 * adapter, the remark counter and the picture picker, or a read-only mode that shows the stored
 * images and remark. Picked images come back as an EventBus message whose what equals
 * pictureRequestCode. Sending checks that every item has a name, asks for confirmation, uploads
 * the images one at a time by recursion, then submits the plan, posts two EventBus messages and
 * finishes with RESULT_OK.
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
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.design.UploadImageAdapter;
import com.app.djartisan.upload.edit.EditTextHolder;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.accept.DesignInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.design.po.SubmitPlanBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.dialog3.listener.DragSwipeCallback;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.ralneno.ImageSelection;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.dialog.TwoButtonDialog;
import app.design.DesignApi;
import app.image.ImageUploader;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 设计师：提交设计图
 */
@SuppressLint("NonConstantResourceId")
public class UploadDesignActivity extends BaseSliderActivity {
    /**
     * Switches among the loading, failed and content layouts; it is created in initView before the
     * first fetch, so getActivityName must not run earlier.
     */
    private EmptyStateLayout loadingHelper;
    /**
     * Form id taken from the intent; it is both the key for fetching details and the target of the
     * submitted plan.
     */
    private String acceptFormId;
    private String title;
    /**
     * Defaults to 0 when the extra is absent; with the server state it picks the mode, and
     * formType 1 turns state 3 read-only.
     */
    private int formType;
    /**
     * Request code handed to the picture picker and compared with the what field of incoming
     * EventBus messages; it is set in onCreate.
     */
    private int pictureRequestCode;
    private UploadImageAdapter pictureAdapter;
    /**
     * Running character count of mEdit, kept by adding each change's inserted count and
     * subtracting its replaced count rather than reading the text length.
     */
    private int wordCount;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.houseName)//名称
            TextView mHouseName;
    @BindView(R.id.square)//面积
            TextView mSquare;
    @BindView(R.id.data_listview)
    AutoRecyclerView mDataListView;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.nums)//字数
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

    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("发送");
        mMenuText.setVisibility(View.VISIBLE);
        // The retry hook reruns the detail fetch, so a failed load can be retried without
        // recreating the screen.
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mMyScrollView) {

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
        setContentView(R.layout.activity_uploaddesign);
        // The extras are read before initView, which shows the title and triggers the fetch that
        // needs acceptFormId.
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        title = getIntent().getStringExtra("title");
        formType = getIntent().getIntExtra("formType", 0);
        pictureRequestCode = 9866;
        initView();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only messages whose what equals pictureRequestCode are handled; their obj is cast unchecked
     * to the picked ImageAttr list, which replaces the adapter's images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        if (event.what == pictureRequestCode) {
            pictureAdapter.setImages((List<ImageAttr>) event.obj);
        }
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * A click is handled only when ClickUtil.isFastClick returns true; otherwise the tap is
     * dropped.
     */
    @OnClick({R.id.back, R.id.menuText, R.id.but01})
    public void onViewClicked(View view) {
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but01://添加
                pictureAdapter.onAddClick();
                break;
            case R.id.menuText://发送
                // Sending requires at least one image item; a null adapter, as in read-only mode,
                // is treated the same as an empty list.
                if (pictureAdapter == null || pictureAdapter.getItems().size() <= 0) {
                    ToastUtil.show(activity, "请选择设计图");
                    return;
                }
                // Builds one ImageBean per grid item, in grid order, carrying only the trimmed
                // name; the first unnamed item aborts with its 1-based position, so an empty third
                // name reports item 3. Uploading starts at index 0 only when the dialog's confirm
                // button is pressed. This list is rebuilt on every send, so a retry after a failed
                // upload uploads every image again.
                List<ImageBean> ImageIds = new ArrayList<>();
                for (int i = 0; i < pictureAdapter.getItems().size(); i++) {
                    EditTextHolder viewHolder = pictureAdapter.getItems().get(i);
                    if (TextUtils.isEmpty(viewHolder.getEditText().getText().toString().trim())) {
                        ToastUtil.show(activity, "第" + (i + 1) + "张没有输入图片名");
                        return;
                    }
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImageName(viewHolder.getEditText().getText().toString().trim());
                    ImageIds.add(imageBean);
                }
                //弹出提示
                new TwoButtonDialog(activity)
                        .setTitle("您确定要将施工图发送给业主吗？")
                        .setConfirmText("发送")
                        .setConfirmListener(v -> uploadImages(ImageIds, 0))
                        .show();
                break;
        }
    }

    /**
     * @param activity       当前activity
     * @param title          当前标题
     * @param acceptFormId  验收单id
     */
    public static void start(Activity activity, String title, String acceptFormId) {
        // The three-argument form passes formType 0, which keeps state 3 editable.
        start(activity, title, acceptFormId, 0);
    }

    public static void start(Activity activity, String title, String acceptFormId, int formType) {
        Intent intent = new Intent(activity, UploadDesignActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("acceptFormId", acceptFormId);
        intent.putExtra("formType", formType);
        // Started for a result; after a successful submit the screen returns RESULT_OK (-1) to the
        // caller.
        activity.startActivityForResult(intent, 30583);
    }

    //获取详情
    private void getActivityName() {
        // Loads the form's design details and renders one of the two modes; it is called from
        // initView and from the retry hook.
        loadingHelper.showLoading();
        DesignApi.getDesignImage(acceptFormId, new ResponseCallback<DesignInfoBean>() {
            @Override
            public void onSuccess(ResultBean<DesignInfoBean> resultBean) {
                DesignInfoBean data = resultBean.getData();
                // A success that carries no data goes to the callback's onError with the no-data
                // code instead of showing content.
                if (data == null) {
                    onError(ResultCodes.codeNoData);
                } else {
                    loadingHelper.showContent();
                    // This test is the exact negation of the editable test in updateViewByState,
                    // so stored images and the remark are filled only in read-only mode. For
                    // example, state 3 with formType 1 lands here, while state 3 with formType 0
                    // does not and gets the address and area instead.
                    if (data.getState() != 0 && (data.getState() != 3 || formType == 1)) {
                        if (CollectionUtils.isEmpty(data.getImages())) {
                            mShowImageCrv.setVisibility(View.GONE);
                        } else {
                            mShowImageCrv.setVisibility(View.VISIBLE);
                            List<ImageAttr> imageAttrs = new ArrayList<>();
                            for (DesignInfoBean.ImagesBean imagesBean : data.getImages()) {
                                ImageAttr imageAttr = new ImageAttr();
                                imageAttr.url = imagesBean.getImageUrl();
                                imageAttr.imageId = imagesBean.getFormImageId();
                                imageAttr.name = imagesBean.getImageName();
                                imageAttrs.add(imageAttr);
                            }
                            showImages(imageAttrs);
                        }
                        mRemarkContent.setText(TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());
                    } else {
                        //房屋名称：
                        mHouseName.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
                        //面积
                        mSquare.setText(TextUtils.isEmpty(data.getSquare()) ? "" : "面积：" + data.getSquare() + "㎡");
                    }
                    // Runs after the content is filled, so the mode-specific visibility and
                    // adapter setup follow the fetched state.
                    updateViewByState(data.getState());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // On failure, the code and message go to the loading helper, which shows the
                // failed layout.
                loadingHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * The screen is editable when state is 0, or when state is 3 and formType is not 1; any other
     * combination shows the read-only views.
     */
    private void updateViewByState(int state) {
        //可编辑上传
        if (state == 0 || (state == 3 && formType != 1)) {
            mPlanSet.setVisibility(View.VISIBLE);
            mRemarkContent.setVisibility(View.GONE);
            // The adapter is created only in editable mode, so pictureAdapter stays null in
            // read-only mode. The add click and onMessage dereference it; send checks it first.
            pictureAdapter = new UploadImageAdapter(activity) {
                // The picker allows up to 100 images, multi-select and no camera; these are static
                // fields on ImageSelection, so they also apply to any later picker use. The
                // selection is applied when an EventBus message carrying pictureRequestCode
                // reaches onMessage.
                @Override
                public void onAddClick() {
                    //参数设置
                    ImageSelection.maxCount = 100;
                    ImageSelection.showCamera = false;
                    ImageSelection.multiSelect = true;
                    PictureActivity.launch(UploadDesignActivity.this.activity, pictureAdapter.getImages(),
                            pictureRequestCode);
                }
            };
            mEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: pasting "ab" into empty text gives count 2 and before 0, so
                    // wordCount goes from 0 to 2; deleting one character then gives count 0 and
                    // before 1, bringing it to 1.
                    wordCount = wordCount + count - before;
                    mNumber.setText(wordCount + "/200");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // With nested scrolling off, the outer scroll view scrolls the two-column grid as a
            // whole.
            mDataListView.setNestedScrollingEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            mDataListView.setLayoutManager(gridLayoutManager);
            // A zero change duration removes the change fade when items rebind, for example after
            // a drag move; requireNonNull fails if the view has no item animator.
            Objects.requireNonNull(mDataListView.getItemAnimator()).setChangeDuration(0L);
            mDataListView.setAdapter(pictureAdapter);
            // Drag callbacks reorder the adapter, so the grid order, and with it the send order
            // and the index mapping in uploadImages, follows what the user dragged.
            new ItemTouchHelper(new DragSwipeCallback(
                    (fromPosition, toPosition) -> pictureAdapter.moveItem(fromPosition, toPosition)))
                    .attachToRecyclerView(mDataListView);

        } else {
            //仅展示
            mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
            // Read-only mode hides send, the editable grid, the address, the settings and the
            // remark editor, and shows the fetched image list and remark text on white
            // backgrounds.
            mMenuText.setVisibility(View.GONE);
            mDataListView.setVisibility(View.GONE);
            mShowImageCrv.setVisibility(View.VISIBLE);
            mPlanAddress.setVisibility(View.GONE);
            mPlanSet.setVisibility(View.GONE);
            mPlanEt.setVisibility(View.GONE);
            mRemarkContent.setVisibility(View.VISIBLE);

            mRemark.setBackgroundColor(0xFFFFFFFF);
            mRemarkContent.setBackgroundColor(0xFFFFFFFF);

        }
    }

    /**
     * Binds the fetched images into the display list; each cell loads its URL and shows its name,
     * or an empty string when the name is absent.
     */
    private void showImages(List<ImageAttr> images) {
        mShowImageCrv.setAdapter(new CommonRecyclerAdapter<ImageAttr>(images, mShowImageCrv, mShowImageCrv, 3, 2) {
            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup parent) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_image_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, ImageAttr item, int position) {
                RKAnimationImageView image = (RKAnimationImageView) holder.findView(R.id.image);
                TextView name = (TextView) holder.findView(R.id.name);
                ImageLoadUtils.loadImage(image, item.url);
                name.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
                // On tap, every ImageAttr in the list is given the tapped view's size and window
                // position, then the viewer opens at the tapped index.
                image.setOnClickListener(v -> {
                    for (int i = 0; i < images.size(); i++) {
                        images.get(i).width = image.getWidth();
                        images.get(i).height = image.getHeight();
                        int size[] = new int[2];
                        image.getLocationInWindow(size);
                        images.get(i).left = size[0];
                        images.get(i).top = size[1];
                    }
                    ImagesActivity.start(UploadDesignActivity.this.activity, images, position);
                });
            }

            @Override
            protected void onItemClick(int position) {

            }
        });
    }


    /**
     * Uploads one image per call, recursing with index + 1 from each upload callback, and submits
     * once index reaches the list size. Example with 3 items: index 0 opens the dialog at "1/3",
     * indices 1 and 2 update it to "2/3" and "3/3", and index 3 submits. ImageIds and the adapter
     * items share positions because ImageIds was built from the adapter in order.
     */
    private void uploadImages(final List<ImageBean> ImageIds, final int index) {
        if (ImageIds.size() <= index) {
            LoadingDialog.updateMessage(activity.getString(R.string.submit));
            SubmitPlanBean bean = new SubmitPlanBean();
            // The remark is the trimmed editor text, or an empty string when blank; acceptFormId
            // and the ImageIds, now filled with URLs, complete the request.
            bean.setRemark(TextUtils.isEmpty(mEdit.getText().toString().trim()) ? "" : mEdit.getText().toString().trim());
            bean.setAcceptFormId(acceptFormId);
            bean.setImages(ImageIds);
            DesignApi.uploadDesignImage(bean, new ResponseCallback<Object>() {
                @Override
                public void onSuccess(ResultBean<Object> resultBean) {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "提交成功");
                    // Two EventBus messages notify other subscribers before RESULT_OK is set and
                    // the screen closes.
                    EventBus.getDefault().post(MessageFactory.create(1365));
                    EventBus.getDefault().post(MessageFactory.create(819));
                    setResult(-1);
                    finish();
                }

                @Override
                public void onFailure(String code, String msg, Object data) {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, msg);
                }
            });
            return;
        }
        //该是第几张图片
        if (index == 0) {
            LoadingDialog.showLoading(activity, "上传图片中" + (index + 1) + "/" + ImageIds.size());
        } else {
            LoadingDialog.updateMessage("上传图片中" + (index + 1) + "/" + ImageIds.size());
        }
        // Items that already carry a URL skip uploading; because send builds its beans without
        // URLs, every item is uploaded in practice.
        if (TextUtils.isEmpty(ImageIds.get(index).getImageUrl())) {
            List<String> imagePaths = new ArrayList<>();
            // The string from the holder's getText() is uploaded as the single path for this
            // index.
            imagePaths.add(pictureAdapter.getItems().get(index).getText());
            ImageUploader.getInstance().uploadPaths(
                    imagePaths,
                    imagePaths.size(),
                    false,
                    (returnCode, requestType, successCount, uploadedList) -> {
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            // A success with a null or empty list leaves the URL unset but still
                            // moves on to the next index.
                            if (uploadedList != null && uploadedList.size() > 0) {
                                FileUpLoadBean.ListBean fileUpLoadBean = uploadedList.get(0);
                                ImageIds.get(index).setImageUrl(fileUpLoadBean.getObjectUrl());
                                ImageIds.get(index).setImageKey(fileUpLoadBean.getObjectKey());
                            }
                            uploadImages(ImageIds, index + 1);
                        } else {
                            // Any code other than success stops the chain: later images are not
                            // uploaded and nothing is submitted.
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "上传图片失败");
                        }
                    }
            );
        } else {
            uploadImages(ImageIds, index + 1);
        }
    }
}
