/*
 * Screen for confirming decoration details (type 0) or recording a room measurement (type 1) for
 * one accept form. It runs either in edit mode (executeType 0) or in read-only view mode
 * (executeType 1). start passes the ids and modes as extras, and onCreate reads them and calls
 * loadData. loadData fetches the form, merges it into the per-house draft in UiCache, saves it,
 * and showCacheInfo renders that draft as editable fields or as plain text. The fields elevator,
 * village and houseType are shared by the pickers, refreshSelections, the submit checks and the
 * back-press draft. Submit validates, asks for confirmation, uploads images in measure mode, posts
 * the form and clears the draft.
 */
package com.app.djartisan.ui.designer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.UiCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.design.ConfirmAddressCacheBean;
import com.soltatro.framework.network.bean.design.QuantityRoomInfoBean;
import com.soltatro.framework.network.bean.design.VillageBean;
import com.soltatro.framework.network.bean.design.po.SubmitQuantityRoomBean;
import com.soltatro.framework.network.bean.design.po.SubmitQuestionBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.dialog3.SingleWheelDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.SelectionVillageActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.image.ImageUploader;
import app.design.DesignApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 确认装修信息
 */
@SuppressLint("NonConstantResourceId")
public class ConfirmationInformationActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.residential_tv)
    TextView mResidentialTv;
    /**
     * Flow layout that ImagePicker2 fills with editable images; view mode hides it and shows
     * mSHowImageCrv instead.
     */
    @BindView(R.id.flow)
    RKFlowLayout mFlow;
    /**
     * Editable form container, visible when executeType is 0; mView02 is the read-only counterpart
     * shown when executeType is 1.
     */
    @BindView(R.id.view01)
    AutoLinearLayout mView01;
    @BindView(R.id.residential02)
    TextView mResidential02;
    @BindView(R.id.houseType02)
    TextView mHouseType02;
    @BindView(R.id.number02)
    TextView mNumber02;
    @BindView(R.id.square02)
    TextView mSquare02;
    @BindView(R.id.buildSquare02)
    TextView mBuildSquare02;
    @BindView(R.id.elevator02)
    TextView mElevator02;
    @BindView(R.id.floor02)
    TextView mFloor02;
    @BindView(R.id.view02)
    AutoLinearLayout mView02;
    /**
     * Unread-message dot that BadgeManager refreshes in every onResume.
     */
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.houseType_tv)
    TextView mHouseTypeTv;
    @BindView(R.id.building)
    ClearWriteEditText mBuilding;
    @BindView(R.id.unit)
    ClearWriteEditText mUnit;
    @BindView(R.id.number)
    ClearWriteEditText mNumber;
    @BindView(R.id.square)
    ClearWriteEditText mSquare;
    @BindView(R.id.buildSquare)
    ClearWriteEditText mBuildSquare;
    @BindView(R.id.elevator_tv)
    TextView mElevatorTv;
    /**
     * Divider of the floor row; refreshSelections shows it with mFloor only when elevator is 0,
     * the case where submit requires a floor count.
     */
    @BindView(R.id.floor_line)
    View mfloorLine;
    @BindView(R.id.floor_et)
    ClearWriteEditText mFloorEt;
    @BindView(R.id.floor)
    AutoLinearLayout mFloor;
    /**
     * Read-only floor row, shown in view mode only when the cached elevator value is 0.
     */
    @BindView(R.id.floor02_layout)
    AutoLinearLayout mFloor02Layout;
    @BindView(R.id.hint)
    TextView mHint;
    /**
     * Image section, visible only in measure mode.
     */
    @BindView(R.id.view03)
    AutoLinearLayout mView03;
    @BindView(R.id.but)
    RKAnimationButton mBut;
    /**
     * The failed, loading and content layouts below are switched by emptyStateLayout.
     */
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.floor_line2)
    View mfloorLine2;
    @BindView(R.id.ok_layout)
    AutoRelativeLayout mOkLayout;
    @BindView(R.id.show_image_crv)
    CommonRecyclerView mSHowImageCrv;
    /**
     * Form id sent to both load endpoints and copied into the submit bean.
     */
    private String acceptFormId;

    /**
     * houseId is the key for the draft in UiCache; houseName is handed to ImagePicker2.
     */
    private String houseId, houseName;
    private int type;//0、确认 1、量房
    private int executeType;//0、编辑 1、查看
    private EmptyStateLayout emptyStateLayout;
    /**
     * Created only by showCacheInfo in measure mode, so it stays null in confirm mode and most
     * uses check it first.
     */
    private ImagePicker2 imagePicker;
    /**
     * Stays null until loaded, restored or picked, and a null value stops submit.
     */
    private Integer elevator;//电梯 1 有， 0 无
    private VillageBean village;
    private Integer houseType;//房子类型，1：新房；2：老房；
    private SingleWheelDialog<Integer> houseTypeDialog;
    private SingleWheelDialog<Message> elevatorDialog;
    /**
     * Set only when a result with request code 2032 arrives; measure-mode submit refuses to go on
     * while it is false.
     */
    private boolean questionsEdited;
    /**
     * Answers returned as a JSON list from the question screen; they are sent back to that screen
     * and put into the submit bean unchanged.
     */
    private List<SubmitQuestionBean> submitQuestions;
    /**
     * Question list from the server, replaced only when a response carries a non-empty list.
     */
    private List<QuantityRoomInfoBean.QuestionsBean> questions;
    /**
     * Last loaded response; only its city code is read, and an empty string is sent before any
     * load succeeds.
     */
    private QuantityRoomInfoBean quantityRoomInfo;


    /**
     * Packs the five launch values under the keys that onCreate reads back.
     */
    public static void start(Activity activity, String houseId, String houseName, String acceptFormId, int type, int executeType) {
        Intent intent = new Intent(activity, ConfirmationInformationActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("type", type);
        intent.putExtra("acceptFormId", acceptFormId);
        intent.putExtra("executeType", executeType);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmationinformation);
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        // Missing int extras fall back to 0, which means confirm mode and edit mode.
        type = getIntent().getIntExtra("type", 0);
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        executeType = getIntent().getIntExtra("executeType", 0);
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText(type == 0 ? "确认装修信息" : "量房");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // Retry from the failed layout runs loadData again, which shows the loading state first.
        emptyStateLayout = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData();
            }
        };
        // View mode hides the submit button, so none of the validation or upload path can run
        // there.
        if (executeType == 1) {
            mBut.setVisibility(View.GONE);
        }
        loadData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result first, so its own request codes are handled before the two
        // codes checked below.
        if (imagePicker != null)
            this.imagePicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The village screen returns the chosen village as JSON in the data extra; it replaces
        // village and refreshSelections shows its name.
        if (requestCode == 1021 && resultCode == RESULT_OK) {//选择小区
            VillageBean listBean = new Gson().fromJson(data.getStringExtra("data"), new TypeToken<VillageBean>() {
            }.getType());
            this.village = listBean;
            refreshSelections();
        }
        // Results with code 2032 carry the answers as a JSON list; setting questionsEdited lets
        // measure submit pass even if that list is empty.
        if (requestCode == 2032 && resultCode == RESULT_OK) {//添加排雷
            questionsEdited = true;
            submitQuestions = new Gson().fromJson(data.getStringExtra("data"), new TypeToken<List<SubmitQuestionBean>>() {
            }.getType());
        }
    }



    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true asks the base activity to bind EventBus, which onMessage relies on to
        // receive messages.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Snapshot of the current form whose isCache result decides whether the keep-or-discard
        // dialog appears.
        ConfirmAddressCacheBean confirmAddressCacheBean = new ConfirmAddressCacheBean();
        confirmAddressCacheBean.setElevator(elevator);
        confirmAddressCacheBean.setVlistBean(village);
        confirmAddressCacheBean.setHouseInfo(houseType);
        confirmAddressCacheBean.setBuilding(mBuilding.getText().toString().trim());
        confirmAddressCacheBean.setUnit(mUnit.getText().toString().trim());
        confirmAddressCacheBean.setNumber(mNumber.getText().toString().trim());
        confirmAddressCacheBean.setSquare(mSquare.getText().toString().trim());
        confirmAddressCacheBean.setBuildSquare(mBuildSquare.getText().toString().trim());
        confirmAddressCacheBean.setFloorEt(mFloorEt.getText().toString().trim());
        // Images are added only when the picker holds at least one.
        if (imagePicker != null && imagePicker.getImages().size() > 0)
            confirmAddressCacheBean.setImageAttrs(imagePicker.getImages());
        // Only edit mode offers to keep the draft. Discarding saves null for this house, and both
        // choices finish through the superclass so this override is not run again.
        if (confirmAddressCacheBean.isCache() && executeType == 0) {
            new TwoButtonDialog(activity).setTitle("将此次编辑保留？").setCancelText("不保留").setConfirmText("保留")
                    .setCancelListener(v -> {
                        UiCache.getInstance().saveConfirmAddress(houseId, null);
                        ConfirmationInformationActivity.super.onBackPressed();
                    })
                    .setConfirmListener(v -> {
                        UiCache.getInstance().saveConfirmAddress(houseId, confirmAddressCacheBean);
                        ConfirmationInformationActivity.super.onBackPressed();
                    })
                    .show();
        } else {
            ConfirmationInformationActivity.super.onBackPressed();
        }
    }

    @OnClick({R.id.back, R.id.residential, R.id.houseType, R.id.menu01, R.id.question, R.id.but, R.id.elevator})
    public void onViewClicked(View view) {
        // A false result from ClickUtil.canClick drops the tap entirely.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                // The back arrow goes through onBackPressed so it also gets the draft dialog.
                onBackPressed();
                break;
            case R.id.menu01://新消息
                NewsActivity.start(activity);
                break;
            case R.id.residential://选择小区
                Intent intent = new Intent(activity, SelectionVillageActivity.class);
                // The city code narrows the village list; it is an empty string until the form has
                // loaded.
                intent.putExtra("cityCode", quantityRoomInfo == null ? "" : quantityRoomInfo.getCityCode());
                startActivityForResult(intent, 1021);
                break;
            case R.id.question://添加排雷
                // Both lists go as JSON; Gson writes a null list as the text null.
                AddMineClearanceActivity.start(activity, new Gson().toJson(questions), new Gson().toJson(submitQuestions));
                break;
            case R.id.but://提交
                // Checks run in order and stop at the first gap, mostly toasting the field's own
                // hint. With a village chosen but houseType null, only the house-type hint shows
                // and nothing is sent. Unit is never checked, so it may be empty.
                if (village == null || village.getVillageId() == null) {
                    ToastUtil.show(activity, mResidentialTv.getHint().toString());
                    return;
                }
                if (houseType == null) {
                    ToastUtil.show(activity, mHouseTypeTv.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(mBuilding.getText().toString().trim())) {
                    ToastUtil.show(activity, mBuilding.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
                    ToastUtil.show(activity, mNumber.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(mSquare.getText().toString().trim())) {
                    ToastUtil.show(activity, mSquare.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(mBuildSquare.getText().toString().trim())) {
                    ToastUtil.show(activity, mBuildSquare.getHint().toString());
                    return;
                }
                if (elevator == null) {
                    ToastUtil.show(activity, "请选择是否有电梯");
                    return;
                }
                // A floor count is needed only with no elevator; with elevator 1 an empty floor
                // field passes.
                if (elevator == 0 && TextUtils.isEmpty(mFloorEt.getText().toString().trim())) {
                    ToastUtil.show(activity, mFloorEt.getHint().toString());
                    return;
                }

                // Measure mode also needs edited questions and at least one image before the
                // dialog opens.
                if (type == 1) {//量房
                    if (!questionsEdited) {
                        ToastUtil.show(activity, "请编辑排雷");
                        return;
                    }
                    if (imagePicker != null && imagePicker.getImages().size() <= 0) {
                        ToastUtil.show(activity, "请上传量房图片");
                        return;
                    }
                    // The argument picks the dialog path: 1 uploads images first, 2 submits with
                    // no images.
                    confirmSubmit(1);
                } else {//确认
                    confirmSubmit(2);
                }


                break;
            case R.id.elevator://是否有电梯点击事件
                // Built once and reused. Each Message carries the stored value in what (1 or 0)
                // and the label in obj.
                if (elevatorDialog == null) {
                    List<Message> messageList = new ArrayList<>();
                    messageList.add(MessageFactory.createWithObj(1, "有"));
                    messageList.add(MessageFactory.createWithObj(0, "无"));
                    elevatorDialog = new SingleWheelDialog<Message>(activity, "有无电梯", messageList) {
                        @Override
                        protected String getItemText(Message item) {
                            return (String) item.obj;
                        }

                        @Override
                        protected void onConfirm(Message item) {
                            // The chosen what value becomes elevator, and refreshSelections then
                            // shows or hides the floor row.
                            elevator = item.what;
                            refreshSelections();
                        }
                    };
                }
                elevatorDialog.show();
                break;
            case R.id.houseType://房子类型点击事件
                // House type values are 1 and 2, labelled new and old; other values would show an
                // empty label.
                if (houseTypeDialog == null) {
                    List<Integer> typeList = new ArrayList<>();
                    typeList.add(1);
                    typeList.add(2);
                    houseTypeDialog = new SingleWheelDialog<Integer>(activity, "房子类型", typeList) {
                        @Override
                        protected String getItemText(Integer item) {
                            switch (item) {
                                case 1:
                                    return "新房";
                                case 2:
                                    return "旧房";
                                default:
                                    return "";
                            }
                        }

                        @Override
                        protected void onConfirm(Integer item) {
                            houseType = item;
                            refreshSelections();
                        }
                    };
                }
                houseTypeDialog.show();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCacheInfo() {
        // Reads the draft that loadData has just saved or, after a failed load in edit mode,
        // whatever draft was kept earlier.
        ConfirmAddressCacheBean bean = UiCache.getInstance().getConfirmAddress(houseId);
        // The picker is created only in measure mode, so images can be added only there.
        if (type == 0) {//确认
            mView03.setVisibility(View.GONE);
        } else {//量房
            mView03.setVisibility(View.VISIBLE);
            imagePicker = new ImagePicker2(activity, mFlow, houseName, houseId) {
                @Override
                public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                    ConfirmationInformationActivity.this.startActivityForResult(intent, requestCode);
                }
            };
            // Caps the picker at 100 images.
            imagePicker.setMaxCount(100);
            if (bean != null && bean.getImageAttrs() != null) {
                imagePicker.setImages(bean.getImageAttrs());
            }
        }
        // View mode fills plain text views from the draft instead of the edit fields.
        if (executeType == 1) {
            mView01.setVisibility(View.GONE);
            mView02.setVisibility(View.VISIBLE);
            mFlow.setVisibility(View.GONE);
            mSHowImageCrv.setVisibility(View.VISIBLE);
            mResidential02.setText(bean.getVlistBean().getName());
            // A houseInfo of 1 shows new house; any other value shows old house.
            mHouseType02.setText(bean.getHouseInfo() == 1 ? "新房" : "旧房");
            // Address text is building + 栋 + optional unit + number + 号. Building 3, unit 2 and
            // number 501 give 3栋2单元501号, and an empty unit gives 3栋501号.
            String unit02 = (TextUtils.isEmpty(bean.getUnit()) ? "" : bean.getUnit() + "单元");
            mNumber02.setText(bean.getBuilding() + "栋" + unit02 + bean.getNumber() + "号");
            mSquare02.setText(bean.getSquare());
            mBuildSquare02.setText(bean.getBuildSquare());
            // Elevator 0 shows the floor row with the cached floor; any other value hides it.
            if (bean.getElevator() == 0) {
                mElevator02.setText("无");
                mFloor02Layout.setVisibility(View.VISIBLE);
                mfloorLine2.setVisibility(View.VISIBLE);
                mFloor02.setText(bean.getFloorEt());
            } else {
                mElevator02.setText("有");
                mFloor02Layout.setVisibility(View.GONE);
                mfloorLine2.setVisibility(View.GONE);
            }
            showImages(bean.getImageAttrs());
        } else {
            mFlow.setVisibility(View.VISIBLE);
            mView01.setVisibility(View.VISIBLE);
            mView02.setVisibility(View.GONE);
            mSHowImageCrv.setVisibility(View.GONE);
            // Hint explains that the floor is a computed count: over 200 m from unloading point to
            // stairs counts 1 floor, and each threshold between them counts 1 more.
            mHint.setText(SpannableHelper.hintSpan(activity, "注：此处楼层数为计算层数，下货处离楼梯口距离超过200米计1层，下货处与楼梯口之间每有一个门槛计1层。"));
            // Restores the draft into the shared fields and inputs. Each input is filled only when
            // the cached text is non-empty, its cursor is moved to the end, and its clear icon is
            // hidden.
            if (bean != null) {
                elevator = bean.getElevator();
                village = bean.getVlistBean();
                houseType = bean.getHouseInfo();
                if (!TextUtils.isEmpty(bean.getBuilding())) {
                    mBuilding.setText(bean.getBuilding());
                    mBuilding.setSelection(mBuilding.length());
                }
                mBuilding.setClearIconVisible(false);
                if (!TextUtils.isEmpty(bean.getUnit())) {
                    mUnit.setText(bean.getUnit());
                    mUnit.setSelection(mUnit.length());
                }
                mUnit.setClearIconVisible(false);
                if (!TextUtils.isEmpty(bean.getNumber())) {
                    mNumber.setText(bean.getNumber());
                    mNumber.setSelection(mNumber.length());
                }
                mNumber.setClearIconVisible(false);
                if (!TextUtils.isEmpty(bean.getSquare())) {
                    mSquare.setText(bean.getSquare());
                    mSquare.setSelection(mSquare.length());
                }
                mSquare.setClearIconVisible(false);
                if (!TextUtils.isEmpty(bean.getBuildSquare())) {
                    mBuildSquare.setText(bean.getBuildSquare());
                    mBuildSquare.setSelection(mBuildSquare.length());
                }
                mBuildSquare.setClearIconVisible(false);
                if (!TextUtils.isEmpty(bean.getFloorEt())) {
                    mFloorEt.setText(bean.getFloorEt());
                    mFloorEt.setSelection(mFloorEt.length());
                }
                mFloorEt.setClearIconVisible(false);

            }
            // Labels for elevator, village and house type come from the restored fields, not from
            // the inputs set above.
            refreshSelections();
        }
    }


    /**
     * Renders the three picker-backed values, clearing a label when its value is null. It runs
     * after every picker confirm, village result and draft restore.
     */
    private void refreshSelections() {
        if (elevator == null) {
            mElevatorTv.setText("");
            mFloor.setVisibility(View.GONE);
            mfloorLine.setVisibility(View.GONE);
        } else {
            if (elevator == 0) {
                mElevatorTv.setText("无");
                mFloor.setVisibility(View.VISIBLE);
                mfloorLine.setVisibility(View.VISIBLE);
            } else {
                mElevatorTv.setText("有");
                mFloor.setVisibility(View.GONE);
                mfloorLine.setVisibility(View.GONE);
            }
        }
        if (village != null) {
            mResidentialTv.setText(village.getName());
        } else {
            mResidentialTv.setText("");
        }
        if (houseType != null) {
            // Any value other than 1 is labelled old house.
            mHouseTypeTv.setText(houseType == 1 ? "新房" : "旧房");
        } else {
            mHouseTypeTv.setText("");
        }
    }

    private void uploadImages() {
        // The loading dialog stays up through submit; it is hidden here only on upload failure,
        // otherwise by the submit callback.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // Uploads every picker image, passing the list size as the count. On success the uploaded
        // key, name and url list goes to submitQuantityRoom; on failure the success count is added
        // to the toast, e.g. 图片上传失败2.
        ImageUploader.getInstance()
                .uploadImages(imagePicker.getImages(), imagePicker.getImages().size(), false,
                        (returnCode, requestType, successCount, uploadedList) -> {
                            if (returnCode == ImageUploader.CODE_SUCCESS) {
                                submitQuantityRoom(uploadedList);
                            } else {
                                LoadingDialog.hideLoading();
                                ToastUtil.show(activity, "图片上传失败" + successCount);
                            }
                        });
    }

    /**
     * Loads the form for the current type and merges it into the cached draft before rendering.
     */
    private void loadData() {
        // showLoading comes first and showContent on success.
        emptyStateLayout.showLoading();
        // One callback serves both endpoints, since both return a QuantityRoomInfoBean.
        ResponseCallback<QuantityRoomInfoBean> responseResultBeanCall = new ResponseCallback<QuantityRoomInfoBean>() {

            @Override
            public void onSuccess(ResultBean<QuantityRoomInfoBean> responses) {
                // A response with no data is passed to failWithCode with the no-data code.
                QuantityRoomInfoBean data = responses.getData();
                if (data != null) {
                    emptyStateLayout.showContent();
                    quantityRoomInfo = data;
                    elevator = data.getIsElevator();
                    // The village is always rebuilt from the response, even when villageId and
                    // name are null, so the check before submit also looks at the village id.
                    village = new VillageBean();
                    village.setVillageId(data.getVillageId());
                    village.setName(data.getVillageName());
                    houseType = data.getHouseType();

                    // Merge rule: a non-empty server value overwrites the draft, and an empty one
                    // leaves the draft value. A cached unit 2 with an empty server unit stays 2.
                    ConfirmAddressCacheBean bean = UiCache.getInstance().getConfirmAddress(houseId);
                    if (bean == null)
                        bean = new ConfirmAddressCacheBean();
                    if (elevator != null)
                        bean.setElevator(elevator);
                    if (village != null)
                        bean.setVlistBean(village);
                    if (houseType != null)
                        bean.setHouseInfo(houseType);
                    // Building is taken from the server for type 1, or when no building is
                    // cached; in confirm mode a cached building number is kept.
                    if ((type == 1 || TextUtils.isEmpty(bean.getBuilding())) && !TextUtils.isEmpty(data.getBuilding()))
                        bean.setBuilding(data.getBuilding());
                    if (!TextUtils.isEmpty(data.getUnit()))
                        bean.setUnit(data.getUnit());
                    if (!TextUtils.isEmpty(data.getNumber()))
                        bean.setNumber(data.getNumber());
                    if (!TextUtils.isEmpty(data.getSquare()))
                        bean.setSquare(data.getSquare());
                    if (!TextUtils.isEmpty(data.getBuildSquare()))
                        bean.setBuildSquare(data.getBuildSquare());
                    if (!TextUtils.isEmpty(data.getFloor()))
                        bean.setFloorEt(data.getFloor());
                    // Server images become ImageAttr entries with url, name and form image id, and
                    // they replace cached images only when the server returns some.
                    if (data.getImages() != null && data.getImages().size() > 0) {
                        List<ImageAttr> imageAttrs = new ArrayList<>();
                        for (QuantityRoomInfoBean.ImagesBean images : data.getImages()) {
                            ImageAttr imageAttr = new ImageAttr();
                            imageAttr.url = images.getImageUrl();
                            imageAttr.name = images.getImageName();
                            imageAttr.imageId = images.getFormImageId();
                            imageAttrs.add(imageAttr);
                        }
                        if (!CollectionUtils.isEmpty(imageAttrs))
                            bean.setImageAttrs(imageAttrs);
                    }

                    // The merged draft is saved before showCacheInfo, because showCacheInfo reads
                    // it back from UiCache.
                    UiCache.getInstance().saveConfirmAddress(houseId, bean);
                    if (data.getQuestions() != null && data.getQuestions().size() > 0)
                        questions = data.getQuestions();
                    showCacheInfo();
                } else {
                    failWithCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // In edit mode a failed load falls back to the cached draft so the form stays
                // usable; view mode shows the error with retry.
                if (executeType == 0) {
                    emptyStateLayout.showContent();
                    showCacheInfo();
                } else {
                    emptyStateLayout.showErrorMessage(code, msg);
                }
            }
        };
        // Confirm mode loads decoration info and measure mode loads the measurement, both by
        // acceptFormId.
        if (type == 0) {//确认
            DesignApi.getDecorateInfo(acceptFormId, responseResultBeanCall);
        } else {//量房
            DesignApi.getQuantityRoom(acceptFormId, responseResultBeanCall);
        }
    }

    /**
     * Forwards every EventBus Message to the picker on the main thread; in confirm mode there is
     * no picker and messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        if (imagePicker != null)
            imagePicker.handleMessage(message);
    }

    @Override
    protected void onResume() {
        // The badge is refreshed on each resume, so returning from the news screen updates the
        // dot.
        super.onResume();
        //刷新红点
        BadgeManager.updateBadge(mRedImage);
    }

    /**
     * 提交量房或确认信息
     *
     * @param data 已上传的图片，可为空
     */
    private void submitQuantityRoom(List<FileUpLoadBean.ListBean> data) {
        // Null or empty upload data gives an empty image list rather than a null one.
        SubmitQuantityRoomBean bean = new SubmitQuantityRoomBean();
        List<ImageBean> imageBeans = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (FileUpLoadBean.ListBean imageAttr : data) {
                ImageBean imageBean = new ImageBean();
                imageBean.setImageKey(imageAttr.getObjectKey());
                imageBean.setImageName(imageAttr.getObjectName());
                imageBean.setImageUrl(imageAttr.getObjectUrl());
                imageBeans.add(imageBean);
            }
        }
        // Text fields are trimmed; unit and floor can be empty, since submit checks neither in
        // every case.
        bean.setAcceptFormId(acceptFormId);//订单号
        bean.setImages(imageBeans);
        bean.setBuildSquare(mBuildSquare.getText().toString().trim());//建面
        bean.setBuilding(mBuilding.getText().toString().trim());//栋号
        bean.setFloor(mFloorEt.getText().toString().trim());//楼层
        bean.setHouseType(houseType);//格式房子类型
        bean.setIsElevator(elevator);//电梯
        bean.setNumber(mNumber.getText().toString().trim());//房号
        bean.setSquare(mSquare.getText().toString().trim());//套内面积
        bean.setUnit(mUnit.getText().toString().trim());//单元
        // village and its id were checked non-null before the confirm dialog.
        bean.setVillageId(village.getVillageId());//社区
        // Answers are sent as held, so null if the question screen never returned.
        bean.setQuestions(submitQuestions);//排雷数据
        ResponseCallback<Object> responseResultBeanCall = new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> responses) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // On success three messages are posted to other screens, the draft for this house
                // is cleared and the screen closes.
                EventBus.getDefault().post(MessageFactory.create(9901));
                EventBus.getDefault().post(MessageFactory.create(1365));
                EventBus.getDefault().post(MessageFactory.create(819));
                UiCache.getInstance().saveConfirmAddress(houseId, null);
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // Failure keeps the screen and the typed data, hides loading and toasts the server
                // message.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // The field type, not the dialog argument, picks the endpoint; both agree because the
        // dialog argument is chosen from that field.
        if (type == 1) {//量房
            DesignApi.saveQuantityRoom(bean, responseResultBeanCall);
        } else {//确认
            DesignApi.confirmDecorateInfo(bean, responseResultBeanCall);
        }
    }

    //展示图片
    private void showImages(List<ImageAttr> commentImages) {
        // Read-only image grid for view mode; tapping an image opens ImagesActivity on the full
        // list at that position, with repeat taps dropped by ClickUtil.
        mSHowImageCrv.setAdapter(new CommonRecyclerAdapter<ImageAttr>(commentImages, mSHowImageCrv, mSHowImageCrv, 3, 3) {
            @Override
            protected void bindItem(CommonViewHolder holder, ImageAttr item, int itemPosition) {

                RKAnimationImageView customImageView = (RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(customImageView, item.url);
                customImageView.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }

                    ImagesActivity.start(activity, commentImages, itemPosition);
                });

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_comment_layout;
            }

            @Override
            protected void onItemClick(int adapterPosition) {
            }

        }.withoutItemDecoration());
    }

    /**
     * 提交dialog
     *
     * @param type 2确认，1量房
     */
    private void confirmSubmit(int type) {
        // The type parameter shadows the field: 1 uploads images, then submits, and 2 submits
        // straight away with null images.
        new TwoButtonDialog(activity)
                .setTitle("确认提交吗？")
                .setMessage("请确定当前填写的信息无误")
                .setConfirmText("提交")
                .setConfirmListener(v -> {
                    if (type == 1) {
                        uploadImages();
                    } else {
                        submitQuantityRoom(null);
                    }
                })
                .show();
    }
}
