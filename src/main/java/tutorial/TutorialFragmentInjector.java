package tutorial;

import tutorial.TutorialFragment;

/** Hilt's TutorialFragment_GeneratedInjector: the fragment component injects TutorialFragment through it. */
public interface TutorialFragmentInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
