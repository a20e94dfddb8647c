package components;

/** Hilt's PreviewComponentFragment_GeneratedInjector: the fragment component injects PreviewComponentFragment through it. */
public interface PreviewComponentFragmentInjector {
  void injectPreviewComponentFragment();
}
