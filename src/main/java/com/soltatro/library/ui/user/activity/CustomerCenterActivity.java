/*
 * Runs the customer center screen. initView binds the search box, the two contact buttons and back
 * to one click handler, then loads a question list with getActivityName. onClick dispatches on the
 * view id: search opens CustomerSearchActivity, and the hotline opens a one-entry selection dialog
 * that dials a number. The question list comes from MyPageApi.searchQuestionList and is drawn as
 * titles through a CommonRecyclerAdapter.
 */
package com.soltatro.library.ui.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.mypage.ProblemDataBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.network.mypage.MyPageApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户中心
 */
public class CustomerCenterActivity extends BaseSliderActivity implements View.OnClickListener {

    /**
     * Gets its adapter only in getActivityName's success callback; it stays without one if the
     * reply has no items.
     */
    private CommonRecyclerView problemList;

    private void initView() {
        RKAnimationLinearLayout search = findViewById(R.id.search);
        problemList = findViewById(R.id.crv);
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        ImageView menu01 = findViewById(R.id.menu01);
        RKAnimationButton hotLine = findViewById(R.id.hot_line);
        RKAnimationButton hotService = findViewById(R.id.hot_service);

        back.setImageResource(R.mipmap.artisan_03);
        title.setText("");
        menu01.setImageResource(R.mipmap.home_icon_fx_default2);
        title.setVisibility(View.VISIBLE);
        menu01.setVisibility(View.VISIBLE);
        // All clickable views share this activity as their listener, so onClick tells them apart
        // only by view id.
        search.setOnClickListener(this);
        problemList.setOnClickListener(this);
        hotLine.setOnClickListener(this);
        hotService.setOnClickListener(this);
        back.setOnClickListener(this);
        // Loads the question list after problemList has been assigned, since the success callback
        // sets its adapter.
        getActivityName();
    }

    @Override
    public void onClick(@NonNull View view) {
        // Only the back branch checks ClickUtil.isValidClick; search and hotline react to every
        // tap.
        int id = view.getId();
        if (id == R.id.search) {//搜索问题
            readyGo(CustomerSearchActivity.class);
        } else if (id == R.id.hot_line) {//热线
            // The dialog lists Message objects, and each one's obj field holds the text to
            // display.
            List<Message> messageList = new ArrayList<>();
            messageList.add(MessageFactory.create(1, ""));
            new SelectButtonDialog<Message>(activity,
                  "",
                  messageList,
                  Color.parseColor(""),
            Color.parseColor(""),"") {
                @Override
                protected String getItemText(Message item) {
                    // The cast requires obj to be a String; any other type throws
                    // ClassCastException when the dialog draws the item.
                    return (String) item.obj;
                }

                @Override
                protected void onItemSelected(Message message, int position) {
                    // Selection dials the same number whichever item or position was chosen.
                    PhoneUtil.dial(activity,"");//呼叫对方
                }
            }.show();
        } else if (id == R.id.hot_service) {//在线客服
        } else if (id == R.id.back) {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_center);
        initView();
    }

    private void getActivityName() {
        MyPageApi.searchQuestionList("", new ResponseCallback<PageResultBean<ProblemDataBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ProblemDataBean>> data) {

                // The page is held as a raw PageResultBean, so its getList() items reach the typed
                // adapter without a generic check.
                PageResultBean resultBean  = data.getData();
                // A null page or an empty list shows a toast and leaves problemList's adapter as
                // it was.
                if (resultBean == null || CollectionUtils.isEmpty(resultBean.getList())) {
                    ToastUtil.show(activity, "");
                    return;
                }
                // setAdapter receives whatever withoutItemDecoration returns on the newly built
                // adapter.
                problemList.setAdapter(
                      new CommonRecyclerAdapter<ProblemDataBean>(resultBean.getList(), problemList, problemList, 1, 0) {

                          @Override
                          protected int getLayoutId() {
                              return R.layout.adapter_problem_layout;
                          }

                          @Override
                          protected void bindItem(CommonViewHolder viewHolder, ProblemDataBean item, int position) {
                              // Each row shows only the question title, in the
                              // adapter_problem_layout item view.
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

            }
        });
    }
}
