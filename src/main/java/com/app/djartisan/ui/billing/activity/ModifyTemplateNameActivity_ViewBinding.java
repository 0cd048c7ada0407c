/*
 * Binds ModifyTemplateNameActivity to its layout with ButterKnife. It looks up the input, the
 * counter and the status-bar placeholder by id and assigns them to the activity's fields. It also
 * gives cancel and confirm debouncing click listeners that call the activity's onViewClicked.
 * unbind reverses all of this once.
 */
package com.app.djartisan.ui.billing.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ClearWriteEditText;

/**
 * 修改模板名称
 */
public class ModifyTemplateNameActivity_ViewBinding implements Unbinder {


    private ModifyTemplateNameActivity target;

    /**
     * Kept so that unbind can detach the listeners from these two views.
     */
    private View viewCancel;
    private View viewConfirm;

    @UiThread
    public ModifyTemplateNameActivity_ViewBinding(ModifyTemplateNameActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyTemplateNameActivity_ViewBinding(final ModifyTemplateNameActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here, naming the field in the message.
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ClearWriteEditText.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.nums, "field 'num'", TextView.class);
        target.mState = (View) Utils.findRequiredView(source, R.id.state, "field 'mState'");
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        viewCancel = view;
        // The debouncing listener drops clicks that arrive too soon after one it has just handled,
        // on top of the ClickUtil check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        viewConfirm = view;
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
        ModifyTemplateNameActivity target = this.target;
        // A second call throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.num = null;
        target.mState = null;

        // Detaching the listeners stops a late click from calling onViewClicked after unbinding.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
