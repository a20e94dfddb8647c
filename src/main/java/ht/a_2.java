package ht;

/** Hilt's ViewModelComponentBuilder, under the name the wiring uses. */
public interface a_2 extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
