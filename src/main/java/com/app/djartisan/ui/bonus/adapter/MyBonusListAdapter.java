/*
 * Lists bonus records in a RecyclerView, one row per AwardVellatecBean. Each row is inflated from
 * item_mybonuslist, and its views are bound through ButterKnife in MyBonusViewHolder. A row shows
 * the record's name and date and a signed, colored score. Tapping a row opens MyBonusActivity for
 * that record's id. Data comes in through setBeans, which replaces the list, or appendBeans, which
 * adds to its end.
 */
package com.app.djartisan.ui.bonus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.bonus.activity.MyBonusActivity;
import com.soltatro.framework.network.bean.vellatec.AwardVellatecBean;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBonusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AwardVellatecBean> beans;
    private Context context;

    public MyBonusListAdapter(@NonNull Context context) {
        this.context = context;
        beans = new ArrayList<>();
    }

    /**
     * Only the new range is announced, starting at the old size. With 10 rows and 5 appended, the
     * range starts at 15 - 5 = 10 with length 5. After setBeans, this.beans is the caller's own
     * list object, so appending adds into that list.
     */
    public void appendBeans(@NonNull List<AwardVellatecBean> beans) {
        this.beans.addAll(beans);
        notifyItemRangeInserted(this.beans.size() - beans.size(),beans.size());
    }

    public void setBeans(@NonNull List<AwardVellatecBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {
        MyBonusViewHolder viewHolder = (MyBonusViewHolder) holder;
        AwardVellatecBean item = beans.get(p);
        // Holders are recycled, so visibility is set both ways. Only position 0 shows the top
        // view.
        if (p==0){
            viewHolder.mTopView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mTopView.setVisibility(View.GONE);
        }

        viewHolder.mComment.setText(item.getName());
        viewHolder.mCreateDate.setText(item.getCreateDate());
        // Type 1 counts as a gain and any other type as a loss. For example, type 1 with score 20
        // shows a green "+20", and type 2 shows a red "-20".
        int color = Color.parseColor(item.getType() == 1 ? "#77BF29" : "#E91417");
        String plus = item.getType() == 1 ? "+" : "-";
        viewHolder.mScore.setTextColor(color);
        viewHolder.mScore.setText(plus + item.getScore());
        // ClickUtil filters out rapid repeat taps. The context is cast to Activity, so the adapter
        // must be built with an Activity, or a tap throws ClassCastException.
        viewHolder.mLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            MyBonusActivity.start((Activity) context, item.getId());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mybonuslist, parent, false);
        return new MyBonusViewHolder(view);
    }

    /**
     * The fields are package-private so the generated binding class in the same package can assign
     * them.
     */
    public static class MyBonusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topView)
        View mTopView;
        @BindView(R.id.comment)
        TextView mComment;
        @BindView(R.id.createDate)
        TextView mCreateDate;
        @BindView(R.id.score)
        TextView mScore;
        @BindView(R.id.layout)
        AutoLinearLayout mLayout;

        @SuppressLint("CutPasteId")
        MyBonusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
