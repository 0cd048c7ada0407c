/*
 * Lists grab orders and lets the user try to take one. Subclasses supply refresh(), which reloads
 * the data after a queue countdown ends or when the server rejects a grab with type 2. Each row
 * shows house and appointment details, a skill-package chip coloured from server values with
 * fallbacks, and an action button. When butType is 1, the button is greyed out; it turns orange
 * with a live countdown if a positive countdown time is given, and otherwise shows the server's
 * reason. For any other butType, a tap runs checkGrabOrderIsBounded, and the result opens the
 * details screen, refreshes the list with a toast, or shows GrabLimitDialog. Each holder owns at
 * most one CountDownTimer, which is cancelled on rebind and on recycle.
 */
package com.app.djartisan.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.cart.dialog.GrabLimitDialog;
import com.app.djartisan.ui.grabSheet.activity.GrabDetailsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.GrabListBean;
import com.soltatro.framework.network.bean.craftsman.GrabReasonBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public abstract class GrabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by reference in setGrabList, so addGrabList appends into the caller's own list.
     */
    private List<GrabListBean> grabList;
    private final Activity activity;

    /**
     * Called on the main thread from a finished countdown and from a type-2 grab response.
     * Implementations are expected to reload the list.
     */
    public abstract void refresh();

    public GrabListAdapter(@NonNull Activity activity) {
        this.activity = activity;
        grabList = new ArrayList<>();
    }

    public void setGrabList(@NonNull List<GrabListBean> grabList) {
        this.grabList = grabList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return grabList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so a holder is only reused
        // for the same position and never for another row's layout state.
        return position;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GrabListViewHolder viewHolder = (GrabListViewHolder) holder;
        GrabListBean bean = grabList.get(position);
        // Stops any timer left from an earlier bind of this holder, before it can write into
        // taskStatus for the wrong order.
        viewHolder.cancelTimer();
        viewHolder.createDate.setText(bean.getReleaseTime());
        viewHolder.houseMember.setText(bean.getHouseMember());
        if (bean.getIsBillingOrder() == 1)
            viewHolder.floatLayout.setVisibility(View.VISIBLE);
        else
            viewHolder.floatLayout.setVisibility(View.GONE);

        // 显示工匠更换次数
        if (bean.getChangeArtCount() >= 2) {
            viewHolder.cancelInfo.setVisibility(View.VISIBLE);
            viewHolder.cancelInfo.setText("该业主已累计更换" + bean.getChangeArtCount() + "次工匠");
        } else {
            viewHolder.cancelInfo.setVisibility(View.GONE);
        }


        // An empty tag list shows the house name with no tags.
        viewHolder.houseName.setItemTags(bean.getHouseName(), new ArrayList<>());

        // Both ends are needed to format a range. If either one is empty, the whole appointment
        // row is hidden.
        if (TextUtils.isEmpty(bean.getAppointmentStartTime()) || TextUtils.isEmpty(bean.getAppointmentEndTime()))
            viewHolder.appointment.setVisibility(View.GONE);
        else {
            viewHolder.appointment.setVisibility(View.VISIBLE);

            viewHolder.appointmentTv.setText(DateFormatter.timeRange(bean.getAppointmentStartTime(), bean.getAppointmentEndTime()));
        }
        //服务包类型
        viewHolder.skillButton.setText(bean.getSkillPackageTypeName());
        // Empty server colours fall back to an orange background and white text. Color.parseColor
        // throws IllegalArgumentException on a malformed colour string.
        String bgColor = TextUtils.isEmpty(bean.getSkillPackageTypeBgColour()) ? "#F57341" : bean.getSkillPackageTypeBgColour();
        String color = TextUtils.isEmpty(bean.getSkillPackageTypeColour()) ? "#FFFFFF" : bean.getSkillPackageTypeColour();
        viewHolder.skillButton.setBackgroundColor(Color.parseColor(bgColor));
        viewHolder.skillButton.setTextColor(Color.parseColor(color));

        viewHolder.workerTotal.setText(PriceSpans.formatPlainPrice(bean.getTotalMoney()));
        // Hidden on every bind and shown only in the butType 1 branch below, so a recycled row
        // never keeps an old ban time.
        viewHolder.forbidTime.setVisibility(View.GONE);

        if (bean.getButType() == 1) {
            viewHolder.taskLayout.setBackgroundColor(Color.parseColor("#BBBBBB"));
            // The grey state has no border, and the other branch restores a 1-pixel stroke.
            viewHolder.taskLayout.getRKViewAnimationBase().setStrokeWidth(0);
            viewHolder.taskStatus.setTextColor(Color.WHITE);
            // forbidTime is only made visible here; it is hidden above on every bind.
            if (!TextUtils.isEmpty(bean.getBanTime())) {
                viewHolder.forbidTime.setVisibility(View.VISIBLE);
                viewHolder.forbidTime.setText(bean.getBanTime());
            }
            // The countdown value goes straight to QueueCountDownTimer as milliseconds. The row is
            // recoloured orange and becomes tappable, which opens the order details.
            if (MoneyUtil.isPositive(bean.getCountDownTime())) {
                viewHolder.timer = new QueueCountDownTimer(bean.getCountDownTime(), viewHolder.taskStatus);
                viewHolder.timer.start();
                viewHolder.taskLayout.setBackgroundColor(Color.parseColor("#F57341"));
                viewHolder.taskLayout.setOnClickListener(v -> GrabDetailsActivity.start(activity, bean.getGrabOrderId()));
            } else {
                // Without a countdown, the row shows the reason it can't be grabbed, and the click
                // listener is cleared so a listener from an earlier bind can't fire.
                viewHolder.taskStatus.setText(bean.getNotGrabReason());
                viewHolder.taskLayout.setOnClickListener(null);
            }
        } else {
            viewHolder.taskLayout.setBackgroundColor(Color.WHITE);
            viewHolder.taskLayout.getRKViewAnimationBase().setStrokeWidth(1);
            viewHolder.taskStatus.setTextColor(Color.parseColor("#F57341"));
            viewHolder.taskStatus.setText("去抢单");
            viewHolder.taskLayout.setOnClickListener(v -> {
                // A tap only goes through when ClickUtil.canClick() allows it, which keeps one tap
                // from firing several grab requests.
                if (!ClickUtil.canClick()) return;
                submitGrab(bean.getGrabOrderId());

            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_grab_sheet_lauout, parent, false);
        return new GrabListViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((GrabListViewHolder) holder).cancelTimer();
    }

    /**
     * The appended rows are reported as inserted, starting at the old size.
     */
    public void addGrabList(@NonNull List<GrabListBean> list) {
        // Appended rows are inserted from the old size. For example, 10 rows plus 5 new ones
        // insert 5 starting at 10.
        grabList.addAll(list);
        notifyItemRangeInserted(grabList.size() - list.size(), list.size());
    }

    private void submitGrab(String grabOrderId) {


        // The loading dialog is shown before the request and hidden in both callbacks, so every
        // outcome dismisses it.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CraftsmanApi.checkGrabOrderIsBounded(grabOrderId, new ResponseCallback<GrabReasonBean>() {
            @Override
            public void onSuccess(ResultBean<GrabReasonBean> result) {
                LoadingDialog.hideLoading();
                GrabReasonBean data = result.getData();
                // The checks run in order. Null data, a resultType of 0 or an empty reason list
                // opens the details screen. A resultType of 2 with reasons refreshes the list and
                // toasts the first reason. Any other type with reasons, such as 1, shows
                // GrabLimitDialog with the whole result.
                if (data == null || data.getResultType() == 0 || CollectionUtils.isEmpty(data.getReasons())) {
                    GrabDetailsActivity.start(activity, grabOrderId);
                } else if (data.getResultType() == 2 && !CollectionUtils.isEmpty(data.getReasons())) {
                    refresh();
                    ToastUtil.show(activity, data.getReasons().get(0));
                } else {
                    new GrabLimitDialog().show(activity, data);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                // On failure, the server message is toasted and nothing is refreshed.
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * Declared as an inner class so it can read activity and call the adapter's refresh().
     */
    private class QueueCountDownTimer extends CountDownTimer {

        /**
         * The label is updated once a second.
         */
        private static final int TICK_MS = 1000;

        private final TextView label;

        /**
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         */
        QueueCountDownTimer(long millisInFuture, TextView view) {
            super(millisInFuture, TICK_MS);
            this.label = view;
        }

        private boolean screenGone() {
            // Keeps timer callbacks from touching the views or reloading after the screen is
            // closing or gone.
            return activity.isFinishing() || activity.isDestroyed();
        }

        @Override
        public void onFinish() {
            if (screenGone()) return;
            // When the countdown ends, the list is reloaded so the server can report the row's new
            // state.
            refresh();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if (screenGone()) {
                // Cancels the timer so no more ticks arrive for a closed screen.
                cancel();
                return;
            }
            // Any exception while updating the label is printed and swallowed, so the timer keeps
            // running.
            try {
                if (label != null) {
                    if (millisUntilFinished > 0) {
                        label.setText("排队中，还剩" + DateFormatter.formatDurationChineseFull(millisUntilFinished));
                    } else {
                        // A tick at 0 or below is treated like the end: the timer is cancelled and
                        // the list reloaded.
                        cancel();
                        refresh();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class GrabListViewHolder extends RecyclerView.ViewHolder {

        private TagTextView houseName;
        private TextView houseMember, workerTotal, appointmentTv, taskStatus, createDate, forbidTime;
        private RKAnimationButton skillButton;
        private AutoLinearLayout floatLayout, appointment;
        private RKAnimationLinearLayout taskLayout;
        /**
         * Null when the bound row has no running countdown. It is set in onBindViewHolder and
         * cleared by cancelTimer.
         */
        private QueueCountDownTimer timer;
        private final TextView cancelInfo;


        @SuppressLint("CutPasteId")
        GrabListViewHolder(View view) {
            super(view);
            skillButton = view.findViewById(R.id.skill_but);
            floatLayout = view.findViewById(R.id.float_layout);
            taskLayout = view.findViewById(R.id.task_layout);
            houseName = view.findViewById(R.id.houseName);
            createDate = view.findViewById(R.id.createDate);
            houseMember = view.findViewById(R.id.houseMember);
            workerTotal = view.findViewById(R.id.workertotal);
            appointmentTv = view.findViewById(R.id.appointmentTv);
            taskStatus = view.findViewById(R.id.task_statue);
            forbidTime = view.findViewById(R.id.forbid_time);
            appointment = view.findViewById(R.id.appointment);
            cancelInfo = view.findViewById(R.id.tv_cancel_info);
        }

        /**
         * Safe to call repeatedly. After the first call, timer is null and later calls do nothing.
         */
        void cancelTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
