/*
 * Connects the page's browser-level events to the screen that hosts the WebView, reaching every
 * view, the activity and the listener through the shared WebController. A video or other
 * full-screen view from the page replaces the WebView and content layout inside a separate
 * container, and the window is forced to landscape. Hiding that view puts the layouts back and
 * returns the window to portrait. Script alert and confirm calls become the app's own dialogs.
 * Page titles, file choosers and file callbacks go on to the controller's optional event listener.
 */
package app.web.client;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.soltatro.library.R;

import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog;

public class CustomChromeClient extends WebChromeClient {
    /**
     * This is the full-screen view the page supplied. It is non-null only between onShowCustomView
     * and onHideCustomView, so a hide call with nothing showing leaves the layout and the
     * orientation alone.
     */
    private View customView = null;
    private final WebController controller;

    public CustomChromeClient(WebController controller) {
        this.controller = controller;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (customView != null) {
            // The container is emptied first so that the next onShowCustomView adds to an empty
            // container. Then the normal layouts come back and the container is hidden, which
            // reverses the steps of onShowCustomView.
            controller.getCustomViewContainer().removeAllViews();
            controller.getContentLayout().setVisibility(View.VISIBLE);
            controller.getWebView().setVisibility(View.VISIBLE);
            controller.getCustomViewContainer().setVisibility(View.GONE);
            customView = null;
            lockPortrait();
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        // Returning true tells the WebView that the app shows the dialog, so the page's script
        // waits until result.confirm() runs. The dialog cannot be dismissed, which leaves the
        // button as the only way to release it.
        new ConfirmDialog(controller.getActivity())
                .setTitle(controller.getActivity().getString(R.string.prompt_message))
                .setMessage(message)
                .setCancelable(false)
                .setOnConfirmListener(view -> result.confirm()).show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        // The cancel button makes the page's confirm() return false and the confirm button makes
        // it return true. Because the dialog is not cancelable, exactly one of the two always
        // completes the result.
        new TwoButtonDialog(controller.getActivity())
                .setTitle(controller.getActivity().getString(R.string.prompt_message))
                .setMessage(message)
                .setCancelable(false)
                .setCancelListener(v -> result.cancel())
                .setConfirmListener(v -> result.confirm())
                .show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only the default behaviour runs; no progress is reported to the listener from here.
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (!TextUtils.isEmpty(title)) {
            // A title is treated as an error page when it contains "error" in any case. For
            // example "404 Error" sets loadFailed, and onPageFinished then shows the failed state
            // instead of the content.
            if (title.toLowerCase().contains("error")) {
                controller.setLoadFailed(true);
            }
        }
        // Every title, empty or null included, is passed on whenever a listener is set.
        if (controller.getEventListener() != null) {
            controller.getEventListener().onTitleReceived(view, title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        controller.getWebView().setVisibility(View.GONE);
        controller.getContentLayout().setVisibility(View.GONE);
        controller.getCustomViewContainer().addView(view);
        controller.getCustomViewContainer().setVisibility(View.VISIBLE);
        customView = view;
        // Despite the method's name, this sets a fixed landscape orientation while the custom view
        // is visible.
        unlockOrientation();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true claims the chooser request, so the listener now owns filePathCallback and
        // must call onReceiveValue, with null to cancel, before another chooser can open.
        if (controller.getEventListener() != null) {
            controller.getEventListener().onFileChooser(filePathCallback);
        }
        return true;
    }

    // Switches the window to landscape for the full-screen custom view
    private void unlockOrientation() {
        android.view.WindowManager.LayoutParams attrs = controller.getActivity().getWindow().getAttributes();
        // This clears only the fullscreen flag and leaves the other window flags as they were.
        attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        attrs.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        controller.getActivity().getWindow().setAttributes(attrs);
    }

    /**
     * All three overloads forward only the callback; acceptType and capture are ignored, and
     * nothing happens when no listener is set.
     */
    public void forwardFileCallback(ValueCallback<Uri> uri, String acceptType) {
        if (controller.getEventListener() != null) {
            controller.getEventListener().onFileCallback(uri);
        }
    }

    public void forwardFileCallback(ValueCallback<Uri> uri) {
        if (controller.getEventListener() != null) {
            controller.getEventListener().onFileCallback(uri);
        }
    }

    public void forwardFileCallback(ValueCallback<Uri> uri, String acceptType, String capture) {
        if (controller.getEventListener() != null) {
            controller.getEventListener().onFileCallback(uri);
        }
    }

    private void lockPortrait() {
        android.view.WindowManager.LayoutParams attrs = controller.getActivity().getWindow().getAttributes();
        attrs.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        attrs.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        controller.getActivity().getWindow().setAttributes(attrs);
        // This also drops FLAG_LAYOUT_NO_LIMITS, so the window's layout is again bounded by the
        // system bars.
        controller.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
