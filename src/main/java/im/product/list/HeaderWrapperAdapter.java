/*
 * Adapts a HeaderAdapter for a list so that each row is an ItemWrapperView holding the wrapped
 * adapter's row view and, for the first row of each section, a header view. A section is a run of
 * adjacent positions with equal getHeaderId(). getView() compares each position with the one
 * before it to decide whether to build a header or return the wrapper's old header to a shared
 * pool, and pooled headers are offered back to the wrapped adapter as convert views. Data and most
 * ListAdapter queries are forwarded to the wrapped adapter, which must also be a BaseAdapter
 * because drop-down views and change notifications are reached through a cast.
 */
package im.product.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;

import com.soltatro.framework.message.ui.view.CheckableItemWrapperView;
import com.soltatro.framework.message.ui.view.ItemWrapperView;

import app.util.ClickUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 包装另一个 HeaderAdapter，为列表项添加 header。
 */
public class HeaderWrapperAdapter extends BaseAdapter implements HeaderAdapter {

    /**
     * header 点击事件的监听器接口
     */
    public interface OnHeaderClickListener {
        /**
         * Receives the clicked header view, the position of the row that built it and that row's
         * header id.
         */
        void onHeaderClick(View headView, int position, long headerId);
    }

    /**
     * Pool of header views taken from wrappers that no longer start a section. recycleHeader()
     * fills it, obtainRecycledHeader() drains it from the front, and it is emptied when the data
     * is invalidated.
     */
    private final List<View> recycledHeaders = new LinkedList<View>();

    private final Context context;
    public HeaderAdapter wrappedAdapter;

    /**
     * Drawable and height handed to every wrapper on bind; setHeaderStyle() sets both together.
     */
    private Drawable headerDrawable;
    private int headerHeight;

    private OnHeaderClickListener headerClickListener;

    public HeaderWrapperAdapter(Context c, HeaderAdapter wrappedAdapter) {
        super();
        context = c;
        this.wrappedAdapter = wrappedAdapter;

        wrappedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // super is called because this class's notifyDataSetChanged() forwards to the
                // wrapped adapter, which would notify this observer again and loop without end.
                HeaderWrapperAdapter.super.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                // The pool is emptied so that no header built for the invalidated data is handed
                // out again.
                recycledHeaders.clear();
                HeaderWrapperAdapter.super.notifyDataSetInvalidated();
            }
        });
    }

    /**
     * 返回当前位置的 view所属的 section 是否和上一个 view 同属一个 section
     *
     * @param position 当前位置
     * @return 是否和前一个 section 共用同一个
     */
    private boolean isSameSection(int position) {
        // Position 0 always starts a section. For example, header ids 7, 7, 9 give false, true,
        // false at positions 0, 1 and 2, so only positions 0 and 2 get a header.
        if (position == 0) {
            return false;
        }

        return wrappedAdapter.getHeaderId(position) == wrappedAdapter.getHeaderId(position - 1);
    }

    public void setHeaderStyle(Drawable drawable, int height) {
        headerDrawable = drawable;
        headerHeight = height;

        // Goes through the overridden notifyDataSetChanged(), so the wrapped adapter fires the
        // change and the observer registered in the constructor refreshes the list with the new
        // style.
        notifyDataSetChanged();
    }

    @Override
    public ItemWrapperView getView(int position, View convertView, ViewGroup parent) {
        ItemWrapperView wrapperView;
        // A non-null convertView is cast without a check, so it must be a wrapper this adapter
        // returned earlier.
        if (convertView == null) {
            wrapperView = new ItemWrapperView(context);
        } else {
            wrapperView = (ItemWrapperView) convertView;
        }

        // The wrapper's previous content view is offered to the wrapped adapter for reuse.
        View contentView = wrappedAdapter.getView(position, wrapperView.contentView, parent);

        View headerView = null;
        // A wrapper that still starts a section keeps its own header through createHeaderView(),
        // while one that no longer does gives its header to the pool.
        if (isSameSection(position)) {
            // 回收上一个 wrapperView 的 headerView(如果有)
            recycleHeader(wrapperView);
        } else {
            // 创建新的headerView用于此 wrapperView
            headerView = createHeaderView(wrapperView, position);
        }

        // The wrapper kind must match the content, so Checkable content gets a
        // CheckableItemWrapperView and other content a plain one. A reused wrapper of the wrong
        // kind is replaced by a new one, and the header and content built above are bound into it.
        if (contentView instanceof Checkable && !(wrapperView instanceof CheckableItemWrapperView)) {
            wrapperView = new CheckableItemWrapperView(context);
        } else if (!(contentView instanceof Checkable) && wrapperView instanceof CheckableItemWrapperView) {
            wrapperView = new ItemWrapperView(context);
        }

        // headerView is null for rows that continue a section.
        wrapperView.bind(contentView, headerView, headerDrawable, headerHeight);
        return wrapperView;
    }

    /**
     * 回收 wrapperView 的 header。如果wrapperView里存在一个 headerView，先把它的visibility设为visible
     * 然后添加到recycledHeaders数组里
     */
    private void recycleHeader(ItemWrapperView wrapperView) {
        View header = wrapperView.headerView;
        if (header != null) {
            // 将”正下方“的 headerView 显示出来
            header.setVisibility(View.VISIBLE);
            this.recycledHeaders.add(header);
        }
    }

    /**
     * 为 wrapperView 创建新的 header view
     *
     * @param position    header 项的绝对位置
     */
    private View createHeaderView(ItemWrapperView wrapperView, final int position) {
        // The wrapper's current header is preferred, then a pooled one. If both are absent, null
        // is passed and the wrapped adapter has to create a new header.
        View headerView = wrapperView.headerView;
        if (headerView == null) {
            headerView = obtainRecycledHeader();
        }

        headerView = wrappedAdapter.getHeaderView(position, headerView, wrapperView);
        if (headerView == null) {
            throw new NullPointerException("Header view must not be null.");
        }

        headerView.setClickable(true);
        // The listener is set again on every bind, so it captures this call's position, and the
        // header id is read only at click time. Clicks are ignored when ClickUtil.canClick()
        // returns false or no listener is set.
        headerView.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }

            if (headerClickListener != null) {
                long headerId = wrappedAdapter.getHeaderId(position);
                headerClickListener.onHeaderClick(v, position, headerId);
            }
        });

        return headerView;
    }

    private View obtainRecycledHeader() {
        if (recycledHeaders.size() > 0) {
            // Takes the oldest pooled header first, because recycleHeader() appends at the end.
            return recycledHeaders.remove(0);
        }

        return null;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    /*
     * 以下是委托代理
     */
    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    /**
     * equals and hashCode follow the wrapped adapter, so this wrapper compares and hashes as the
     * wrapped adapter does.
     */
    @Override
    public boolean equals(Object obj) {
        return wrappedAdapter.equals(obj);
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount();
    }

    /**
     * The cast requires the wrapped adapter to be a BaseAdapter; any other ListAdapter throws
     * ClassCastException here.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return ((BaseAdapter) wrappedAdapter).getDropDownView(position, convertView, parent);
    }

    @Override
    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public int hashCode() {
        return wrappedAdapter.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrappedAdapter.isEnabled(position);
    }

    /**
     * Forwards to the wrapped adapter. The change comes back through the observer registered in
     * the constructor, which calls the superclass method.
     */
    @Override
    public void notifyDataSetChanged() {
        ((BaseAdapter) wrappedAdapter).notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        ((BaseAdapter) wrappedAdapter).notifyDataSetInvalidated();
    }

    @Override
    public String toString() {
        return wrappedAdapter.toString();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return wrappedAdapter.getHeaderView(position, convertView, parent);
    }

    @Override
    public long getHeaderId(int position) {
        return wrappedAdapter.getHeaderId(position);
    }
}
