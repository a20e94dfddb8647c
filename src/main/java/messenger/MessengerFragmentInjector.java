package messenger;

/** Hilt's MessengerFragment_GeneratedInjector: the fragment component injects MessengerFragment through it. */
public interface MessengerFragmentInjector {
  void injectMessengerFragment();
}
