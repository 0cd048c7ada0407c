/*
 * Two tests of the skill page, run against answers for the front page and the package info. The
 * first checks the type list, that a greyed type only shows a toast and sends no request, and that
 * a normal type opens a dialog listing its packages. The second checks that empty lists show the
 * failed layout.
 */
package com.app.djartisan.ui.skill.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.library.ServerTestBase;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The skill page lists the certifiable skill types; tapping one lists its skill packages, a greyed one says why not. */
public class SkillActivityTest extends ServerTestBase {
    private static final String FRONT = "/v1/artisan/user/skill/certification/getSkillPackageFrontPage";
    private static final String INFO = "/v1/artisan/user/skill/certification/getAppSkillCertificationInfo";

    @Test
    public void listsSkillTypesAndOpensTheirPackages() throws Exception {
        // The first type is in certification with 3 of 5 packages done, shown as "认证中(3/5)". The
        // second is greyed, and its putGreyReason is the toast text.
        answers.put(FRONT, ok("{\"notGroupedDesc\":\"个人认证\",\"groupedDesc\":\"班组认证\",\"notGroupedCertificationList\":["
                + "{\"id\":31,\"name\":\"水电\",\"stateName\":\"认证中\",\"certificationState\":2,\"certSkillPackageNum\":3,\"totalSkillPackageNum\":5},"
                + "{\"id\":32,\"name\":\"油漆\",\"stateName\":\"不可认证\",\"isPutGrey\":1,\"putGreyReason\":\"请先完成实名认证\"}],"
                + "\"groupedCertificationList\":[]}"));
        // Package 8 is in certification with 0.35 completed.
        answers.put(INFO, ok("{\"list\":[{\"skillPackageId\":7,\"skillPackageName\":\"强电布线\",\"certificationState\":1},"
                + "{\"skillPackageId\":8,\"skillPackageName\":\"弱电布线\",\"certificationState\":4,\"completedPercentage\":0.35}]}"));
        SkillActivity activity = Robolectric.buildActivity(SkillActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.not_grouped_certification_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);

        assertEquals("个人认证", ((TextView) activity.findViewById(R.id.not_grouped_desc)).getText().toString());
        assertEquals("认证中(3/5)", ((TextView) list.getChildAt(0).findViewById(R.id.certification_state)).getText().toString());
        list.getChildAt(1).findViewById(R.id.layout).performClick();
        // A greyed type shows its reason and stops there: request(INFO) stays null because no info
        // request was sent.
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(request(INFO));

        pass();
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        // The dialog opens only after the info answer arrives, so the test waits for both the
        // dialog and its package list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.data_list) != null);
        // The tapped type's id, 31, is sent in the info request.
        assertTrue(request(INFO), request(INFO).contains("31"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView packages = dialog.findViewById(R.id.data_list);
        layout(packages);
        ArrayList<View> found = new ArrayList<>();
        // Looks up rows by text so the check does not depend on row order; exactly one row carries
        // that package name.
        packages.findViewsWithText(found, "强电布线", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // a package in certification shows its completed fraction as a percentage
        assertEquals("认证中(已完成35%)", ((TextView) packages.getChildAt(1).findViewById(R.id.certification_state)).getText().toString());
        // The dialog's title is the name of the tapped type.
        assertEquals("水电", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aCityWithoutSkillsShowsTheEmptyState() throws Exception {
        // Both certification lists are empty.
        answers.put(FRONT, ok("{\"notGroupedCertificationList\":[],\"groupedCertificationList\":[]}"));
        SkillActivity activity = Robolectric.buildActivity(SkillActivity.class).setup().get();
        View failed = activity.findViewById(R.id.load_failed_layout);
        // Empty lists are shown with the load-failed layout; the test only waits for it to become
        // visible.
        await(() -> failed.getVisibility() == View.VISIBLE);
    }
}
