package app.di;

public final class BooleanDefaults {
  public static final Boolean FALSE = false;

  public static final Boolean DEFAULT = FALSE;

  /** Where the suspended-account screen sends a signed-out user: true, the welcome screen, as the app's start does (openStartScreen). */
  public static final Boolean performanceStatus = true;
}
