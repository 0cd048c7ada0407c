/*
 * Bottom dialog that asks the user to pick one of two options (need or needNot), sends that choice
 * for orderId through CallApi.updateHasGoHomeInfo, and then routes onward. The option buttons only
 * change needStatus and their own styling. Confirm calls submit, which is the only place the
 * server is contacted. On success, the subclass hook onSubmitSuccess runs first, then either
 * CallSelectHouseTypeActivity or the CallSignDialog listener takes over. Constructing the object
 * builds the dialog but does not display it; the owner must call show.
 */
package com.app.djartisan.call.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogSelectServiceTypeBinding;
import com.app.djartisan.ui.call2.activity.CallSelectHouseTypeActivity;
import com.soltatro.framework.network.bean.call2.CallServiceDetailBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.ui.dialog.LoadingDialog;
import app.artisan.call.CallApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

@Deprecated
public abstract class SelectServiceTypeDialog {

    /**
     * Value sent to the server: 1 after tapping need, 0 after tapping needNot. It starts at 1, so
     * confirming without touching either option submits 1.
     */
    private int needStatus = 1;
    private final Activity activity;
    private final Long orderId;
    private final CallSignDialog listener;
    private final RKDialog dialog;
    private final CallServiceDetailBean serviceDetail;

    /**
     * Builds a bottom-anchored dialog around the inflated binding and wires every click handler;
     * nothing is displayed until show is called.
     */
    @SuppressLint("HandlerLeak")
    public SelectServiceTypeDialog(final Activity activity, Long orderId, CallSignDialog listener,
                                   CallServiceDetailBean serviceDetail) {
        this.activity = activity;
        this.orderId = orderId;
        this.listener = listener;
        this.serviceDetail = serviceDetail;

        DialogSelectServiceTypeBinding binding = DialogSelectServiceTypeBinding.inflate(LayoutInflater.from(activity));

        dialog = new RKDialog.Builder(activity)
                .addProfile(
                        new RKDialogProfile(11380343)
                                .setStrokeWidth(0)
                                .setBackgroundColorRes(android.R.color.transparent))
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(binding.getRoot()).build();

        // The hint view works as a close control, gated by the same ClickUtil.canClick check used
        // on confirm.
        binding.hint.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dialog.dismiss();
        });

        // Each option restyles both buttons: the tapped one gets the highlight stroke at width 2
        // and the highlight text color, and the other goes back to the neutral stroke at width 1
        // and dark text.
        binding.need.setOnClickListener(v -> {
            needStatus = 1;
            binding.need.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#ff7031"));
            binding.need.getRKViewAnimationBase().setStrokeWidth(2);
            binding.need.setTextColor(Color.parseColor("#ff7031"));
            binding.needNot.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#ebebeb"));
            binding.needNot.getRKViewAnimationBase().setStrokeWidth(1);
            binding.needNot.setTextColor(Color.parseColor("#232323"));
        });
        binding.needNot.setOnClickListener(v -> {
            needStatus = 0;
            binding.needNot.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#ff7031"));
            binding.needNot.getRKViewAnimationBase().setStrokeWidth(2);
            binding.needNot.setTextColor(Color.parseColor("#ff7031"));
            binding.need.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#ebebeb"));
            binding.need.getRKViewAnimationBase().setStrokeWidth(1);
            binding.need.setTextColor(Color.parseColor("#232323"));
        });

        // The confirm tap goes through ClickUtil.canClick before submit sends the update request.
        binding.confirm.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            submit();
        });
    }

    /**
     * Shows a loading indicator, then sends orderId and the current needStatus; both callbacks
     * hide the indicator and dismiss this dialog.
     */
    private void submit() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CallApi.updateHasGoHomeInfo(orderId,
                needStatus, new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> bean) {
                        LoadingDialog.hideLoading();
                        dialog.dismiss();
                        // The subclass hook runs after dismissal and before any navigation or
                        // follow-up dialog.
                        onSubmitSuccess();
                        // Status 0 opens the house-type screen, using the steward entry when
                        // getIsSteward() is 1 and the non-steward entry otherwise. serviceDetail
                        // is dereferenced here, so it must be non-null. Any other status hands the
                        // details to the listener dialog instead.
                        if (needStatus == 0) {
                            // 选择了“不需要”
                            if (serviceDetail.getIsSteward() == 1) {
                                //总管
                                CallSelectHouseTypeActivity.startAsSteward(activity, serviceDetail.getGrabOrderItemId());
                            } else {
                                CallSelectHouseTypeActivity.startWithoutSteward(activity, serviceDetail.getGrabOrderItemId());
                            }
                        } else {
                            // 选择了“需要”
                            listener.setServiceDetail(serviceDetail);
                            listener.show();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Object obj) {
                        // On failure the dialog still closes, so the user must reopen it to retry;
                        // the toast shows the message passed to the callback.
                        LoadingDialog.hideLoading();
                        dialog.dismiss();
                        ToastUtil.show(activity, msg);
                    }
                });
    }

    /**
     * Forces the window background to white just before each display.
     */
    public void show() {
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }

    /**
     * Subclass hook, called only after a successful update.
     */
    protected abstract void onSubmitSuccess();
}
