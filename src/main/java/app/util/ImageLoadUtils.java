/*
 * Loads network images into image views through GlideImageLoader and rewrites HTTP URLs to ask for
 * a resized, quality-70 variant. The loadImage overloads fill in defaults, namely the
 * R.mipmap.default_image placeholder and compression on, and end in
 * GlideImageLoader.loadImageWithPlaceholder. FileBean variants first take the object's URL.
 * getThumbnailUrl takes the width from the view when one is given and 800 otherwise, and returns
 * empty, non-HTTP or uncompressed URLs unchanged.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.library.R;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import org.jetbrains.annotations.NotNull;

public class ImageLoadUtils {

    /**
     * Private constructor: the class only offers static methods.
     */
    private ImageLoadUtils() {

    }

    /**
     * 根据FileBean加载图片
     *
     * @param iv       ImageView
     * @param fileBean 图片文件，URL中自动附带分辨率
     */
    public static void loadImage(@NotNull ImageView iv, FileBean fileBean) {
        // Compression defaults to on, so the URL gets resize and quality parameters.
        loadImage(iv, fileBean, true);
    }


    public static void loadImage(@NotNull ImageView iv, FileBean fileBean, boolean isCompress) {
        loadImage(iv, fileBean, R.mipmap.default_image, isCompress);
    }

    public static void loadImage(@NotNull ImageView iv, FileBean fileBean, int defaultImage) {
        loadImage(iv, fileBean, defaultImage, true);
    }

    public static void loadImage(@NotNull ImageView iv, FileBean fileBean, int defaultImage, boolean isCompress) {
        // The view's width is read at call time; before layout it is 0 and the URL asks for width
        // 400.
        GlideImageLoader.loadImageWithPlaceholder(iv.getContext(), getImageUrl(fileBean, iv, isCompress), iv,
                defaultImage);
    }

    /**
     * 根据URL加载图片
     *
     * @param iv  ImageView
     * @param url 网络图片地址
     */
    public static void loadImage(@NotNull ImageView iv, String url) {
        loadImage(iv, url, true);
    }

    public static void loadImage(@NotNull ImageView iv, String url, boolean isCompress) {
        loadImage(iv, url, R.mipmap.default_image, isCompress);
    }

    public static void loadImage(@NotNull ImageView iv, String url, int defaultImage) {
        loadImage(iv, url, defaultImage, true);
    }

    public static void loadImage(@NotNull ImageView iv, String url, int defaultImage, boolean isCompress) {
        GlideImageLoader.loadImageWithPlaceholder(iv.getContext(), getThumbnailUrl(url, iv, isCompress), iv,
                defaultImage);
    }

    /**
     * This overload always compresses; use the boolean variant to load the URL untouched.
     */
    public static void loadImage(@NotNull RKAnimationImageView iv, String url, int defaultImage) {
        GlideImageLoader.loadImageWithPlaceholder(iv.getContext(), getThumbnailUrl(url, iv, true), iv, defaultImage);
    }

    public static void loadImage(@NotNull RKAnimationImageView iv, String url, int defaultImage, boolean isCompress) {
        GlideImageLoader.loadImageWithPlaceholder(iv.getContext(), getThumbnailUrl(url, iv, isCompress), iv,
                defaultImage);
    }

    public static String getImageUrl(FileBean fileBean) {
        return getImageUrl(fileBean, true);
    }

    public static String getImageUrl(FileBean fileBean, boolean isCompress) {
        // With no view the thumbnail width falls back to 800.
        return getImageUrl(fileBean, null, isCompress);
    }

    public static String getImageUrl(FileBean fileBean, View view) {
        return getImageUrl(fileBean, view, true);
    }

    /**
     * 获取 FileBean 的图片地址，可携带 View 的宽度
     */
    public static String getImageUrl(FileBean fileBean, View view, boolean isCompress) {
        if (null == fileBean) {
            // A null FileBean gives a null URL, which callers pass on to the loader as is.
            return null;
        }
        return getThumbnailUrl(fileBean.getObjectUrl(), view, isCompress);
    }

    public static String getThumbnailUrl(String url) {
        return getThumbnailUrl(url, true);
    }

    public static String getThumbnailUrl(String url, boolean isCompress) {
        return getThumbnailUrl(url, null, isCompress);
    }

    public static String getThumbnailUrl(String url, View iView) {
        return getThumbnailUrl(url, iView, true);
    }

    /**
     * 为网络图片追加缩放与压缩参数
     *
     * @param url 图片url
     * @return 携带宽度与质量参数的url地址
     */
    public static String getThumbnailUrl(String url, View iView, boolean isCompress) {
        // The checks run in this order: compression off, then empty URL, then a non-HTTP scheme,
        // each returning the URL untouched, so local paths and content URIs are never rewritten.
        if (!isCompress) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Query parameters are appended with '?', or with '&' when the URL already has a query
        // string.
        if (!url.startsWith("http")) {
            return url;
        }
        int w = 800;
        if (null != iView) {
            // getWidth is in pixels and is 0 until the view has been measured and laid out.
            w = iView.getWidth();
        }


        String thumbnail = (url.contains("?") ? "&" : "?") + "x-image-process=image/resize,w_";
        // 控件宽度为 0（尚未测量）时按 400 宽度缩放

        return url + thumbnail + (w == 0 ? 400 : w) +
                "/quality,q_70";
    }
}
