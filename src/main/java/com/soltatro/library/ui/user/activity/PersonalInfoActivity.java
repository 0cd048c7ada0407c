/*
 * Shows the signed-in user's profile editing screen: avatar, nickname, mobile and WeChat binding
 * state, with rows that open nickname editing, messages, a settings screen chosen by the subclass
 * and an optional extra screen. onCreate calls initView, which wires the click listeners and then
 * calls init. init reads the cached user, fills the views and builds an ImagePicker. init runs
 * again after a nickname edit, a bind or unbind, an avatar update and two event-bus message codes.
 * An avatar change passes from the picker through an event-bus crop message, a 500 ms delayed
 * Handler message, an image upload and then an account API call. AppConfig.getLoginType() selects
 * which API class handles binding and avatar requests.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.framework.network.bean.user.ThirdAuthBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.dialog.login.WechatLoginDialog;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.auth.listener.ThirdAuthListener;
import com.soltatro.library.date.ImagePicker;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import app.startup.AppConfig;
import app.image.ImageUploader;
import artisan.api.AuthApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.ui.dialog.LoadingDialog;
import app.dialog.ConfirmDialog;
import com.ralneno.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;
import network.constants.ResultCodes;

/**
 * Subclasses must name the settings screen through getActivityName and may supply an extra screen
 * through getOptionalTargetClass.
 */
public abstract class PersonalInfoActivity extends BaseSliderActivity {

    /**
     * The user held in UserCache; updateAvatar writes the new avatar URL straight into this
     * object.
     */
    private UserBean userBean;
    private ImageView backButton;
    private TextView titleText;
    private ImageView menuButton;
    private View redDot;
    private RKAnimationImageView avatarImage;
    private TextView nicknameText;
    private TextView mobileText;
    private View dividerLine;
    private AutoLinearLayout optionLayout;
    /**
     * Stays null until init gets past the null-user check, so onActivityResult and onMessage test
     * it before use.
     */
    private ImagePicker imagePicker;
    // Uploads the picked avatar once the delayed message arrives
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message that reaches this handler starts the upload, whatever its what value;
            // onMessage only ever sends what 0.
            uploadAvatar();
        }
    };

    @SuppressLint("SetTextI18n")
    private void init() {
        userBean = UserCache.getInstance().getUserInfo();
        if (userBean == null) {
            finish();
            return;
        }
        // Clears the binding row's listener and requests the current WeChat binding state.
        refreshBindState();
        // Hides the option row and its divider for every login type except 2. Nothing here makes
        // them visible again.
        if (AppConfig.getLoginType() != 2) {
            optionLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        String nickName = userBean.getNickname();
        String mobile = userBean.getMobile();
        GlideImageLoader.loadImageWithPlaceholder(activity, userBean.getAvatarUrl(), avatarImage, R.mipmap.personal_ji);
        // An empty nickname or mobile shows fixed placeholder text instead.
        nicknameText.setText(TextUtils.isEmpty(nickName) ? "业主" : nickName);
        mobileText.setText(TextUtils.isEmpty(mobile) ? "去绑定" : mobile);
        // The override sends the picker's launch through this activity, so its results come back
        // through onActivityResult below.
        imagePicker = new ImagePicker(activity, avatarImage, 1, 1, true, 4) {
            @Override
            public void startActivityForResult(@NonNull Intent intent, int requestCode) {
                PersonalInfoActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        findViewById(R.id.layout01).setOnClickListener(imagePicker.getClickListener());
    }

    private void initView() {
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        menuButton = findViewById(R.id.menu01);
        redDot = findViewById(R.id.red_image);
        avatarImage = findViewById(R.id.layout01_image);
        nicknameText = findViewById(R.id.layout02_text);
        mobileText = findViewById(R.id.layout03_text);
        dividerLine = findViewById(R.id.layout07_line);
        AutoLinearLayout nicknameLayout = findViewById(R.id.layout02);
        AutoLinearLayout mobileLayout = findViewById(R.id.layout03);
        AutoLinearLayout settingsLayout = findViewById(R.id.layout04);
        optionLayout = findViewById(R.id.layout07);

        // Every row handler first asks ClickUtil.canClick and ignores the tap when it returns
        // false.
        backButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        menuButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        nicknameLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Request code 4370 is the one onActivityResult checks before it reloads the screen.
            readyGoForResult(ModifyNicknameActivity.class, 4370);
        });
        mobileLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The mobile row only shows an information dialog. The number cannot be edited on this
            // screen.
            new ConfirmDialog(activity)
                    .setTitle(getString(R.string.prompt_message))
                    .setMessage("如需更换绑定的手机号码，请联系客服")
                    .setConfirmText("我知道了")
                    .show();
        });
        settingsLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            readyGo(getActivityName());
        });
        optionLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The default getOptionalTargetClass returns null, and then this row does nothing when
            // tapped.
            Class<?> aClass = getOptionalTargetClass();
            if (aClass != null) {
                readyGo(aClass);
            }
        });
        // Must run after the findViewById assignments above, because init uses those view fields.
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the picker first so it can handle its own request codes. The screen
        // is reloaded only when the nickname screen (4370) returns RESULT_OK.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 4370 && resultCode == RESULT_OK) {
            init();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalcenter);
        initView();
        // Header setup comes after initView because it needs backButton, titleText and menuButton
        // to be assigned.
        backButton.setImageResource(R.mipmap.artisan_03);
        titleText.setText("编辑个人资料");
        titleText.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
    }

    /**
     * Target class opened by the settings row (layout04).
     */
    protected abstract Class<?> getActivityName();

    protected Class<?> getOptionalTargetClass() {
        return null;
    }

    /**
     * EventBus delivers these on the main thread. Codes 660025 and 664115 reload the screen, and
     * every other code goes to the picker. When the code matches the crop request code, a loading
     * dialog appears and the upload is scheduled 500 ms later. removeMessages(0) runs first, so
     * several crop messages within that window lead to a single upload.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessage(Message message) {
        switch (message.what) {
            case 660025:
            case 664115:
                init();
                break;
            default:
                if (imagePicker != null) {
                    imagePicker.handleMessage(message);
                    if (message.what == imagePicker.getCropRequestCode()) {
                        LoadingDialog.showLoadingById(activity, R.string.submit);
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The red dot badge is refreshed on every resume, for example after returning from the
        // messages screen.
        BadgeManager.updateBadge(redDot);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    private void authWeixin() {
        // Requests WeChat platform info through UMShareAPI. A successful authorization is passed
        // to bindWeixin.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new ThirdAuthListener() {
            @Override
            protected void onAuthSuccess(ThirdAuthPo thirdAuthPo) {
                bindWeixin(thirdAuthPo);
            }
        });
    }

    private void refreshBindState() {
        // The row stays unclickable until the request answers. For login types other than 1, 2 and
        // 5 no request is sent, so the row keeps no listener and only shows the bind prompt.
        findViewById(R.id.layout06).setOnClickListener(null);
        final TextView bindStateText = findViewById(R.id.layout06_text);
        final AutoLinearLayout bindLayout = findViewById(R.id.layout06);
        ResponseCallback<ThirdAuthBean> bindCallback = new ResponseCallback<ThirdAuthBean>() {
            @Override
            public void onSuccess(ResultBean<ThirdAuthBean> result) {
                ThirdAuthBean thirdAuthBean = result.getData();
                if (thirdAuthBean == null) {
                    // No binding data: treated as a failure
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                bindStateText.setTextColor(Color.parseColor("#999999"));
                // Shows the bound WeChat nickname, or fixed text when the nickname is empty.
                bindStateText.setText(TextUtils.isEmpty(thirdAuthBean.getNickname()) ? "已绑定" : thirdAuthBean.getNickname());
                bindLayout.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // A single-option dialog. Choosing its only item makes UnbindConfirmDialog
                    // call unbindWeixin.
                    List<Message> labelMessages = new ArrayList<>();
                    labelMessages.add(MessageFactory.createMessage(1, "解除绑定"));
                    new UnbindConfirmDialog(PersonalInfoActivity.this, activity, "确认要解除绑定吗？", labelMessages,
                            Color.parseColor("#FF1A1A"), Color.parseColor("#007AFF"), "放弃").show();
                });
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                // Any failure, including the no-data case above, marks the row as unbound. Tapping
                // it then opens the WeChat dialog, whose button starts authWeixin.
                bindStateText.setTextColor(Color.parseColor("#F0643C"));
                bindStateText.setText("去绑定");
                bindLayout.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    WechatLoginDialog.show6(activity, view1 -> authWeixin());
                });
            }
        };
        // Login types 1 and 5 share the same account API
        switch (AppConfig.getLoginType()) {
            case 2:
                // Type 2 uses the imported artisan.api.AuthApi, while types 1 and 5 use
                // app.api.account.AuthApi.
                AuthApi.getBindAuth(1, bindCallback);
                break;
            case 1:
            case 5:
                app.api.account.AuthApi.getBindAuth(1, bindCallback);
                break;
            default:
                bindStateText.setTextColor(Color.parseColor("#F0643C"));
                bindStateText.setText("去绑定");
                break;
        }
    }

    private void bindWeixin(ThirdAuthPo thirdAuthPo) {
        // Shows loading and then submits the authorization result. On success, init reruns, which
        // also refreshes the binding row. On failure, the server message is shown. Other login
        // types close the loading dialog at once.
        LoadingDialog.showLoadingById(activity, R.string.cancel_binding);
        ResponseCallback<Object> bindCallback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "微信绑定成功");
                init();
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        switch (AppConfig.getLoginType()) {
            case 2:
                AuthApi.bindUserByToken(thirdAuthPo, bindCallback);
                break;
            case 1:
            case 5:
                app.api.account.AuthApi.bindUserByToken(thirdAuthPo, bindCallback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    private void uploadAvatar() {
        // Runs from the delayed handler message. With no picked image it only closes the loading
        // dialog that onMessage opened. On a successful upload the loading dialog stays open until
        // updateAvatar's account call finishes.
        if (imagePicker.getImage() != null) {
            List images = new ArrayList<>();
            images.add(imagePicker.getImage());
            ImageUploader.getInstance().uploadImages(images, images.size(), false,
                    (returnCode, requestType, successCount, uploadedList) -> {
                        if (returnCode == ImageUploader.CODE_SUCCESS) {
                            updateAvatar(uploadedList);
                        } else {
                            LoadingDialog.hideLoading();
                            ToastUtil.show(activity, "上传图片失败");
                        }
                    });
        } else {
            LoadingDialog.hideLoading();
        }
    }

    /**
     * Package-private so UnbindConfirmDialog can call it. Apart from the cancel API it follows the
     * same steps as bindWeixin.
     */
    final void unbindWeixin() {
        LoadingDialog.showLoadingById(activity, R.string.cancel_binding);
        ResponseCallback<Object> unbindCallback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "微信解除绑定成功");
                init();
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        switch (AppConfig.getLoginType()) {
            case 2:
                AuthApi.cancelBindAuth(1, unbindCallback);
                break;
            case 1:
            case 5:
                app.api.account.AuthApi.cancelBindAuth(1, unbindCallback);
                break;
            default:
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    private void updateAvatar(List<FileUpLoadBean.ListBean> success) {
        // Only one image was uploaded, so only the first entry is read.
        FileUpLoadBean.ListBean fileBean = success.get(0);
        if (fileBean == null) {
            LoadingDialog.hideLoading();
            return;
        }
        ResponseCallback<Object> uploadCallback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                // The new URL is written into the cached bean before init runs, so the avatar view
                // shows it right away. LoginHelper.fetchUserInfo is then called, and message
                // 660035 is posted to other event-bus subscribers.
                userBean.setAvatarUrl(fileBean.getObjectUrl());
                LoginHelper.fetchUserInfo();
                init();
                org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.createMessage(660035));
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        };
        // Unlike binding, avatar updates also cover login types 3 and 4, each with its own API
        // class.
        switch (AppConfig.getLoginType()) {
            case 1:
            case 5:
                app.api.account.AccountApi.updateAvatarUrlByToken(fileBean.getObjectUrl(),
                        fileBean.getObjectKey(), uploadCallback);
                break;
            case 2:
                artisan.api.AccountApi.updateAvatarUrlByToken(fileBean.getObjectUrl(),
                        fileBean.getObjectKey(), uploadCallback);
                break;
            case 3:
                app.admin.account.AccountApi.updateAvatarUrlByToken(fileBean.getObjectUrl(),
                        fileBean.getObjectKey(), uploadCallback);
                break;
            case 4:
                app.api.user.UserApi.updateAvatarUrl(fileBean.getObjectUrl(),
                        fileBean.getObjectKey(), uploadCallback);
                break;
        }
    }
}
