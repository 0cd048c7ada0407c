package com.app.djartisan.ui.billing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.app.djartisan.ui.billing.fragment.WorkerBillFragment;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

/**
 * Billing entry (开材料单 / 开施工单): hosts WorkerBillFragment. Its callers only close it when a
 * bill has been sent, so this is the plainest screen; it has no layout of its own.
 */
public class BillingOrderActivity extends BaseSliderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fragment added by a transaction needs its container to have a non-zero id.
        container.setId(View.generateViewId());
        setContentView(container);
        // Only on the first creation; after a recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), WorkerBillFragment.newInstance()).commit();
        }
    }
}
