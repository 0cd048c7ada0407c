/*
 * Lists craftsman case posts: author avatar and name, a colored skill tag, post text, release
 * time, like and comment counts, the first comment, and an image grid. Tapping the like area calls
 * like or unlike, chosen by the item's isSupport flag. Those methods pick an endpoint by AppConfig
 * role. On success they change the item's count and flag, redraw the list and post an EventBus
 * message. Tapping the comment area opens AllEvaluateActivity for the case. The context is cast to
 * Activity for both screens it opens.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.WorkerCaseBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.user.activity.AllEvaluateActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.api.account.UserCenterApi;
import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import artisan.api.UserCaseApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工匠案例列表,包含我的案例
 */
public class WorkerCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null: the constructor and setItems both put an empty list in place of null.
     */
    private List<WorkerCaseBean> items;
    private final Context context;

    public WorkerCaseAdapter(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder d0, int position) {
        WorkerCaseViewHolder vh = (WorkerCaseViewHolder) d0;
        WorkerCaseBean item = items.get(position);
        // 工匠头像
        ImageLoadUtils.loadImage(vh.imageView, item.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        // 工匠标签
        if (TextUtils.isEmpty(item.getSkillPackageTypeName())) {
            // An empty tag name hides the whole tag background, which holds the tag text.
            vh.tagBackground.setVisibility(View.GONE);
        } else {
            vh.tagBackground.setVisibility(View.VISIBLE);
            vh.tagView.setText(item.getSkillPackageTypeName());
        }
        if (!TextUtils.isEmpty(item.getSkillPackageTypeColor())) {
            // A missing color falls back to a fixed default. The background color is set even when
            // the tag is hidden, so a recycled row never keeps another item's color.
            vh.tagBackground.setBackgroundColor(Color.parseColor(item.getSkillPackageTypeColor()));
        } else {
            vh.tagBackground.setBackgroundColor(Color.parseColor("#D67DAE"));
        }
        if (item.getIsSupport() == 0) {
            // isSupport 0 shows the not-liked icon; any other value shows the liked icon.
            vh.goodsIcon.setImageResource(R.mipmap.house_icon_zan_normal);
        } else {
            vh.goodsIcon.setImageResource(R.mipmap.house_icon_zan_normal2);
        }
        vh.nameView.setText(item.getRealName());
        //内容
        if (!TextUtils.isEmpty(item.getContent())) {
            vh.caseShow.setContent(item.getContent());
        }
        vh.timeAgoView.setText(item.getReleaseTime());
        vh.supportCountView.setText(String.valueOf(item.getSupportCount()));
        vh.commentCountView.setText(String.valueOf(item.getInteravtiveCount()));
        // 点赞评论
        if (!TextUtils.isEmpty(item.getFirstContent())) {
            vh.commentShow.setContent(item.getFirstContent());
        }
        ImageLoadUtils.loadImage(vh.backerIcon, item.getFirstAvatarUrl(), R.mipmap.mine_icon_weidengl);
        vh.backerName.setText(item.getFirstRealName());

        // 无案例评论
        if (TextUtils.isEmpty(item.getFirstContent())) {
            // 隐藏评论模块
            vh.backLayout.setVisibility(View.GONE);
        } else {
            // The comment block is visible only when first-comment text exists, although the first
            // commenter's avatar and name are bound on every pass.
            vh.backLayout.setVisibility(View.VISIBLE);
        }
        // 图片items
        if (CollectionUtils.isEmpty(item.getImages())) {
            // A null or empty image list hides the grid. Otherwise a new grid adapter is attached
            // on each bind.
            vh.itemList.setVisibility(View.GONE);
        } else {
            vh.itemList.setVisibility(View.VISIBLE);
            bindImages(vh.itemList, item.getImages());
        }
        // 点赞
        vh.goodLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // The flag decides the request: 1 means already liked, so the tap unlikes; any other
            // value likes. The position captured at bind time is the one passed on.
            if (item.getIsSupport() == 1) {
                unlike(position);
            } else {
                like(position);
            }
        });
        // 评论
        vh.commentLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            AllEvaluateActivity.start((Activity) context, item.getId(), item.getRealName(),
                    item.getIsInteravtive(), 2);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_worker_case, parent, false);
        return new WorkerCaseViewHolder(root);
    }

    // 加载更多
    public void addItems(List<WorkerCaseBean> items) {
        // A null page is treated as empty, so the insert notification below reports zero items.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        // The range starts at the old size; for example, 10 existing items plus 5 new gives a
        // start of 15 - 5 = 10 and a count of 5, covering positions 10 to 14.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    // 重新搜索
    public void setItems(List<WorkerCaseBean> items) {
        // The caller's list is kept by reference; only null is swapped for a fresh empty list.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * 点赞
     *
     * @param position 当前项的下标
     */
    private void like(int position) {
        // The loading dialog shown here is hidden in both the success and the failure callback.
        LoadingDialog.showLoadingById(context, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                // The count is read when the response arrives, not when the tap happened, then
                // raised by one and the flag set to 1; for example, 7 likes becomes 8.
                int count = items.get(position).getSupportCount();
                // 点赞人数++
                items.get(position).setSupportCount(count + 1);
                //点赞状态置为1
                items.get(position).setIsSupport(1);
                // A full redraw rebinds the row so both the icon and the count change.
                notifyDataSetChanged();
                // 通知用户已点赞
                EventBus.getDefault().post(MessageFactory.create(4423));
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        };

        // 按角色调用对应的点赞接口
        switch (AppConfig.getRole()) {
            // Roles 1 and 5 go through UserCenterApi and role 2 through UserCaseApi, with the same
            // case id; any other role makes no call.
            case 1:
            case 5:
                UserCenterApi.insertPointsOfPraise(items.get(position).getId(), callback);
                break;
            case 2:
                UserCaseApi.insertPointsOfPraise(items.get(position).getId(), callback);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a case's nested image grid with a fresh CommonRecyclerAdapter over the case's files,
     * without item decoration. Tapping any image opens ImagesActivity on the full URL list at the
     * tapped index.
     */
    private void bindImages(CommonRecyclerView recyclerView, List<FileBean> files) {
        recyclerView.setAdapter(new CommonRecyclerAdapter<FileBean>(files, recyclerView, recyclerView,
                3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout03;
            }

            @Override
            protected void bindItem(CommonViewHolder commonViewHolder, FileBean item, int i) {
                RKAnimationImageView imgAttr = (RKAnimationImageView) commonViewHolder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(imgAttr, item.getObjectUrl(), R.mipmap.default_image);
                imgAttr.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) {
                        return;
                    }
                    //相册图片
                    List<String> listPhoto = new ArrayList<>();
                    // The URL list is built at click time from the same files list that backs the
                    // grid, so index i lines up with the tapped image.
                    for (FileBean photo : files) {
                        listPhoto.add(photo.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, listPhoto, i);
                });
            }

            // Clicks are handled on each image view in bindItem, which is why the item-click and
            // setup hooks are left empty.
            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }
        }.withoutItemDecoration());
    }

    /**
     * 取消点赞
     *
     * @param position 当前项下标
     */
    private void unlike(int position) {
        // Mirrors like: the same loading handling and role routing, but on success the count drops
        // by one and the flag is set to 0; for example, 8 becomes 7.
        LoadingDialog.showLoadingById(context, R.string.submit);

        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                int count = items.get(position).getSupportCount();
                // 点赞人数--
                items.get(position).setSupportCount(count - 1);
                //点赞状态置为0
                items.get(position).setIsSupport(0);
                notifyDataSetChanged();
                // 用户已取消点赞案例
                EventBus.getDefault().post(MessageFactory.create(4392));
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        };

        // 按角色调用对应的取消点赞接口
        switch (AppConfig.getRole()) {
            // The role split matches like, with the cancel endpoints of the same two APIs.
            case 1:
            case 5:
                UserCenterApi.cancelPointsOfPraise(items.get(position).getId(), callback);
                break;
            case 2:
                UserCaseApi.cancelPointsOfPraise(items.get(position).getId(), callback);
                break;
            default:
                break;
        }
    }

    /**
     * Resolves all row views once per inflated layout.
     */
    private static class WorkerCaseViewHolder extends RecyclerView.ViewHolder {

        //默认一级评论
        private final AutoLinearLayout backLayout;

        // 和我相关人
        private final TextView backerName;
        private final RKAnimationImageView backerIcon;

        // #点赞和评论#
        private final ImageView goodsIcon;
        private final AutoLinearLayout goodLayout;
        private final AutoLinearLayout commentLayout;
        private final TextView supportCountView;
        private final TextView commentCountView;
        //工匠头像
        private final RKAnimationImageView imageView;
        //工匠昵称
        private final TextView nameView;

        //文件相关
        private final ExpandableTextView caseShow;

        private final ExpandableTextView commentShow;

        //文章更新时间
        private final TextView timeAgoView;

        //展示的图片
        private final CommonRecyclerView itemList;

        private final TextView tagView;
        private final View tagBackground;

        @SuppressLint("CutPasteId")
        WorkerCaseViewHolder(View v) {
            super(v);
            backLayout = v.findViewById(R.id.back_layout);
            backerName = v.findViewById(R.id.backer_name);
            backerIcon = v.findViewById(R.id.backer_icon);
            goodsIcon = v.findViewById(R.id.click_goods_icon);
            goodLayout = v.findViewById(R.id.click_good_layout);
            commentLayout = v.findViewById(R.id.comment_layout);
            // num01 holds the like count and num02 the comment count, as filled in
            // onBindViewHolder.
            supportCountView = v.findViewById(R.id.num01);
            commentCountView = v.findViewById(R.id.num02);
            imageView = v.findViewById(R.id.image);
            nameView = v.findViewById(R.id.name);
            caseShow = v.findViewById(R.id.case_show);
            commentShow = v.findViewById(R.id.comment_show);
            timeAgoView = v.findViewById(R.id.time_ago);
            // item_arv is the nested image grid that bindImages fills.
            itemList = v.findViewById(R.id.item_arv);
            tagView = v.findViewById(R.id.tag);
            tagBackground = v.findViewById(R.id.tag_bg);
        }
    }
}
