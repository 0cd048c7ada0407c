/*
 * A RecyclerView adapter that lists system messages and hands a tapped message to
 * MessageActionHandler. It uses the same list handling as the interaction adapter: setItems
 * replaces the list with a full refresh, and addItems appends and notifies only the inserted
 * range. Each bound row shows the title, the content and a formatted time. Only messages that
 * carry a non-empty cmd get a visible, clickable layout, and that layout forwards cmd and params
 * to handleAction.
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

import com.soltatro.framework.network.bean.message.SystemMessageBean;
import com.soltatro.library.R;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.message.action.MessageActionHandler;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息集合
 */

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * This field is not final because setItems replaces it with the caller's list object.
     */
    private List<SystemMessageBean> items;

    public SystemMessageAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<SystemMessageBean> items) {
        // A null argument adds nothing and gives a zero-count insert notification.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // Start index is the old size, e.g. 5 appended to 15 gives a start of 15 and a count of
        // 5.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(List<SystemMessageBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SystemMessageViewHolder holder = (SystemMessageViewHolder) viewHolder;
        SystemMessageBean msg = this.items.get(position);
        holder.title.setText(msg.getTitle());
        holder.content.setText(msg.getContent());
        // The raw createDate is converted by DateFormatter.toSlashDateMinute before display.
        holder.time.setText(DateFormatter.toSlashDateMinute(msg.getCreateDate()));
        // This check also keeps a null cmd away from handleAction, whose switch would throw on
        // null. A message without a cmd hides the layout view entirely.
        if (TextUtils.isEmpty(msg.getCmd())) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, so a recycled holder acts on the message
            // currently bound to it.
            holder.layout.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) return;
                String cmd = msg.getCmd();
                // The context is cast to Activity at click time, so building the adapter with a
                // non-Activity context fails only when a row is tapped.
                MessageActionHandler.handleAction((Activity) context, cmd, msg.getParams());
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_message, viewGroup, false);
        return new SystemMessageViewHolder(view);
    }

    private static class SystemMessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * The time is displayed on an RKAnimationButton rather than on a TextView.
         */
        private final RKAnimationButton time;
        private final TextView title;
        private final TextView content;
        private final AutoLinearLayout layout;

        @SuppressLint("CutPasteId")
        SystemMessageViewHolder(View view) {
            super(view);
            this.time = view.findViewById(R.id.msg_time);
            this.title = view.findViewById(R.id.msg_title);
            this.content = view.findViewById(R.id.msg_content);
            this.layout = view.findViewById(R.id.layout);
        }
    }
}
