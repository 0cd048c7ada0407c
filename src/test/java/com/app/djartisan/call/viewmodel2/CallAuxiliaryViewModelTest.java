/*
 * Opens the auxiliary list screen with bill, spt and house ids and waits for the view model's list
 * result. It then clicks the fee-details button, keeps the loading dialog that appears, and waits
 * until the submit path has been requested and the dialog is hidden. Finally it checks that the
 * submit request names the v1 goods id from the stubbed list.
 */
package com.app.djartisan.call.viewmodel2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.activity.CallAuxiliaryListActivity;
import com.soltatro.library.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The auxiliary list screen opens before its list is in; submitting it hides the loading dialog once the server answers with success (here naming no matched goods group). */
public class CallAuxiliaryViewModelTest extends ServerTestBase {
    private static final String SUBMIT = "/v1/artisan/bill/view/viewFeeDetails";

    @Test
    public void successfulSubmitHidesTheLoadingDialog() throws Exception {
        answers.put("/v1/artisan/call/bill/orderRecordItemByBillCategory", ok("{\"list\":[{\"name\":\"水电\",\"vgoodsList\":[{\"vgoodsId\":\"v1\",\"goodsNum\":2}]}]}"));
        answers.put(SUBMIT, ok("{}"));
        Intent intent = new Intent().putExtra("billId", "b1").putExtra("sptId", "s1").putExtra("houseId", "h1");
        CallAuxiliaryListActivity activity = Robolectric.buildActivity(CallAuxiliaryListActivity.class, intent).setup().get();
        // The provider is scoped to the activity, so this is the instance stored for that activity
        // under this class.
        CallAuxiliaryViewModel viewModel = new ViewModelProvider(activity).get(CallAuxiliaryViewModel.class);
        await(() -> viewModel.getListResult().getValue() != null);

        pass();
        activity.findViewById(R.id.see_cost_list_but).performClick();
        // The dialog is taken right after the click, before any answer could hide it.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading.findViewById(com.soltatro.library.R.id.load_tv));
        await(() -> request(SUBMIT) != null && !loading.isShowing());
        assertTrue(request(SUBMIT).contains("v1"));
    }
}
