/*
 * Base for MVVM view-binding fragments that Hilt injects: it wraps the fragment's context in a
 * FragmentComponentManager context wrapper, builds the component manager lazily, and injects the
 * fragment on attach. Both onAttach overloads ensure the wrapper first. Then, only while injected
 * is false, each casts the generated component to ComponentInjector and passes itself in as a
 * MediaResponseFragment. getContext and onGetLayoutInflater return wrapped contexts rather than
 * the host's own.
 */
package app.responses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import connections.BaseMvvmFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment<T extends androidx.viewbinding.ViewBinding> extends BaseMvvmFragment<T> implements lt.b_2 {
    /**
     * Null until ensureContextWrapper first runs, then reused by every getContext call.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Computed once with componentContext; while false, getContext returns null whenever the
     * superclass has no context.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the manager published inside the lock is seen fully built by threads reading it
     * without locking.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting in either onAttach overload, so injection happens at most once per
     * instance.
     */
    public boolean injected = false;

    /**
     * Only the first call builds anything; later calls keep the first wrapper, so
     * onAttach(Activity) checks the activity before relying on it.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = gt.a_2.a(super.getContext());
        }
    }

    @Override // lt.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once a manager exists, the inner
        // one stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** The fragment's component manager (Hilt's GeneratedComponentManagerHolder), made on first use by generatedComponent. */
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Forces creation of componentManager so this never returns null.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the superclass has no context and the flag is false; in every
        // other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jt.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // A repeat attach of the same instance stops here without injecting again.
        if (this.injected) {
            return;
        }
        // The flag is set before the casts, so a component that is not a ComponentInjector, or a
        // subclass that is not a MediaResponseFragment, throws ClassCastException with the flag
        // left true.
        this.injected = true;
        ((ComponentInjector) generatedComponent()).injectMediaResponseFragment((MediaResponseFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper built around its own context for this fragment, so
        // views inflated through it get the wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @Deprecated
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // A wrapper made earlier must belong to the activity now attaching; a different activity
        // fails here with IllegalStateException rather than reusing a wrapper around the old
        // context.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Same single-injection guard and casts as onAttach(Context).
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ComponentInjector) generatedComponent()).injectMediaResponseFragment((MediaResponseFragment) this);
    }
}
