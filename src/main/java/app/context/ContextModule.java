package app.context;

import android.content.Context;

/** The wiring's module holding the application context. */
public final class ContextModule {
  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
