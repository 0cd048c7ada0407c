/*
 * Callbacks that the web clients send to the hosting screen: load progress, page title and
 * file-chooser requests.
 */
package app.web.client;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface WebEventListener {
    void setProgress(int progress);
    void onFileChooser(ValueCallback<Uri[]> callback);
    void onTitleReceived(WebView view, String title);
    void onFileCallback(ValueCallback<Uri> uri);
}
