/*
 * Forwards Checkable calls to the wrapped content, so a ListView choice mode can check rows that
 * are wrapped.
 */
package com.soltatro.framework.message.ui.view;

import android.content.Context;
import android.widget.Checkable;

/** An ItemWrapperView whose checked state is its (checkable) content's. */
public class CheckableItemWrapperView extends ItemWrapperView implements Checkable {

    public CheckableItemWrapperView(Context context) {
        super(context);
    }

    /**
     * Requires the bound content to implement Checkable; any other view fails with a
     * ClassCastException.
     */
    @Override
    public void setChecked(boolean checked) {
        ((Checkable) contentView).setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return ((Checkable) contentView).isChecked();
    }

    /**
     * Toggling is derived from the content's current state.
     */
    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
