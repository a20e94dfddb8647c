package notifications;

/** Hilt's NotificationsFragment_GeneratedInjector: the fragment component injects NotificationsFragment through it. */
public interface NotificationsFragmentInjector {
  void injectNotificationsFragment();
}
