/*
 * Add-friend screen that checks the search text as a phone number and toggles two result panels.
 * Each text change restarts a 300 ms delay on a Handler, so getActivityName runs once typing
 * pauses. It also runs once during initView.
 */
package com.soltatro.framework.message.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.utils.RKProjectUtil;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;

public class FriendsAddActivity extends BaseSliderActivity {
    /**
     * A text box whose contents are checked as a phone number.
     */
    private ClearWriteEditText search;//搜索框
    private AutoLinearLayout  addlyout;
    private ScrollView   ok_layout;
    private AutoLinearLayout layout1004;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friendsadd);
        initView();
    }
    private void initView() {

        search=(ClearWriteEditText)findViewById(R.id.search);
        addlyout=(AutoLinearLayout)findViewById(R.id.addlyout);
        // Result panel shown when the input is a valid phone number.
        ok_layout=(ScrollView)findViewById(R.id.ok_layout);
        // Panel shown when the input is not empty but is not a valid phone number.
        layout1004=(AutoLinearLayout)findViewById(R.id.layout1004);
        ImageView sureView=(ImageView)findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        sureView.setImageResource(R.mipmap.artisan_03);
        sureView.setOnClickListener(v -> {
            if (!ClickUtil.canClick())return;
            onBackPressed();
        });
        titleText.setText("添加新朋友");
        titleText.setVisibility(View.VISIBLE);
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending message restarts the delay, so typing three characters
                // quickly gives one check 300 ms after the last.
                searchHandler.removeMessages(1);
                searchHandler.sendEmptyMessageDelayed(1, 300);
            }
        });
        // Runs once at start; with an empty box both panels are hidden.
        getActivityName();
    }

    /**
     * Any message, whatever its what code, reruns the check; it is created during activity
     * construction, so it runs on the main thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler searchHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            getActivityName();
        }
    };





    /**
     * Empty input hides both result panels. Input that is not a phone number shows layout1004. A
     * valid number shows ok_layout and hides layout1004.
     */
    private void getActivityName() {
        // The input is trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(search.getText().toString().trim())) {
            ok_layout.setVisibility(View.GONE);
            layout1004.setVisibility(View.GONE);

        } else {
            // RKProjectUtil.checkPhoneNumber decides which panel is shown.
            if (!new RKProjectUtil().checkPhoneNumber(
                    search.getText().toString().trim())) {
                ok_layout.setVisibility(View.GONE);
                layout1004.setVisibility(View.VISIBLE);

            } else {
                ok_layout.setVisibility(View.VISIBLE);
                layout1004.setVisibility(View.GONE);
            }

        }
    }

}
