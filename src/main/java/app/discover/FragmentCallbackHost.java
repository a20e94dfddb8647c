/*
 * An injection hook taking the DiscoverFragment2 instance; HiltCallbackFragment calls it once, at
 * first attach.
 */
package app.discover;

public interface FragmentCallbackHost {
    void injectDiscoverFragment2(DiscoverFragment2 fragment);
}
