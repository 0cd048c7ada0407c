/*
 * Binds a list of top-level evaluations into rows, each row holding its own nested ReplyAdapter
 * for that evaluation's replies. The adapter passes itself to every nested ReplyAdapter, so reply
 * taps and reply deletions reach the same two abstract hooks that a subclass implements for
 * evaluations. The replyPosition field is state shared with the nested lists: it is copied into
 * each ReplyAdapter as its mode when a row binds. Together with AppConfig.getAppType() it also
 * picks which delete endpoint deleteEvaluate calls. Successful deletions, from either level, end
 * in onDeleteSuccess.
 */
package com.soltatro.library.adapter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.news.AllEvaluateBean;
import com.soltatro.library.R;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.api.account.UserCenterApi;
import app.network.news.NewsApi;
import artisan.api.UserCaseApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView.Adapter
 * 全部评价列表
 */
public abstract class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to show toasts from the delete callback.
     */
    private final Context context;
    /**
     * Never null, because the constructor, setEvaluates and addEvaluates replace a null list with
     * an empty one. setEvaluates keeps the caller's list itself, so a later addEvaluates appends
     * into that same list.
     */
    private List<AllEvaluateBean> evaluates;
    /**
     * Defaults to 0. A value of 1 routes evaluation deletes to NewsApi.deleteComment and makes
     * nested adapters use their mode-1 endpoints; any other value uses the interactive-reply
     * endpoints.
     */
    private int replyPosition;

    public EvaluateAdapter(@NonNull Context context) {
        this.context = context;
        evaluates = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row; null shows an empty list.
     */
    public void setEvaluates(List<AllEvaluateBean> evaluates) {
        this.evaluates = evaluates == null ? new ArrayList<>() : evaluates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates EvaluateHolder.
        EvaluateHolder holder = (EvaluateHolder) _holder;
        AllEvaluateBean evaluate = evaluates.get(position);
        ImageLoadUtils.loadImage(holder.avatar, evaluate.getAvatarUrl(), false);
        holder.nameText.setText(evaluate.getNickname());
        holder.commentText.setText(evaluate.getComment());
        holder.timeText.setText(evaluate.getCreateDate());

        // With no replies the nested list is only hidden, so its adapter keeps the previous row's
        // replies until a later bind sets new ones.
        if (CollectionUtils.isEmpty(evaluate.getReplys())) {
            holder.replyRecycler.setVisibility(View.GONE);
        } else {
            holder.replyRecycler.setVisibility(View.VISIBLE);
            holder.replyAdapter.setMode(replyPosition);
            holder.replyAdapter.setReplies(evaluate.getReplys());
        }

        // Reset to GONE first so a recycled row that showed the delete button does not keep it;
        // only havingDelete == 1 shows it. The click listener is attached either way.
        holder.deleteText.setVisibility(View.GONE);
        if (evaluate.getHavingDelete() == 1) {
            holder.deleteText.setVisibility(View.VISIBLE);
        }
        // Taps are ignored whenever ClickUtil.isClickAllowed() returns false.
        holder.deleteText.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            deleteEvaluate(evaluate);
        });

        // The reply listener is only attached when replying is allowed, and cleared otherwise so a
        // recycled row does not reply to its earlier evaluation. Type 1 tells onReplyClick that the
        // target is a top-level evaluation.
        if (evaluate.getIsReply() == 1) {
            holder.replyLayout.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) return;
                onReplyClick(evaluate, 1);
            });
        } else {
            holder.replyLayout.setOnClickListener(null);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_evaluate, parent,
                false);
        return new EvaluateHolder(view);
    }

    /**
     * deleteEvaluate reads this value at click time, but nested adapters only receive it when a
     * row binds, so rows already on screen keep the old mode until they rebind.
     */
    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }

    /**
     * type is 1 when the target is a top-level evaluation from this adapter, and 2 when it is a
     * reply from a nested ReplyAdapter.
     */
    public abstract void onReplyClick(AllEvaluateBean reply, int type);

    /**
     * Runs after a successful delete of an evaluation here or of a reply in any nested
     * ReplyAdapter.
     */
    public abstract void onDeleteSuccess();

    /**
     * Non-static so it can hand EvaluateAdapter.this to its nested ReplyAdapter.
     */
    private class EvaluateHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final RKAnimationImageView avatar;
        private final TextView timeText;
        private final TextView deleteText;
        private final TextView commentText;
        private final AutoRecyclerView replyRecycler;
        private final ReplyAdapter replyAdapter;
        private final AutoLinearLayout replyLayout;

        @SuppressLint("CutPasteId")
        EvaluateHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.avatar = (RKAnimationImageView) itemView.findViewById(R.id.image);
            this.timeText = (TextView) itemView.findViewById(R.id.time);
            this.deleteText = (TextView) itemView.findViewById(R.id.delete);
            this.commentText = (TextView) itemView.findViewById(R.id.comment);
            this.replyRecycler = (AutoRecyclerView) itemView.findViewById(R.id.item_arv);
            this.replyLayout = itemView.findViewById(R.id.comment_layout);
            // One ReplyAdapter per holder, created once and reused; each bind only swaps its list
            // and mode.
            replyAdapter = new ReplyAdapter(itemView.getContext(), EvaluateAdapter.this);
            replyRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Keeps the inner list from scrolling on its own inside the outer list.
            replyRecycler.setNestedScrollingEnabled(false);
            // A zero change duration removes the change animation when replies update;
            // requireNonNull throws if the recycler has no item animator.
            Objects.requireNonNull(replyRecycler.getItemAnimator()).setChangeDuration(0);
            replyRecycler.setAdapter(replyAdapter);
        }
    }

    /**
     * Appends without redrawing existing rows. Example: 10 rows plus 5 new gives size 15, so the
     * insert starts at 15 - 5 = 10 with count 5. Null inserts nothing.
     */
    public void addEvaluates(List<AllEvaluateBean> evaluates) {
        evaluates = evaluates == null ? new ArrayList<>() : evaluates;
        this.evaluates.addAll(evaluates);
        notifyItemRangeInserted(this.evaluates.size() - evaluates.size(), evaluates.size());

    }

    /**
     * Shared by every endpoint in deleteEvaluate.
     */
    private final ResponseCallback<Object> deleteCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> result) {
            LoadingDialog.hideLoading();
            ToastUtil.show(context, "删除成功");
            // Posts message code 4392 on the default EventBus, the same code ReplyAdapter posts
            // after deleting a reply.
            EventBus.getDefault().post(MessageFactory.create(4392));
            onDeleteSuccess();
        }

        @Override
        public void onFailure(String code, String msg, Object data) {
            LoadingDialog.hideLoading();
            ToastUtil.show(context, msg);
        }
    };

    /**
     * With replyPosition 1, app types 1 and 5 call NewsApi.deleteComment. Otherwise types 1 and 5
     * call UserCenterApi.deleteInteractiveReply and type 2 calls
     * UserCaseApi.deleteInteractiveReply. Example: replyPosition 0 and app type 2 go to
     * UserCaseApi. Any other combination sends no request, so deleteCallback never runs.
     */
    private void deleteEvaluate(AllEvaluateBean evaluate) {
        if (replyPosition == 1) {
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    NewsApi.deleteComment(evaluate.getId(), deleteCallback);
                    break;
            }
        } else {
            switch (AppConfig.getAppType()) {
                case 1:
                case 5:
                    UserCenterApi.deleteInteractiveReply(evaluate.getId(), deleteCallback);
                    break;
                case 2:
                    UserCaseApi.deleteInteractiveReply(evaluate.getId(), deleteCallback);
                    break;
            }
        }
    }


}
