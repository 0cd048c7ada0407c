/*
 * Lets a worker file either a rectification or a pass for an acceptance record, with photos and a
 * remark. launch packs the house name, house id, an AcceptListBean and a type into the intent, and
 * initView reads them back to fill the labels, show the record's existing images in a grid and set
 * up a photo picker. The picker (ImagePicker2) keeps the newly picked photos and is fed both by
 * onActivityResult and by EventBus messages through onMessage. Submitting first uploads the picked
 * photos through ImageUploader, then sends the uploaded file data and the remark to HouseStageApi:
 * the rectify call when type is 1, the pass call otherwise. A successful response sets RESULT_OK
 * and finishes, so the caller that started the screen with request code 26214 gets the result.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.AcceptListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import app.ui.dialog.LoadingDialog;
import com.soltatro.framework.network.api.housestage.HouseStageApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.image.ImageUploader;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Suppressed so R.id values can serve as switch case labels in onViewClicked.
 */
@SuppressLint("NonConstantResourceId")
public class RectifyAndPassActivity extends BaseSliderActivity {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.flow)
    RKFlowLayout mFlow;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.flow_title)
    TextView mFlowTitle;
    @BindView(R.id.nums)
    TextView mNum;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.remark_name)
    TextView mRemarkName;
    @BindView(R.id.img_crv)
    CommonRecyclerView mRecyclerView;

    /**
     * Created in initView, so onActivityResult, onMessage and submitRectify all depend on initView
     * having run first.
     */
    private ImagePicker2 photoPicker;

    /**
     * 1 selects rectify; any other value, including the default 0 when the extra is absent,
     * selects pass. This drives the labels, whether a remark is required, and which API call is
     * made.
     */
    private int type;//1整改2通过

    /**
     * May be null when the extra is missing. In that case the name label stays unset and the image
     * grid is hidden.
     */
    private AcceptListBean acceptListBean;

    private String houseId;

    /**
     * Reads the launch extras and configures the views; onCreate calls it right after
     * setContentView.
     */
    private void initView() {
        String houseName = getIntent().getStringExtra("houseName");
        houseId = getIntent().getStringExtra("houseId");
        type=getIntent().getIntExtra("type",0);
        acceptListBean=(AcceptListBean)getIntent().getSerializableExtra("acceptListBean");
        // A null or empty house name is shown as an empty label rather than the text "null".
        mAddress.setText(TextUtils.isEmpty(houseName) ? "" : houseName);
        mTitle.setText(type==1?"":"");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        mFlowTitle.setText(type==1?"":"");
        mRemarkName.setText(type==1?"":"");
        mEdit.setHint(type==1?"":"");
        if (acceptListBean!=null){
            mName.setText(TextUtils.isEmpty(acceptListBean.getTechnologyName())?"":acceptListBean.getTechnologyName());

        }
        // The picker renders thumbnails into mFlow. Its startActivityForResult is overridden to go
        // through this activity, so picker results return to onActivityResult below.
        photoPicker = new ImagePicker2(activity, mFlow, houseName,houseId) {
            // Activity或fragment需要重写的方法
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                RectifyAndPassActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        photoPicker.setMaxCount(9);
        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            @SuppressLint("")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps a running count from each edit's delta: an edit replaces before chars with
                // count chars. Typing "ab" into an empty field gives 0+2-0=2, and deleting one
                // character then gives 2+0-1=1, shown as "1/200".
                textLength = textLength + count - before;
                mNum.setText(textLength+"" + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fills the grid with the record's existing images, or hides it.
        getActivityName();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker is given the result before the base class handles it.
        photoPicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts at 0, matching the empty edit field at launch.
     */
    private int textLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectify_and_pass);
        initView();
    }


    @Override
    public boolean isBindEventBusHere() {
        // Returning true asks the base activity to take part in EventBus, which onMessage needs.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        // Every Message event is handed to the picker on the main thread.
        photoPicker.handleMessage(event);
    }


    @OnClick({R.id.back, R.id.but, R.id.menuText, R.id.node_layout, R.id.menu01})
    public void onViewClicked(View view) {
        // Taps in quick succession are dropped, so a double tap on submit does not start two
        // uploads.
        if (!ClickUtil.isFastClick()) return;
        // The keyboard is hidden before any action so it is not left over the next screen or the
        // loading dialog.
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                submitRectify();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.node_layout:
                PageNavigator.openDeliveryDetails(activity,acceptListBean.getTechnologyId());
                break;
        }
    }

    /**
     * When the record has at least one image, binds them to the recycler. Otherwise the recycler
     * is made INVISIBLE, which keeps its layout space, unlike GONE.
     */
    private void getActivityName() {
        if (acceptListBean!=null&& acceptListBean.getImageList()!=null&&acceptListBean.getImageList().size()>0){
            mRecyclerView.setAdapter(new CommonRecyclerAdapter<AcceptListBean.ImageListBean>(acceptListBean.getImageList(), mRecyclerView, mRecyclerView, 3, 3) {
                @Override
                protected int getLayoutId() {
                    return R.layout.adapter_inner_comment_layout;
                }

                @Override
                protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup viewGroup) {

                }

                @Override
                protected void bindItem(CommonViewHolder vh, AcceptListBean.ImageListBean item, int position) {
                    RKAnimationImageView img = (RKAnimationImageView) vh.findView(R.id.inner_comment_bg);
                    ImageLoadUtils.loadImage(img, item.getImageUrl());
                    // Tapping any image opens the viewer at that position. The URL list is rebuilt
                    // from all of the record's images on every tap.
                    img.setOnClickListener(v -> {
                        if (!ClickUtil.isFastClick()) return;
                        List<String> urls = new ArrayList<>();
                        for (AcceptListBean.ImageListBean bean : acceptListBean.getImageList()
                        ) {
                            urls.add(bean.getImageUrl());
                        }
                        ImagesActivity.start(activity, urls, position);

                    });
                }

                @Override
                protected void onItemClick(int position) {

                }
            }.withoutItemDecoration());
        }else {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    private void submitRectify() {

        List images = photoPicker.getImages();
        // At least one photo is required for both rectify and pass.
        if (images == null || images.size() == 0) {
            ToastUtil.show(activity, "请至少上传一张图片");
            LoadingDialog.hideLoading();
            return;
        }
        String content = mEdit.getText().toString().trim();
        // An empty remark blocks rectify with a toast. For pass, an empty remark is accepted and
        // submission continues.
        if (TextUtils.isEmpty(content)) {
            if (type == 1) {
                ToastUtil.show(activity,"");
                return;
            } else {
                content = "";
            }
        }
        // The loading dialog appears only after validation passes. The upload-failure branch and
        // both API callbacks hide it again.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // An effectively final copy is needed because content may be reassigned above and the
        // lambda captures it.
        String finalContent = content;
        // The upload runs asynchronously with type as its request type. Only CODE_SUCCESS goes on
        // to submitImages; any other code hides the loading dialog and reports that the upload
        // failed.
        ImageUploader.getInstance().uploadFiles(images, type, false, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS) {
                submitImages(uploadedList,finalContent);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "上传图片失败");
            }
        });

    }
    /**
     * 用于其他Activty跳转到当前Activity
     *
     */
    public static void launch(Activity activity,String houseName,String houseId,AcceptListBean acceptListBean,int type) {
        Intent intent = new Intent(activity, RectifyAndPassActivity.class);
        intent.putExtra("houseName", houseName);
        intent.putExtra("houseId", houseId);
        // Stored as a Serializable extra, which initView reads back with getSerializableExtra.
        intent.putExtra("acceptListBean", acceptListBean);
        intent.putExtra("type", type);
        // The caller receives this screen's result under request code 26214.
        activity.startActivityForResult(intent, 26214);
    }

    /**
     * Builds one ImageBean per uploaded file, in upload order, copying its URL, name and key. The
     * list is sent with the remark under the record's accept form id.
     */
    private void submitImages(List<FileUpLoadBean.ListBean> uploadData,String remark) {
        List<ImageBean> imageBeans = new ArrayList<>();
        for (FileUpLoadBean.ListBean listBean : uploadData) {
            ImageBean imgB = new ImageBean();
            imgB.setImageUrl(listBean.getObjectUrl());
            imgB.setImageName(listBean.getObjectName());
            imgB.setImageKey(listBean.getObjectKey());
            imageBeans.add(imgB);
        }

       // The same type rule as elsewhere: 1 selects acceptRectify, and any other value selects
       // acceptPass.
       if (type==1){
           HouseStageApi.acceptRectify(acceptListBean.getAcceptFormId(), remark,imageBeans, submitCallback);
       }else {
           HouseStageApi.acceptPass(acceptListBean.getAcceptFormId(), remark,imageBeans, submitCallback);
       }
    }

    /**
     * One callback serves both calls. On failure the screen stays open and shows the server
     * message, so the user can retry; on success it finishes with RESULT_OK.
     */
    private final ResponseCallback<Object> submitCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> data) {
            LoadingDialog.hideLoading();

            ToastUtil.show(activity, "");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(String code, String msg, Object cancel) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity,msg);
        }
    };
}
