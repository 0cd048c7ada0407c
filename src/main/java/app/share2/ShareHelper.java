/*
 * Handles sharing to WeChat. It shows a bottom dialog of share targets, requests share content for
 * the chosen target, then builds a bitmap and posts it to moments, sends it as a mini-program or
 * link to a chat, or saves it to the gallery. The chosen target moves through the code as
 * dispatchType (0 moments, 1 chat, 3 save image): from the grid tap through requestShareInfo and
 * dispatchShare to shareBitmap. The picture is a screenshot, a screenshot combined with a decoded
 * QR code, or an image loaded with Glide. The most recent dialog is kept in a static field so a
 * successful request can close it.
 */
package app.share2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.share.AppShareInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.BitmapUtils;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.startup.AppConfig;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.GalleryUtil;
import app.crypto.Base64Util;
import app.network.callback.ResponseCallback;
import app.share.ShareApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * 类描述：微信分享
 */
public class ShareHelper {

    /**
     * 无页面
     */
    private static final int[][] noItems = {};
    /**
     * 微信二级页面
     */
    private static final int[][] wechatItems = {{R.string.share_wechat, R.mipmap.yqm_icon_pyq},
            {R.string.share_wx, R.mipmap.yqm_icon_wechat}};

    /**
     * 微信全部页面
     */
    private static final int[][] allItems = {{R.string.share_wechat, R.mipmap.yqm_icon_pyq},
            {R.string.share_wx, R.mipmap.yqm_icon_wechat},
            {R.string.share_friend, R.mipmap.icon_friend02}};

    /**
     * 分享dialog
     */
    @SuppressLint("StaticFieldLeak")
    private static RKDialog shareDialog;

    public static void share(int moduleId, String code, Map<String, Object> urlParams,
            Map<String, Object> jsonParams) {
        // Passes an empty picture URL, so a link-style share without its own image falls back to a
        // screenshot.
        share(moduleId, code, urlParams, jsonParams, "");
    }

    public static void share(int moduleId, String code, Map<String, Object> urlParams,
            Map<String, Object> jsonParams, final String picUrl) {
        // Opens the two-entry WeChat dialog (dialogType 1) with shareId 1 and no goods.
        showShareDialog(moduleId, code, urlParams, jsonParams, picUrl,
                null, 1, 1);
    }

    private static void requestShareInfo(final Activity activity, int moduleId, final String code,
            Map<String, Object> urlParams, Map<String, Object> jsonParams, final String picUrl,
            final int dispatchType, int shareId) {

        // The loading dialog is hidden in both callbacks, success and failure.
        LoadingDialog.showLoadingById(activity, R.string.loading);
        ResponseCallback<AppShareInfoBean> responseCallback = new ResponseCallback<AppShareInfoBean>() {
            @Override
            public void onSuccess(ResultBean<AppShareInfoBean> result) {
                if (null != shareDialog) {
                    shareDialog.dismiss();
                }
                LoadingDialog.hideLoading();
                AppShareInfoBean appShareInfoBean = result.getData();
                // A null payload is passed to onFailure instead of being dispatched.
                if (appShareInfoBean == null) {
                    onFailure("");
                    return;
                }
                // Only 0, 1 and 3 are acted on. Any other value just closes both dialogs.
                switch (dispatchType) {
                    // 微信好友 朋友圈 处理逻辑
                    case 0:
                    case 1:
                        // 分发
                        dispatchShare(activity, appShareInfoBean, picUrl, dispatchType);
                        break;
                    // 保存图片
                    case 3:
                        shareWithPermission(activity, appShareInfoBean);
                        break;

                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                ToastUtil.show(activity, msg);
                LoadingDialog.hideLoading();
            }
        };
        // Types 1 and 5 call the same endpoint and type 2 calls another. No other project type
        // makes a request.
        switch (AppConfig.getProjectType()) {
            case 1:
                ShareApi.getShareContent(shareId, moduleId, dispatchType, code, urlParams, jsonParams,
                        responseCallback);
                break;
            case 2:
                app.artisan.share.ShareApi.getShareContentByCode(
                        shareId, moduleId, dispatchType, code, urlParams, jsonParams, responseCallback);
                break;
            case 5:
                ShareApi.getShareContent(shareId, moduleId, dispatchType, code, urlParams, jsonParams,
                        responseCallback);
        }

    }

    /**
     * 分发
     */
    private static void dispatchShare(final Activity activity, AppShareInfoBean shareInfoBean,
            final String picUrl, final int dispatchType) {
        // Landing type 0 with default image 0 combines a screenshot with a QR code. Landing type 0
        // with any other default image shares as a mini-program (style 0). Any other landing type
        // shares as a link (style 1).
        int showType = shareInfoBean.getLandingPageType();

        if (showType == 0) {
            if (shareInfoBean.getDefaultImage() == 0) { //截图二维码
                shareQrCode(activity, shareInfoBean, dispatchType);
            } else { //自定义图
                loadAndShare(activity, shareInfoBean, 0,
                        dispatchType);
            }
        } else {

            // With default image 0, the caller's picUrl replaces the object URL, so an empty
            // picUrl makes loadAndShare use a screenshot.
            if (shareInfoBean.getDefaultImage() == 0) {
                shareInfoBean.setObjectUrl(picUrl);
            }
            loadAndShare(activity, shareInfoBean, 1,
                    dispatchType);
        }
    }

    public static void showShareDialog(int moduleId, String code, Map<String, Object> urlParams,
            Map<String, Object> jsonParams, final String picUrl, GoodsInfoBean.GoodsSkuBean goods,
            int dialogType, int shareId) {
        final AppCompatActivity activity = BaseApplication.getInstance().getDelegate();

        // Only dialog type 4 is allowed while logged out. Other types hand the activity to
        // attachActivity and show no dialog.
        if (dialogType != 4 && !LoginCache.getInstance().isLoggedIn()) {
            BaseApplication.getInstance().attachActivity(activity);
            return;
        }
        // Type 4 skips the dialog and requests a chat share (dispatchType 1) directly.
        if (dialogType == 4) {
            // 直接分享
            requestShareInfo(activity, moduleId, code, urlParams, jsonParams, picUrl, 1, shareId);
            return;
        }
        View inflate = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_app_share, null, false);
        CommonRecyclerView recyclerView = inflate.findViewById(R.id.share_crv);
        setupShareGrid(recyclerView, activity, moduleId, code, urlParams, jsonParams, picUrl, goods,
                dialogType, shareId);
        TextView textView = inflate.findViewById(R.id.but);
        // The static field is overwritten each time, so only the newest dialog can be closed by
        // the request callback or the grid.
        shareDialog = new RKDialog.Builder(activity).
                addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).
                        setBackgroundColorRes(android.R.color.transparent).
                        setRroundCorner(0))
                .setBottomDisplay(true)
                .setCustomView(inflate).build();
        Window window = shareDialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.white);
        }
        shareDialog.show();
        // ClickUtil.canClick filters out rapid repeat taps before the dialog is closed.
        textView.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            shareDialog.dismiss();
        });
    }

    /**
     * 分享或保存bitmap
     *
     * @param activity
     * @param shareInfoBean
     * @param bitmap             分享内容bitmap
     * @param sharePlatformStyle 0：分享小程序，其他：分享链接
     * @param dispatchType       0：分享朋友圈，1：分享微信好友，3：保存图片
     */
    private static void shareBitmap(Activity activity, AppShareInfoBean shareInfoBean,
            Bitmap bitmap, int sharePlatformStyle, int dispatchType) {
        // Case 0 always posts the image to moments and ignores sharePlatformStyle.
        switch (dispatchType) {
            case 0:
                UmengShareHelper.shareImageToPlatform(activity, bitmap,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 1:
                switch (sharePlatformStyle) {
                    case 0:
                        ShareUtils.shareMiniProgram(activity, shareInfoBean.getMiniProgramType(),
                                shareInfoBean.getTitle(), shareInfoBean.getContent(),
                                shareInfoBean.getLandingUrl(), bitmap);
                        break;
                    default:
                        //分享链接
                        UmengShareHelper.shareWebLinkWithBitmap(activity,
                                shareInfoBean.getLandingUrl(), shareInfoBean.getTitle(),
                                shareInfoBean.getContent(), bitmap, SHARE_MEDIA.WEIXIN);
                        break;
                }
                break;
            case 3:
                // Writes the bitmap to the cache under a random UUID name. It then asks the media
                // scanner to index the file, copies it to the gallery, shows the path and opens
                // the image viewer on it.
                String path = BitmapUtils.saveBitmapToCache(bitmap, UUID.randomUUID().toString());
                Uri uri = Uri.fromFile(new File(path));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                activity.sendBroadcast(intent);
                GalleryUtil.saveToGallery(activity, path);
                ToastUtil.show(activity, "图片保存成功，位置在" + path);
                ImagesActivity.start(activity, path);
                break;
        }


    }

    /**
     * 保存图片到相册
     *
     * @param activity
     * @param appShareInfoBean
     */
    @SuppressLint("CheckResult")
    private static void shareWithPermission(Activity activity, AppShareInfoBean appShareInfoBean) {
        // Write-storage permission is requested on every save. Only when it is granted is the
        // bitmap built, with style 0 and dispatchType 3; when denied, nothing happens.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((io.reactivex.functions.Consumer<Boolean>) isGranted -> {
                    if (isGranted) {
                        loadAndShare(activity, appShareInfoBean,
                                0, 3);
                    }
                });
    }

    /**
     * 设置 Share GridLayout
     */
    private static void setupShareGrid(CommonRecyclerView recyclerView, final Activity activity,
            int moduleId, final String code, Map<String, Object> urlParams,
            Map<String, Object> jsonParams, final String picUrl, GoodsInfoBean.GoodsSkuBean goods,
            int dialogType, int shareId) {
        int[][] itemsIDs;
        // Dialog type 1 shows moments and chat, type 2 adds a third entry, and any other type
        // shows an empty grid.
        if (dialogType == 1) {
            itemsIDs = wechatItems;
        } else if (dialogType == 2) {
            itemsIDs = allItems;
        } else {
            itemsIDs = noItems;
        }
        CommonRecyclerAdapter<int[]> commonRecyclerAdapter = new CommonRecyclerAdapter<int[]>(
                new ArrayList<>(Arrays.asList(itemsIDs)),
                recyclerView, recyclerView, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_share_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup viewGroup) {

            }

            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, int[] item, final int position) {
                RKAnimationImageView imageView = (RKAnimationImageView) holder.findView(R.id.share_img);
                TextView textView = (TextView) holder.findView(R.id.share_title);
                imageView.setImageResource(item[1]);
                textView.setText(item[0]);
                imageView.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // Position 2 exists only in the three-entry grid. Instead of requesting share
                    // content, it closes the dialog and sends the goods to a contact.
                    if (position == 2) {
                        if (null != shareDialog) {
                            shareDialog.dismiss();
                        }
                        ContactShareHelper.shareGoodsToBuddy(activity, goods);
                        return;
                    }
                    if (dialogType == 3) {
                        requestShareInfo(activity, moduleId, code, urlParams, jsonParams, picUrl, 1,
                                shareId);
                    } else {
                        // The tapped position is used as the dispatch type: position 0 shares to
                        // moments and position 1 to a chat.
                        requestShareInfo(activity, moduleId, code, urlParams, jsonParams, picUrl,
                                position, shareId);
                    }

                });
            }

        };
        recyclerView.setAdapter(commonRecyclerAdapter.withoutItemDecoration());
    }

    /**
     * 加载bitmap 并分享
     */
    private static void loadAndShare(final Activity activity, final AppShareInfoBean bean,
            final int miniProgramType, final int dispatchType) {
        // A null bean stops the flow with an error toast.
        if (bean == null) {
            ToastUtil.show(activity, "分享的信息有误");
            return;
        }
        // An empty object URL uses a screenshot right away. Otherwise Glide loads the image
        // asynchronously, and shareBitmap runs in onResourceReady after this method has returned.
        if (TextUtils.isEmpty(bean.getObjectUrl())) {
            Bitmap bp = ShareUtils.captureScreen(activity);
            shareBitmap(activity, bean, bp, miniProgramType, dispatchType);
        } else {
            Glide.with(activity)
                    .asBitmap()
                    .load(bean.getObjectUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                            shareBitmap(activity, bean, resource, miniProgramType, dispatchType);
                        }
                    });
        }
    }

    /**
     * 截图二维码并分享
     */
    private static void shareQrCode(Activity activity, AppShareInfoBean shareInfoBean,
            int dispatchType) {
        // The QR code arrives as a Base64 string. It is decoded into a bitmap and composed onto
        // the screenshot only when the screenshot exists and the decoded bytes are not empty.
        Bitmap bp = ShareUtils.captureScreen(activity);
        if (bp != null) {
            if (!TextUtils.isEmpty(shareInfoBean.getQrCodeStr())) {
                byte[] decodedString = Base64Util.decode(shareInfoBean.getQrCodeStr());
                if (decodedString != null && decodedString.length > 0) {
                    Bitmap decodedByte = BitmapFactory
                            .decodeByteArray(decodedString, 0, decodedString.length);
                    bp = BitmapUtils.composeShareImage(activity, bp, decodedByte);
                }
            }
        }

        // Only moments (0) and chat (1) are handled; a chat share is always sent as a mini-program
        // here.
        switch (dispatchType) {
            case 0:
                //分享朋友圈
                UmengShareHelper
                        .shareImageToPlatform(activity, bp, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 1:
                ShareUtils.shareMiniProgram(activity,
                        shareInfoBean.getMiniProgramType(),
                        shareInfoBean.getTitle(), shareInfoBean.getContent(),
                        shareInfoBean.getLandingUrl(), bp);
                break;
        }
    }

}
