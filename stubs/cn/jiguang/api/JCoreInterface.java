// Stand-in for the JCore SDK's JCoreInterface (push service core, not served by any registry): page statistics
// hooks, which have nothing to report here.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
