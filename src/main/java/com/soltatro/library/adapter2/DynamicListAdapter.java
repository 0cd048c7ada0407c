/*
 * Shows a feed of posts. Each row has the author's avatar and name, a skill tag, the text, like
 * and comment counts, a three-column grid of node images, the first comment and, unless viewType
 * is 2, an address row. setItems replaces the rows and addItems appends them. A tap on the like
 * area requires login and calls toggleThumbsUp. That method picks an API by app type and, on
 * success, changes the item's count and flag in place, redraws the list, posts two EventBus
 * messages and asks the shared WorkerHomeViewModel to reload. The constructor casts the context to
 * BaseSliderActivity to reach that view model, so the adapter must be built with such an activity.
 */
package com.soltatro.library.adapter2;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.news.DynamicListBean;
import com.soltatro.framework.network.bean.news.NewsDtoBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.viewmodel.WorkerHomeViewModel;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.user.activity.AllEvaluateActivity;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import network.constants.ResultCodes;

/**
 * description：动态列表
 */
public class DynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<DynamicListBean> items;
    /**
     * Looked up from VMStoreManager under the key "WorkerHomeActivity", scoped to the hosting
     * activity, so it is shared with anything else using that key. It is used only after a like
     * succeeds.
     */
    private final WorkerHomeViewModel store;
    /**
     * Set through setViewType and kept apart from RecyclerView's own view type: getItemViewType is
     * not overridden and onCreateViewHolder ignores its argument. It defaults to 0. Only the value
     * 2 hides the address row.
     */
    private int viewType;

    public DynamicListAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        // Throws ClassCastException unless the context is a BaseSliderActivity.
        store = VMStoreManager.getInstance().getViewModel("WorkerHomeActivity", ((BaseSliderActivity) context), WorkerHomeViewModel.class);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicViewHolder dynamicHolder = (DynamicViewHolder) holder;
        DynamicListBean item = items.get(position);
        if (position == 0) {//第一行不显示线
            dynamicHolder.line.setVisibility(View.GONE);
        } else {
            dynamicHolder.line.setVisibility(View.VISIBLE);
        }
        ImageLoadUtils.loadImage(dynamicHolder.image, item.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        // The tag is hidden when there is no type name, but its background color below is still
        // set for every row.
        if (TextUtils.isEmpty(item.getSkillPackageTypeName())) {
            dynamicHolder.tagBg.setVisibility(View.GONE);
        } else {
            dynamicHolder.tagBg.setVisibility(View.VISIBLE);
            dynamicHolder.tag.setText(item.getSkillPackageTypeName());
        }
        // Color.parseColor throws IllegalArgumentException on a non-empty string it cannot parse.
        // An empty string falls back to the fixed color.
        if (!TextUtils.isEmpty(item.getSkillPackageTypeColor())) {
            dynamicHolder.tagBg.setBackgroundColor(Color.parseColor(item.getSkillPackageTypeColor()));
        } else {
            dynamicHolder.tagBg.setBackgroundColor(Color.parseColor("#D67DAE"));
        }
        // Only 0 selects the first icon; any other flag value shows the second.
        if (item.getIsThumbsUp() == 0) {
            dynamicHolder.clickGoodsIcon.setImageResource(R.mipmap.house_icon_zan_normal);
        } else {
            dynamicHolder.clickGoodsIcon.setImageResource(R.mipmap.house_icon_zan_normal2);
        }

        //内容
        if (!TextUtils.isEmpty(item.getContent())) {
            dynamicHolder.content.setContent(item.getContent());
        }
        dynamicHolder.name.setText(item.getRealName());
        // This listener is shared by the name and the avatar. App type 1 opens WorkerHomeActivity
        // and every other type opens ArtisanHomeActivity, both with the artisan uid.
        View.OnClickListener jumpClick = view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (AppConfig.getAppType() == 1) {
                WorkerHomeActivity.start(context, item.getArtisanUid());
            } else {
                ArtisanHomeActivity.launch(context, item.getArtisanUid());
            }
        };
        dynamicHolder.name.setOnClickListener(jumpClick);
        dynamicHolder.image.setOnClickListener(jumpClick);
        dynamicHolder.timeAgo.setText(item.getTimeStr());
        dynamicHolder.project.setText(item.getNewsName());
        dynamicHolder.num01.setText(String.valueOf(item.getThumbsUpNum()));
        dynamicHolder.num02.setText(String.valueOf(item.getCommentNum()));
        // The comment block is hidden first and shown again below only when a non-null first
        // comment exists, so a recycled row does not keep another post's comment.
        dynamicHolder.backLayout.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(item.getNewsNodeInfoDtoList())) {
            dynamicHolder.itemArv.setVisibility(View.GONE);
        } else {
            dynamicHolder.itemArv.setVisibility(View.VISIBLE);
            // Flattens the nodes into one entry per image, each carrying its node's name. For
            // example, node A with 2 images and node B with 3 give 5 entries: A, A, B, B, B. Nodes
            // without images add nothing. If no node has images, the grid stays visible with an
            // empty list.
            List<NewsDtoBean> list = new ArrayList<>();
            for (NewsDtoBean node : item.getNewsNodeInfoDtoList()) {
                if (!CollectionUtils.isEmpty(node.getNewsImageDtoList())) {
                    for (FileBean fileBean : node.getNewsImageDtoList()) {
                        NewsDtoBean newsDtoBean = new NewsDtoBean();
                        newsDtoBean.setNodeName(node.getNodeName());
                        newsDtoBean.setNodeImg(fileBean);
                        list.add(newsDtoBean);
                    }
                }
            }
            // Handed to this holder's own NewsNodeAdapter, which fills the three-column grid.
            dynamicHolder.adapter.setNews(list);
        }
        //点赞
        dynamicHolder.clickGoodLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity((Activity) context);
                return;
            }
            toggleThumbsUp(position);
        });
        dynamicHolder.commentLayout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity((Activity) context);
                return;
            }
            // Opens the comment screen for this post with its id, the author's name, its
            // interactive flag and the value 1.
            AllEvaluateActivity.start((Activity) context, item.getId(), item.getRealName(), item.getIsInteravtive(), 1);

        });
        // Only the first entry of the comment list is shown.
        if (!CollectionUtils.isEmpty(item.getNewsCommentDtoList())) {
            NewsDtoBean newsCommentBean = item.getNewsCommentDtoList().get(0);
            if (newsCommentBean == null) {
                return;
            }
            dynamicHolder.backLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(newsCommentBean.getCommentContent())) {
                dynamicHolder.commentShow.setContent(newsCommentBean.getCommentContent());
            }
            ImageLoadUtils.loadImage(dynamicHolder.backerIcon, newsCommentBean.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
            dynamicHolder.backerName.setText(newsCommentBean.getNickname());
        }
        if (viewType != 2) {
            dynamicHolder.project.setVisibility(View.VISIBLE);
            dynamicHolder.project.setText("");
            dynamicHolder.addressLayout.setVisibility(View.VISIBLE);
            dynamicHolder.address.setText(item.getAddress());
            // Tapping the address acts only for app types 1 and 5. It passes the house id after
            // AmountParser.parse.
            dynamicHolder.addressLayout.setOnClickListener(view -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                if (AppConfig.getAppType() == 1 || AppConfig.getAppType() == 5) {
                    BaseApplication.getInstance().showFeatureUnavailable((Activity) context, AmountParser.parse(item.getHouseId()));
                }

            });
        } else {
            dynamicHolder.project.setVisibility(View.VISIBLE);
            dynamicHolder.addressLayout.setVisibility(View.GONE);
        }
        // The last row keeps its bottom line's space but hides it. This is why addItems rebinds
        // the old last row after appending.
        if (position == items.size() - 1) {//最后一个隐藏
            dynamicHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            dynamicHolder.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.item_joblocationdetails2, parent, false);
        return new DynamicViewHolder(viewHolder);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setItems(List<DynamicListBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * Null is treated as an empty batch. The new items are inserted from the old size, and the old
     * last item is rebound to show its bottom line: with 10 old and 5 new items, 5 are inserted from
     * 10 and item 9 is rebound.
     */
    public void addItems(List<DynamicListBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        // When the list was empty before, the sizes are equal and there is no old last row to
        // rebind. An empty batch on a non-empty list rebinds the current last row.
        if (this.items.size() > items.size()) {
            notifyItemChanged(this.items.size() - items.size() - 1);
        }
    }

    /**
     * Looks up every view once. Each holder gets its own image grid and NewsNodeAdapter, which are
     * reused across binds.
     */
    private static class DynamicViewHolder extends RecyclerView.ViewHolder {
        private final AutoRecyclerView itemArv;
        private final NewsNodeAdapter adapter;
        private final View bottomLine;
        private final View line;
        private final AutoLinearLayout backLayout;
        private final TextView backerName;
        private final RKAnimationImageView backerIcon;
        private final ExpandableTextView commentShow;
        private final RKAnimationRelativeLayout addressLayout;
        private final RKAnimationButton address;
        private final ImageView clickGoodsIcon;
        private final AutoLinearLayout clickGoodLayout;
        private final AutoLinearLayout commentLayout;
        private final TextView project;
        private final TextView num01;
        private final TextView num02;
        private final ImageView image;
        private final TextView tag;
        private final View tagBg;
        private final TextView name;
        private final ExpandableTextView content;
        private final TextView timeAgo;

        @SuppressLint("CutPasteId")
        DynamicViewHolder(View view) {
            super(view);
            bottomLine = view.findViewById(R.id.bottom_line);
            line = view.findViewById(R.id.line);
            backLayout = view.findViewById(R.id.back_layout);
            backerName = view.findViewById(R.id.backer_name);
            backerIcon = view.findViewById(R.id.backer_icon);
            commentShow = view.findViewById(R.id.comment_show);
            addressLayout = view.findViewById(R.id.address_layout);
            address = view.findViewById(R.id.address);
            clickGoodsIcon = view.findViewById(R.id.click_goods_icon);
            clickGoodLayout = view.findViewById(R.id.click_good_layout);
            commentLayout = view.findViewById(R.id.comment_layout);

            project = view.findViewById(R.id.project);
            num01 = view.findViewById(R.id.num01);
            num02 = view.findViewById(R.id.num02);
            image = view.findViewById(R.id.image);
            tag = view.findViewById(R.id.tag);
            tagBg = view.findViewById(R.id.tag_bg);
            name = view.findViewById(R.id.name);
            content = view.findViewById(R.id.miaoXu);
            timeAgo = view.findViewById(R.id.time_ago);
            itemArv = view.findViewById(R.id.item_arv);
            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list. A change duration of 0 makes rebinding instant. requireNonNull
            // throws if the grid has no item animator.
            itemArv.setNestedScrollingEnabled(false);
            Objects.requireNonNull(itemArv.getItemAnimator()).setChangeDuration(0L);
            itemArv.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            adapter = new NewsNodeAdapter(view.getContext());
            itemArv.setAdapter(adapter);
        }
    }

    /**
     * Shows a loading dialog, then sends the request by app type. Types 1 and 5 use the app-level
     * NewsApi, type 2 uses the framework NewsApi, and other types send nothing. Both callbacks
     * hide the dialog.
     */
    private void toggleThumbsUp(int position) {
        LoadingDialog.showLoadingById(context, R.string.submit);
        ResponseCallback<ReturnInt> responseCallback = new ResponseCallback<ReturnInt>() {
            @Override
            public void onSuccess(ResultBean<ReturnInt> resultBean) {
                LoadingDialog.hideLoading();
                ReturnInt returnInt = resultBean.getData();
                // A response without data goes to onErrorCode with the no-data code, and nothing
                // in the list changes.
                if (returnInt == null) {
                    this.onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                // The server's value decides the new state. With a count of 7, a value of 1 gives
                // 8 and any other value gives 6. The value itself becomes the item's flag.
                int thumbsUpNum = items.get(position).getThumbsUpNum();
                if (returnInt.getValue() == 1) {
                    items.get(position).setThumbsUpNum(thumbsUpNum + 1);
                } else {
                    items.get(position).setThumbsUpNum(thumbsUpNum - 1);
                }
                items.get(position).setIsThumbsUp(returnInt.getValue());
                // Redraws all rows, then tells other subscribers on the default bus. If the view
                // model exists, it reloads worker info with the argument 4.
                notifyDataSetChanged();
                EventBus.getDefault().post(MessageFactory.create(4423));
                EventBus.getDefault().post(MessageFactory.create(4424));
                if (store != null) {
                    store.loadWorkerInfo(4);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                // The server's message is shown as a toast.
                LoadingDialog.hideLoading();
                ToastUtil.show(context, msg);
            }
        };
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                app.network.news.NewsApi.thumpsUpNews(items.get(position).getId(), responseCallback);
                break;
            case 2:
                com.soltatro.framework.network.api.news.NewsApi.thumpsUp(items.get(position).getId(), responseCallback);
                break;
            default:
        }
    }
}
