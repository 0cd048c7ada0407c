/*
 * Receives a loaded album result, or an error code and message.
 */
package app.album;

import com.soltatro.framework.network.bean.common.AlbumResultBean;

public interface AlbumCallback {

    void onSuccess(AlbumResultBean resultBean);

    void onError(String code, String message);

}
