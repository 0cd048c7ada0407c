/*
 * Shows change reasons as checkable rows and keeps a parallel list of the remark strings the user
 * has checked. Tapping a row flips that bean's select flag, adds or removes its remark in
 * selectedReasons, then rebinds every row so each check icon follows its flag. getSelectedReasons
 * joins the collected remarks in the order they were checked, for the caller to read.
 */
package com.soltatro.library.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.decorate.ChangeWorkerReasonBean;
import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    /**
     * Replaced as a whole by setReasons; the select flag on each bean decides which icon its row
     * shows.
     */
    private List<ChangeWorkerReasonBean.ReasonListBean> reasons;

    /**
     * Holds remarks in the order rows were checked; setReasons does not change it.
     */
    private final List<String> selectedReasons;

    public ChangeReasonAdapter(@NonNull Context context) {
        this.context = context;
        this.reasons = new ArrayList<>();
        this.selectedReasons = new ArrayList<>();
    }


    public void setReasons(@NonNull List<ChangeWorkerReasonBean.ReasonListBean> reasonListBeans) {
        // A null argument becomes an empty list so getItemCount always has a list to size. The
        // caller's own list is stored, so flag changes made here show up in it.
        this.reasons = reasonListBeans != null ? reasonListBeans : new ArrayList<>();
        notifyDataSetChanged();
    }
    /**
     * Joins the remarks with commas and no trailing comma: checking "A" then "B" gives "A,B", and
     * nothing checked gives the empty string.
     */
    public String getSelectedReasons() {
        if (!CollectionUtils.isEmpty(selectedReasons)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectedReasons.size(); i++) {
                stringBuilder.append(selectedReasons.get(i));
                if (i != selectedReasons.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ReasonViewHolder reasonViewHolder = (ReasonViewHolder) viewHolder;
        ChangeWorkerReasonBean.ReasonListBean reason = reasons.get(i);

        reasonViewHolder.remarkText.setText(reason.getRemark());
        // The icon is made visible and its image is chosen from the bean's flag on every bind,
        // since the holder may have shown another row before.
        reasonViewHolder.checkIcon.setVisibility(View.VISIBLE);
        if (reason.isSelect()){
            reasonViewHolder.checkIcon.setImageResource(R.mipmap.xuanzhong);
        }else {
            reasonViewHolder.checkIcon.setImageResource(R.mipmap.icon_weixuan);
        }


        // The listener captures this bind's bean and position. notifyDataSetChanged rebinds all
        // rows, so the tapped row's icon switches at once.
        reasonViewHolder.itemLayout.setOnClickListener(v -> {
            if (reason.isSelect()){
                // Removal is by remark value: unchecking a row whose remark is "A" drops the first
                // "A" from the list and clears that bean's flag.
                selectedReasons.remove(reason.getRemark());
                reasons.get(i).setSelect(false);
            }else {
                selectedReasons.add(reason.getRemark());
                reasons.get(i).setSelect(true);
            }
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_changecraftsman, viewGroup,false);
        return new ReasonViewHolder(layout);
    }

    /**
     * R.id.layout is the whole row and serves as the click target; R.id.choose holds the check
     * icon.
     */
    private static class ReasonViewHolder extends RecyclerView.ViewHolder {

        private final TextView remarkText;
        private final ImageView checkIcon;
        private final AutoLinearLayout itemLayout;

        @SuppressLint("CutPasteId")
        ReasonViewHolder(View itemView) {
            super(itemView);
            remarkText = itemView.findViewById(R.id.name);
            checkIcon = itemView.findViewById(R.id.choose);
            itemLayout = itemView.findViewById(R.id.layout);
        }

    }
}
