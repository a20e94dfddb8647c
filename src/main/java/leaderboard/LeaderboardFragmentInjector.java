package leaderboard;

/** Hilt's LeaderboardFragment_GeneratedInjector: the fragment component injects LeaderboardFragment through it. */
public interface LeaderboardFragmentInjector {
  void injectLeaderboardFragment();
}
