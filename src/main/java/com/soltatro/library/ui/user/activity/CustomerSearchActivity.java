/*
 * Searches customer-service questions and keeps a local search history. The history lives in
 * AppSettingsCache under the customer_tag key: saveHistory appends new trimmed queries,
 * getActivityName redraws them as tag buttons newest first, and the delete dialog clears the key.
 * A search started from the keyboard or from a tag goes through searchProblems. It shows a loading
 * dialog, fetches matching questions from MyPageApi and, when there are hits, hides the history
 * area and shows the result list. Keyboard searches also save the query; tag searches do not.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.mypage.ProblemDataBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoViewGroup;
import com.zhy.autolayout.utils.AutoUtils;

import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.network.mypage.MyPageApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import java.util.List;

/**
 * 客服问题搜索
 */
public class CustomerSearchActivity extends BaseSliderActivity {

    private ClearWriteEditText searchEdit;
    private RKFlowLayout historyFlow;
    /**
     * Holds the history tags; getActivityName shows it only when the stored list is not empty.
     */
    private AutoLinearLayout   historyLayout;
    /**
     * Made visible together with the result list after a search with hits.
     */
    private View bottomLine;
    /**
     * Whole history section; made INVISIBLE once a search returns results, so it still keeps its
     * space in the layout.
     */
    private AutoLinearLayout historyAllLayout;
    private CommonRecyclerView problemList;

    private void initView() {

        searchEdit = findViewById(R.id.search);
        historyFlow = findViewById(R.id.view01flow);
        historyLayout = findViewById(R.id.view01);
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        ImageView menu01 = findViewById(R.id.menu01);
         TextView cancel = findViewById(R.id.cancel);
         bottomLine = findViewById(R.id.bottom_line);
         problemList = findViewById(R.id.problem_crv);
        historyAllLayout = findViewById(R.id.history_all);

        back.setImageResource(R.mipmap.artisan_03);
        title.setText("");
        menu01.setImageResource(R.mipmap.home_icon_fx_default2);
        title.setVisibility(View.VISIBLE);
        menu01.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        // Clears only the text; the result list and the history visibility stay as they are.
        cancel.setOnClickListener(view -> {
            searchEdit.setText("");
        });
        findViewById(R.id.delete).setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            new TwoButtonDialog(activity)
                  .setTitle("")
                  .setConfirmListener(confirmV -> {
                      // Clears the stored history, then redraws. getActivityName calls size() on
                      // what getSearchHistory returns, so that call has to yield a list even after
                      // the key is cleared.
                      AppSettingsCache.getInstance().setHistoryList("customer_tag", null);
                      getActivityName();
                  }).show();
        });

        // Stays hidden until getActivityName finds stored entries.
        historyLayout.setVisibility(View.GONE);
        searchEdit.setHint("");

        searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the search action is handled and consumed; other editor actions return false
            // and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank query, or one of spaces only, just hides the keyboard without requesting
                // or saving anything.
                if (searchEdit.getText().toString().trim().length() <= 0) {
                    KeyboardUtils.hideKeyboard(activity);
                } else {
                    // The query is searched before it is saved, and both use the trimmed text, so
                    // history tags match what was sent.
                    searchProblems(searchEdit.getText().toString().trim());
                    saveHistory(searchEdit.getText().toString().trim());
                }
                return true;
            }
            return false;
        });
        // Draws any stored history when the screen opens.
        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search);
        initView();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerSearchActivity.class));
    }

    private void searchProblems(String content) {
        // Both callbacks hide this dialog before doing anything else.
        LoadingDialog.showLoading(activity, "");
        MyPageApi.searchQuestionList(content, new ResponseCallback<PageResultBean<ProblemDataBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ProblemDataBean>> data) {
                LoadingDialog.hideLoading();
                PageResultBean resultBean  = data.getData();
                // No hits shows a toast and leaves the previous result list and the history layout
                // unchanged.
                if (resultBean == null || CollectionUtils.isEmpty(resultBean.getList())) {
                    ToastUtil.show(activity, "未找到相关问题!");
                    return;
                }
                if (resultBean.getList().size() >0) {
                    bottomLine.setVisibility(View.VISIBLE);
                    // After the empty check above, the list always has items here, so the history
                    // section goes INVISIBLE and the divider appears.
                    historyAllLayout.setVisibility(View.INVISIBLE);
                }
                problemList.setAdapter(
                        new CommonRecyclerAdapter<ProblemDataBean>(resultBean.getList(), problemList, problemList, 1, 0) {

                            @Override
                            protected int getLayoutId() {
                                return R.layout.adapter_problem_layout;
                            }

                            @Override
                            protected void bindItem(CommonViewHolder viewHolder, ProblemDataBean item, int position) {
                                TextView problem = (TextView) viewHolder.findView(R.id.problem);
                                problem.setText(item.getTitle());
                            }

                            @Override
                            protected void setupRecyclerView(CommonRecyclerView crv, ViewGroup parent) {

                            }

                            @Override
                            protected void onItemClick(int position) {

                            }
                        }.withoutItemDecoration()
                );
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }


    /**
     * 显示历史
     */
    private void getActivityName() {
        // Entries are stored oldest first because saveHistory appends, so the loop runs backwards
        // to put the newest tag first; for example, stored [a, b, c] draws c, b, a.
        List<String> history = AppSettingsCache.getInstance().getSearchHistory("customer_tag");
        // Old tags are removed first, so redrawing after a save or a delete does not duplicate
        // them.
        historyFlow.removeAllViews();
        if (history.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            for (int i = history.size() - 1; i >=0; i--) {
                String content = history.get(i);
                // Empty entries are skipped but still count toward showing the layout.
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                historyFlow.addView(createTagView("", "", content));
            }
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 保存显示
     */
    private void saveHistory(String content) {
        // Null or empty input is ignored; the trimmed text is what gets compared and stored.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        List<String> history = AppSettingsCache.getInstance().getSearchHistory("customer_tag");
        // An exact match of the trimmed query ends the save, so each query is stored once and
        // keeps its first position; for example, searching b again with [a, b, c] stored leaves
        // the order unchanged.
        for (String s : history) {
            if (s.equals(content.trim())) {
                return;
            }
        }
        // Appends to the list returned by getSearchHistory, so that list must be modifiable.
        history.add(content.trim());
        AppSettingsCache.getInstance().setHistoryList("customer_tag", history);
        // Redraws so the new tag appears first right away.
        getActivityName();
    }


    /**
     * Builds one history tag button whose click reruns searchProblems for its text without saving
     * it again. Width grows with text length as (length + 2) times the scaled 30-unit step, so a
     * 4-character query gets 6 steps. Height is the scaled 60 units, and the right and bottom
     * margins are the scaled 24 units.
     */
    private View createTagView(String bColor, String sColor, final String text) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        int right = AutoUtils.getPercentWidthSizeBigger(24);
        int autoWidth = AutoUtils.getPercentWidthSizeBigger(30);
        int autoHeight = AutoUtils.getPercentWidthSizeBigger(60);
        RKAnimationButton tagButton = new RKAnimationButton(activity, null, android.R.attr.borderlessButtonStyle);
        marginLayoutParams = new AutoViewGroup.LayoutParams((text.length() + 2) * autoWidth, autoHeight);
        marginLayoutParams.setMargins(0, 0, right, right);
        tagButton.setLayoutParams(marginLayoutParams);
        tagButton.setPadding(0, 0, 0, 0);
        tagButton.setTextColor(Color.parseColor(sColor));
        // The text size is given in pixels from AutoUtils scaling, so it scales with the screen
        // width like the button size does.
        tagButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
        tagButton.setBackgroundColor(Color.parseColor(bColor));
        // Rounded corners and the zero-width border are set on the button's RK animation base.
        tagButton.getRKViewAnimationBase().setRroundCorner(30);
        tagButton.getRKViewAnimationBase().setStrokeWidth(0);
        tagButton.setText(text);
        tagButton.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            searchProblems(text);
        });
        return tagButton;
    }
}
