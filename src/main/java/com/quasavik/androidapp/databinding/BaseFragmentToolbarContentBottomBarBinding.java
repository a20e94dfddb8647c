/*
 * Wraps base_fragment_toolbar_content_bottom_bar, a LinearLayout that stacks three ComposeViews:
 * toolbar, content and bottomBar. bind checks them in that order and throws NullPointerException
 * naming the first missing id, so a built binding always has all three. Each view also has two
 * getters with different names that return the same field. Content set through either getter ends
 * up in the same view.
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

/** View binding of res/layout/base_fragment_toolbar_content_bottom_bar.xml. */
public final class BaseFragmentToolbarContentBottomBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView toolbar;

    @NonNull
    public final ComposeView content;

    @NonNull
    public final ComposeView bottomBar;

    private BaseFragmentToolbarContentBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ComposeView toolbar, @NonNull ComposeView content, @NonNull ComposeView bottomBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
        this.bottomBar = bottomBar;
    }

    /** The views under the names the report screens read them by: app.ui.fragments.ProfileFragment (reasons) and profile.ProfileFragment (thanks). */
    @NonNull
    public ComposeView getToolbarComposeView() {
        // getToolbarComposeView and getComposeToolbar both return toolbar, so screens that use
        // different names still share one view.
        return toolbar;
    }

    @NonNull
    public ComposeView getContentComposeView() {
        return content;
    }

    @NonNull
    public ComposeView getBottomBarComposeView() {
        return bottomBar;
    }

    /**
     * This getter and the two below repeat the three getters above under the other naming style.
     */
    @NonNull
    public ComposeView getComposeToolbar() {
        return toolbar;
    }

    @NonNull
    public ComposeView getComposeContent() {
        return content;
    }

    @NonNull
    public ComposeView getComposeBottomBar() {
        return bottomBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentToolbarContentBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching gives bind the layout's own root; the parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.base_fragment_toolbar_content_bottom_bar, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentToolbarContentBottomBarBinding bind(@NonNull View view) {
        // The root must be a LinearLayout; any other root type throws ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        // The lookups go toolbar, then content, then bottomBar. If several ids are missing, the
        // exception names the earliest one in that order.
        ComposeView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ComposeView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        ComposeView bottomBar = ViewBindings.findChildViewById(rootView, R.id.bottomBar);
        if (bottomBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomBar));
        }
        // This is reached only when all three views were found.
        return new BaseFragmentToolbarContentBottomBarBinding(rootView, toolbar, content, bottomBar);
    }
}
