package messages;

/** Hilt's PersonalMessageComponentFragment_GeneratedInjector: the fragment component injects PersonalMessageComponentFragment through it. */
public interface PersonalMessageComponentFragmentInjector {
  void injectPersonalMessageComponentFragment();
}
