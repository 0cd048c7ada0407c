/*
 * Displays worker evaluations with avatar, skill-package tag, like icon and count, comment and
 * follow-up comment, days text, house name, image grid and star rating. Tapping the like area
 * sends a request to one of two support APIs, chosen by app type. On success the row's count is
 * adjusted locally by one, according to the returned flag, and the list is redrawn. Tapping a grid
 * image opens ImagesActivity with every image URL of that evaluation. That cast needs the
 * constructor's context to be an Activity.
 */
package com.soltatro.library.adapter3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.evaluate.ReturnValueBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.evaluate3.EvaluateApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import network.constants.ResultCodes;

/**
 * RecyclerView.Adapter
 * 工人评价列表
 */
public class WorkerEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Never null; setEvaluates keeps the caller's list, and addEvaluates appends into it.
     */
    private List<EvaluateAppListBean> evaluates;

    public WorkerEvaluateAdapter(@NonNull Context context) {
        this.context = context;
        evaluates = new ArrayList<>();
    }

    public void setEvaluates(List<EvaluateAppListBean> evaluates) {
        this.evaluates = evaluates == null ?new ArrayList<>():evaluates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return evaluates.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        WorkerEvaluateHolder holder = (WorkerEvaluateHolder) _holder;
        EvaluateAppListBean evaluate = evaluates.get(position);
        // A missing avatar falls back to the not-logged-in icon resource.
        ImageLoadUtils.loadImage(holder.avatar, evaluate.getAvatarUrl(), R.mipmap.mine_icon_weidengl);

        // 标签
        if (TextUtils.isEmpty(evaluate.getSkillPackageTypeName())) {
            holder.tagBackground.setVisibility(View.GONE);
        }else {
            holder.tagBackground.setVisibility(View.VISIBLE);
            holder.tagText.setText(evaluate.getSkillPackageTypeName());
        }

        // 标签背景色
        if (!TextUtils.isEmpty(evaluate.getSkillPackageTypeColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the server colour must be in a form such as "#RRGGBB".
            holder.tagBackground.setBackgroundColor(Color.parseColor(evaluate.getSkillPackageTypeColor()));
        } else {
            holder.tagBackground.setBackgroundColor(Color.parseColor("#D67DAE"));
        }

        // isSupport 0 shows the normal icon; any other value shows the second icon.
        if (evaluate.getIsSupport() == 0) {
            holder.supportIcon.setImageResource(R.mipmap.house_icon_zan_normal);
        } else {
            holder.supportIcon.setImageResource(R.mipmap.house_icon_zan_normal2);
        }
        holder.nameText.setText(evaluate.getNickname());
        // The comment view is emptied when there is no text, so a recycled row does not show stale
        // text. Its visibility is not changed here.
        if (!TextUtils.isEmpty(evaluate.getEvaluateComment())) {
            holder.caseShowText.setContent(evaluate.getEvaluateComment());
        } else {
            holder.caseShowText.setContent("");
        }
        holder.timeText.setText(evaluate.getRealaseTime());
        holder.supportCountText.setText(String.valueOf(evaluate.getSupportCount()));
        // When empty the follow-up view is only hidden, keeping any earlier text until a later
        // bind sets new content.
        if (!TextUtils.isEmpty(evaluate.getAddToComment())) {
            holder.commentShowText.setContent(evaluate.getAddToComment());
            holder.commentShowText.setVisibility(View.VISIBLE);
        } else {
            holder.commentShowText.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(evaluate.getDays()))
            holder.daysText.setVisibility(View.GONE);
        else {
            holder.daysText.setVisibility(View.VISIBLE);
            holder.daysText.setText(evaluate.getDays());
        }

        // Only visibility depends on the house name; addressText is set further down in both
        // cases.
        if (!TextUtils.isEmpty(evaluate.getHouseName())) {
            holder.addressLayout.setVisibility(View.VISIBLE);
        }else {
            holder.addressLayout.setVisibility(View.GONE);
        }

        // Each bind with images builds a new grid adapter, so a recycled row never keeps another
        // row's images.
        if (CollectionUtils.isEmpty(evaluate.getEvaluateImagesDtoList())) {
            holder.imageList.setVisibility(View.GONE);
        }else {
            holder.imageList.setVisibility(View.VISIBLE);
            setupImages(holder.imageList, evaluate.getEvaluateImagesDtoList());
        }
        // Set even when the address layout is hidden.
        holder.addressText.setText(evaluate.getHouseName());
        holder.ratingBar.setRating(evaluate.getStarLevel());
        holder.starStateText.setText(StringUtils.getRatingText(evaluate.getStarLevel()));

        // The bind-time position is passed on, and supportEvaluate indexes evaluates with it both
        // when sending and when the response arrives.
        holder.supportLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) return;
            supportEvaluate(position);
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_worker_evaluate, parent,
                false);
        return new WorkerEvaluateHolder(view);
    }

    /**
     * Example: 20 rows plus 10 new gives size 30, so rows 30 - 10 = 20 through 29 are reported as
     * inserted. Null inserts nothing.
     */
    public void addEvaluates(List<EvaluateAppListBean> evaluates) {
        evaluates = evaluates == null ? new ArrayList<>() : evaluates;
        this.evaluates.addAll(evaluates);
        notifyItemRangeInserted(this.evaluates.size() - evaluates.size(), evaluates.size());
    }

    /**
     * 查看图片
     */
    private void setupImages(CommonRecyclerView mInnerComment, final List<FileBean> images) {
        // The adapter is built over the tapped evaluation's own images list, and
        // withoutItemDecoration is applied to it before it is set.
        mInnerComment.setAdapter(new CommonRecyclerAdapter<FileBean>(images, mInnerComment, mInnerComment,3,3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout03;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, final FileBean fileBean, final int position) {
                RKAnimationImageView mInnerBg = (RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(mInnerBg, fileBean.getObjectUrl(), R.mipmap.default_image);
                // Builds the URL list from the whole images list and opens the viewer at the
                // tapped index. Example: with three images, tapping the second passes index 1.
                // Casting context to Activity throws if the adapter was created with a
                // non-Activity context.
                mInnerBg.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) return;
                    List<String> images1 = new ArrayList<>();
                    for (FileBean image : images) {
                        images1.add(image.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, images1, position);
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * 点赞或取消点赞
     */
    private void supportEvaluate(int position) {
        // Shown before the request; both callback paths hide it.
        LoadingDialog.showLoadingById(context, R.string.submit);

        ResponseCallback<ReturnValueBean> callback = new ResponseCallback<ReturnValueBean>() {
            @Override
            public void onSuccess(ResultBean<ReturnValueBean> result) {
                LoadingDialog.hideLoading();

                // A response without data goes to onFailureCode with ResultCodes.codeNoData, and
                // the count and flag stay unchanged.
                ReturnValueBean data = result.getData();
                if (data == null) {
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                // The count is derived locally, not read from the server. Example: count 7 with
                // returned isSupport 1 becomes 8, and with 0 becomes 6. The local flag is then
                // replaced by the returned one.
                long supprtCount = evaluates.get(position).getSupportCount();
                if (data.getIsSupport() == 1) {
                    evaluates.get(position).setSupportCount(supprtCount+1);
                } else {
                    evaluates.get(position).setSupportCount(supprtCount-1);
                }
                evaluates.get(position).setIsSupport(data.getIsSupport());
                // Redraws every row, then posts message code 4423 on the default EventBus.
                notifyDataSetChanged();
                EventBus.getDefault().post(MessageFactory.create(4423));
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        };
        // App types 1 and 5 use app.evaluate.EvaluateApi, written in full because the imported
        // EvaluateApi is the one in app.evaluate3, which type 2 uses. Other app types send no
        // request.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                app.evaluate.EvaluateApi.updateEvaluateSupport(evaluates.get(position).getId(), callback);
                break;
            case 2:
                EvaluateApi.supportEvaluate(evaluates.get(position).getId(), callback);
                break;
        }
    }

    /**
     * Static because it needs nothing from the adapter instance.
     */
    private static class WorkerEvaluateHolder extends RecyclerView.ViewHolder {
        private final RKAnimationLinearLayout addressLayout;
        private final TextView addressText;
        private final TextView daysText;
        private final ImageView supportIcon;
        private final TextView supportCountText;
        private final RKAnimationImageView avatar;
        private final TextView nameText;
        private final ExpandableTextView caseShowText;
        private final ExpandableTextView commentShowText;
        private final TextView timeText;
        private final CommonRecyclerView imageList;

        private final RatingBar ratingBar;
        private final TextView starStateText;

        // 标签
        private final TextView tagText;
        /**
         * A plain View whose background colour is set per row, and which is hidden when the tag
         * name is empty.
         */
        private final View tagBackground;

        private final AutoLinearLayout supportLayout;

        @SuppressLint("CutPasteId")
        WorkerEvaluateHolder(View itemView) {
            super(itemView);
            this.addressLayout = (RKAnimationLinearLayout) itemView.findViewById(R.id.address_layout);
            this.addressText = (TextView) itemView.findViewById(R.id.address);
            this.daysText = (TextView) itemView.findViewById(R.id.days_comment);
            this.supportIcon = (ImageView) itemView.findViewById(R.id.click_goods_icon);
            this.supportLayout = (AutoLinearLayout) itemView.findViewById(R.id.click_good_layout);
            this.supportCountText = (TextView) itemView.findViewById(R.id.num01);
            this.avatar = (RKAnimationImageView) itemView.findViewById(R.id.image);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.caseShowText = itemView.findViewById(R.id.case_show);
            this.commentShowText = itemView.findViewById(R.id.comment_show);
            this.timeText = (TextView) itemView.findViewById(R.id.time_ago);
            this.imageList = (CommonRecyclerView) itemView.findViewById(R.id.item_arv);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.item_stars);
            this.starStateText = (TextView) itemView.findViewById(R.id.star_state);
            
            // 标签
            this.tagText = (TextView) itemView.findViewById(R.id.tag);
            this.tagBackground = itemView.findViewById(R.id.tag_bg);
        }
    }
}
