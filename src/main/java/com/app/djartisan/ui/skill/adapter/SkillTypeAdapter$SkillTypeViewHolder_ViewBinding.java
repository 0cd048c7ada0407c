/*
 * Looks up each view of a skill type row by its resource id and stores it in the matching field of
 * a SkillTypeViewHolder, then clears those fields on unbind. The constructor does all the binding,
 * and unbind may run only once per instance.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public class SkillTypeAdapter$SkillTypeViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets it to null, which marks this binding as cleared.
     */
    private SkillTypeAdapter.SkillTypeViewHolder target;

    @UiThread
    public SkillTypeAdapter$SkillTypeViewHolder_ViewBinding(SkillTypeAdapter.SkillTypeViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source view for the id and casts the result to the given class;
        // the quoted field name only appears in the error raised when a required view is absent.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TagTextView.class);
        target.mCertificationState = Utils.findRequiredViewAsType(source, R.id.certification_state, "field 'mCertificationState'", TextView.class);
        target.mStateImage = Utils.findRequiredViewAsType(source, R.id.state_image, "field 'mStateImage'", ImageView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RKAnimationLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SkillTypeAdapter.SkillTypeViewHolder target = this.target;
        // A second unbind call fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mCertificationState = null;
        target.mStateImage = null;
        target.mImage = null;
        target.mLayout = null;
    }
}
