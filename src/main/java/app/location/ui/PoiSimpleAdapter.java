/*
 * RecyclerView adapter that lists POIs with a title and a snippet and keeps no selection state.
 * Each row passes its bean to the subclass's onPoiClick when ClickUtil allows the click.
 * setPoiList replaces the list and then refreshes every row, and the row's image view is always
 * hidden.
 */
package app.location.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.library.R;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class PoiSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts empty; setPoiList swaps in the caller's list without copying it.
     */
    private List<PoiBean> poiList;

    protected PoiSimpleAdapter(@NonNull Context context) {
        this.context = context;
        this.poiList = new ArrayList<>();
    }

    public void setPoiList(@NonNull List<PoiBean> poiList) {
        this.poiList = poiList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return poiList != null ? poiList.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder viewHolder = (PoiViewHolder) holder;
        final PoiBean poiBean = poiList.get(position);
        viewHolder.title.setText(poiBean.getTitleName());
        // Shows the snippet, whereas PoiListAdapter shows the location address.
        viewHolder.description.setText(poiBean.getSnippet());
        // GONE drops the image from the layout, since this list has no check mark.
        viewHolder.image.setVisibility(View.GONE);
        viewHolder.layout.setOnClickListener(v -> {
            // Clicks that ClickUtil rejects are ignored, so no callback runs for them.
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            onPoiClick(poiBean);
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses a different row layout from PoiListAdapter, but looks up views by mostly the same
        // ids.
        View view = LayoutInflater.from(context).inflate(R.layout.rk_dialog_item_choice_desc, parent, false);
        return new PoiViewHolder(view);
    }

    protected abstract void onPoiClick(PoiBean item);

    private static class PoiViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layout;
        private final TextView title;
        private final TextView description;
        private final ImageView image;

        @SuppressLint("CutPasteId")
        PoiViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_layout);
            title = view.findViewById(R.id.item_title);
            description = view.findViewById(R.id.item_description);
            image = view.findViewById(R.id.item_image);
        }
    }
}
