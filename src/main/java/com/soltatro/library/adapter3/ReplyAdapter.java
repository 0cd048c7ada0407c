/*
 * Shows the replies under one evaluation and is created by each EvaluateAdapter row, which hands
 * in itself as parentAdapter. Each row shows the reply text after a coloured "@name" prefix naming
 * whom it answers. Reply taps and successful deletions are forwarded to the parent's onReplyClick
 * and onDeleteSuccess. The mode field, set by the parent from its replyPosition, picks the delete
 * endpoint together with the app type.
 */
package com.soltatro.library.adapter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.library.R;
import com.soltatro.library.date.SpannableHelper;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.api.account.UserCenterApi;
import app.network.news.NewsApi;
import artisan.api.UserCaseApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView.Adapter
 * 评价回复列表
 */
public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Never null: setReplies and addReplies turn null into an empty list.
     */
    private List<AllEvaluateBean> replies;
    /**
     * Receives reply taps as onReplyClick(reply, 2) and successful deletes as onDeleteSuccess.
     */
    private final EvaluateAdapter parentAdapter;
    /**
     * The parent copies its replyPosition here on each bind. A value of 1 selects the
     * deleteReplyById endpoints; any other value selects deleteInteractive.
     */
    private int mode; // 决定删除回复时调用哪组接口

    public ReplyAdapter(@NonNull Context context, EvaluateAdapter parentAdapter) {
        this.context = context;
        this.parentAdapter = parentAdapter;
        replies = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        // The cast holds because onCreateViewHolder only creates ReplyHolder.
        ReplyHolder holder = (ReplyHolder) _holder;
        AllEvaluateBean reply = replies.get(position);
        ImageLoadUtils.loadImage(holder.avatar, reply.getAvatarUrl(), false);
        holder.nameText.setText(reply.getNickname());

        // No separator is inserted between name and text. Example: evaluateName "abc" and
        // replyComment "hi" give "@abchi", and characters 0 to 4 (the prefix length) get the blue
        // colour.
        String prefix = "@" + reply.getEvaluateName();
        SpannableString _sp = SpannableHelper.colorSpan(
                prefix + reply.getReplyComment(),
                Color.parseColor("#4168B3"),
                0,
                prefix.length()
        );
        holder.commentText.setText(_sp);
        holder.timeText.setText(reply.getCreateDate());

        // Reset before the check so a recycled row does not keep a visible delete button from its
        // earlier reply.
        holder.deleteText.setVisibility(View.GONE);
        if (reply.getHavingDelete() == 1) {
            holder.deleteText.setVisibility(View.VISIBLE);
        }

        // Attached even when the button is hidden, and ignored whenever ClickUtil.isClickAllowed()
        // is false.
        holder.deleteText.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            deleteReply(reply);
        });

        // Type 2 tells the parent that the target is a reply and not an evaluation. A reply that
        // allows none clears the listener, so a recycled row does not reply to its earlier reply.
        if (reply.getIsReply() == 1) {
            holder.relayLayout.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) return;
                parentAdapter.onReplyClick(reply, 2);
            });
        } else {
            holder.relayLayout.setOnClickListener(null);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_evaluate_item, parent,
                false);
        return new ReplyHolder(view);
    }

    /**
     * Read only when a delete is tapped, so a new mode applies to the next delete.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Static because it needs nothing from the adapter instance.
     */
    private static class ReplyHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final RKAnimationImageView avatar;
        private final TextView timeText;
        private final TextView commentText;
        private final TextView deleteText;
        private final AutoLinearLayout relayLayout;

        @SuppressLint("CutPasteId")
        ReplyHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.avatar = (RKAnimationImageView) itemView.findViewById(R.id.image);
            this.timeText = (TextView) itemView.findViewById(R.id.time);
            this.commentText = (TextView) itemView.findViewById(R.id.comment);
            this.deleteText = (TextView) itemView.findViewById(R.id.delete);
            // Tapping this layout is what starts a reply to the row's reply.
            this.relayLayout = itemView.findViewById(R.id.relay_layout);
        }
    }

    /**
     * Keeps the caller's list itself and redraws all rows; null shows nothing.
     */
    public void setReplies(List<AllEvaluateBean> replies) {
        this.replies = replies == null ? new ArrayList<>() : replies;
        notifyDataSetChanged();
    }

    /**
     * Example: 2 replies plus 3 new gives size 5, so rows 5 - 3 = 2 through 4 are reported as
     * inserted. Null inserts nothing.
     */
    public void addReplies(List<AllEvaluateBean> replies) {
        replies = replies == null ? new ArrayList<>() : replies;
        this.replies.addAll(replies);
        notifyItemRangeInserted(this.replies.size() - replies.size(), replies.size());

    }

    /**
     * Same steps as EvaluateAdapter's callback, but success is reported through parentAdapter so
     * the subclass that owns the whole list reacts.
     */
    private final ResponseCallback<Object> deleteCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> result) {
            LoadingDialog.hideLoading();
            ToastUtil.show(context, "删除成功");
            EventBus.getDefault().post(MessageFactory.create(4392));
            parentAdapter.onDeleteSuccess();
        }

        @Override
        public void onFailure(String code, String msg, Object data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(context, msg);
        }
    };

    /**
     * With mode 1, app types 1 and 5 call NewsApi.deleteReplyById and type 2 calls
     * UserCaseApi.deleteReplyById. Otherwise types 1 and 5 call UserCenterApi.deleteInteractive
     * and type 2 calls UserCaseApi.deleteInteractive. Other app types send no request.
     */
    private void deleteReply(AllEvaluateBean reply) {
        if (mode == 1) {
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    NewsApi.deleteReplyById(reply.getId(), deleteCallback);
                    break;
                case 2:
                    UserCaseApi.deleteReplyById(reply.getId(), deleteCallback);
                    break;
            }
        } else {
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    UserCenterApi.deleteInteractive(reply.getId(), deleteCallback);
                    break;
                case 2:
                    UserCaseApi.deleteInteractive(reply.getId(), deleteCallback);
                    break;
            }
        }

    }
}
