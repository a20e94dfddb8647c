package payableprofile;

/** Hilt's PlpayableProfileFragment_GeneratedInjector: the fragment component injects PlpayableProfileFragment through it. */
public interface PlpayableProfileFragmentInjector {
  void injectPlpayableProfileFragment();
}
