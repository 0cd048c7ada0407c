/*
 * Builds the dialog base that the one- and two-button dialogs share. The constructor inflates one
 * layout, finds the title, the message, both buttons and the divider between them, and wraps that
 * view in an RKDialog with a transparent background. The title and message start hidden, so a
 * subclass shows them only when it is given text. The cancelable flag is set on the dialog again
 * on every show(), so a change made after construction takes effect the next time the dialog is
 * shown.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

/**
 * 弹框
 */
@SuppressLint("InflateParams")
public class ButtonDialog {

    protected Context context;
    protected RKDialog dialog;
    protected View contentView;
    protected TextView titleView;
    protected TextView messageView;

    protected TextView leftButton;
    protected View buttonLine;
    protected TextView rightButton;
    /**
     * Subclasses change this flag only through their setters, and the dialog sees the new value
     * only in show().
     */
    protected boolean cancelable = true;

    protected ButtonDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_base_button, null);
        titleView = contentView.findViewById(R.id.dialog_title);
        messageView = contentView.findViewById(R.id.dialog_message);
        leftButton = contentView.findViewById(R.id.left_but);
        buttonLine = contentView.findViewById(R.id.but_line);
        rightButton = contentView.findViewById(R.id.right_but);


        // Field initializers run before this body, so cancelable is always true when the builder
        // reads it. Subclass setters run only after this constructor returns.
        dialog = new RKDialog.Builder(this.context).addProfile(new RKDialogProfile(0xADA677).
                setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent)).
                setAllowPopAoftKey(true).setCancelable(cancelable).setCustomView(contentView).build();

        leftButton.setTextColor(Color.parseColor("#323233"));
        rightButton.setTextColor(Color.parseColor("#3388FF"));
        // Lets clickable spans in the message text respond to taps. Without it, links in the
        // message would be drawn but would do nothing when tapped.
        messageView.setMovementMethod(new LinkMovementMethod());
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
        // Applies the current flag, which a subclass setter may have changed after the builder ran
        // in the constructor.
        dialog.setCancelable(cancelable);
    }

}
