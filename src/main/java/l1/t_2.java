// The scrambled name compiled-form code gives LayoutKt.materializerOf (published for inline layouts), with the
// SkippableUpdater it is invoked on.
package l1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class t_2 {
    public static Function3<Object, Composer, Integer, Unit> a(Modifier modifier) {
        return (Function3) LayoutKt.materializerOf(modifier);
    }

    /** SkippableUpdater(composer), boxed as a materializer takes it (its box-impl, a name Java can't write). */
    public static Object b(Composer composer) {
        try {
            return SkippableUpdater.class.getMethod("box-impl", Composer.class).invoke(null, composer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
