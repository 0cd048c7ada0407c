/*
 * Shows a "more tools" list built entirely from the HouseHomePageBean passed in the "buttonMore"
 * extra, with no network call. Each row shows a tool group's name above a nested grid of entries,
 * each with an icon and a name. Tapping an icon hands the entry's type and the whole bean to
 * ArtisanClockHelper.dispatchFunction. The EmptyStateLayout shows loading and then content at
 * once, because the list is built synchronously. Retry only rebuilds the list from the same bean.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.clockin.ArtisanClockHelper;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.craftsman.HouseHomePageBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ButtonMoreActivity extends BaseSliderActivity {

    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mFailLayout;
    @BindView(R.id.button_more)
    CommonRecyclerView mButtonMore;

    /**
     * Created in initView with only the loading and failure layouts; the list view is not handed
     * to it.
     */
    private EmptyStateLayout statusHelper;
    /**
     * Deserialized from the intent once. It is read both when the rows are built and on every icon
     * tap.
     */
    private HouseHomePageBean homePageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button_more);
        initView();
    }
    private void initView(){
        // The extra must be written under "buttonMore" by start(); any other caller gets null
        // here.
        homePageBean = (HouseHomePageBean) getIntent().getSerializableExtra("buttonMore");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("更多工具");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // Retry only rebuilds the adapters from the bean already held; nothing is fetched again.
        statusHelper = new EmptyStateLayout(mLoadingLayout, mFailLayout, null) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };

        // The list is built last, after statusHelper exists, because setupToolList calls
        // showContent on it.
        getActivityName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread message badge each time the screen returns to the foreground.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // ClickUtil.canClick() filters rapid repeat taps before any navigation happens.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            default:
                break;
        }
    }

    private void getActivityName(){
        statusHelper.showLoading();
        // The loading state lasts only until the next line, which switches to content while it
        // builds the adapter synchronously.
        setupToolList();//更多工具
    }

    private void setupToolList() {
        statusHelper.showContent();
        // The outer adapter has one row per tool group in toolListBeans, and its item decoration
        // is removed.
        mButtonMore.setAdapter(new CommonRecyclerAdapter<HouseHomePageBean.ToolListBeansBean>(homePageBean.getToolListBeans(),mButtonMore,mButtonMore,1,0){

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_button_more_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder commonViewHolder, HouseHomePageBean.ToolListBeansBean toolListBean, int i) {
                // Each row holds its own nested recycler view. setupQuickLogos gives it a fresh
                // adapter every time the row is bound, so a recycled row never shows another
                // group's entries.
                CommonRecyclerView logoIcon = (CommonRecyclerView)commonViewHolder.findView(R.id.logo_icon);
                TextView logoName = (TextView)commonViewHolder.findView(R.id.logo_name);
                logoName.setText(toolListBean.getName());
                setupQuickLogos(logoIcon, toolListBean.getListMap());
            }

            // The row itself reacts to no taps; only the icons inside the nested grid do.
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }


    /**
     * Passes the whole bean as a Serializable extra, so HouseHomePageBean must remain serializable
     * for this screen to open.
     */
    public static void start(Activity activity, HouseHomePageBean homePageBean) {
        Intent intent = new Intent(activity, ButtonMoreActivity.class);
        intent.putExtra("buttonMore", homePageBean);
        activity.startActivity(intent);
    }

    /**
     * 设置区域logo
     */
    private void setupQuickLogos(CommonRecyclerView recyclerView, List<HouseHomePageBean.ToolListBeansBean.ListMapBean> listMapBeans) {
        // Builds the nested grid for one tool group from its listMap entries, with the item
        // decoration removed.
        recyclerView.setAdapter(new CommonRecyclerAdapter<HouseHomePageBean.ToolListBeansBean.ListMapBean>(listMapBeans,recyclerView,recyclerView,3,5) {

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_quick_logo_layout;
            }

            @Override
            protected void bindItem(CommonViewHolder viewHolder, HouseHomePageBean.ToolListBeansBean.ListMapBean listMapBean, int i) {
                RKAnimationImageView quickLogoIV = (RKAnimationImageView) viewHolder.findView(R.id.quick_logo_bg);
                TextView quickTV = (TextView) viewHolder.findView(R.id.quick_tv);

                // Falls back to default_image when the entry's image cannot be loaded.
                ImageLoadUtils.loadImage(quickLogoIV, listMapBean.getImage(), R.mipmap.default_image);
                quickTV.setText(listMapBean.getName());

                // The listener is set again on every bind and captures this entry, so a recycled
                // icon always dispatches the entry it currently shows.
                quickLogoIV.setOnClickListener(v -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    // Ignores the tap when no bean came with the intent, since dispatchFunction is
                    // given the bean.
                    if(homePageBean==null){
                        return;
                    }
                    // What happens next depends only on the entry's type value and the bean; this
                    // screen stays open.
                    ArtisanClockHelper.dispatchFunction(activity, listMapBean.getType(), homePageBean);
                });
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }
}
