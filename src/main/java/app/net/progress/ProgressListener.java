/*
 * Callback for body read progress: bytes read so far, the total length, and whether the end of the
 * stream was reached.
 */
package app.net.progress;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
