/*
 * Wraps the inflated activity_main layout, whose root is a FrameLayout, and exposes its fragment
 * container and its ComposeView named progress.
 */
package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.quasavik.androidapp.R;

/** View binding of res/layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ComposeView progress;

    private ActivityMainBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The layout must contain both ids. These lookups are not checked here, so a missing id
        // only shows up when that field is first used.
        this.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        this.progress = rootView.findViewById(R.id.progress);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not applied against any
        // container, and the caller attaches getRoot() itself.
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
