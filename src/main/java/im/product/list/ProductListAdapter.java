/*
 * Shows IM product beans in a RecyclerView, one item_improductlist row per product. setProducts()
 * replaces the list and redraws it. onBindViewHolder() fills each row with an image, a name, a
 * price taken from the activity, SVIP or marketing price, and a comma-joined spec string. The buy
 * button hands the product back as JSON in the "data" extra with RESULT_OK and finishes the host,
 * while a tap on the row opens the goods detail screen. Both click paths cast the stored Context
 * to Activity, so the adapter must be built with an Activity.
 */
package im.product.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltatro.framework.message.bean.IMProductBean;
import com.soltatro.framework.message.bean.ImProductActivityBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.google.gson.Gson;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Never null, because the constructor and setProducts() both put an empty list in its place.
     */
    private List<IMProductBean> products;

    public ProductListAdapter(@NonNull Context context) {
        this.context = context;
        this.products = new ArrayList<>();
    }

    public void setProducts(@NonNull List<IMProductBean> products) {
        // A given list is stored as it is, without copying, and every row is redrawn.
        this.products = products == null ? new ArrayList<IMProductBean>() : products;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder is a ProductViewHolder from
        // onCreateViewHolder().
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        final IMProductBean product = products.get(position);
        ImageLoadUtils.loadImage(productHolder.image, product.getImageUrl());
        productHolder.productName.setText(product.getGoodsName());
        // All three badges are hidden first because holders are reused. The branches below show
        // only the badge that fits this product, so none carries over from an earlier row.
        productHolder.svipIcon.setVisibility(View.GONE);
        productHolder.activityTag.setVisibility(View.GONE);
        productHolder.activityTypeIcon.setVisibility(View.GONE);
        ImProductActivityBean activity = product.getGoodsSkuActivity();
        if (activity == null) {
            // Without an activity, a valid SVIP price is shown along with the SVIP icon. Otherwise
            // the marketing price is shown with no badge.
            if (AmountParser.isValid(product.getSvipPrice())) {
                productHolder.svipIcon.setVisibility(View.VISIBLE);
                productHolder.price.setText(PriceSpans.formatPrice(product.getSvipPrice()));
            } else {
                productHolder.price.setText(PriceSpans.formatPrice(product.getMarketingPrice()));
            }
        } else {
            // Activity type code 1 shows the type icon, and any other code shows the tag with the
            // activity's number. The activity price is shown in both cases.
            if (activity.getTypeCode() == 1) {
                productHolder.activityTypeIcon.setVisibility(View.VISIBLE);
            } else {
                productHolder.activityTag.setText(activity.getNumber() + "");
                productHolder.activityTag.setVisibility(View.VISIBLE);
            }
            productHolder.price.setText(PriceSpans.formatPrice(activity.getActivityPrice()));
        }

        StringBuilder builder = new StringBuilder();
        // Spec names are joined with commas and empty names are skipped, so "Red", "", "L" gives
        // "Red,L". A product without specs gets an empty string, which still replaces the reused
        // row's old text.
        if (CollectionUtils.isNotEmpty(product.getGoodsSkuMmSpecsValList())) {
            List<GoodsInfoBean.GoodsSkuMmSpecsValListBean> specsValListBeans = product.getGoodsSkuMmSpecsValList();
            for (int i = 0; i < specsValListBeans.size(); i++) {
                GoodsInfoBean.GoodsSkuMmSpecsValListBean item = specsValListBeans.get(i);
                if (!TextUtils.isEmpty(item.getSpecsValName())) {
                    builder.append(item.getSpecsValName());
                    if (i != specsValListBeans.size() - 1) {
                        builder.append(",");
                    }
                }
            }
        }
        productHolder.specs.setText(builder.toString());

        // Both click handlers capture this row's product and are replaced at each bind, so a
        // reused row never acts on an earlier product. Clicks are ignored when
        // ClickUtil.canClick() returns false.
        productHolder.buyButton.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            Intent intent = new Intent();
            // Gson serializes the whole bean, and the caller receives it under the "data" key
            // before the host Activity finishes.
            String res = new Gson().toJson(product);
            intent.putExtra("data", res);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        });
        productHolder.layout.setOnClickListener(view -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The goods id is passed to the detail screen as text.
            GoodsDetailsNewActivity.startDetails((Activity) context, String.valueOf(product.getGoodsId()));
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout root's parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_improductlist, parent, false);
        return new ProductViewHolder(view);
    }

    /**
     * Looks up each row's child views once, when the row is created, so binding needs no lookups.
     */
    private static class ProductViewHolder extends RecyclerView.ViewHolder {

        private RKAnimationImageView image;
        private TagTextView productName;
        private RKAnimationButton specs;
        private TextView price;
        private RKAnimationButton activityTag;
        private ImageView activityTypeIcon;
        private ImageView svipIcon;
        private RKAnimationButton buyButton;
        private RKAnimationLinearLayout layout;

        @SuppressLint("CutPasteId")
        ProductViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.item_image);
            productName = v.findViewById(R.id.productName);
            specs = v.findViewById(R.id.specs);
            price = v.findViewById(R.id.price);
            activityTag = v.findViewById(R.id.activity_tag);
            activityTypeIcon = v.findViewById(R.id.activity_type2);
            svipIcon = v.findViewById(R.id.item_svip);
            buyButton = v.findViewById(R.id.but);
            layout = v.findViewById(R.id.layout);
        }
    }
}
