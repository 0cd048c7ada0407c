/*
 * Full-screen pager of images, opened through the start overloads, which put ImageAttr objects,
 * the start index, a mode and a message code into the Intent. onCreate builds a black root holding
 * a ViewPager of ImagePageFragment pages and a top bar with an index label and an action label.
 * updateBar refreshes both labels after each page change and each action. Depending on the mode,
 * onAction changes the shared ImageSelection or the local list, and pages are rebuilt on every
 * data change, so a deletion shows at once.
 */
package com.ralneno.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralneno.ImageSelection;
import com.ralneno.bean.ImageAttr;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen image viewer. Type 0 only shows; type 1 previews picker images, toggling them in
 * ImageSelection (the picker screen shows the result when it resumes); type 2 lets the caller's
 * images be deleted and posts the remaining list (Message what) when closed after a change.
 */
public class ImagesActivity extends AppCompatActivity {
    public static final int TYPE_VIEW = 0, TYPE_SELECT = 1, TYPE_EDIT = 2;

    public interface OnImageLongClickListener {
        boolean onLongClick(View view, String url);
    }

    /** Set by a screen that wants long presses on the shown image (e.g. to save it). */
    public static OnImageLongClickListener longClickListener;

    /**
     * The pages shown; in edit mode deletions change this list, and finish posts a copy of it.
     */
    List<ImageAttr> images;
    int type, what;
    /**
     * Set by any action; in edit mode it decides whether finish posts a result.
     */
    boolean changed;
    ViewPager pager;
    TextView indexText, actionText;
    View bar;

    public static void start(Activity activity, String url) {
        start(activity, (View) null, url);
    }

    /**
     * A single url becomes a one-item list; with a view, the view's on-screen bounds travel with
     * the image.
     */
    public static void start(Activity activity, View view, String url) {
        start(activity, Collections.singletonList(url), view, 0);
    }

    public static void start(Activity activity, List<?> images, int position) {
        start(activity, images, null, position);
    }

    public static void start(Activity activity, List<?> images, View view, int position) {
        // The items are already ImageAttr objects here, and the second toAttrs call in the main
        // overload passes them through unchanged, so the view bounds survive. The mode is
        // view-only with the default message code.
        start(activity, toAttrs(images, view), position, TYPE_VIEW, 700707);
    }

    public static void start(Activity activity, List<?> images, int position, int type, int what) {
        // Nothing opens for a missing activity or an empty or null list.
        if (activity == null || images == null || images.isEmpty()) return;
        Intent i = new Intent(activity, ImagesActivity.class);
        // The ArrayList returned by toAttrs is Serializable, which this cast relies on.
        i.putExtra("image_attr", (Serializable) toAttrs(images, null));
        i.putExtra("cur_position", position);
        i.putExtra("type", type);
        i.putExtra("what", what);
        activity.startActivity(i);
        // 0, 0 turns off the window animation so the viewer appears at once.
        activity.overridePendingTransition(0, 0);
    }

    /** Strings become ImageAttrs; with a view, each starts from the view's bounds on screen. */
    static ArrayList<ImageAttr> toAttrs(List<?> items, View view) {
        ArrayList<ImageAttr> out = new ArrayList<>();
        int[] loc = new int[2];
        // The view is measured once, and every item gets the same bounds.
        if (view != null) view.getLocationOnScreen(loc);
        for (Object o : items) {
            ImageAttr a;
            if (o instanceof ImageAttr) {
                // ImageAttr items are used as given, not copied, so bounds from a view are written
                // onto the caller's objects.
                a = (ImageAttr) o;
            } else {
                a = new ImageAttr();
                // Any other object becomes its toString(), and null gives a null url.
                a.url = o == null ? null : o.toString();
            }
            if (view != null) {
                a.width = view.getWidth();
                a.height = view.getHeight();
                a.left = loc[0];
                a.top = loc[1];
            }
            out.add(a);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        images = (List<ImageAttr>) in.getSerializableExtra("image_attr");
        // A missing extra leaves an empty pager, and updateBar and onAction then return early.
        if (images == null) images = new ArrayList<>();
        type = in.getIntExtra("type", TYPE_VIEW);
        what = in.getIntExtra("what", 700707);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        // Fragment pager adapters need the ViewPager to have an id to place their fragments in.
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout top = new FrameLayout(this);
        top.setBackgroundColor(0x88000000);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        top.setPadding(pad, pad, pad, pad);
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        top.addView(indexText, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        actionText = new TextView(this);
        actionText.setTextColor(Color.WHITE);
        actionText.setOnClickListener(v -> onAction());
        // Plain view mode has no action.
        actionText.setVisibility(type == TYPE_VIEW ? View.GONE : View.VISIBLE);
        top.addView(actionText, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(top, new FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar = top;
        setContentView(root);

        // Only the current page's fragment is resumed; off-screen pages stay started.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Fragment f = new ImagePageFragment();
                Bundle b = new Bundle();
                b.putSerializable("data", images.get(position));
                f.setArguments(b);
                return f;
            }

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged recreate every page, so a deleted
                // image's page does not linger.
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBar();
            }
        });
        // Clamps the start index: 5 with three images opens index 2, and -1 opens 0. With no
        // images, min gives -1 and max turns it into 0.
        pager.setCurrentItem(Math.max(0, Math.min(in.getIntExtra("cur_position", 0), images.size() - 1)));
        // The bar is also filled here because the first page need not fire onPageSelected.
        updateBar();
    }

    int current() {
        return pager.getCurrentItem();
    }

    void updateBar() {
        if (images.isEmpty()) return;
        // Shown 1-based: index 0 of 4 reads 1/4.
        indexText.setText((current() + 1) + "/" + images.size());
        if (type == TYPE_SELECT) {
            boolean picked = ImageSelection.selectedImages.containsKey(images.get(current()).url);
            // The label marks whether the shown url is in the shared selection and shows how many
            // are picked against maxCount, e.g. (3/9).
            actionText.setText((picked ? "\u2611 " : "\u2610 ") + "(" + ImageSelection.selectedImages.size() + "/" + ImageSelection.maxCount + ")");
        } else if (type == TYPE_EDIT) {
            actionText.setText("\u5220\u9664");
        }
    }

    /** Type 1 toggles the shown image; type 2 deletes it. */
    void onAction() {
        if (images.isEmpty()) return;
        ImageAttr shown = images.get(current());
        if (type == TYPE_SELECT) {
            // toggle returns false when adding would pass maxCount, and the toast then reports the
            // limit.
            if (!ImageSelection.toggle(shown)) {
                android.widget.Toast.makeText(this, "\u6700\u591a\u9009\u62e9" + ImageSelection.maxCount + "\u5f20", android.widget.Toast.LENGTH_SHORT).show();
            }
            changed = true;
        } else if (type == TYPE_EDIT) {
            // Removing the last image closes the viewer, which then posts the now empty list.
            images.remove(shown);
            changed = true;
            if (images.isEmpty()) {
                finish();
                return;
            }
            // Rebuilds all pages through getItemPosition.
            pager.getAdapter().notifyDataSetChanged();
        }
        updateBar();
    }

    /** Called by ImagePageFragment: a tap closes a plain viewer, else shows or hides the bar. */
    public void onImageTap() {
        if (type == TYPE_VIEW) finish();
        else bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A type 2 viewer hands the images left after deletions back to its caller. */
    @Override
    public void finish() {
        // The isFinishing check keeps a second finish call from posting again, and the list is
        // sent as a copy.
        if (type == TYPE_EDIT && changed && !isFinishing()) {
            Message m = new Message();
            m.what = what;
            m.obj = new ArrayList<>(images);
            EventBus.getDefault().post(m);
        }
        super.finish();
        // Called after super.finish so closing has no animation either.
        overridePendingTransition(0, 0);
    }
}
