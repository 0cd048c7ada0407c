/*
 * Loads device albums through AlbumLoader. Results go to the albumResult LiveData and failures to
 * the base class's error LiveData. setActivity must come before loadData, because the loader
 * receives the stored activity. A null result or an empty album list becomes a no-data error
 * instead of a value. refreshData does nothing.
 */
package com.soltatro.library.album.vm;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.common.AlbumResultBean;

import app.album.AlbumCallback;
import app.album.AlbumLoader;
import app.base.viewmodel.BaseViewModel;
import app.util.CollectionUtils;
import network.constants.ResultCodes;

/**
 * 相册viewModel
 */
@SuppressLint("StaticFieldLeak")
public class AlbumViewModel extends BaseViewModel {

    public static final String TAG = "AlbumVM";

    /**
     * Holds the Activity directly until it is replaced through setActivity.
     */
    private Activity activity;
    private final MutableLiveData<AlbumResultBean> albumResult = new MutableLiveData<>();

    @Override
    public void loadData() {
        loadAlbums();
    }

    @Override
    public void refreshData() {

    }

    private void loadAlbums() {
        AlbumLoader.getInstance().loadAlbum(activity, new AlbumCallback() {
            @Override
            public void onSuccess(AlbumResultBean resultBean) {
                // Empty results go through the same onError path, so observers watch a single
                // error channel for both loader failures and no-data.
                if (resultBean == null || CollectionUtils.isEmpty(resultBean.getAlbumList())) {
                    onError(ResultCodes.codeNoData, "未获取到相册图片");
                    return;
                }
                albumResult.setValue(resultBean);
            }

            @Override
            public void onError(String code, String message) {
                // Both paths use setValue, which LiveData only accepts on the main thread, so the
                // loader's callbacks must arrive there.
                getErrorLiveData().setValue(new UIErrorBean(code, message));
            }
        });
    }

    public MutableLiveData<AlbumResultBean> getAlbumResult() {
        return albumResult;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
