package subscribe;

/** Hilt's SubscribeBottomSheetDialogFragment_GeneratedInjector: the fragment component injects SubscribeBottomSheetDialogFragment through it. */
public interface SubscribeBottomSheetDialogFragmentInjector {
  void injectSubscribeBottomSheetDialogFragment();
}
