/*
 * Renders CallButtonBean entries as operation rows, each with a title, an optional video link and
 * an action button whose label and colors depend on whether the bill is finished. The enum code of
 * each entry picks both the row icon and the screen the action button opens. The click listeners
 * read projectId and projectName when tapped, not when bound, so a later setter call takes effect
 * without rebinding. setButtons replaces the list and appendButtons adds to its end.
 */
package com.app.djartisan.ui.call.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemCallOperateBinding;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.app.djartisan.ui.call.activity.CallBillingRecordActivity;
import com.app.djartisan.ui.call.activity.CallStewardConstructionPlanActivity;
import com.app.djartisan.ui.call.activity.ConstructionStageActivity;
import com.app.djartisan.ui.call2.activity.LearnVideoNewActivity;
import com.soltatro.framework.network.bean.call.CallButtonBean;

import app.util.StringUtils;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class CallOperateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<CallButtonBean> buttons;
    private Long projectId;
    private String projectName;

    public CallOperateAdapter(Context context) {
        this.context = context;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CallOperateViewHolder viewHolder = (CallOperateViewHolder) holder;
        CallButtonBean dat = buttons.get(position);
        viewHolder.binding.itemTitle.setText(dat.getButtonDesc());
        // A non-empty option description shows the video entry and its divider; otherwise both are
        // hidden, which has to be set on each bind because recycled rows keep the visibility of
        // their last item.
        if (!TextUtils.isEmpty(dat.getOptDesc())) {
            viewHolder.binding.startVideo.setVisibility(View.VISIBLE);
            viewHolder.binding.splitLine.setVisibility(View.VISIBLE);
            viewHolder.binding.itemVideoName.setText(dat.getOptDesc());
        } else {
            viewHolder.binding.startVideo.setVisibility(View.GONE);
            viewHolder.binding.splitLine.setVisibility(View.GONE);
        }

        // Only getIsFinishBill() == 1 gives the "go view" style, a white background with text in
        // #f57341; any other value, including 0, gives the "go bill" style with the two colors
        // swapped.
        if (dat.getIsFinishBill() == 1) {
            viewHolder.binding.itemSee.setText("去查看");
            viewHolder.binding.itemSee.setTextColor(Color.parseColor("#f57341"));
            viewHolder.binding.itemSee.setBackgroundColor(Color.WHITE);
        } else {
            viewHolder.binding.itemSee.setText("去开单");
            viewHolder.binding.itemSee.setBackgroundColor(Color.parseColor("#f57341"));
            viewHolder.binding.itemSee.setTextColor(Color.WHITE);
        }
        viewHolder.binding.startVideo.setOnClickListener(view -> {
            // The video opens only when ClickUtil.isFastClick() returns true; on false the tap is
            // dropped.
            if (!ClickUtil.isFastClick()) return;
            // Every launch in this adapter casts context to Activity, so the adapter needs an
            // Activity context or each tap throws ClassCastException.
            LearnVideoNewActivity.startReadOnly((Activity) context, 0L, dat.getVideoUrl(), dat.getOptDesc(), "");
        });
        // Codes 1004 and 1006 share the material icon, 1005 and 1007 the construction icon, and
        // 1008 and 1009 the allocation icon; any other code leaves the icon view as it was.
        switch (dat.getEnumCode()) {
            case BUTTON_1004://材料清单
                viewHolder.binding.itemIcon.setImageResource(R.mipmap.icon_bill_materail);
                break;
            case BUTTON_1006://材料清单
                viewHolder.binding.itemIcon.setImageResource(R.mipmap.icon_bill_materail);
                break;
            case BUTTON_1005://施工单
            case BUTTON_1007://施工单
                viewHolder.binding.itemIcon.setImageResource(R.mipmap.icon_bill_construction);
                break;
            case BUTTON_1008://阶段配置
            case BUTTON_1009://施工策划
                viewHolder.binding.itemIcon.setImageResource(R.mipmap.icon_bill_allocation);
                break;
        }
        viewHolder.binding.itemSee.setOnClickListener(view -> {
            // Rows whose getIsCanClick() is not 1 ignore the tap; this button has no isFastClick
            // check, unlike the video link.
            if (dat.getIsCanClick() != 1) {
                return;
            }
            // Codes 1004 and 1005 open the bill screen with type 2 and 1, while 1006 and 1007 open
            // the billing record screen with the same 2 and 1, so each pair differs only in target
            // screen; 1008 opens the stage setup and 1009 the construction plan, both with
            // projectId alone.
            switch (dat.getEnumCode()) {
                case BUTTON_1004://材料清单
                    Bill431Activity.launchFromSource((Activity) context, StringUtils.toStringSafe(projectId), 2, 3, projectName);
                    break;
                case BUTTON_1006://材料清单
                    CallBillingRecordActivity.start((Activity) context, projectId, 2);
                    break;
                case BUTTON_1005://施工单
                    Bill431Activity.launchFromSource((Activity) context, StringUtils.toStringSafe(projectId), 1, 3, projectName);
                    break;
                case BUTTON_1007://施工单
                    CallBillingRecordActivity.start((Activity) context, projectId, 1);
                    break;
                case BUTTON_1008://阶段配置
                    ConstructionStageActivity.start((Activity) context, projectId);
                    break;
                case BUTTON_1009://施工策划
                    CallStewardConstructionPlanActivity.launch((Activity) context, projectId);
                    break;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCallOperateBinding binding = ItemCallOperateBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CallOperateAdapter.CallOperateViewHolder(binding);
    }

    public void setButtons(List<CallButtonBean> items) {
        // A null list becomes an empty one; the given list is stored without copying, so
        // appendButtons later adds to the caller's list.
        this.buttons = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public int getItemCount() {
        return buttons == null ? 0 : buttons.size();
    }

    /**
     * Adds after the current rows and reports only the new range: with 3 existing and 2 new
     * entries it inserts 2 rows from position 3. A null argument is treated as empty, giving a
     * zero-length insert.
     */
    public void appendButtons(List<CallButtonBean> buttons) {
        if (buttons == null) {
            buttons = new ArrayList<>();
        }
        this.buttons.addAll(buttons);
        notifyItemRangeInserted(this.buttons.size() - buttons.size(), buttons.size());
    }

    private static class CallOperateViewHolder extends RecyclerView.ViewHolder {
        private final ItemCallOperateBinding binding;

        public CallOperateViewHolder(@NonNull ItemCallOperateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
