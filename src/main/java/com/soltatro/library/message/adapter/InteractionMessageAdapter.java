/*
 * A RecyclerView adapter that shows interaction messages and opens the related dynamic detail page
 * on a tap. The list is either replaced by setItems, which triggers a full refresh, or extended by
 * addItems, which notifies only the inserted range. onBindViewHolder fills each row from a bean
 * and from its optional nested bean, then installs one click listener on both the row layout and
 * the button. The supplied Context must be an Activity, because the listener casts it before
 * starting DynamicDetailActivity.
 */
package com.soltatro.library.message.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.message.InteractionMessageBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.message.activity.DynamicDetailActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息集合
 */

public class InteractionMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * This field is not final because setItems swaps the reference. setItems keeps the passed list
     * object itself, so a later addItems appends into that same list.
     */
    private List<InteractionMessageBean> items;

    public InteractionMessageAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<InteractionMessageBean> items) {
        // A null argument is treated as empty, so the notification becomes
        // notifyItemRangeInserted(size, 0) and inserts nothing.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // Start index is the old size. Appending 10 to 20 gives a start of 30 - 10 = 20, and a
        // count of 10, the number added.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(List<InteractionMessageBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        InteractionViewHolder holder = (InteractionViewHolder) viewHolder;
        InteractionMessageBean bean = items.get(i);
        ImageLoadUtils.loadImage(holder.avatar,bean.getAvatarUrl(),false);
        holder.name.setText(bean.getNickname());
        holder.time.setText(bean.getCreateDate());
        holder.state.setText(bean.getMessageDesc());
        // The title row is hidden rather than shown blank when the content is null or empty.
        if (TextUtils.isEmpty(bean.getMessageContent())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(bean.getMessageContent());
        }
        InteractionMessageBean dynamic = bean.getIrtNewsDto();
        // The image prefers objectUrl and falls back to the nested avatarUrl. The name prefers
        // realName and falls back to nickname, so an empty realName shows the nickname.
        if (dynamic != null) {
            if (!TextUtils.isEmpty(dynamic.getObjectUrl())) {
                ImageLoadUtils.loadImage(holder.image,dynamic.getObjectUrl(),false);
            } else {
                ImageLoadUtils.loadImage(holder.image,dynamic.getAvatarUrl(),false);
            }
            holder.workerName.setText(TextUtils.isEmpty(dynamic.getRealName()) ? dynamic.getNickname() : dynamic.getRealName());
            holder.workerDynamic.setText(dynamic.getContent());
        }
        // ClickUtil.canClick gates repeated taps before anything else runs. The type-2 check sits
        // inside the listener because the layout keeps this listener even when the button is
        // hidden for type 2.
        View.OnClickListener listener = v -> {
            if (!ClickUtil.canClick()) return;
            if (bean.getInteractiveType() == 2) {
                return;
            }
            // Throws ClassCastException if the adapter was built with a non-Activity context.
            DynamicDetailActivity.start((Activity) context, bean.getNewsId());
        };
        holder.button.setOnClickListener(listener);
        holder.layout.setOnClickListener(listener);
        // The button is shown for every interactiveType except 2, matching the listener's early
        // return.
        if (bean.getInteractiveType() != 2) {
            holder.button.setVisibility(View.VISIBLE);
        } else {
            holder.button.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false lets the parent's layout params
        // apply while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_interaction_message, viewGroup, false);
        return new InteractionViewHolder(view);
    }

    /**
     * Looks up each view once per inflated row, so binding only sets values on cached references.
     */
    private static class InteractionViewHolder extends RecyclerView.ViewHolder {

        private final RKAnimationImageView avatar;
        private final TextView name;
        private final TextView state;
        private final RKAnimationButton button;
        private final TextView time;
        private final TextView title;
        private final RKAnimationImageView image;
        private final TextView workerName;
        private final TextView workerDynamic;
        private final AutoLinearLayout layout;

        @SuppressLint("CutPasteId")
        InteractionViewHolder(View view) {
            super(view);
            this.avatar = view.findViewById(R.id.item_icon);
            this.name = view.findViewById(R.id.item_name);
            this.state = view.findViewById(R.id.item_state);
            this.button = view.findViewById(R.id.item_but);
            this.time = view.findViewById(R.id.item_time);
            this.title = view.findViewById(R.id.item_title);
            this.image = view.findViewById(R.id.item_img);
            this.workerName = view.findViewById(R.id.item_worker_name);
            this.workerDynamic = view.findViewById(R.id.item_worker_dynamic);
            this.layout = view.findViewById(R.id.main_layout);
        }
    }
}
