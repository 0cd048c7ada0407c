/*
 * Binds a PersonalFragment's fields and click handlers to views found under a root view, and later
 * releases them. The constructor looks up each required view by id, assigns typed views to the
 * fragment's fields and attaches a debounced click listener to twelve views. Every one of those
 * listeners forwards to the fragment's onViewClicked, which must tell the views apart by id. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. Binding must happen once before use, and unbind may be called only once afterwards.
 */
package com.app.djartisan.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is what unbind checks to refuse a
   * second call.
   */
  private PersonalFragment target;

  /**
   * Each view* field keeps one clickable view found in the constructor, only so that unbind can
   * remove its listener.
   */
  private View viewHead;

  private View viewWorkerName;

  private View viewRootSubsidyBanner;

  private View viewPersonal;

  private View viewHomepage;

  private View viewOrderTakingNumLayout;

  private View viewOverallLayout;

  private View viewExperienceLayout;

  private View viewFansLayout;

  private View viewAuthenticationLayout;

  private View viewSkillLayout;

  private View viewSetUp;

  /**
   * Must run on the UI thread; source is the root that every id is looked up under, and a required
   * id that is missing makes the lookup throw instead of leaving a field null.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // The description string only labels the field or method in the error raised when the id
    // cannot be found.
    target.mStatueBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStatueBar'");
    // Reused temporary: it holds each clickable view just long enough to store it and attach its
    // listener.
    View view;
    // The head view is both a fragment field and a click target, so it is cast to
    // RKAnimationImageView for the field and also kept in viewHead for unbind.
    target.mHead = Utils.castView(view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'onViewClicked'"), R.id.head, "field 'mHead'", RKAnimationImageView.class);
    viewHead = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWorkerName = Utils.castView(view = Utils.findRequiredView(source, R.id.workerName, "field 'mWorkerName' and method 'onViewClicked'"), R.id.workerName, "field 'mWorkerName'", TextView.class);
    viewWorkerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only; they get no listener, so unbind just nulls them and
    // has nothing to detach.
    target.mOrderTakingNum = Utils.findRequiredViewAsType(source, R.id.orderTakingNum, "field 'mOrderTakingNum'", TextView.class);
    target.mOverall = Utils.findRequiredViewAsType(source, R.id.overall, "field 'mOverall'", TextView.class);
    target.mExperience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'mExperience'", TextView.class);
    target.mFans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'mFans'", TextView.class);
    target.mAuthenticationTv = Utils.findRequiredViewAsType(source, R.id.authentication_tv, "field 'mAuthenticationTv'", TextView.class);
    target.mThumbNumberTv = Utils.findRequiredViewAsType(source, R.id.thumbNumber_tv, "field 'mThumbNumberTv'", TextView.class);
    target.mSkillTv = Utils.findRequiredViewAsType(source, R.id.skill_tv, "field 'mSkillTv'", TextView.class);
    target.mInsuranceTv = Utils.findRequiredViewAsType(source, R.id.insurance_tv, "field 'mInsuranceTv'", TextView.class);
    target.mInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'mInsuranceLayout'", RKAnimationLinearLayout.class);
    target.mThumbNumberLayout = Utils.findRequiredViewAsType(source, R.id.thumbNumber_layout, "field 'mThumbNumberLayout'", RKAnimationLinearLayout.class);
    target.rkallFunctionRoot = Utils.findRequiredViewAsType(source, R.id.rkall_function_root, "field 'rkallFunctionRoot'", RKAnimationLinearLayout.class);
    target.rvUserFunction = Utils.findRequiredViewAsType(source, R.id.rv_user_function, "field 'rvUserFunction'", AutoRecyclerView.class);
    // The banner's root layout takes clicks, while the ConvenientBanner inside it, bound just
    // below, is a plain field.
    target.rootSubsidyBanner = Utils.castView(view = Utils.findRequiredView(source, R.id.root_subsidy_banner, "field 'rootSubsidyBanner' and method 'onViewClicked'"), R.id.root_subsidy_banner, "field 'rootSubsidyBanner'", RKAnimationLinearLayout.class);
    viewRootSubsidyBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.subsidyBanner = Utils.findRequiredViewAsType(source, R.id.subsidy_banner, "field 'subsidyBanner'", ConvenientBanner.class);
    // From here on the views are click targets only: they are not stored on the fragment, and this
    // object keeps the sole reference.
    view = Utils.findRequiredView(source, R.id.personal, "method 'onViewClicked'");
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage, "method 'onViewClicked'");
    viewHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderTakingNumLayout, "method 'onViewClicked'");
    viewOrderTakingNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.overallLayout, "method 'onViewClicked'");
    viewOverallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.experienceLayout, "method 'onViewClicked'");
    viewExperienceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansLayout, "method 'onViewClicked'");
    viewFansLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_layout, "method 'onViewClicked'");
    viewAuthenticationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_layout, "method 'onViewClicked'");
    viewSkillLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setUp, "method 'onViewClicked'");
    viewSetUp = view;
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
    PersonalFragment target = this.target;
    // A second unbind fails fast, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step means that a repeat call hits the check above.
    this.target = null;

    // All 17 fields assigned in the constructor are nulled, so the fragment holds no stale views
    // after its view is destroyed.
    target.mStatueBar = null;
    target.mHead = null;
    target.mWorkerName = null;
    target.mOrderTakingNum = null;
    target.mOverall = null;
    target.mExperience = null;
    target.mFans = null;
    target.mAuthenticationTv = null;
    target.mThumbNumberTv = null;
    target.mSkillTv = null;
    target.mInsuranceTv = null;
    target.mInsuranceLayout = null;
    target.mThumbNumberLayout = null;
    target.rkallFunctionRoot = null;
    target.rvUserFunction = null;
    target.rootSubsidyBanner = null;
    target.subsidyBanner = null;

    // Each listener is an anonymous class that captures target; removing it before dropping the
    // reference stops a detached view from keeping the fragment reachable.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewWorkerName.setOnClickListener(null);
    viewWorkerName = null;
    viewRootSubsidyBanner.setOnClickListener(null);
    viewRootSubsidyBanner = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewHomepage.setOnClickListener(null);
    viewHomepage = null;
    viewOrderTakingNumLayout.setOnClickListener(null);
    viewOrderTakingNumLayout = null;
    viewOverallLayout.setOnClickListener(null);
    viewOverallLayout = null;
    viewExperienceLayout.setOnClickListener(null);
    viewExperienceLayout = null;
    viewFansLayout.setOnClickListener(null);
    viewFansLayout = null;
    viewAuthenticationLayout.setOnClickListener(null);
    viewAuthenticationLayout = null;
    viewSkillLayout.setOnClickListener(null);
    viewSkillLayout = null;
    viewSetUp.setOnClickListener(null);
    viewSetUp = null;
  }
}
