package app.di

import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * What App, the services and the share receiver get from the application component. Its Hilt form,
 * FragmentComponentBase, joins once the activity and fragment components it hands out are built.
 */
abstract class BaseAppComponent : ApplicationComponent, fs.b_2, ServiceComponentManager.ServiceComponentBuilderEntryPoint, lt.a_2 {
    abstract fun retainedComponentBuilder(): DiscoverUseCase

    abstract fun getDisableFragmentGetContextFix(): ImmutableSet<Boolean>

    abstract override fun serviceComponentBuilder(): ServiceCFactory
}
