/*
 * Declares the no-argument injection call that HiltViewBindingFragment makes on its generated
 * component.
 */
package app.ui.fragments;

public interface FragmentInjector {
    void inject();
}
