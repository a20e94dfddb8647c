/*
 * Abstract base that joins the application component interfaces with Hilt entry points for
 * building retained-activity and service components.
 */
package app.di;

public abstract class FragmentComponentBase implements ApplicationComponent, fs.b_2, gt.a_2.a_3,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, lt.a_2{}
