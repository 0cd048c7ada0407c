package app.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.component.PageStateHelper;
import com.soltatro.framework.mvvi.store.VMStoreManager;

import app.base.viewmodel.BaseViewModel;

/**
 * Binding fragment with a view model: when isSharedStore() it comes from VMStoreManager under
 * getStoreKey() (shared with the host screen), otherwise it is the fragment's own. Data loads
 * after onViewReady(); the state manager's retry loads again.
 */
public abstract class BaseVmFragment<VM extends BaseViewModel, B extends ViewBinding> extends BaseBindingFragment<B> {

    protected VM viewModel;
    protected EmptyStateLayout stateManager;

    public abstract Class<VM> getViewModelClass();

    public boolean isSharedStore() {
        return false;
    }

    public String getStoreKey() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is shared only when isSharedStore() is true and a key is given. A key
        // alone still gives a view model of this fragment. The store is tied to the host activity,
        // which requireActivity() needs to be attached, as it is in onCreate.
        viewModel = isSharedStore() && getStoreKey() != null
                ? VMStoreManager.getInstance().getViewModel(getStoreKey(), requireActivity(), getViewModelClass())
                : new ViewModelProvider(this).get(getViewModelClass());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads every time the view is created, including on return from the back stack, and
        // always after onViewReady().
        viewModel.loadData();
    }

    public void initStateManager(View loading, View failed, View content) {
        // stateManager stays null until this is called, so the loading and failed views must exist
        // by then.
        stateManager = new PageStateHelper(loading, failed, content) {
            @Override
            protected void onRetry() {
                viewModel.loadData();
            }
        };
    }
}
