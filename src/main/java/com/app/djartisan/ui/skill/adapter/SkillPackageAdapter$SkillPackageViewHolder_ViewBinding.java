/*
 * Looks up each view of a skill package row by its resource id and stores it in the matching field
 * of a SkillPackageViewHolder, then clears those fields on unbind. The constructor does all the
 * binding, and unbind may run only once per instance.
 */
package com.app.djartisan.ui.skill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.TagTextView;
import com.zhy.autolayout.AutoLinearLayout;

public class SkillPackageAdapter$SkillPackageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets it to null, which marks this binding as cleared.
     */
    private SkillPackageAdapter.SkillPackageViewHolder target;

    @UiThread
    public SkillPackageAdapter$SkillPackageViewHolder_ViewBinding(SkillPackageAdapter.SkillPackageViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source view for the id and casts the result to the given class;
        // the quoted field name only appears in the error raised when a required view is absent.
        target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TagTextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
        target.mCertificationState = Utils.findRequiredViewAsType(source, R.id.certification_state, "field 'mCertificationState'", TextView.class);
        target.mStateImage = Utils.findRequiredViewAsType(source, R.id.state_image, "field 'mStateImage'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SkillPackageAdapter.SkillPackageViewHolder target = this.target;
        // A second unbind call fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemName = null;
        target.mContent = null;
        target.mCertificationState = null;
        target.mStateImage = null;
        target.mLayout = null;
    }
}
