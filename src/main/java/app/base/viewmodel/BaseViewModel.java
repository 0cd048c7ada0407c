package app.base.viewmodel;

import androidx.lifecycle.b0;
import androidx.lifecycle.s;

import com.soltatro.framework.mvvi.bean.UIErrorBean;

/**
 * Subclasses supply loadData and refreshData; errors reach observers through the shared error
 * LiveData.
 */
public abstract class BaseViewModel extends b0 {

    private final s<UIErrorBean> errorLiveData = new s<>();

    public s<UIErrorBean> getErrorLiveData() {
        return errorLiveData;
    }

    public abstract void loadData();

    public abstract void refreshData();

}
