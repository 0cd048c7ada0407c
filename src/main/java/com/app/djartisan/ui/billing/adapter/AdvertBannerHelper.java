/*
 * Builds and sizes an auto-turning ConvenientBanner of adverts, each page an image that reports
 * its click to the server and then runs the advert's command. Callers hand over the list with
 * setAdverts and may set a corner radius, then call setupBanner or setupBannerPaged, which differ
 * in how they treat a list of zero or one advert. applyAspectRatio and applyBannerSize resize a
 * view from width and height strings, both starting from the screen width read once in the
 * constructor. Each page's AdvertImageHolder reads the shared cornerRadius and calls back into
 * reportAdvert.
 */
package com.app.djartisan.ui.billing.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.djartisan.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.AdvertsListBean;
import com.soltatro.framework.network.bean.config.CmdBean;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.message.action.MessageActionHandler;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.utils.AutoUtils;

import app.home.api.HomeApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.List;

/**
 * 广告栏 - 事务
 */

public class AdvertBannerHelper {
    private final ConvenientBanner<AdvertsListBean> banner;
    /**
     * Must be set through setAdverts before either setup method runs, because both call size() on
     * it; the holders render this same list.
     */
    private List<AdvertsListBean> adverts;
    //用于计算广告栏高宽
    private int screenWidth;
    //banner宽
    private int bannerWidth;
    //banner高
    private int bannerHeight;
    /**
     * Zero, the default, makes each page use a corner radius of 10.
     */
    private int cornerRadius;

    public AdvertBannerHelper(ConvenientBanner<AdvertsListBean> banner) {
        this.banner = banner;
        // Read once here, so both sizing methods use the screen width from the moment the helper
        // was created.
        screenWidth = RKWindowUtil.getScreenWidth(BaseApplication.getInstance().getApplicationContext());
    }

    /**
     * 配置广告banner
     */
    public void setupBanner() {
        // 设置广告轮询间隔
        banner.startTurning(5000L);
        // Turning starts even with one advert, looping is on for any non-empty list, and manual
        // swiping is always allowed; taps are handled inside each page's holder, not by the item
        // listener.
        banner.setPages(AdvertImageHolder::new, adverts)
                .setCanLoop(adverts.size() > 0)
                .setPageIndicator(new int[]{R.drawable.banner_p, R.drawable.banner_n})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                })
                .setManualPageable(true);
    }

    /**
     * 配置广告banner
     */
    public void setupBannerPaged() {
        // 设置广告轮询间隔
        if (adverts.size() > 1) {
            banner.startTurning(5000L);
        }
        // With a single advert the banner neither turns, loops nor swipes, so it shows one still
        // page; from two adverts on it behaves like setupBanner, with a white unselected
        // indicator.
        banner.setPages(AdvertImageHolder::new, adverts)
                .setCanLoop(adverts.size() > 1)
                .setPageIndicator(new int[]{R.drawable.banner_p, R.drawable.banner_white_n})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position -> {
                })
                .setManualPageable(adverts.size() > 1);
    }

    /**
     * 设置圆角
     *
     * @param cornerRadius 圆角大小
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * 根据图片宽高值 设置banner等比例高宽值
     *
     * @param imgWidth        图片宽度
     * @param imgHeight       图片高度
     * @param bannerMarginTwo banner边距
     */
    public <T extends ViewGroup> void applyAspectRatio(T bannerView, String imgWidth, String imgHeight, int bannerMarginTwo) {
        // An empty or null size string leaves the layout untouched; a non-numeric one makes
        // parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(imgWidth) || TextUtils.isEmpty(imgHeight)) {
            return;
        }
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bannerView.getLayoutParams();
        // The margin is scaled by AutoUtils and subtracted once per side; if it scales to 30 on a
        // 1080 screen, the width is 1020, and a 750 by 300 image then gives a height of 1020 × 0.4
        // = 408.
        bannerWidth = screenWidth - AutoUtils.getPercentWidthSize(bannerMarginTwo) * 2;
        bannerHeight = (int) (bannerWidth * (Float.parseFloat(imgHeight) / Float.parseFloat(imgWidth)));
        params.width = bannerWidth;
        params.height = bannerHeight;
        bannerView.setLayoutParams(params);
        bannerView.invalidate();
    }

    public void applyBannerSize(String pixelWidth, String pixelHeight) {
        if (TextUtils.isEmpty(pixelWidth) || TextUtils.isEmpty(pixelHeight)) {
            return;
        }
        if (banner == null) {
            return;
        }
        // The pixel height is doubled before AutoUtils scales it, so "100" becomes a scaled 200.
        bannerHeight = AutoUtils.getPercentHeightSize(Integer.parseInt(pixelHeight) * 2);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
        // The doubled, scaled pixel width is capped at the screen width minus the banner's current
        // left and right margins, so the banner never runs past the margined screen; e.g. a cap of
        // 1040 and a scaled 600 gives 600.
        bannerWidth = Math.min(screenWidth - AutoUtils.getPercentWidthSize(params.leftMargin + params.rightMargin), AutoUtils.getPercentWidthSize(Integer.parseInt(pixelWidth) * 2));
        params.width = bannerWidth;
        params.height = bannerHeight;
        banner.setLayoutParams(params);
    }

    public void setAdverts(List<AdvertsListBean> adverts) {
        this.adverts = adverts;
    }

    /**
     * The library makes one holder per page and calls createView before UpdateUI, which relies on
     * the imageView field that createView sets.
     */
    private class AdvertImageHolder implements com.bigkoo.convenientbanner.holder.Holder<AdvertsListBean> {
        private RKAnimationImageView imageView;

        @Override
        public View createView(Context context) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView = new RKAnimationImageView(context);
            imageView.getRKViewAnimationBase().setRroundCorner(cornerRadius == 0 ? 10 : cornerRadius);
            imageView.getRKViewAnimationBase().setAnimationEffect(false);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, AdvertsListBean entity) {
            // An advert without a file gets an empty URL; R.mipmap.default_image is passed to the
            // loader with it.
            ImageLoadUtils.loadImage(imageView, entity.getFileDto() == null ? "" : entity.getFileDto().getObjectUrl(), R.mipmap.default_image, false);
            imageView.setOnClickListener(v -> {
                // Taps that ClickUtil rejects as too close together do nothing.
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                // The click is reported before the command check, so adverts without a command are
                // still counted.
                reportAdvert(entity.getAdvertsId());
                CmdBean cmdBean = entity.getCmd();
                if (cmdBean == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The command is only run on KitKat and above, and the cast needs the banner
                    // to live in an Activity context.
                    MessageActionHandler.handleAction((Activity) context, cmdBean.getC(), cmdBean.getArg());
                }
            });
        }
    }

    //上报广告
    private void reportAdvert(String id) {
        // Nothing is done with the result; both callbacks are empty, so a failed report has no
        // visible effect.
        HomeApi.recordAdvertClick(id, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {

            }

            @Override
            public void onFailure(String code, String msg, Object result) {

            }
        });
    }
}
