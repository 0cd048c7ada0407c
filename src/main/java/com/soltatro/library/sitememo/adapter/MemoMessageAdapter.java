/*
 * Shows memo messages with the sender's avatar, a colored skill tag next to the sender's name, the
 * memo text and the reminder time. Tapping a row opens the memo in SiteMemoActivity. Lists arrive
 * through setMemos, which replaces the list, or appendMemos, which adds a page. Text that cannot
 * be formatted or parsed falls back to simpler output instead of stopping the bind.
 */
package com.soltatro.library.sitememo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.siteMemo.activity.SiteMemoActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class MemoMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MemoBean> memos;

    private final Context context;

    public MemoMessageAdapter(@NonNull Context context) {
        this.context = context;
        this.memos = new ArrayList<>();
    }

    public void appendMemos(@NonNull List<MemoBean> memos) {
        // A null page is treated as empty, so nothing is added and a zero-length insert is
        // reported.
        if (memos == null) {
            memos = new ArrayList<>();
        }

        this.memos.addAll(memos);
        // Start is the old size; for example 10 old plus 5 new gives start 10 with count 5.
        notifyItemRangeInserted(this.memos.size() - memos.size(), memos.size());
    }

    /**
     * Stores the caller's list itself, so later appendMemos calls add to that same list.
     */
    public void setMemos(@NonNull List<MemoBean> memos) {
        this.memos = memos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return memos.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;

        final MemoBean bean = memos.get(i);
        // Shows the placeholder avatar until the URL loads; presumably it also stays if the URL is
        // missing or fails, but that depends on GlideImageLoader.
        GlideImageLoader.loadImageWithPlaceholder(context, bean.getAvatarUrl(), holder.avatarView, R.mipmap.mine_icon_weidengl);

        holder.remarkView.setText(bean.getContent());

        // Any exception while formatting the reminder time leaves the date view empty instead of
        // failing the bind.
        try {
            holder.createDateView.setText(DateFormatter.toMonthDayHourMinute(bean.getReminderTime()));
        } catch (Exception e) {
            holder.createDateView.setText("");
        }


        // 1 已提及
        if (bean.getIsMention() == 1) {
            holder.remindView.setVisibility(View.VISIBLE);
        } else {
            holder.remindView.setVisibility(View.GONE);
        }

        // The tag color comes from the memo's skill-package color, or a fixed default when it is
        // empty, with white text. If Color.parseColor rejects the value with an
        // IllegalArgumentException, the catch shows the plain name without a tag.
        try {
            List<TagTextView.TagItem> list = new ArrayList<>();
            list.add(new TagTextView.TagItem(
                    bean.getSkillPackageName(),
                    Color.parseColor(TextUtils.isEmpty(bean.getSkillPackageColourValue()) ? "#7DAED6" :
                            bean.getSkillPackageColourValue()),
                    Color.parseColor("#FFFFFF")
            ));
            // The name prefers the real name and falls back to the nickname when the real name is
            // empty, the same rule the catch branch uses.
            holder.memberNameView.setItemTags(
                    TextUtils.isEmpty(bean.getRealName()) ? bean.getNickname() : bean.getRealName(),
                    list);
        } catch (Exception e) {
            holder.memberNameView.setText(
                    TextUtils.isEmpty(bean.getRealName()) ? bean.getNickname() : bean.getRealName()
            );
        }

        holder.layoutView.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }

            // The context must be an Activity for the cast. The memo id and type are passed just
            // as MemoListAdapter passes them.
            SiteMemoActivity.launch((Activity) context, bean.getId(),bean.getMemoType());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sitememomessage, viewGroup, false);
        return new MessageViewHolder(view);
    }

    private static class MessageViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView avatarView;
        private final TagTextView memberNameView;
        private final TextView remindView;
        private final TextView remarkView;
        private final TextView createDateView;
        private final AutoLinearLayout layoutView;

        @SuppressLint("CutPasteId")
        MessageViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.image);
            memberNameView = itemView.findViewById(R.id.memberName);
            remindView = itemView.findViewById(R.id.remind);
            remarkView = itemView.findViewById(R.id.remark);
            createDateView = itemView.findViewById(R.id.createDate);
            layoutView = itemView.findViewById(R.id.layout);
        }
    }
}
