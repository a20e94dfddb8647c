package friends;

/** Hilt's FriendsFragment_GeneratedInjector: the fragment component injects FriendsFragment through it. */
public interface FriendsFragmentInjector {
  void injectFriendsFragment();
}
