/*
 * Shows skill badges, each with an image, a name and a mark. When the badge is partly complete, a
 * "molecular/denominator" count follows the name. Whether the mark shows is decided by the skill's
 * certification flag. The list comes only from setSkills, which redraws everything.
 */
package com.soltatro.library.adapter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.user.SkillListBean;
import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter
 * 技能徽章
 */
public class SkillBadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Holds the caller's list as given; setSkills is marked non-null, and a null list would fail
     * in getItemCount.
     */
    private List<SkillListBean> skills;

    public SkillBadgeAdapter(@NonNull Context context) {
        this.context = context;
        skills = new ArrayList<>();
    }

    public void setSkills(@NonNull List<SkillListBean> skills) {
        this.skills = skills;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        BadgeHolder holder = (BadgeHolder) _holder;
        SkillListBean skill = skills.get(position);

        // Falls back to the default image resource when the skill image cannot be shown.
        ImageLoadUtils.loadImage(holder.image, skill.getImage(), R.mipmap.default_image);
        // The count appears only when denominator > 0, molecular > 0 and molecular is not a
        // multiple of denominator. Examples: 3 of 5 gives "name（3/5）", while 5 of 5, 10 of 5 and 0
        // of 5 show the plain name. Checking denominator first also avoids a modulo by zero.
        if (skill.getDenominator() > 0) {
            if (skill.getMolecular() > 0 && skill.getMolecular() % skill.getDenominator() != 0) {
                holder.nameText.setText(skill.getName() + "（" + skill.getMolecular() + "/" + skill.getDenominator() + "）");
            } else {
                holder.nameText.setText(skill.getName());
            }
        } else {
            holder.nameText.setText(skill.getName());
        }

        holder.layout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
        });

        // The mark (view img_no_light) is hidden for isCertification == 1 and shown for every
        // other value.
        if (skill.getIsCertification() == 1) {
            holder.certifiedMark.setVisibility(View.GONE);
        } else {
            holder.certifiedMark.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_badgelist, parent, false);
        return new BadgeHolder(view);
    }

    /**
     * Static because it needs nothing from the adapter instance.
     */
    private static class BadgeHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final ImageView certifiedMark;
        private final TextView nameText;

        private final AutoLinearLayout layout;

        @SuppressLint("CutPasteId")
        BadgeHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.certifiedMark = (ImageView) itemView.findViewById(R.id.img_no_light);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.layout = (AutoLinearLayout) itemView.findViewById(R.id.layout);
        }
    }
}
