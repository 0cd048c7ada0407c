/*
 * Lets the user attach photos to each chosen acceptance item and submit them together with the
 * device location. setupAdapter keeps four parallel lists, one entry per admitted item. Picker
 * results and EventBus messages are passed to every picker. On submit, the location is requested
 * first. Its callback uploads each item's images, and only when all uploads succeed does
 * submitAcceptance build the form images and call the insert or update API chosen by fromType.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.cache.accept.AcceptCache;
import com.app.djartisan.ui.acceptance.adapter.SubmitAcceptanceAdapter;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.AcceptCacheBean;
import com.soltatro.framework.network.bean.accept.SingleAcceptanceListBean;
import com.soltatro.framework.network.bean.accept.po.DeliverAcceptFormListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.ImagePicker2;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import app.image.ImageUploader;
import app.location.manager.LocationHelper;
import app.accept.AcceptApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.annotation.Key;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SubmitAcceptanceConfirmActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu01)
    ImageView menu01;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.submit_acceptance_arv)
    AutoRecyclerView mRecyclerView;

    private String houseName;
    private String houseId;
    private String orderId;
    /**
     * With 1, only selected, clickable items are shown and the batch is inserted. Any other value
     * shows every item and updates the batch.
     */
    private int fromType;

    /**
     * acceptanceItems, deliverForms, imageLists and imageItems are index-aligned per item through
     * addItem; imageLists holds null until that item's upload succeeds.
     */
    private List<SingleAcceptanceListBean> selectedList;
    private List<SingleAcceptanceListBean> acceptanceItems;
    private List<ImagePicker2> imageItems;
    private List<DeliverAcceptFormListBean> deliverForms;
    private List<List<FileUpLoadBean.ListBean>> imageLists;
    /**
     * Holds the LocationHelper created in submit, so that its own callbacks and the upload
     * callbacks can stop location updates.
     */
    private LocationHelper progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_submit_confirm);
        initView();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Every picker receives each message. A null or empty picker list means nothing is done.
        if (imageItems != null && imageItems.size() > 0) {
            for (ImagePicker2 item : imageItems) {
                item.handleMessage(message);
            }
        }
    }

    private void initView() {
        deliverForms = new ArrayList<>();
        imageLists = new ArrayList<>();
        // 解析上一个页面传递过来的验收数据
        Gson gson = new Gson();
        String jsonData = getIntent().getStringExtra("selectData");
        Type listType = new TypeToken<List<SingleAcceptanceListBean>>() {
        }.getType();
        // selectData must hold a JSON array of SingleAcceptanceListBean. Gson returns null for a
        // null string, and setupAdapter iterates the result.
        selectedList = gson.fromJson(jsonData, listType);

        houseName = getIntent().getStringExtra("houseName");
        houseId = getIntent().getStringExtra("houseId");
        orderId = getIntent().getStringExtra("orderId");
        fromType = getIntent().getIntExtra("fromType", 0);
        imageItems = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator vItemAnimator = mRecyclerView.getItemAnimator();
        // A zero change duration makes item updates redraw in place. requireNonNull throws if the
        // recycler has no item animator.
        Objects.requireNonNull(vItemAnimator).setChangeDuration(0L);
        mAddress.setText(houseName);
        title.setText("提交交付验收项");
        back.setImageResource(R.mipmap.artisan_03);
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);
        setupAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is offered to every picker before the superclass sees it.
        if (imageItems != null && imageItems.size() > 0) {
            for (ImagePicker2 item : imageItems) {
                item.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupAdapter() {
        List<SingleAcceptanceListBean> acceptanceListBeans = new ArrayList<>();
        // acceptanceItems and the adapter's items are this same list, so indexes used in the
        // upload callback match what is shown.
        acceptanceItems = acceptanceListBeans;
        for (SingleAcceptanceListBean listData : selectedList) {
            // Example: with fromType 1 and items A (selected), B (not selected) and C (selected
            // but not clickable), only A is added. With any other fromType, all three are added.
            if (fromType == 1) {
                if (listData.isSelect() && !listData.isNotCanClick()) {
                    addItem(acceptanceListBeans, listData);
                }
            } else {
                addItem(acceptanceListBeans, listData);
            }
        }
        SubmitAcceptanceAdapter listAdapter = new SubmitAcceptanceAdapter(activity, imageItems, fromType) {
            @Override
            public void onItemsUpdated(List<SingleAcceptanceListBean> list) {
                // Copies each item's form id and remark back into deliverForms by position, which
                // relies on both lists having the same order.
                for (int i = 0; i < list.size(); i++) {
                    deliverForms.get(i).setAcceptFormId(list.get(i).getAcceptFormId());
                    deliverForms.get(i).setRemark(list.get(i).getRemark());
                }
            }
        };
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setCacheKey(orderId);
        listAdapter.setItems(acceptanceListBeans);
    }

    @OnClick({R.id.back, R.id.but, R.id.menu01})
    public void onViewClicked(View view) {
        if (!ClickUtil.isValidClick()) return;
        // Hides the keyboard before any of the three buttons acts.
        KeyboardUtils.hideKeyboard(activity);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                submit();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    private boolean anyItemSelected() {
        if (CollectionUtils.isEmpty(imageItems)) {
            return false;
        }
        for (ImagePicker2 item : imageItems) {
            if (!item.getImages().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an empty picker list, so submit refuses when no item was admitted.
     * Otherwise every picker needs at least one image.
     */
    private boolean allItemsHaveImages() {
        if (CollectionUtils.isEmpty(imageItems)) {
            return false;
        }
        for (ImagePicker2 item : imageItems) {
            if (CollectionUtils.isEmpty(item.getImages())) {
                return false;
            }
        }
        return true;
    }

    private void submit() {
        if (!allItemsHaveImages()) {
            ToastUtil.show(activity, "还有验收节点未提交图片");
            return;
        }
        // The loading dialog stays up until an upload fails or the API call returns.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        //获取经纬度
        progressDialog = new LocationHelper(activity) {
            @Override
            public void onLocationReceived(@Key MapLocationBean mapLocationBean) {
                // A fresh counter of successful uploads each time a location arrives.
                AtomicInteger atomicInteger = new AtomicInteger();
                for (int i = 0; i < imageItems.size(); i++) {
                    List pathList = imageItems.get(i).getImages();
                    // The item's index is passed as the request type and comes back as
                    // requestType, which picks the slot in the parallel lists.
                    ImageUploader.getInstance().uploadImages(pathList, i, false, (returnCode, requestType, successCount, uploadedList) -> {
                        if (progressDialog != null) {
                            progressDialog.stopLocation();
                        }
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            AcceptCacheBean acceptCacheBean = new AcceptCacheBean();
                            // Caches the local image paths and the item's remark under the order
                            // id and the item's form id.
                            acceptCacheBean.setImageAttrs(pathList);
                            // Index is the position handed to uploadImages, which lines up with
                            // the items that went through addItem.
                            acceptCacheBean.setRemark(acceptanceItems.get(requestType).getRemark());
                            AcceptCache.getInstance().putCache(orderId, acceptanceItems.get(requestType).getAcceptFormId()
                                    , acceptCacheBean);
                            atomicInteger.getAndIncrement();
                            imageLists.set(requestType, uploadedList);
                            // Example: items 0, 1 and 2 finish in any order. After the third
                            // success the counter reads 3, which equals imageItems.size(), so
                            // submitAcceptance runs with the received coordinates.
                            if (atomicInteger.get() == imageItems.size()) {
                                submitAcceptance(mapLocationBean.getLatitude(), mapLocationBean.getLongitude());
                            }
                        } else {
                            // A failed upload hides the dialog and shows a toast. That callback
                            // never reaches submitAcceptance.
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "上传图片失败");
                        }
                    });
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Stops location updates when the field already holds this helper.
                if (progressDialog != null) {
                    progressDialog.stopLocation();
                }
            }
        };
    }

    /**
     * Appends to all four lists in one step, which keeps them index-aligned.
     */
    private void addItem(List<SingleAcceptanceListBean> acceptanceListBeans, SingleAcceptanceListBean listBean) {
        acceptanceListBeans.add(listBean);
        DeliverAcceptFormListBean deliverAcceptFormListBean = new DeliverAcceptFormListBean();
        deliverAcceptFormListBean.setAcceptFormId(listBean.getAcceptFormId());
        deliverAcceptFormListBean.setRemark(listBean.getRemark());
        deliverForms.add(deliverAcceptFormListBean);
        imageLists.add(null);
        ImagePicker2 imagePicker2 = new ImagePicker2(activity, houseName, houseId) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestType) {
                // Routes the picker's request through the activity, so the result arrives in
                // onActivityResult above.
                SubmitAcceptanceConfirmActivity.this.startActivityForResult(intent, requestType);
            }
        };
        // Each item accepts at most nine images.
        imagePicker2.setMaxCount(9);
        imageItems.add(imagePicker2);
    }

    /**
     * Requires every imageLists slot to be filled; submit ensures this by calling here only after
     * all uploads succeed. A null slot would throw NullPointerException in the inner loop.
     */
    private void submitAcceptance(double latitude, double longitude) {
        for (int i = 0; i < deliverForms.size(); i++) {
            List<ImageBean> imageList = new ArrayList<>();
            for (FileUpLoadBean.ListBean imageAttr : imageLists.get(i)) {
                ImageBean imageBean = new ImageBean();
                // Copies each upload result's object key, name and url into an ImageBean.
                imageBean.setImageKey(imageAttr.getObjectKey());
                imageBean.setImageName(imageAttr.getObjectName());
                imageBean.setImageUrl(imageAttr.getObjectUrl());
                imageList.add(imageBean);
            }
            deliverForms.get(i).setAddImageList(imageList);
        }

        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "提交成功");
                // After success, posts four messages through EventBus and closes the screen.
                EventBus.getDefault().post(MessageFactory.create(1365));
                EventBus.getDefault().post(MessageFactory.create(819));
                EventBus.getDefault().post(MessageFactory.create(17476));
                EventBus.getDefault().post(MessageFactory.create(4391));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // The server's message is shown and the screen stays open, so the user can submit
                // again.
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // fromType 1 inserts the batch; any other value updates it.
        if (fromType == 1) {
            AcceptApi.insertBatchAcceptForm(houseId, orderId, latitude, longitude, deliverForms, callback);
        } else {
            AcceptApi.updateBatchAcceptForm(houseId, orderId, latitude, longitude, deliverForms, callback);
        }
    }

    /**
     * selectData is the item list as a JSON string. The extra keys must match the ones initView
     * reads.
     */
    public static void start(Activity activity, String houseName, String houseId, String selectData, String orderId, int fromType) {
        Intent intent = new Intent(activity, SubmitAcceptanceConfirmActivity.class);
        intent.putExtra("selectData", selectData);
        intent.putExtra("houseName", houseName);
        intent.putExtra("houseId", houseId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }
}
