package preview;

/** Hilt's PreviewVideoFragment_GeneratedInjector: the fragment component injects PreviewVideoFragment through it. */
public interface PreviewVideoFragmentInjector {
  void injectPreviewVideoFragment();
}
