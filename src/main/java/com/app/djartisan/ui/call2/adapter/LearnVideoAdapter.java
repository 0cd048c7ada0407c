/*
 * Lists study videos followed by one extra answer row that appendFinishItem adds to the caller's
 * list. Each video row shows a finish button that opens LearnVideoNewActivity while isLook is 0,
 * or a gray completed state when isLook is 1. The answer row opens SkillQuestionsActivity with
 * orderId and skillId once isAllWatched finds no unwatched video; until then it is gray and only
 * shows a toast. setOrderId and setSkillId feed that last click, so they should be called before
 * the user can reach it.
 */
package com.app.djartisan.ui.call2.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ItemCallOrderLearnAnswerBinding;
import com.app.djartisan.databinding.ItemCallOrderLearnVideoBinding;
import com.app.djartisan.ui.call2.activity.LearnVideoNewActivity;
import com.app.djartisan.ui.skill.activity.SkillQuestionsActivity;
import com.soltatro.framework.network.bean.call.CallLearnDetailBean;
import com.bravoza.frame.library.view.ToastUtil;

import app.util.ClickUtil;

import java.util.List;

public class LearnVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type ids differ from the item type values: item type 0 maps to TYPE_VIDEO (1),
     * and item type 1 maps to TYPE_ANSWER (2).
     */
    private static int TYPE_VIDEO = 1;
    private static int TYPE_ANSWER = 2;
    private final Context context;
    /**
     * This list is changed in place by appendFinishItem, so it must be non-null and accept add().
     */
    private List<CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO> videos;
    private Long orderId;

    public LearnVideoAdapter(Context context, List<CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO> videos) {
        this.context = context;
        this.videos = videos;

        //最后面添加一个
        appendFinishItem();
    }

    private void appendFinishItem() {
        // Every incoming entry is forced to type 0, overwriting any type it arrived with, so only
        // the row appended below is treated as the answer row.
        for (CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO t : videos) t.setType(0);

        CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO finishItem = new CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO();
        finishItem.setType(1);
        finishItem.setTitle("完成答题");
        // The isLook value of 0 on this row does not affect isAllWatched, which only checks type-0
        // rows.
        finishItem.setIsLook(0);

        videos.add(finishItem);
    }

    public Long getOrderId() {
        return orderId;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // appendFinishItem sets every type to 0 or 1, so lists passed through it never reach the
        // fallback below.
        if (videos.get(position).getType() == 0) {
            return TYPE_VIDEO;
        } else if (videos.get(position).getType() == 1) {
            return TYPE_ANSWER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO item = videos.get(position);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // Each isLook branch sets text, background and listener again, because a recycled
            // holder may still carry the other state from an earlier row.
            if (item.getIsLook() == 0) {
                videoViewHolder.binding.butToFinish.setText("去完成");
                // Each bind builds a fresh drawable from the ConstantState captured at holder
                // creation, restoring the layout's original background that the completed branch
                // replaces with gray.
                videoViewHolder.binding.butToFinish.setBackground(videoViewHolder.defaultBackground == null ? null : videoViewHolder.defaultBackground.newDrawable(context.getResources()));
                videoViewHolder.binding.butToFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on rows with no video or an empty object URL are ignored.
                        if (item == null || item.getVideo() == null || TextUtils.isEmpty(item.getVideo().getObjectUrl())) {
                            return;
                        }

                        if (ClickUtil.isValidClick()) {
                            // Unlike the read-only launch in CourseVideoAdapter, this passes the
                            // item's own id.
                            LearnVideoNewActivity.start((Activity)context, item.getId(), item.getVideo().getObjectUrl(), item.getTitle(), item.getRemark());
                        }
                    }
                });
            }

            if (item.getIsLook() == 1) {
                videoViewHolder.binding.butToFinish.setText("已完成");
                videoViewHolder.binding.butToFinish.setOnClickListener(null);
                videoViewHolder.binding.butToFinish.setBackgroundColor(Color.parseColor("#ffcccccc"));
            }

            videoViewHolder.binding.tvShowInfo.setText(item.getTitle());

        }

        if (holder instanceof AnswerViewHolder) {
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            // Scans the whole list on every bind of this row; for example, video isLook values [1,
            // 0] give false, so the button stays gray and shows the toast.
            if (isAllWatched()) {
                answerViewHolder.binding.butToAnswer.setBackgroundColor(context.getResources().getColor(R.color.colorAccent2));
                answerViewHolder.binding.butToAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isValidClick()) {
                            // orderId and skillId are read at click time, so they hold whatever
                            // the setters last stored, null if never set.
                            SkillQuestionsActivity.start((Activity)context, orderId, skillId);
                        }
                    }
                });
            } else {
                answerViewHolder.binding.butToAnswer.setBackgroundColor(Color.parseColor("#ffcccccc"));

                answerViewHolder.binding.butToAnswer.setOnClickListener(null);
                answerViewHolder.binding.butToAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isValidClick()) ToastUtil.show(context, "请观看完学习视频");
                    }
                });
            }

            answerViewHolder.binding.tvShowInfo.setText(item.getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks both the layout and the holder class, and
        // onBindViewHolder then tells them apart with instanceof.
        if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_call_order_learn_video, parent, false);
            return new VideoViewHolder(view);
        }

        if (viewType == TYPE_ANSWER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_call_order_learn_answer, parent, false);
            return new AnswerViewHolder(view);
        }

        return null;
    }

    /**
     * Appends a new answer row to the given list but raises no change notification, so the caller
     * must refresh the RecyclerView itself.
     */
    public void setVideos(List<CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO> videos) {
        this.videos = videos;
        appendFinishItem();
    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {
        ItemCallOrderLearnVideoBinding binding;
        /**
         * Captured once from the freshly inflated button, before any bind replaces its background
         * with gray.
         */
        Drawable.ConstantState defaultBackground;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCallOrderLearnVideoBinding.bind(itemView);
            Drawable background = binding.butToFinish.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
        }
    }

    private class AnswerViewHolder extends RecyclerView.ViewHolder {
        ItemCallOrderLearnAnswerBinding binding;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ItemCallOrderLearnAnswerBinding.bind(itemView);
        }
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    private Long skillId;

    public Long getSkillId() {
        return skillId;
    }

    /**
     * A row counts as watched when isLook is anything other than 0, and an empty video list gives
     * true.
     */
    public boolean isAllWatched() {
        for (CallLearnDetailBean.MoreVideoObjDTO.VideoListDTO dto : videos) {
            if (dto.getType() == 0 && dto.getIsLook() == 0) {
                return false;
            }
        }
        return true;
    }

    public void setSkillId(Long skillId) {
        this.skillId = skillId;
    }
}
