/*
 * Connects ArtisanClockSubmitActivity's fields to views found by id and sends clicks on back,
 * menu01, but and menuText to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners and can run only once.
 */
package com.app.djartisan.ui.craftsman.activity;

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
import com.bravoza.frame.library.view.custom.RKFlowLayout;

/**
 * Keeps the target and each clickable view so that unbind can remove the listeners later.
 */
public class ArtisanClockSubmitActivity_ViewBinding implements Unbinder {

    private ArtisanClockSubmitActivity target;

    private View backClickView;

    private View butClickView;

    private View menuTextClickView;

    private View menu01ClickView;

    @UiThread

    public ArtisanClockSubmitActivity_ViewBinding(ArtisanClockSubmitActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtisanClockSubmitActivity_ViewBinding(final ArtisanClockSubmitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");

        // castView checks that the found view is an ImageView before it is stored.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;

        // The debouncing listener drops rapid repeat clicks before onViewClicked, which also
        // applies its own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'menu01' and method 'onViewClicked'");
        target.menu01 = Utils.castView(view, R.id.menu01, "field 'menu01'", ImageView.class);
        menu01ClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", RKFlowLayout.class);
        target.flow01 = Utils.findRequiredViewAsType(source, R.id.flow01, "field 'flow01'", RKFlowLayout.class);
        target.title01 = Utils.findRequiredViewAsType(source, R.id.title01, "field 'title01'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.nums, "field 'num'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        // but and menuText have no fields on the activity; only their click listeners are kept
        // here.
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        butClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menuText, "method 'onViewClicked'");
        menuTextClickView = view;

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
        ArtisanClockSubmitActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The target is cleared first, so any later unbind hits the check above.
        this.target = null;



        target.back = null;
        target.title = null;
        target.menu01 = null;

        target.edit = null;
        target.flow = null;
        target.flow01 = null;
        target.title01 = null;
        target.num = null;
        target.mAddress = null;


        // Removing each listener drops its reference to the activity held through the anonymous
        // class.
        backClickView.setOnClickListener(null);
        backClickView = null;

        butClickView.setOnClickListener(null);
        butClickView = null;

        menuTextClickView.setOnClickListener(null);
        menuTextClickView = null;

        menu01ClickView.setOnClickListener(null);
        menu01ClickView = null;


    }
}
