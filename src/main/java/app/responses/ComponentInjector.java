/*
 * Declares the injection entry point that HiltFragment casts its generated component to.
 */
package app.responses;

/**
 * Any component cast to this in HiltFragment must implement it, or the cast throws
 * ClassCastException.
 */
public interface ComponentInjector {
    void injectMediaResponseFragment(MediaResponseFragment mediaResponseFragment);
}
