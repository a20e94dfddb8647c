/*
 * Wraps base_fragment_content_bottom_bar, a LinearLayout holding two ComposeViews, content and
 * bottomBar. inflate creates the layout detached, adds it to parent when asked, and passes it to
 * bind. bind looks up each view in turn and throws at the first one missing, so the constructor
 * only ever receives views that were found. The two getters return the same fields under other
 * names.
 */
package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quasavik.androidapp.R;

/** View binding of res/layout/base_fragment_content_bottom_bar.xml. */
public final class BaseFragmentContentBottomBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView content;

    @NonNull
    public final ComposeView bottomBar;

    private BaseFragmentContentBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ComposeView content, @NonNull ComposeView bottomBar) {
        this.rootView = rootView;
        this.content = content;
        this.bottomBar = bottomBar;
    }

    /** {@link #content} and {@link #bottomBar} under the names the suspended-account screen reads them by. */
    @NonNull
    public ComposeView getContentComposeView() {
        return content;
    }

    @NonNull
    public ComposeView getBottomBarComposeView() {
        return bottomBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentContentBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached means bind gets the layout's LinearLayout root and not the parent.
        View root = inflater.inflate(R.layout.base_fragment_content_bottom_bar, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentContentBottomBarBinding bind(@NonNull View view) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        // content is checked before bottomBar, so when both ids are missing the exception names
        // content.
        ComposeView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        ComposeView bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottomBar);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomBar));
        }
        // This is reached only after both null checks have passed.
        return new BaseFragmentContentBottomBarBinding(rootView, content, bottomBar);
    }
}
