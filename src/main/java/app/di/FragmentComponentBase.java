package app.di;

public abstract class FragmentComponentBase implements ListItemModel, fs.b_2, gt.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, lt.a_2{}
