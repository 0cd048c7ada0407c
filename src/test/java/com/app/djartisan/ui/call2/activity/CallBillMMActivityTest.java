package com.app.djartisan.ui.call2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.djartisan.R;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.cache.SessionCache;
import com.soltatro.framework.network.bean.common.SessionBean;
import com.soltatro.library.base.BaseApplication;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main-material bill of a call lists the stages its server page returns. */
@RunWith(RobolectricTestRunner.class)
public class CallBillMMActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        DebugCache debug = DebugCache.getInstance();
        debug.setDebugMode(true);
        debug.setBaseUrl(server.url("/").toString());
        debug.setDeveloper(true);
        debug.setSafeAccessDebug(true);
        BaseApplication.getInstance().setDelegate(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        SessionBean session = new SessionBean();
        session.setSessionKey("s1");
        SessionCache.getInstance().setSession(session);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsTheConfiguredStagesOfTheCall() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":\"00000000\",\"data\":{\"configuredStageList\":["
                        + "{\"id\":\"11\",\"stageId\":\"1\",\"stageName\":\"水电阶段\",\"isEdit\":1},"
                        + "{\"id\":\"12\",\"stageId\":\"2\",\"stageName\":\"木作阶段\",\"isEdit\":0}]}}"));
        Intent intent = new Intent().putExtra("callId", 77L);
        CallBillMMActivity activity = Robolectric.buildActivity(CallBillMMActivity.class, intent).setup().get();

        RecyclerView list = shown(activity.findViewById(R.id.stage_arv));

        assertEquals(2, list.getChildCount());
        assertEquals("水电阶段", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("修改", ((TextView) list.getChildAt(0).findViewById(R.id.item_modify)).getText().toString());
        assertEquals("木作阶段", ((TextView) list.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        assertEquals("配置", ((TextView) list.getChildAt(1).findViewById(R.id.item_modify)).getText().toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/artisan/decorate/call/ftCallBillingStageArtisan/getStageList", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("77"));

        // 修改 opens the stage's configuration with its materials, the chosen one ticked
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":\"00000000\",\"data\":{\"materialList\":["
                        + "{\"id\":5,\"isChoose\":1,\"stageMaterialName\":\"电线\"},{\"id\":6,\"isChoose\":0,\"stageMaterialName\":\"水管\"}]}}"));
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        Intent configure = shadowOf(activity).getNextStartedActivity();
        CallConfigureStageActivity stage = Robolectric.buildActivity(CallConfigureStageActivity.class, configure).setup().get();
        RecyclerView materials = shown(stage.findViewById(R.id.material_arv));
        assertEquals("电线", ((TextView) materials.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("水管", ((TextView) materials.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"stageId\":\"1\""));
    }

    /** Waits for the list's items from the server, then lays it out. */
    private static RecyclerView shown(RecyclerView list) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
