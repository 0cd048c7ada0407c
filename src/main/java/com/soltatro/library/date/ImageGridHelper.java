/*
 * Builds a flow layout of photo tiles for one houseFlowId: a camera tile first, then thumbnails of
 * gallery images whose path contains that id followed by a dash. The constructor loads those paths
 * through ImageBucketLoader and calls refreshViews, which drops paths whose files are gone and
 * rebuilds every tile. A camera capture writes a file named with the same prefix, the host passes
 * the result to onActivityResult, a watermark is added, and addCapturedFile appends the path and
 * rebuilds. Subclasses start the capture intent through launchIntent and hear of list or selection
 * changes through onImagesChanged.
 */
package com.soltatro.library.date;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.soltatro.library.R;
import com.ralneno.ImageSelection;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.ralneno.bean.ImageBucket;
import com.ralneno.loader.GlideImageLoader;
import com.ralneno.loader.ImageBucketLoader;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;
import app.util.KeyboardUtils;
import app.dialog.TwoButtonDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public abstract class ImageGridHelper
{

    private Activity activity;
    private RKFlowLayout flowLayout;
    /**
     * Random code in 0..9999 drawn per instance; onActivityResult ignores results with any other
     * code, so two helpers on one screen are told apart unless their draws match.
     */
    private int requestCode;
    /**
     * Target file of the capture in progress; set when the camera intent is launched and read back
     * in onActivityResult.
     */
    private File photoFile;
    /**
     * Paths shown as thumbnails, in the order they were added; refreshViews shows the last added
     * first and replaces the list with a copy that has missing files removed.
     */
    private List<String> imagePaths;
    private String houseName;
    private String houseFlowId;
    /**
     * 0 gives view tiles with an optional delete button; any other value gives selectable tiles; 2
     * also limits loading to files modified within the last day.
     */
    private int pickMode;
    /**
     * Passed to ImagesActivity from selectable tiles only; the selection cap checked on tap is
     * ImageSelection.maxCount.
     */
    private int maxCount;
    /**
     * When true, view tiles show a delete button; launching a capture turns it off.
     */
    private boolean editMode;

    /**
     * Loads the paths and builds the tiles at once, so onImagesChanged can run before this
     * constructor returns, and therefore before any subclass field is assigned.
     */
    protected ImageGridHelper( @androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull RKFlowLayout flowLayout,
            @androidx.annotation.NonNull String houseName, @androidx.annotation.NonNull String houseFlowId, int pickMode, int maxCount )
    {
        this.activity = activity;
        this.flowLayout = flowLayout;
        this.requestCode = new Random().nextInt( 10000 );
        this.houseName = houseName;
        this.houseFlowId = houseFlowId;
        this.pickMode = pickMode;
        this.maxCount = maxCount;
        imagePaths = loadGalleryPaths();
        refreshViews();
    }

    /**
     * Returns a new list holding only the paths whose file still exists, in the same order; a path
     * whose check throws is dropped, and no paths give an empty list. A deleted photo leaves the
     * grid this way: its file is removed and the next rebuild filters its path out.
     */
    private List<String> filterExistingPaths()
    {
        if ( hasImages() )
        {
            List<String> filtered = new ArrayList<>();
            for ( String path : imagePaths )
            {
                try
                {
                    if ( new File( path ).exists() )
                    {
                        filtered.add( path );
                    }
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
            return filtered;
        }
        else
        {
            return new ArrayList<>();
        }
    }

    /**
     * Scans every bucket from ImageBucketLoader and keeps each image path that contains
     * houseFlowId plus a dash, the same prefix the camera tile gives its files. Any exception
     * yields an empty list, so a failed scan shows only the camera tile.
     */
    private List<String> loadGalleryPaths()
    {
        try
        {
            List<ImageBucket> buckets = new ImageBucketLoader( activity ).loadBuckets( false );
            List<String> paths = new ArrayList<>();
            for ( ImageBucket bucket : buckets )
            {
                for ( ImageAttr image : bucket.imageList )
                {
                    // Prefers the thumbnail path and falls back to the full URL when it is empty;
                    // the chosen path is both date-checked and stored.
                    String thumb = TextUtils.isEmpty( image.thumbnailUrl ) ? image.url : image.thumbnailUrl;
                    // mode 2 only keeps photos modified within the last day
                    if ( pickMode == 2 )
                    {
                        Calendar calendar = Calendar.getInstance();
                        Date date = new Date();
                        calendar.setTime( date );
                        calendar.add( Calendar.DATE, -1 );
                        // The cutoff is now minus one calendar day: a file last modified 30 hours
                        // ago is older than the cutoff and skipped, one from 2 hours ago is kept.
                        // A missing file reports 0 from lastModified, so it is skipped as well.
                        if ( calendar.getTime().getTime() > new File( thumb ).lastModified() )
                        {
                            continue;
                        }
                    }
                    // A substring match rather than a prefix test, so the id and dash may appear
                    // anywhere in the path.
                    if ( thumb.contains( houseFlowId + "-" ) )
                    {
                        paths.add( thumb );
                    }
                }
            }
            return paths;
        }
        catch ( Exception e )
        {
            return new ArrayList<>();
        }
    }

    /**
     * Rebuilds the whole grid from imagePaths. Child 0 is always the camera tile, so thumbnail
     * tiles sit at children 1 to n, an offset the preview handlers rely on. Every tile shares one
     * square layout-params object.
     */
    @SuppressLint( {"InflateParams", "CheckResult"} )
    private void refreshViews()
    {
        flowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                AutoUtils.getPercentWidthSizeBigger( 214 ),
                AutoUtils.getPercentWidthSizeBigger( 214 ) );
        View firstView = activity.getLayoutInflater().inflate( R.layout.item_business_license_image, null );
        firstView.setLayoutParams( lp );
        ImageView image_view = firstView.findViewById( R.id.iv_image );
        ImageView iv_delete = firstView.findViewById( R.id.iv_delete );
        image_view.setImageResource( R.mipmap.querenshouhuo_icon_paishe );
        image_view.setScaleType( ImageView.ScaleType.FIT_XY );
        iv_delete.setVisibility( View.GONE );
        image_view.setOnClickListener( v ->
        {
            // Nothing happens unless ClickUtil.isFastClick returns true for this click.
            if ( !ClickUtil.isFastClick() )
            {
                return;
            }
            KeyboardUtils.hideKeyboard( activity );
            RxPermissions permissionHelper = new RxPermissions( activity );
            // Camera and storage permissions are requested together; if they are not granted, the
            // click has no effect.
            permissionHelper.request( Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE )
                    .subscribe( (Consumer<Boolean>) granted ->
                    {
                        if ( granted )
                        {
                            try
                            {
                                Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                                // The houseFlowId-dash prefix lets loadGalleryPaths find the photo
                                // later; for id 42 the name is 42- followed by the timestamp and
                                // .jpg.
                                String filename = houseFlowId + "-" + DateFormat.format( "yyyyMMdd_hhmmss", Calendar.getInstance( Locale.CHINA ) ) + ".jpg";
                                String path = CacheDirs.getCameraDir();
                                File fileDir = new File( path );
                                if ( !fileDir.exists() )
                                {
                                    //noinspection ResultOfMethodCallIgnored
                                    fileDir.mkdirs();
                                }
                                // Kept in the field so onActivityResult knows which file the
                                // camera wrote.
                                photoFile = new File( fileDir, filename );
                                // The file is shared through the FileProvider authority made of
                                // the package name plus .fileprovider, and the flags let the
                                // camera app write to it.
                                Uri imageUri = FileProvider.getUriForFile( activity, activity.getPackageName() + ".fileprovider", photoFile );
                                intent.putExtra( MediaStore.EXTRA_OUTPUT, imageUri );
                                intent.addFlags( Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION );
                                launchIntent( intent, requestCode );
                                // Starting a capture leaves edit mode and notifies the subclass;
                                // the tiles themselves are rebuilt only on the next refreshViews.
                                if ( editMode )
                                {
                                    editMode = false;
                                    onImagesChanged();
                                }
                            }
                            catch ( Exception e )
                            {
                                e.printStackTrace();
                            }
                        }
                    } );
        } );
        flowLayout.addView( firstView );
        if ( imagePaths != null && imagePaths.size() > 0 )
        {
            // Missing files are removed before any thumbnail is drawn, and the subclass hears of
            // the possibly shorter list.
            imagePaths = filterExistingPaths();
            onImagesChanged();
            // Walks the list backwards so the last path added appears first, right after the
            // camera tile.
            for ( int i = imagePaths.size() - 1; i >= 0; i-- )
            {
                // Display position among the thumbnails: with 3 paths, i = 2 gives index 0 and i =
                // 0 gives index 2; the viewer opens at this position.
                int index = imagePaths.size() - 1 - i;
                // Any pickMode other than 0 shows selectable tiles tied to the shared
                // ImageSelection.selectedImages map. Mode 0 shows view tiles that can be deleted in edit
                // mode.
                if ( pickMode != 0 )
                {
                    View view = activity.getLayoutInflater().inflate( R.layout.itme_picture, null );
                    view.setLayoutParams( lp );
                    int diameter = AutoUtils.getPercentWidthSize( 14 );
                    view.setPadding( diameter, diameter, diameter, diameter );
                    ImageView imageView = view.findViewById( R.id.image_view );
                    ImageView itemChoose = view.findViewById( R.id.item_choose );
                    View but = view.findViewById( R.id.but );
                    String path = imagePaths.get( i );
                    GlideImageLoader.loadImageWithPlaceholder( activity, path, imageView, R.mipmap.default_image );
                    // The mark follows whether the shared selection map already holds this path,
                    // so selections made elsewhere show after a rebuild.
                    if ( ImageSelection.selectedImages.containsKey( path ) )
                    {
                        itemChoose.setImageResource( com.ralneno.R.mipmap.rk_choose_normal );
                        itemChoose.setColorFilter( ContextCompat.getColor( activity, R.color.colorAccent ) );
                    }
                    else
                    {
                        itemChoose.setImageResource( R.mipmap.rk_choose_checked );
                        itemChoose.setColorFilter( null );
                    }
                    but.setOnClickListener( v ->
                    {
                        List<ImageAttr> buThum = new ArrayList<>();
                        // Builds the viewer list in display order by walking the paths backwards.
                        for ( int j = imagePaths.size() - 1; j >= 0; j-- )
                        {
                            ImageAttr el = new ImageAttr();
                            el.url = imagePaths.get( j );
                            // Every tile uses the same layout params, so reading the size from
                            // child j gives the tile size whatever j is.
                            el.width = flowLayout.getChildAt( j ).getWidth();
                            el.height = flowLayout.getChildAt( j ).getHeight();
                            int[] locale = new int[2];
                            // Child size - j is the tile showing path j, one past the list slot
                            // because of the camera tile: with 3 paths, j = 2 reads child 1, the
                            // first thumbnail.
                            flowLayout.getChildAt( imagePaths.size() - j ).getLocationInWindow( locale );
                            el.left = locale[0];
                            el.top = locale[1];
                            buThum.add( el );
                        }
                        ImagesActivity.start( activity, buThum, index, 1, maxCount );
                    } );

                    // Tapping the mark toggles this path in the shared selection map and redraws
                    // the mark.
                    itemChoose.setOnClickListener( v ->
                    {
                        if ( ImageSelection.selectedImages.containsKey( path ) )
                        {
                            ImageSelection.selectedImages.remove( path );
                            itemChoose.setImageResource( R.mipmap.rk_choose_checked );
                            itemChoose.setColorFilter( null );
                        }
                        else
                        {
                            // Selection is capped by the shared ImageSelection.maxCount.
                            // Other components write to that field, so the cap can change between
                            // calls.
                            if ( ImageSelection.selectedImages.size() >= ImageSelection.maxCount )
                            {
                                ToastUtil.show( activity, com.ralneno.R.string.only_choose_num );
                                return;
                            }
                            else
                            {
                                ImageAttr el = new ImageAttr();
                                el.url = path;
                                ImageSelection.selectedImages.put( path, el );
                                itemChoose.setImageResource( com.ralneno.R.mipmap.rk_choose_normal );
                                itemChoose.setColorFilter( ContextCompat.getColor( activity, R.color.colorAccent ) );
                            }
                        }
                        // Runs after an add or a removal, but not after a rejected add, which
                        // returns early.
                        onImagesChanged();
                    } );
                    flowLayout.addView( view );
                }
                else
                {
                    View view = activity.getLayoutInflater().inflate( R.layout.item_business_license_image, null );
                    view.setLayoutParams( lp );
                    ImageView imageView = view.findViewById( R.id.iv_image );
                    ImageView deleteImageView = view.findViewById( R.id.iv_delete );
                    String path = imagePaths.get( i );
                    GlideImageLoader.loadImageWithPlaceholder( activity, path, imageView, R.mipmap.default_image );
                    imageView.setOnClickListener( v ->
                    {
                        if ( !ClickUtil.isFastClick() )
                        {
                            return;
                        }
                        List<ImageAttr> buThum = new ArrayList<>();
                        for ( int j = imagePaths.size() - 1; j >= 0; j-- )
                        {
                            ImageAttr el = new ImageAttr();
                            el.url = imagePaths.get( j );
                            el.width = flowLayout.getChildAt( j ).getWidth();
                            el.height = flowLayout.getChildAt( j ).getHeight();
                            int[] locale = new int[2];
                            flowLayout.getChildAt( imagePaths.size() - j ).getLocationInWindow( locale );
                            el.left = locale[0];
                            el.top = locale[1];
                            buThum.add( el );
                        }
                        ImagesActivity.start( activity, buThum, index );
                    } );
                    // The delete button is wired only in edit mode; otherwise it stays hidden.
                    if ( editMode )
                    {
                        deleteImageView.setVisibility( View.VISIBLE );
                        deleteImageView.setOnClickListener( v ->
                        {
                            if ( !ClickUtil.isFastClick() )
                            {
                                return;
                            }
                            // Asks for confirmation before removing the file from storage.
                            new TwoButtonDialog( activity ).setTitle( activity.getString( R.string.prompt_message ) )
                                    .setMessage( (CharSequence) "是否删除此照片？" ).setConfirmText( (CharSequence) "删除" )
                                    .setConfirmListener( v2 ->
                                    {
                                        try
                                        {
                                            File file = new File( path );
                                            if ( file.exists() )
                                            {
                                                file.delete();
                                            }
                                            // The path stays in imagePaths; the rebuild's
                                            // existence check drops it from the list and the grid.
                                            // If the delete fails, the file still exists and its
                                            // tile remains.
                                            refreshViews();
                                        }
                                        catch ( Exception e )
                                        {
                                            e.printStackTrace();
                                        }
                                    } ).show();
                        } );
                    }
                    else
                    {
                        deleteImageView.setVisibility( View.GONE );
                    }
                    flowLayout.addView( view );
                }
            }
        }
    }

    public boolean isEditMode()
    {
        return editMode;
    }

    /**
     * Called after refreshViews filters the list, after each selection toggle, and when a capture
     * ends edit mode.
     */
    public abstract void onImagesChanged();

    /**
     * Rebuilds from the current list only; the gallery is not scanned again.
     */
    public void refresh()
    {
        refreshViews();
    }

    /**
     * Rebuilds so every view tile shows or hides its delete button.
     */
    public void setEditMode( boolean management )
    {
        this.editMode = management;
        refreshViews();
    }

    public boolean hasImages()
    {
        return imagePaths != null && imagePaths.size() > 0;
    }

    /**
     * Must receive the host activity's results; it acts only on the code this instance drew.
     */
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if ( requestCode == this.requestCode )
        {
            // A cancelled capture or an empty file is removed, so no blank file stays in the
            // camera folder.
            if ( resultCode == Activity.RESULT_CANCELED || photoFile.length() <= 0 )
            {
                if ( photoFile != null && photoFile.exists() )
                {
                    photoFile.delete();
                }
            }
            if ( resultCode == Activity.RESULT_OK )
            {
                if ( photoFile != null )
                {
                    // On success the watermark is drawn with houseName, and the file joins the
                    // grid only once the watermark callback runs.
                    WatermarkHelper.addWatermark( activity, photoFile.getAbsolutePath(), houseName, () ->
                    {
                        addCapturedFile( photoFile );
                    } );
                }
            }
        }
    }

    /**
     * Requests storage permission, then broadcasts a media-scan intent for the file so the system
     * media index includes it, appends its path and rebuilds. If permission is denied, the file
     * stays on disk but is not shown until a new instance loads the gallery.
     */
    @SuppressLint( "CheckResult" )
    private void addCapturedFile( File photoFile )
    {
        RxPermissions permissionHelper = new RxPermissions( activity );
        permissionHelper.request( Manifest.permission.WRITE_EXTERNAL_STORAGE )
                .subscribe( (Consumer<Boolean>) granted ->
                {
                    if ( granted )
                    {
                        Uri contentUri = Uri.fromFile( photoFile );
                        Intent mediaScanIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
                        mediaScanIntent.setData( contentUri );
                        activity.sendBroadcast( mediaScanIntent );
                        imagePaths.add( photoFile.getAbsolutePath() );
                        refreshViews();
                    }
                } );
    }

    /**
     * Subclasses start the intent for a result with the given code and pass that result back to
     * onActivityResult.
     */
    public abstract void launchIntent( @androidx.annotation.NonNull Intent intent, int requestCode );
}
