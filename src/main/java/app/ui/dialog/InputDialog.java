/*
 * Wraps a custom-view dialog with a title, an editable text box and cancel/confirm buttons, built
 * on RKDialog.Builder. The constructor inflates the layout and wires both buttons, and the fluent
 * setters configure either the views or the builder. show() builds the RKDialog and keeps it for
 * dismiss(). Subclasses supply onInputConfirmed, which receives the current text on each allowed
 * confirm tap; confirm never closes the dialog, so the subclass decides when to call dismiss().
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Size;

import com.soltatro.library.R;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;

import java.util.Objects;

public abstract class InputDialog {
    private final Context context;

    private final TextView titleView;
    private final ClearWriteEditText inputBox;
    private final TextView cancelView;
    private final TextView confirmView;


    private final RKDialog.Builder dialogBuilder;
    /**
     * Null until show() runs; dismiss() checks for null, so calling it before show() does nothing.
     */
    private RKDialog dialog;

    private View.OnClickListener cancelListener;

    @SuppressLint("InflateParams")
    protected InputDialog(Context context) {
        this.context = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_input_box, null);
        titleView = mView.findViewById(R.id.dialog_title);

        inputBox = mView.findViewById(R.id.input_box);

        cancelView = mView.findViewById(R.id.left_but);
        confirmView = mView.findViewById(R.id.right_but);

        // Builder settings such as setCancelable take effect only if called before show(), which
        // builds the dialog from this builder.
        dialogBuilder = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(0xADA677)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
                ).setAllowPopAoftKey(true)
                .setCustomView(mView);

        // These default colors are replaced whenever setCancelColor or setConfirmColor is called.
        cancelView.setTextColor(Color.parseColor("#323233"));
        confirmView.setTextColor(Color.parseColor("#3388FF"));


        cancelView.setText(R.string.cancel);
        // Both buttons check ClickUtil.isClickAllowed first, so a rejected tap does nothing.
        // Cancel runs the optional listener before dismissing.
        cancelView.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (null != cancelListener) {
                cancelListener.onClick(v);
            }
            dismiss();
        });

        confirmView.setText(R.string.confirm);
        confirmView.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // There is no dismiss here, which lets onInputConfirmed keep the dialog open on
            // invalid input.
            onInputConfirmed(getInputText());
        });
    }

    public String getInputText() {
        // requireNonNull throws if the edit box returns null text, instead of producing an empty
        // string.
        return Objects.requireNonNull(inputBox.getText()).toString();
    }

    public InputDialog setInputText(CharSequence text) {
        inputBox.setText(text);
        // Puts the cursor at the end of the inserted text; for example, a 20-character URL leaves
        // it at index 20.
        inputBox.setSelection(inputBox.length());
        return this;
    }

    public InputDialog setTitleText(CharSequence text) {
        // An empty or null title hides the title view entirely rather than showing a blank row.
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
        return this;
    }


    public InputDialog setConfirmText(CharSequence text) {
        confirmView.setText(text);
        return this;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * missing the leading '#'.
     */
    public InputDialog setConfirmColor(@Size(min = 1) String colorHex) {
        confirmView.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public void show() {
        // Each call builds and shows a new dialog from the same builder and view, and the field
        // then refers to the latest one.
        dialog = dialogBuilder.show();
    }


    public InputDialog setCancelText(CharSequence text) {
        cancelView.setText(text);
        return this;
    }

    public InputDialog setHint(CharSequence text) {
        inputBox.setHint(text);
        return this;
    }

    public InputDialog setCancelColor(@Size(min = 1) String colorHex) {
        cancelView.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public InputDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public InputDialog setCancelable(boolean cancelable) {
        this.dialogBuilder.setCancelable(cancelable);
        return this;
    }

    public InputDialog setTransformationMethod(TransformationMethod method) {
        inputBox.setTransformationMethod(method);
        return this;
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    protected abstract void onInputConfirmed(String content);
}
