/*
 * Builds an Android dialog from settings gathered on a fluent Builder. build() creates a vertical
 * frame, paints it with each added profile, and then stacks a header (title and optional icon),
 * the custom view, the choice list, the progress part and an equal-width button row in that order,
 * skipping any part that is not set. Button and choice callbacks receive the finished dialog, and
 * the progress part is told when the dialog is shown. The window is made transparent and sized to
 * the content, to 85% of the screen width, or to full width at the bottom, and one flag decides
 * how it treats the soft keyboard.
 */
package com.bravoza.frame.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravoza.frame.library.utils.RKWindowUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog put together by its Builder: an optional title with icon, then a custom view, a choice
 * list or a progress bar, then a row of buttons, on a frame drawn from the added profile.
 */
public class RKDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.build(). The window title is dropped because the
     * header is drawn inside the frame, and requestWindowFeature has to run before setContentView,
     * which build() calls later.
     */
    private RKDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        /**
         * Keyed by profile id. A second profile with the same id replaces the first but keeps the
         * map position of that id's first addition, and build() applies the profiles in that
         * order.
         */
        private final Map<Integer, RKDialogProfile> profiles = new LinkedHashMap<>();
        private final List<RKDialogButton> buttons = new ArrayList<>();
        private CharSequence title;
        private int icon;
        private View customView;
        private RKDialogChoiceList choiceList;
        private RKDialogProgress progress;
        private boolean cancelable = true;
        private boolean bottomDisplay;
        private boolean allowPopSoftKey;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder addProfile(RKDialogProfile profile) {
            profiles.put(profile.getId(), profile);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder icon(int resId) {
            icon = resId;
            return this;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public Builder setDialogChoiceList(RKDialogChoiceList list) {
            choiceList = list;
            return this;
        }

        public Builder setDialogProgress(RKDialogProgress progress) {
            this.progress = progress;
            return this;
        }

        public Builder addButton(RKDialogButton button) {
            buttons.add(button);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Full width at the bottom of the screen instead of centred. */
        public Builder setBottomDisplay(boolean bottom) {
            bottomDisplay = bottom;
            return this;
        }

        /** Whether the soft keyboard may open for inputs in the dialog. */
        public Builder setAllowPopAoftKey(boolean allow) {
            allowPopSoftKey = allow;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public RKDialog build() {
            RKDialog dialog = new RKDialog(context);
            LinearLayout frame = new LinearLayout(context);
            frame.setOrientation(LinearLayout.VERTICAL);
            frame.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each profile replaces the frame background in turn, so with several ids the last one
            // in map order decides the look.
            for (RKDialogProfile profile : profiles.values()) profile.setBackgroundProfile(context, frame);
            // 16dp in pixels, e.g. 32 px at density 2; the header then gets 32/32/32/16 padding, a
            // 64x64 icon and a 16 px gap before the title.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            // A header is built when either a title or an icon is set; with only an icon the
            // TextView is still added, with no text.
            if (title != null || icon != 0) {
                LinearLayout head = new LinearLayout(context);
                head.setGravity(Gravity.CENTER_VERTICAL);
                head.setPadding(pad, pad, pad, pad / 2);
                if (icon != 0) {
                    ImageView image = new ImageView(context);
                    image.setImageResource(icon);
                    head.addView(image, new LinearLayout.LayoutParams(pad * 2, pad * 2));
                }
                TextView text = new TextView(context);
                text.setText(title);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                text.setTextColor(Color.BLACK);
                text.setPadding(icon != 0 ? pad / 2 : 0, 0, 0, 0);
                head.addView(text);
                frame.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (customView != null) {
                // A View can have only one parent, so a view still attached elsewhere (for example
                // from an earlier build) is detached first; addView would otherwise throw
                // IllegalStateException.
                if (customView.getParent() instanceof ViewGroup) ((ViewGroup) customView.getParent()).removeView(customView);
                // Width and height already set on the view are kept but re-wrapped as LinearLayout
                // params; without any, the view fills the width and wraps its height.
                ViewGroup.LayoutParams lp = customView.getLayoutParams();
                frame.addView(customView, new LinearLayout.LayoutParams(lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                        lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The choice list gets the dialog before it is shown, so row taps can pass it to the
            // listener.
            if (choiceList != null) frame.addView(choiceList.getView(dialog), matchWrap());
            if (progress != null) {
                frame.addView(progress.getView(), matchWrap());
                // The show listener is installed only when a progress part exists; it lets the
                // progress listener start driving the bar once the window is up.
                dialog.setOnShowListener(d -> progress.onShow(dialog));
            }
            if (!buttons.isEmpty()) {
                LinearLayout row = new LinearLayout(context);
                for (RKDialogButton button : buttons) {
                    View view = button.getView();
                    // Listeners are read at click time, so one set on the button after build() is
                    // still used, and a null one makes the click do nothing.
                    view.setOnClickListener(v -> {
                        if (button.getOnClickListener() != null) button.getOnClickListener().onClick(dialog, button);
                    });
                    // Returning false without a listener leaves the long press unconsumed, so the
                    // view's normal handling goes on.
                    view.setOnLongClickListener(v -> {
                        if (button.getOnLongClickListener() == null) return false;
                        button.getOnLongClickListener().onLongClick(dialog, button);
                        return true;
                    });
                    // Zero width with weight 1 splits the row evenly: three buttons each get a
                    // third of the width, less their margins.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    lp.setMargins(button.getMargins(), button.getMargins(), button.getMargins(), button.getMargins());
                    view.setMinimumHeight(button.getHeight());
                    row.addView(view, lp);
                }
                frame.addView(row, matchWrap());
            }
            dialog.setContentView(frame);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(onDismissListener);
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent window background so the rounded frame drawable, not the theme's
                // window background, is what shows at the corners.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Only a bare custom view wraps its own width: a custom view with no title, choice
                // list, progress or buttons. Every other mix uses a fixed width.
                boolean wrap = customView != null && title == null && choiceList == null && progress == null && buttons.isEmpty();
                // Bottom display wins over both other widths; on a 1080 px wide screen a centred
                // dialog gets 918 px.
                int width = bottomDisplay ? ViewGroup.LayoutParams.MATCH_PARENT
                        : wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (RKWindowUtil.getScreenWidth(context) * 0.85f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(bottomDisplay ? Gravity.BOTTOM : Gravity.CENTER);
                // With the flag cleared the dialog window can use the input method, and
                // ADJUST_RESIZE shrinks the window so inputs stay above the keyboard; with the
                // flag set the keyboard does not come up for this dialog.
                if (allowPopSoftKey) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }
            }
            return dialog;
        }

        /**
         * Fresh params for each part, so no LayoutParams instance is shared between child views.
         */
        private LinearLayout.LayoutParams matchWrap() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * Each call builds a new dialog, so calling show() twice gives two dialogs, and a custom
         * view then moves to the newer one.
         */
        public RKDialog show() {
            RKDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
