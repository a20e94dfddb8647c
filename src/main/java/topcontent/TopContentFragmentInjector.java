package topcontent;

import app.ui.presentation.TopContentFragment;

/** Hilt's TopContentFragment_GeneratedInjector: the fragment component injects TopContentFragment through it. */
public interface TopContentFragmentInjector {
  void injectTopContentFragment(TopContentFragment topContentFragment);
}
