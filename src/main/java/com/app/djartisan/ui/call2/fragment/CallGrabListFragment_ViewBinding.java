/*
 * Binds the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and assigns it, failing when a view is missing
 * or has the wrong type. unbind nulls every field and may run only once per binding.
 */
package com.app.djartisan.ui.call2.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.AutoVerticalScrollTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class CallGrabListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private CallGrabListFragment target;

    @UiThread
    public CallGrabListFragment_ViewBinding(CallGrabListFragment target, View source) {
        this.target = target;
        // Each lookup passes the field name so Butter Knife's failure message names the field
        // whose id is absent or whose view type differs.
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'mPrompt'", AutoVerticalScrollTextView.class);
        target.mPromptLayout = Utils.findRequiredViewAsType(source, R.id.promptLayout, "field 'mPromptLayout'", AutoLinearLayout.class);
        target.mGrabList = Utils.findRequiredViewAsType(source, R.id.grab_list, "field 'mGrabList'", AutoRecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
        target.mLoadingFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadingFail'", AutoLinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mNotAuthenticationLayout = Utils.findRequiredViewAsType(source, R.id.not_authentication_layout, "field 'mNotAuthenticationLayout'", AutoLinearLayout.class);
        target.mIdBut = Utils.findRequiredViewAsType(source, R.id.id_but, "field 'mIdBut'", RKAnimationButton.class);
        target.mSkillBut = Utils.findRequiredViewAsType(source, R.id.skill_but, "field 'mSkillBut'", RKAnimationButton.class);
        target.mLearnContainer = Utils.findRequiredViewAsType(source, R.id.learn_container, "field 'mLearnContainer'", AutoLinearLayout.class);
        target.mTipContainer = Utils.findRequiredViewAsType(source, R.id.layout_tip_container, "field 'mTipContainer'", AutoLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CallGrabListFragment target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree.
        target.mPrompt = null;
        target.mPromptLayout = null;
        target.mGrabList = null;
        target.mLoading = null;
        target.mLoadingFail = null;
        target.mRefreshLayout = null;
        target.mGifImageView = null;
        target.mNotAuthenticationLayout = null;
        target.mIdBut = null;
        target.mSkillBut = null;
        target.mLearnContainer = null;
        target.mTipContainer = null;
    }
}
