/*
 * The injection hook that HiltBindingFragment calls on its generated component.
 */
package app.ui.hilt;

public interface HiltFragmentInjector {
    void inject();
}
