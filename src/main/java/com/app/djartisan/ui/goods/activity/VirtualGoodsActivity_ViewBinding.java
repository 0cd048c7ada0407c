/*
 * Connects a VirtualGoodsActivity to the views of its layout and later releases them. The
 * constructor looks up each required view by resource ID under a source view, casts it to the
 * field's declared type and stores it on the activity. Five views also get a debouncing click
 * listener that forwards to the activity's onViewClicked, and those views are also kept in this
 * object's own fields. unbind must follow construction and run only once: it clears the activity's
 * view fields, removes the five listeners through the kept views, and throws on a second call.
 */
package com.app.djartisan.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * 虚拟商品详情
 */
public class VirtualGoodsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private VirtualGoodsActivity target;

    /**
     * Views that carry click listeners, kept here so unbind can still reach them after the
     * activity's own fields are nulled.
     */
    private View title01View;
    private View title02View;
    private View backView;
    private View rootCommonlyUsedView;
    /**
     * Has no matching activity field: the view is only needed so its listener can be removed.
     */
    private View butLookMatchGoodView;

    @UiThread
    public VirtualGoodsActivity_ViewBinding(VirtualGoodsActivity target) {
        // Searches the window's decor view, so every ID below must exist somewhere in the
        // activity's window hierarchy, which means the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VirtualGoodsActivity_ViewBinding(final VirtualGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the ID under source and casts it to the given class; a
        // missing ID or a view of another type throws, with the quoted text naming the field, so
        // the layout and these field types must stay in step.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);//加载中布局
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);//加载失败
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);//gif图片
        // Found as a plain View, so no type cast is checked for this field.
        target.mFlStateView02 = Utils.findRequiredView(source, R.id.fl_state_view02, "field 'mFlStateView02'");

        target.mImages = Utils.findRequiredViewAsType(source, R.id.images, "field 'mImages'", ViewPager.class);
        target.mImagesTv = Utils.findRequiredViewAsType(source, R.id.imagesTv, "field 'mImagesTv'", RKAnimationButton.class);
        target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'mImageLayout'", AutoRelativeLayout.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mPackQuantityText = Utils.findRequiredViewAsType(source, R.id.pack_quantity_text, "field 'mPackQuantityText'", RKAnimationButton.class);
        target.mPurpose = Utils.findRequiredViewAsType(source, R.id.purpose, "field 'mPurpose'", TextView.class);
        target.mAttributesList = Utils.findRequiredViewAsType(source, R.id.attributes_list, "field 'mAttributesList'", AutoRecyclerView.class);
        target.mAttributesBut = Utils.findRequiredViewAsType(source, R.id.attributes_but, "field 'mAttributesBut'", AutoLinearLayout.class);
        target.mAttributes = Utils.findRequiredViewAsType(source, R.id.attributes, "field 'mAttributes'", RKAnimationLinearLayout.class);
        target.mSpecsList = Utils.findRequiredViewAsType(source, R.id.specs_list, "field 'mSpecsList'", AutoRecyclerView.class);
        target.mSpecsBut = Utils.findRequiredViewAsType(source, R.id.specs_but, "field 'mSpecsBut'", AutoLinearLayout.class);
        target.mSpecs = Utils.findRequiredViewAsType(source, R.id.specs, "field 'mSpecs'", RKAnimationLinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFlStateView01 = Utils.findRequiredView(source, R.id.fl_state_view01, "field 'mFlStateView01'");

        // Reused for each view that needs both a field and a listener: found once, cast into the
        // field, saved for unbind, then given its listener.
        View viewSource;

        viewSource = Utils.findRequiredView(source, R.id.title01, "field 'mTitle01' and method 'onViewClicked'");
        target.mTitle01 = Utils.castView(viewSource, R.id.title01, "field 'mTitle01'", TextView.class);
        title01View = viewSource;
        // A DebouncingOnClickListener drops further clicks until the main thread re-enables
        // clicks, so two quick taps give a single onViewClicked call.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onViewClicked with the clicked view, so that
                // method has to tell them apart by the view's ID.
                target.onViewClicked(p0);
            }
        });

        viewSource = Utils.findRequiredView(source, R.id.title02, "field 'mTitle02' and method 'onViewClicked'");
        target.mTitle02 = Utils.castView(viewSource, R.id.title02, "field 'mTitle02'", TextView.class);
        title02View = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        viewSource = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(viewSource, R.id.back, "field 'mBack'", RKAnimationImageView.class);
        backView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", AutoLinearLayout.class);

        target.mGoodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'mGoodsLayout'", RKAnimationLinearLayout.class);
        target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'mServiceLayout'", RKAnimationLinearLayout.class);
        target.mPriceIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.price_introduce_layout, "field 'mPriceIntroduceLayout'", AutoLinearLayout.class);
        target.mApplicationScopeLayout = Utils.findRequiredViewAsType(source, R.id.application_scope_layout, "field 'mApplicationScopeLayout'", AutoLinearLayout.class);
        target.mPriceIntroduce = Utils.findRequiredViewAsType(source, R.id.price_introduce, "field 'mPriceIntroduce'", TextView.class);
        target.mApplicationScope = Utils.findRequiredViewAsType(source, R.id.application_scope, "field 'mApplicationScope'", TextView.class);
        target.mServiceLine = Utils.findRequiredView(source, R.id.service_line, "field 'mServiceLine'");

        viewSource = Utils.findRequiredView(source, R.id.root_commonly_used, "field 'rootCommonlyUsed' and method 'onViewClicked'");
        target.rootCommonlyUsed = Utils.castView(viewSource, R.id.root_commonly_used, "field 'rootCommonlyUsed'", AutoLinearLayout.class);
        rootCommonlyUsedView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgStar = Utils.findRequiredViewAsType(source, R.id.img_star, "field 'imgStar'", ImageView.class);
        target.tvCommonlyUsed = Utils.findRequiredViewAsType(source, R.id.tv_commonly_used, "field 'tvCommonlyUsed'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.goodsUnitName = Utils.findRequiredViewAsType(source, R.id.goods_unitName, "field 'goodsUnitName'", TextView.class);

        target.rootLookMatchGood = Utils.findRequiredViewAsType(source, R.id.root_look_match_good, "field 'rootLookMatchGood'", AutoLinearLayout.class);

        // Only a listener is attached here; nothing is stored on the activity, which is why the
        // description names just the method.
        viewSource = Utils.findRequiredView(source, R.id.but_look_match_good, "method 'onViewClicked'");
        butLookMatchGoodView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local lets this.target be cleared before the activity's fields are nulled
        // through the local.
        VirtualGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulls every view field set in the constructor so the activity no longer holds the views.
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mFlStateView02 = null;

        target.mImages = null;
        target.mImagesTv = null;
        target.mImageLayout = null;

        target.mGoodsName = null;
        target.mPackQuantityText = null;
        target.mPurpose = null;

        target.mAttributesList = null;
        target.mAttributesBut = null;
        target.mAttributes = null;

        target.mSpecsList = null;
        target.mSpecsBut = null;
        target.mSpecs = null;

        target.mScrollView = null;
        target.mRefreshLayout = null;
        target.mFlStateView01 = null;

        target.mTitle01 = null;
        target.mTitle02 = null;
        target.mBack = null;

        target.mFlLayout = null;

        target.mGoodsLayout = null;

        target.mServiceLayout = null;
        target.mPriceIntroduceLayout = null;
        target.mApplicationScopeLayout = null;
        target.mPriceIntroduce = null;
        target.mApplicationScope = null;

        target.mServiceLine = null;

        target.rootCommonlyUsed = null;
        target.imgStar = null;
        target.tvCommonlyUsed = null;

        target.goodsPrice = null;
        target.goodsUnitName = null;

        target.rootLookMatchGood = null;

        // Listeners are removed through the saved views because the activity's fields were nulled
        // above; each anonymous listener captures target, so leaving it on the view would keep the
        // activity reachable from the view.
        title01View.setOnClickListener(null);
        title01View = null;

        title02View.setOnClickListener(null);
        title02View = null;

        backView.setOnClickListener(null);
        backView = null;

        rootCommonlyUsedView.setOnClickListener(null);
        rootCommonlyUsedView = null;

        butLookMatchGoodView.setOnClickListener(null);
        butLookMatchGoodView = null;
    }
}
