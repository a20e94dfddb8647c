package mt;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Dagger's DoubleCheck, under the name the wiring uses: a provider that builds its instance once. */
public final class a_2 {
  private a_2() {}

  public static <T> Provider<T> a(Provider<T> delegate) {
    return DoubleCheck.provider(delegate);
  }
}
