/*
 * Sends a friend request with a verification message to the account passed in the "account" extra,
 * and shows that user's avatar and display name. start launches the screen for a result using
 * request code 1032. On each resume the user info is read from ContactSelector's cache, or fetched
 * remotely when missing. The send button shows a loading dialog and calls addFriend with
 * VERIFY_REQUEST and the typed text, passing the outcome to FriendsApplicationCallback, which is
 * given this activity.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import com.ralneno.loader.GlideImageLoader;
import app.framework.core.im.uikit.session.util.SessionUtils;
import lib.base.app.im.uikit.api.ContactSelector;

public class FriendsApplicationActivity extends BaseSliderActivity {

    private String account;
    private RKAnimationImageView avatarImage;
    private TextView nameText,phoneText;
    private EditText editText;

    @SuppressLint("SetTextI18n")
    private void initView(){
        ImageView back=(ImageView)findViewById(R.id.back);
        TextView title=(TextView)findViewById(R.id.title);

        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            onBackPressed();
        });
        title.setText("好友验证");
        title.setVisibility(View.VISIBLE);

        avatarImage=(RKAnimationImageView)findViewById(R.id.mine_user_image);
        nameText=(TextView)findViewById(R.id.name);
        phoneText=(TextView)findViewById(R.id.phone);
        editText=(EditText) findViewById(R.id.edit);

        RKAnimationButton but=(RKAnimationButton)findViewById(R.id.but);
        // The request text is whatever the edit field holds when the button is tapped, including
        // nothing.
        but.setOnClickListener(v -> {
            if(!ClickUtil.canClick())return;
            LoadingDialog.showLoadingById(activity,R.string.submit);
            NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account,
            VerifyType.VERIFY_REQUEST,editText.getText().toString()))
            .setCallback(new FriendsApplicationCallback(this));
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendsapplication);
        // account is set from the extra that start adds. initView's button and the user-info
        // lookups all depend on it.
        account=getIntent().getStringExtra("account");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user info on every resume, not only at creation.
        getActivityName();
    }

    public static void start(Activity from, String account) {
        Intent intent = new Intent(from, FriendsApplicationActivity.class);
        intent.putExtra("account", account);
        // The caller receives request code 1032 in onActivityResult.
        from.startActivityForResult(intent, 1032);
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
        // Reads directly from UserService. When no info is available, the avatar falls back to the
        // placeholder mipmap.
        UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        GlideImageLoader.displayImage(activity, userInfo != null ? userInfo.getAvatar() : "", avatarImage,R.mipmap.mine_icon_weidengl);
        nameText.setText(SessionUtils.getUserDisplayName(account));
    }

    private void getActivityName(){
        if(ContactSelector.getInstance().getUserInfo(account) != null) {
            showUserInfo();
        } else {
            // The callback calls showUserInfo whatever the outcome, and showUserInfo reads from
            // UserService again.
            ContactSelector.getInstance().getUserInfoFromRemote(account, (success, info, code) -> showUserInfo());
        }
    }

}
