package app.di;

public final class BooleanDefaults {
  public static final Boolean FALSE = false;

  public static final Boolean DEFAULT = FALSE;
}
