/*
 * Lists the user's cases, each with its text, creation date, an image grid and a delete button.
 * Deleting first asks for confirmation in a TwoButtonDialog, then shows a loading dialog and calls
 * ArtisanProfileApi.deleteCase with the case id. On success it removes the case locally and calls
 * the abstract onCaseDeleted; on failure it only hides the loading dialog and shows the server
 * message. Cases arrive through setCases, which replaces the list, or addCases, which appends to
 * it.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.ArtisanCaseSelectListBean;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import artisan.api.ArtisanProfileApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the list given to setCases itself, so a successful delete also removes the case from
     * the caller's list.
     */
    private List<ArtisanCaseSelectListBean> caseList;

    protected CaseListAdapter(@NonNull Context context) {
        this.context = context;
        caseList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return caseList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CaseViewHolder caseHolder = (CaseViewHolder) holder;
        ArtisanCaseSelectListBean caseBean = caseList.get(position);

        caseHolder.remark.setText(caseBean.getContent());
        caseHolder.createDate.setText(caseBean.getCreateDate());

        // ImageGridHelper fills the flow layout from the case's images on every bind.
        ImageGridHelper.showFileImages(caseHolder.imageLayout, caseBean.getImages());

        // caseBean is captured at bind time, so the confirm dialog deletes the case that was shown
        // when the button was tapped, even if positions have shifted since then.
        caseHolder.deleteButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            new TwoButtonDialog(context)
                    .setTitle("您确定删除当前案例？")
                    .setConfirmText((CharSequence) "确定删除")
                    .setConfirmListener(v1 -> deleteCase(caseBean))
                    .show();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choicelist, parent, false);
        return new CaseViewHolder(view);
    }

    public void addCases(@NonNull List<ArtisanCaseSelectListBean> items) {
        caseList.addAll(items);
        notifyDataSetChanged();
    }

    public void setCases(@NonNull List<ArtisanCaseSelectListBean> caseList) {
        this.caseList = caseList;
        notifyDataSetChanged();
    }

    private void deleteCase(ArtisanCaseSelectListBean caseBean) {
        // Shown before the request and hidden in both callbacks, so the dialog closes on either
        // outcome.
        LoadingDialog.showLoadingById(context, R.string.submit);

        ArtisanProfileApi.deleteCase(caseBean.getId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();

                ToastUtil.show(context, "删除成功");
                // Removes by equals rather than by position, so it still finds the case after
                // other rows have moved. If the case is no longer in the list, nothing is removed.
                caseList.remove(caseBean);
                notifyDataSetChanged();

                // Runs after the local list and view are updated, so the subclass already sees the
                // list without the deleted case.
                onCaseDeleted();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();

                ToastUtil.show(context, msg);
            }
        });
    }

    /**
     * Called once for each delete the server confirms, from inside the success callback.
     */
    protected abstract void onCaseDeleted();

    /**
     * Holds the views of one item_choicelist row, looked up once when the holder is created.
     */
    private static class CaseViewHolder extends RecyclerView.ViewHolder {

        private TagTextView remark;
        private RKFlowLayout imageLayout;
        private TagTextView createDate;
        private ImageView deleteButton;

        @SuppressLint("CutPasteId")
        CaseViewHolder(View itemView) {
            super(itemView);

            remark = itemView.findViewById(R.id.remark);
            imageLayout = itemView.findViewById(R.id.imageUrl);
            createDate = itemView.findViewById(R.id.createDate);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
