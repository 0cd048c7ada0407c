/*
 * Adapts a list of items to RecyclerView rows whose view binding class is found by reflection from
 * the subclass's second type argument. onCreateViewHolder either builds a plain placeholder row
 * for the optional footer or calls the binding's static inflate method. onBindViewHolder then
 * hands the binding and the item to bindItem. Subclasses turn the footer on with hasFooter, and
 * protected hooks set its height and background and whether inflation uses the parent.
 */
package com.soltatro.library.widget.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import org.jetbrains.annotations.NotNull;

public abstract class InflateAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> items;

    public InflateAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addItems(List<T> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void setItems(List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a footer the count is one more than the items. For example, 4 items give 5 rows,
        // the last being the placeholder.
        return hasFooter() ? (items == null ? 0 : items.size() + 1) : (items == null ? 0 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the footer placeholder after the last item
        return position == items.size() && hasFooter() ? -1 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // The footer row has no item, so this returns before items.get, which would be past the
        // end.
        if (hasFooter() && viewHolder instanceof PlaceholderViewHolder) return;
        InflatedViewHolder holder = (InflatedViewHolder) viewHolder;
        T item = items.get(position);
        V binding = holder.binding;
        if (binding == null) return;
        bindItem(binding, item, position);
    }

    protected abstract void bindItem(V binding, T item, int position);

    @Override
    public @NotNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = new View(context);
            // The height from getPlaceholderHeight goes through AutoUtils.getPercentHeightSize
            // before it is used as the layout height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoUtils.getPercentHeightSize(getPlaceholderHeight())));
            view.setBackgroundResource(getBackgroundRes());
            return new PlaceholderViewHolder(view);
        }
        V binding = inflateBinding(parent);
        // A failed reflective inflate yields a bare View, and onBindViewHolder then finds no
        // binding and skips it.
        if (binding == null) {
            return new InflatedViewHolder(new View(context));
        }
        return new InflatedViewHolder(binding);
    }

    // Calls the static inflate method of the binding class given as second type argument
    private V inflateBinding(ViewGroup parent) {
        // Reads the generic superclass of the runtime class, so the concrete subclass must extend
        // InflateAdapter directly with concrete type arguments.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass != null) {
            Class<V> binding = (Class<V>) ((ParameterizedType) superClass).getActualTypeArguments()[1];
            try {
                Method inflate = binding.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // Passing the parent with attachToParent false lets the root take the parent's
                // layout params without being added to it. When isAttachToParent returns false,
                // inflation uses no parent.
                return (V) inflate.invoke(null, LayoutInflater.from(context), isAttachToParent() ? parent : null, false);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }


    public List<T> getItems() {
        return items;
    }

    protected boolean isAttachToParent() {
        return true;
    }

    protected int getBackgroundRes() {
        return android.R.color.transparent;
    }

    protected int getPlaceholderHeight() {
        return 200;
    }

    protected boolean hasFooter() {
        return false;
    }

    public class InflatedViewHolder extends RecyclerView.ViewHolder {

        private V binding;

        InflatedViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        InflatedViewHolder(View v) {
            super(v);
        }

    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
