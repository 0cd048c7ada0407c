/*
 * Draws a step-by-step progress track in which each row has a step name, a circle and four
 * connector line views. Each bind first resets all colours and visibility, then trims the
 * connectors at both ends of the list. It then styles the circle and lines from the step's state,
 * where 1 means done and any other value means not done. A done step followed by a step in state 0
 * gets its own highlight. A row's look depends on the next item's state, so setProgressList
 * refreshes all rows.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.eshop.StateProgressBean;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;

import java.util.ArrayList;
import java.util.List;

public class StateProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<StateProgressBean> progressList;

    public StateProgressAdapter(@NonNull Context context) {
        this.context = context;
        progressList = new ArrayList<>();
    }

    public void setProgressList(List<StateProgressBean> list) {
        // Null becomes an empty list so getItemCount always has a list to measure.
        progressList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return progressList.size();
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        StateProgressViewHolder viewHolder = (StateProgressViewHolder) holder;
        StateProgressBean bean = progressList.get(i);
        viewHolder.progressNameView.setText(bean.getName());
        // All four lines are recoloured and made visible before any branching, so a recycled row
        // starts from the same base.
        viewHolder.lineOne.setBackgroundColor(Color.parseColor(""));
        viewHolder.lineTwo.setBackgroundColor(Color.parseColor(""));
        viewHolder.lineThree.setBackgroundColor(Color.parseColor(""));
        viewHolder.lineFour.setBackgroundColor(Color.parseColor(""));
        viewHolder.lineOne.setVisibility(View.VISIBLE);
        viewHolder.lineTwo.setVisibility(View.VISIBLE);
        viewHolder.lineThree.setVisibility(View.VISIBLE);
        viewHolder.lineFour.setVisibility(View.VISIBLE);
        // The first row drops lineOne entirely (GONE) but only hides lineThree (INVISIBLE), which
        // keeps its space. The last row does the same with lineTwo and lineFour. A one-item list
        // hits both cases.
        if (i == 0) {
            viewHolder.lineOne.setVisibility(View.GONE);
            viewHolder.lineThree.setVisibility(View.INVISIBLE);
        }
        if (i == progressList.size() - 1) {
            viewHolder.lineTwo.setVisibility(View.GONE);
            viewHolder.lineFour.setVisibility(View.INVISIBLE);
        }

        viewHolder.progressNameView.setTextColor(Color.parseColor(""));
        // A done step gets a 1-pixel stroke. Its circle is white unless it is the last row.
        if (bean.getState() == 1) {//完成
            viewHolder.circleAnimation.setStrokeColor(Color.parseColor(""));
            viewHolder.circleAnimation.setStrokeWidth(1);
            if (i != progressList.size() - 1) {
                viewHolder.circleImageView.setBackgroundColor(Color.WHITE);
            } else {
                viewHolder.circleImageView.setBackgroundColor(Color.parseColor(""));
            }
            // The bounds check runs before reading the next item. When the next step's state is
            // exactly 0, this row's name, trailing lines and circle take the highlight colours,
            // overriding those set just above.
            if (i + 1 < progressList.size() && progressList.get(i + 1).getState() == 0) {
                viewHolder.progressNameView.setTextColor(Color.parseColor(""));
                viewHolder.lineTwo.setBackgroundColor(Color.parseColor(""));
                viewHolder.lineFour.setBackgroundColor(Color.parseColor(""));
                viewHolder.circleImageView.setBackgroundColor(Color.parseColor(""));
            }

        } else {//未完成
            // Any state other than 1 removes the circle stroke and recolours all four lines,
            // replacing the reset colours set at the start.
            viewHolder.circleAnimation.setStrokeWidth(0);
            viewHolder.circleImageView.setBackgroundColor(Color.parseColor(""));
            viewHolder.lineOne.setBackgroundColor(Color.parseColor(""));
            viewHolder.lineTwo.setBackgroundColor(Color.parseColor(""));
            viewHolder.lineThree.setBackgroundColor(Color.parseColor(""));
            viewHolder.lineFour.setBackgroundColor(Color.parseColor(""));
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_change_detail_image_layout, parent, false);
        return new StateProgressViewHolder(itemView);
    }

    private static class StateProgressViewHolder extends RecyclerView.ViewHolder {
        private final View lineOne;
        private final View lineTwo;
        private final View lineThree;
        private final View lineFour;
        private final TextView progressNameView;
        private final RKAnimationImageView circleImageView;
        private final RKViewAnimationBase circleAnimation;

        @SuppressLint("CutPasteId")
        StateProgressViewHolder(View itemView) {
            super(itemView);
            lineOne = itemView.findViewById(R.id.line01);
            lineTwo = itemView.findViewById(R.id.line02);
            lineThree = itemView.findViewById(R.id.line03);
            lineFour = itemView.findViewById(R.id.line04);
            progressNameView = itemView.findViewById(R.id.progress_name);
            circleImageView = itemView.findViewById(R.id.circle_riv);
            // The circle's animation base is fetched once here and cached for setting stroke
            // colour and width.
            circleAnimation = circleImageView.getRKViewAnimationBase();
        }
    }
}
