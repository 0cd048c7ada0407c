/*
 * Shows one group's images in a grid, with or without a name under each, and opens a full image
 * viewer when one is tapped. setImages replaces the image list and the display type together.
 * onBindViewHolder uses the type to show or hide names, and the click handler builds the viewer's
 * list from all images, starting at the tapped one.
 */
package com.app.djartisan.ui.quick.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.decorate.AcceptFormImageBean;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkingPlanSubsetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<AcceptFormImageBean> imageBeans;
    /**
     * 0 hides image names and any other value shows them. It stays 0 until setImages is called.
     */
    private int displayType;

    public WorkingPlanSubsetAdapter(@NonNull Context context) {
        this.context = context;
        imageBeans = new ArrayList<>();
    }

    /**
     * Keeps the given list itself and redraws every cell.
     */
    public void setImages(@NonNull List<AcceptFormImageBean> imageBeans, int displayType) {
        this.imageBeans = imageBeans;
        this.displayType = displayType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int posit) {
        WorkingPlanSubsetViewHolder holder = (WorkingPlanSubsetViewHolder) holder0;
        AcceptFormImageBean bean = imageBeans.get(posit);
        // Both branches set visibility because holders are reused across calls with different
        // display types.
        if (displayType == 0) {
            holder.mName.setVisibility(View.GONE);
        } else {
            holder.mName.setVisibility(View.VISIBLE);
            holder.mName.setText(bean.getImageName());
        }
        ImageLoadUtils.loadImage(holder.mImage, bean.getImageUrl());

        // On a tap, every image in the group becomes an ImageAttr, carrying a name only when the
        // type is not 0. Each entry gets the size and window position of the tapped thumbnail,
        // measured at click time, and the viewer starts at this cell's position. With 5 images and
        // the third one tapped, the list has 5 entries and the start index is 2.
        holder.mLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) return;
            List<ImageAttr> list = new ArrayList<>(imageBeans.size());
            for (AcceptFormImageBean acceptFormImageBean : imageBeans) {
                ImageAttr imageAttr = new ImageAttr();
                imageAttr.url = acceptFormImageBean.getImageUrl();
                if (displayType != 0) {
                    imageAttr.name = acceptFormImageBean.getImageName();
                }
                imageAttr.width = holder.mImage.getWidth();
                imageAttr.height = holder.mImage.getHeight();
                int[] location = new int[2];
                holder.mImage.getLocationInWindow(location);
                imageAttr.left = location[0];
                imageAttr.top = location[1];
                list.add(imageAttr);
            }
            ImagesActivity.start((Activity) context, list, posit);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_working_plan_subset, parent, false);
        return new WorkingPlanSubsetViewHolder(view);
    }

    public static class WorkingPlanSubsetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        WorkingPlanSubsetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
