/*
 * Shows one virtual good's detail screen. onCreate reads the bill type, sptId and good id from the
 * intent and sets up the attribute and spec lists and pull-to-refresh. loadGoods then fetches the
 * detail from BillApi when a bill type is set, or from BillTemplateApi otherwise. A successful
 * load goes through showGoods, which stores the bean in goods and fills each section, hiding those
 * with no data. The stored goods then drives the commonly-used toggle, the match button's id and
 * the star state.
 */
package com.app.djartisan.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.goods.adapter.VirtualGoodsAttrAdapter;
import com.app.djartisan.ui.goods.adapter.VirtualGoodsSpecAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.renlavel.VirtualGoodsBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MoneyUtil;
import com.soltatro.framework.network.api.bill.BillApi;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import pl.droidsonroids.gif.GifImageView;

/**
 * Details of one virtual good: image, name, pack quantity, purpose, attributes and specs, price
 * and valuation. Opened from a bill (bill type and sptId given) it loads the bill's variant and
 * can mark the good as commonly used; the match button opens GoodsMatchActivity.
 */
@SuppressLint("NonConstantResourceId")
public class VirtualGoodsActivity extends BaseSliderActivity {
    /**
     * These view fields have no annotation here; code that reads them runs after ButterKnife.bind
     * in onCreate.
     */
    AutoLinearLayout mLoadingLayout;
    AutoLinearLayout mLoadFailedLayout;
    GifImageView mGifImageView;
    View mFlStateView02;
    ViewPager mImages;
    RKAnimationButton mImagesTv;
    AutoRelativeLayout mImageLayout;
    TextView mGoodsName;
    RKAnimationButton mPackQuantityText;
    TextView mPurpose;
    AutoRecyclerView mAttributesList;
    AutoLinearLayout mAttributesBut;
    RKAnimationLinearLayout mAttributes;
    AutoRecyclerView mSpecsList;
    AutoLinearLayout mSpecsBut;
    RKAnimationLinearLayout mSpecs;
    MyScrollView mScrollView;
    SmartRefreshLayout mRefreshLayout;
    View mFlStateView01;
    TextView mTitle01;
    TextView mTitle02;
    RKAnimationImageView mBack;
    AutoLinearLayout mFlLayout;
    RKAnimationLinearLayout mGoodsLayout;
    RKAnimationLinearLayout mServiceLayout;
    View mServiceLine;
    AutoLinearLayout mPriceIntroduceLayout;
    AutoLinearLayout mApplicationScopeLayout;
    TextView mPriceIntroduce;
    TextView mApplicationScope;
    AutoLinearLayout rootCommonlyUsed;
    ImageView imgStar;
    TextView tvCommonlyUsed;
    TextView goodsPrice;
    TextView goodsUnitName;
    AutoLinearLayout rootLookMatchGood;

    /**
     * 0 means no bill, which selects the template API and hides the commonly-used row.
     */
    private int billType;
    /**
     * Stays null when the intent carried no sptId, rather than becoming 0.
     */
    private Long sptId;
    private Long vgoodsId;
    /**
     * Null until the first successful load; toggleCommonGoods does nothing while it is null, and
     * the match button falls back to vgoodsId.
     */
    private VirtualGoodsBean goods;
    private EmptyStateLayout loadState;
    private VirtualGoodsAttrAdapter attrAdapter;
    private VirtualGoodsSpecAdapter specAdapter;

    public static void start(Activity activity, Long vgoodsId) {
        // Opens the plain, bill-less detail: bill type 0 and no sptId.
        start(activity, 0, null, vgoodsId);
    }

    /** billType 0 loads the plain detail; otherwise the bill's detail for that type and sptId. */
    public static void start(Activity activity, int billType, Long sptId, Long vgoodsId) {
        Intent intent = new Intent(activity, VirtualGoodsActivity.class);
        intent.putExtra("billType", billType);
        // sptId is only put when present, so onCreate can tell "absent" from 0 through hasExtra.
        if (sptId != null) intent.putExtra("sptId", sptId);
        // A null id is sent as 0L, which is also what onCreate reads back when the extra is
        // missing.
        intent.putExtra("vgoodsId", vgoodsId == null ? 0L : vgoodsId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_goods);
        ButterKnife.bind(this);
        billType = getIntent().getIntExtra("billType", 0);
        sptId = getIntent().hasExtra("sptId") ? getIntent().getLongExtra("sptId", 0) : null;
        vgoodsId = getIntent().getLongExtra("vgoodsId", 0);
        mBack.setImageResource(R.mipmap.artisan_03);
        mGifImageView.setImageResource(R.mipmap.loading1);
        attrAdapter = new VirtualGoodsAttrAdapter(activity, mAttributesBut);
        mAttributesList.setLayoutManager(new LinearLayoutManager(activity));
        mAttributesList.setAdapter(attrAdapter);
        specAdapter = new VirtualGoodsSpecAdapter(activity, mSpecsBut);
        mSpecsList.setLayoutManager(new LinearLayoutManager(activity));
        mSpecsList.setAdapter(specAdapter);
        // The commonly-used row only makes sense for a bill, since updateCommonGoods needs
        // billType and sptId.
        rootCommonlyUsed.setVisibility(billType != 0 ? View.VISIBLE : View.GONE);
        // The goods tab starts selected to match the top of the scroll view.
        selectTab(1);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down uses load type 2, so a failure only shows a toast and the content
                // already shown stays.
                loadGoods(2);
            }
        });
        // loadState must exist before loadGoods(1) runs, because that call starts with
        // loadState.showLoading().
        loadState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadGoods(1);
            }
        };
        loadGoods(1);
    }

    public void onViewClicked(View view) {
        // Returns early unless ClickUtil.isFastClick() returns true, so rapid repeat taps are
        // dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.title01:
                selectTab(1);
                // The tabs only mark themselves selected and scroll; getTop is the section's
                // offset inside the scroll view's content.
                mScrollView.smoothScrollTo(0, mGoodsLayout.getTop());
                break;
            case R.id.title02:
                selectTab(2);
                mScrollView.smoothScrollTo(0, mServiceLayout.getTop());
                break;
            case R.id.but_look_match_good:
                // Prefers the id from the loaded detail, and uses the intent's vgoodsId before the
                // load or when the detail has none.
                GoodsMatchActivity.start(activity, goods != null && goods.getVirtualGoodsId() != null ? goods.getVirtualGoodsId() : vgoodsId);
                break;
            case R.id.root_commonly_used:
                toggleCommonGoods();
                break;
        }
    }

    private void selectTab(int tab) {
        // INVISIBLE rather than GONE keeps both indicators' space, so the tab row does not shift
        // when the selection changes.
        mFlStateView01.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        mFlStateView02.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        mTitle01.setSelected(tab == 1);
        mTitle02.setSelected(tab == 2);
    }

    /** loadType 1 is the first load or a retry, 2 a pull-down refresh. */
    private void loadGoods(int loadType) {
        // Only the first load and a retry swap the screen to the loading state; a refresh keeps
        // the content visible under the header.
        if (loadType == 1) {
            loadState.showLoading();
        }
        ResponseCallback<VirtualGoodsBean> callback = new ResponseCallback<VirtualGoodsBean>() {
            @Override
            public void onSuccess(ResultBean<VirtualGoodsBean> result) {
                // finishRefresh runs on both paths so the pull-down header always closes, even
                // when no refresh was in progress.
                mRefreshLayout.finishRefresh();
                if (result.getData() == null) {
                    // A response with no data goes down the failure path with the empty code
                    // instead of showing blank content.
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadState.showContent();
                showGoods(result.getData());
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                mRefreshLayout.finishRefresh();
                // loadType is captured from the enclosing call. For example, a retry (1) that
                // fails shows the error layout with its retry, while a refresh (2) that fails
                // shows only a toast.
                if (loadType == 1) {
                    loadState.showErrorMessage(code, msg);
                } else {
                    ToastUtil.show(activity, msg);
                }
            }
        };
        // With a bill type the detail is scoped to that bill and sptId, and the response also
        // carries the commonly-used flag shown in the star row.
        if (billType != 0) {
            BillApi.getVirtualGoodsDetail(billType, sptId, vgoodsId, callback);
        } else {
            BillTemplateApi.getVirtualGoodsDetail(vgoodsId, callback);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showGoods(VirtualGoodsBean bean) {
        // Stored first so showCommonState at the end, the toggle and the match button all read
        // this bean.
        goods = bean;
        mGoodsName.setText(bean.getGoodsName());
        mPackQuantityText.setVisibility(TextUtils.isEmpty(bean.getPackQuantityText()) ? View.GONE : View.VISIBLE);
        mPackQuantityText.setText(bean.getPackQuantityText());
        mPurpose.setText(bean.getPurpose());
        // The pager holds at most one page, the main image, so the counter below is fixed at
        // "1/1".
        mImageLayout.setVisibility(bean.getImage() == null ? View.GONE : View.VISIBLE);
        // A new adapter on each load rebuilds the page from this bean's image.
        mImages.setAdapter(new ImagePagerAdapter(bean));
        mImagesTv.setText("1/1");
        if (CollectionUtils.isEmpty(bean.getAttributes())) {
            mAttributes.setVisibility(View.GONE);
        } else {
            mAttributes.setVisibility(View.VISIBLE);
            attrAdapter.setAttrBeans(bean.getAttributes());
        }
        if (CollectionUtils.isEmpty(bean.getSpecs())) {
            mSpecs.setVisibility(View.GONE);
        } else {
            mSpecs.setVisibility(View.VISIBLE);
            specAdapter.setSpecBeans(bean.getSpecs());
        }
        // A null price shows nothing; otherwise the amount is formatted by MoneyUtil and prefixed
        // with the yuan sign.
        goodsPrice.setText(bean.getGoodsPrice() == null ? "" : "¥" + MoneyUtil.formatMoney(bean.getGoodsPrice()));
        mPriceIntroduceLayout.setVisibility(TextUtils.isEmpty(bean.getValuationMode()) ? View.GONE : View.VISIBLE);
        mPriceIntroduce.setText(bean.getValuationMode());
        mApplicationScopeLayout.setVisibility(TextUtils.isEmpty(bean.getCategoryNameItem()) ? View.GONE : View.VISIBLE);
        mApplicationScope.setText(bean.getCategoryNameItem());
        // Reads the visibilities set just above, so these lines must stay after them. When both
        // the valuation mode and the category are empty, the whole service section and its divider
        // are hidden.
        boolean noService = mPriceIntroduceLayout.getVisibility() == View.GONE && mApplicationScopeLayout.getVisibility() == View.GONE;
        mServiceLayout.setVisibility(noService ? View.GONE : View.VISIBLE);
        mServiceLine.setVisibility(noService ? View.GONE : View.VISIBLE);
        showCommonState();
    }

    private void showCommonState() {
        // Only a flag equal to 1 counts as common; any other value, or no loaded goods, shows the
        // unset label and an unselected star.
        boolean common = goods != null && goods.getHasCommonGoods() == 1;
        tvCommonlyUsed.setText(common ? "已设为常用" : "设为常用");
        imgStar.setSelected(common);
    }

    private void toggleCommonGoods() {
        if (goods == null) {
            return;
        }
        // The loading dialog is hidden in both callbacks, so it never stays on screen after the
        // request ends.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        // The request sends no target state, only the bill, sptId and good. The local flag is
        // flipped only after the server reports success.
        BillApi.updateCommonGoods(billType, sptId, vgoodsId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                // The toast and the new flag come from the state before the call. For example, a
                // flag of 1 shows the "cancel" toast, becomes 0, and the label changes back to
                // "设为常用".
                boolean wasCommon = goods.getHasCommonGoods() == 1;
                ToastUtil.show(activity, wasCommon ? "取消该商品为常用商品" : "已将该商品设置为常用商品");
                goods.setHasCommonGoods(wasCommon ? 0 : 1);
                showCommonState();
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /** The good's main image as the one page of the image pager. */
    private static class ImagePagerAdapter extends PagerAdapter {
        /**
         * The adapter keeps its own bean, so the pages follow the load that created it even after
         * goods is replaced.
         */
        private final VirtualGoodsBean bean;

        ImagePagerAdapter(VirtualGoodsBean bean) {
            this.bean = bean;
        }

        @Override
        public int getCount() {
            // One page when there is an image, none otherwise, so the pager is empty for a good
            // without an image.
            return bean.getImage() == null ? 0 : 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a fresh ImageView that is added to the container and returned as its
            // own key. That is why isViewFromObject compares by identity and destroyItem removes
            // the same object.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoadUtils.loadImage(image, bean.getImage());
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
