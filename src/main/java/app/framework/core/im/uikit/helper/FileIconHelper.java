package app.framework.core.im.uikit.helper;

import com.soltatro.library.R;

import app.framework.core.im.uikit.common.file.util.FileUtil;

/** The icon shown for a file message: one for pictures, one for other files. */
public class FileIconHelper {
    public static int getFileIcon(String fileName) {
        switch (FileUtil.getExtensionName(fileName).toLowerCase()) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "webp":
                return R.drawable.nim_default_img_failed;
            default:
                return R.mipmap.default_image;
        }
    }
}
