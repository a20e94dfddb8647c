package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quasavik.androidapp.R;

/** View binding of res/layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityMainBinding(@NonNull FrameLayout rootView) {
        this.fragmentContainer = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return fragmentContainer;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
