/*
 * Builds the scrollable rows of a single-choice list inside an RKDialog. RKDialog.Builder.build()
 * calls getView with the dialog, which makes one row per Choice with its title, optional
 * description and optional radio mark, coloured by the profile's accent. Tapping a row only
 * reports the dialog, the Choice and its index to the listener. The rows are drawn once from each
 * Choice's selected flag, and the list itself never redraws them.
 */
package com.bravoza.frame.library.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravoza.frame.library.bean.Choice;

import java.util.ArrayList;
import java.util.List;

/** Single-choice list for RKDialog: one row per Choice (title, description, radio mark). */
public class RKDialogChoiceList {

    private final Context context;
    private List<Choice> choices = new ArrayList<>();
    /**
     * Radio marks stay hidden unless this is set to false.
     */
    private boolean radioIconHide = true;
    private RKDialogProfile profile;
    private RKDialogListener.OnSingleChoiceSelectListener listener;

    public RKDialogChoiceList(Context context) {
        this.context = context;
    }

    public RKDialogChoiceList setChoices(List<Choice> choices) {
        this.choices = choices;
        return this;
    }

    public RKDialogChoiceList setRadioIconHide(boolean hide) {
        radioIconHide = hide;
        return this;
    }

    public RKDialogChoiceList setProfile(RKDialogProfile profile) {
        this.profile = profile;
        return this;
    }

    public RKDialogChoiceList setOnSingleChoiceSelectListener(RKDialogListener.OnSingleChoiceSelectListener listener) {
        this.listener = listener;
        return this;
    }

    View getView(RKDialog dialog) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        // The accent comes from the profile's item colour, else from the built-in default;
        // selected titles and radio tints both use it.
        int accent = profile != null ? profile.getItemColor(context, 0xFFF57341) : 0xFFF57341;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < choices.size(); i++) {
            Choice choice = choices.get(i);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            title.setText(choice.getTitle());
            title.setTextColor(choice.isSelected() ? accent : Color.DKGRAY);
            // Unselected titles start dark grey and may then take the profile's text colour and
            // size; selected titles keep the accent and the default size.
            if (profile != null && !choice.isSelected()) profile.setTextProfile(context, title);
            texts.addView(title);
            if (choice.getDescription() != null) {
                TextView description = new TextView(context);
                description.setText(choice.getDescription());
                description.setTextColor(Color.GRAY);
                texts.addView(description);
            }
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (!radioIconHide) {
                RadioButton radio = new RadioButton(context);
                radio.setChecked(choice.isSelected());
                // The radio ignores touches, so a tap reaches the row's listener and the mark only
                // reflects the Choice.
                radio.setClickable(false);
                radio.setButtonTintList(ColorStateList.valueOf(accent));
                row.addView(radio);
            }
            // Copy of the loop index for the lambda, which needs an effectively final value; the
            // third row reports 2.
            int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(dialog, choice, position);
            });
            list.addView(row);
        }
        // Wrapped in a ScrollView so a list taller than the dialog can scroll.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }
}
