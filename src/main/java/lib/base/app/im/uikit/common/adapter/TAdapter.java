/*
 * A list adapter that builds every row from a ViewHolder class which the factory picks per
 * position. getView reuses the recycled view only when its tag already holds a holder of that
 * class. Otherwise it creates the class by reflection and lets the holder build and tag its own
 * view. In both cases the holder then gets the row's position and is refreshed with the item, so
 * holders draw rows and hold no list state.
 */
package lib.base.app.im.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A ListView/GridView adapter whose rows are ViewHolders chosen by a ViewHolderFactory. */
public class TAdapter<T> extends BaseAdapter {
    protected final Context context;
    /**
     * The caller's list is kept as given, not copied, so getCount and getView always read its
     * current contents.
     */
    protected final List<T> items;
    private final ViewHolderFactory factory;

    public TAdapter(Context context, List<T> items, ViewHolderFactory factory) {
        this.context = context;
        this.items = items;
        this.factory = factory;
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public T getItem(int position) { return items.get(position); }

    /**
     * The id is just the position, so an item's id changes when items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public int getViewTypeCount() { return factory.getViewTypeCount(); }

    @Override
    public boolean isEnabled(int position) { return factory.isSelectable(position); }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        // A recycled view may have been made by a holder of another class, so it is reused only if
        // its tag is an instance of the class this position wants; a null view or any other tag
        // gets a fresh holder.
        if (convertView == null || !factory.getViewHolderClass(position).isInstance(convertView.getTag())) {
            try {
                // The holder class needs a no-argument constructor callable from here; any
                // reflection failure is rethrown unchecked and stops the list from drawing.
                holder = factory.getViewHolderClass(position).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // create stores the adapter and the parent's context, calls createView and tags the
            // view with the holder, which is what the reuse check above finds later.
            convertView = holder.create(this, parent);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        // The position is set before refresh so refresh can read the row it is drawing.
        holder.position = position;
        holder.refresh(items.get(position));
        return convertView;
    }
}
