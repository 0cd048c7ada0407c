package lib.base.app.im.uikit.common.adapter;

/** Tells TAdapter which ViewHolder draws each position. */
public interface ViewHolderFactory {
    /**
     * TAdapter builds holders by reflection, so the class needs a no-argument constructor.
     */
    Class<? extends ViewHolder> getViewHolderClass(int position);

    boolean isSelectable(int position);

    int getViewTypeCount();
}
