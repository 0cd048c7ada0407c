/*
 * Lets the user enter feedback text and pick up to nine images, then passes both to
 * ImageUploadViewModel.uploadImages. Two flags, updated by the text watcher and by the picker's
 * image-change callback, decide the submit button's colour. The picker launches its screens
 * through this activity, so results come back through onActivityResult and are forwarded to it.
 * EventBus Message events, enabled by isBindEventBusHere, are also handed to the picker on the
 * main thread.
 */
package com.app.djartisan.ui.billing431.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.djartisan.R;
import com.app.djartisan.bill.viewmodel.ImageUploadViewModel;
import com.app.djartisan.databinding.ActivityBillFeedback431Binding;
import com.soltatro.library.date.ImagePicker2;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import app.base.activity.BaseStoreActivity;
import app.route.navigation.PageNavigator;
import app.util.CollectionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   @desc    :   意见反馈
 */
public class Bill431FeedbackActivity extends BaseStoreActivity<ImageUploadViewModel, ActivityBillFeedback431Binding> implements View.OnClickListener {

    /**
     * Together with hasImages, this only drives the button colour; it does not gate submission.
     */
    private boolean hasContent = false;
    private boolean hasImages = false;
    private ImagePicker2 picker;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,Bill431FeedbackActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        setOnClickListeners(this, binding.back, binding.contactService, binding.submitBut);
        // Sizes the placeholder view to the device's status bar height.
        LinearLayout.LayoutParams recordVideoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        binding.statueBar.setLayoutParams(recordVideoParams);
        (picker = new ImagePicker2(activity, binding.flow) {
            @Override
            public void startActivityForResult(@NonNull Intent tent, int code) {
                Bill431FeedbackActivity.this.startActivityForResult(tent, code);
            }

            @Override
            public void onImagesChanged() {
                hasImages = !CollectionUtils.isEmpty(getImages());
                updateSubmitButton();
            }
        }).setMaxCount(9);
        binding.feedbackEt.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, including whitespace only.
                hasContent = !s.toString().isEmpty();
                updateSubmitButton();
            }
        });
        // Initial call while both flags are false, so the button starts grey.
        updateSubmitButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result before the superclass does.
        picker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.contact_service: //客服
                PageNavigator.openCustomerService(activity);
                break;
            case R.id.submit_but:
                // Although images alone turn the button orange, submitting still requires text;
                // otherwise a toast is shown and nothing is uploaded.
                if (TextUtils.isEmpty(binding.feedbackEt.getText().toString())) {
                    ToastUtil.show(activity,"请输入商品信息");
                    return;
                }
                viewModel.uploadImages(activity, picker.getImages(), binding.feedbackEt.getText().toString());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message e) {
        picker.handleMessage(e);
    }

    private void updateSubmitButton() {
        // Orange when there is text or at least one image, grey only when both are absent.
        if (hasContent || hasImages) {
            binding.submitBut.setBackgroundColor(Color.parseColor("#f57341"));
        } else {
            binding.submitBut.setBackgroundColor(Color.parseColor("#cccccc"));
        }
    }

    @Override
    public boolean isSliderEnabled() {
        return false;
    }

    @Override
    public String getStoreKey() {
        return null;
    }

    @Override
    public ActivityBillFeedback431Binding createBinding() {
        return ActivityBillFeedback431Binding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public Class<ImageUploadViewModel> getViewModelClass() {
        return ImageUploadViewModel.class;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

}
