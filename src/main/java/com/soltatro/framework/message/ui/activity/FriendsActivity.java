/*
 * Profile screen for one contact account, showing the avatar, the name with any alias, and actions
 * for other users. start() launches it for a result, and onCreate reads the account before
 * initView binds the views and registers a contact-change observer. Each onResume reloads the
 * profile, fetching it asynchronously when it is not cached, then showUserInfo fills the views and
 * refreshButtons sets up the actions. The observer reruns refreshButtons on every friend or
 * blacklist change, and onDestroy unregisters it.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import lib.base.app.im.uikit.api.ContactSelector;
import app.framework.core.im.uikit.contact.core.observer.ContactChangeObserver;
import app.base.core.im.chat.helper.BuddyMessageSender;
import app.framework.core.im.uikit.session.util.SessionUtils;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;

import java.util.List;

public class FriendsActivity extends BaseSliderActivity {
    private RKAnimationImageView iimage;//用户头像
    private TextView TextViewname;//用户名称
    private TextView nickTextView;//用户昵称
    /**
     * Starts a chat with the account; shown only for another user's profile.
     */
    private RKAnimationButton but;
    /**
     * Hidden in every path of this screen.
     */
    private RKAnimationButton  but2;
    /**
     * Opens GroupNicknameActivity to edit the alias; shown only for another user's profile.
     */
    private ImageView   image;

    private String account;//用户云信账号

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        // Read from the "account" extra that start() sets.
        account=getIntent().getStringExtra("account");
        initView();

    }

    private void initView() {
        ImageView sureView=(ImageView)findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        sureView.setImageResource(R.mipmap.artisan_03);
        sureView.setOnClickListener(v -> {
            if (!ClickUtil.canClick())return;
            onBackPressed();
        });
        titleText.setText("个人资料");
        titleText.setVisibility(View.VISIBLE);

        iimage=(  RKAnimationImageView )findViewById(R.id.mine_user_image);
        iimage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        TextViewname=(  TextView )findViewById(R.id.name);
        image=(  ImageView )findViewById(R.id.image);
        nickTextView=(  TextView )findViewById(R.id.nickText);
        but=(RKAnimationButton )findViewById(R.id.but);
        but2=(RKAnimationButton )findViewById(R.id.but2);


        // Both stay hidden until refreshButtons decides from the logged-in account.
        but.setVisibility(View.GONE);
        but2.setVisibility(View.GONE);

        // Paired with the unregister call in onDestroy.
        observeFriendChanges(true);
    }

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, FriendsActivity.class);
        // The context must be an Activity, because the cast on the next line throws otherwise; the
        // result comes back with request code 1031.
        intent.putExtra("account",account);
        ((Activity) context).startActivityForResult(intent,1031);
    }


    private void getActivityName() {
        // Confirms deletion first; on confirm it shows a loading dialog and asks FriendService to
        // delete the account, with the result going to FriendsDeleteCallback.
        new TwoButtonDialog(activity)
                .setTitle("删除好友")
                .setMessage("删除好友后，将同时解除双方的好友关系")
                .setConfirmText("删除" )
                .setConfirmListener(v -> {
                    LoadingDialog.showLoadingById(activity, R.string.remove);
                    NIMClient.getService(FriendService.class).deleteFriend(account).setCallback(new FriendsDeleteCallback(FriendsActivity.this));

                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        observeFriendChanges(false);

    }

    @Override
    protected void onResume() {
        // Reloading on every resume shows alias changes made in GroupNicknameActivity when the
        // user comes back.
        super.onResume();
        // 加载用户信息

        loadUserInfo();

    }

    /**
     * When the provider has no cached info, the async fetch calls showUserInfo whether or not it
     * succeeded; otherwise the profile is shown at once.
     */
    private void loadUserInfo() {

        // 个人好友
        if (ContactSelector.getUserInfoProvider().getUserInfo(account) == null) {
            // 获取用户信息
            ContactSelector.getUserInfoProvider().getUserInfoAsync(account, (success, result, code) -> showUserInfo());
        } else {
            // 更新用户信息
            showUserInfo();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
  try {
            // With no cached NimUserInfo, an empty avatar URL is passed, so the placeholder icon
            // is shown.
            NimUserInfo userInfoCache = NIMClient.getService(UserService.class).getUserInfo(account);

            GlideImageLoader.loadImageWithPlaceholder(activity, userInfoCache != null ? userInfoCache.getAvatar() : "", iimage,R.mipmap.mine_icon_weidengl);
            iimage.setOnClickListener(v -> {
                if (!ClickUtil.canClick())return;
                // The avatar opens in the image viewer only when a non-empty avatar URL exists.
                if (userInfoCache!=null&&!TextUtils.isEmpty(userInfoCache.getAvatar())){
                    ImagesActivity.start(activity, iimage, userInfoCache.getAvatar());
                }
            });

            String label = SessionUtils.getUserDisplayName(account);
            String nick = "";
            // For another user with an alias, the alias becomes the main name and the display name
            // appears below as "昵称:<name>". With no alias, or on your own profile, only the
            // display name is shown and the nickname line is hidden.
            if (ContactSelector.getAccount() != null && !ContactSelector.getAccount().equals(account)) {
                nick = ContactSelector.getContactProvider().getAlias(account);
                if (!TextUtils.isEmpty(nick)) {
                    nickTextView.setVisibility(View.VISIBLE);
                    TextViewname.setText(nick);
                    nickTextView.setText("昵称:" + label);
                } else {
                    nickTextView.setVisibility(View.GONE);
                    TextViewname.setText(label);
                }
            } else {
                nickTextView.setVisibility(View.GONE);
                TextViewname.setText(label);
            }
            refreshButtons();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebinds both click listeners and hides all three controls. It then shows the chat button and
     * alias icon only when a logged-in account is known and differs from this one.
     */
    private void refreshButtons() {
        but.setOnClickListener(v -> {
            if (!ClickUtil.canClick())return;
            BuddyMessageSender.startChat(activity,account);
        });
        image.setOnClickListener(v -> {
            if (!ClickUtil.canClick())return;
            // Passes the current alias as the starting value, with type 1.
            GroupNicknameActivity.startActivity(activity, account,ContactSelector.getContactProvider().getAlias(account),1);

        });
        image.setVisibility(View.GONE);
        but.setVisibility(View.GONE);
        but2.setVisibility(View.GONE);
        if (ContactSelector.getAccount() != null && !ContactSelector.getAccount().equals(account)) {
            image.setVisibility(View.VISIBLE);
            but.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
            but.setVisibility(View.GONE);
            but2.setVisibility(View.GONE);

        }
    }

    // 好友变更监听
    private ContactChangeObserver Listener = new ContactChangeObserver() {
        // Every callback ignores the account list and simply refreshes the buttons.
        @Override
        public void onAddedOrUpdated(List<String> accounts) {

            refreshButtons();
        }

        @Override
        public void onDeleted(List<String> accounts) {

            refreshButtons();
        }

        @Override
        public void onAddedToBlackList(List<String> accounts) {

            refreshButtons();
        }

        @Override
        public void onRemovedFromBlackList(List<String> accounts) {

            refreshButtons();
        }
    };

    /**
     * 监听联系人变化
     */
    private void observeFriendChanges(boolean register) {

        // true registers the listener and false removes it.
        ContactSelector.getContactChangedObservable().registerObserver(Listener, register);

    }

}
