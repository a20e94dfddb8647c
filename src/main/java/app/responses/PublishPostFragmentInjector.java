/*
 * Declares the injection entry point that HiltBindingFragmentBase casts its generated component
 * to.
 */
package app.responses;

public interface PublishPostFragmentInjector {
    void injectPublishPostFragment(PublishPostFragment publishPostFragment);
}
