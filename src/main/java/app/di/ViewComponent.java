package app.di;

public abstract class ViewComponent implements ft.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, lt.a_2{}
