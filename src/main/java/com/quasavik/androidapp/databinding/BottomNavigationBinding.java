/*
 * Wraps bottom_navigation, a LinearLayout holding a fragment container, a divider and a
 * BottomNavigationView. bind runs the three lookups as a chain that stops at the first missing
 * view. The local id records the last id tried, so the single null check at the end reports the
 * right resource name.
 */
package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasavik.androidapp.R;

/** View binding of res/layout/bottom_navigation.xml. */
public final class BottomNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    private BottomNavigationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull View divider, @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationBinding bind(@NonNull View view) {
        // id starts as the container's id, so if the first lookup fails the exception names
        // fragmentContainer.
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
        // The assignment inside the call changes id only when this lookup actually runs. Example:
        // the container is found but the divider is not. id becomes R.id.divider, bottomNavigation
        // then stays null without a lookup, and the exception names divider.
        View divider = fragmentContainer == null ? null : ViewBindings.findChildViewById(view, id = R.id.divider);
        BottomNavigationView bottomNavigation = divider == null ? null : ViewBindings.findChildViewById(view, id = R.id.bottomNavigation);
        // One check covers all three views, because bottomNavigation is null whenever any earlier
        // lookup failed.
        if (bottomNavigation == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Unlike the other bind methods, the root is cast to LinearLayout only here, after all
        // three lookups have succeeded.
        return new BottomNavigationBinding((LinearLayout) view, fragmentContainer, divider, bottomNavigation);
    }
}
