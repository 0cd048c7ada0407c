/*
 * Gives typed access to the views of the dialog_normal_artisan_select_service layout. Either
 * inflate method builds the view tree and passes its root to bind, which looks up twelve child
 * views by ID and stores them, with the root, in one immutable instance. Callers then reach the
 * buttons, labels and containers through the public final fields, and the root through getRoot.
 * bind stops at the first view it cannot find and throws a NullPointerException naming it, so
 * every instance holds a full set of non-null views.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogNormalArtisanSelectServiceBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it is given to AutoLinearLayout, so the
     * layout's top element must be of that type.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final RKAnimationButton confirm;

    @NonNull
    public final ImageView hint;

    @NonNull
    public final RKAnimationButton need;

    @NonNull
    public final RKAnimationButton needNot;

    @NonNull
    public final AutoLinearLayout okLayout;

    @NonNull
    public final AutoLinearLayout phoneContactLayout;

    @NonNull
    public final RKAnimationLinearLayout setDay;

    @NonNull
    public final TextView setDayTv;

    @NonNull
    public final RKAnimationLinearLayout setTime;

    @NonNull
    public final TextView setTimeTv;

    @NonNull
    public final AutoFrameLayout titleLayout;

    @NonNull
    public final AutoLinearLayout toOpenLayout;

    /**
     * Private, so the only instances are the ones bind creates after each lookup has passed its
     * null check.
     */
    private DialogNormalArtisanSelectServiceBinding(@NonNull AutoLinearLayout rootView,
            @NonNull RKAnimationButton confirm, @NonNull ImageView hint, @NonNull RKAnimationButton need,
            @NonNull RKAnimationButton needNot, @NonNull AutoLinearLayout okLayout,
            @NonNull AutoLinearLayout phoneContactLayout, @NonNull RKAnimationLinearLayout setDay,
            @NonNull TextView setDayTv, @NonNull RKAnimationLinearLayout setTime, @NonNull TextView setTimeTv,
            @NonNull AutoFrameLayout titleLayout, @NonNull AutoLinearLayout toOpenLayout) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.hint = hint;
        this.need = need;
        this.needNot = needNot;
        this.okLayout = okLayout;
        this.phoneContactLayout = phoneContactLayout;
        this.setDay = setDay;
        this.setDayTv = setDayTv;
        this.setTime = setTime;
        this.setTimeTv = setTimeTv;
        this.titleLayout = titleLayout;
        this.toOpenLayout = toOpenLayout;
    }

    /**
     * Narrows the View return type of ViewBinding to AutoLinearLayout, so callers get the concrete
     * root without casting.
     */
    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no LayoutParams from a container; use the three-argument
     * form when the target parent is known.
     */
    @NonNull
    public static DialogNormalArtisanSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormalArtisanSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root receives LayoutParams made for it. Attaching is
        // always done in the step below, so both cases go through the same bind path.
        View root = inflater.inflate(R.layout.dialog_normal_artisan_select_service, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these IDs, such as a root inflated elsewhere;
     * findViewById searches the root and all of its descendants.
     */
    @NonNull
    public static DialogNormalArtisanSelectServiceBinding bind(@NonNull View rootView) {
        // Field name of the view being looked up, reported if it is missing.
        String missingId;
        // Each lookup sets missingId before it searches, so a break out of this labelled block
        // carries the name of the view that failed. If several views are absent, only the first
        // one in this order is reported.
        missingId: {
            missingId = "confirm";
            RKAnimationButton confirm = rootView.findViewById(R.id.confirm);
            if (confirm == null) {
                break missingId;
            }

            missingId = "hint";
            ImageView hint = rootView.findViewById(R.id.hint);
            if (hint == null) {
                break missingId;
            }

            missingId = "need";
            RKAnimationButton need = rootView.findViewById(R.id.need);
            if (need == null) {
                break missingId;
            }

            missingId = "needNot";
            // The name reported is the field name, not the resource name: a missing need_not gives
            // "Missing required view with ID: needNot".
            RKAnimationButton needNot = rootView.findViewById(R.id.need_not);
            if (needNot == null) {
                break missingId;
            }

            missingId = "okLayout";
            AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
            if (okLayout == null) {
                break missingId;
            }

            missingId = "phoneContactLayout";
            AutoLinearLayout phoneContactLayout = rootView.findViewById(R.id.phone_contact_layout);
            if (phoneContactLayout == null) {
                break missingId;
            }

            missingId = "setDay";
            RKAnimationLinearLayout setDay = rootView.findViewById(R.id.set_day);
            if (setDay == null) {
                break missingId;
            }

            missingId = "setDayTv";
            TextView setDayTv = rootView.findViewById(R.id.set_day_tv);
            if (setDayTv == null) {
                break missingId;
            }

            missingId = "setTime";
            RKAnimationLinearLayout setTime = rootView.findViewById(R.id.set_time);
            if (setTime == null) {
                break missingId;
            }

            missingId = "setTimeTv";
            TextView setTimeTv = rootView.findViewById(R.id.set_time_tv);
            if (setTimeTv == null) {
                break missingId;
            }

            missingId = "titleLayout";
            AutoFrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            missingId = "toOpenLayout";
            AutoLinearLayout toOpenLayout = rootView.findViewById(R.id.to_open_layout);
            if (toOpenLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not an AutoLinearLayout.
            return new DialogNormalArtisanSelectServiceBinding((AutoLinearLayout) rootView, confirm,
                    hint, need, needNot, okLayout, phoneContactLayout, setDay, setDayTv, setTime,
                    setTimeTv, titleLayout, toOpenLayout);
        }
        // Reached only through a break, which means one lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
