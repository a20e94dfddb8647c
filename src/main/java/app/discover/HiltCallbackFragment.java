/*
 * Abstract BaseBindingFragment base with Hilt wiring. Whichever of F or G runs first creates the
 * context wrapper and passes this fragment, cast to DiscoverFragment2, to injectDiscoverFragment2
 * on the component. b() lazily builds the component manager under componentLock, and q() and M
 * return a context and an inflater wrapped around this fragment.
 */
package app.discover;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.ui.fragments2.BaseBindingFragment;

public abstract class HiltCallbackFragment<VB extends o4.a_2> extends BaseBindingFragment<VB> implements lt.b_2 {
    public boolean hasOriginalContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * Marked volatile so that the unlocked check in b() sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    @Override
    public final void F(Activity activity) {
        c0 = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, or when f_2.c of the existing wrapper returns this same
        // activity.
        androidx.activity.p_2.u(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        if (!this.injected) {
            // The flag is set before the casts, so if either cast throws ClassCastException, later
            // attaches skip injection.
            this.injected = true;
            ((FragmentCallbackHost) this.b()).injectDiscoverFragment2((DiscoverFragment2) this);
        }
    }

    @Override
    public final void G(Context context) {
        // The superclass G runs before the wrapper is created; after that come the same
        // inject-once steps as F.
        super.G(context);
        this.ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentCallbackHost) this.b()).injectDiscoverFragment2((DiscoverFragment2) this);
        }
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater layoutInflater = super.M(bundle);
        // Makes a new wrapper on each call, independent of contextWrapper.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object b() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final androidx.lifecycle.r0_2.b_2 g() {
        return jt.a_2.a(this, super.g());
    }

    public final void ensureContext() {
        // Only the first call sets contextWrapper and hasOriginalContext; both then stay fixed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.q(), this);
            this.hasOriginalContext = gt.a_2.a(super.q());
        }
    }

    @Override
    public final Context q() {
        // Null is returned only when super.q() is null and the stored flag is false; otherwise the
        // wrapper is returned.
        if (super.q() == null && !this.hasOriginalContext) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }
}
