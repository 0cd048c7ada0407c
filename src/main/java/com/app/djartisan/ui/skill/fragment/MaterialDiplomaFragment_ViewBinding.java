/*
 * Binds a MaterialDiplomaFragment to its view. Four view fields are filled by id. Four clickable
 * views (add_photo, del_photo, question and but) get debouncing listeners that forward each click
 * to onViewClicked. add_photo and del_photo are both a field and a click target, so a single
 * lookup serves both roles. unbind reverses everything and may be called only once.
 */
package com.app.djartisan.ui.skill.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MaterialDiplomaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a later unbind call then throws.
   */
  private MaterialDiplomaFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener. submitView holds the view with
   * id but.
   */
  private View addPhotoView;

  private View delPhotoView;

  private View questionView;

  private View submitView;

  @UiThread
  public MaterialDiplomaFragment_ViewBinding(final MaterialDiplomaFragment target,
      View source) {
    this.target = target;

    View view;
    // One findRequiredView lookup is followed by castView, so a single search both fills mAddPhoto
    // and registers the click. The text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.add_photo, "field 'mAddPhoto' and method 'onViewClicked'");
    target.mAddPhoto = Utils.castView(view, R.id.add_photo, "field 'mAddPhoto'", AutoLinearLayout.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // read_image is bound only as a field; it takes no click listener.
    target.mReadImage = Utils.findRequiredViewAsType(source, R.id.read_image, "field 'mReadImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.del_photo, "field 'mDelPhoto' and method 'onViewClicked'");
    target.mDelPhoto = Utils.castView(view, R.id.del_photo, "field 'mDelPhoto'", ImageView.class);
    delPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // opinion is bound only as a field. The fragment shows or hides it based on the DTO.
    target.mOpinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'mOpinion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialDiplomaFragment target = this.target;
    // A repeated unbind call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be released even while the fragment
    // itself lives on.
    target.mAddPhoto = null;
    target.mReadImage = null;
    target.mDelPhoto = null;
    target.mOpinion = null;

    // Detaching each listener drops the anonymous class that holds the fragment.
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    delPhotoView.setOnClickListener(null);
    delPhotoView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
