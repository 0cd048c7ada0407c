/*
 * Builds storage paths under shared external storage and the app's external files area, creates
 * directories on demand, and copies data from streams or bundled assets into files. getTtsModelDir
 * relies on getAppFileDir and ensureDir to produce a usable directory, and falls back to a second
 * location if the first fails. getImageUri turns an image file into a media-store content Uri, and
 * registers the file when the media store has no row for it. All methods are static and keep no
 * state.
 */
package com.soltatro.library.date;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.soltatro.library.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 缓存目录
 */
public class CacheDirs {

    /**
     * @return 获取下载路径
     */
    public static String getDownloadDir() {
        // Produces the shared external storage root followed by Download/soltaTro with a trailing
        // separator, as <root>/Download/soltaTro/; the directory itself is not created here.
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory()).append(File.separator)
                .append(Environment.DIRECTORY_DOWNLOADS).append(File.separator)
                .append("soltaTro").append(File.separator);
        return sb.toString();
    }

    public static String getCameraDir() {
        // Follows the same pattern as getDownloadDir but gives <root>/DCIM/Camera/; ImagePicker
        // saves camera shots here and creates the folder itself.
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory()).append(File.separator)
                .append(Environment.DIRECTORY_DCIM).append(File.separator)
                .append("Camera").append(File.separator);
        return sb.toString();
    }

    /**
     * 判断 SD Card 是否可用
     *
     * @return 是否可用
     */
    public static boolean isExternalStorageMounted() {
        // Only the exact mounted state counts; a card mounted read-only reports a different state
        // and yields false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File getAppFileDir(String dirName) {
        // Depends on the application singleton already existing; the child directory is only
        // described, not created, so callers pair this with ensureDir.
        return new File(BaseApplication.getInstance().getExternalFilesDir(null), dirName);
    }

    public static boolean ensureDir(String outputDirPath) {
        // Returns true as soon as anything exists at the path; otherwise it reports whether mkdirs
        // created the whole chain of missing parents.
        File outputDir = new File(outputDirPath);
        if (outputDir.exists()) {
            return true;
        }
        return outputDir.mkdirs();
    }

    /**
     * 通过File得到Uri对象，在处理相机和相册拿到的File时用到。
     * 首先通过Cursor在媒体库中查询该File，如果该文件存在于媒体库中，则能查询到，然后通过查询到的数据组装Uri；
     * 否则，不合法，返回null；
     * 当查询不到该文件时，可能是系统未更新媒体库，但是能确保该文件是存在的，
     * 调用该方法通过ContentValues将该文件插入媒体库中，然后返回该Content Provider提供的Uri
     *
     * @return The uri of the file if found in the ContentProvider. Otherwise null.
     */
    public static Uri getImageUri(Context context, File file) {
        // A null file returns before any provider query is made.
        if (file == null) return null;
        String filePath = file.getAbsolutePath();
        String[] IMAGES_PROJECTION = {MediaStore.Images.Media._ID};
        String IMAGES_SELECTION = MediaStore.Images.ImageColumns.DATA + "=? ";
        // Looks up the image row whose stored data path equals the file's absolute path, and
        // fetches only the id column.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                , IMAGES_PROJECTION
                , IMAGES_SELECTION
                , new String[]{filePath}
                , null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                return Uri.withAppendedPath(baseUri, "" + id);
            } else if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.ImageColumns.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        } finally {
            // Runs on every exit path, including the returns above, so the cursor never outlives
            // the call.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 将InputStream写入到文件实例
     *
     * @param in InputStream文件实例
     */
    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        // Missing parent directories are created first so the output stream can open, and an
        // existing target is deleted so the copy starts from an empty file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file != null && file.exists()) {
            file.delete();
        }
        FileOutputStream out = new FileOutputStream(file);
        // Copies in 128 KiB chunks until read returns -1, then flushes and closes both the output
        // and the caller's input stream.
        byte[] buffer = new byte[128 * 1024];
        int l, offset = 0;
        while ((l = in.read(buffer)) != -1) {
            out.write(buffer, offset, l);
        }
        out.flush();
        out.close();
        in.close();
    }

    /**
     * 模型资源目录，创建失败时改用 getExternalFilesDir("baiduTTS")
     */
    public static String getTtsModelDir(Context context) {
        // The first choice is <external files>/http/baiduTTS; if it can't be created, the app's
        // external files directory named baiduTTS is tried, and a RuntimeException with the path
        // is thrown if that fails too.
        String saveModelBaseDir = getAppFileDir("http").getAbsolutePath() + "/baiduTTS";
        boolean ok = ensureDir(saveModelBaseDir);
        if (!ok) {
            saveModelBaseDir = context.getExternalFilesDir("baiduTTS").getAbsolutePath();
            ok = ensureDir(saveModelBaseDir);
            if (!ok) {
                throw new RuntimeException("create model resources dir failed :" + saveModelBaseDir);
            }
        }
        return saveModelBaseDir;
    }

    public static void copyAsset(AssetManager assets, String source, String dest, boolean isCover)
            throws IOException {
        File file = new File(dest);
        boolean exists = file.exists();

        // Copies when overwriting is requested or when the destination doesn't exist yet; with
        // isCover false and an existing file, nothing happens.
        if (isCover || (!isCover && !exists)) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = assets.open(source);
                String path = dest;
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int size = 0;
                // Reads up to 1024 bytes per pass; the loop ends when read returns -1.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }

            } finally {
                // Once the output was opened, it is closed first, and the nested finally still
                // closes the asset stream if that close throws.
                if (fos != null) {
                    try {
                        fos.close();
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }


                }
            }
        }
    }
}
