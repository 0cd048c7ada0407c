/*
 * Runs the screen where a craftsman submits a clock-in (clockType 1) or a clock-out (clockType 2)
 * for a house, with a remark, scene photos and, for clock-out, material photos. start() passes the
 * type, the selected house bean and the coordinates as extras, and initView reads them back and
 * builds one or two image pickers. Activity results and EventBus messages are passed on to those
 * pickers. The submit button uploads the photos through ImageUploader, and the upload callbacks
 * share a counter. When the counter reaches clockType, submitClock sends the request to HouseApi,
 * and its success callback posts EventBus messages, sets RESULT_OK and finishes.
 */
package com.app.djartisan.ui.craftsman.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.app.djartisan.common.RawResourceUris;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.ArtisanClockInitBean;
import com.soltatro.framework.network.bean.house.po.ArtisanClockBean;
import com.soltatro.framework.network.bean.house.po.LocationBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.dialog3.PageRouter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import app.base.core.im.chat.helper.BuddyMessageSender;
import app.image.ImageUploader;
import app.util.KeyboardUtils;
import app.util.MessageFactory;
import app.util.ClickUtil;
import app.house.HouseApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名描述： 开工、停工
 */
@SuppressLint("NonConstantResourceId")
public class ArtisanClockSubmitActivity extends BaseSliderActivity {

    /**
     * These views are filled by ArtisanClockSubmitActivity_ViewBinding; back and menu01 also send
     * their clicks to onViewClicked.
     */
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.menu01)
    ImageView menu01;

    @BindView(R.id.edit)
    EditText edit;

    @BindView(R.id.flow)
    RKFlowLayout flow;
    /**
     * Picker for the scene photos shown in flow; it is created in initView for both clock types.
     */
    private ImagePicker2 photoHelper;

    @BindView(R.id.flow01)
    RKFlowLayout flow01;

    @BindView(R.id.title01)
    TextView title01;
    /**
     * Created only when clockType is 2 and null otherwise, so each use below sits behind a
     * clockType == 2 check.
     */
    private ImagePicker2 materialHelper;

    /**
     * Shows the running character count from inputCount as "n/200".
     */
    @BindView(R.id.nums)
    TextView num;

    @BindView(R.id.address)
    TextView mAddress;


    /**
     * Defaults to 0 when the extra is missing; submitClock sends a clock-out only for 2 and a
     * clock-in for any other value.
     */
    private int clockType;//1:入场打卡，2:离场打卡
    /**
     * Read from the "selectBean" extra; supplies the address, the house id and the clock-in info
     * list whose selected entry sets the clock-in type.
     */
    private ArtisanClockInitBean houseBean;
    /**
     * Read from the "lat" and "lng" extras with a default of 0, then copied into the LocationBean
     * sent with the request.
     */
    private double lat,lng;

    /**
     * 记录当前填写输入总字数
     * inputCount + 新增输入字符 - 替换掉的字符
     */
    private int inputCount;

    @Override

    public boolean isBindEventBusHere() {
        // Asks for EventBus binding; onMessage is the subscriber that depends on it.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_artisan_submit_clock);
        // initView reads and changes the bound views, so it runs after the layout has been set.
        initView();
    }

    private void initView(){
        UserBean userBean = UserCache.getInstance().getUserInfo();
        Intent intent = getIntent();
        // Each extra written by start() is read back here, with 0 used when a value is absent.
        clockType = intent.getIntExtra("clockType", 0);
        lat = intent.getDoubleExtra("lat", 0);
        lng = intent.getDoubleExtra("lng", 0);
        houseBean = (ArtisanClockInitBean) intent.getSerializableExtra("selectBean");
        // The null check covers only the address label; the pickers below call houseBean directly.
        if(houseBean!=null){
            mAddress.setText(houseBean.getHouseAddress());
        }
        // Any type other than 1 gets the clock-out title.
        title.setText(clockType==1?"入场打卡" : "离场打卡" );
        back.setImageResource(R.mipmap.artisan_03);
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);

        // The anonymous subclass sends the picker's launches through this activity, so their
        // results come back to onActivityResult below and are forwarded to the picker.
        photoHelper = new ImagePicker2(activity, flow,houseBean.getHouseAddress(),houseBean.getHouseId()) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int code) {
                ArtisanClockSubmitActivity.this.startActivityForResult(intent, code);

            }
        };
        // Limits the scene picker to 9 images; the material picker below uses the same limit.
        photoHelper.setMaxCount(9);
        // Only clock-out shows the second picker; for other types its title and flow are hidden
        // and materialHelper stays null.
        if (clockType == 2) {
            materialHelper = new ImagePicker2(activity, flow01,houseBean.getHouseAddress(),houseBean.getHouseId()) {
                @Override
                public void startActivityForResult(@NonNull Intent intent, int code) {
                    ArtisanClockSubmitActivity.this.startActivityForResult(intent, code);
                }
            };
            materialHelper.setMaxCount(9);
        } else {
            title01.setVisibility(View.GONE);
            flow01.setVisibility(View.GONE);
        }


        if (userBean != null) {
            // The hint uses the cached user's real name, and its wording changes with clockType.
            edit.setHint("亲爱的业主，您好！好工匠在安筑，安筑工匠" + userBean.getRealName() + "已到新家" + (clockType == 1 ? "开始施工" : "离场打卡") + "。");
        }
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Android reports that count new characters replaced before old ones, so adding
                // the difference keeps a running total without reading the whole text.
                inputCount = inputCount + count - before;
                num.setText(inputCount + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to both pickers; materialHelper exists only for clockType 2.
        photoHelper.onActivityResult(requestCode, resultCode, data);
        if (clockType == 2) {
            materialHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Runs on the main thread because of ThreadMode.MAIN, and hands each message to the
        // pickers in the same way as activity results.
        photoHelper.handleMessage(message);
        if (clockType == 2) {
            materialHelper.handleMessage(message);
        }

    }







    /**
     * Set by the upload callbacks in submitImages and read by submitClock; materialPhotos is set
     * only on the clock-out path.
     */
    private List<FileUpLoadBean.ListBean> scenePhotos, materialPhotos;

    @OnClick({R.id.back, R.id.but, R.id.menuText, R.id.menu01})
    public void onViewClicked(View view) {
        // Continues only when ClickUtil.isFastClick() returns true; otherwise the tap is ignored.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        KeyboardUtils.hideKeyboard(activity);
        // menuText is bound to this method but has no case here, so its click only hides the
        // keyboard.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.but:
                // Starts the uploads only; submitClock runs later, from an upload callback.
                submitImages();
                break;
        }
    }

    /**
     * 提交打卡
     */
    private void submitClock() {
        ArtisanClockBean bean = new ArtisanClockBean();
        int clockInType=0;
        // Every selected entry overwrites the type, so if several are selected the last one wins;
        // if none is selected, setClockInType is never called.
        for (ArtisanClockInitBean.ClockInInfoListBean clockInInfoBean : houseBean.getClockInInfoList()) {
            if(clockInInfoBean.isSelect()){
                clockInType =clockInInfoBean.getLockInType();
                bean.setClockInType(clockInType);
            }
        }
        bean.setRemark(TextUtils.isEmpty(edit.getText().toString()) ? "" : edit.getText().toString());
        bean.setHouseId(houseBean.getHouseId());
        // Coordinates come from the launch extras, not from a new location reading.
        LocationBean locationBean = new LocationBean();
        locationBean.setLat(lat);
        locationBean.setLng(lng);
        bean.setClockInLocation(locationBean);

        // Turns each uploaded item into a FileBean holding only its object key and URL.
        List<FileBean> scenePhotosList = new ArrayList<>();
        FileBean sceneBean;
        for (FileUpLoadBean.ListBean photo : scenePhotos) {
            sceneBean = new FileBean();
            sceneBean.setObjectKey(photo.getObjectKey());
            sceneBean.setObjectUrl(photo.getObjectUrl());
            scenePhotosList.add(sceneBean);
        }
        bean.setScenePhotos(scenePhotosList);
        // Material photos are added only for clock-out, which matches the second upload in
        // submitImages.
        if (clockType == 2) {
            List<FileBean> materialPhotosList = new ArrayList<>();
            FileBean materialBean;
            for (FileUpLoadBean.ListBean photo : materialPhotos) {
                materialBean = new FileBean();
                materialBean.setObjectKey(photo.getObjectKey());
                materialBean.setObjectUrl(photo.getObjectUrl());
                materialPhotosList.add(materialBean);
            }
            bean.setMaterialPhotos(materialPhotosList);
        }
        // Clock-out uses submitCallback; clock-in uses imSubmitCallback, whose response carries an
        // IMTaskBean.
        if(clockType==2){
            HouseApi.clockOut(bean, submitCallback);
        }else {
            HouseApi.clockIn(bean, imSubmitCallback);
        }

    }

    private void submitImages(){
        // The loading dialog opens first, and every early return and failure path below closes it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // Both upload callbacks capture this one counter; a lambda needs an effectively final
        // reference, and the AtomicInteger can still be incremented.
        final AtomicInteger finishCount = new AtomicInteger();
        List<ImageAttr> imgs = photoHelper.getImages();
        // Without at least one scene photo nothing is uploaded and the method returns.
        if (imgs == null || imgs.size() == 0) {
            ToastUtil.show(activity, "请至少上传一张图片");
            LoadingDialog.hideLoading();
            return;
        }
        // each upload counts once; clockType equals the number of uploads to wait for
        ImageUploader.getInstance().uploadImages(photoHelper.getImages(),
                clockType, false, (returnCode, requestType, successCount, uploadedList) -> {
                    if (returnCode == ImageUploader.CODE_SUCCESS) {
                        finishCount.getAndIncrement();
                        scenePhotos = uploadedList;
                        // With clockType 2, whichever upload succeeds first brings the count to 1
                        // and waits; the second brings it to 2 and calls submitClock.
                        if (finishCount.get() == clockType) {
                            submitClock();
                        }
                    } else {
                        // Shows the upload return code in front of the failure text and closes the
                        // loading dialog.
                        ToastUtil.show(activity,returnCode+ "图片提交失败");
                        LoadingDialog.hideLoading();
                    }
                });

        if (clockType == 2) {
            List<ImageAttr> imgs01 = materialHelper.getImages();
            // Clock-out also needs at least one material photo.
            if (imgs01 == null || imgs01.size() == 0) {
                ToastUtil.show(activity, "请至少上传一张图片");
                LoadingDialog.hideLoading();
                return;
            }
            ImageUploader.getInstance().uploadImages(materialHelper.getImages(),
                    clockType, false, (returnCode, requestType, successCount, uploadedList) -> {
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            finishCount.getAndIncrement();
                            // Stored before the count check, so submitClock sees this list when
                            // this callback is the last to finish.
                            materialPhotos = uploadedList;
                            if (finishCount.get() == clockType) {
                                submitClock();
                            }
                        } else {
                            ToastUtil.show(activity, returnCode+"图片提交失败");
                            LoadingDialog.hideLoading();
                        }
                    });
        }
    }

    /**
     * 提交
     */
    private final ResponseCallback<IMTaskBean> imSubmitCallback = new ResponseCallback<IMTaskBean>() {
        @Override
        public void onSuccess(ResultBean<IMTaskBean> data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "提交成功");
            IMTaskBean iMTaskBean = data.getData();
            // The task message is sent only when the response has data and a non-empty accepting
            // account.
            if(iMTaskBean!=null&&!TextUtils.isEmpty(iMTaskBean.getAcceptImAccount())){
                BuddyMessageSender.sendTaskMessage(iMTaskBean.getAcceptImAccount(), iMTaskBean);
            }
            PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("V003")));
            getActivityName();
        }

        @Override
        public void onFailure(String code, String msg,Object o) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, msg);
        }
    };

    /**
     * 提交
     */
    private final ResponseCallback<Object> submitCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "提交成功");
            PageRouter.getInstance().play(activity, Uri.parse(RawResourceUris.rawUris.get("V004")));
            getActivityName();
        }

        @Override
        public void onFailure(String code, String msg,Object o) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, msg);
        }
    };
    /**
     * Writes the extras that initView reads back; the caller gets RESULT_OK with request code
     * 13107 after a successful submit.
     */
    public static void start(Activity activity, int clockType, ArtisanClockInitBean bean,double latitude, double longitude) {
        Intent intent=new Intent(activity, ArtisanClockSubmitActivity.class);
        intent.putExtra("selectBean",bean);
        intent.putExtra("clockType",clockType);
        intent.putExtra("lat",latitude);
        intent.putExtra("lng",longitude);
        activity.startActivityForResult(intent,13107);
    }

    /**
     * Posts three EventBus messages built from fixed codes after each successful submit, three
     * more for clockType 1, then sets RESULT_OK and finishes.
     */
    private void getActivityName(){
        EventBus.getDefault().post(MessageFactory.create(4448));
        EventBus.getDefault().post(MessageFactory.create(17476));
        EventBus.getDefault().post(MessageFactory.create(4391));
        if(clockType==1){
            EventBus.getDefault().post(MessageFactory.create(4432));
            EventBus.getDefault().post(MessageFactory.create(4433));
            EventBus.getDefault().post(MessageFactory.create(4434));
        }
        setResult(RESULT_OK);
        finish();
    }
}
