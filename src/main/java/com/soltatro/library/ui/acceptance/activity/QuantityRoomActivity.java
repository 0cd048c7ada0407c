/*
 * Shows the measurement or decoration details of one house, chosen by fromType. onCreate reads
 * houseId and fromType. initView sets the title and hides the question and image sections for
 * fromType 2, then loadRoomInfo calls getQuantityRoom for 1 or getDecorateInfo for 2, both with
 * the shared roomInfoCallback. On success the callback keeps the questions list and showRoomInfo
 * fills the text fields, the floor row and the image grid. Tapping the question row turns the kept
 * questions into JSON and opens MineClearanceActivity with them.
 */
package com.soltatro.library.ui.acceptance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.design.QuantityRoomInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.animation.RKElasticScrollView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.push.util.BadgeManager;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;
import network.constants.ResultCodes;

/**
 * 描述：量房
 */
public class QuantityRoomActivity extends BaseSliderActivity {

    private View redImage;

    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private TextView villageTv;
    private TextView houseTypeTv;
    private TextView numberTv;
    private TextView squareTv;
    private TextView buildSquareTv;
    private TextView elevatorTv;
    private TextView floorTv;
    private AutoLinearLayout floorLayout;
    private View floorLine;
    private RKFlowLayout flowLayout;
    private AutoLinearLayout imageLayout;
    /**
     * Set only by roomInfoCallback when the response has a non-empty list; a later response with
     * no questions leaves the earlier list in place.
     */
    private List<QuantityRoomInfoBean.QuestionsBean> questions;
    private RKElasticScrollView okLayout;

    private EmptyStateLayout statusHelper;
    private String houseId;
    /**
     * 1 selects the measurement view and 2 the decoration-confirmation view; any other value shows
     * the measurement title but starts no request.
     */
    private int fromType;

    private void initView() {
        ImageView backImg = findViewById(R.id.back);
        TextView topTitle = findViewById(R.id.title);
        ImageView menuImg = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        villageTv = findViewById(R.id.residential02);
        houseTypeTv = findViewById(R.id.houseType02);
        numberTv = findViewById(R.id.number02);
        squareTv = findViewById(R.id.square02);
        buildSquareTv = findViewById(R.id.buildSquare02);
        elevatorTv = findViewById(R.id.elevator02);
        floorTv = findViewById(R.id.floor02);
        floorLayout = findViewById(R.id.floor02_layout);
        floorLine = findViewById(R.id.floor_line2);
        flowLayout = findViewById(R.id.flow);
        imageLayout = findViewById(R.id.imageLayout);
        okLayout = findViewById(R.id.ok_layout);
        LinearLayout questionLayout = findViewById(R.id.question);
        TextView questionTv = findViewById(R.id.questionTv);

        backImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                onBackPressed();
            }
        });
        menuImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                NewsActivity.start(activity);
            }
        });
        questionLayout.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                // Serialized when tapped, so it carries the latest questions; before any load it
                // is null and becomes the JSON text "null".
                MineClearanceActivity.start(activity, new Gson().toJson(questions));
            }
        });
        backImg.setImageResource(R.mipmap.artisan_03);
        topTitle.setVisibility(View.VISIBLE);
        menuImg.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImg.setVisibility(View.VISIBLE);

        // The question row and image section are hidden here, and showRoomInfo hides the images
        // again for this type after each load.
        if (fromType == 2) { //2：确认装修信息
            topTitle.setText("确认装修信息");
            questionLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
        } else {
            topTitle.setText("量房");
            questionLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.VISIBLE);
            questionTv.setText("现场信息");
        }

        // The state layout wraps the scroll view, and its retry calls loadRoomInfo again.
        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadRoomInfo();
            }
        };

        loadRoomInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quantityroom);
        // Set by start; both requests use the same house id.
        houseId = getIntent().getStringExtra("houseId");
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();
    }

    public static void start(Activity activity, String houseId, int fromType) {
        Intent intent = new Intent(activity, QuantityRoomActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the badge view on every resume, including the return from NewsActivity or
        // MineClearanceActivity.
        BadgeManager.updateBadge(redImage);
    }

    private void loadRoomInfo() {
        // The loading layout shows on every call, retries included, until the callback replaces
        // it.
        statusHelper.showLoading();
        switch (fromType) {
            case 1:
                app.decorate.AcceptFormApi.getQuantityRoom(houseId, roomInfoCallback);
                break;
            case 2:
                app.decorate.AcceptFormApi.getDecorateInfo(houseId, roomInfoCallback);
                break;
        }
    }

    /**
     * One callback serves both requests, so both endpoints are parsed into the same
     * QuantityRoomInfoBean.
     */
    private final ResponseCallback<QuantityRoomInfoBean> roomInfoCallback = new ResponseCallback<QuantityRoomInfoBean>() {
        @Override
        public void onSuccess(ResultBean<QuantityRoomInfoBean> resultBean) {
            // Content is shown before the data is checked; a null result then goes to onErrorCode
            // with the no-data code.
            statusHelper.showContent();
            QuantityRoomInfoBean quantityRoomInfoBean = resultBean.getData();
            if (quantityRoomInfoBean != null) {
                if (quantityRoomInfoBean.getQuestions() != null && quantityRoomInfoBean.getQuestions().size() > 0) {
                    questions = quantityRoomInfoBean.getQuestions();
                }
                showRoomInfo(quantityRoomInfoBean);
            } else {
                onErrorCode(ResultCodes.codeNoData);
            }
        }

        @Override
        public void onFailure(String code, String msg, Object object) {
            // Failure keeps whatever the fields showed before and hands the code and message to
            // statusHelper.
            statusHelper.showErrorMessage(code, msg);
        }
    };

    /**
     * Fills every field from one response; getHouseType and getIsElevator are unboxed with
     * intValue, so the response has to carry both.
     */
    @SuppressLint("SetTextI18n")
    private void showRoomInfo(QuantityRoomInfoBean inputInfoBean) {
        villageTv.setText(inputInfoBean.getVillageName());
        // House type 1 shows 新房, and any other value shows 旧房.
        houseTypeTv.setText(inputInfoBean.getHouseType().intValue() == 1 ? "新房" : "旧房");
        // For example, building 5, unit 2 and number 301 give "5栋2单元301号".
        String numberValue = inputInfoBean.getBuilding()+"栋"+ inputInfoBean.getUnit() +"单元"+ inputInfoBean.getNumber() +"号";
        numberTv.setText(numberValue);
        squareTv.setText(inputInfoBean.getSquare());
        buildSquareTv.setText(inputInfoBean.getBuildSquare());
        // isElevator 0 means no elevator, so the floor row and its divider are shown with the
        // floor value; any other value hides both.
        if (inputInfoBean.getIsElevator().intValue() == 0) {
            elevatorTv.setText("无");
            floorLayout.setVisibility(View.VISIBLE);
            floorLine.setVisibility(View.VISIBLE);
            floorTv.setText(inputInfoBean.getFloor());
        } else {
            elevatorTv.setText("有");
            floorLayout.setVisibility(View.GONE);
            floorLine.setVisibility(View.GONE);
        }
        // The image section stays visible only when there is at least one image and fromType is 1;
        // each image URL goes to ImageGridHelper in order. In every other case the section is
        // hidden.
        if (inputInfoBean.getImages() != null && inputInfoBean.getImages().size() > 0) {
            imageLayout.setVisibility(View.VISIBLE);
            if (fromType == 1) {
                imageLayout.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();
                for (QuantityRoomInfoBean.ImagesBean imagesBean : inputInfoBean.getImages()) {
                    images.add(imagesBean.getImageUrl());
                }
                ImageGridHelper.showImages(flowLayout, images);
            } else {
                imageLayout.setVisibility(View.GONE);
            }
        } else {
            imageLayout.setVisibility(View.GONE);
        }
    }

}
