/*
 * Binds the four views of a FansFollowAdapter row holder from its item layout and clears them on
 * unbind; ButterKnife.bind in the holder's constructor creates this object. The two line views are
 * looked up as plain View, while the image and name are type-checked.
 */
package com.app.djartisan.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;

public class FansFollowAdapter$FansFollowViewHolder_ViewBinding implements Unbinder {
    private FansFollowAdapter.FansFollowViewHolder target;

    @UiThread
    public FansFollowAdapter$FansFollowViewHolder_ViewBinding(
            FansFollowAdapter.FansFollowViewHolder target, View source) {
        this.target = target;

        // This lookup and the bottom-line lookup throw if the id is absent from the source view.
        target.mTopLine = Utils.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", RKAnimationImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FansFollowAdapter.FansFollowViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so that a repeated unbind throws instead of clearing twice.
        this.target = null;

        target.mTopLine = null;
        target.mImage = null;
        target.mName = null;
        target.mBottomLine = null;
    }
}
