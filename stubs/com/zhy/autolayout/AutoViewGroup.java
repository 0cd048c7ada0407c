// Stand-in for autolayout's AutoViewGroup (not served by any registry): the code uses only its margin LayoutParams.
package com.zhy.autolayout;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AutoViewGroup extends ViewGroup {
    public AutoViewGroup(Context context) {
        super(context);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
