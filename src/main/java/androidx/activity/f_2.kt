// The scrambled name compiled-form code gives the last update of an inline layout's node (an outline): the value is
// set, reusing is enabled again, and the SkippableUpdater the modifier's materializer runs on comes back.
package androidx.activity

import androidx.compose.runtime.Composer

object f_2 {
    fun <V> e(composer: Composer, value: V, setter: Function2<Any?, V, Unit>, updaterComposer: Composer): Any? {
        p_2.A0(composer, value, setter)
        composer.enableReusing()
        return l1.t_2.b(updaterComposer)
    }
}
