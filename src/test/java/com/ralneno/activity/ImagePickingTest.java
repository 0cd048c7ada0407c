/*
 * Robolectric tests of the image viewer's pick and delete actions, the album grid's selection
 * limit, the grouping of media rows into albums, and the centred crop rectangle. Picks live in the
 * static ImageSelection, and the tests lower its maxCount, so tearDown clears both and drops the
 * EventBus registration after every test. viewer() starts the viewer from an intent carrying the
 * list, a mode and a "what" code. The edit and plain-view tests register this instance, so
 * onMessage captures whatever Message the viewer posts.
 */
package com.ralneno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralneno.ImageSelection;
import com.ralneno.R;
import com.ralneno.recycler.ImageAdapter;
import com.ralneno.bean.ImageAttr;
import com.ralneno.bean.ImageBucket;
import com.ralneno.loader.ImageBucketLoader;
import com.soltatro.library.ui.thread.activity.ImageCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The viewer's picking and deleting, and the crop's frame, as the pickers rely on them. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickingTest {
    /**
     * Last Message delivered through EventBus; it stays null unless a test registers and the
     * viewer posts something.
     */
    private Message posted;

    /**
     * EventBus calls this for each Message posted while this object is registered, and only the
     * latest one is kept.
     */
    @Subscribe
    public void onMessage(Message m) {
        posted = m;
    }

    @After
    public void tearDown() {
        // The selection and its limit are static, so a test that picks images or lowers the limit
        // to 2 would otherwise carry that into the next test.
        ImageSelection.clear();
        ImageSelection.maxCount = 9;
        // Only two tests register, so the check keeps tearDown usable for the others.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one ImageAttr per argument, in argument order, with only url set; no arguments give
     * an empty list.
     */
    static ArrayList<ImageAttr> images(String... urls) {
        ArrayList<ImageAttr> out = new ArrayList<>();
        for (String u : urls) {
            ImageAttr a = new ImageAttr();
            a.url = u;
            out.add(a);
        }
        return out;
    }

    /**
     * setup() runs create, start and resume, so the pager is ready for setCurrentItem. The
     * Serializable cast succeeds only for a serializable list, which is why callers pass
     * ArrayLists.
     */
    static ActivityController<ImagesActivity> viewer(List<ImageAttr> images, int type, int what) {
        Intent i = new Intent().putExtra("image_attr", (Serializable) images).putExtra("type", type).putExtra("what", what);
        return Robolectric.buildActivity(ImagesActivity.class, i).setup();
    }

    @Test
    public void previewPicksNoMoreThanTheLimit() {
        ImageSelection.maxCount = 2;
        ImagesActivity a = viewer(images("/a.jpg", "/b.jpg", "/c.jpg"), ImagesActivity.TYPE_SELECT, 7).get();
        for (int i = 0; i < 3; i++) {
            a.pager.setCurrentItem(i);
            a.onAction();
        }
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), urls(ImageSelection.getSelectedList()));
        a.pager.setCurrentItem(0);
        a.onAction(); // a second tap on a picked image drops it
        assertEquals(Arrays.asList("/b.jpg"), urls(ImageSelection.getSelectedList()));
    }

    @Test
    public void albumGridStopsTickingAtTheLimit() {
        ImageSelection.maxCount = 2;
        List<String> changes = new ArrayList<>();
        ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication(), 700707) {
            @Override
            public void onSelectionChanged() {
                changes.add("" + ImageSelection.selectedImages.size());
            }
        };
        adapter.setImages(images("/a.jpg", "/b.jpg", "/c.jpg"));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.findViewById(R.id.item_choose).performClick();
        }
        assertEquals("[1, 2]", changes.toString());
        assertEquals(2, ImageSelection.getSelectedList().size());
    }

    /** The device's pictures as MediaStore hands them out: id, path, name, album id, album name. */
    public static class FakeMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.getPath().contains("images")) {
                c.addRow(new Object[]{"1", "/dcim/1.jpg", "1.jpg", "10", "Camera"});
                c.addRow(new Object[]{"2", "/wx/2.jpg", "2.jpg", "20", "WeiXin"});
                c.addRow(new Object[]{"3", "/dcim/3.jpg", "3.jpg", "10", "Camera"});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods are required by ContentProvider and change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void albumImagesAreGroupedByFolder() {
        Robolectric.buildContentProvider(FakeMedia.class).create("media");
        List<ImageBucket> buckets = new ImageBucketLoader(RuntimeEnvironment.getApplication()).loadBuckets(false);
        assertEquals(2, buckets.size());
        assertEquals("Camera", buckets.get(0).bucketName);
        assertEquals(2, buckets.get(0).count);
        assertEquals(Arrays.asList("/dcim/1.jpg", "/dcim/3.jpg"), urls(buckets.get(0).imageList));
        assertEquals("WeiXin", buckets.get(1).bucketName);
    }

    @Test
    public void editViewerHandsBackWhatIsLeft() {
        EventBus.getDefault().register(this);
        ActivityController<ImagesActivity> c = viewer(images("/a.jpg", "/b.jpg"), ImagesActivity.TYPE_EDIT, 41);
        c.get().pager.setCurrentItem(1);
        c.get().onAction();
        c.get().finish();
        assertEquals(41, posted.what);
        assertEquals(Arrays.asList("/a.jpg"), urls((List<ImageAttr>) posted.obj));
    }

    @Test
    public void plainViewerPostsNothingAndAcceptsUrls() {
        EventBus.getDefault().register(this);
        List<ImageAttr> attrs = ImagesActivity.toAttrs(Arrays.asList("http://x/1.jpg", "http://x/2.jpg"), null);
        assertEquals("http://x/2.jpg", attrs.get(1).url);
        ActivityController<ImagesActivity> c = viewer(new ArrayList<>(attrs), ImagesActivity.TYPE_VIEW, 1);
        c.get().onImageTap();
        assertTrue(c.get().isFinishing());
        assertEquals(null, posted);
    }

    @Test
    public void cropKeepsTheLargestCentredPartOfTheAspect() {
        assertEquals(new Rect(50, 0, 350, 300), ImageCropActivity.cropRect(400, 300, 1, 1));
        assertEquals(new Rect(0, 37, 400, 262), ImageCropActivity.cropRect(400, 300, 16, 9));
        assertEquals(new Rect(0, 0, 400, 300), ImageCropActivity.cropRect(400, 300, 0, 0));
        assertFalse(ImageCropActivity.cropRect(100, 100, 3, 4).width() > 75);
    }

    /**
     * Maps attributes to their urls in order so that lists compare with assertEquals.
     */
    static List<String> urls(List<ImageAttr> list) {
        List<String> out = new ArrayList<>();
        for (ImageAttr a : list) out.add(a.url);
        return out;
    }
}
