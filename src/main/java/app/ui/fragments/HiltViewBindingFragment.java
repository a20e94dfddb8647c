/*
 * Base for view-binding fragments that Hilt injects: it wraps the fragment's context in a
 * FragmentComponentManager context wrapper, creates the component manager lazily, and runs
 * injection on attach. Each onAttach overload ensures the wrapper first. Then, only while injected
 * is false, it casts the generated component to FragmentInjector, casts itself to ProfileFragment
 * and calls inject(), which takes no arguments. getContext and onGetLayoutInflater give out
 * wrapped contexts instead of the raw host context.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import basefragment.BaseFragment;


public abstract class HiltViewBindingFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements lt.b_2 {
    /**
     * Null until ensureContextWrapper first runs; from then on getContext returns this same
     * wrapper.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Computed once alongside componentContext; while false, getContext returns null whenever the
     * superclass has no context.
     */
    public boolean disableGetContext;
    /**
     * Volatile so a manager created under the lock is visible fully built to threads that read it
     * without the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting in either onAttach overload, so inject() runs at most once per
     * instance.
     */
    public boolean injected = false;

    /**
     * Only the first call does anything; later context changes are not picked up, which is why
     * onAttach(Activity) verifies the activity first.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = gt.a_2.a(super.getContext());
        }
    }

    @Override // lt.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
        // locked test keeps two racing threads from both creating one.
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
        // Ensures componentManager exists, so the returned field is never null.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the superclass has no context and the flag is false; otherwise
        // the wrapper is made if needed and returned.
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
        // A repeat attach of the same instance returns here without calling inject() again.
        if (this.injected) {
            return;
        }
        // Because the flag is set before the casts, a ClassCastException from either cast leaves
        // the flag true.
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        // This cast throws ClassCastException unless the subclass is the report screen (ProfileFragment).
        ProfileFragment fragment = (ProfileFragment) this;
        injector.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapper around its own context for this fragment, so
        // inflation through it uses the wrapped context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @Deprecated
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentContext;
        // Any earlier wrapper must belong to the activity now attaching; a different activity
        // fails here with IllegalStateException instead of reusing the old wrapper.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Same single-injection guard and casts as onAttach(Context).
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        ProfileFragment fragment = (ProfileFragment) this;
        injector.inject();
    }
}
