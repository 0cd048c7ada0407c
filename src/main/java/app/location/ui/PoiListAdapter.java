/*
 * RecyclerView adapter for a single-choice POI list that shows a check icon beside any entry whose
 * selected flag is set. Loading a non-empty list selects its first entry, and an empty list clears
 * the selection. Clicking a row, when ClickUtil allows it, moves the selection to that item and
 * then calls the subclass's onPoiClick. The selection lives both in selectedPoi and in the beans'
 * own flags, and selectPoi keeps the two in step.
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
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PoiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Holds the caller's list by reference; the adapter reads it on every bind.
     */
    private List<PoiBean> poiList;
    private PoiBean selectedPoi;

    protected PoiListAdapter(@NonNull Context context) {
        this.context = context;
        this.poiList = new ArrayList<>();
    }

    /**
     * selectPoi already notifies, so a non-empty list triggers two full refreshes.
     */
    public void setPoiList(@NonNull List<PoiBean> poiList) {
        this.poiList = poiList;
        if (CollectionUtils.isNotEmpty(poiList)) {
            selectPoi(poiList.get(0));
            notifyDataSetChanged();
        } else {
            // Only the reference is cleared; the flag on the previously selected bean is left set.
            this.selectedPoi = null;
            notifyDataSetChanged();
        }
    }

    public PoiBean getSelectedPoi() {
        return this.selectedPoi;
    }

    @Override
    public int getItemCount() {
        return poiList != null ? poiList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder viewHolder = (PoiViewHolder) holder;
        final PoiBean poiBean = poiList.get(position);
        viewHolder.title.setText(poiBean.getTitleName());
        viewHolder.description.setText(poiBean.getLocAddress());
        // The row's look comes from the bean's flag, not from comparing against selectedPoi.
        if (poiBean.isSelected()) {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image.setImageResource(R.mipmap.icon_gouxuan);
        } else {
            // INVISIBLE keeps the icon's space, so rows stay aligned whether or not they are
            // checked.
            viewHolder.image.setVisibility((View.INVISIBLE));
        }

        // A new listener on each bind captures that row's bean, so recycled views act on the right
        // item.
        viewHolder.layout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // The selection changes before the callback, so onPoiClick can read it through
            // getSelectedPoi.
            selectPoi(poiBean);
            onPoiClick(poiBean);
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_position_list, parent, false);
        return new PoiViewHolder(view);
    }

    /**
     * 选择一个poi
     */
    private void selectPoi(PoiBean selected) {
        // Clears the old flag first so at most one bean in the list shows as checked; clicking the
        // selected bean again clears and resets the same flag.
        if (selectedPoi != null) {
            selectedPoi.setSelected(false);
        }
        selectedPoi = selected;
        // selected must be non-null, or this line throws.
        selectedPoi.setSelected(true);
        notifyDataSetChanged();
    }

    public abstract void onPoiClick(PoiBean item);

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
            image = view.findViewById(R.id.item_imag);
        }
    }
}
