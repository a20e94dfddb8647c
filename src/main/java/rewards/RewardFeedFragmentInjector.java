package rewards;

/** Hilt's RewardFeedFragment_GeneratedInjector: the fragment component injects RewardFeedFragment through it. */
public interface RewardFeedFragmentInjector {
  void injectRewardFeedFragment();
}
