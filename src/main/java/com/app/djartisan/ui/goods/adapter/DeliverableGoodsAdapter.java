/*
 * Binds one order's deliverable goods lines into rows that show image, name, quantity, price, spec
 * and a remark. The owning order's id, number and house id come in through setters and are read
 * only when a row's remark area is clicked. At that point they are passed, together with the
 * line's order item id, to SubmitAcceptanceActivity.start. A click on the rest of the row opens
 * goods details instead. Both click handlers cast the context to Activity, so the adapter must be
 * built with an Activity.
 */
package com.app.djartisan.ui.goods.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceActivity;
import com.soltatro.framework.network.bean.order.DeliverableBean;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class DeliverableGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final Context context;

	/**
	 * Starts empty and is replaced, not copied, by setDeliverables; it must not be null, since
	 * getItemCount calls size() on it.
	 */
	private List<DeliverableBean> deliverables;
	private String orderId;
	private String houseId;
	private String orderNumber;

	/**
	 * The three order fields are read inside the click lambdas when the click happens, so a later
	 * setter call changes what an already bound row sends.
	 */
	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public DeliverableGoodsAdapter(Context context) {
		this.context = context;
		this.deliverables = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return this.deliverables.size();
	}

	@SuppressLint({"SetTextI18n", "RecyclerView"})
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
		DeliverableViewHolder deliverableViewHolder = (DeliverableViewHolder) viewHolder;
		DeliverableBean item = this.deliverables.get(position);
		ImageLoadUtils.loadImage(deliverableViewHolder.imageView, item.getGoodsImage());
		deliverableViewHolder.nameView.setText(item.getGoodsName());
		// Quantity label: if DecimalUtil.format returns "3", the label reads "x3".
		deliverableViewHolder.labelView.setText("x" + DecimalUtil.format(item.getShowCount()));
		deliverableViewHolder.priceView.setText(PriceSpans.formatPlainPrice(item.getPrice(),
				item.getUnitName()));

		deliverableViewHolder.specView.setText("规格：" + item.getSpecsVal());
		deliverableViewHolder.failReasonView.setText(item.getOrderRemark());
		// A flag of 1 hides the arrow and removes the remark click. Any other value shows the
		// arrow and lets the remark area open the acceptance submission. Both branches set the
		// listener because holders are recycled and would otherwise keep the previous row's click.
		if(item.getIsAllSubmitForm()==1) {
			deliverableViewHolder.rightIcon.setVisibility(View.GONE);
			deliverableViewHolder.failReasonLayout.setOnClickListener(null);
		}else {
			deliverableViewHolder.rightIcon.setVisibility(View.VISIBLE);
			deliverableViewHolder.failReasonLayout.setOnClickListener(view ->SubmitAcceptanceActivity.start((Activity) this.context, orderId, item.getOrderItemId(), this.orderNumber, houseId));
		}


		deliverableViewHolder.rootLayout.setOnClickListener(view -> {
			// Clicks are dropped while ClickUtil.canClick() returns false.
			if (!ClickUtil.canClick()) {
				return;
			}
            GoodsDetailsNewActivity.startDetails((Activity) context, item.getGoodsId());
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.item_not_send_goods02, viewGroup, false);
		return new DeliverableViewHolder(itemView);
	}

	/**
	 * Keeps the caller's list reference and redraws every row; no finer-grained change
	 * notification is sent.
	 */
	public void setDeliverables(List<DeliverableBean> deliverables) {
		this.deliverables = deliverables;
		this.notifyDataSetChanged();
	}

	/**
	 * Looks up the row views once per inflated item_not_send_goods02 layout, so binding only sets
	 * values.
	 */
	private static class DeliverableViewHolder extends RecyclerView.ViewHolder {

		private final RKAnimationImageView imageView;

		private final TagTextView nameView;
		private final TextView priceView;

		private final AutoLinearLayout failReasonLayout;

		private final TextView failReasonView;

		private final TextView specView;
		private final TextView labelView;
		private final ImageView rightIcon;
		private final AutoLinearLayout rootLayout;

		@SuppressLint("CutPasteId")
		DeliverableViewHolder(View itemView) {
			super(itemView);
			this.imageView = itemView.findViewById(R.id.item_image);
			this.nameView = itemView.findViewById(R.id.item_name01);
			this.priceView = itemView.findViewById(R.id.item_price);

			this.failReasonLayout = itemView.findViewById(R.id.fail_reason_layout);
			this.failReasonView = itemView.findViewById(R.id.fail_reason);

			this.specView = itemView.findViewById(R.id.item_valueNameArr01);
			this.labelView = itemView.findViewById(R.id.item_labelName);
			this.rightIcon = itemView.findViewById(R.id.icon_right);
			this.rootLayout = itemView.findViewById(R.id.layout);
		}
	}
}
