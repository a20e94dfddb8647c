package profile;

/** Hilt's CreatorProfileFragment_GeneratedInjector: the fragment component injects CreatorProfileFragment through it. */
public interface CreatorProfileFragmentInjector {
  void injectCreatorProfileFragment();
}
