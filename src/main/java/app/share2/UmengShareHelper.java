/*
 * Wraps Umeng ShareAction for two kinds of content: web links (a UMWeb with title, description and
 * thumbnail) and plain images. shareWebLink and shareWebLinkWithImageUrl check their inputs and
 * open a chooser dialog whose five icons map to WeChat, Moments, WeChat favorites, QQ and QZone.
 * shareWebLinkWithBitmap and shareImageToPlatform share directly to a platform the caller
 * supplies. Every share goes through a listener from createShareListener, which logs each callback
 * and decides per platform whether to toast. Link URLs that do not start with "http" are completed
 * against the H5 base URL before sharing.
 */
package app.share2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import network.constants.ServerConfig;
import app.util.ClickUtil;

public class UmengShareHelper {


    /**
     * 弹出分享面板分享链接
     * @param url 链接地址
     */
    public static void shareWebLink(Activity actitity, String url, String title, String content) {
        // All three values must be non-empty; the launcher icon is used as the link thumbnail.
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastUtil.show(actitity, "分享的信息有误");
            return;
        }
        showShareChooser(actitity, url, title, content, new UMImage(actitity, R.mipmap.ic_launcher));
    }
    public static void shareWebLinkWithImageUrl(Activity actitity, String url, String title, String content, String imageUrl) {
        // The image URL is also required, and it is handed to UMImage to use as the thumbnail.
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show(actitity, "分享的信息有误");
            return;
        }
        showShareChooser(actitity, url, title, content, new UMImage(actitity, imageUrl));
    }
    /**
     * Public and unvalidated, so callers going straight here must check their own inputs; image
     * must be non-null.
     */
    public static void showShareChooser(Activity activity, String url, String title, String content, @NonNull UMImage image) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        RKDialog rkDialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(1)
                        .setBackgroundColor(Color.parseColor(""))
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(8)
                )
                .setAllowPopAoftKey(true)
                .setCancelable(true)
                .setCustomView(view).show();
        // Each icon shares and then dismisses the dialog; ClickUtil.canClick gates taps so a rapid
        // repeat does nothing.
        view.findViewById(R.id.img01).setOnClickListener((View v) -> {
            if(!ClickUtil.canClick()) {
                return;
            }
            shareWebToPlatform(activity, url, title, content, image, SHARE_MEDIA.WEIXIN);
            rkDialog.dismiss();
        });
        view.findViewById(R.id.img02).setOnClickListener((View v) -> {
            if(!ClickUtil.canClick()) {
                return;
            }
            shareWebToPlatform(activity, url, title, content, image, SHARE_MEDIA.WEIXIN_CIRCLE);
            rkDialog.dismiss();
        });
        view.findViewById(R.id.img03).setOnClickListener((View v) -> {
            if(!ClickUtil.canClick()) {
                return;
            }
            shareWebToPlatform(activity, url, title, content, image, SHARE_MEDIA.WEIXIN_FAVORITE);
            rkDialog.dismiss();
        });
        view.findViewById(R.id.img04).setOnClickListener((View v) -> {
            if(!ClickUtil.canClick()) {
                return;
            }
            shareWebToPlatform(activity, url, title, content, image, SHARE_MEDIA.QQ);
            rkDialog.dismiss();
        });
        view.findViewById(R.id.img05).setOnClickListener((View v) -> {
            if(!ClickUtil.canClick()) {
                return;
            }
            shareWebToPlatform(activity, url, title, content, image, SHARE_MEDIA.QZONE);
            rkDialog.dismiss();
        });
        // The bottom text only closes the dialog, without sharing.
        view.findViewById(R.id.but).setOnClickListener((View v) -> {
            if(!ClickUtil.canClick()) {
                return;
            }
            rkDialog.dismiss();
        });
    }
    /**
     * A new listener is created for every share and holds that share's Activity so it can show
     * toasts.
     */
    private static UMShareListener createShareListener(Activity activity) {
        return new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.e("CustomShareListener", "onStart:" + platform.toString());
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Logger.e("CustomShareListener", "onResult:" + platform.toString());
                // A success toast is shown only for platforms not in this list; in this class that
                // means QQ and QZone.
                if(platform != SHARE_MEDIA.MORE
                        && platform != SHARE_MEDIA.WEIXIN_CIRCLE
                        && platform != SHARE_MEDIA.WEIXIN
                        && platform != SHARE_MEDIA.WEIXIN_FAVORITE
                        && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.show(activity, "");
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Logger.e("CustomShareListener", "onError:" + platform.toString());
                // Unlike onResult, the WeChat platforms are not excluded here, so a WeChat error
                // does show a toast.
                if(platform != SHARE_MEDIA.MORE
                        && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.show(activity, "");
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Logger.e("CustomShareListener", "onCancel:" + platform.toString());
                // Every cancel shows a toast, whatever the platform.
                ToastUtil.show(activity, "");
            }

        };
    }

    /**
     * The same bitmap serves as both the image and its thumb, and the whole image then becomes the
     * link's thumbnail.
     */
    public static void shareWebLinkWithBitmap(Activity actitity, String url, String title, String content, Bitmap bitmap, SHARE_MEDIA media) {
        UMImage umImage = new UMImage(actitity, bitmap);
        UMImage thumb = new UMImage(actitity, bitmap);
        umImage.setThumb(thumb);
        shareWebToPlatform(actitity, url, title, content, umImage, media);
    }
    private static void shareWebToPlatform(Activity activity, String url, String title, String content, @NonNull UMImage image, SHARE_MEDIA media) {
        try {
            // 相对地址补全为H5地址
            if(!TextUtils.isEmpty(url) && !url.startsWith("http")) {

                if(url.startsWith("/")) {
                    url = url.substring(1);
                }
                url = ServerConfig.getH5Url() + url;
            }
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setDescription(content);//描述
            web.setThumb(image);

            new ShareAction(activity).withMedia(web)
                    .setPlatform(media)
                    .setCallback(createShareListener(activity))
                    .share();
        } catch (Exception e) {
            ToastUtil.show(activity, "分享的信息有误");
        }

    }

    public static void shareImageToPlatform(Activity actitity, Bitmap bitmap, SHARE_MEDIA media) {
        try {
            // The bitmap is used both as the shared image and as its thumbnail; a failure here
            // shows the same generic toast.
            UMImage image = new UMImage(actitity, bitmap);//bitmap文件
            UMImage thumb =  new UMImage(actitity, bitmap);
            image.setThumb(thumb);

            new ShareAction(actitity)
                    .setPlatform(media)
                    .withMedia(image)
                    .setCallback(createShareListener(actitity))
                    .share();
        } catch (Exception e) {
            ToastUtil.show(actitity, "分享的信息有误");
        }
    }


}
