/*
 * Fills the case-upload screen's six fields from the layout by id and sends clicks on back, menu
 * and the submit button to onViewClicked through debouncing listeners. A missing id or a wrong
 * view type throws during construction. unbind may run once: it nulls the target, then the fields,
 * then removes the three listeners.
 */
package com.app.djartisan.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRecyclerView;

public class ChoiceAddActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null here means the bindings were already cleared.
     */
    private ChoiceAddActivity target;

    private View viewBack;

    private View viewMenu01;

    /**
     * The submit button has no activity field; this reference exists so unbind can detach its
     * listener.
     */
    private View viewBut;

    @UiThread
    public ChoiceAddActivity_ViewBinding(ChoiceAddActivity target) {
        // Looks up ids from the window's decor view, so the whole window content is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceAddActivity_ViewBinding(final ChoiceAddActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        viewMenu01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a cast because the field is a plain View.
        target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
        target.mAddPhotoList = Utils.findRequiredViewAsType(source, R.id.add_photo_list, "field 'mAddPhotoList'", AutoRecyclerView.class);
        // The error text names only the handler, since no field receives this view.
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
        ChoiceAddActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mRedImage = null;
        target.mEdit = null;
        target.mAddPhotoList = null;

        // The listeners capture the activity, so removing them stops the view tree from holding on
        // to it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu01.setOnClickListener(null);
        viewMenu01 = null;
        viewBut.setOnClickListener(null);
        viewBut = null;
    }
}
