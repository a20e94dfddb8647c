package achievementpreview;

/** Hilt's AchievementPreviewBottomSheetDialogFragment_GeneratedInjector: the fragment component injects AchievementPreviewBottomSheetDialogFragment through it. */
public interface AchievementPreviewBottomSheetDialogFragmentInjector {
  void injectAchievementPreviewBottomSheetDialogFragment();
}
