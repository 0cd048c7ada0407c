/*
 * Edits one name: in mode 0 the current user's nickname in a team, otherwise a friend's alias.
 * onCreate reads the target id and the mode from the intent before initView, which labels the
 * screen for the mode, prefills the input and sends the trimmed text to the team or friend service
 * while a loading dialog is shown. The results go to callbacks that receive this activity.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import lib.base.app.im.uikit.api.ContactSelector;

import java.util.HashMap;
import java.util.Map;

public class GroupNicknameActivity extends BaseSliderActivity {
    /**
     * 0 selects team-nickname mode and any other value friend-alias mode; read from the "fromType"
     * extra, defaulting to 0.
     */
    private int fromType;
    ClearWriteEditText nameInput;
    /**
     * Team id in mode 0, friend account otherwise; read from the "data" extra.
     */
    private String targetId;

    private void initView() {
        nameInput = (ClearWriteEditText) findViewById(R.id.name);
        Button login_but = (RKAnimationButton) findViewById(R.id.login_but);
        ImageView backImg = (ImageView) findViewById(R.id.back);
        TextView nameTitleTxt = (TextView) findViewById(R.id.title);
        backImg.setImageResource(R.mipmap.artisan_03);
        backImg.setOnClickListener(v -> {
            if(!ClickUtil.isClickAllowed())return;
            onBackPressed();
        });
        if (fromType == 0) {
            nameTitleTxt.setText("修改群昵称");
            nameInput.setHint("请输入群昵称");
        } else {
            nameTitleTxt.setText("修改好友备注");
            nameInput.setHint("请输入备注名");
        }

        nameTitleTxt.setVisibility(View.VISIBLE);

        // Prefills the input with the "name" extra and moves the cursor to its end.
        nameInput.setText(getIntent().getStringExtra("name"));
        nameInput.setSelection(nameInput.length());
        nameInput.setClearIconVisible(false);

        login_but.setOnClickListener(v -> {
            if(!ClickUtil.isClickAllowed())return;
            // Only a team nickname must be non-empty, and the hint doubles as the error toast; an
            // empty alias is still sent.
            if (fromType == 0 && nameInput.length() <= 0) {
                ToastUtil.show(activity, nameInput.getHint().toString());
            } else {
                LoadingDialog.showLoadingById(activity, R.string.submit);
                if (fromType == 0) {
                    NIMClient.getService(TeamService.class)
                            .updateMemberNick(targetId, ContactSelector.getCurrentAccount(), nameInput.getText().toString().trim())
                            .setCallback(new GroupNicknameCallback(this));
                } else {
                    Map<FriendFieldEnum, Object> map = new HashMap<>();
                    map.put(FriendFieldEnum.ALIAS, nameInput.getText().toString().trim());
                    NIMClient.getService(FriendService.class).updateFriendFields(targetId, map).setCallback(new GroupNicknameResultCallback(this));
                }

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupnickname);
        // Both extras are read before initView, which branches on fromType.
        targetId = getIntent().getStringExtra("data");
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();
    }

    /**
     * The second argument is stored as "data" and becomes targetId, and the third as "name", which
     * prefills the input; the screen starts with request code 1036.
     */
    public static void startActivity(Activity from, String title, String data, int fromType) {
        Intent intent = new Intent(from, GroupNicknameActivity.class);
        intent.putExtra("data", title);
        intent.putExtra("name", data);
        intent.putExtra("fromType", fromType);
        from.startActivityForResult(intent, 1036);
    }
}
