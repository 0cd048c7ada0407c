/*
 * Lets the user choose goods for each house stage. The caller passes the stage list as a JSON
 * string; initView parses it with Gson into stageList, and getActivityName shows one tab and one
 * SelectHouseStageFragment per stage in a ViewPager. Selection changes arrive as EventBus Message
 * events with what 1638, and the carried goods bean replaces the matching entry in stageList by
 * goods id, so stageList is the state that gets submitted. A search with an empty key calls
 * getActivityName again; a non-empty key shows a single page of every goods whose name contains
 * the key. Submitting collects the selected goods ids per stage, requires at least one for every
 * stage, and calls addHouseStage when type is 0 or updateHouseStage otherwise, finishing with
 * RESULT_OK on success.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.fragment.SelectHouseStageFragment;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.housestage.SelectHouseStageListBean;
import com.soltatro.framework.network.bean.housestage.po.StageListBean;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.push.util.BadgeManager;
import com.soltatro.framework.network.api.housestage.HouseStageApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
public class SelectHouseStageDetailActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.search)
    ClearWriteEditText mSearch;

    private String houseId;
    /**
     * 0, also the default when the extra is absent, creates the stages; any other value updates
     * them. submitStages uses it to pick the API call.
     */
    private int type;//0创建1修改
    /**
     * Parsed from the data extra. Gson returns null for a null string, and the code below checks
     * for null or empty before using the list.
     */
    private List<SelectHouseStageListBean.ListBean> stageList;

    private void initView() {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic element type, so Gson builds ListBean objects
        // rather than plain maps.
        stageList = gson.fromJson(getIntent().getStringExtra("data"),
                new TypeToken<List<SelectHouseStageListBean.ListBean>>() {
                }.getType());
        houseId = getIntent().getStringExtra("houseId");
        type = getIntent().getIntExtra("type",0);
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        mTitle.setText("选择所需人工");
        getActivityName();
        // Only the search IME action is consumed (returns true); other actions return false and
        // keep their default handling.
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearch.clearFocus();
                KeyboardUtils.hideKeyboard(activity);
                // A null editor text is treated as an empty key, which restores the full per-stage
                // tabs.
                String key = mSearch.getText() == null ? "" : mSearch.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    getActivityName();
                } else {
                    filterGoods(key);
                }

                return true;
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_stage_detail);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Only what 1638 is handled, the same value launch uses as its request code; other
        // messages are ignored.
        switch (msg.what) {
            case 1638:

                SelectHouseStageListBean.ListBean.SelectStageGoodsListBean prdTypeBean =(SelectHouseStageListBean.ListBean.SelectStageGoodsListBean) msg.obj;
                // Returns early when there is no stage list or the message carries no bean.
                if (CollectionUtils.isEmpty(stageList)) return;
                if (prdTypeBean==null) return;
                for (SelectHouseStageListBean.ListBean typeBean : stageList) {

                    if (CollectionUtils.isEmpty(typeBean.getSelectStageGoodsList())) continue;

                    for (SelectHouseStageListBean.ListBean.SelectStageGoodsListBean goodsListBean : typeBean.getSelectStageGoodsList()) {
                        // Matches on goods id across every stage. If goods G appears in two
                        // stages, both entries are replaced by the incoming bean, carrying its
                        // select state into submitStages.
                        if (prdTypeBean.getGoodsId().equals(goodsListBean.getGoodsId())) {
                            // indexOf finds the position by equals, and set replaces the element
                            // without changing the list's size.
                            int index = typeBean.getSelectStageGoodsList().indexOf(goodsListBean);
                            typeBean.getSelectStageGoodsList().set(index, prdTypeBean);
                        }
                    }
                }

                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge each time the screen comes back to the foreground.
        BadgeManager.updateBadge(mRedImage);
    }


    @OnClick({R.id.back, R.id.menu01, R.id.but})
    public void onViewClicked(View view) {
        // Taps in quick succession are ignored, which keeps a double tap from submitting twice.
        if (!ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            case R.id.but:
                submitStages();
                break;

        }
    }

    /**
     * Builds one StageListBean per stage holding the ids of goods whose selectState is non-zero.
     * For example, a stage with goods A (state 1) and B (state 0) yields goodsIds [A].
     */
    private void submitStages() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        if (stageList != null && stageList.size() > 0){
            List<StageListBean> stageList1 = new ArrayList<>();
            for (SelectHouseStageListBean.ListBean listBean : stageList) {
                StageListBean stageListBean = new StageListBean();
                stageListBean.setStageId(listBean.getStageId());
                List<String> goodsIds = new ArrayList<>();
                if (listBean.getSelectStageGoodsList() != null) {
                    for (SelectHouseStageListBean.ListBean.SelectStageGoodsListBean selectStageGoodsListBean : listBean.getSelectStageGoodsList()) {
                        if (selectStageGoodsListBean.getSelectState()!=0){
                            goodsIds.add(selectStageGoodsListBean.getGoodsId());
                        }
                    }
                }
                // If any stage has no selected goods, the whole submission stops with a toast and
                // nothing is sent, even when the other stages are filled.
                if (goodsIds.size()<=0){
                    LoadingDialog.hideLoading();
                    ToastUtil.show(activity,"请选择至少选择一个商品");
                    return;
                }
                stageListBean.setGoodsIds(goodsIds);
                stageList1.add(stageListBean);
            }
            // Type 0 selects addHouseStage; any other value selects updateHouseStage. Both report
            // to the same callback.
            if (type==0){
                HouseStageApi.addHouseStage(houseId,stageList1,submitCallback);
            }else {
                HouseStageApi.updateHouseStage(houseId,stageList1,submitCallback);
            }

        }
    }

    /**
     * 用于其他Activty跳转到当前Activity
     */
    public static void launch(Activity activity, String data, String houseId, int type) {
        Intent intent = new Intent(activity, SelectHouseStageDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("houseId", houseId);
        intent.putExtra("type", type);
        // data must be the JSON form of a ListBean list, which initView parses. The caller
        // receives the result under request code 1638.
        activity.startActivityForResult(intent, 1638);
    }

    /**
     * Adds a tab, title and fragment for each stage. The initial page is the last stage whose
     * isSelect is true, or 0 if none is: for stages [a, b selected, c selected], pos ends at 2.
     */
    private void getActivityName() {
        if (!CollectionUtils.isEmpty(stageList)) {
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            int pos=0;
            for (int i = 0; i < stageList.size(); i++) {

                mTabs.addTab(mTabs.newTab().setText(stageList.get(i).getName()));
                titles.add(stageList.get(i).getName());
                fragments.add(SelectHouseStageFragment.newInstance(stageList.get(i)));
                if (stageList.get(i).isSelect()){
                    pos=i;
                }
            }
            mTabs.setVisibility(View.VISIBLE);
            mTabs.setupWithViewPager(mViewpager);
            ListPagerAdapter listPagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, titles);
            mViewpager.setAdapter(listPagerAdapter);
            // Applied after the adapter is set, so the chosen page exists when it is selected.
            mViewpager.setCurrentItem(pos);
            TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
        }

    }

    /**
     * Collects goods from all stages whose non-empty name contains the key, using a case-sensitive
     * substring match. The matches are put into a new, unnamed ListBean shown as the only page,
     * with the tabs hidden. When nothing matches, that page still appears with an empty list.
     */
    private void filterGoods(String key) {
        if (!CollectionUtils.isEmpty(stageList)) {
            //过滤
            SelectHouseStageListBean.ListBean listBean = new SelectHouseStageListBean.ListBean();
            List<SelectHouseStageListBean.ListBean.SelectStageGoodsListBean> selectStageGoodsList = new ArrayList<>();
            for (SelectHouseStageListBean.ListBean listBean1 : stageList) {
                if (CollectionUtils.isEmpty(listBean1.getSelectStageGoodsList())) continue;
                for (SelectHouseStageListBean.ListBean.SelectStageGoodsListBean goodsListBean : listBean1.getSelectStageGoodsList()) {
                    if (!TextUtils.isEmpty(goodsListBean.getGoodsName())){
                        if (goodsListBean.getGoodsName().contains(key)) {
                            selectStageGoodsList.add(goodsListBean);
                        }
                    }
                }

            }
            mTabs.setVisibility(View.GONE);
            listBean.setSelectStageGoodsList(selectStageGoodsList);
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(SelectHouseStageFragment.newInstance(listBean));
            // No titles are passed, since the tab row is hidden while search results are shown.
            ListPagerAdapter listPagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, null);
            mViewpager.setAdapter(listPagerAdapter);
        }
    }
    /**
     * One callback serves both add and update. On success it finishes with RESULT_OK and an empty
     * intent; on failure the screen stays open and shows the server message.
     */
    private final ResponseCallback<Object> submitCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> data) {
            LoadingDialog.hideLoading();

            ToastUtil.show(activity, "");
            setResult(RESULT_OK,new Intent());
            finish();
        }

        @Override
        public void onFailure(String code, String msg, Object cancel) {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity,msg);
        }
    };
}
