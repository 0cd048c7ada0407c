/*
 * Shows a product's user evaluations as recycler rows in one of several modes chosen by viewType.
 * Mode 1 is a compact preview: a header with title and count, a footer button, plain comment text,
 * and no likes, replies or follow-ups. Other modes show merchant replies, follow-up comments and a
 * like toggle. Data arrives through setGoodDetail, or through setGoodsEvaluate plus the base
 * setItems. goodsInfo and goodsEvaluate are shared with the click handlers, which open the list or
 * detail screens. The header and footer are created only in mode 1, and only mode 1 touches them.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.evaluate.activity.EvaluateDetailActivity;
import com.soltatro.library.ui.evaluate.activity.EvaluateListActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import app.evaluate.EvaluateApi;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends CommonRecyclerAdapter<EvaluateAppListBean> {

    /**
     * Inflated and attached only when viewType is 1; they stay null in any other mode.
     */
    private AutoLinearLayout headView, footView;
    private GoodsInfoBean goodsInfo;
    /**
     * Display mode: 1 is the compact preview and 3 keeps a row tap on this screen; any other value
     * gets the full layout. It is read by setupRecyclerView, bindItem and the nested image
     * adapters.
     */
    final int viewType;

    /**
     * Holds the count and the list handed to the detail screen; set by setGoodDetail or
     * setGoodsEvaluate.
     */
    private GoodsEvaluateBean goodsEvaluate;

    public CommentListAdapter(CommonRecyclerView recyclerView, ViewGroup parent, int spanCount, int orientation, int viewType) {
        super(null, recyclerView, parent, spanCount, orientation);
        // viewType is assigned before setupRecyclerView runs, because that method decides from it
        // whether to build the header and footer.
        this.viewType = viewType;
        setupRecyclerView(recyclerView, parent);
    }

    /**
     * Fills the mode-1 header and footer from goodsEvaluate and goodsInfo; it does nothing in
     * other modes.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onItemsReplaced() {
        if (viewType == 1) {
            footView.setVisibility(View.VISIBLE);
            RKAnimationButton foodBut = footView.findViewById(R.id.foot_but);
            TextView group_head_num = headView.findViewById(R.id.group_head_num);
            AutoLinearLayout show_all = headView.findViewById(R.id.show_all);
            AutoLinearLayout artificial_show = headView.findViewById(R.id.artificial_show);
            View line = headView.findViewById(R.id.line);
            // The footer label and the hidden artificial_show block are set even when
            // goodsEvaluate is null. After that early return, the count, visibility and listeners
            // stay as they were.
            artificial_show.setVisibility(View.GONE);
            foodBut.setText("查看全部评价");
            if (goodsEvaluate == null) {
                return;
            }
            // A positive count, for example "12", shows the "see all" row and the footer button
            // with the header reading "（12）". A count of zero or one that is not a number hides
            // them and the divider.
            if (MoneyUtil.isPositiveNumber(goodsEvaluate.getNumber())) {
                show_all.setVisibility(View.VISIBLE);
                foodBut.setVisibility(View.VISIBLE);
                group_head_num.setText("（" + goodsEvaluate.getNumber() + "）");
                line.setVisibility(View.VISIBLE);
            } else {
                show_all.setVisibility(View.GONE);
                foodBut.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            show_all.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                // App types 2, 3 and 4 get a toast instead of the evaluation list; the footer
                // button below applies the same gate.
                if (AppConfig.getAppType() == 2 || AppConfig.getAppType() == 3 || AppConfig.getAppType() == 4) {
                    ToastUtil.show(context, "此功能需前往示例APP体验");
                    return;
                }
                // Opens the full list for the product held in goodsInfo, which only setGoodDetail
                // assigns.
                EvaluateListActivity.start((Activity) context, goodsInfo.getGoodsId(), 2);
            });


            foodBut.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                if (AppConfig.getAppType() == 2 || AppConfig.getAppType() == 3 || AppConfig.getAppType() == 4) {
                    ToastUtil.show(context, "此功能需前往示例APP体验");
                    return;
                }
                EvaluateListActivity.start((Activity) context, goodsInfo.getGoodsId(), 2);
            });

        }

    }

    /**
     * Replaces only the summary object; the row items stay as they are until setItems is called.
     */
    public void setGoodsEvaluate(GoodsEvaluateBean goodsEvaluate) {
        this.goodsEvaluate = goodsEvaluate;
    }

    /**
     * detail must not be null. If it has no goods info, nothing changes. If the info has no
     * evaluation, goodsEvaluate becomes null but the old items are kept.
     */
    public void setGoodDetail(GoodDetailBean detail) {
        GoodsInfoBean info = detail.getGoodsInfo();
        if (info != null) {
            goodsInfo = info;
            goodsEvaluate = info.getGoodsEvaluate();
            if (goodsEvaluate != null) {
                setItems(goodsEvaluate.getEvaluateAppList());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_comment_layout;
    }

    /**
     * Binds one evaluation row. Views shared by every mode are filled after the mode-specific
     * block, so visibility set there can change per row.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void bindItem(CommonViewHolder holder, EvaluateAppListBean evaluate, int position) {
        AutoLinearLayout layout = holder.findView(R.id.layout);
        //头像
        RKAnimationImageView header = holder.findView(R.id.comment_head);
        //用户名
        TextView person = holder.findView(R.id.comment_person);
        //评论图片
        CommonRecyclerView commentImages = holder.findView(R.id.comment_bg);
        //星星评分控件
        AutoLinearLayout commentStartBox = holder.findView(R.id.comment_start_box);
        //评论时间
        TextView commentTime = holder.findView(R.id.comment_time1);
        //评论详情
        TextView commentDetail = holder.findView(R.id.comment_detail);
        //评论内容
        ExpandableTextView commentShow = holder.findView(R.id.comment_show);
        //评论内容
        TextView bigSizeCommentShow = holder.findView(R.id.user_comment_show_tv);
        //参与点赞数量
        TextView clickGoodNum = holder.findView(R.id.comment_click_good_num);
        //参与点赞点击事件
        AutoLinearLayout clickGood = holder.findView(R.id.comment_click_good);
        //回复布局
        AutoLinearLayout backCommentLayout = holder.findView(R.id.back_comment_layout);
        //服务或商家回复
        ExpandableTextView backCcomentContent = holder.findView(R.id.back_comment_content);
        //追加评论布局
        AutoLinearLayout addCommentLayout = holder.findView(R.id.add_comment_layout);
        //添加时间
        TextView addComment = holder.findView(R.id.add_comment);
        //添加评论内容
        ExpandableTextView addCommentContent = holder.findView(R.id.add_comment_content);
        //添加评论图片背景
        CommonRecyclerView addCcommentImages = holder.findView(R.id.add_comment_bg);
        //头部间距
        View topLine = holder.findView(R.id.top_line);
        View topGrayLine = holder.findView(R.id.top_gray_line);
        //点赞的标签
        ImageView clickGoodImg = holder.findView(R.id.click_good_img);
        //底部间距
        View bottomLine = holder.findView(R.id.bottom_line);

        // The first row has no top spacer or gray separator; every later row has both.
        if (position == 0) {
            topLine.setVisibility(View.GONE);
            topGrayLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
            topGrayLine.setVisibility(View.VISIBLE);
        }
        // In mode 1 the last row drops its bottom spacer; every other row keeps it.
        if (viewType == 1 && position == items.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        // Every branch sets visibility explicitly, because recycled holders carry over the state
        // of the row they last showed.
        if (viewType == 1) {
            clickGood.setVisibility(View.GONE);
            backCommentLayout.setVisibility(View.GONE);
            addCommentLayout.setVisibility(View.GONE);
            topGrayLine.setBackgroundColor(Color.WHITE);
        } else {
            backCommentLayout.setVisibility(View.VISIBLE);
            addCommentLayout.setVisibility(View.VISIBLE);
            clickGood.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(evaluate.getReplyComment())) {
                backCommentLayout.setVisibility(View.GONE);

            } else {
                backCommentLayout.setVisibility(View.VISIBLE);
                backCcomentContent.setContent(evaluate.getReplyComment());
            }
            //追加备注
            if (TextUtils.isEmpty(evaluate.getAddToComment())) {
                addCommentContent.setVisibility(View.GONE);
                addComment.setVisibility(View.GONE);
            } else {
                addCommentContent.setVisibility(View.VISIBLE);
                addCommentContent.setContent(evaluate.getAddToComment());
                addComment.setVisibility(View.VISIBLE);
            }
            // A time of 3 gives "用户3天后追评"; 0 or less gives the same-day wording. The label is
            // hidden above when there is no follow-up text.
            if (evaluate.getTime() > 0) {
                addComment.setText("用户" + evaluate.getTime() + "天后追评");
            } else {
                addComment.setText("用户当天追评");
            }
            clickGoodNum.setText(String.valueOf(evaluate.getSupportCount()));

            // An isSupport of 0 shows the unliked icon; any other value shows the liked one.
            if (evaluate.getIsSupport() == 0) {
                clickGoodImg.setImageResource(R.mipmap.house_icon_zan_normal);
            } else {
                clickGoodImg.setImageResource(R.mipmap.house_icon_zan_normal2);
            }
            // The listener captures this row's id, position and current count for the support
            // request.
            setupSupportClick(clickGoodImg, evaluate.getId(), position, evaluate.getSupportCount());
            //追加图
            if (CollectionUtils.isEmpty(evaluate.getEvaluateImagesDtoAddToList())) {
                addCcommentImages.setVisibility(View.GONE);
            } else {
                addCcommentImages.setVisibility(View.VISIBLE);
                setupAddImages(addCcommentImages, evaluate.getEvaluateImagesDtoAddToList());
            }
        }
        ImageLoadUtils.loadImage(header, evaluate.getAvatarUrl(), R.mipmap.img_head3x);
        person.setText(evaluate.getNickname());
        commentTime.setText(evaluate.getCreateDate());
        commentDetail.setText(evaluate.getSpecsValName());
        if (!TextUtils.isEmpty(evaluate.getEvaluateComment())) {
            if (viewType == 1) {
                commentShow.setVisibility(View.GONE);
                bigSizeCommentShow.setVisibility(View.VISIBLE);

                bigSizeCommentShow.setText(evaluate.getEvaluateComment());
            } else {
                commentShow.setVisibility(View.VISIBLE);
                bigSizeCommentShow.setVisibility(View.GONE);

                commentShow.setContent(evaluate.getEvaluateComment());
            }

        } else {
            bigSizeCommentShow.setVisibility(View.GONE);
            commentShow.setVisibility(View.GONE);
        }

        //星级评论
        if (evaluate.getStarLevel() <= 0) {
            commentStartBox.setVisibility(View.GONE);
        } else {
            commentStartBox.setVisibility(View.VISIBLE);
            // Clears stars from the recycled holder's previous binding; without it, each rebind
            // would append five more.
            commentStartBox.removeAllViews();
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(parent.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margin is a raw pixel value, since LayoutParams margins are in pixels.
                params.rightMargin = 4;
                imageView.setLayoutParams(params);
                if (i < evaluate.getStarLevel()) {
                    imageView.setImageResource(R.drawable.shigong_icon_star);
                } else {
                    imageView.setImageResource(R.drawable.icon_star_touming);
                }
                commentStartBox.addView(imageView);
            }
        }
        //评论图片
        if (CollectionUtils.isEmpty(evaluate.getEvaluateImagesDtoList())) {
            commentImages.setVisibility(View.GONE);
        } else {
            commentImages.setVisibility(View.VISIBLE);
            setupCommentImages(commentImages, evaluate.getEvaluateImagesDtoList());
        }


        layout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            if (AppConfig.getAppType() == 2 || AppConfig.getAppType() == 3 || AppConfig.getAppType() == 4) {
                ToastUtil.show(context, "此功能需前往示例APP体验");
                return;
            }
            // Marks only the tapped row as clicked and clears the flag on every other item, then
            // stores the list in goodsEvaluate for the detail screen.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setClick(position == i);
            }
            if (goodsEvaluate != null) {
                goodsEvaluate.setList(items);
            }

            // Mode 3 stops after updating the selection flags and opens no screen.
            if (viewType == 3) {
                return;
            }
            EvaluateDetailActivity.start((Activity) context, null, goodsEvaluate, 2);
        });
    }

    /**
     * 图片列表
     */
    private void setupCommentImages(CommonRecyclerView commentImages, List<FileBean> evaluateImagesDtoList) {
        // The grid shows at most 9 thumbnails. subList returns a view of the original list rather
        // than a copy.
        List<FileBean> subList;
        if (evaluateImagesDtoList.size() > 9) {
            subList = evaluateImagesDtoList.subList(0, 9);
        } else {
            subList = evaluateImagesDtoList;
        }
        final List<FileBean> mList = subList;
        // The nested adapter binds only the first 9 images, while evaluateImagesDtoList remains
        // available to it for the overflow count and the full preview.
        commentImages.setAdapter(new CommonRecyclerAdapter<FileBean>(subList, commentImages, commentImages, 3, 3) {
            @Override
            protected int getLayoutId() {
                // Mode 1 uses the smaller thumbnail layout.
                if (viewType == 1) {
                    return R.layout.adapter_common_img_small_layout;
                } else {
                    return R.layout.adapter_common_img_layout;
                }
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindItem(CommonViewHolder holder, FileBean imageUrl, int position1) {
                RKAnimationImageView mMineReknameIv = holder.findView(R.id.inner_comment_bg);
                TextView more = holder.findView(R.id.more_num);
                // With 12 images, the ninth cell (position1 8) shows "+3". With 9 or fewer images,
                // no cell shows a count.
                if (mList.size() == 9 && position1 == 8 && evaluateImagesDtoList.size() - mList.size() > 0) {
                    more.setVisibility(View.VISIBLE);
                    more.setText("+" + (evaluateImagesDtoList.size() - mList.size()));
                } else {
                    more.setVisibility(View.GONE);
                }
                ImageLoadUtils.loadImage(mMineReknameIv, imageUrl.getObjectUrl(), R.mipmap.default_image);
                mMineReknameIv.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // The preview receives every image URL, including any beyond the nine shown,
                    // and opens at the tapped index.
                    List<String> list = new ArrayList<>();
                    for (FileBean fileBean : evaluateImagesDtoList) {
                        list.add(fileBean.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, list, position1);
                });

            }

            // Empty, so the nested grid adds no header or footer.
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());


    }

    /**
     * The lambda's this is the adapter itself, which is passed to the callback together with the
     * row's position and count at bind time.
     */
    private void setupSupportClick(ImageView clickGoodImg, String evaluateId, int position, long supportCount) {
        clickGoodImg.setOnClickListener((v) -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // A loading dialog is shown before the request is sent.
            LoadingDialog.showLoadingById(context, R.string.submit);
            EvaluateApi.updateEvaluateSupport(evaluateId, new SupportResultCallback(this, position, supportCount));
        });
    }

    /**
     * Applies a support result to every item whose id matches, then redraws all rows. It does
     * nothing for a null argument or an empty list.
     */
    public void updateSupport(EvaluateAppListBean evaluate) {
        if (evaluate == null || CollectionUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (evaluate.getId().equals(items.get(i).getId())) {
                items.get(i).setIsSupport(evaluate.getIsSupport());
                items.get(i).setSupportCount(evaluate.getSupportCount());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 加载追评图片
     */
    private void setupAddImages(CommonRecyclerView commentImages, List<FileBean> evaluateImagesDtoList) {
        List<FileBean> subList;
        if (evaluateImagesDtoList.size() > 9) {
            subList = evaluateImagesDtoList.subList(0, 9);
        } else {
            subList = evaluateImagesDtoList;
        }
        final List<FileBean> mList = subList;
        commentImages.setAdapter(new CommonRecyclerAdapter<FileBean>(subList, commentImages, commentImages, 3, 3) {
            @Override
            protected int getLayoutId() {
                // Mode 1 gets the smallest thumbnail layout; other modes get the small one.
                if (viewType == 1) {
                    return R.layout.adapter_common_img_smallest_layout;
                } else {
                    return R.layout.adapter_common_img_small_layout;
                }

            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindItem(CommonViewHolder holder, FileBean imageUrl, int position1) {
                RKAnimationImageView mMineReknameIv = holder.findView(R.id.inner_comment_bg);
                TextView more = holder.findView(R.id.more_num);
                // With 11 follow-up images, the ninth cell shows "+2".
                if (mList.size() == 9 && position1 == 8 && evaluateImagesDtoList.size() - mList.size() > 0) {
                    more.setVisibility(View.VISIBLE);
                    more.setText("+" + (evaluateImagesDtoList.size() - mList.size()));
                } else {
                    more.setVisibility(View.GONE);
                }
                ImageLoadUtils.loadImage(mMineReknameIv, imageUrl.getObjectUrl(), R.mipmap.default_image);
                mMineReknameIv.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    for (FileBean fileBean : evaluateImagesDtoList) {
                        list.add(fileBean.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, list, position1);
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
     * Only mode 1 inflates the header and footer; they are inflated without attaching to the
     * parent and then registered with the recycler.
     */
    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
        if (viewType == 1) {
            headView = (AutoLinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_head_layout, parent, false);
            footView = (AutoLinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_foot_layout, parent, false);
            recyclerView.addHeaderView(headView);
            recyclerView.addFooterView(footView);
            TextView projectName = headView.findViewById(R.id.project_name);
            // The header title is fixed to the evaluation label.
            projectName.setText("评价");
        }

    }

    @Override
    protected void onItemClick(int position) {

    }

}
