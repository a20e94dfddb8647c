package app.di

/** Builder of the activity-retained component, created by AppComponent.createDiscoverUseCase(). */
class DiscoverUseCase(val singletonCImpl: AppComponent)
