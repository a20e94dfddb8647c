package payments;

/** Hilt's PaymentMethodsFragment_GeneratedInjector: the fragment component injects PaymentMethodsFragment through it. */
public interface PaymentMethodsFragmentInjector {
  void injectPaymentMethodsFragment();
}
