/*
 * Abstract type that combines Hilt's ViewModelComponent with two other interfaces and declares no
 * members.
 */
package app.di;

public abstract class ViewComponentBase implements jt.b_2.b_3, lt.a_2,
    dagger.hilt.android.components.ViewModelComponent {}
