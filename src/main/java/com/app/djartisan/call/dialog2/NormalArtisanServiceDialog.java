/*
 * Bottom-sheet dialog in which the worker chooses mode 1, which needs a visit day and time, or
 * mode 2, which shows a phone contact section and sends no time; either way the choice goes
 * through CallApi.chooseServiceType with no drawings. HouseKeeperDatePicker and
 * HouseKeeperTimePicker, opened from the day and time rows, write directly into visitDay,
 * visitTime and the binding. show binds from any detail given through setServiceDetail, and a
 * successful submit dismisses the dialog and calls onSubmitted.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.app.djartisan.databinding.DialogNormalArtisanSelectServiceBinding;
import com.soltatro.framework.network.bean.call2.CallServiceDetailBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.DateFormatter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.ui.dialog.RefreshDialog;
import app.util.ClickUtil;

/**
 * 其它师傅 选择服务弹框
 */
public abstract class NormalArtisanServiceDialog {
    private final Activity activity;
    private final Long houseId;
    /**
     * Sent as the service type: 1 for need, 2 for needNot.
     */
    private int mode = 1;
    /**
     * Package-private because the two pickers in this package assign them; a mode 1 confirm
     * requires both.
     */
    String visitDay, visitTime;
    /**
     * Also read by the pickers, which update the day and time text views directly.
     */
    final DialogNormalArtisanSelectServiceBinding binding;
    private final RKDialog dialog;

    private CallServiceDetailBean serviceDetail;


    /**
     * Builds only the dialog and the mode buttons; the day, time and confirm listeners are
     * attached later in bindServiceDetail.
     */
    @SuppressLint("HandlerLeak")
    public NormalArtisanServiceDialog(Activity activity, Long houseId) {
        this.activity = activity;
        this.houseId = houseId;
        binding = DialogNormalArtisanSelectServiceBinding.inflate(LayoutInflater.from(activity));

        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(binding.getRoot())
                .build();

        binding.hint.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;
            dialog.dismiss();
        });

        binding.need.setOnClickListener(v -> {
            mode = 1;
            refreshModeView();
        });
        binding.needNot.setOnClickListener(v -> {
            mode = 2;
            refreshModeView();
        });
    }


    /**
     * Called on every show: it prefills from the detail when there is one, sets both labels to the
     * formatted date or to empty, and reattaches the picker and confirm listeners. visitDay and
     * visitTime keep earlier values when the detail has no date.
     */
    private void bindServiceDetail() {
        String time = "";
        String hour = "";
        if (serviceDetail != null) {
            String visitDate = serviceDetail.getAppointmentVisitDate();
            // Service type 1 takes the artisan visit date and other types the appointment date; a
            // type 2 detail with an appointment date, for example, prefills that date and selects
            // mode 2.
            if (serviceDetail.getServiceType() == 1) {
                visitDate = serviceDetail.getArtisanVisitDate();
            }
            if (!TextUtils.isEmpty(visitDate)) {
                visitDay = DateFormatter.toDayString(visitDate);
                time = DateFormatter.toMonthDay(visitDate);
                hour = DateFormatter.toHourMinute(visitDate);
                visitTime = hour;
            }
            // Only type 2 maps to mode 2; any other type, including 3, opens in mode 1.
            mode = serviceDetail.getServiceType() == 2 ? 2 : 1;
            refreshModeView();
        }
        binding.setDayTv.setText(time);
        binding.setTimeTv.setText(hour);

        binding.setDay.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;
            // Each tap builds a fresh date picker bound to this dialog; its selection replaces
            // visitDay and the day label.
            new HouseKeeperDatePicker(this, activity, "", 1, 2, 1).show();
        });

        binding.setTime.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;
            // Each tap builds a fresh time picker; its selection replaces visitTime and the time
            // label.
            new HouseKeeperTimePicker(this, activity, "", 4, 0, 1).show();
        });

        binding.confirm.setOnClickListener(v -> {
            if (!ClickUtil.allowClick()) return;

            // Mode 2 submits an empty visit date. Mode 1 stops with a toast until both day and
            // time are set, then sends visitDay, a space and visitTime.
            String visitDate = "";
            if (mode == 1) {
                if (TextUtils.isEmpty(visitDay) || TextUtils.isEmpty(visitTime)) {
                    ToastUtil.show(activity, "");
                    return;
                }
                visitDate = visitDay + " " + visitTime + "";
            }
            submit(visitDate);
        });
    }

    public void setServiceDetail(CallServiceDetailBean serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    /**
     * Gives the chosen option a width-2 stroke and the other a width-1 stroke, and shows
     * toOpenLayout for mode 1 or phoneContactLayout for mode 2; other values change nothing.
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
            binding.phoneContactLayout.setVisibility(View.GONE);

        } else if (mode == 2) {
            binding.needNot.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            binding.needNot.getRKViewAnimationBase().setStrokeWidth(2);
            binding.needNot.setTextColor(Color.parseColor(""));

            binding.need.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
            binding.need.getRKViewAnimationBase().setStrokeWidth(1);
            binding.need.setTextColor(Color.parseColor(""));
            binding.toOpenLayout.setVisibility(View.GONE);
            binding.phoneContactLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * setServiceDetail must come first for the prefill to apply; the window background is set to
     * white before showing.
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
     * Unlike the housekeeper dialog, this method shows the spinner itself, and both callbacks hide
     * it. Success dismisses the dialog and calls onSubmitted; failure keeps it open and shows the
     * server message.
     */
    private void submit(String appointmentVisitDate) {
        RefreshDialog.showRefresh(activity);
        CallApi.chooseServiceType(houseId, appointmentVisitDate, null, mode, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                RefreshDialog.hideRefresh();
                dialog.dismiss();
                NormalArtisanServiceDialog.this.onSubmitted();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                RefreshDialog.hideRefresh();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Hook for subclasses, run after each successful submit once the dialog is dismissed.
     */
    protected abstract void onSubmitted();
}
