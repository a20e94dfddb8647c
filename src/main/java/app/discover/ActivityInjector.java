/*
 * A no-argument injection hook that HiltBindingFragment calls on its component once, at first
 * attach.
 */
package app.discover;

public interface ActivityInjector {
    void injectActivity();
}
