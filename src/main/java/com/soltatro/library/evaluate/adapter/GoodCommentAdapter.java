/*
 * Binds product review entries to list rows, filling avatar, nickname, date, spec, a star row,
 * comment text, the seller reply and a follow-up review. Follow-up and first-review photos are
 * each shown in a nested image list. bindGoodDetail extracts the review list from a product detail
 * bean and passes it to setItems, after which bindItem runs per row. The support button sends a
 * network toggle request per tap, carrying the row position and the count seen at bind time so the
 * response can adjust that row. Photo cells load bitmaps through Glide, size each view to screen
 * width keeping the aspect ratio, and re-encode the bitmap before showing it.
 */
package com.soltatro.library.evaluate.adapter;

import android.annotation.SuppressLint;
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
import com.soltatro.framework.network.bean.evaluate.GoodsEvaluateBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.ui.dialog.LoadingDialog;
import app.evaluate.EvaluateApi;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 商品评论列表适配器
 */
public class GoodCommentAdapter extends CommonRecyclerAdapter<EvaluateAppListBean> {
    /**
     * The base adapter starts with no items, so rows appear only after bindGoodDetail supplies a
     * list; the setupRecyclerView call here does nothing because the override is empty.
     */
    public GoodCommentAdapter(CommonRecyclerView _RecyclerView, ViewGroup _Parent, int _ViewType, int _SpanCount) {
        super(null, _RecyclerView, _Parent, _ViewType, _SpanCount);
        setupRecyclerView(_RecyclerView, _Parent);
    }

    /**
     * _Bean is dereferenced directly and must not be null; if goods info or its evaluate bean is
     * null, setItems is skipped and the previously shown list stays.
     */
    public void bindGoodDetail(GoodDetailBean _Bean) {
        GoodsInfoBean goodsInfo = _Bean.getGoodsInfo();
        if (goodsInfo != null) {
            GoodsEvaluateBean goodsEvaluate = goodsInfo.getGoodsEvaluate();
            if (goodsEvaluate != null) {
                setItems(goodsEvaluate.getEvaluateAppList());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_comment_layout;
    }

    @Override
    protected void setupRecyclerView(CommonRecyclerView _RecyclerView, ViewGroup _Parent) {

    }

    @Override
    protected void onItemClick(int _Position) {

    }

    /**
     * Every view is looked up again on each bind, and every visibility and text below is set from
     * the bean so a recycled row shows only this entry's data.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(CommonViewHolder _CommonHolder, EvaluateAppListBean _Bean, int _Position) {
        RKAnimationImageView mCommentHeadIv = (RKAnimationImageView) _CommonHolder.findView(R.id.comment_head);
        TextView mCommentPersonTv = (TextView) _CommonHolder.findView(R.id.comment_person);
        CommonRecyclerView mCommentBgIv = (CommonRecyclerView) _CommonHolder.findView(R.id.comment_bg);

        LinearLayout mCommentStartBox = (AutoLinearLayout) _CommonHolder.findView(R.id.comment_start_box);
        TextView mCommentTime1Tv = (TextView) _CommonHolder.findView(R.id.comment_time1);

        TextView mSizeDetailTv = (TextView) _CommonHolder.findView(R.id.comment_detail);
        TextView mCommentShowTxt = (ExpandableTextView) _CommonHolder.findView(R.id.comment_show);
        TextView mUserCommentTv = (TextView) _CommonHolder.findView(R.id.user_comment_show_tv);
        TextView mCommentClickGoodNumTv = (TextView) _CommonHolder.findView(R.id.comment_click_good_num);

        LinearLayout mBackCommentLayout = (AutoLinearLayout) _CommonHolder.findView(R.id.back_comment_layout);
        ExpandableTextView mBackCommentContentTxt = (ExpandableTextView) _CommonHolder.findView(R.id.back_comment_content);

        TextView mAddCommentTv = (TextView) _CommonHolder.findView(R.id.add_comment);
        ExpandableTextView mAddCommentContentTxt = (ExpandableTextView) _CommonHolder.findView(R.id.add_comment_content);
        CommonRecyclerView mAddCommentBgIv = (CommonRecyclerView) _CommonHolder.findView(R.id.add_comment_bg);

        View mTopLineView = _CommonHolder.findView(R.id.top_line);
        View mTopGrayLine = _CommonHolder.findView(R.id.top_gray_line);
        ImageView mClickGoodIv = (ImageView) _CommonHolder.findView(R.id.click_good_img);
        View mBottomLineView = _CommonHolder.findView(R.id.bottom_line);

        // Edge rows drop their dividers: position 0 hides the top line, and the last position
        // hides the bottom line; with one item, both go.
        if (_Position == 0) {
            mTopLineView.setVisibility(View.GONE);
            mTopGrayLine.setVisibility(View.GONE);
        }
        if (_Position == items.size() - 1) {
            mBottomLineView.setVisibility(View.GONE);
        }
        // 灰色的空白高度始终不显示
        mTopGrayLine.setVisibility(View.GONE);

        // The seller reply block is shown only for non-empty reply text.
        if (TextUtils.isEmpty(_Bean.getReplyComment())) {
            mBackCommentLayout.setVisibility(View.GONE);
        } else {
            mBackCommentLayout.setVisibility(View.VISIBLE);
            mBackCommentContentTxt.setContent(_Bean.getReplyComment());
        }

        // The follow-up label and text share one condition, so both show or both hide together.
        if (TextUtils.isEmpty(_Bean.getAddToComment())) {
            mAddCommentContentTxt.setVisibility(View.GONE);
            mAddCommentTv.setVisibility(View.GONE);
        } else {
            mAddCommentContentTxt.setVisibility(View.VISIBLE);
            mAddCommentContentTxt.setContent(_Bean.getAddToComment());
            mAddCommentTv.setVisibility(View.VISIBLE);
        }
        // The label text is set even when it was just hidden: time 3 gives "用户3天后追评", while 0 or a
        // negative value gives the same-day wording.
        if (_Bean.getTime() > 0) {
            mAddCommentTv.setText("用户" + _Bean.getTime() + "天后追评");
        } else {
            mAddCommentTv.setText("用户当天追评");
        }

        /**
         * 点赞的数据信息 设置
         */
        mCommentClickGoodNumTv.setText(String.valueOf(_Bean.getSupportCount()));
        // Only isSupport 0 shows the unliked icon; any other value shows the liked one.
        if (_Bean.getIsSupport() == 0) {
            mClickGoodIv.setImageResource(R.mipmap.house_icon_zan_normal);
        } else {
            mClickGoodIv.setImageResource(R.mipmap.house_icon_zan_normal2);
        }
        // The listener is rebound on every bind, so a tap always carries this row's current id,
        // position and count.
        bindSupportClick(mClickGoodIv, _Bean.getId(), _Position, _Bean.getSupportCount());
        /**
         * 追评图片
         */
        if (CollectionUtils.isEmpty(_Bean.getEvaluateImagesDtoAddToList())) {
            mAddCommentBgIv.setVisibility(View.GONE);
        } else {
            // A new nested adapter is created over the follow-up photos on each bind.
            mAddCommentBgIv.setVisibility(View.VISIBLE);
            showCommentImages(mAddCommentBgIv, _Bean.getEvaluateImagesDtoAddToList());
        }

        ImageLoadUtils.loadImage(mCommentHeadIv, _Bean.getAvatarUrl(), R.mipmap.img_head3x);// 头像
        mCommentPersonTv.setText(_Bean.getNickname());// 评论人姓名
        mCommentTime1Tv.setText(_Bean.getCreateDate());// 评论时间
        mSizeDetailTv.setText(_Bean.getSpecsValName());// 商品规格
        // The expandable comment view is always hidden; the review text goes to the plain
        // user_comment_show_tv instead, allowing up to 100 lines.
        mCommentShowTxt.setVisibility(View.GONE);
        /**
         * 标签文案：若用户未填写内容，则不展示；若用户有填写内容，则展示
         */
        if (!TextUtils.isEmpty(_Bean.getEvaluateComment())) {
            mUserCommentTv.setVisibility(View.VISIBLE);
            mUserCommentTv.setText(_Bean.getEvaluateComment());
            mUserCommentTv.setMaxLines(100);
        } else {
            mUserCommentTv.setVisibility(View.GONE);
        }
        // An isDefEvaluate of 1 hides the stars entirely; any other value draws five star images.
        if (_Bean.getIsDefEvaluate() == 1) {
            /**
             * 评论分（isDefEvaluate）：1.系统默认评论 不显示评论星数   其他 显示5颗星，按星级点亮
             */
            mCommentStartBox.setVisibility(View.GONE);
        } else {
            mCommentStartBox.setVisibility(View.VISIBLE);
            // Old stars are cleared first, otherwise a recycled row would gain five more images on
            // each bind.
            mCommentStartBox.removeAllViews();
            for (int i = 0; i < 5; i++) {
                ImageView mImageView = new ImageView(parent.getContext());
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margin is in pixels, since layout params take raw pixel values.
                mLayoutParams.rightMargin = 4;
                mImageView.setLayoutParams(mLayoutParams);
                // Star index i is lit while i < starLevel: level 3 lights indices 0 to 2 and
                // leaves 3 and 4 transparent; level 0 or less lights none, 5 or more lights all.
                if (i < _Bean.getStarLevel()) {
                    mImageView.setImageResource(R.drawable.shigong_icon_star);
                } else {
                    mImageView.setImageResource(R.drawable.icon_star_touming);
                }
                mCommentStartBox.addView(mImageView);
            }
        }

        /**
         * 首次评论图片
         */
        if (CollectionUtils.isEmpty(_Bean.getEvaluateImagesDtoList())) {
            mCommentBgIv.setVisibility(View.GONE);
        } else {
            mCommentBgIv.setVisibility(View.VISIBLE);
            // First-review photos go through showDetailImages, which also downsamples large
            // images.
            showDetailImages(mCommentBgIv, _Bean.getEvaluateImagesDtoList());
        }
    }

    /**
     * 点击事件
     *
     * @param mGoodImg      点赞按钮
     * @param _EvaluateId   评论id
     * @param _Position     列表位置
     * @param _SupportCount 赞数量
     */
    private void bindSupportClick(ImageView mGoodImg, String _EvaluateId, int _Position, long _SupportCount) {
        // ClickUtil.canClick drops taps that come too quickly; an accepted tap shows a loading
        // dialog with the submit text, then sends the toggle request.
        mGoodImg.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            LoadingDialog.showLoadingById(context, R.string.submit);
            EvaluateApi.updateEvaluateSupport(_EvaluateId,
                    new SupportCallback(this, _Position, _SupportCount));
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onItemsReplaced() {

    }

    /**
     * 显示详情图片
     *
     * @param dataList 图片对象
     */
    private void showDetailImages(CommonRecyclerView mCommentBgIv, List<FileBean> dataList) {
        // Builds a photo list over dataList with view type 1, span count 0 and no item decoration;
        // the nested adapter is both the RecyclerView and its parent.
        mCommentBgIv.setAdapter(new CommonRecyclerAdapter<FileBean>(dataList,
                mCommentBgIv, mCommentBgIv, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_commemt_detail_iamge_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView _RecyclerView, ViewGroup _Parent) {

            }

            @Override
            protected void bindItem(CommonViewHolder _CommonHolder, FileBean _Bean, final int _Position) {
                final RKAnimationImageView mDetailImg = (RKAnimationImageView) _CommonHolder.findView(R.id.good_detail_img);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image);
                // Glide loads a Bitmap with the default image as placeholder and error image; the
                // custom target handles placing the result itself.
                Glide.with(parent.getContext())
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(_Bean.getObjectUrl())
                        .into(new ImageViewTarget<Bitmap>(mDetailImg) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                double initImageWidth = resource.getWidth();  // Get the image width
                                double initImageHeight = resource.getHeight(); //Acquired image height
                                int screenWidth = RKWindowUtil.getScreenWidth(parent.getContext());
                                // The view width is the screen width and its height keeps the
                                // aspect ratio: a 2000x1000 image on a 1080-pixel screen gets
                                // 1080x540.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (initImageHeight * screenWidth / initImageWidth));
                                mDetailImg.setLayoutParams(layoutParams);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The bitmap is re-encoded as JPEG at quality 60 into memory so it
                                // can be decoded again with sampling options.
                                resource.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                                //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
                                /*
                                 * 申请宽高不能太大
                                 * initImageWidth 初始图片宽度
                                 * initImageHeight 初始图片高度
                                 * screenWidth 打算正常显示出来需要的宽度
                                 * */
                                int be = (int) (initImageWidth / (screenWidth * 1.0));
                                // be is the integer part of image width over screen width: 2160 on
                                // 1080 gives 2, decoding at half width and height; 800 on 1080
                                // gives 0, which BitmapFactory treats as 1, so no downsampling.
                                newOpts.inSampleSize = be;//设置缩放比例

                                Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, newOpts);
                                // The view shows only this re-decoded bitmap, not Glide's
                                // original.
                                mDetailImg.setImageBitmap(bitmap);
                            }

                            // Left empty so the base target never sets the resource; the image
                            // comes only from onResourceReady.
                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                            }
                        });

            }

            @Override
            protected void onItemClick(int _Position) {
            }
        }.withoutItemDecoration());
    }


    /**
     * 显示评论图片
     *
     * @param _DataList 图片对象
     */
    private void showCommentImages(CommonRecyclerView mAddCommentBgIv, List<FileBean> _DataList) {
        // Builds the same kind of photo list as showDetailImages, but with no downsampling step.
        mAddCommentBgIv.setAdapter(new CommonRecyclerAdapter<FileBean>(_DataList,
                mAddCommentBgIv, mAddCommentBgIv, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_commemt_detail_iamge_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView _RecyclerView, ViewGroup _Parent) {

            }

            @Override
            protected void bindItem(CommonViewHolder _CommonHolder, FileBean _Bean, final int _Position) {
                final RKAnimationImageView mDetailImg = (RKAnimationImageView) _CommonHolder.findView(R.id.good_detail_img);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image);
                Glide.with(parent.getContext())
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(_Bean.getObjectUrl())
                        .into(new ImageViewTarget<Bitmap>(mDetailImg) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                double initImageWidth = resource.getWidth();  // Get the image width
                                double initImageHeight = resource.getHeight(); //Acquired image height
                                int screenWidth = RKWindowUtil.getScreenWidth(parent.getContext());
                                // Same sizing as the first-review photos: full screen width,
                                // height scaled by the image's aspect ratio.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * initImageHeight / initImageWidth));
                                mDetailImg.setLayoutParams(layoutParams);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                resource.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                                // The decode passes no options, so the JPEG-60 copy is decoded at
                                // full resolution.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
                                mDetailImg.setImageBitmap(bitmap);
                            }

                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                            }
                        });

            }

            @Override
            protected void onItemClick(int _Position) {
            }
        }.withoutItemDecoration());
    }
}
