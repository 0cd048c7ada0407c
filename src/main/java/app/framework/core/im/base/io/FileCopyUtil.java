/*
 * Copies a file by path in 8 KB chunks, creating the target's parent folders first. It returns the
 * byte count, or -1 when opening, reading or writing throws.
 */
package app.framework.core.im.base.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtil {
    /** Copies a file; returns the bytes copied, or -1 on failure. */
    public static long copyFile(String source, String target) {
        File t = new File(target);
        if (t.getParentFile() != null) t.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(t)) {
            long total = 0;
            byte[] buf = new byte[8192];
            // read() gives -1 at the end of the stream, and the loop stops on any count that is
            // not positive; each chunk's size is added after it is written.
            for (int n; (n = in.read(buf)) > 0; total += n) out.write(buf, 0, n);
            return total;
        } catch (Exception e) {
            return -1;
        }
    }
}
