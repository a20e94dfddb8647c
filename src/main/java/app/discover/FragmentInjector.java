/*
 * A no-argument injection hook that HiltInjectedFragment calls on its component once, at first
 * attach.
 */
package app.discover;

public interface FragmentInjector {
    void injectFragment();
}
