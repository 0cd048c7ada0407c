/*
 * Response body decorator that passes the length and media type through from the wrapped body and
 * sends every read through a counting source. Each read reports the running byte count, the
 * wrapped body's content length and an end-of-stream flag to the listener.
 */
package app.net.progress;

import java.io.IOException;

import io.reactivex.annotations.NonNull;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressListener progressListener;
    /**
     * It is created on first use and then reused, so every caller of source() shares one stream
     * and one byte count.
     */
    private BufferedSource bufferedSource;

    ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    // Counts the bytes read so far and reports them to the listener after every read.
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            // The total covers all reads of this source. A result of -1 adds nothing.
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // A null listener is allowed; reads then go on without reporting. The total is -1
                // when the length is unknown. For a length of 150, reads of 100, 50 and then -1
                // report (100,150,false), (150,150,false) and (150,150,true).
                if (progressListener != null)
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
