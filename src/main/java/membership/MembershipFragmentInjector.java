package membership;

/** Hilt's MembershipFragment_GeneratedInjector: the fragment component injects MembershipFragment through it. */
public interface MembershipFragmentInjector {
  void injectMembershipFragment();
}
