/*
 * Wires a SetUpActivity to its layout. The constructor finds each required view, stores nine of
 * them in the activity's fields and attaches a debounced click listener to fourteen, all of which
 * call the activity's single onViewClicked. unbind reverses this by nulling the activity fields,
 * detaching every listener and dropping the stored views. Construction must come after the layout
 * is set, because every lookup throws when its id is absent. unbind may run only once.
 */
package com.app.djartisan.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which is how a second unbind is detected.
     */
    private SetUpActivity target;

    /**
     * There is one field per clickable view, including views with no activity field, so that
     * unbind can remove their listeners.
     */
    private View viewLayout01;
    private View viewLayout03;
    private View viewBut;
    private View viewLayout21;
    private View viewLayout02Imge;
    private View viewBack;
    private View viewMenu01;
    private View viewLayout11;
    private View viewLayout12;
    private View viewLayout13;
    private View viewLayout14;
    private View viewLayoutConfigure;
    private View viewLayout04;
    private View viewOpenKeepLayout;

    /**
     * Activity form: the window's decor view is the search root, so views anywhere in the
     * activity's content are found.
     */
    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and it appears in the exception
        // message if R.id.back is missing from source.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the field
        // description if it is not.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores repeat clicks on any bound view until the main thread
        // has moved past the first one, so a fast double tap yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor's target parameter, not this.target, so clearing
                // the field does not stop this listener; unbind removes the listener from the view
                // instead.
                target.onViewClicked(v);
            }
        });
        // A display-only view: it gets an activity field but no listener.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'menu01' and method 'onViewClicked'");
        target.menu01 = Utils.castView(view, R.id.menu01, "field 'menu01'", ImageView.class);
        viewMenu01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View, so no type check is made.
        target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
        view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onViewClicked'");
        target.but = Utils.castView(view, R.id.but, "field 'but'", RKAnimationButton.class);
        viewBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout04Text = Utils.findRequiredViewAsType(source, R.id.layout04_text, "field 'layout04Text'", TextView.class);
        target.layout03Text = Utils.findRequiredViewAsType(source, R.id.layout03_text, "field 'layout03Text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout02_imge, "field 'mLayout02Imge' and method 'onViewClicked'");
        target.mLayout02Imge = Utils.castView(view, R.id.layout02_imge, "field 'mLayout02Imge'", ImageView.class);
        viewLayout02Imge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout21, "field 'mLayout21' and method 'onViewClicked'");
        target.mLayout21 = Utils.castView(view, R.id.layout21, "field 'mLayout21'", AutoLinearLayout.class);
        viewLayout21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are looked up only for their clicks, and the activity holds no
        // field for them; every click reaches the same onViewClicked with the clicked view as its
        // argument.
        view = Utils.findRequiredView(source, R.id.layout01, "method 'onViewClicked'");
        viewLayout01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout03, "method 'onViewClicked'");
        viewLayout03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout04, "method 'onViewClicked'");
        viewLayout04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout11, "method 'onViewClicked'");
        viewLayout11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout12, "method 'onViewClicked'");
        viewLayout12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout13, "method 'onViewClicked'");
        viewLayout13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout14, "method 'onViewClicked'");
        viewLayout14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_configure, "method 'onViewClicked'");
        viewLayoutConfigure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the fourteen listeners; any new clickable view needs a field here and a matching
        // clear in unbind.
        view = Utils.findRequiredView(source, R.id.open_keep_layout, "method 'onViewClicked'");
        viewOpenKeepLayout = view;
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
        // Copies the field to a local so the field can be cleared up front while the local still
        // reaches the activity.
        SetUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so a repeated call throws at the check above.
        this.target = null;

        // Nulls the nine activity fields so the activity no longer holds the views.
        target.back = null;
        target.title = null;
        target.menu01 = null;
        target.mRedImage = null;
        target.but = null;
        target.layout04Text = null;
        target.layout03Text = null;
        target.mLayout02Imge = null;
        target.mLayout21 = null;

        // Each listener is detached before its view is dropped, because the listener refers to the
        // activity; leaving it on the view would keep that activity reachable from the view.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu01.setOnClickListener(null);
        viewMenu01 = null;
        viewBut.setOnClickListener(null);
        viewBut = null;
        viewLayout02Imge.setOnClickListener(null);
        viewLayout02Imge = null;
        viewLayout21.setOnClickListener(null);
        viewLayout21 = null;
        viewLayout01.setOnClickListener(null);
        viewLayout01 = null;
        viewLayout03.setOnClickListener(null);
        viewLayout03 = null;
        viewLayout04.setOnClickListener(null);
        viewLayout04 = null;
        viewLayout11.setOnClickListener(null);
        viewLayout11 = null;
        viewLayout12.setOnClickListener(null);
        viewLayout12 = null;
        viewLayout13.setOnClickListener(null);
        viewLayout13 = null;
        viewLayout14.setOnClickListener(null);
        viewLayout14 = null;
        viewLayoutConfigure.setOnClickListener(null);
        viewLayoutConfigure = null;
        viewOpenKeepLayout.setOnClickListener(null);
        viewOpenKeepLayout = null;
    }
}
