/*
 * Abstract base for the retained component; it exposes Hilt entry points for building activity
 * components and reading the retained lifecycle.
 */
package app.di;

public abstract class ViewComponent implements ft.a_2, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, lt.a_2{}
