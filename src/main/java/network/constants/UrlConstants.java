/*
 * Fixed production base URLs and the charset name used to encode request bodies.
 */
package network.constants;

import android.annotation.SuppressLint;

import java.nio.charset.StandardCharsets;

public interface UrlConstants {

    String apiUrl = "https://api.platform.example";

    String h5Url = "https://m.platform.example/";

    //全局编码方式
    @SuppressLint("NewApi")
    String charset = StandardCharsets.UTF_8.name();
}
