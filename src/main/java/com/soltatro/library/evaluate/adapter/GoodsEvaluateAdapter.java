/*
 * Renders a goods page's list of worker form evaluations. Each row shows the worker's avatar,
 * name, trade and completion time, plus a nested list of acceptance forms that each carry their
 * own image grid. When the row has a user evaluation, it also shows stars, the comment, a
 * follow-up comment, two image lists and a like button. setGoodDetail supplies the items. A like
 * click shows a loading dialog and calls EvaluateApi with a PraiseCallback holding this adapter,
 * the row position and the count at bind time. updateEvaluate copies like state from an outside
 * bean into rows whose evaluation id matches. Every nested list gets a fresh anonymous
 * CommonRecyclerAdapter each time its row is bound.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.evaluate.EvaluateAppListBean;
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateArtificialBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.evaluate.ArtificialAcceptanceDialog;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.ui.user.activity.WorkerHomeActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.evaluate.EvaluateApi;
import app.ui.dialog.LoadingDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价页列表适配器
 */
public class GoodsEvaluateAdapter extends CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean> {

    public GoodsEvaluateAdapter(CommonRecyclerView crv, ViewGroup parent, int orientation,int spanCount) {
        // Items start as null and are filled in later by setGoodDetail. setupRecyclerView is a
        // no-op here.
        super(null, crv, parent, orientation,spanCount);
        setupRecyclerView(crv, parent);
    }


    /**
     * 绑定验收单列表
     */
    private void bindAcceptForms(CommonRecyclerView crv, List<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean> list) {
        // A new nested adapter is built on every bind of the parent row, so it holds no state
        // across rebinds. The row's CommonRecyclerView is passed as both the list and its parent.
        CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean> acceptFormAdapter = new CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean>(list, crv, crv, 1,0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_comment_list_crv_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean item, int position) {
                TextView imagetype = (TextView) holder.findView(R.id.image_type);
                ExpandableTextView commentShow = (ExpandableTextView) holder.findView(R.id.comment_show);
                CommonRecyclerView crv2 = (CommonRecyclerView) holder.findView(R.id.comment_bg);

                imagetype.setText(item.getTechnologyName());

                // Visibility is set on both branches, so a recycled holder never keeps a previous
                // form's remark or images.
                if (TextUtils.isEmpty(item.getRemark())) {
                    commentShow.setVisibility(View.GONE);
                } else {
                    commentShow.setVisibility(View.VISIBLE);
                    commentShow.setContent(item.getRemark());
                }

                if (CollectionUtils.isEmpty(item.getImageList())) {
                    crv2.setVisibility(View.GONE);
                } else {
                    crv2.setVisibility(View.VISIBLE);
                    bindImages(crv2, item.getImageList());
                }
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView crv2, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }

        };
        crv.setAdapter(acceptFormAdapter.withoutItemDecoration());
    }


    /**
     * goodDetail is dereferenced directly and must be non-null. If the goods info or the deliver
     * evaluation is null, the current items stay as they are. Otherwise the form evaluation list
     * replaces them through setItems.
     */
    public void setGoodDetail(GoodDetailBean goodDetail) {
        GoodsInfoBean offlineGoodsInfo=goodDetail.getGoodsInfo();
        if(null!=offlineGoodsInfo){
            GoodsEvaluateArtificialBean goodsDeliverEvaluate=offlineGoodsInfo.getGoodsDeliverEvaluate();
            if(null!=goodsDeliverEvaluate){
                setItems(goodsDeliverEvaluate.getFormEvaluateList());
            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(CommonViewHolder holder, final GoodsEvaluateArtificialBean.ListBean item, final int position) {
        RKAnimationImageView commentHead = (RKAnimationImageView) holder.findView(R.id.comment_head);   //提交消息人头像
        RKAnimationImageView userCommentHead = (RKAnimationImageView) holder.findView(R.id.user_comment_head);   //用户头像
        RKAnimationButton commentWork = (RKAnimationButton) holder.findView(R.id.comment_work);   //提交消息人工种
        TextView commentPerson = (TextView) holder.findView(R.id.comment_person);       //提交消息人昵称

        TextView userCommentPerson = (TextView) holder.findView(R.id.user_comment_person);       //用户昵称
        TextView commentNow = (TextView) holder.findView(R.id.comment_now);

        TextView userCommentTime1 = (TextView) holder.findView(R.id.user_comment_time1);            //用户评论时间
        TextView commentDay = (TextView) holder.findView(R.id.comment_day);
        CommonRecyclerView evaluateListCrv = (CommonRecyclerView) holder.findView(R.id.evaluate_list_crv);
        ExpandableTextView userCommentShow = (ExpandableTextView) holder.findView(R.id.user_comment_show);              //用户评论内容
        TextView userCommentShowTv = (TextView) holder.findView(R.id.user_comment_show_tv);              //用户评论内容
        CommonRecyclerView userCommentBg = (CommonRecyclerView) holder.findView(R.id.user_comment_bg);                  //用户评论图片

        LinearLayout seeAll = (AutoLinearLayout) holder.findView(R.id.see_all);                         //查看全部验收单
        LinearLayout userCommentStartBox = (AutoLinearLayout) holder.findView(R.id.user_comment_start_box);                         //用户评分星级
        TextView userCommentDetail = (TextView) holder.findView(R.id.user_comment_detail);              //用户评论规格

        TextView commentClickGoodNum = (TextView) holder.findView(R.id.comment_click_good_num);         //评论点赞数
        TextView addComment = (TextView) holder.findView(R.id.add_comment);         //追加评论
        ExpandableTextView addCommentContent = (ExpandableTextView) holder.findView(R.id.add_comment_content);    //追加评论内容
        CommonRecyclerView addCommentCrv = (CommonRecyclerView) holder.findView(R.id.add_comment_crv);          //追加评论内容图片

        View topline = holder.findView(R.id.top_line);                                                  //顶上线
        View topGrayLine = holder.findView(R.id.top_gray_line);                                         //顶上浅灰线
        View bottomLine = holder.findView(R.id.bottom_line);                                            //底部线

        LinearLayout userEvaluateLayout = (AutoLinearLayout) holder.findView(R.id.user_evaluate_layout); //用户评论部分
        ImageView clickGoodImg = (ImageView) holder.findView(R.id.click_good_img);                     //点赞按钮
        TextView userCommentAddress = (TextView) holder.findView(R.id.user_comment_address);              //用户评论房屋

        LinearLayout clickGoodLayout = (AutoLinearLayout) holder.findView(R.id.comment_click_good);     //评论点赞部分
        LinearLayout addCommentLayout = (AutoLinearLayout) holder.findView(R.id.add_comment_layout);     //追加评论部分



        // Only the first row drops both top separators. Other positions leave them at whatever the
        // layout or recycled holder already has.
        if (position == 0) {
            topline.setVisibility(View.GONE);
            topGrayLine.setVisibility(View.GONE);
        }

        // Only the last row drops its bottom separator. This reads items, so items must be
        // non-null whenever rows are bound.
        if (position == items.size() - 1) {
            bottomLine.setVisibility(View.GONE);
        }


        // The see-all link is always shown. Its click is ignored when ClickUtil disallows it;
        // otherwise it opens the acceptance dialog for this row. context must be an Activity for
        // the cast.
        seeAll.setVisibility(View.VISIBLE);
        seeAll.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            new ArtificialAcceptanceDialog((Activity) context,item);
        });


        EvaluateAppListBean evaluate=item.getEvaluate();

        // With an evaluation present, the gray line, like section, follow-up section and follow-up
        // image list start hidden. Of these, only the follow-up image list is shown again below,
        // when it has images.
        if(null!=evaluate){
            userEvaluateLayout.setVisibility(View.VISIBLE);
            topGrayLine.setVisibility(View.GONE);
            clickGoodLayout.setVisibility(View.GONE);
            addCommentLayout.setVisibility(View.GONE);
            addCommentCrv.setVisibility(View.GONE);

            if (TextUtils.isEmpty(evaluate.getAddToComment())) {
                addCommentContent.setVisibility(View.GONE);
                addComment.setVisibility(View.GONE);
            } else {
                addCommentContent.setVisibility(View.VISIBLE);
                addCommentContent.setContent(evaluate.getAddToComment());
                addComment.setVisibility(View.VISIBLE);
            }

            // The label uses the day gap. For example, getTime 3 gives "用户3天后追评", while 0 or a
            // negative value falls back to the same-day text.
            if (evaluate.getTime() > 0) {
                addComment.setText("用户" + evaluate.getTime() + "天后追评");
            } else {
                addComment.setText("用户当天追评");
            }

            commentClickGoodNum.setText(String.valueOf(evaluate.getSupportCount()));

            // Only a flag of 0 shows the un-liked icon; any other value shows the liked icon.
            if (evaluate.getIsSupport() == 0) {
                clickGoodImg.setImageResource(R.mipmap.house_icon_zan_normal);
            } else {
                clickGoodImg.setImageResource(R.mipmap.house_icon_zan_normal2);
            }

            // The count is captured now, at bind time. The callback builds the new total from this
            // snapshot rather than re-reading the row.
            bindSupportClick(clickGoodImg,evaluate.getId(),position,evaluate.getSupportCount());

            if (CollectionUtils.isEmpty(evaluate.getEvaluateImagesDtoAddToList())) {
                addCommentCrv.setVisibility(View.GONE);
            } else {
                addCommentCrv.setVisibility(View.VISIBLE);
                bindInnerImages(addCommentCrv, evaluate.getEvaluateImagesDtoAddToList());
            }

            if (CollectionUtils.isEmpty(evaluate.getEvaluateImagesDtoList())) {
                userCommentBg.setVisibility(View.GONE);
            } else {
                userCommentBg.setVisibility(View.VISIBLE);
                bindEvaluateImages(userCommentBg, evaluate.getEvaluateImagesDtoList());
            }

            ImageLoadUtils.loadImage(userCommentHead, evaluate.getAvatarUrl(), R.mipmap.img_head3x);   //用户头像
            userCommentPerson.setText(evaluate.getNickname());                                          //用户昵称
            userCommentTime1.setText(evaluate.getCreateDate());                                     //用户评论时间
            userCommentDetail.setText(evaluate.getSpecsValName());                                  //用户评论规格


            // Both comment views are hidden first. Only the plain TextView is shown again below,
            // so the ExpandableTextView always stays hidden in this row. The 100-line cap lets
            // long comments show almost in full.
            userCommentShowTv.setVisibility(View.GONE);
            userCommentShow.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(evaluate.getEvaluateComment())) {
                userCommentShowTv.setVisibility(View.VISIBLE);
                userCommentShowTv.setText(evaluate.getEvaluateComment());      //用户评论
                userCommentShowTv.setMaxLines(100);
            } else {
                userCommentShowTv.setVisibility(View.GONE);
            }

            // A default evaluation (flag 1) hides the stars entirely.
            if (evaluate.getIsDefEvaluate() == 1) {
                userCommentStartBox.setVisibility(View.GONE);
            } else {
                userCommentStartBox.setVisibility(View.VISIBLE);
                // Old stars are removed before five new ImageViews are added. Without this, each
                // rebind of a recycled holder would append another five.
                userCommentStartBox.removeAllViews();
                for (int i = 0; i < 5; i++) {
                    ImageView iv = new ImageView(parent.getContext());

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = 4;
                    iv.setLayoutParams(layoutParams);


                    // Star i is filled while i is below the level. Level 3 gives indices 0–2
                    // filled and 3–4 transparent, and a level of 0 or less gives five transparent
                    // stars.
                    if (i < evaluate.getStarLevel()) {
                        iv.setImageResource(R.drawable.shigong_icon_star);
                    } else {
                        iv.setImageResource(R.drawable.icon_star_touming);
                    }
                    userCommentStartBox.addView(iv);
                }
            }

            userCommentAddress.setText(evaluate.getHouseName());             //用户评论房屋
            // Tapping the house name passes the house id, parsed by AmountParser, to
            // showFeatureUnavailable, with context cast to Activity.
            userCommentAddress.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                BaseApplication.getInstance().showFeatureUnavailable((Activity) context,
                        AmountParser.parseId(evaluate.getHouseId()));
            });
        }
        else{
            userEvaluateLayout.setVisibility(View.GONE);          //没有用户评论
        }




        ImageLoadUtils.loadImage(commentHead, item.getAvatarUrl(), R.mipmap.img_head3x);
        // The avatar click is throttled by ClickUtil. Role 1 opens WorkerHomeActivity; any other
        // role opens ArtisanHomeActivity, both with the row's worker id.
        commentHead.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (AppConfig.getRole() == 1) {
                WorkerHomeActivity.start(context,item.getWorkerId());
            } else {
                ArtisanHomeActivity.launch(context,item.getWorkerId());
            }
        });

        commentPerson.setText(item.getRealName());
        commentNow.setText(item.getCompleteOrderTime());                               //完成时间

        // Duration is shown with its label only when present and hidden otherwise, so recycled
        // rows don't keep an old value.
        if (!TextUtils.isEmpty(item.getCompleteDuration())) {
            commentDay.setVisibility(View.VISIBLE);
            commentDay.setText("完成时长：" + item.getCompleteDuration());
        } else {
            commentDay.setVisibility(View.GONE);
        }

        commentWork.setText(item.getWorkTypeName());

        // The acceptance form list is hidden when empty, or rebuilt through bindAcceptForms with a
        // new nested adapter.
        if (CollectionUtils.isEmpty(item.getAcceptFormList())) {
            evaluateListCrv.setVisibility(View.GONE);
        } else {
            evaluateListCrv.setVisibility(View.VISIBLE);
            bindAcceptForms(evaluateListCrv,item.getAcceptFormList());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_comment_artificial_layout;
    }


    /**
     * 绑定图片
     */
    private void bindImages(CommonRecyclerView crv, List<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean> list) {
        // Images for one acceptance form are built as their own nested adapter. The 3,3 arguments
        // are passed to CommonRecyclerAdapter as given.
        CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean> myEvaluateAdapter = new CommonRecyclerAdapter<GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean>(list, crv, crv, 3,3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean item, int position) {
                RKAnimationImageView mImg=(RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(mImg,item.getObjectUrl(),R.mipmap.default_image);
                // A tap collects the URLs of every image in this form's list, in order, and opens
                // ImagesActivity at the tapped index. The index therefore lines up with the
                // captured list.
                mImg.setOnClickListener(view -> {
                    if(!ClickUtil.isClickAllowed()){
                        return;
                    }
                    List<String> urls = new ArrayList<>();
                    for (GoodsEvaluateArtificialBean.ListBean.AcceptFormListBean.ImageListBean files : list) {
                        urls.add(files.getObjectUrl());
                    }
                    ImagesActivity.start((Activity)context,urls, position);
                });
            }


            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick( int position) {

            }

        };
        crv.setAdapter(myEvaluateAdapter.withoutItemDecoration());
    }




    /**
     * Copies the support flag and count from an outside bean onto every row whose evaluation id
     * equals the bean's. Nulls make it return quietly: a null bean, a bean without an evaluation,
     * or an empty item list. The bean's evaluation id must be non-null, since equals is called on
     * it. Rows without an evaluation are skipped. The whole list is refreshed even when no id
     * matches.
     */
    public void updateEvaluate(GoodsEvaluateArtificialBean.ListBean bean) {
        if(null!=bean){
            EvaluateAppListBean evaluate=bean.getEvaluate();
            if(null!=evaluate){
                if(!CollectionUtils.isEmpty(items)){
                    for (int i = 0; i < items.size(); i++) {
                        if(null!=items.get(i).getEvaluate()){
                            if(bean.getEvaluate().getId().equals(items.get(i).getEvaluate().getId())){
                                items.get(i).getEvaluate().setIsSupport(bean.getEvaluate().getIsSupport());
                                items.get(i).getEvaluate().setSupportCount(bean.getEvaluate().getSupportCount());
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 用户评论图片绑定
     */
    private void bindEvaluateImages(CommonRecyclerView crv, List<FileBean> imageList) {
        CommonRecyclerAdapter<FileBean> imageAdapter = new CommonRecyclerAdapter<FileBean>(imageList, crv, crv, 1,0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_commemt_detail_iamge_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, FileBean item, int position) {
                RKAnimationImageView rkAnimationImageView = (RKAnimationImageView) holder.findView(R.id.good_detail_img);
                // Glide loads a Bitmap with the default image as both placeholder and error
                // drawable. Scaling and display happen in the custom target below, not in Glide's
                // default handling.
                Glide.with(parent.getContext())
                        .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image)).asBitmap()
                        .load(item.getObjectUrl())
                        .into(new ImageViewTarget<Bitmap>(rkAnimationImageView) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The view is sized to the screen width, with height kept at the
                                // image's aspect ratio. A 1080-pixel screen and a 2000×1000 image
                                // give 1080×540.
                                double imageWidth = resource.getWidth();
                                double imageHeight = resource.getHeight();
                                int h = RKWindowUtil.getScreenWidth(parent.getContext());
                                rkAnimationImageView.setLayoutParams(new LinearLayout.LayoutParams(h, (int) (h * imageHeight / imageWidth)));
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // The bitmap is re-encoded as JPEG at quality 60, then decoded
                                // again with a sample size of image width over screen width,
                                // truncated. For example, 2000/1080 gives 1, which keeps full
                                // resolution.
                                resource.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                                decodeOptions.inSampleSize = (int) (imageWidth / h);
                                Bitmap compressedBitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.toByteArray().length, decodeOptions);
                                rkAnimationImageView.setImageBitmap(compressedBitmap);
                            }

                            @Override
                            protected void setResource(@Nullable Bitmap resource) {

                            }
                        });
            }


            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }

        };
        crv.setAdapter(imageAdapter.withoutItemDecoration());
    }



    /**
     * 追加评论图片绑定
     */
    private void bindInnerImages(CommonRecyclerView crv, List<FileBean> imageList) {
        // Same flow as the evaluation images, using the inner_comment_bg view id from the shared
        // layout.
        CommonRecyclerAdapter<FileBean> imageAdapter = new CommonRecyclerAdapter<FileBean>(imageList, crv, crv, 1,0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_commemt_detail_iamge_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder holder, FileBean item, int position) {
                RKAnimationImageView rkAnimationImageView = (RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                Glide.with(parent.getContext())
                        .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image).error(R.mipmap.default_image)).asBitmap()
                        .load(item.getObjectUrl())
                        .into(new ImageViewTarget<Bitmap>(rkAnimationImageView) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                double imageWidth = resource.getWidth();
                                double imageHeight = resource.getHeight();
                                int h = RKWindowUtil.getScreenWidth(parent.getContext());
                                rkAnimationImageView.setLayoutParams(new LinearLayout.LayoutParams(h, (int) (h * imageHeight / imageWidth)));
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // Here the JPEG round trip at quality 60 is decoded without a
                                // sample size, so the bitmap keeps the source dimensions.
                                resource.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                                Bitmap compressedBitmap = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.toByteArray().length);
                                rkAnimationImageView.setImageBitmap(compressedBitmap);
                            }

                            @Override
                            protected void setResource(@Nullable Bitmap resource) {

                            }
                        });
            }


            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }

        };
        crv.setAdapter(imageAdapter.withoutItemDecoration());
    }



    /**
     * 点赞按钮点击
     */
    private void bindSupportClick(ImageView mSupport,String evaluateId,int position,long support_count) {
        // Each click, unless throttled by ClickUtil, shows the submit loading dialog before the
        // request. PraiseCallback gets this adapter, the row position and the like count snapshot
        // taken in bindItem.
        mSupport.setOnClickListener(v -> {
            if(!ClickUtil.isClickAllowed()){
                return;
            }
            LoadingDialog.showLoadingById(context, R.string.submit);
            EvaluateApi.updateEvaluateSupport(evaluateId, new PraiseCallback(this,position,support_count));
        });
    }






    @Override
    protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

    }


    @Override
    protected void onItemClick(int position) {

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onItemsReplaced() {

    }
}
