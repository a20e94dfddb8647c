package app.di

/** Builder of the activity-retained component, handed out by AppComponent.retainedComponentBuilder(). */
class DiscoverUseCase(val singletonCImpl: AppComponent)
