/*
 * Lists a worker's cases in a RecyclerView, showing each case's text, release time, image grid,
 * like count and interaction count, and lets the user like or unlike a case. Data arrives through
 * setWorkerCases, which replaces the list, or addWorkerCases, which appends to it. Tapping the
 * like area sends the matching UserCenterApi request behind a loading dialog. On success, the
 * bean's count and like flag are changed locally, every row is redrawn, and the shared
 * WorkerHomeViewModel is asked to reload worker info. The comment area opens the evaluation page
 * for that case.
 */
package com.soltatro.library.adapter3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.WorkerCaseBean;
import com.soltatro.library.R;
import com.soltatro.library.viewmodel.WorkerHomeViewModel;
import com.soltatro.library.ui.user.activity.AllEvaluateActivity;
import com.soltatro.library.ui.user.activity.HisCaseActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.api.account.UserCenterApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工匠案例
 */
public class WorkerCaseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final WorkerHomeViewModel store;
    private List<WorkerCaseBean> workerCases;

    public WorkerCaseAdapter2(@NonNull Context context) {
        this.context = context;
        this.workerCases = new ArrayList<>();
        // The cast means the adapter can only be built from a HisCaseActivity; the view model is
        // looked up by the key "WorkerHomeActivity" with that activity as owner, and the like
        // handlers use it to reload worker info.
        store = VMStoreManager.getInstance().getViewModel("WorkerHomeActivity", (HisCaseActivity) context, WorkerHomeViewModel.class);
    }

    @Override
    public int getItemCount() {
        return workerCases.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final WorkerCaseViewHolder viewHolder = (WorkerCaseViewHolder) holder;
        final WorkerCaseBean bean = workerCases.get(position);
        // Only the first row shows the divider; every other row hides it, which also resets
        // recycled holders.
        if (position == 0) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.GONE);
        }
        viewHolder.remark.setText(bean.getContent());
        viewHolder.createDate.setText(bean.getReleaseTime());
        ImageGridHelper.showFileImages(viewHolder.imageUrls, bean.getImages());
        viewHolder.supportCount.setText(String.valueOf(bean.getSupportCount()));

        viewHolder.interactiveCount.setText(String.valueOf(bean.getInteravtiveCount()));
        //0代表点赞，1代表取消
        if (bean.getIsSupport() == 0) {
            // An isSupport of 0 gets the first icon; any other value gets the second.
            viewHolder.supportIcon.setImageResource(R.mipmap.house_icon_zan_normal);
        } else {
            viewHolder.supportIcon.setImageResource(R.mipmap.house_icon_zan_normal2);
        }

        viewHolder.supportLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick())
                return;
            // Only an isSupport of exactly 1 triggers the unlike request; any other value sends a
            // like.
            if (bean.getIsSupport() == 1) {
                cancelSupport(position);
            } else {
                supportCase(position);
            }
        });
        viewHolder.commentLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick())
                return;
            // The context must be an Activity; the case id, author's real name and interaction
            // flag are passed to the evaluation page.
            AllEvaluateActivity.start((Activity) context, bean.getId(), bean.getRealName(), bean.getIsInteravtive(), 2);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_his_case, parent, false);
        return new WorkerCaseViewHolder(item);
    }

    public void addWorkerCases(@NonNull List<WorkerCaseBean> workerCases) {
        // Appends to whatever list is current, so after setWorkerCases it writes into the caller's
        // own list, since that list was stored, not copied.
        this.workerCases.addAll(workerCases);
        notifyDataSetChanged();
    }

    public void setWorkerCases(@NonNull List<WorkerCaseBean> workerCases) {
        this.workerCases = workerCases;
        notifyDataSetChanged();
    }

    private void supportCase(final int position) {
        // The dialog stays up until the request returns; both the success and failure callbacks
        // hide it.
        LoadingDialog.showLoadingById(context, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {

            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                // Example: a case with count 5 and isSupport 0 becomes count 6 and isSupport 1,
                // and the next bind shows the second icon.
                int count = workerCases.get(position).getSupportCount();
                workerCases.get(position).setSupportCount(count + 1);
                workerCases.get(position).setIsSupport(1);
                notifyDataSetChanged();
                if (store != null) {
                    // Skipped when no view model was obtained; the local row update above does not
                    // depend on it.
                    store.loadWorkerInfo(4);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                LoadingDialog.hideLoading();
                // On failure the bean is left untouched, so the count and icon keep their old
                // values, and the server message is shown.
                ToastUtil.show(context, msg);
            }
        };
        // The case id is read from the list at the position the row was bound with.
        UserCenterApi.insertPointsOfPraise(workerCases.get(position).getId(), callback);
    }

    private void cancelSupport(final int position) {
        LoadingDialog.showLoadingById(context, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                int count = workerCases.get(position).getSupportCount();
                // Mirrors supportCase: for example, count 6 with isSupport 1 becomes count 5 with
                // isSupport 0.
                workerCases.get(position).setSupportCount(count - 1);
                workerCases.get(position).setIsSupport(0);
                notifyDataSetChanged();
                if (store != null) {
                    store.loadWorkerInfo(4);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        };
        UserCenterApi.cancelPointsOfPraise(workerCases.get(position).getId(), callback);
    }

    /**
     * Caches the row's views once per inflated item, so binding does no view lookups.
     */
    private static class WorkerCaseViewHolder extends RecyclerView.ViewHolder {

        private final TagTextView remark;
        private final RKFlowLayout imageUrls;
        private final TagTextView createDate;
        private final ImageView supportIcon;
        private final AutoLinearLayout supportLayout;
        private final AutoLinearLayout commentLayout;
        private final TextView supportCount;
        private final TextView interactiveCount;
        private final View divider;

        @SuppressLint("CutPasteId")
        WorkerCaseViewHolder(View itemView) {
            super(itemView);
            remark = itemView.findViewById(R.id.remark);
            imageUrls = itemView.findViewById(R.id.imageUrl);
            createDate = itemView.findViewById(R.id.createDate);
            supportIcon = itemView.findViewById(R.id.click_goods_icon);
            supportLayout = itemView.findViewById(R.id.click_good_layout);
            commentLayout = itemView.findViewById(R.id.comment_layout);
            supportCount = itemView.findViewById(R.id.num01);
            interactiveCount = itemView.findViewById(R.id.num02);
            divider = itemView.findViewById(R.id.line);

        }

    }
}
