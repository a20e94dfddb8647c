package tabs;

/** Hilt's PlProfilosantTabContainerFragment_GeneratedInjector: the fragment component injects PlProfilosantTabContainerFragment through it. */
public interface PlProfilosantTabContainerFragmentInjector {
  void injectPlProfilosantTabContainerFragment();
}
