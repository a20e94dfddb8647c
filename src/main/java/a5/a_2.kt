// The scrambled name compiled-form code gives the updates of an inline layout's node (an outline): measure policy,
// density, layout direction and view configuration are set, reusing is enabled again, and the SkippableUpdater the
// modifier's materializer runs on comes back.
package a5

import androidx.activity.p_2
import androidx.compose.runtime.Composer

object a_2 {
    fun f(
        composer: Composer, policy: Any?, setPolicy: Function2<Any?, Any?, Unit>,
        densityComposer: Composer, density: Any?, setDensity: Function2<Any?, Any?, Unit>,
        directionComposer: Composer, direction: Any?, setDirection: Function2<Any?, Any?, Unit>,
        configurationComposer: Composer, configuration: Any?, setConfiguration: Function2<Any?, Any?, Unit>,
        updaterComposer: Composer,
    ): Any? {
        p_2.A0(composer, policy, setPolicy)
        p_2.A0(densityComposer, density, setDensity)
        p_2.A0(directionComposer, direction, setDirection)
        p_2.A0(configurationComposer, configuration, setConfiguration)
        composer.enableReusing()
        return l1.t_2.b(updaterComposer)
    }
}
