package membership;

/** Hilt's MembershipFeaturesFragment_GeneratedInjector: the fragment component injects MembershipFeaturesFragment through it. */
public interface MembershipFeaturesFragmentInjector {
  void injectMembershipFeaturesFragment();
}
