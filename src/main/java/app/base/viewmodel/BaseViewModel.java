/*
 * Base view model that requires loadData and refreshData and gives each instance one shared error
 * stream.
 */
package app.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.soltatro.framework.mvvi.bean.UIErrorBean;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Final, so getErrorLiveData always returns this same object.
     */
    private final MutableLiveData<UIErrorBean> errorLiveData = new MutableLiveData<>();

    public MutableLiveData<UIErrorBean> getErrorLiveData() {
        return errorLiveData;
    }

    public abstract void loadData();

    public abstract void refreshData();

}
