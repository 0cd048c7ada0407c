/*
 * Grants the helper its declared permissions and initializes the location SDK. It then creates an
 * anonymous LocationHelper whose callback records what LocationCache holds at the moment of
 * delivery. One position is set on the location manager and the main looper is run. Exactly one
 * delivery is expected, and the recorded cache entry must already carry that position's
 * coordinates, city and area code. So the cache is written before the caller is told.
 */
package app.location.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A position that the location stand-in reports goes through LocationHelper into LocationCache and to the caller. */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void reportedPositionIsCachedThenDelivered() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants exactly the permissions that LocationHelper lists, nothing more.
        shadowOf(app).grantPermissions(LocationHelper.PERMISSIONS);
        LocationSdkInitializer.initialize(app);
        List<MapLocationBean> cachedWhenDelivered = new ArrayList<>();
        // Nothing is called on the helper after construction, so the delivery asserted below has
        // to come from what its constructor sets up.
        new LocationHelper(app) {
            @Override
            public void onLocationReceived(MapLocationBean locationBean) {
                // The callback reads the cache, not its argument, to prove the cache was filled
                // before delivery.
                cachedWhenDelivered.add(LocationCache.getInstance().getLocation());
            }
        };

        TencentLocationManager.getInstance(app).setLocation(
                new TencentLocation(28.2282, 112.9388, "湖南省", "长沙市", "岳麓区", "430100", "麓谷大道"));
        // Runs main-thread work posted by the location update; without it the callback list would
        // still be empty at the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, cachedWhenDelivered.size());
        MapLocationBean cached = cachedWhenDelivered.get(0);
        assertEquals(28.2282, cached.getLatitude(), 1e-9);
        assertEquals(112.9388, cached.getLongitude(), 1e-9);
        assertEquals("长沙市", cached.getCity());
        assertEquals("430100", cached.getAdCode());
        // Checked after delivery: the cache still holds the street address.
        assertEquals("麓谷大道", LocationCache.getInstance().getLocation().getAddress());
    }
}
