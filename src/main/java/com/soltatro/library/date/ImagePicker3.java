/*
 * Keeps a list of picked images shown in a grid RecyclerView through a ShowImageAdapter, adding
 * camera shots to the list or replacing it with an album selection. Setters return this for
 * chaining; attachTo reads activity, spacing, maxCount and columnCount at call time, so set them
 * first. The add tile opens a photo/album choice, and the host Activity must forward its
 * onActivityResult here so camera and album results reach the list. After each change the adapter
 * gets the list and the count listener, if set, gets its size.
 */
package com.soltatro.library.date;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soltatro.framework.component.PhotoCaptureHelper;
import com.soltatro.library.album.adapter.ShowImageAdapter;
import com.soltatro.library.dialog3.PermissionHelper;
import com.soltatro.library.ui.thread.activity.AlbumActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ImagePicker3 {
    /**
     * Created lazily on first camera use and reused, so later captures keep the same request code
     * and callbacks.
     */
    private PhotoCaptureHelper cameraCapture;

    private void showSourceDialog() {
        // The helper's album and photo choices are routed to openAlbum and openCamera.
        new PermissionHelper(activity) {
            @Override
            protected void onSelectPhoto() {
                openAlbum();
            }

            @Override
            protected void onTakePhoto() {
                openCamera();
            }
        };
    }

    private static final int NONE = 0;

    private void openCamera() {
        if (cameraCapture == null)
            cameraCapture = new PhotoCaptureHelper(activity) {
                @Override
                protected void onPhotoReady(File photoFile) {
                    // The captured photo is appended as an ImageAttr holding its absolute file
                    // path; the count listener only fires when an adapter exists.
                    ImageAttr image = new ImageAttr();
                    image.url = photoFile.getAbsolutePath();
                    images.add(image);
                    if (adapter != null) {
                        adapter.setImages(images);
                        if (countListener != null) {
                            countListener.onCountChanged(images == null ? 0 : images.size());
                        }
                    }
                }

                @Override
                protected void startForResult(Intent intent, int requestCode) {
                    activity.startActivityForResult(intent, requestCode);
                }
            }.setRequestCode(requestCode).setFileNamePrefix("");
        cameraCapture.takePhoto();
    }

    private int maxCount = 9;
    private int columnCount = 3;
    private OnCountChangeListener countListener;




    public ImagePicker3 setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }
    public ImagePicker3 setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }
    public ImagePicker3 setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }



    private Activity activity;
    private ShowImageAdapter adapter;
    private List<ImageAttr> images = new ArrayList<>();
    /**
     * Drawn once per instance in the range 0 to 9999 and passed to the camera helper.
     */
    private final int requestCode = new Random().nextInt(10000);
    private int spacing;

    private void openAlbum() {
        // The current list and maxCount are passed along; onActivityResult treats REQUEST_ALBUM
        // results as the album's reply.
        AlbumActivity.checkPermissionAndStart(activity,images,maxCount);
    }



    public ImagePicker3 setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getCount(){
       return images == null ? 0 : images.size();
    }

    public ImagePicker3 setListener(OnCountChangeListener countListener) {
        this.countListener = countListener;
        return this;
    }
    public ImagePicker3 attachTo(AutoRecyclerView recyclerView) {
       return  this.attachTo(recyclerView,0);
    }
    /**
     * 绑定到 RecyclerView 并初始化
     */
    public ImagePicker3 attachTo(AutoRecyclerView recyclerView,int viewType) {
        adapter = new ShowImageAdapter(activity);
        adapter.setViewType(viewType);
        // The spacing value is passed to the adapter as its image width.
        adapter.setImageWidth(spacing);
        adapter.setMaxCount(maxCount);
        adapter.setListener(new ShowImageAdapter.ShowImageListener() {
            @Override
            public void onAddClick() {
                // Adding is refused once the list holds maxCount images, e.g. 9 of 9 shows a toast
                // instead of the source dialog.
                if (images.size() == maxCount) {
                    ToastUtil.show(activity, "最多选择" + maxCount + "张图片");
                    return;
                }
                showSourceDialog(); // 弹出相机/相册选择
            }

            @Override
            public void onDeleteClick() {
                // Only the new size is reported here; this callback does not touch the list.
                if (countListener != null) {
                    countListener.onCountChanged(images == null ? 0 : images.size());
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columnCount));

        recyclerView.setAdapter(adapter);
        adapter.setImages(images);
        if (countListener != null) {
            countListener.onCountChanged(images == null ? 0 : images.size());
        }

        return this;
    }

    public List<ImageAttr> getImages() {
        return images;
    }

    public void setImages(List<ImageAttr> images) {
        this.images = images;
        // The adapter is set only by attachTo, so this expects attachTo to have run.
        adapter.setImages(images);
        if (countListener != null) {
            countListener.onCountChanged(this.images == null ? 0 : this.images.size());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once the camera helper exists, every OK result is forwarded with its request code,
        // leaving the helper to match the code.
        if (cameraCapture!=null&&resultCode == Activity.RESULT_OK) {
            cameraCapture.onActivityResult(requestCode, resultCode);
        }
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("imageData");
                Gson gson = new Gson();
                // The album reply carries a JSON array of ImageAttr in the imageData extra.
                List<ImageAttr> selectedImages = gson.fromJson(result, new TypeToken<List<ImageAttr>>() {
                }.getType());
                if (!CollectionUtils.isEmpty(selectedImages)) {
                    // An album selection replaces the whole list rather than appending; a null or
                    // empty selection leaves it unchanged, and with no adapter the list is
                    // replaced but no count is reported.
                    images = selectedImages;
                    if (adapter != null) {
                        adapter.setImages(images);
                    } else {
                      return;
                    }

                    if (countListener != null) {
                        countListener.onCountChanged(images == null ? 0 : images.size());
                    }
                }
            }
        }
    }


    /**
     * Receives the image count after attachTo, a camera capture, an album selection, setImages and
     * each delete click.
     */
    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    public static final int REQUEST_ALBUM = 1;
}
