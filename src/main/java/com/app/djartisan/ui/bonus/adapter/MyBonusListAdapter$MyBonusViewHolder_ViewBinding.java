/*
 * Binds the five views of one bonus list row onto the holder's fields and clears them again. The
 * constructor looks up each view by id inside the row's root view. unbind then nulls those fields
 * and works only once per binding.
 */
package com.app.djartisan.ui.bonus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyBonusListAdapter$MyBonusViewHolder_ViewBinding implements Unbinder {
    private MyBonusListAdapter.MyBonusViewHolder target;

    @UiThread
    public MyBonusListAdapter$MyBonusViewHolder_ViewBinding(MyBonusListAdapter.MyBonusViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the row layout, and the quoted text
        // names the field in that error. mTopView stays a plain View, while the others are cast to
        // their declared types.
        target.mTopView = Utils.findRequiredView(source, R.id.topView, "field 'mTopView'");
        target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
        target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'mCreateDate'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBonusListAdapter.MyBonusViewHolder target = this.target;
        // Nulling target before clearing the fields makes a second unbind call throw
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopView = null;
        target.mComment = null;
        target.mCreateDate = null;
        target.mScore = null;
        target.mLayout = null;
    }
}
