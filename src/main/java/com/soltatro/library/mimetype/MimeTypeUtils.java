/*
 * Maps a file name to a media type by taking its lowercased extension and querying a registry
 * parsed from R.xml.mimetypes.
 */
package com.soltatro.library.mimetype;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.soltatro.library.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 根据文件名获取 MIME 类型，映射表从 R.xml.mimetypes 读取
 */

public class MimeTypeUtils {

    /**
     * Set once a load yields no registry; after that, loadRegistry stops trying and returns null.
     */
    private static boolean loadFailed = false;
    /**
     * 获取文件类型
     */
    public static String getMimeType(Context context,String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        fileName = fileName.toLowerCase();
        // Example: Report.TAR.GZ becomes report.tar.gz and then .gz, so only the last extension
        // counts.
        return getRegistry(context).getMimeType(getExtension(fileName));
    }
    /**
     * A successful load is not stored, so each lookup parses the XML again.
     */
    private static MimeTypeRegistry loadRegistry(Context context) {
        MimeTypeRegistry registry=null;
        if(!loadFailed) {
            try {
                MimeTypeParser parser = new MimeTypeParser(context, context.getPackageName());
                Resources res = context.getResources();
                registry = parser.parse(res.getXml(R.xml.mimetypes));
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(registry==null)loadFailed=true;
        }
        return registry;
    }
    public static String getExtension(String filename) {
        if (filename == null) {
            return null;
        }
        int index = filename.lastIndexOf(".");
        if (index >= 0) {
            // The returned extension keeps its dot, and a name without a dot gives an empty
            // string.
            return filename.substring(index);
        }
        return "";
    }
    private static MimeTypeRegistry getRegistry(Context context){
        return loadRegistry(context);
    }
}
