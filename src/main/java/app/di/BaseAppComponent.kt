package app.di

import com.google.common.collect.ImmutableSet
import com.quasavik.androidapp.utils.classes.broadcastReceiver.ShareReceiver

/** The application component's contract: what App, the services and receivers get from it. */
abstract class BaseAppComponent : ApplicationComponent {
    abstract fun createDiscoverUseCase(): DiscoverUseCase

    abstract fun injectShareReceiver(shareReceiver: ShareReceiver)

    abstract fun defaultSet(): ImmutableSet<Any>

    abstract fun createServiceCFactory(): ServiceCFactory
}
