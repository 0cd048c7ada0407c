/*
 * Binds the ten view fields of GrabOrderFragment from its inflated layout and clears them again.
 * The constructor looks each view up by id and type. unbind nulls the same fields, and a second
 * unbind throws because the target reference is already gone.
 */
package com.app.djartisan.ui.billing.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.AutoVerticalScrollTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class GrabOrderFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private GrabOrderFragment target;

  @UiThread
  public GrabOrderFragment_ViewBinding(GrabOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so layout mismatches fail here at bind time.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so any later unbind throws instead of running twice.
    this.target = null;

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
  }
}
