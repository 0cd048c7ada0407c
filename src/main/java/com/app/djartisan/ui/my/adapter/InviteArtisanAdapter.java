/*
 * Lists the artisans the user has invited. Each row shows a name, a formatted phone number, the
 * join day, an avatar, and two status badges: one for identity verification and one for skill
 * verification. setInvites replaces the list and redraws everything, while addInvites appends a
 * page and reports only the new range to RecyclerView. Both badges map status 3 to done, 2 to in
 * progress and any other value to not started, each with its own text and colours.
 */
package com.app.djartisan.ui.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.share.InviteArtisanListBean;
import com.soltatro.library.date.DateFormatter;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.util.ImageLoadUtils;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteArtisanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * After setInvites this is the caller's list itself, so a later addInvites appends into it.
     */
    private List<InviteArtisanListBean> invites;

    public InviteArtisanAdapter(@NonNull Context context) {
        this.context = context;
        invites = new ArrayList<>();
    }

    public void addInvites(List<InviteArtisanListBean> beans) {
        // A null page is treated as empty: nothing is added and an empty range is reported.
        if (beans == null) {
            beans = new ArrayList<>();
        }

        invites.addAll(beans);
        // The start index is computed after adding. For example, with 10 rows and a page of 5 the
        // list grows to 15, so the inserted range starts at 15 - 5 = 10 with a count of 5.
        notifyItemRangeInserted(invites.size() - beans.size(), beans.size());
    }

    public void setInvites(@NonNull List<InviteArtisanListBean> invites) {
        this.invites = invites;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return invites.size();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InviteViewHolder viewHolder = (InviteViewHolder) holder;
        InviteArtisanListBean invite = invites.get(position);
        // The real name is shown first; the nickname appears only when the real name is null or
        // empty.
        viewHolder.realName.setText(TextUtils.isEmpty(invite.getRealName()) ? invite.getNickname() : invite.getRealName());
        viewHolder.phone.setText(PhoneUtil.formatPhone(invite.getMobile()));
        viewHolder.date.setText(DateFormatter.toDayString(invite.getCreateDate()));
        ImageLoadUtils.loadImage(viewHolder.avatar, invite.getAvatarUrl());

        // Status 3 gives dark green text on pale green, 2 gives near-black text on light grey, and
        // any other value, 0 included, gives grey "not verified" text. Every branch sets the text
        // and both colours because holders are recycled; otherwise a row could keep another row's
        // badge style.
        if (invite.getNameStatus() == 3) {
            viewHolder.idStatus.setTextColor(Color.parseColor("#21755f"));
            viewHolder.idStatus.setBackgroundColor(Color.parseColor("#e6fff9"));
            viewHolder.idStatus.setText("已实名认证");
        } else if (invite.getNameStatus() == 2) {
            viewHolder.idStatus.setTextColor(Color.parseColor("#282829"));
            viewHolder.idStatus.setBackgroundColor(Color.parseColor("#f3f4f5"));
            viewHolder.idStatus.setText("实名认证中");
        } else {
            viewHolder.idStatus.setTextColor(Color.parseColor("#939394"));
            viewHolder.idStatus.setBackgroundColor(Color.parseColor("#f3f4f5"));
            viewHolder.idStatus.setText("未实名认证");
        }

        // Same three-way mapping for skill verification, except that status 3 uses brown text on
        // pale orange.
        if (invite.getSkillPackageStatus() == 3) {
            viewHolder.skillStatus.setTextColor(Color.parseColor("#994929"));
            viewHolder.skillStatus.setBackgroundColor(Color.parseColor("#ffece5"));
            viewHolder.skillStatus.setText("已技能认证");
        } else if (invite.getSkillPackageStatus() == 2) {
            viewHolder.skillStatus.setTextColor(Color.parseColor("#282829"));
            viewHolder.skillStatus.setBackgroundColor(Color.parseColor("#f3f4f5"));
            viewHolder.skillStatus.setText("技能认证中");
        } else {
            viewHolder.skillStatus.setTextColor(Color.parseColor("#939394"));
            viewHolder.skillStatus.setBackgroundColor(Color.parseColor("#f3f4f5"));
            viewHolder.skillStatus.setText("未技能认证");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_artisan_list, parent, false);
        return new InviteViewHolder(view);
    }

    /**
     * Holds the views of one item_invite_artisan_list row, looked up once when the holder is
     * created.
     */
    private static class InviteViewHolder extends RecyclerView.ViewHolder {

        private final TextView phone, realName, idStatus, skillStatus, date;
        private final RKAnimationImageView avatar;

        @SuppressLint("CutPasteId")
        InviteViewHolder(View itemView) {
            super(itemView);
            phone = itemView.findViewById(R.id.phone);
            realName = itemView.findViewById(R.id.name);
            idStatus = itemView.findViewById(R.id.id_state);
            skillStatus = itemView.findViewById(R.id.skill_state);
            date = itemView.findViewById(R.id.date);
            avatar = itemView.findViewById(R.id.artisan_head);
        }
    }
}
