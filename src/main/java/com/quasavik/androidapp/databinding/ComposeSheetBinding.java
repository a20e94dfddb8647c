/*
 * Wraps compose_sheet, a FrameLayout holding one ComposeView for a bottom sheet's content. Both
 * inflate forms go through bind, which throws if composeView is missing.
 */
package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quasavik.androidapp.R;

/** View binding of res/layout/compose_sheet.xml (a bottom sheet holding one ComposeView). */
public final class ComposeSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private ComposeSheetBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root's XML layout params are not applied against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_sheet, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeSheetBinding bind(@NonNull View view) {
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        FrameLayout rootView = (FrameLayout) view;
        // The lookup is by id among the root's children, and a missing view causes the throw
        // below.
        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.composeView));
        }
        return new ComposeSheetBinding(rootView, composeView);
    }
}
