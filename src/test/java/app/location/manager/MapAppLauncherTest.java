/*
 * Checks that picking the gd_map entry in the navigation dialog, once a matching package is
 * registered with Robolectric's package manager, starts an activity aimed at that package through
 * an amapuri link. The test registers the package, builds and shows the dialog at 28.1, 112.8,
 * clicks the entry and reads the next started intent.
 */
package app.location.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.soltatro.library.R;
import com.soltatro.library.ServerTestBase;
import com.soltatro.library.dialog3.NavigationDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Choosing Amap in the navigation dialog opens the installed Amap app at the route to the address. */
public class MapAppLauncherTest extends ServerTestBase {

    @Test
    public void anInstalledMapAppOpens() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // The package is registered before the dialog is built, so it is already there whenever
        // the dialog looks for installed map apps.
        shadowOf(launcher.getPackageManager()).installPackage(amap);
        new NavigationDialog(launcher, 28.1, 112.8, "长沙").show();
        pass();
        ShadowDialog.getLatestDialog().findViewById(R.id.gd_map).performClick();

        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("no app was opened", opened);
        assertEquals("com.autonavi.minimap", opened.getPackage());
        assertEquals("amapuri", opened.getData().getScheme());
    }
}
