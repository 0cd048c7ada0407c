package lib.base.app.im.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** One list row: its view is made once by createView, then refreshed with each item it shows. */
public abstract class ViewHolder<T> {
    protected Context context;
    protected View view;
    protected TAdapter<?> adapter;
    /**
     * TAdapter sets this before each refresh.
     */
    protected int position;

    protected abstract View createView();

    protected abstract void refresh(T item);

    /**
     * adapter and context are set before createView so it can use them. The tag is how TAdapter
     * finds this holder again.
     */
    View create(TAdapter<?> adapter, ViewGroup parent) {
        this.adapter = adapter;
        context = parent.getContext();
        view = createView();
        view.setTag(this);
        return view;
    }
}
