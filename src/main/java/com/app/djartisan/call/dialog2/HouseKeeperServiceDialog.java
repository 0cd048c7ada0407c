/*
 * Bottom-sheet dialog in which the worker picks one of two service modes for a house and sends it
 * through CallApi.chooseServiceType. Mode 1 needs a visit day and a visit time. Mode 3 needs at
 * least four drawing images from an ImagePicker3 grid, and local images are uploaded before the
 * request. setServiceDetail should be called before show, because show runs bindServiceDetail,
 * which prefills the mode, time and images and wires the day, time and confirm buttons. A
 * successful submit dismisses the dialog and calls the abstract onSubmitted hook.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.app.djartisan.databinding.DialogHouseKeeperSelectServiceBinding;
import com.soltatro.framework.network.bean.call2.CallServiceDetailBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.date.ImagePicker3;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.artisan.call.CallApi;
import app.image.ImageUploader;
import app.network.callback.ResponseCallback;
import app.ui.dialog.RefreshDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家 选择服务弹框
 */
public abstract class HouseKeeperServiceDialog {
    private final Activity activity;
    private final Long houseId;
    /**
     * Selected service mode, sent as-is to the server: 1 for the need option, 3 for the needNot
     * option; it starts at 1.
     */
    private int mode = 1;
    /**
     * Package-private, like the binding, so code in this package can reach them; a mode 1 confirm
     * refuses to proceed while either is empty.
     */
    String visitDay, visitTime;
    final DialogHouseKeeperSelectServiceBinding binding;
    private final ImagePicker3 imagePicker;
    private final RKDialog dialog;
    /**
     * Optional prefill source; it stays null until setServiceDetail, and then the dialog opens
     * empty in mode 1.
     */
    private CallServiceDetailBean serviceDetail;


    @SuppressLint("HandlerLeak")
    public HouseKeeperServiceDialog(Activity activity, Long houseId) {
        this.activity = activity;
        this.houseId = houseId;
        binding = DialogHouseKeeperSelectServiceBinding.inflate(LayoutInflater.from(activity));
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
                )
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(binding.getRoot())
                .build();

        // Tapping the hint closes the dialog without submitting; ClickUtil throttles repeated taps
        // here and on the other buttons.
        binding.hint.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;
            dialog.dismiss();
        });

        binding.need.setOnClickListener(v -> {
            mode = 1;
            refreshModeView();
        });
        binding.needNot.setOnClickListener(v -> {
            mode = 3;
            refreshModeView();
        });

        // Drawing grid inside designList, holding at most eight images in four columns. Each count
        // change restyles confirm, which looks enabled from four images up, the same minimum the
        // confirm handler checks.
        imagePicker = new ImagePicker3().setActivity(activity)
                .setMaxCount(8)
                .setColumnCount(4)
                .setListener(new ImagePicker3.OnCountChangeListener() {
                    @Override
                    public void onCountChanged(int count) {
                        updateConfirmStyle(count >= 4);
                    }
                })
                .attachTo(binding.designList, 1);

    }

    /**
     * Gives the chosen option a width-2 stroke and the other a width-1 stroke, then shows
     * toOpenLayout for mode 1 or designOpenLayout for mode 3. Mode 1 always styles confirm as
     * enabled; mode 3 does so only with four or more images. Any other mode value changes nothing.
     */
    private void refreshModeView() {
        if (mode == 1) {
            binding.need.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            binding.need.getRKViewAnimationBase().setStrokeWidth(2);
            binding.need.setTextColor(Color.parseColor(""));

            binding.needNot.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            binding.needNot.getRKViewAnimationBase().setStrokeWidth(1);
            binding.needNot.setTextColor(Color.parseColor(""));
            binding.toOpenLayout.setVisibility(View.VISIBLE);
            binding.designOpenLayout.setVisibility(View.GONE);

            updateConfirmStyle(true);

        } else if (mode == 3) {
            binding.needNot.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            binding.needNot.getRKViewAnimationBase().setStrokeWidth(2);
            binding.needNot.setTextColor(Color.parseColor(""));

            binding.need.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            binding.need.getRKViewAnimationBase().setStrokeWidth(1);
            binding.need.setTextColor(Color.parseColor(""));
            binding.toOpenLayout.setVisibility(View.GONE);
            binding.designOpenLayout.setVisibility(View.VISIBLE);
            updateConfirmStyle(imagePicker.getCount() >= 4);

        }
    }


    /**
     * Runs on every show, so the listeners are reattached and the prefill is reapplied each time.
     * The labels take the formatted date or become empty, but visitDay and visitTime keep earlier
     * values when the detail has no date.
     */
    private void bindServiceDetail() {
        String time = "";
        String hour = "";
        if (serviceDetail != null) {
            String visitDate = serviceDetail.getAppointmentVisitDate();
            // Service type 1 reads the artisan's visit date; every other type uses the appointment
            // visit date.
            if (serviceDetail.getServiceType() == 1) {
                visitDate = serviceDetail.getArtisanVisitDate();
            }
            if (!TextUtils.isEmpty(visitDate)) {
                visitDay = DateFormatter.toDayString(visitDate);
                time = DateFormatter.toMonthDay(visitDate);
                hour = DateFormatter.toHourMinute(visitDate);
                visitTime = hour;
            }


            // Only service type 3 restores the drawing mode; any other type falls back to mode 1.
            mode = serviceDetail.getServiceType() == 3 ? 3 : 1;
            refreshModeView();
            // Server drawings become picker entries carrying their URL and key, so uploadImages
            // reuses them instead of sending them again, as long as the URL starts with http.
            if (!CollectionUtils.isEmpty(serviceDetail.getDrawingList())) {
                List<ImageAttr> list = new ArrayList<>();
                for (FileBean bean : serviceDetail.getDrawingList()) {
                    ImageAttr attr = new ImageAttr();
                    attr.url = bean.getObjectUrl();
                    attr.name = bean.getObjectKey();
                    list.add(attr);
                }
                imagePicker.setImages(list);
            }
        }

        binding.setDayTv.setText(time);
        binding.setTimeTv.setText(hour);

        binding.setDay.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;
            // A new picker is built and shown on each tap and is handed this dialog instance.
            new DaySelectListener(this, activity, "", 1, 2, 1).show();
        });

        binding.setTime.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;
            new TimeSelectListener(this, activity, "", 4, 0, 1).show();
        });

        binding.confirm.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;
            // Mode 1 builds the request time from visitDay, a space, visitTime and ":00", so an
            // hour-minute visitTime gains a seconds field. The spinner shown here is hidden by
            // submit's callbacks.
            if (mode == 1) {
                if (TextUtils.isEmpty(visitDay) || TextUtils.isEmpty(visitTime)) {
                    ToastUtil.show(activity, "请选择上门时间");
                    return;
                }
                String visitDate = visitDay + " " + visitTime + ":00";
                RefreshDialog.showRefresh(activity);
                submit(visitDate, null);
            } else {
                // Mode 3 blocks the submit below four images, counting both remote and local ones.
                if (imagePicker != null) {
                    if (imagePicker.getImages().size() < 4) {
                        ToastUtil.show(activity, "请至少上传4张图纸");
                        return;
                    }
                }
                RefreshDialog.showRefresh(activity);
                uploadImages();
            }
        });
    }

    public void setServiceDetail(CallServiceDetailBean serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    /**
     * Images whose url starts with "http" count as already on the server; all others are uploaded
     * first. With six images, two remote and four local, the four are uploaded and the request
     * carries the two existing files followed by the four new ones, with an empty visit date.
     */
    private void uploadImages() {
        List<ImageAttr> needUploadImage = new ArrayList<>();
        List<ImageAttr> alreadyUrlImage = new ArrayList<>();
        for (ImageAttr attr : imagePicker.getImages()) {
            if (attr.url.startsWith("http")) {
                alreadyUrlImage.add(attr);
            } else {
                needUploadImage.add(attr);
            }
        }
        // When nothing is local, the existing files are submitted directly; the list stays null
        // only if the picker holds no images.
        if (CollectionUtils.isEmpty(needUploadImage)) {
            List<FileBean> alreadyUploadImageList = null;
            if (!CollectionUtils.isEmpty(alreadyUrlImage)) {
                alreadyUploadImageList = new ArrayList<>();
                for (ImageAttr attr : alreadyUrlImage) {
                    alreadyUploadImageList.add(new FileBean(attr.name, attr.url));
                }
            }
            submit("", alreadyUploadImageList);

        } else {
            ImageUploader.getInstance().uploadImages(needUploadImage, needUploadImage.size(), false,
                    (returnCode, requestType, successCount, uploadedList) -> {
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            List<FileBean> uploadImageUrls = new ArrayList<>();
                            if (!CollectionUtils.isEmpty(alreadyUrlImage)) {
                                for (ImageAttr attr : alreadyUrlImage) {
                                    uploadImageUrls.add(new FileBean(attr.name, attr.url));
                                }
                            }
                            for (FileUpLoadBean.ListBean bean : uploadedList) {
                                uploadImageUrls.add(new FileBean(bean.getObjectKey(), bean.getObjectUrl()));
                            }
                            submit("", uploadImageUrls);
                        } else {
                            // An upload failure ends the spinner but keeps the dialog open, so
                            // confirm can be tapped again.
                            RefreshDialog.hideRefresh();
                            ToastUtil.show(activity, "图片上传失败");
                        }
                    });
        }
    }

    /**
     * Must run after setServiceDetail for the prefill to apply; the window background is set to
     * white just before showing.
     */
    public void show() {
        bindServiceDetail();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }


    /**
     * Only colours change; the button stays clickable either way, and the four-image rule is
     * enforced in its click handler.
     */
    private void updateConfirmStyle(boolean allowClick) {
        if (allowClick) {
            binding.confirm.setBackgroundColor(Color.parseColor(""));
            binding.confirm.setTextColor(Color.WHITE);
        } else {
            binding.confirm.setBackgroundColor(Color.parseColor(""));
            binding.confirm.setTextColor(Color.parseColor(""));
        }
    }

    /**
     * Sends the mode held at the moment of the call. Both callbacks hide the spinner. Success
     * dismisses the dialog before calling onSubmitted; failure keeps the dialog open and shows the
     * server message.
     */
    private void submit(String appointmentVisitDate, List<FileBean> drawingList) {

        CallApi.chooseServiceType(houseId, appointmentVisitDate, drawingList, mode, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                RefreshDialog.hideRefresh();
                dialog.dismiss();
                HouseKeeperServiceDialog.this.onSubmitted();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                RefreshDialog.hideRefresh();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Hook for subclasses, called after each successful submit once the dialog is dismissed.
     */
    protected abstract void onSubmitted();

    /**
     * The host Activity must forward its results here so that images chosen in the picker reach
     * the grid.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
