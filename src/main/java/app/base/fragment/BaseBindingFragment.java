/*
 * Fragment base that gets its view from the subclass's createBinding(). It keeps the binding in
 * binding and the host activity in hostActivity, then calls onViewReady() once the view is
 * created. A subclass whose isEventBusEnabled() returns true is registered on the default EventBus
 * in onCreate() and unregistered in onDestroy(). That flag must give the same answer at both
 * points.
 */
package app.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/** Fragment whose view is the binding from createBinding(); onViewReady() then sets it up. */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {

    protected B binding;
    protected Activity hostActivity;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onViewReady() {
    }

    /** Whether this fragment receives EventBus events from onCreate to onDestroy. */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnabled()) EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed each time the view is created, before the subclass builds its binding.
        hostActivity = getActivity();
        binding = createBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView() has set binding, so onViewReady() can rely on it.
        onViewReady();
    }

    @Override
    public void onDestroy() {
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Null views are skipped, so views that may be absent can be passed without checks.
     */
    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) if (view != null) view.setOnClickListener(listener);
    }
}
