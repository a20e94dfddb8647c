/*
 * Abstract base for activity components; ActivityCImpl supplies MainActivity injection, the
 * ViewModel factory and the fragment builder.
 */
package app.di;

import mainactivity.MainActivityInjection;

public abstract class ActivityComponent implements MainActivityInjection, jt.a_2.a_3,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, lt.a_2,
    dagger.hilt.android.components.ActivityComponent {}
