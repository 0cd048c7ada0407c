/*
 * Builds a picture-picking screen inside a caller-supplied FrameLayout: it inflates the layout and
 * shows a 4-column grid of device images grouped into buckets by ImageBucketLoader. Picked images
 * are kept in the static ImageSelection map, keyed by url. Images passed in the Intent (see
 * createIntent) are preselected, and the "what" extra becomes requestWhat. The album text opens a
 * bottom dialog that switches between all images and a single bucket. The complete button posts
 * the selection on EventBus as a Message whose what is requestWhat, so subscribers can tell which
 * screen sent it, and then clears the shared selection.
 */
package com.ralneno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralneno.ImageSelection;
import com.ralneno.R;
import com.ralneno.bean.ImageAttr;
import com.ralneno.bean.ImageBucket;
import com.ralneno.loader.ImageBucketLoader;
import com.ralneno.recycler.GridDividerDecoration;
import com.ralneno.recycler.ImageAdapter;
import com.bravoza.frame.library.bean.Choice;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogChoiceList;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 传入requestWhat用于区分在那个界面传入的图片,相当于多个选图界面
 */
public class PictureSelector {

    private final Activity activity;
    private View rootView;
    private TextView albumText;
    private RKAnimationButton albumButton;
    private ImageAdapter adapter;

    private List<ImageBucket> buckets;
    /**
     * -1 means the combined all-images view; any other value is an index into buckets.
     */
    private int selectedBucket = -1;
    /**
     * This default matches the value createIntent uses when no what is given.
     */
    private int requestWhat = 700707;      //  当多个选图界面时上层调用会附加此值用于区分从何处调用

    @SuppressLint("InflateParams")
    public PictureSelector(final Activity activity, FrameLayout contentFrame, Intent intent) {
        List<ImageAttr> attrs = null;
        if (intent != null) {
            attrs = (List<ImageAttr>) intent.getSerializableExtra("image_attr");
            requestWhat = intent.getIntExtra("what", 700707);

            // Preselected images are added to the shared map without clearing it first, so
            // anything already selected stays selected.
            if (attrs != null) {
                for (ImageAttr attr : attrs) {
                    ImageSelection.selectedImages.put(attr.url, attr);
                }
            }
        }
        this.activity = activity;
        // The activity is also stored statically on ImageSelection, next to the selection map.
        ImageSelection.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is shown and initViews does not run.
        if (inflater != null) {
            rootView = inflater.inflate(R.layout.picture_selection_modular, null);
            // Existing children of contentFrame are removed so the selector fills it alone.
            contentFrame.removeAllViews();
            contentFrame.addView(rootView);
            initViews();
        }
    }

    private void initViews() {
        // Views
        AutoRecyclerView imgList = rootView.findViewById(R.id.img_list);
        albumText = rootView.findViewById(R.id.album_tv);
        albumButton = rootView.findViewById(R.id.album_but);

        // The anonymous subclass ties the adapter's selection callback to the button label.
        adapter = new ImageAdapter(activity, requestWhat) {
            @Override
            public void onSelectionChanged() {
                updateAlbumButton();
            }
        };

        // This is called once by hand so the button shows the count of images preselected from the
        // Intent before any tap happens.
        adapter.onSelectionChanged();
        // RecyclerView
        imgList.setLayoutManager(new GridLayoutManager(activity, 4));
        imgList.addItemDecoration(new GridDividerDecoration());
        imgList.getItemAnimator().setChangeDuration(0L);
        imgList.setAdapter(adapter);

        // buckets
        ImageBucketLoader loader = new ImageBucketLoader(activity);
        // Buckets must be loaded, and adapter and albumText created, before loadBucket runs,
        // because it uses all three.
        buckets = loader.loadBuckets(false);
        loadBucket(selectedBucket); // All images


        // albums button
        albumText.setOnClickListener(v -> {
            // The first choice, tagged -1, is all images; each bucket follows, tagged with its
            // index and labeled with its name and count. The bucket currently shown is marked as
            // checked.
            List<Choice> list = new ArrayList<>();
            list.add(new Choice(activity.getString(R.string.album_all), selectedBucket == -1).setTag(-1));
            for (int i = 0; i < buckets.size(); i++) {
                list.add(new Choice(buckets.get(i).bucketName + "\t(" + buckets.get(i).count + ")", selectedBucket == i).setTag(i));
            }

            new RKDialog.Builder(activity)
                    .setBottomDisplay(true)
                    .addProfile(new RKDialogProfile(0xADA677).setStrokeWidth(0).setBackgroundColorRes(R.color.album_bg).setRroundCorner(0))
                    .setDialogChoiceList(new RKDialogChoiceList(activity)
                            .setChoices(list)
                            .setProfile(new RKDialogProfile().setTextColorRes(R.color.white).setItemColorRes(R.color.colorAccent))
                            .setOnSingleChoiceSelectListener((dialog1, choice, id) -> {
                                // The tag is the bucket index or -1, and it is passed straight to
                                // loadBucket.
                                loadBucket((Integer) choice.getTag());
                                dialog1.dismiss();
                            }))
                    .show();
        });

        albumButton.setOnClickListener(v -> {
            // With nothing selected, a toast is shown and nothing is posted.
            if (ImageSelection.selectedImages.size() <= 0) {
                ToastUtil.show(activity, R.string.album_err);
                return;
            }

            Message message = new Message();
            message.what = requestWhat;
            message.obj = ImageSelection.getSelectedList();
            EventBus.getDefault().post(message);

            // The selection is cleared right after posting, so the next opening starts empty
            // unless the Intent preselects images.
            ImageSelection.clear();
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateAlbumButton() {
        try {
            // The label is the plain complete text when nothing is selected; otherwise the count
            // over ImageSelection.maxCount is appended, so 3 of 9 gives "(3/9)".
            if (ImageSelection.selectedImages.size() <= 0) {
                albumButton.setText(R.string.album_complete);
            } else {
                albumButton.setText(activity.getString(R.string.album_complete) + "(" + ImageSelection.selectedImages.size() + "/" + ImageSelection.maxCount + ")");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebinds every cell so the check marks reflect ImageSelection, then updates the label; use it
     * when the shared map changes outside this adapter.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        updateAlbumButton();
    }

    public static Intent createIntent(Activity activity, @NonNull Class<?> activityClass, @NonNull List<ImageAttr> images) {
        // Uses the same default what as the constructor.
        return createIntent(activity, activityClass, images, 700707);
    }

    /**
     * Packs the list under "image_attr" and the code under "what", the keys the constructor reads.
     */
    public static Intent createIntent(@NonNull Activity activity, @NonNull Class<?> activityClass, @NonNull List<ImageAttr> images, int what) {
        Intent i = new Intent(activity, activityClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_attr", (Serializable) images);
        bundle.putInt("what", what);
        i.putExtras(bundle);

        return i;
    }

    @SuppressLint("SetTextI18n")
    private void loadBucket(int which) {
        List<ImageAttr> images = new ArrayList<>();
        // An index past the last bucket falls back to all images.
        if (which >= buckets.size()) {
            which = -1;
        }

        // All images joins the buckets in their loaded order, with each bucket reversed: buckets
        // [a1,a2] and [b1] give a2,a1,b1. setImages then sorts by file modification time, and
        // because Collections.sort is stable, this order only decides ties.
        if (which == -1) {
            for (int i = 0; i < buckets.size(); i++) {
                //  顺序从后向前
                for (int j = buckets.get(i).imageList.size() - 1; j >= 0; j--) {
                    images.add(buckets.get(i).imageList.get(j));
                }
            }
            albumText.setText(activity.getString(R.string.album_all) + "\t\t▼");
        } else {
            //  顺序从后向前
            for (int j = buckets.get(which).imageList.size() - 1; j >= 0; j--) {
                images.add(buckets.get(which).imageList.get(j));
            }
            albumText.setText(buckets.get(which).bucketName + "\t\t▼");
        }
        // The index is stored after the fallback, so the dialog marks the bucket actually shown.
        selectedBucket = which;
        adapter.setImages(images);
    }

    /**
     * Only clears the shared map; call refresh to update the grid and the label.
     */
    public void clearSelection() {
        ImageSelection.clear();
    }
}
