package invite;

/** Hilt's InviteFragment_GeneratedInjector: the fragment component injects InviteFragment through it. */
public interface InviteFragmentInjector {
  void injectInviteFragment();
}
