/*
 * Bottom dialog for changing a booked visit time. It shows the current appointment, or "立即上门" when
 * there is none, and the day and time buttons each open a new picker. Confirm joins appointDay and
 * appointTime and sends them through CallApi.editAppointmentVisitDate for grabOrderItemId, calling
 * onAppointmentChanged on success. This class only reads appointDay, appointTime and timeChosen.
 * They are package-private, and each picker is given this dialog together with the confirm button.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.DateFormatter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.ui.dialog.LoadingDialog;
import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

/**
 * 修改预约上门时间对话框
 */
@Deprecated
public abstract class ModifyTimeDialog {
    private final RKDialog dialog;
    String appointDay;
    String appointTime;
    /**
     * While false, confirm does nothing and the dialog stays open.
     */
    boolean timeChosen = false;

    @SuppressLint("HandlerLeak")
    public ModifyTimeDialog(Activity activity, String appoint, Long grabOrderItemId) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_call_modify_time, null);
        RKAnimationButton userAppointTime = dialogView.findViewById(R.id.user_appoint_time);
        RKAnimationButton setDay = dialogView.findViewById(R.id.set_day);
        RKAnimationButton setTime = dialogView.findViewById(R.id.set_time);

        // Both null and empty appoint strings show the "立即上门" label.
        if (!TextUtils.isEmpty(appoint)) {
            userAppointTime.setText(DateFormatter.toMonthDayHourMinuteSpaced(appoint));
        } else {
            userAppointTime.setText("立即上门");
        }

        ImageView hint = dialogView.findViewById(R.id.hint);
        RKAnimationButton confirm = dialogView.findViewById(R.id.confirm);

        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(dialogView)
                .build();
        hint.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dialog.dismiss();
        });
        setDay.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Each click builds a fresh picker and hands it this dialog, the confirm button and
            // the day button.
            MonthDayPicker monthDayPicker = new MonthDayPicker(ModifyTimeDialog.this, activity, "选择时间", 1, 2, 1,
                    confirm, setDay);
            monthDayPicker.show();
        });
        setTime.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            TimeOfDayPicker timeOfDayPicker = new TimeOfDayPicker(ModifyTimeDialog.this, activity, "选择时间", 4, 0, 1,
                    confirm, setTime);
            timeOfDayPicker.show();
        });
        confirm.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (!timeChosen) {
                return;
            }
            // For example, appointDay "D" and appointTime "14:30" give "D 14:30:00", so
            // appointTime is expected without seconds.
            String time = appointDay + " " + appointTime + ":00";
            submitAppointment(activity, time, grabOrderItemId);
            // Dismissed right after sending, before the reply arrives; on failure only a toast
            // appears and the dialog is already gone.
            dialog.dismiss();
        });
    }

    public void show() {
        if (dialog != null) {
            // The white window background is applied at show time, not when the dialog is built.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }

    private void submitAppointment(Activity activity, String time, Long grabOrderItemId){
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CallApi.editAppointmentVisitDate(grabOrderItemId, time, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "修改成功");
                // Called only on success; a failure shows the server message instead.
                onAppointmentChanged();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    public abstract void onAppointmentChanged();
}
