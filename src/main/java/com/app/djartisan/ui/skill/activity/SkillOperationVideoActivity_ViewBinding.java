/*
 * Binds SkillOperationVideoActivity's @BindView fields to views looked up by id, and routes clicks
 * on back, re_upload, add_photo and but to onViewClicked. The constructor fills every field and
 * attaches a debouncing listener to each of those four views, keeping the views so that unbind can
 * detach the listeners later. unbind clears all fields and may run only once per binding.
 */
package com.app.djartisan.ui.skill.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds the activity until unbind; a null value marks the binding as already cleared.
 */
public class SkillOperationVideoActivity_ViewBinding implements Unbinder {
    private SkillOperationVideoActivity target;

    /**
     * Views that carry click listeners, kept only so that unbind can remove those listeners; but
     * has no field on the activity and is reachable only through viewBut.
     */
    private View viewBack;
    private View viewReUpload;
    private View viewAddPhoto;
    private View viewBut;

    @UiThread
    public SkillOperationVideoActivity_ViewBinding(SkillOperationVideoActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must have run before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillOperationVideoActivity_ViewBinding(final SkillOperationVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from the layout,
        // so every bound id must exist in the content view.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the next frame; onViewClicked then applies its own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mActualTitle = Utils.findRequiredViewAsType(source, R.id.actual_title, "field 'mActualTitle'", TextView.class);
        target.mActualRequire = Utils.findRequiredViewAsType(source, R.id.actual_require, "field 'mActualRequire'", TextView.class);
        target.mReadImage = Utils.findRequiredViewAsType(source, R.id.read_image, "field 'mReadImage'", ImageView.class);
        target.mReadVideoPlay = Utils.findRequiredViewAsType(source, R.id.read_video_play, "field 'mReadVideoPlay'", ImageView.class);
        target.mActualContent = Utils.findRequiredViewAsType(source, R.id.actual_content, "field 'mActualContent'", TextView.class);
        target.mUpVideo = Utils.findRequiredViewAsType(source, R.id.up_video, "field 'mUpVideo'", ImageView.class);
        target.mUpVideoPlay = Utils.findRequiredViewAsType(source, R.id.up_video_play, "field 'mUpVideoPlay'", ImageView.class);
        target.mOpinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'mOpinion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_upload, "field 'mReUpload' and method 'onViewClicked'");
        target.mReUpload = Utils.castView(view, R.id.re_upload, "field 'mReUpload'", AutoLinearLayout.class);
        viewReUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mUpVideoLayout = Utils.findRequiredViewAsType(source, R.id.up_video_layout, "field 'mUpVideoLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_photo, "field 'mAddPhoto' and method 'onViewClicked'");
        target.mAddPhoto = Utils.castView(view, R.id.add_photo, "field 'mAddPhoto'", RKAnimationLinearLayout.class);
        viewAddPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        // but is bound only for its click, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        viewBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillOperationVideoActivity target = this.target;
        // Calling unbind a second time throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so this binding counts as cleared even if a
        // later step throws.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mActualTitle = null;
        target.mActualRequire = null;
        target.mReadImage = null;
        target.mReadVideoPlay = null;
        target.mActualContent = null;
        target.mUpVideo = null;
        target.mUpVideoPlay = null;
        target.mOpinion = null;
        target.mReUpload = null;
        target.mUpVideoLayout = null;
        target.mAddPhoto = null;
        target.mOkLayout = null;

        // Detaching each listener drops the anonymous listener and its captured reference to the
        // activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewReUpload.setOnClickListener(null);
        viewReUpload = null;
        viewAddPhoto.setOnClickListener(null);
        viewAddPhoto = null;
        viewBut.setOnClickListener(null);
        viewBut = null;
    }
}
