package gt;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix, under the names the wiring and the fragments use. */
public final class a_2 {
  private a_2() {}

  public static boolean a(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }

  /** The application component's entry point to the fix's setting. */
  public interface a_3 extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {}
}
