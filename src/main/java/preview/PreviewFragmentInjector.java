package preview;

/** Hilt's PreviewFragment_GeneratedInjector: the fragment component injects PreviewFragment through it. */
public interface PreviewFragmentInjector {
  void injectPreviewFragment();
}
