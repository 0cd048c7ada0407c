package com.soltatro.library.widget.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.sku.bean.SkuAttribute;
import com.soltatro.library.widget.sku.widget.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One row of value buttons per SKU attribute (in the order the SKUs name them). A value can be
 * picked only while some SKU in stock has it together with the values already picked for the
 * other attributes; picking a value again clears it.
 */
public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout content;
    private List<Sku> skuList = new ArrayList<>();
    private final Map<String, List<String>> values = new LinkedHashMap<>();
    private final Map<String, String> selected = new LinkedHashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(-1, -2));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skus) {
        skuList = skus == null ? new ArrayList<>() : skus;
        values.clear();
        selected.clear();
        for (Sku sku : skuList) {
            if (sku.getAttributes() == null) continue;
            for (SkuAttribute a : sku.getAttributes()) {
                List<String> vs = values.get(a.getKey());
                if (vs == null) values.put(a.getKey(), vs = new ArrayList<>());
                if (!vs.contains(a.getValue())) vs.add(a.getValue());
            }
        }
        for (String key : values.keySet()) selected.put(key, null);
        render();
    }

    /** The values that can still be picked for key, given what is picked for the other keys. */
    public Set<String> availableValues(String key) {
        Set<String> out = new LinkedHashSet<>();
        for (Sku sku : skuList) {
            if (sku.getStockQuantity() <= 0) continue;
            boolean fits = true;
            for (Map.Entry<String, String> e : selected.entrySet()) {
                if (e.getValue() != null && !e.getKey().equals(key) && !e.getValue().equals(valueOf(sku, e.getKey()))) fits = false;
            }
            if (fits && valueOf(sku, key) != null) out.add(valueOf(sku, key));
        }
        return out;
    }

    private static String valueOf(Sku sku, String key) {
        if (sku.getAttributes() != null) {
            for (SkuAttribute a : sku.getAttributes()) if (Objects.equals(a.getKey(), key)) return a.getValue();
        }
        return null;
    }

    /** Picks or clears value for key and tells the listener. */
    public void onValueClick(String key, String value) {
        SkuAttribute attr = new SkuAttribute();
        attr.setKey(key);
        attr.setValue(value);
        if (value.equals(selected.get(key))) {
            selected.put(key, null);
            render();
            if (listener != null) listener.onUnselected(attr);
            return;
        }
        if (!availableValues(key).contains(value)) return;
        selected.put(key, value);
        render();
        if (listener == null) return;
        if (selected.containsValue(null)) listener.onSelect(attr);
        else listener.onSkuSelected(getSelectedSku());
    }

    /** The SKU with every picked value, or null while an attribute is open. */
    public Sku getSelectedSku() {
        if (selected.isEmpty() || selected.containsValue(null)) return null;
        for (Sku sku : skuList) {
            boolean all = true;
            for (Map.Entry<String, String> e : selected.entrySet()) if (!e.getValue().equals(valueOf(sku, e.getKey()))) all = false;
            if (all) return sku;
        }
        return null;
    }

    /** Each attribute with its picked value (null value when not picked). */
    public List<SkuAttribute> getSelectedAttributeList() {
        List<SkuAttribute> out = new ArrayList<>();
        for (Map.Entry<String, String> e : selected.entrySet()) {
            SkuAttribute a = new SkuAttribute();
            a.setKey(e.getKey());
            a.setValue(e.getValue());
            out.add(a);
        }
        return out;
    }

    public void setSelectedSku(Sku sku) {
        for (String key : selected.keySet()) selected.put(key, sku == null ? null : valueOf(sku, key));
        render();
    }

    private void render() {
        content.removeAllViews();
        Context c = getContext();
        float d = getResources().getDisplayMetrics().density;
        for (Map.Entry<String, List<String>> e : values.entrySet()) {
            String key = e.getKey();
            TextView title = new TextView(c);
            title.setText(key);
            title.setTextColor(0xFF333333);
            title.setPadding(0, (int) (12 * d), 0, (int) (6 * d));
            content.addView(title);
            FlowLayout row = new FlowLayout(c);
            Set<String> ok = availableValues(key);
            for (String v : e.getValue()) {
                boolean on = v.equals(selected.get(key)), enabled = on || ok.contains(v);
                TextView b = new TextView(c);
                b.setText(v);
                b.setPadding((int) (12 * d), (int) (5 * d), (int) (12 * d), (int) (5 * d));
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(4 * d);
                bg.setColor(on ? 0xFFFFF1EB : enabled ? 0xFFF2F2F2 : 0xFFFAFAFA);
                bg.setStroke((int) d, on ? 0xFFF57341 : Color.TRANSPARENT);
                b.setBackground(bg);
                b.setTextColor(on ? 0xFFF57341 : enabled ? 0xFF333333 : 0xFFBBBBBB);
                b.setEnabled(enabled);
                b.setOnClickListener(x -> onValueClick(key, v));
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-2, -2);
                lp.setMargins(0, 0, (int) (10 * d), (int) (10 * d));
                row.addView(b, lp);
            }
            content.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
    }
}
