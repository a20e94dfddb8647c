package phone;

/** Hilt's BindPhoneFragment_GeneratedInjector: the fragment component injects BindPhoneFragment through it. */
public interface BindPhoneFragmentInjector {
  void injectBindPhoneFragment();
}
