package app.di

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder

/** Builder of the activity-retained component, handed out by AppComponent.retainedComponentBuilder(). */
class DiscoverUseCase(val singletonCImpl: AppComponent) : ActivityRetainedComponentBuilder {
    override fun build(): ActivityRetainedComponent = ActivityRetainedComponent(singletonCImpl)
}
