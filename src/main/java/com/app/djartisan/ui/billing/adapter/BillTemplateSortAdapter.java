/*
 * Shows bill templates in a reorderable list and sends the new order to the server once moves
 * stop. moveTemplate shifts an item within the list, tells RecyclerView about the move and
 * schedules a handler message 1500 ms later, cancelling any message still pending. When the
 * message runs, every row is rebound and updateSortPosition sends the moved template's id and the
 * id of the template above it through BillTemplateApi. On success an EventBus event with code 4409
 * is posted. Rows show a name, a colored goods count and up to four images; there are no buttons.
 */
package com.app.djartisan.ui.billing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.SpannableHelper;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoFrameLayout;

import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import com.soltatro.framework.network.api.bill.BillTemplateApi;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 账单模板排序适配器
 */

public class BillTemplateSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to inflate row layouts.
     */
    private final Context context;
    private List<BillTemplateBean> templates;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the adapter, so
     * construction must happen on a Looper thread, normally the main thread. arg1 carries the
     * final position of the last move.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Rebinds every row after the individual move notifications, then sends the new order
            // to the server.
            notifyDataSetChanged();
            updateSortPosition(msg.arg1);
        }
    };

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position) {
        SortViewHolder h = (SortViewHolder) holder;
        BillTemplateBean template = templates.get(position);
        h.nameText.setText(template.getName());
        String num = String.valueOf(template.getGoodsTotal());
        // Only the number part is colored: for a total of 12 the text is "12种商品", and the span
        // covers indices 0 to 2, the two digits.
        h.numText.setText(SpannableHelper.colorSpan(num + "种商品", Color.parseColor("#f57341"), 0, num.length()));

        // Holders are reused, so all image layouts are hidden before the matching one for this
        // template is shown.
        h.imageSingle.setVisibility(View.GONE);
        h.layoutTwo.setVisibility(View.GONE);
        h.layoutThree.setVisibility(View.GONE);
        h.layoutFour.setVisibility(View.GONE);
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
                // Four or more images use the four-slot layout; any images after the fourth are
                // not shown.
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

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row uses the sort layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_template_sort, parent, false);
        return new SortViewHolder(view);
    }

    /**
     * Finds the image, name and count views once for each holder, so binding only sets values and
     * visibility.
     */
    public static class SortViewHolder extends RecyclerView.ViewHolder{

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

        @SuppressLint("CutPasteId")
        SortViewHolder(View itemView) {
            super(itemView);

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
        }
    }

    public BillTemplateSortAdapter(@NonNull Context context) {
        this.context = context;
        // Starts with an empty list so the adapter can be attached before data arrives.
        this.templates = new ArrayList<>();
    }

    public void setTemplates(@NonNull List<BillTemplateBean> billTemplates) {
        // Stores the caller's list itself, so moveTemplate's swaps also reorder that list.
        this.templates = billTemplates;
        notifyDataSetChanged();
    }

    public void addTemplates(@NonNull List<BillTemplateBean> billTemplates) {
        // The list from setTemplates must allow addAll, or this call fails.
        this.templates.addAll(billTemplates);
        // The start index is the old size and the count is the number added.
        notifyItemRangeInserted(templates.size() - billTemplates.size(), billTemplates.size());
    }

    public void moveTemplate(int fromPos, int toPos) {
        // A move with either index outside the list changes nothing and schedules no update.
        if (fromPos < 0 || fromPos >= templates.size() || toPos < 0 || toPos >= templates.size()) {
            return;
        }
        // Adjacent swaps shift the items in between by one place: moving index 1 to 4 in
        // [A,B,C,D,E] swaps (1,2), (2,3) and (3,4), giving [A,C,D,E,B]. This matches what
        // notifyItemMoved animates.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(templates, i, i + 1);    // 改变在数据集中的位置
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(templates, i, i - 1);
            }
        }
        notifyItemMoved(fromPos, toPos);

        // 延迟提交排序，连续拖动时只提交最后一次
        handler.removeMessages(1);
        // Only the position of the last move in a burst is sent; positions from earlier moves in
        // the same burst are not reported on their own.
        Message message = new Message();
        message.what = 1;
        message.arg1 = toPos;
        handler.sendMessageDelayed(message, 1500);
    }

    /**
     * Reads the list when the delayed message runs, not when the move happened. For position 3 it
     * sends the ids at indices 3 and 2; at position 0 the preceding id is null.
     */
    private void updateSortPosition(int position) {
        Logger.e("demo", "---位置--："+position);
        String firstId = templates.get(position).getId();
        String secondId = position > 0 ? templates.get(position - 1).getId() : null;
        // The first argument is the id of the template above and the second is the moved
        // template's id.
        BillTemplateApi.updateMyTemplateOrder(secondId, firstId, new ResponseCallback<Object>() {
            @Override
            public void onFailure(String msg, String code, Object data) {

            }

            @Override
            public void onSuccess(ResultBean<Object> object) {
                // Posts event code 4409 only when the server call succeeds.
                EventBus.getDefault().post(MessageFactory.obtainEvent(4409));
            }
        });
    }
}
