/*
 * Contract for looking up file information for a list of paths, with the results delivered through
 * a callback.
 */
package app.upload;

import com.soltatro.framework.network.bean.common.FileBean;

import app.network.callback.ResponseCallback;

import java.util.List;

public interface FileQueryApi {
    void queryFiles(List<String> paths, ResponseCallback<List<FileBean>> queryCallback);
}
