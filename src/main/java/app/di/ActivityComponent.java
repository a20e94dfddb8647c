package app.di;

import mainactivity.MainActivityInjection;

public abstract class ActivityComponent implements MainActivityInjection, jt.a_2.a_3,
    dagger.hilt.android.internal.managers.f_2.a_2, lt.a_2{}
