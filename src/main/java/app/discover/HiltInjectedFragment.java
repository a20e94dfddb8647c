/*
 * Abstract BaseBindingFragment base that connects a fragment to Hilt through
 * FragmentComponentManager. onAttach creates a context wrapper and injects once,
 * componentManager() builds the manager lazily and generatedComponent() asks it for the component.
 * getContext and onGetLayoutInflater return a context and an inflater wrapped around this
 * fragment, and getDefaultViewModelProviderFactory passes the base factory through jt.a_2.a.
 */
package app.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui.fragments2.BaseBindingFragment;

public abstract class HiltInjectedFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements lt.b_2 {
    public boolean hasOriginalContext;
    public final Object componentLock = new Object();
    /**
     * In androidx Fragment, onAttach(Context) can call onAttach(Activity), so both overrides may
     * run for one attach; this flag limits injection to the first of them.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Marked volatile so that the unlocked null check in componentManager() sees a fully built
     * instance.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws when the fragment is attached again to another activity:
        // FragmentComponentManager.findActivity on the existing wrapper must return this activity.
        androidx.activity.p_2.u(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement FragmentInjector, otherwise this throws
            // ClassCastException; injectFragment receives no fragment argument.
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Fails if this is not the expected subclass.
            DiscoverFragment2 fragment = (DiscoverFragment2) this;
            injector.injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calls super.onAttach first, then creates the wrapper and injects only if the Activity
        // overload has not already done so.
        super.onAttach(context);
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Fails if this is not the expected subclass.
            DiscoverFragment2 fragment = (DiscoverFragment2) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper around the inflater on each call, not the stored contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking once the manager exists; the inner check prevents two
        // threads from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jt.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Only the first call sets the wrapper and flag; both are kept even if super.getContext()
        // changes later.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasOriginalContext = gt.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no flag recorded, this returns null; otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasOriginalContext) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }
}
