package app.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.component.PageStateHelper;
import com.soltatro.framework.mvvi.store.VMStoreManager;

import app.base.viewmodel.BaseViewModel;

/**
 * Binding activity with a view model: under getStoreKey() it is shared through VMStoreManager
 * with other screens, without a key it is this activity's own. The view model is ready before
 * initView() and its data loads after it; the state manager's retry loads again.
 */
public abstract class BaseStoreActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseBindingActivity<B> {

    protected VM viewModel;
    protected EmptyStateLayout stateManager;

    /** By default the view model class given as type argument. */
    public Class<VM> getViewModelClass() {
        return typeArgument(BaseViewModel.class);
    }

    /** Key of the shared store, or null for a view model of this activity alone. */
    public String getStoreKey() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model is obtained before super.onCreate, because super.onCreate runs
        // createBinding() and initView(), which may use it. getStoreKey() is called twice, so it
        // has to return the same key both times.
        viewModel = getStoreKey() != null
                ? VMStoreManager.getInstance().getViewModel(getStoreKey(), this, getViewModelClass())
                : new ViewModelProvider(this).get(getViewModelClass());
        super.onCreate(savedInstanceState);
        // stateManager is only set if initStateManager ran during createBinding() or initView();
        // otherwise this does nothing.
        if (isStateManagerEnabled() && stateManager != null) stateManager.showLoading();
        // Loading starts after initView(), so anything that view model observers set up there sees
        // the first result.
        viewModel.loadData();
    }

    /** Whether the state manager is put into its loading state before the first load. */
    public boolean isStateManagerEnabled() {
        return false;
    }

    public void initStateManager(View loading, View failed, View content) {
        stateManager = new PageStateHelper(loading, failed, content) {
            @Override
            protected void onRetry() {
                viewModel.loadData();
            }
        };
    }
}
