/*
 * Shows a bottom share panel with two WeChat entries, Moments and chat, and carries out the chosen
 * share. A tap fetches share content from the server; depending on the landing page type and the
 * default image flag, the result is sent on one of three paths. One composes a screen capture with
 * a Base64 QR code, one loads the object image with Glide, and one falls back to a screen capture.
 * The platform number taken from the tapped position (0 or 1) is passed unchanged through every
 * step to the final switch. That switch hands a bitmap or link to UmengShareHelper, or builds a
 * WeChat mini program request. Screen captures draw the content container, fall back to a window
 * snapshot, and are then combined with the caller's bitmap.
 */
package app.share2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.share.AppShareInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.BitmapUtils;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.share.ShareApi;
import app.util.ClickUtil;
import app.util.GalleryUtil;
import app.crypto.Base64Util;
import app.startup.AppConfig;
import app.startup.ConfigHelper;
import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import network.constants.ServerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 分享功能入口封装类
 */
public class ShareHelper2 {

    /**
     * Each row is {label string resource, icon mipmap resource}; the row index becomes the
     * platform number, so row 0 is Moments and row 1 is WeChat chat.
     */
    private static final int[][] shareItems = new int[][]{
            new int[]{R.string.share_wechat, R.mipmap.yqm_icon_pyq},
            new int[]{R.string.share_wx, R.mipmap.yqm_icon_wechat},
    };

    /**
     * Holds the most recently built panel; each showShareDialog call replaces it, and the cancel
     * text dismisses whatever it holds at that time.
     */
    @SuppressLint("StaticFieldLeak")
    private static RKDialog shareDialog;

    /**
     * 弹出分享面板
     *
     * @param objectType 对象类型
     * @param objectId   对象id
     * @param params     参数列表，主要用于app请求数据
     * @param extras     额外参数
     */
    public static void showShareDialog(int objectType, String objectId,
                                       Map<String, Object> params, Map<String, Object> extras,
                                       int landingUrl, Bitmap bitmap) {
        // The application's delegate activity hosts the panel, and this same Activity is passed to
        // every later step, including async callbacks.
        Activity self = BaseApplication.getInstance().getDelegate();

        View view = LayoutInflater.from(self).inflate(R.layout.dialog_app_share, null, false);

        CommonRecyclerView crv = view.findViewById(R.id.share_crv);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before being
        // handed to the adapter.
        List<int[]> list = new ArrayList<>(Arrays.asList(shareItems));
        crv.setAdapter(new CommonRecyclerAdapter<int[]>(list, crv, crv, 3, 3) {

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_share_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView crv, ViewGroup vg) {
            }

            @Override
            protected void bindItem(CommonViewHolder holder, int[] item, int position) {
                RKAnimationImageView imgShareIcon = (RKAnimationImageView) holder.findView(R.id.share_img);
                TextView tvShareName = (TextView) holder.findView(R.id.share_title);
                imgShareIcon.setImageResource(item[1]);
                tvShareName.setText(item[0]);
                // Taps are handled on the icon, not in the empty onItemClick; position 0 passes
                // platform 0 and position 1 passes platform 1, and the panel stays open
                // afterwards.
                imgShareIcon.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    if (position == 0) {
                        fetchShareInfoAndShare(self, objectType, objectId, params, extras, 0, landingUrl, bitmap);
                    }
                    if (position == 1) {
                        fetchShareInfoAndShare(self, objectType, objectId, params, extras, 1, landingUrl, bitmap);
                    }
                });
            }

            @Override
            protected void onItemClick(int position) {
            }

        }.withoutItemDecoration());

        // The cancel text is looked up before the dialog is built, and its listener is attached
        // after show().
        TextView tvNot = view.findViewById(R.id.but);
        shareDialog = new RKDialog.Builder(self)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
                        .setRroundCorner(0)
                )
                .setBottomDisplay(true)
                .setCustomView(view).build();
        // The dialog profile sets a transparent background; the window background is then set to
        // white, and a null window is skipped.
        Window window = shareDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.white);
        }
        shareDialog.show();

        tvNot.setOnClickListener((View v) -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            shareDialog.dismiss();
        });
    }

    /**
     * 获取分享信息后进行分享
     *
     * @param objectType 对象类型
     * @param objectId   对象id
     * @param params     参数列表，主要用于app请求数据
     * @param extras     额外参数
     * @param platform   分享平台,0微信朋友圈，1微信
     */
    private static void fetchShareInfoAndShare(Activity self, int objectType, String objectId,
                                               Map<String, Object> params, Map<String, Object> extras,
                                               int platform, int landingUrl, Bitmap bitmap) {

        // The loading dialog is shown before the request, and both onSuccess and onFailure hide
        // it.
        LoadingDialog.showLoadingById(self, R.string.loading);

        ResponseCallback<AppShareInfoBean> callback = new ResponseCallback<AppShareInfoBean>() {

            @Override
            public void onSuccess(ResultBean<AppShareInfoBean> result) {
                LoadingDialog.hideLoading();
                AppShareInfoBean shareInfo = result.getData();
                // A response without data is routed to the one-argument onFailure, so a null bean
                // never reaches the share logic.
                if (shareInfo == null) {
                    onFailure("");
                    return;
                }
                // An empty object image URL is always passed. For example, with landing type 1 and
                // default image 0, shareByLandingType clears objectUrl, and
                // loadObjectImageAndShare then shares a screen capture.
                shareByLandingType(self, shareInfo, "", platform, bitmap);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                ToastUtil.show(self, msg);
                LoadingDialog.hideLoading();
            }

        };

        // The request is only sent for app types 2, 1 and 5; any other type sends nothing.
        int serverType = AppConfig.getAppType();
        if (serverType == 2) {
            ShareApi.getShareContent(landingUrl, objectType, platform, objectId, params, extras, callback);
        }
        else if (serverType == 1 || serverType == 5) {
            app.share.ShareApi.getShareContent(landingUrl, objectType, platform, objectId, params, extras, callback);
        }
    }

    /**
     * 根据降落页类型，分享不同的内容
     *
     * @param self     上下文
     * @param platform 平台编号，0微信朋友圈，1微信
     */
    private static void shareByLandingType(Activity self,
                                           AppShareInfoBean shareInfoBean, String objectImageUrl,
                                           int platform, Bitmap bitmap) {

        // Landing type 0 with default image 0 takes the capture-plus-QR path. Type 0 with any
        // other flag loads the object image with shareType 0. Any non-zero landing type uses
        // shareType 1.
        if (shareInfoBean.getLandingPageType() == 0) {
            if (shareInfoBean.getDefaultImage() == 0) {
                shareWithQrCode(self, shareInfoBean, platform, bitmap);
            } else {
                loadObjectImageAndShare(self, shareInfoBean, 0, platform, bitmap);
            }

        } else {
            if (shareInfoBean.getDefaultImage() == 0) {
                shareInfoBean.setObjectUrl(objectImageUrl);
            }
            loadObjectImageAndShare(self, shareInfoBean, 1, platform, bitmap);
        }

    }

    /**
     * 根据平台，将bitmap分享出去。
     */
    private static void shareByTarget(Activity self, AppShareInfoBean shareInfoBean,
                                      Bitmap bitmap, int shareType,
                                      int platform, Bitmap bitmap2) {
        // Platform 0 ignores both bitmap and shareType and shares a fresh capture composed with
        // bitmap2. Platform 1 sends a mini program when shareType is 0, and otherwise a web link
        // using the loaded or captured bitmap as its image.
        switch (platform) {

            case 0: // 微信朋友圈
                UmengShareHelper.shareImageToPlatform(self, captureActivityBitmap(self, bitmap2), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;

            case 1: // 直接用标题、内容和落地页进行分享
                if (shareType == 0) {
                    shareMiniProgram(self, shareInfoBean.getMiniProgramType(),
                            shareInfoBean.getTitle(), shareInfoBean.getContent(),
                            shareInfoBean.getLandingUrl(), bitmap2);
                } else {
                    UmengShareHelper.shareWebLinkWithBitmap(self, shareInfoBean.getLandingUrl(),
                            shareInfoBean.getTitle(), shareInfoBean.getContent(),
                            bitmap, SHARE_MEDIA.WEIXIN);
                }
                break;

            case 3: // 保存到本地
                // A random UUID name gives every save its own file in the cache. The file is then
                // announced with a media-scan broadcast, inserted into the gallery, reported by
                // toast and opened in the image viewer.
                String filePath = BitmapUtils.saveBitmapToCache(bitmap, UUID.randomUUID().toString());
                Uri data = Uri.fromFile(new File(filePath));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(data);
                self.sendBroadcast(intent);
                GalleryUtil.insertImage(self, filePath);
                ToastUtil.show(self, "图片保存成功，位置在" + filePath);
                ImagesActivity.start(self, filePath);
                break;
        }
    }

    /**
     * 加载图片对象，加载完之后分享，如果没有对象图片，直接截图分享
     */
    private static void loadObjectImageAndShare(Activity self,
                                                AppShareInfoBean shareInfoBean,
                                                int shareType, int platform, Bitmap bitmap2) {
        if (shareInfoBean == null) {
            ToastUtil.show(self, "分享的信息有误");
            return;
        }
        // With no object URL, the current screen is captured through ShareUtils instead of loading
        // anything.
        if (TextUtils.isEmpty(shareInfoBean.getObjectUrl())) {
            shareByTarget(self, shareInfoBean,
                    ShareUtils.captureScreen(self),
                    shareType,
                    platform, bitmap2);
            return;
        }

        // Glide loads asynchronously and only onResourceReady is overridden, so the share happens
        // only after a successful load, using the Activity captured earlier.
        Glide
                .with(self)
                .asBitmap()
                .load(shareInfoBean.getObjectUrl())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        shareByTarget(self, shareInfoBean,
                                resource,
                                shareType,
                                platform, bitmap2);
                    }

                });
    }

    /**
     * View截图
     */
    public static Bitmap captureView(View v) {
        // Uses the view's current size; a view not yet measured has width or height 0, and
        // createBitmap throws for that, which captureActivityBitmap catches.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Filling with white first makes transparent parts of the view come out white rather than
        // transparent in the bitmap.
        c.drawColor(Color.WHITE);
        // The view is laid out at the origin with its own size so it draws at (0, 0) on the new
        // canvas.
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * 截图，有二维码就合成，然后分享
     *
     * @param self 上下文
     */
    private static void shareWithQrCode(Activity self,
                                        AppShareInfoBean shareInfoBean, int landingUrl, Bitmap bitmap2) {
        // The landingUrl parameter receives the platform number from shareByLandingType, so the
        // switch below maps 0 to Moments and 1 to WeChat chat.
        Bitmap bitmap = captureActivityBitmap(self, bitmap2);
        if (bitmap != null && !TextUtils.isEmpty(shareInfoBean.getQrCodeStr())) {
            // The QR code arrives as a Base64 string; only when decoding yields at least one byte
            // is it turned into a bitmap and composed onto the capture.
            byte[] bytes = Base64Util.decode(shareInfoBean.getQrCodeStr());
            if (bytes != null && bytes.length > 0) {
                Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                bitmap = BitmapUtils.composeShareImage(self, bitmap, bitmap1);
            }
        }

        switch (landingUrl) {
            case 0:
                UmengShareHelper.shareImageToPlatform(self, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 1:
                // The mini program builds its own thumbnail from bitmap2 and does not use the
                // QR-composed image.
                shareMiniProgram(self, shareInfoBean.getMiniProgramType(),
                        shareInfoBean.getTitle(), shareInfoBean.getContent(), shareInfoBean.getLandingUrl(), bitmap2);
                break;
        }
    }

    /**
     * 将图片压缩为缩略图字节，图片为空时使用应用图标
     */
    public static byte[] bitmapToThumbBytes(Activity self, Bitmap bmp) {
        // A null bitmap falls back to the launcher icon, so a thumbnail is always produced.
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(self.getResources(), R.mipmap.ic_launcher);
        }
        return BitmapUtils.compressSquareToBytes(bmp, false);
    }

    /**
     * 分享微信小程序
     */
    public static void shareMiniProgram(Activity self,
                                        int lucenter, String title, String content, String path, Bitmap bitmap2) {
        // An empty title shows an error toast and sends no request to WeChat.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(self, "分享的信息有误");
            return;
        }

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(self, ConfigHelper.getPlatformKeys().getWechatId());

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "";
        // Type and userName come from the build flavor index and from the server environment
        // selected by lucenter.
        miniProgram.miniprogramType = ServerConfig.getFlavorIndex();
        miniProgram.userName = ConfigHelper.createServerEnv(lucenter).getValue();
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = content;
        // If capturing or compressing throws, the thumbnail falls back to the launcher icon.
        try {
            Bitmap bmp = captureActivityBitmap(self, bitmap2);
            msg.thumbData = bitmapToThumbBytes(self, bmp);
        } catch (Exception e) {
            msg.thumbData = bitmapToThumbBytes(self, null);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // The scene is fixed to a chat session, whatever the caller's platform choice was.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * 顺便把自己的截图也获取到
     *
     * @param mapShot 图片
     * @return 得到的图片
     */
    public static Bitmap captureActivityBitmap(Activity self, Bitmap mapShot) {

        // Drawing the content container can fail, for example if the view is missing or has zero
        // size. The exception is caught, and the method falls back to a window snapshot without
        // the status bar.
        Bitmap screenShotBitmap = null;
        try {
            screenShotBitmap = captureView(self.findViewById(R.id.frame_layout_content_place));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (screenShotBitmap == null) {
            screenShotBitmap = RKWindowUtil.snapShotWithoutStatusBar(self);
        }

        // Both the caller's bitmap and the capture are handed to composeMapShot, and its result is
        // what callers share.
        return BitmapUtils.composeMapShot(self, mapShot, screenShotBitmap);
    }

}
