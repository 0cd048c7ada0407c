/*
 * Builds an activity's page from a view binding: onCreate() calls createBinding(), keeps the
 * result in binding, makes its root the content view, then calls initView(). By default
 * createBinding() finds the ViewBinding type argument with typeArgument() and calls that class's
 * static inflate(LayoutInflater) by reflection. A subclass must therefore fix a concrete binding
 * class as a type argument somewhere in its superclass chain, or override createBinding().
 */
package app.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity whose page is the view binding from createBinding() (by default the binding class given
 * as type argument, inflated); initView() then sets it up.
 */
public abstract class BaseBindingActivity<B extends ViewBinding> extends BaseSliderActivity {

    public B binding;

    @SuppressWarnings("unchecked")
    public B createBinding() {
        try {
            // invoke(null, ...) works because inflate is static; a missing method or a failed call
            // becomes IllegalStateException.
            return (B) typeArgument(ViewBinding.class).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first class among this class's generic superclass type arguments that extends bound. */
    @SuppressWarnings("unchecked")
    protected <T> Class<T> typeArgument(Class<?> bound) {
        // Walks up from the nearest superclass, asking a parameterized step's raw class for the
        // next superclass; above Object getGenericSuperclass() gives null and the loop ends.
        for (Type t = getClass().getGenericSuperclass(); t != null;
             t = ((Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t)).getGenericSuperclass()) {
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                // Only plain Class arguments count, so a type variable left open in an
                // intermediate generic class is skipped; the nearest superclass wins, then the
                // leftmost argument.
                if (a instanceof Class && bound.isAssignableFrom((Class<?>) a)) return (Class<T>) a;
            }
        }
        throw new IllegalStateException("no " + bound.getSimpleName() + " type argument on " + getClass());
    }

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate(), so initView() and later code see binding set.
        binding = createBinding();
        setContentView(binding.getRoot());
        initView();
    }

    public void setOnClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) if (view != null) view.setOnClickListener(listener);
    }
}
