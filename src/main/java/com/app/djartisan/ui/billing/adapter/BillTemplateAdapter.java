/*
 * Binds bill templates into a RecyclerView list, each row showing the template's name, its goods
 * total and one of four image layouts chosen by how many images the template has. The int mode
 * given at construction picks the buttons a row shows: with mode 1 the button layout is visible
 * and the first to-bill button is hidden, otherwise the reverse. houseId, billType and billSource
 * are stored by setters and passed on when a row is tapped, so they should be set before the user
 * taps. Deleting first shows a one-option confirmation dialog and then calls the abstract
 * deleteTemplate, which a subclass must implement.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.activity.BillActivity;
import com.app.djartisan.ui.billing.activity.BillEditActivity;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单模板适配器
 */

public abstract class BillTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cast to Activity for every launch and for the delete dialog, so the adapter must be built
     * with an Activity context.
     */
    private final Context context;
    /**
     * Read on every bind and in getItemViewType; it is final, so a different button layout needs a
     * new adapter.
     */
    private final int mode;
    private List<BillTemplateBean> templates;

    /**
     * Null until setHouseId is called; it is read when a row is clicked, not when it is bound.
     */
    private String houseId;
    /**
     * Both values stay 0 until setBillParams is called, and are passed unchanged to both activity
     * launches.
     */
    private int billType;
    private int billSource;

    public void setBillParams(int billType, int billSource) {
        this.billType = billType;
        this.billSource = billSource;
    }

    @Override
    public int getItemCount() {
        // One row per template; no extra row is added for any mode.
        return templates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -2 only in mode 1 at a position equal to the list size; every other position
        // gets the default type.
        if(mode == 1 && position == templates.size()){
            return -2;
        }
        return super.getItemViewType(position);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position) {
        // A position equal to the list size has no template behind it, so the row is left exactly
        // as it was inflated.
        if(position == templates.size()) {
            return;
        }
        // The cast relies on onCreateViewHolder returning a TemplateViewHolder for every view type
        // other than -2.
        TemplateViewHolder h = (TemplateViewHolder) holder;
        BillTemplateBean template = templates.get(position);
        h.nameText.setText(template.getName());
        // The goods total is shown as a bare number with no unit text.
        String num = String.valueOf(template.getGoodsTotal());
        h.numText.setText(num);

        // Holders are reused, so all four image layouts are hidden first; otherwise a row that
        // last showed three images would keep that layout visible under a new template.
        h.imageSingle.setVisibility(View.GONE);
        h.layoutTwo.setVisibility(View.GONE);
        h.layoutThree.setVisibility(View.GONE);
        h.layoutFour.setVisibility(View.GONE);
        // A null or empty image list leaves all four layouts hidden. A null FileBean loads an
        // empty URL, which leaves the default_image placeholder in that slot.
        if(!CollectionUtils.isEmpty(template.getImages())){
            if(template.getImages().size() == 1){
                h.imageSingle.setVisibility(View.VISIBLE);
                FileBean bean01 = template.getImages().get(0);
                ImageLoadUtils.loadImage(h.imageSingle, (bean01 != null ? bean01.getObjectUrl() : ""), R.mipmap.default_image);
            }else if(template.getImages().size() == 2){
                h.layoutTwo.setVisibility(View.VISIBLE);

                FileBean bean01 = template.getImages().get(0);
                FileBean bean02 = template.getImages().get(1);
                ImageLoadUtils.loadImage(h.imageTwoFirst, (bean01 != null ? bean01.getObjectUrl() : ""), R.mipmap.default_image);
                ImageLoadUtils.loadImage(h.imageTwoSecond, (bean02 != null ? bean02.getObjectUrl() : ""), R.mipmap.default_image);
            }else if(template.getImages().size() == 3){
                h.layoutThree.setVisibility(View.VISIBLE);

                FileBean bean01 = template.getImages().get(0);
                FileBean bean02 = template.getImages().get(1);
                FileBean bean03 = template.getImages().get(2);
                ImageLoadUtils.loadImage(h.imageThreeFirst, (bean01 != null ? bean01.getObjectUrl() : ""), R.mipmap.default_image);
                ImageLoadUtils.loadImage(h.imageThreeSecond, (bean02 != null ? bean02.getObjectUrl() : ""), R.mipmap.default_image);
                ImageLoadUtils.loadImage(h.imageThreeThird, (bean03 != null ? bean03.getObjectUrl() : ""), R.mipmap.default_image);
            }else{
                // Four or more images use the four-slot layout; with six images only indices 0 to
                // 3 are loaded and the rest are not shown.
                h.layoutFour.setVisibility(View.VISIBLE);

                FileBean bean01 = template.getImages().get(0);
                FileBean bean02 = template.getImages().get(1);
                FileBean bean03 = template.getImages().get(2);
                FileBean bean04 = template.getImages().get(3);
                ImageLoadUtils.loadImage(h.imageFourFirst, (bean01 != null ? bean01.getObjectUrl() : ""), R.mipmap.default_image);
                ImageLoadUtils.loadImage(h.imageFourSecond, (bean02 != null ? bean02.getObjectUrl() : ""), R.mipmap.default_image);
                ImageLoadUtils.loadImage(h.imageFourThird, (bean03 != null ? bean03.getObjectUrl() : ""), R.mipmap.default_image);
                ImageLoadUtils.loadImage(h.imageFourFourth, (bean04 != null ? bean04.getObjectUrl() : ""), R.mipmap.default_image);
            }
        }

        // Mode 1 shows the button layout and hides the first to-bill button; any other mode does
        // the opposite.
        if(mode == 1) {
            h.buttonLayout.setVisibility(View.VISIBLE);
            h.toBillButton01.setVisibility(View.GONE);
        }else{
            h.buttonLayout.setVisibility(View.GONE);
            h.toBillButton01.setVisibility(View.VISIBLE);
        }

        // One listener serves the row and both to-bill buttons. It captures this bind's template
        // but reads houseId, billType and billSource when clicked, so later setter calls affect
        // rows that are already bound.
        View.OnClickListener toBillOnClick = v -> {
            // The click is ignored whenever ClickUtil.canClick() returns false.
            if (!ClickUtil.canClick()) {
                return;
            }
            BillActivity.launch((Activity) context, houseId, template.getId(),
                    template.getName(), 1, billType, billSource);
        };
        h.itemLayout.setOnClickListener(toBillOnClick);
        h.toBillButton01.setOnClickListener(toBillOnClick);
        h.toBillButton02.setOnClickListener(toBillOnClick);
        // Opens the editor for the same template with the same house and bill parameters as the
        // to-bill action.
        h.editButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            BillEditActivity.start((Activity) context, houseId, template.getId(),
                    template.getName(), billType, billSource);
        });
        // Only shows the confirmation dialog; nothing is removed until the user picks the dialog's
        // option.
        h.deleteButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            confirmDelete(template);
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type -2 inflates the empty-item layout; every other type inflates the template row.
        if(viewType == -2){
            View view = LayoutInflater.from(context).inflate(R.layout.item_bill_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_template, parent, false);
        return new TemplateViewHolder(view);
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets values and
     * visibility.
     */
    private static class TemplateViewHolder extends RecyclerView.ViewHolder{

        private final RKAnimationImageView imageSingle;
        private final AutoFrameLayout layoutTwo;
        private final AutoFrameLayout layoutThree;
        private final AutoFrameLayout layoutFour;

        private final RKAnimationImageView imageTwoFirst;
        private final RKAnimationImageView imageTwoSecond;
        private final RKAnimationImageView imageThreeFirst;
        private final RKAnimationImageView imageThreeSecond;
        private final RKAnimationImageView imageThreeThird;
        private final RKAnimationImageView imageFourFirst;
        private final RKAnimationImageView imageFourSecond;
        private final RKAnimationImageView imageFourThird;
        private final RKAnimationImageView imageFourFourth;

        private final TextView nameText;
        private final TextView numText;
        private final RKAnimationLinearLayout itemLayout;
        private final RKAnimationButton toBillButton01;
        private final RKAnimationButton toBillButton02;
        private final RKAnimationButton deleteButton;
        private final RKAnimationButton editButton;
        private final AutoLinearLayout buttonLayout;

        @SuppressLint("CutPasteId")
        TemplateViewHolder(View itemView) {
            super(itemView);

            // The single-image slot is itself the view with id item_layout01, while the two-,
            // three- and four-image cases use container layouts holding separate image views.
            imageSingle = (RKAnimationImageView) itemView.findViewById(R.id.item_layout01);
            layoutTwo = (AutoFrameLayout) itemView.findViewById(R.id.item_layout02);
            layoutThree = (AutoFrameLayout) itemView.findViewById(R.id.item_layout03);
            layoutFour = (AutoFrameLayout) itemView.findViewById(R.id.item_layout04);

            imageTwoFirst = (RKAnimationImageView) itemView.findViewById(R.id.item_imag21);
            imageTwoSecond = (RKAnimationImageView) itemView.findViewById(R.id.item_imag22);
            imageThreeFirst = (RKAnimationImageView) itemView.findViewById(R.id.item_imag31);
            imageThreeSecond = (RKAnimationImageView) itemView.findViewById(R.id.item_imag32);
            imageThreeThird = (RKAnimationImageView) itemView.findViewById(R.id.item_imag33);
            imageFourFirst = (RKAnimationImageView) itemView.findViewById(R.id.item_imag41);
            imageFourSecond = (RKAnimationImageView) itemView.findViewById(R.id.item_imag42);
            imageFourThird = (RKAnimationImageView) itemView.findViewById(R.id.item_imag43);
            imageFourFourth = (RKAnimationImageView) itemView.findViewById(R.id.item_imag44);

            nameText = (TextView) itemView.findViewById(R.id.item_name);
            numText = (TextView) itemView.findViewById(R.id.item_num);
            itemLayout = itemView.findViewById(R.id.layout);
            toBillButton01 = itemView.findViewById(R.id.to_bill_01);
            toBillButton02 = itemView.findViewById(R.id.to_bill_02);
            deleteButton = itemView.findViewById(R.id.delete_template);
            editButton = (RKAnimationButton) itemView.findViewById(R.id.edit_template);
            buttonLayout = itemView.findViewById(R.id.but_layout);
        }
    }

    /**
     * Holds no views; the empty layout is never bound with data.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BillTemplateAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        // Starts with an empty list so getItemCount and addTemplates work before setTemplates is
        // called.
        this.templates = new ArrayList<>();
    }

    public void setTemplates(List<BillTemplateBean> billTemplates) {
        // Keeps the given list itself rather than a copy, so later addTemplates calls append into
        // the caller's list. A null list becomes an empty one, and every row is rebound.
        this.templates = billTemplates == null ? new ArrayList<>() : billTemplates;
        notifyDataSetChanged();
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void addTemplates(List<BillTemplateBean> billTemplates) {
        int start = templates.size();
        // A null argument adds nothing, and the notification that follows covers a range of zero
        // items.
        this.templates.addAll((billTemplates == null ? new ArrayList<>() : billTemplates));
        // The start index is the old size; with 5 templates and 3 added it is 5, and the count
        // is the 3 new items.
        notifyItemRangeInserted(start, templates.size() - start);
    }

    /**
     * Builds a dialog with a single entry; its text travels in the Message's obj field and is read
     * back by getItemText.
     */
    private void confirmDelete(BillTemplateBean template) {
        List<Message> list = new ArrayList<>();
        list.add(MessageFactory.obtain(1, "确认删除"));
        new SelectButtonDialog<Message>(((Activity) context), "", list, Color.parseColor("#f53b3b"), Color.parseColor("#007aff"), "取消") {
            @Override
            protected String getItemText(Message item) {
                return (String) item.obj;
            }

            @Override
            protected void onItemSelected(Message item, int position) {
                deleteTemplate(template);
            }
        }.show();
    }

    /**
     * The adapter never removes the template from its own list, so the subclass must update the
     * list and notify the adapter after deleting.
     */
    protected abstract void deleteTemplate(BillTemplateBean template);
}
