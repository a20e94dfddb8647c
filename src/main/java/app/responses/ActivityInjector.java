package app.responses;

public interface ActivityInjector {
    /**
     * Called once, on first attach, from HiltBindingFragmentBase for a PublishPostFragment.
     */
    void injectFragment(PublishPostFragment publishPostFragment);
}
