package achievements;

/** Hilt's AchievementsFragment_GeneratedInjector: the fragment component injects AchievementsFragment through it. */
public interface AchievementsFragmentInjector {
  void injectAchievementsFragment();
}
