package chat;

import app.profile.screen.ChatFragment;

/** Hilt's ChatFragment_GeneratedInjector: the fragment component injects ChatFragment through it. */
public interface ChatFragmentInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
