/*
 * Shows a list of inventory materials passed in as a JSON string, lets the user attach up to six
 * images, and submits the count. The intent extras are read in onCreate before initView runs,
 * because the image picker is built with houseName and houseId and the first load parses the
 * "data" string. The list parsed in loadMaterials is kept in inventoryMaterials and reused when
 * the form is sent. Submitting first uploads the picked images through ImageUploader, then sends
 * the uploaded image keys plus one sku/number pair per material to
 * MaterialsApi.submitDecCheckGoods. On success the screen returns RESULT_OK to whoever started it
 * and finishes.
 */
package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsBean;
import com.soltatro.framework.network.bean.materials.po.CheckGoodsSkuBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.evaluate.adapter.InventoryMaterialsAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import com.soltatro.framework.network.api.materials.MaterialsApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.CallbackRegistry;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import network.constants.ResultCodes;

public class ReturnMaterialActivity extends BaseSliderActivity {
    private RKAnimationButton redImageButton;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private RKFlowLayout flowLayout;
    private AutoRelativeLayout okLayout;

    /**
     * Switches between the loading, failed and content layouts; its retry only parses the intent
     * string again, so a retry cannot produce new data.
     */
    private EmptyStateLayout loadingStateHelper;
    /**
     * Holds the picked images; it is created in initView, so it is null before that, which is why
     * every use checks for null.
     */
    private ImagePicker2 materialFlowHelper;

    private void initView() {
        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView messageButton = findViewById(R.id.menu01);
        redImageButton = findViewById(R.id.red_image);

        AutoRecyclerView materialList = findViewById(R.id.data_list);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        flowLayout = findViewById(R.id.flow);
        Button submitButton = findViewById(R.id.but);
        okLayout = findViewById(R.id.ok_layout);

        backButton.setImageResource(R.mipmap.artisan_03);
        materialList.setNestedScrollingEnabled(false);
        // Throws if the list has no item animator; a zero change duration makes item updates
        // redraw without the change animation.
        Objects.requireNonNull(materialList.getItemAnimator()).setChangeDuration(0);
        materialList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter field is assigned here and must exist before loadMaterials runs at the end
        // of initView, because that call passes data to it.
        materialList.setAdapter(materialsAdapter = new InventoryMaterialsAdapter(activity));

        backButton.setOnClickListener(v -> {
            // Clicks that ClickUtil rejects do nothing; the same guard is on every button in this
            // screen.
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        messageButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        titleView.setText("清点材料");
        titleView.setVisibility(View.VISIBLE);
        messageButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        messageButton.setVisibility(View.VISIBLE);

        // This must be built before loadMaterials is called, since that method reports its result
        // through this helper.
        loadingStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadMaterials();
            }
        };
        // houseName and houseId must already be read from the intent. Routing the picker's
        // launches through this activity makes their results arrive in this activity's
        // onActivityResult, which hands them back to the picker.
        materialFlowHelper = new ImagePicker2(activity, flowLayout, houseName, houseId) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                ReturnMaterialActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        materialFlowHelper.setMaxCount(6);

        submitButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Submitting needs at least one picked image; with none, a toast is shown and nothing
            // is uploaded.
            if (materialFlowHelper != null && materialFlowHelper.getImages().size() > 0) {
                submitReturn();
            } else {
                ToastUtil.show(activity, "请至少上传一张图片");
            }
        });

        // Runs last, after the adapter and the state helper exist.
        loadMaterials();
    }

    private InventoryMaterialsAdapter materialsAdapter;
    /**
     * Set by loadMaterials and read again when building the submit body; it stays null if the
     * intent string was empty.
     */
    private List<InventoryMaterialsBean> inventoryMaterials;
    private String houseId;
    private String houseName;
    private String checkGoodsId;
    /**
     * Raw JSON from the "data" extra; it is only parsed, never sent back as is.
     */
    private String materialsData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are forwarded before super so the picker sees every request code this
        // activity receives.
        if (materialFlowHelper != null) {
            materialFlowHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created with the activity, registered in onCreate and removed in onDestroy; it passes each
     * hub message to the image picker.
     */
    private final ChatMessageHub.MessageListener eventListener = new ChatMessageHub.MessageListener() {
        @Override
        public void onMessage(@NonNull Message message) {
            if (materialFlowHelper != null) {
                materialFlowHelper.handleMessage(message);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returnrefundapply);
        // Must stay paired with the removal in onDestroy so the registry does not keep this
        // activity's listener after it is gone.
        CallbackRegistry.getInstance().addListener(eventListener);
        // Extras are read before initView because the picker and loadMaterials use them there.
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        checkGoodsId = getIntent().getStringExtra("checkGoodsId");
        materialsData = getIntent().getStringExtra("data");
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
        BadgeManager.updateBadge(redImageButton);
    }

    /**
     * Opens the screen for a result with request code 4376; the caller receives RESULT_OK only
     * after a successful submit.
     */
    public static void start(Activity activity, String houseId, String houseName, String checkGoodsId, String data) {
        Intent intent = new Intent(activity, ReturnMaterialActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("checkGoodsId", checkGoodsId);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 4376);
    }

    /**
     * The materials come only from the intent string, with no network call. An empty string, or
     * JSON that parses to null or to an empty list, shows the error view with code 00009999.
     */
    private void loadMaterials() {
        if (TextUtils.isEmpty(materialsData)) {
            loadingStateHelper.showErrorCode(ResultCodes.codeNoData);
            return;
        }
        inventoryMaterials = new Gson().fromJson(materialsData, new TypeToken<List<InventoryMaterialsBean>>() {
        }.getType());
        if (CollectionUtils.isEmpty(inventoryMaterials)){
            loadingStateHelper.showErrorCode(ResultCodes.codeNoData);
            return;
        }

        // Content is shown first, then the adapter gets the whole parsed list.
        loadingStateHelper.showContent();
        materialsAdapter.setData(inventoryMaterials);
    }

    private void submitReturn() {
        if (materialFlowHelper == null) {
            return;
        }

        // The list is only used for the empty check; the upload below asks the picker for the
        // images again.
        List<?> selectList = materialFlowHelper.getImages();
        if (CollectionUtils.isEmpty(selectList)) {
            return;
        }

        // The loading dialog opened here is hidden on every end path: a failed upload, an empty
        // upload result, or the submit's success or failure.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // All picked images are uploaded, with the count equal to the list size. On success the
        // dialog stays open while the uploaded list moves on to the submit step.
        ImageUploader.getInstance().uploadImages(materialFlowHelper.getImages(), materialFlowHelper.getImages().size(), false, (returnCode, requestType, successCount, uploadedList) -> {
            if (returnCode == ImageUploader.CODE_SUCCESS) {
                uploadedImagesSubmit(uploadedList);
            } else {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "上传图片失败");
            }
        });
    }

    private void uploadedImagesSubmit(List<FileUpLoadBean.ListBean> fileUpLoadBeans) {
        // An empty upload result is handled like a failed upload, so the server call is never made
        // without images.
        if (CollectionUtils.isEmpty(fileUpLoadBeans)) {
            ToastUtil.show(activity, "上传图片失败");
            LoadingDialog.hideLoading();
            return;
        }

        // Each uploaded item becomes one FileBean with the same URL and key, in the same order as
        // the uploads.
        List<FileBean> fileBes = new ArrayList<>();
        for (FileUpLoadBean.ListBean fileUpLoadBean : fileUpLoadBeans) {
            FileBean fileBean = new FileBean();
            fileBean.setObjectUrl(fileUpLoadBean.getObjectUrl());
            fileBean.setObjectKey(fileUpLoadBean.getObjectKey());
            fileBes.add(fileBean);
        }

        // One sku bean per material, holding its goodsSkuId and getNumber. For example, materials
        // [A, 3] and [B, 1] become two beans, A→3 and B→1. If the list is null or empty, an empty
        // list is sent.
        List<CheckGoodsSkuBean> checkGoodsSkus = new ArrayList<>();
        if (!CollectionUtils.isEmpty(inventoryMaterials)) {
            for (InventoryMaterialsBean inventoryMaterial : inventoryMaterials) {
                CheckGoodsSkuBean skuBean = new CheckGoodsSkuBean();
                skuBean.setGoodsSkuId(inventoryMaterial.getGoodsSkuId());
                skuBean.setNum(inventoryMaterial.getNumber());
                checkGoodsSkus.add(skuBean);
            }
        }

        // houseId and checkGoodsId come straight from the intent extras.
        MaterialsApi.submitDecCheckGoods(houseId, checkGoodsId, fileBes, checkGoodsSkus, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // RESULT_OK goes to the caller that used request code 4376, then the screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                // The server's message is shown and the screen stays open with the picked images,
                // so the user can submit again.
                ToastUtil.show(activity, msg);
            }
        });
    }
}
