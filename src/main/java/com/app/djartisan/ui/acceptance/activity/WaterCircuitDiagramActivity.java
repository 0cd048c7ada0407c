/*
 * Lets a worker record a water and electrical pipeline diagram for one house as photos plus a
 * remark with a live /200 character counter, then either keep a local draft or submit it. start
 * packs houseId, houseName and skillPackageId into the Intent, onCreate reads them back, and
 * initView wires the title bar, the counter and an ImagePicker2 bound to the flow layout before
 * restoring any draft. Saving writes the remark and picked images to UiCache under houseId. The
 * menu action uploads the images, turns the results into FileBean entries and sends them with the
 * remark through OrderApi.insertWaterDiagram, closing the screen on success.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.UiCache;
import com.app.djartisan.ui.grabSheet.activity.ButtonMoreActivity;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.CacheWaterDiagramBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.api.order.OrderApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @role  水电管路图
 */
@SuppressLint("NonConstantResourceId")
public class WaterCircuitDiagramActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.flow)
    RKFlowLayout mFlow;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.nums)
    TextView mNumber;

    /**
     * Read from the Intent in onCreate and null if the launching Intent lacks them; houseId keys
     * the local draft in UiCache and, with skillPackageId, goes to the submit call.
     */
    private String houseId;
    private String houseName;
    private String skillPackageId;
    /**
     * Running character count of mEdit, kept by the TextWatcher from each edit's delta rather than
     * by reading the text length.
     */
    private int textCount;
    /**
     * Picker behind the image grid in mFlow; its image list is what gets saved as a draft,
     * restored from it and uploaded.
     */
    private ImagePicker2 imageUploader;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("水电管路图");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setVisibility(View.VISIBLE);
        mMenuText.setText("上传");
        // Upload proceeds only when ClickUtil.isFastClick() returns true; onViewClicked applies
        // the same guard to the bound buttons.
        mMenuText.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick())
                return;
            uploadImages();
        });

        mEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Adds inserted minus removed characters: pasting 3 characters over 1 selected one
                // gives count 3 and before 1, so a count of 10 becomes 12.
                textCount = textCount + count - before;
                mNumber.setText(textCount + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The anonymous subclass routes the picker's startActivityForResult through this activity,
        // so results arrive in onActivityResult here and are handed back to the picker.
        imageUploader = new ImagePicker2(activity, mFlow, houseName, houseId) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                WaterCircuitDiagramActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        imageUploader.setClickMode(1);
        imageUploader.setMaxCount(100);
        // Runs after the TextWatcher is attached, so restoring a cached remark also moves the
        // counter to that remark's length.
        loadCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees each result before the base class, and every request code is passed to
        // it, not only those it started.
        imageUploader.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watercircuitdiagram);
        houseId =getIntent().getStringExtra("houseId");
        houseName =getIntent().getStringExtra("houseName");
        skillPackageId =getIntent().getStringExtra("skillPackageId");
        // initView needs houseId and houseName set first, because the picker is built with them
        // and loadCache looks up the draft by houseId.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        // Main-thread EventBus messages are handed to the picker unchanged; the activity does no
        // filtering of its own.
        imageUploader.handleMessage(event);
    }

    @OnClick({R.id.back, R.id.menu01, R.id.but})
    public void onViewClicked(View view) {
        if (!ClickUtil.isFastClick())
            return;
        switch (view.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.but:
                // Saving is refused only when both the remark and the image list are empty; either
                // one alone is enough to store a draft.
                if (TextUtils.isEmpty(mEdit.getText().toString())&&CollectionUtils.isEmpty(imageUploader.getImages())){
                    ToastUtil.show(activity,"请先填写备注或图片后再保存");
                    return;
                }
                CacheWaterDiagramBean bean=new CacheWaterDiagramBean();
                bean.setRemark(mEdit.getText().toString());
                bean.setImageAttrs(imageUploader.getImages());
                // Stored under houseId, replacing any earlier draft for the same house, so
                // reopening this screen for that house restores it in loadCache.
                UiCache.getInstance().saveWaterDiagram(houseId, bean);
                ToastUtil.show(activity,"保存成功");
                break;
        }
    }

    /**
     * 加载缓存
     */
    private void loadCache() {
        CacheWaterDiagramBean bean=UiCache.getInstance().getWaterDiagram(houseId);
        // A draft is restored only when one exists and its isCache() flag is set; otherwise the
        // screen opens empty.
        if (bean!=null&&bean.isCache()){
            mEdit.setText(bean.getRemark());
            imageUploader.setImages(bean.getImageAttrs());
        }
    }

    /**
     * 启动
     */
    public static void start(Activity activity, String houseId, String houseName, String skillPackageId) {
        // The three extra keys must match the getStringExtra calls in onCreate; the screen is
        // opened with startActivity, so no result is returned to the caller.
        Intent intent = new Intent(activity, WaterCircuitDiagramActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("skillPackageId", skillPackageId);
        activity.startActivity(intent);
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        // With no picked images the upload does nothing at all, with no loading dialog and no
        // message, even if a remark was typed.
        if (imageUploader != null && !CollectionUtils.isEmpty(imageUploader.getImages())) {
            LoadingDialog.showLoadingById(activity, R.string.submit);
            // Uploads all picked images, passing the list size as the count; on success the
            // uploaded list continues to submitImages with the loading dialog still open, and any
            // other code closes it with a failure toast.
            ImageUploader.getInstance().uploadImages(imageUploader.getImages(), imageUploader.getImages().size(), false, (returnCode, requestType, successCount, uploadedList) -> {
                if (returnCode == ImageUploader.CODE_SUCCESS) {
                    submitImages(uploadedList);
                } else {
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity, "上传图片失败");
                }
            });
        }
    }

    /**
     * 上传图片文件
     *
     * @param list 上传成功后的服务器数据
     */
    private void submitImages(List<FileUpLoadBean.ListBean> list) {
        // An empty upload result counts as a failure and closes the loading dialog opened in
        // uploadImages.
        if (CollectionUtils.isEmpty(list)) {
            ToastUtil.show(activity, "上传图片失败");
            LoadingDialog.hideLoading();
            return;
        }
        List<FileBean> beanList = new ArrayList<>();
        // Keeps only the object URL and key of each uploaded entry, in upload order.
        for (FileUpLoadBean.ListBean bean : list) {
            FileBean object = new FileBean();
            object.setObjectUrl(bean.getObjectUrl());
            object.setObjectKey(bean.getObjectKey());
            beanList.add(object);
        }
        // The remark is read from mEdit when the upload finishes, not when it started.
        OrderApi.insertWaterDiagram(houseId, beanList, mEdit.getText().toString(), skillPackageId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "操作成功");
                // On success it closes any open ButtonMoreActivity, posts message 4422 on EventBus
                // for its subscribers, then finishes this screen.
                RKAppManager.getAppManager().finishActivity(ButtonMoreActivity.class);
                EventBus.getDefault().post(MessageFactory.create(4422));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }
}
