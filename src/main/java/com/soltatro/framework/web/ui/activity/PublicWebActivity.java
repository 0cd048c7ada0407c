/*
 * Shows the URL passed in the intent's "url" extra. The page normally loads through a
 * WebController. When a background connection reports a JPEG, PNG or WebP content type, the page
 * is replaced by a zoomable bitmap instead. loadUrl appends a JSON "param" query built from login
 * and settings caches, and it records the result in lastUrl, which onBackPressed compares against.
 * Page events arrive through the WebEventListener set in initView. A file request stores its
 * callback and opens a lazily created PicturePickPresenter, which receives activity results and
 * hub messages; deliverFileChoice answers the stored callback. onResume reloads only when the
 * login state has changed since the last load.
 */
package com.soltatro.framework.web.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.CacheDirs;
import com.soltatro.library.date.PicturePickPresenter;
import com.soltatro.library.util.StatusBarUtil;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.startup.AppConfig;
import app.startup.CallbackRegistry;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.web.client.WebController;
import app.web.client.WebEventListener;
import lib.common.app.web.util.UrlParams;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用网页页面，链接为图片时以大图方式展示
 */
public class PublicWebActivity extends AppCompatActivity {

    /**
     * Login state captured at the last full load; onResume compares it with the current state to
     * choose between a reload and loadFallbackUrl.
     */
    private boolean wasLoggedIn;
    private View redDot;
    /**
     * Assigned to this in onCreate before initView, because the WebController, Glide and the
     * presenter all take it as their context.
     */
    private Activity activity;
    /**
     * Full URL including the appended "param" query; onBackPressed compares only the part before
     * "?".
     */
    private String lastUrl;

    private AutoLinearLayout titleBar;
    private TextView titleView;
    /**
     * Passed to fileChooser.parseJson each time the chooser opens, so a value set later affects
     * only later file requests.
     */
    protected String callbackData;
    /**
     * Pending single-file callback from the page; deliverFileChoice answers it once and then nulls
     * it.
     */
    protected ValueCallback<Uri> uploadMessage;
    protected ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Created on the first openFileChooser call and reused afterwards.
     */
    protected PicturePickPresenter fileChooser;

    protected WebController webManager;
    /**
     * Set by loadUrl; it is false only when the URL's showTitleView parameter is exactly "2".
     */
    private boolean showTitleBar = true;

    /**
     * Registered in onCreate and removed in onDestroy; messages that arrive before the chooser
     * exists are dropped.
     */
    private final ChatMessageHub.MessageListener messageCallback = new ChatMessageHub.MessageListener() {
        @Override
        public void onMessage(@NonNull Message message) {
            if (fileChooser != null) {
                fileChooser.handleMessage(message);
            }
        }
    };

    private AutoRelativeLayout webContainer;
    private SubsamplingScaleImageView imageView;


    /**
     * 展示图片
     *
     * @param url
     */
    private void showPage(String url) {
        // loadUrl calls this from a background thread, so the view changes are posted to the UI
        // thread; a "title" URL parameter replaces the title, otherwise the current title stays.
        runOnUiThread(() -> {
            Map<String, String> urls = UrlParams.parse(url);
            String title = urls.get("title");
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            webContainer.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            loadImage(url);
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Sizes the spacer view to the status bar height.
        LinearLayout.LayoutParams stateLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        View state = findViewById(R.id.state);
        state.setLayoutParams(stateLp);

        //视频布局
        AutoFrameLayout flVideo = findViewById(R.id.fl_video);

        titleBar = findViewById(R.id.titleLayout);

        ImageView back = findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        ImageView menu = findViewById(R.id.menu01);
        redDot = findViewById(R.id.red_image);

        // The message menu's visibility is decided once here from the login state at creation.
        if (LoginCache.getInstance().isLoggedIn()) {
            menu.setVisibility(View.VISIBLE);
            menu.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
            menu.setOnClickListener(view -> {
                if (!ClickUtil.isValidClick()) {
                    return;
                }
                NewsActivity.start(activity);
            });
        } else {
            menu.setVisibility(View.GONE);
        }

        back.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        back.setImageResource(R.mipmap.artisan_03);
        titleView.setVisibility(View.VISIBLE);

        String api = getIntent().getStringExtra("api");

        webContainer = findViewById(R.id.moduleWebView);
        imageView = findViewById(R.id.big_long_imageView);
        // The "NewApi" extra selects the three-argument WebController constructor with true.
        if (api != null && api.equals("NewApi")) {
            webManager = new WebController(activity, webContainer, true);
        } else {
            webManager = new WebController(activity, webContainer);
        }
        webManager.setContainers(flVideo, titleBar);
        webManager.setEventListener(new WebEventListener() {
            @SuppressLint("HandlerLeak")
            private final Handler myHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    String titleStr = (String) msg.obj;
                    if (!isFinishing()) {
                        if (titleView != null) {
                            // Title priority is the intent URL's "title" parameter, then the
                            // received title unless it contains "error" in any case, then the app
                            // name; for example, a received "404 Error" with no parameter shows
                            // the app name.
                            Map<String, String> map = UrlParams.parse(getIntent()
                                    .getStringExtra("url"));
                            String title = map.get("title");
                            if (!TextUtils.isEmpty(title)) {
                                titleView.setText(title);
                            } else if (!TextUtils.isEmpty(titleStr)
                                    && !titleStr.toLowerCase().contains("error")) {
                                titleView.setText(titleStr);
                            } else {
                                titleView.setText(activity.getString(R.string.app_name));
                            }
                        }
                    }
                }

            };

            /**
             * 进度
             *
             * @param newProgress
             */
            @Override
            public void setProgress(int newProgress) {
                // Hides the bar only when the progress value is exactly 3 and showTitleBar is
                // false; with showTitleView=2, a value of 3 hides it and 100 shows it again.
                if (newProgress == 3 && !showTitleBar) {
                    titleBar.setVisibility(View.GONE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                }
            }

            /**
             * 图片
             */
            @Override
            public void onFileCallback(ValueCallback<Uri> filePathCallback) {
                // The stored callback is answered later by deliverFileChoice, after the chooser
                // returns or resumes.
                uploadMessage = filePathCallback;
                openFileChooser();
            }

            /**
             * 获取标题
             */
            @Override
            public void onTitleReceived(WebView view, String title) {
                // Debounces titles: each new title cancels the pending one, so only the last title
                // within 100 ms is applied.
                myHandler.removeMessages(1);
                myHandler.sendMessageDelayed(MessageFactory.create(1, title), 100);
            }

            @Override
            public void onFileChooser(ValueCallback<Uri[]> filePathCallback) {
                uploadMessageArray = filePathCallback;
                openFileChooser();
            }

        });
        // Captured before the first load so onResume has a baseline.
        wasLoggedIn = isLoggedIn();
        loadUrl();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fileChooser != null) {
            // The chooser gets first chance; when it consumes the result, the reload check and
            // webManager.onActivityResult are both skipped.
            if (fileChooser.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (data.getStringExtra("data") != null) {
                // A result whose "data" extra is "reloadPreviousCloseThis" reloads the original
                // intent URL; the result is still forwarded to webManager afterwards.
                if (data.getStringExtra("data").equals("reloadPreviousCloseThis")) {
                    loadUrl();
                }
            }
        }
        webManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        try {
            // Steps back in WebView history only when the current page's part before "?" differs
            // from lastUrl's and history exists; for example, lastUrl h/a?param=x and current
            // h/b?y go back. Any exception falls through to the code below.
            String url = webManager.getWebView().getUrl();
            if (webManager.getWebView() != null && !TextUtils.isEmpty(webManager.getWebView().getUrl()) && url.split("\\?") != null) {
                boolean changePage = false;
                if (!TextUtils.isEmpty(lastUrl) && lastUrl.split("\\?") != null && !url.split("\\?")[0].equals(lastUrl.split("\\?")[0])) {
                    changePage = true;
                }

                if (changePage && webManager.getWebView().canGoBack()) {
                    webManager.getWebView().goBack();
                    return;
                }
            }
        } catch (Exception e) {

        }
        // Otherwise, when the controller's load flag is set, "goBack" is passed to its loadUrl; if
        // not, the activity closes normally.
        if (webManager.getLoadFlag()) {
            webManager.loadUrl("goBack");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the transition and no-title window feature before setContentView.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        setContentView(R.layout.activity_publicweb);
        StatusBarUtil.setStatusBarMode(activity, true);
        //注册消息返回通知监听器
        CallbackRegistry.getInstance().addListener(messageCallback);
        initView();
        RKAppManager.getAppManager().addActivity(this);
        BaseApplication.getInstance()
                .setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate.
        RKAppManager.getAppManager().removeActivity(this);
        CallbackRegistry.getInstance().removeListener(messageCallback);
        super.onDestroy();
        if (webManager != null) {
            webManager.destroyWebView();
        }
        BaseApplication.getInstance()
                .initialize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webManager.loadPrimaryUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        {
            // A login change reloads with fresh token parameters; otherwise the controller's
            // loadFallbackUrl is called.
            if (wasLoggedIn != isLoggedIn()) {
                wasLoggedIn = isLoggedIn();
                loadUrl();
            } else {
                webManager.loadFallbackUrl();
            }
        }
        BadgeManager.updateBadge(redDot);
        // Any file callback still pending on resume is answered with no file: null for single, an
        // empty array for multiple.
        deliverFileChoice(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the Glide request only while a load is still in flight.
        if (loadingImage && imageTarget != null) {
            Glide.with(activity).clear(imageTarget);
        }
    }

    private boolean isLoggedIn() {
        return LoginCache.getInstance().isLoggedIn();
    }


    private boolean loadingImage = false;

    /**
     * 展示图片
     *
     * @param url 图片的url
     */
    private void loadImage(String url) {
        // Returns without loading when the activity is finishing or destroyed.
        if (activity != null && activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Cleared in onResourceReady; onStop reads it.
        loadingImage = true;
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(imageTarget);
    }

    private HttpURLConnection connection;
    /**
     * The scale fits the bitmap's width to the screen, e.g. screen 1080 and bitmap 720 give 1.5.
     * The view starts at that scale at the top-left, and max scale equals it, so it cannot zoom
     * further. onLoadCleared does nothing.
     */
    public CustomTarget<Bitmap> imageTarget = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            int width = resource.getWidth();
            int screenWidth = RKWindowUtil.getScreenWidth(activity);
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            // The float conversion avoids integer division.
            float scale = Float.parseFloat("" + screenWidth) / Float.parseFloat("" + width);
            imageView.setImage(ImageSource.bitmap(resource), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
            imageView.setMaxScale(scale);
            loadingImage = false;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    };


    /**
     * 设置CallbackData
     *
     * @param callbackData
     */
    public void setCallbackData(String callbackData) {
        // Takes effect on the next openFileChooser call.
        this.callbackData = callbackData;
    }

    /**
     * 加载url
     */
    private void loadUrl() {
        String url = getIntent().getStringExtra("url");

        //判断链接是否为图片链接
        new Thread(() -> {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                String contentType = connection.getContentType();
                if (isImageType(contentType)) {
                    showPage(url);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();


        // showTitleView equal to "2" hides the title bar in setProgress; any other value or its
        // absence keeps it.
        Map<String, String> map = UrlParams.parse(url);
        String showTitleView = map.get("showTitleView");
        if (TextUtils.isEmpty(showTitleView) || !showTitleView.equals("2")) {
            showTitleBar = true;
        } else {
            showTitleBar = false;
        }
        // The stored lastUrl includes the appended parameters.
        String u = UrlParams.append(url, buildParams());
        webManager.loadPage(u);
        lastUrl = u;
    }

    /**
     * Substring matching means "image/png; charset=x" counts, while GIF or an empty or null type
     * does not.
     */
    private boolean isImageType(String contentType) {
        if (TextUtils.isEmpty(contentType)) {
            return false;
        }

        // 常用图片类型 MIME
        return contentType.contains("image/jpeg")
                || contentType.contains("image/png")
                || contentType.contains("image/webp");
    }

    /**
     * 打开文件选择
     */
    public void openFileChooser() {
        if (null == fileChooser) {
            // Bound to webManager; its request codes come back through onActivityResult.
            fileChooser = new PicturePickPresenter(webManager) {

                @Override
                protected void onRetry() {
                    // A retry answers pending callbacks with no file.
                    deliverFileChoice(null);
                }

                @Override
                public void launchIntent(@NonNull Intent intent, int internalId) {
                    startActivityForResult(intent, internalId);
                }

                @Override
                public void onImagesSelected(@NonNull List<String> files) {
                    // Paths are turned into URIs via CacheDirs, and null URIs are dropped, so the
                    // array can be shorter than files or empty.
                    List<Uri> list = new ArrayList<>();
                    for (String path : files) {
                        Uri uri = CacheDirs.getImageUri(activity, new File(path));
                        if (null != uri) {
                            list.add(uri);
                        }
                    }
                    Uri[] results = null;
                    try {
                        results = new Uri[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            results[i] = list.get(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    deliverFileChoice(results);
                }
            };
        }
        // Called on every open, so the presenter always sees the latest callbackData.
        fileChooser.parseJson(callbackData);
    }

    private void deliverFileChoice(Uri[] uris) {
        // The single callback receives the first URI or null, and the array callback receives the
        // URIs or an empty array; both are cleared so each is answered once.
        if (null != uploadMessage) {
            uploadMessage.onReceiveValue(null != uris && uris.length > 0 ? uris[0] : null);
            uploadMessage = null;
        }
        if (null != uploadMessageArray) {
            if (null != uris) {
                uploadMessageArray.onReceiveValue(uris);
            } else {
                uploadMessageArray.onReceiveValue(new Uri[]{});
            }
            uploadMessageArray = null;
        }
    }

    /**
     * accessToken and cityCode are added only when non-empty, and appType always. The whole map is
     * Gson-serialized into one "param" entry, e.g. {"param":"{\"appType\":…}"}; HashMap key order
     * is unspecified.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        if (LoginCache.getInstance().getAccessToken() != null && !TextUtils.isEmpty(LoginCache.getInstance().getAccessToken().getAccessToken())) {
            params.put("accessToken", LoginCache.getInstance().getAccessToken().getAccessToken());
        }

        if (!TextUtils.isEmpty(AppSettingsCache.getInstance().getCityCode())) {
            params.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        }
        params.put("appType", AppConfig.getAppType());
        Map<String, Object> result = new HashMap<>();
        result.put("param", new Gson().toJson(params));
        return result;
    }

}
