/*
 * Handles a photo request from a WebController host: parseJson reads the request, resets the image
 * list and shows a chooser dialog. Choosing existing photos opens a preview screen whose result
 * comes back through handleMessage with what equal to requestCode; taking a photo goes through a
 * PhotoCaptureHelper built on first use, whose result comes back through onActivityResult. Either
 * way the list is turned into URL strings and passed to onImagesSelected. The constructor and
 * parseJson also write the static ImageSelection settings that other pickers read.
 */
package com.soltatro.library.date;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.soltatro.framework.component.PhotoCaptureHelper;
import com.soltatro.library.dialog3.PermissionHelper;
import com.soltatro.library.ui.thread.activity.PictureActivity;
import com.soltatro.library.ui.thread.activity.WatermarkImagesActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralneno.ImageSelection;
import com.ralneno.bean.ImageAttr;

import app.util.KeyboardUtils;
import app.web.client.WebController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public abstract class PicturePickPresenter
{

    private WebController host;
    private List<ImageAttr> images = new ArrayList<>();
    private PhotoCaptureHelper picker;
    /**
     * Random code in 0..9999 that matches both activity results and the what value of incoming
     * messages.
     */
    private int requestCode;
    private String houseName = "";
    private String houseFlowId = "";
    /**
     * Read from porType, defaulting to 1, and passed only to the watermark preview.
     */
    private int pictureType = 1;

    /**
     * Resets the shared ImageSelection cap to 100 along with its flags; because those fields are
     * static, the change applies to every picker in the process.
     */
    protected PicturePickPresenter( @androidx.annotation.NonNull WebController host )
    {
        this.host = host;
        requestCode = new Random().nextInt( 10000 );
        ImageSelection.maxCount = 100;
        ImageSelection.isCrop = false;
        ImageSelection.showCamera = true;
    }

    public abstract void onImagesSelected( @androidx.annotation.NonNull List<String> urls );

    /**
     * Without a houseName the plain preview is used; with one, the watermark preview also receives
     * the id, name and type.
     */
    private void openPreview()
    {
        if ( TextUtils.isEmpty( houseName ) )
        {
            PictureActivity.launch( host.resolveActivity(), images, requestCode );
        }
        else
        {
            WatermarkImagesActivity.startWithImages( host.resolveActivity(), houseFlowId, houseName, pictureType, images, requestCode );
        }
    }

    private void syncImageUrls()
    {
        List<String> selectedUrl = new ArrayList<>();
        for ( ImageAttr item : images )
        {
            selectedUrl.add( item.url );
        }
        onImagesSelected( selectedUrl );
    }

    @SuppressLint( {"InflateParams", "CheckResult"} )
    private void openPicker()
    {
        // Built once per presenter, so the file-name prefix stays the one derived from houseName
        // and houseFlowId on the first call.
        if ( picker == null )
        {
            picker = new PhotoCaptureHelper( host.resolveActivity() )
            {
                @Override
                protected void startForResult( Intent intent, int requestCode )
                {
                    PicturePickPresenter.this.launchIntent( intent, requestCode );
                }

                @Override
                protected void onPhotoReady( File file )
                {
                    // A photo that would go past ImageSelection.maxCount is dropped without
                    // notice; with a houseName, the file is watermarked before it is added.
                    if ( images.size() < ImageSelection.maxCount )
                    {
                        if ( !TextUtils.isEmpty( houseName ) )
                        {
                            WatermarkHelper.addWatermark( host.resolveActivity(), file.getAbsolutePath(), houseName, () ->
                            {
                                addCapturedFile( file );
                            } );
                        }
                        else
                        {
                            addCapturedFile( file );
                        }
                    }
                }
            }.setRequestCode( requestCode )
                    .setFileNamePrefix( TextUtils.isEmpty( houseName ) ? "" : houseFlowId + "-" );
        }
        picker.takePhoto();
    }

    /**
     * Reads the keys houseFlowId, num, houseName, porType and images, a list of URL strings. A num
     * of 0 or a missing num keeps the current cap, while num 3 sets ImageSelection.maxCount to 3.
     * If the text is not valid JSON, the exception is printed, the list stays empty, the other
     * fields keep their earlier values, and the dialog still appears.
     */
    public void parseJson( String json )
    {
        images = new ArrayList<>();
        try
        {
            JSONObject jsonObject = new JSONObject( json );
            houseFlowId = jsonObject.optString( "houseFlowId" );
            int num = jsonObject.optInt( "num" );
            if ( num != 0 )
            {
                ImageSelection.maxCount = num;
                ImageSelection.isCrop = false;
                ImageSelection.showCamera = true;
            }
            houseName = jsonObject.optString( "houseName" );
            pictureType = jsonObject.optInt( "porType", 1 );
            // optString returns the JSON text of an array value, which Gson turns back into
            // strings; a missing key gives an empty string and a null list.
            List<String> thumb = new Gson().fromJson( jsonObject.optString( "images" ), new TypeToken<List<String>>()
            {
            }.getType() );
            if ( thumb != null )
            {
                for ( String url : thumb )
                {
                    ImageAttr attr = new ImageAttr();
                    attr.url = url;
                    images.add( attr );
                }
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        KeyboardUtils.hideKeyboard( host.resolveActivity() );
        new PermissionHelper( host.resolveActivity() )
        {
            private boolean pendingRetry;

            // Cancelling the dialog hands control back to the subclass through onRetry.
            @Override
            protected void onCancel()
            {
                pendingRetry = false;
                onRetry();
            }

            @Override
            protected void onDismiss()
            {
                if ( pendingRetry )
                {
                    onRetry();
                }
            }

            @Override
            protected void onSelectPhoto()
            {
                pendingRetry = false;
                openPreview();
            }

            @Override
            protected void onTakePhoto()
            {
                pendingRetry = false;
                openPicker();
            }
        };
    }

    protected abstract void onRetry();

    /**
     * msg.obj must be a List of ImageAttr; it replaces the current list outright.
     */
    public void handleMessage( @androidx.annotation.NonNull Message msg )
    {
        if ( msg.what == requestCode )
        {
            images = (List<ImageAttr>) msg.obj;
            syncImageUrls();
        }
    }

    /**
     * Returns true when the code is this presenter's, so the caller can stop dispatching; the
     * picker is told only if one has been built.
     */
    public boolean onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if ( requestCode == this.requestCode )
        {
            if ( picker != null )
            {
                picker.onActivityResult( requestCode, resultCode );
            }
            return true;
        }
        return false;
    }

    /**
     * Appends the file's absolute path and reports the whole list again.
     */
    @SuppressLint( "CheckResult" )
    public void addCapturedFile( File file )
    {
        ImageAttr image = new ImageAttr();
        image.url = file.getAbsolutePath();
        images.add( image );
        syncImageUrls();
    }

    public abstract void launchIntent( @androidx.annotation.NonNull Intent intent, int requestCode );
}
