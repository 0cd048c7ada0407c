/*
 * Wraps the subclass's binding in a page of its own. createBinding() inflates the content through
 * the superclass, builds a vertical layout with the title bar on top and a frame below that stacks
 * the content, loading and failed views, hands those three views to initStateManager() and shows
 * loading. The binding it returns is still the content's, so binding.getRoot() is the content
 * view. setContentView() swaps in the saved wrapper page.
 */
package app.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;

import app.base.viewmodel.BaseViewModel;

/**
 * Store activity whose page is a title bar over the subclass's content, with loading and failed
 * views already wired to stateManager; it opens in the loading state.
 */
public abstract class BaseTitleActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseStoreActivity<VM, B> {

    protected TitleLayoutNoRootidBinding titleBinding;
    private View page;

    @Override
    public B createBinding() {
        B content = super.createBinding();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBinding = TitleLayoutNoRootidBinding.inflate(getLayoutInflater(), root, false);
        root.addView(titleBinding.getRoot());
        FrameLayout body = new FrameLayout(this);
        LoadingViewNoRootidBinding loading = LoadingViewNoRootidBinding.inflate(getLayoutInflater(), body, false);
        LoadFailedViewNoRootidBinding failed = LoadFailedViewNoRootidBinding.inflate(getLayoutInflater(), body, false);
        body.addView(content.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        body.addView(loading.getRoot());
        body.addView(failed.getRoot());
        // Height 0 with weight 1 makes the frame fill all the height left under the title bar.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page = root;
        // stateManager exists from here, inside BaseStoreActivity's super.onCreate(), so the page
        // opens in loading even though isStateManagerEnabled() is false by default.
        initStateManager(loading.getRoot(), failed.getRoot(), content.getRoot());
        stateManager.showLoading();
        return content;
    }

    @Override
    public void setContentView(View view) {
        // BaseBindingActivity passes the content root, and page replaces it; before
        // createBinding() has run, page is null and the given view is used.
        super.setContentView(page != null ? page : view);
    }

    public void setBackIcon(int resId) {
        // titleBinding is set only in createBinding(), so this works from initView() onward.
        titleBinding.back.setVisibility(View.VISIBLE);
        titleBinding.back.setImageResource(resId);
    }
}
