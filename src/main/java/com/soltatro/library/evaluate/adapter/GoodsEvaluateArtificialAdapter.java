/*
 * Adapter that lists a goods item's delivery records, each with its acceptance forms and an
 * optional owner evaluation, inside a CommonRecyclerView. Data comes in through bindGoodDetail,
 * which keeps the goods info and its evaluation bean and passes the bean's form list to setItems.
 * onItemsReplaced then fills the header and footer, which exist only in mode 1. bindItem fills
 * each row and hands nested lists to bindAcceptForms, bindImages, bindFileImages and bindLabels,
 * each of which installs its own anonymous CommonRecyclerAdapter. mode picks layouts and which
 * sections show, and a like tap goes through bindSupportClick to EvaluateApi, whose result can be
 * merged back with updateSupport.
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
import com.soltatro.framework.network.bean.evaluate.EvaluateLabelBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.evaluate.ArtificialAcceptanceDialog;
import com.soltatro.library.ui.evaluate.activity.EvaluateDetailActivity;
import com.soltatro.library.ui.evaluate.activity.EvaluateListActivity;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import app.evaluate.EvaluateApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	        商品详情交付记录
 */

public class GoodsEvaluateArtificialAdapter extends
        CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean> {

    /**
     * Mode 1 adds a header and footer and uses the compact layouts. Mode 3 keeps rows from opening
     * the detail screen. Any other value gets the full row with likes and follow-up comments.
     */
    public GoodsEvaluateArtificialAdapter(CommonRecyclerView recyclerView,
                                          ViewGroup parentView, int recyclerViewSourceId,
                                          int itemRecyclerViewSourceId, int mode) {
        // Items start as null and are filled later by setItems, normally through bindGoodDetail.
        super(null, recyclerView, parentView, recyclerViewSourceId, itemRecyclerViewSourceId);
        // mode is assigned before the explicit setupRecyclerView call because that method reads it
        // to decide whether to build the header and footer.
        this.mode = mode;
        setupRecyclerView(recyclerView, parentView);
    }

    /**
     * 绑定评价施工数据
     */
    private void bindAcceptForms(CommonRecyclerView formImages,
                                 List<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean> list) {
        // Inner list of acceptance forms for one delivery record, one row per form with no item
        // decoration.
        formImages.setAdapter(new CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean>(
                list, formImages, formImages, 1,
                0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_comment_list_crv_layout;
            }

            /**
             * @param holder
             * @param itemBean 实体数据对应当前位置的item项
             * @param position 当前位置
             */
            @Override
            protected void bindItem(CommonViewHolder holder,
                                    GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean itemBean, int position) {
                //绑定数据
                TextView image_type = (TextView) holder.findView(R.id.image_type);
                ExpandableTextView comment_show = (ExpandableTextView) holder.findView(
                        R.id.comment_show);
                CommonRecyclerView comment_bg = (CommonRecyclerView) holder.findView(
                        R.id.comment_bg);
                // Each form row shows its technology name, then its remark and images only when
                // they are present.
                image_type.setText(itemBean.getTechnologyName());
                // Visibility is set on both branches because views are recycled, and a row that
                // once had a remark must hide it again when it has none.
                if (TextUtils.isEmpty(itemBean.getRemark())) {
                    comment_show.setVisibility(View.GONE);
                } else {
                    comment_show.setVisibility(View.VISIBLE);
                    comment_show.setContent(itemBean.getRemark());
                }
                // An empty or missing image list hides the nested grid, so bindImages only ever
                // receives a non-empty list.
                if (CollectionUtils.isEmpty(itemBean.getImageList())) {
                    comment_bg.setVisibility(View.GONE);
                } else {
                    comment_bg.setVisibility(View.VISIBLE);
                    bindImages(comment_bg, itemBean.getImageList());
                }
            }

            // Left empty so the nested list gets no header, footer or extra setup.
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            /**
             * 绑定点击事件
             *
             * @param position 当前位置
             */
            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

    /**
     * Shows evaluation photos in a grid of at most nine cells, using the smaller cell layout in
     * mode 1.
     */
    @SuppressLint("SetTextI18n")
    private void bindFileImages(CommonRecyclerView crv, List<FileBean> list) {
        // Only the first nine files are displayed. For example, a list of 12 shows 9 cells, and
        // the ninth carries a "+3" badge.
        boolean isMore = list.size() > 9;
        List<FileBean> ls = list;
        if (isMore) {
            // subList returns a view of the first nine entries, so the grid and the full list
            // share the same elements.
            ls = list.subList(0, 9);
        }
        // Copied into a final local so the anonymous adapter can read the shown count when it
        // decides on the badge.
        final List<FileBean> fs = ls;
        crv.setAdapter(new CommonRecyclerAdapter<FileBean>(fs, crv, crv, 3, 3) {
            @Override
            protected int getLayoutId() {
                return mode == 1 ?
                        R.layout.adapter_common_img_small_layout : R.layout.adapter_common_img_smallest_layout;
            }

            /**
             * @param holder
             * @param itemBean 实体数据对应当前位置的item项
             * @param position 当前位置
             */
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindItem(CommonViewHolder holder,
                                    FileBean itemBean, int position) {
                //绑定数据
                RKAnimationImageView comment_bg = (RKAnimationImageView) holder.findView(
                        R.id.inner_comment_bg);
                TextView more_num = (TextView) holder.findView(R.id.more_num);
                // The badge appears only on the ninth cell (position 8), and only when the list
                // was cut. With 12 files, 12 − 9 = 3 gives "+3", while a list of exactly 9 shows
                // no badge.
                if (fs.size() == 9 && position == 8 && (list.size() - fs.size()) > 0) {
                    more_num.setVisibility(View.VISIBLE);
                    more_num.setText("+" + (list.size() - fs.size()));
                } else {
                    more_num.setVisibility(View.GONE);
                }
                // When the image cannot be loaded, the default image resource is shown in its
                // place.
                ImageLoadUtils.loadImage(comment_bg, itemBean.getObjectUrl(), R.mipmap.default_image);
                comment_bg.setOnClickListener(view -> {
                    // ClickUtil.canClick gates the tap so fast repeated taps do not open the
                    // viewer twice.
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // The viewer gets every URL, including the ones beyond nine that were not
                    // shown, and starts at the tapped position. Tapping the "+3" cell therefore
                    // opens image nine, and the user can swipe on to the hidden ones.
                    List<String> imagesString = new ArrayList<>();
                    for (FileBean imagesBean : list) {
                        imagesString.add(imagesBean.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context,
                            imagesString, position);
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            /**
             * 绑定点击事件
             *
             * @param position 当前位置
             */
            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

    /**
     * Shows evaluation option tags as buttons, each with its name and count.
     */
    private void bindLabels(CommonRecyclerView crv, List<EvaluateLabelBean> list) {
        crv.setAdapter(new CommonRecyclerAdapter<EvaluateLabelBean>(list, crv, crv, 2,
                0) {

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_evaluate_label;
            }

            /**
             * @param holder
             * @param itemBean 实体数据对应当前位置的item项
             * @param position 当前位置
             */
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindItem(CommonViewHolder holder,
                                    EvaluateLabelBean itemBean, int position) {
                //绑定数据
                RKAnimationButton but = (RKAnimationButton) holder.findView(R.id.but);
                View split_start = holder.findView(R.id.split_start);
                View split_end = holder.findView(R.id.split_end);
                RKViewAnimationBase animationBase = but.getRKViewAnimationBase();
                // The white background, grey stroke and hidden start divider are applied on every
                // bind so recycled cells always get the same style.
                but.setBackgroundColor(0xffffffff);
                animationBase.setStrokeColor(Color.parseColor("#DDDDDD"));
                split_start.setVisibility(View.GONE);
                // Counts above 1000 are capped in the text. A value of 1500 shows "name 1000+",
                // and a value of 1000 shows "name 1000".
                if (itemBean.getValue() > 1000) {
                    but.setText(itemBean.getName() + " 1000+");
                } else {
                    but.setText(itemBean.getName() + " " + itemBean.getValue());
                }
                // A tag with a zero or negative count is hidden together with its end divider, so
                // no gap or stray separator is left behind.
                if (itemBean.getValue() <= 0) {
                    but.setVisibility(View.GONE);
                    split_end.setVisibility(View.GONE);
                } else {
                    but.setVisibility(View.VISIBLE);
                    split_end.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            /**
             * 绑定点击事件
             *
             * @param position 当前位置
             */
            @Override
            protected void onItemClick(int position) {
            }
        });
    }

    /**
     * The delivery evaluation bean shared by the header setup, the row clicks and the detail
     * screen. It can be set directly or through bindGoodDetail.
     */
    private GoodsEvaluateArtificialBean evaluateArtificial;

    public void setEvaluateArtificial(GoodsEvaluateArtificialBean evaluateArtificial) {
        this.evaluateArtificial = evaluateArtificial;
    }

    /**
     * Only bindGoodDetail assigns this field. The header and footer click handlers read its goods
     * id.
     */
    private GoodsInfoBean goodsInfo;

    /**
     * Does nothing when the detail has no goods info. When the goods info has no evaluation bean,
     * evaluateArtificial becomes null and the item list is left untouched.
     */
    public void bindGoodDetail(GoodDetailBean goodDetailBean) {
        GoodsInfoBean goodsBean = goodDetailBean.getGoodsInfo();
        if (goodsBean != null) {
            goodsInfo = goodsBean;
            evaluateArtificial = goodsInfo.getGoodsDeliverEvaluate();
            if (evaluateArtificial != null) {
                // setItems replaces the list, which leads to onItemsReplaced refreshing the header
                // and footer.
                setItems(evaluateArtificial.getFormEvaluateList());
            }
        }
    }

    /**
     * Display mode, fixed at construction. See the constructor for what each value changes.
     */
    final int mode;

    /**
     * The header and footer are created only in mode 1 by setupRecyclerView. They stay null
     * otherwise, so every use is guarded by mode == 1.
     */
    private AutoLinearLayout headLayout;
    private AutoLinearLayout footLayout;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onItemsReplaced() {
        // In other modes there is no header or footer to fill, so this method does nothing.
        if (mode == 1) {
            footLayout.setVisibility(View.VISIBLE);
            RKAnimationButton bt = footLayout.findViewById(R.id.foot_but);
            TextView group_head_num = headLayout.findViewById(R.id.group_head_num);
            AutoLinearLayout all = headLayout.findViewById(R.id.show_all);
            AutoLinearLayout show = headLayout.findViewById(R.id.artificial_show);
            CommonRecyclerView labels = headLayout.findViewById(R.id.label);
            //判断再哪个页面，需要隐藏显示上部line的是
            View line = headLayout.findViewById(R.id.line);
            // The header's top divider is always hidden in this list.
            line.setVisibility(View.GONE);
            bt.setText("查看全部交付及评价");
            //更新工人勾选项数量
            if (evaluateArtificial == null) {
                // Without an evaluation bean, the footer text is set and the divider hidden, but
                // the tags, the count and the click handlers are left as they were.
                return;
            }
            // The option tags section is shown only when the options list has entries.
            if (CollectionUtils.isEmpty(evaluateArtificial.getOptions())) {
                show.setVisibility(View.GONE);
            } else {
                show.setVisibility(View.VISIBLE);
                bindLabels(labels, evaluateArtificial.getOptions());
            }
            // The "see all" link and the footer button appear only when the form evaluation count
            // is positive. The count is then shown in full-width brackets, for example "（12）".
            if (MoneyUtil.isPositive(evaluateArtificial.getFormEvaluateCount())) {
                all.setVisibility(View.VISIBLE);
                bt.setVisibility(View.VISIBLE);
                group_head_num.setText("（" + evaluateArtificial.getFormEvaluateCount() + "）");
            } else {
                all.setVisibility(View.GONE);
                bt.setVisibility(View.GONE);
            }

            //查看更多
            all.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                // For app types 2, 3 and 4, a toast is shown and the list screen is not opened.
                if (AppConfig.getAppType() == 2 || AppConfig.getAppType() == 3 || AppConfig.getAppType() == 4) {
                    ToastUtil.show(context, "此功能需前往悦宅APP体验");
                    return;
                }
                // Opens the full evaluation list for this goods id. It depends on goodsInfo having
                // been set by bindGoodDetail.
                EvaluateListActivity.start((Activity) context, goodsInfo.getGoodsId(), 1);
            });
            // The footer button has the same gate and target as the header's "see all" link.
            bt.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                if (AppConfig.getAppType() == 2 || AppConfig.getAppType() == 3 || AppConfig.getAppType() == 4) {
                    ToastUtil.show(context, "此功能需前往悦宅APP体验");
                    return;
                }
                EvaluateListActivity.start((Activity) context, goodsInfo.getGoodsId(), 1);
            });
        }
    }

    /**
     * Fills one delivery record row: the worker block, its acceptance forms and, when present, the
     * owner's evaluation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(CommonViewHolder holder,
                            GoodsEvaluateArtificialBean.ListBean itemBean, int position) {
        //绑定数据

        AutoLinearLayout layout = holder.findView(R.id.layout);
        RKAnimationImageView comment_head = (RKAnimationImageView) holder.findView(
                R.id.comment_head);
        RKAnimationImageView user_comment_head = (RKAnimationImageView) holder.findView(
                R.id.user_comment_head);

        ///竣工评价start
        RKAnimationButton comment_work = holder.findView(R.id.comment_work);
        TextView comment_person = (TextView) holder.findView(R.id.comment_person);
        TextView user_comment_person = (TextView) holder.findView(
                R.id.user_comment_person);

        TextView comment_now = (TextView) holder.findView(R.id.comment_now);
        TextView user_comment_time = (TextView) holder.findView(
                R.id.user_comment_time1);
        TextView comment_day = (TextView) holder.findView(R.id.comment_day);

        CommonRecyclerView evaluate_list_crv = (CommonRecyclerView) holder.findView(
                R.id.evaluate_list_crv);

        ///业主评价start
        ExpandableTextView user_comment_show = (ExpandableTextView) holder.findView(
                R.id.user_comment_show);
        TextView user_comment_show_tv = (TextView) holder.findView(
                R.id.user_comment_show_tv);
        CommonRecyclerView user_comment_bg = (CommonRecyclerView) holder.findView(
                R.id.user_comment_bg);

        LinearLayout see_all = holder.findView(R.id.see_all);
        LinearLayout user_comment_start_box = holder.findView(R.id.user_comment_start_box);
        TextView user_comment_detail = holder.findView(R.id.user_comment_detail);
        TextView comment_click_good_num = holder.findView(
                R.id.comment_click_good_num);

        //追评
        TextView add_comment = (TextView) holder.findView(R.id.add_comment);
        ExpandableTextView add_comment_content = (ExpandableTextView) holder.findView(R.id.add_comment_content);
        CommonRecyclerView add_comment_crv = (CommonRecyclerView) holder.findView(R.id.add_comment_crv);
        View top_line = holder.findView(R.id.top_line);
        View top_gray_line = holder.findView(R.id.top_gray_line);
        View bottom_line = holder.findView(R.id.bottom_line);
        AutoLinearLayout userEvaluate = holder.findView(R.id.user_evaluate_layout);
        ImageView click_good_img = holder.findView(R.id.click_good_img);
        TextView user_comment_address = holder.findView(R.id.user_comment_address);
        LinearLayout comment_click_good = holder.findView(R.id.comment_click_good);
        AutoLinearLayout add_comment_layout = holder.findView(R.id.add_comment_layout);

        // The first row has no top dividers, so the list does not start with a separator.
        if (position == 0) {
            top_line.setVisibility(View.GONE);
            top_gray_line.setVisibility(View.GONE);
        } else {
            top_line.setVisibility(View.VISIBLE);
            top_gray_line.setVisibility(View.VISIBLE);
        }

        // In mode 1 the last row drops its bottom line, because the footer follows it.
        if (mode == 1 && position == items.size() - 1) {
            bottom_line.setVisibility(View.GONE);
        } else {
            bottom_line.setVisibility(View.VISIBLE);

        }

        // The acceptance detail link is made visible here and hidden again further down when mode
        // is 1 and the row has an evaluation.
        see_all.setVisibility(View.VISIBLE);
        see_all.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            //查看验收单详情
            new ArtificialAcceptanceDialog((Activity) context, itemBean);
        });


        // The owner evaluation block is shown only when the record carries an evaluation. Without
        // one, the whole block is hidden.
        EvaluateAppListBean evaluate = itemBean.getEvaluate();
        if (evaluate != null) {
            userEvaluate.setVisibility(View.VISIBLE);
            // Mode 1 shows a compact evaluation with no likes, no follow-up comment and no
            // acceptance detail link.
            if (mode == 1) {
                //竣工评价
                top_gray_line.setBackgroundColor(0xffffffff);
                comment_click_good.setVisibility(View.GONE);
                add_comment_layout.setVisibility(View.GONE);
                add_comment_crv.setVisibility(View.GONE);
                see_all.setVisibility(View.GONE);

            } else {
                comment_click_good.setVisibility(View.VISIBLE);
                add_comment_layout.setVisibility(View.VISIBLE);
                add_comment_crv.setVisibility(View.VISIBLE);

                //追评内容
                if (TextUtils.isEmpty(evaluate.getAddToComment())) {
                    add_comment_content.setVisibility(View.GONE);
                    add_comment.setVisibility(View.GONE);
                } else {
                    add_comment_content.setVisibility(View.VISIBLE);
                    add_comment_content.setContent(evaluate.getAddToComment());
                    add_comment.setVisibility(View.VISIBLE);
                }
                //评价时间
                if (evaluate.getTime() > 0) {
                    add_comment.setText("用户" + evaluate.getTime() + "天后追评");
                } else {
                    add_comment.setText("用户当天追评");
                }
                //点赞量设置
                comment_click_good_num.setText(String.valueOf(evaluate.getSupportCount()));
                // An isSupport value of 0 shows the plain like icon, and any other value shows the
                // second icon.
                if (evaluate.getIsSupport() == 0) {
                    click_good_img.setImageResource(R.mipmap.house_icon_zan_normal);
                } else {
                    click_good_img.setImageResource(R.mipmap.house_icon_zan_normal2);
                }
                // The position and the current count are passed along with the evaluation id so
                // the like callback can update this row.
                bindSupportClick(click_good_img, evaluate.getId(), position, evaluate.getSupportCount());

                //追评配图
                if (CollectionUtils.isEmpty(evaluate.getEvaluateImagesDtoAddToList())) {
                    add_comment_crv.setVisibility(View.GONE);
                } else {
                    add_comment_crv.setVisibility(View.VISIBLE);
                    bindFileImages(add_comment_crv, evaluate.getEvaluateImagesDtoAddToList());
                }
            }
            ///绑定评价图片
            if (CollectionUtils.isEmpty(evaluate.getEvaluateImagesDtoList())) {
                user_comment_bg.setVisibility(View.GONE);
            } else {
                user_comment_bg.setVisibility(View.VISIBLE);
                bindFileImages(user_comment_bg, evaluate.getEvaluateImagesDtoList());
            }

            ImageLoadUtils.loadImage(user_comment_head, evaluate.getAvatarUrl(), R.mipmap.img_head3x);
            user_comment_person.setText(evaluate.getNickname());
            user_comment_time.setText(evaluate.getCreateDate());

            //规格名称
            user_comment_detail.setText(evaluate.getSpecsValName());
            //评价内容
            if (!TextUtils.isEmpty(evaluate.getEvaluateComment())) {
                // Mode 1 shows the comment in a plain TextView, while other modes use the
                // collapsible ExpandableTextView. Exactly one of the two is visible.
                if (mode == 1) {
                    user_comment_show.setVisibility(View.GONE);
                    user_comment_show_tv.setVisibility(View.VISIBLE);
                    user_comment_show_tv.setText(evaluate.getEvaluateComment());
                } else {
                    user_comment_show.setVisibility(View.VISIBLE);
                    user_comment_show_tv.setVisibility(View.GONE);
                    user_comment_show.setContent(evaluate.getEvaluateComment());
                }
            } else {
                user_comment_show_tv.setVisibility(View.GONE);
                user_comment_show.setVisibility(View.GONE);

            }

            //评价星级
            if (evaluate.getStarLevel() <= 0) {
                user_comment_start_box.setVisibility(View.GONE);
            } else {
                user_comment_start_box.setVisibility(View.VISIBLE);
                // Stars are built as new views on each bind, so the old ones are removed first.
                // Otherwise a recycled row would collect more than five stars.
                user_comment_start_box.removeAllViews();

                // Five stars are always drawn. With a star level of 3, the first three use the
                // filled image and the last two use the transparent one.
                for (int i = 0; i < 5; i++) {
                    ImageView imageView = new ImageView(parent.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    // The margin is set in raw pixels, not scaled by screen density.
                    params.rightMargin = 4;  // 设置右边距为4px

                    imageView.setLayoutParams(params);

                    if (i < evaluate.getStarLevel()) {
                        imageView.setImageResource(R.drawable.shigong_icon_star);
                    } else {
                        imageView.setImageResource(R.drawable.icon_star_touming);
                    }
                    user_comment_start_box.addView(imageView);
                }
            }

            //房屋地址
            user_comment_address.setText(evaluate.getHouseName());
            user_comment_address.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                // The house id string is parsed with AmountParser before it is handed to
                // showFeatureUnavailable.
                BaseApplication.getInstance().showFeatureUnavailable((Activity) context,
                        AmountParser.parse(evaluate.getHouseId()));
            });
        } else {
            userEvaluate.setVisibility(View.GONE);
        }


        ImageLoadUtils.loadImage(comment_head, itemBean.getAvatarUrl(), R.mipmap.img_head3x);
        comment_head.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // App type 1 opens the worker home screen, and every other type opens the artisan home
            // screen, both with the same worker id.
            if (AppConfig.getAppType() == 1) {
                WorkerHomeActivity.start(context, itemBean.getWorkerId());
            } else {
                ArtisanHomeActivity.launch(context, itemBean.getWorkerId());
            }
        });
        comment_person.setText(itemBean.getRealName());
        comment_now.setText(itemBean.getCompleteOrderTime());
        // The completion duration line is hidden when the duration text is empty.
        if (!TextUtils.isEmpty(itemBean.getCompleteDuration())) {
            comment_day.setVisibility(View.VISIBLE);
            comment_day.setText("完成时长：" + itemBean.getCompleteDuration());
        } else {
            comment_day.setVisibility(View.GONE);
        }
        comment_work.setText(itemBean.getWorkTypeName());
        // Acceptance forms are bound only when present, so bindAcceptForms never receives an empty
        // list.
        if (CollectionUtils.isEmpty(itemBean.getAcceptFormList())) {
            evaluate_list_crv.setVisibility(View.GONE);
        } else {
            evaluate_list_crv.setVisibility(View.VISIBLE);
            bindAcceptForms(evaluate_list_crv, itemBean.getAcceptFormList());
        }
        layout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Tapping a row is blocked with a toast for app types 2, 3 and 4, the same as the
            // header links.
            if (AppConfig.getAppType() == 2 || AppConfig.getAppType() == 3 || AppConfig.getAppType() == 4) {
                ToastUtil.show(context, "此功能需前往悦宅APP体验");
                return;
            }
            // Marks only the tapped row as clicked and clears all the others, so the detail screen
            // can tell which record was chosen.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setClick(position == i);
            }
            if (evaluateArtificial != null) {
                // The bean's list is replaced with this adapter's current items before it is
                // passed to the detail screen.
                evaluateArtificial.setList(items);
            }
            // In mode 3 the click state is still updated, but no detail screen is opened.
            if (mode != 3) {
                EvaluateDetailActivity.start((Activity) context, evaluateArtificial, null, 1);
            }

        });
    }

    /**
     * 点赞或取消点赞
     */
    private void bindSupportClick(ImageView img, String id, int position, long praise) {
        // A loading dialog is shown before the request. EvaluateSupportCallback receives this
        // adapter, the row position and the like count from before the tap.
        img.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            LoadingDialog.showLoadingById(context, R.string.submit);
            EvaluateApi.updateEvaluateSupport(id,
                    new EvaluateSupportCallback(this, position, praise));
        });


    }

    /**
     * Merges a like result into every row whose evaluation id matches the given one, copying its
     * support flag and count. Rows without an evaluation are skipped, and nothing happens when the
     * input, its evaluation or the item list is empty.
     */
    public void updateSupport(GoodsEvaluateArtificialBean.ListBean evaluateBean) {
        if (evaluateBean == null || evaluateBean.getEvaluate() == null) {
            return;
        }
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getEvaluate() == null) {
                continue;
            }
            if (!evaluateBean.getEvaluate().getId().equals(items.get(i).getEvaluate().getId())) {
                continue;
            }
            items.get(i).getEvaluate().setIsSupport(evaluateBean.getEvaluate().getIsSupport());
            items.get(i).getEvaluate().setSupportCount(evaluateBean.getEvaluate().getSupportCount());
        }
        // The whole list is redrawn rather than one row, because more than one row may match the
        // id.
        notifyDataSetChanged();
    }

    //  调用每个item布局文件的方法
    @Override
    protected int getLayoutId() {
        // Layout for one delivery record row. The nested lists use their own layouts.
        return R.layout.adapter_good_comment_artificial_layout;
    }

    /**
     * Shows acceptance form photos with the same nine-cell limit and "+N" badge as bindFileImages.
     * Outside mode 1 it uses the regular cell layout instead of the smallest one.
     */
    @SuppressLint("SetTextI18n")
    private void bindImages(CommonRecyclerView crv,
                            List<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean> list) {
        // With 11 photos, nine cells are shown and the ninth reads "+2".
        boolean isMore = list.size() > 9;
        List<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean> ls =
                list;
        if (isMore) {
            ls = list.subList(0, 9);
        }
        final List<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean> fs
                = ls;
        crv.setAdapter(new CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean>(fs,
                crv, crv, 3, 3) {
            @Override
            protected int getLayoutId() {
                return mode == 1 ?
                        R.layout.adapter_common_img_small_layout : R.layout.adapter_common_img_layout;
            }

            /**
             * @param holder
             * @param itemBean 实体数据对应当前位置的item项
             * @param position 当前位置
             */
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindItem(CommonViewHolder holder,
                                    GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean itemBean,
                                    int position) {
                //绑定数据
                RKAnimationImageView comment_bg = (RKAnimationImageView) holder.findView(
                        R.id.inner_comment_bg);
                TextView more_num = (TextView) holder.findView(R.id.more_num);
                // The badge is shown only on position 8 and only when more than nine photos exist.
                if (fs.size() == 9 && position == 8 && (list.size() - fs.size()) > 0) {
                    more_num.setVisibility(View.VISIBLE);
                    more_num.setText("+" + (list.size() - fs.size()));
                } else {
                    more_num.setVisibility(View.GONE);
                }
                ImageLoadUtils.loadImage(comment_bg, itemBean.getObjectUrl(), R.mipmap.default_image);
                comment_bg.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // The viewer receives every photo URL, not just the nine shown, and starts at
                    // the tapped position.
                    List<String> imagesString = new ArrayList<>();
                    for (GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean imagesBean : list) {
                        imagesString.add(imagesBean.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context,
                            imagesString, position);
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            /**
             * 绑定点击事件
             *
             * @param position 当前位置
             */
            @Override
            protected void onItemClick(int position) {
            }
        }.withoutItemDecoration());
    }

    //初始化RecyclerView
    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
        // Only mode 1 gets the header with the "交付及评价" title and the footer button. The views are
        // inflated against the parent without attaching, then added as the list's header and
        // footer.
        if (mode == 1) {
            headLayout = (AutoLinearLayout) LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.adapter_comment_head_layout, parent, false);
            footLayout = (AutoLinearLayout) LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.adapter_comment_foot_layout, parent, false);
            recyclerView.addHeaderView(headLayout);
            recyclerView.addFooterView(footLayout);
            TextView project_name = ((TextView) headLayout.findViewById(R.id.project_name));
            project_name.setText("交付及评价");

        }
    }

    //初始化item点击事件
    @Override
    protected void onItemClick(int position) {

    }

}
