/*
 * Search entry screen for bill items, with past search terms shown as tags. History is stored in
 * AppSettingsCache under the "bill_tag" key. saveHistory appends a term, and getActivityName
 * redraws the tag area from that store with the newest term first. A keyboard search, a tap on the
 * search button or a tap on a tag opens BillingBySearchActivity. Each passes the term plus the
 * house, template, fromType, billType and sourceType values received in the Intent. A confirmed
 * delete replaces the stored history with an empty list.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoViewGroup;
import com.zhy.autolayout.utils.AutoUtils;

import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class SearchAllActivity extends BaseSliderActivity {

    @BindView(R.id.search)
    ClearWriteEditText search;
    @BindView(R.id.view01flow)
    RKFlowLayout view01flow;
    @BindView(R.id.view01)
    AutoLinearLayout view01;


    /**
     * Removes all existing tags first so repeated calls do not duplicate them. It iterates from
     * the end because new terms are appended, so stored [a, b, c] is shown as c, b, a. Empty names
     * are skipped, and the section is hidden when the list is empty.
     */
    private void getActivityName() {
        List<String> list = AppSettingsCache.getInstance().getSearchHistory("bill_tag");
        view01flow.removeAllViews();
        if (list.size() > 0) {
            view01.setVisibility(View.VISIBLE);
            for (int i = list.size() - 1; i >= 0; i--) {
                String name = list.get(i);
                if (!TextUtils.isEmpty(name))
                    view01flow.addView(createTagView("#F3F4F9", "#666666", name));
            }
        } else {
            view01.setVisibility(View.GONE);
        }
    }

    private void initView() {
        KeyboardUtils.showSoftInput(search);
        // The section starts hidden, and getActivityName shows it only when history exists.
        view01.setVisibility(View.GONE);
        getActivityName();
        search.setOnEditorActionListener((v, actionId, event) -> {
            // Non-empty text is saved, opens the results and closes this screen; empty text only
            // hides the keyboard. Returning true consumes the search action, and other actions
            // return false for default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (Objects.requireNonNull(search.getText()).toString().trim().length() > 0) {
                    saveHistory(search.getText().toString().trim());
                    BillingBySearchActivity.start(activity, houseId, templateId, search.getText().toString().trim(), fromType, billType, sourceType);
                    // Finishing means back from the results screen does not return here.
                    finish();
                } else {
                    KeyboardUtils.hideSoftInput(activity);
                }
                return true;
            }
            return false;
        });
    }

    private String houseId, templateId;
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_search);
        houseId = getIntent().getStringExtra("houseId");
        templateId = getIntent().getStringExtra("templateId");
        fromType = getIntent().getIntExtra("fromType", 0);
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    @OnClick({R.id.back, R.id.to_search, R.id.delete})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Unlike the keyboard path, the button has no emptiness check before navigating and
            // keeps this screen open. saveHistory ignores an empty term, so an empty string
            // reaches the results screen without being stored.
            case R.id.to_search:
                saveHistory(Objects.requireNonNull(search.getText()).toString().trim());
                BillingBySearchActivity.start(activity, houseId, templateId,
                        Objects.requireNonNull(search.getText()).toString().trim(), fromType, billType, sourceType);
                break;
            case R.id.delete:
                new TwoButtonDialog(activity).setTitle("确认删除全部历史记录？")
                        .setCancelTextColor("#666666")
                        .setConfirmListener(v -> {
                            // Stores an empty list, then redraws, which hides the history section.
                            AppSettingsCache.getInstance().setHistoryList("bill_tag", new ArrayList<>());
                            getActivityName();
                        })
                        .show();
                break;
        }
    }

    /**
     * The keys here must match those read in onCreate. Missing strings read back as null and
     * missing ints as 0.
     */
    public static void start(Activity activity, String houseId, String templateId,
                             int fromType, int billType, int sourceType) {
        Intent intent = new Intent(activity, SearchAllActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("templateId", templateId);
        intent.putExtra("fromType", fromType);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    private int sourceType;

    /**
     * Rejects empty input and compares the trimmed term against stored entries. A duplicate
     * returns without changing the order. With [a, b], saving " b " leaves it unchanged, while "c"
     * gives [a, b, c], which is persisted and then drawn first. This method sets no length limit.
     */
    private void saveHistory(String name) {
        if (TextUtils.isEmpty(name)) return;
        List<String> list = AppSettingsCache.getInstance().getSearchHistory("bill_tag");
        for (String name1 : list) {
            if (name1.equals(name.trim())) {
                return;
            }
        }
        list.add(name.trim());
        AppSettingsCache.getInstance().setHistoryList("bill_tag", list);
        getActivityName();
    }

    private int billType;

    /**
     * 动态标签生成
     */
    private View createTagView(String bgColor, String textColor, final String name) {
        // Sizes are design units scaled to the screen width by AutoUtils. Width grows with the
        // character count as (length + 2) * 30, so a 4-character tag is 180 units wide and 60
        // tall. The 24-unit right and bottom margins leave gaps between tags.
        int ray = AutoUtils.getPercentWidthSizeBigger(24);
        int textWidth = AutoUtils.getPercentWidthSizeBigger(30);
        int cHeight = AutoUtils.getPercentWidthSizeBigger(60);
        RKAnimationButton tempButton = new RKAnimationButton(activity, null, android.R.attr.borderlessButtonStyle);
        ViewGroup.MarginLayoutParams params = new AutoViewGroup.LayoutParams((name.length() + 2) * textWidth, cHeight);
        params.setMargins(0, 0, ray, ray);
        tempButton.setLayoutParams(params);
        tempButton.setPadding(0, 0, 0, 0);
        // Color.parseColor throws IllegalArgumentException on an unparseable string; the callers
        // here pass hex literals.
        tempButton.setTextColor(Color.parseColor(textColor));
        tempButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
        tempButton.setBackgroundColor(Color.parseColor(bgColor));
        tempButton.getRKViewAnimationBase().setRroundCorner(30);
        tempButton.getRKViewAnimationBase().setStrokeWidth(0);
        tempButton.setText(name);
        // A tag tap opens the results directly, without saving history or finishing this screen.
        tempButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) return;
            BillingBySearchActivity.start(activity, houseId, templateId, name, fromType, billType, sourceType);
        });
        return tempButton;
    }
}
