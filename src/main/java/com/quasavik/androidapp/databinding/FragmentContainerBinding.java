/*
 * Wraps fragment_container, whose root FrameLayout serves as the fragment container itself.
 */
package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quasavik.androidapp.R;

/** View binding of res/layout/fragment_container.xml. */
public final class FragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private FragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_container, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull View view) {
        FrameLayout rootView = (FrameLayout) view;
        // No child lookup happens: the same FrameLayout is passed as both rootView and
        // fragmentContainer. Fragments added to fragmentContainer land directly in the root, and
        // bind cannot fail on a missing id. Only the cast can throw, if the root is not a
        // FrameLayout.
        return new FragmentContainerBinding(rootView, (FrameLayout) rootView);
    }
}
