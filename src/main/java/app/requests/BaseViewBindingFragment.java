/*
 * Adds Hilt field injection to view-binding fragments. On attach, the host context is wrapped
 * once, and inject2 runs at most once per instance on the component built by generatedComponent.
 * generatedComponent creates the FragmentComponentManager lazily with double-checked locking on
 * componentLock. getContext returns the wrapped context, and onGetLayoutInflater clones the
 * inflater into a context wrapped for this fragment.
 */
package app.requests;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModelProvider;

import connections.BaseMvvmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseViewBindingFragment<T extends androidx.viewbinding.ViewBinding> extends BaseMvvmFragment<T> implements lt.b_2 {

    /**
     * Created once by ensureContextWrapper and then reused for every later getContext call.
     */
    public ContextWrapper contextWrapper;
    public boolean useContextWrapper;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting; since both onAttach overloads can run for one attach, this flag keeps
     * injection to one call.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes on the first attach, while contextWrapper is still null, or when the
        // existing wrapper resolves to this same activity.
        p_2.u(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject2();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject2();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Hilt's GeneratedComponentManagerHolder: the manager generatedComponent makes on first use. */
    @Override
    public final FragmentComponentManager componentManager() {
        // Called for its side effect, so that the field is non-null before it is returned.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jt.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useContextWrapper = gt.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and useContextWrapper false, this returns null instead of wrapping
        // a null context.
        if (super.getContext() == null && !useContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

}
