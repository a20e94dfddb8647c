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

/** View binding of res/layout/base_fragment_toolbar_content.xml. */
public final class BaseFragmentToolbarContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView toolbar;

    @NonNull
    public final ComposeView content;

    private BaseFragmentToolbarContentBinding(@NonNull LinearLayout rootView, @NonNull ComposeView toolbar, @NonNull ComposeView content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
    }

    /** {@link #toolbar} and {@link #content} under the names the country picker (app.discover3.DiscoverFragment) reads them by. */
    @NonNull
    public ComposeView getToolbarComposeView() {
        return toolbar;
    }

    @NonNull
    public ComposeView getContentComposeView() {
        return content;
    }

    /** {@link #toolbar} and {@link #content} under the names the Discover home (app.discover.CategoriesFragment) reads them by. */
    @NonNull
    public ComposeView getComposeFirst() {
        return toolbar;
    }

    @NonNull
    public ComposeView getComposeSecond() {
        return content;
    }

    /** {@link #toolbar} and {@link #content} under the names the help screens (HelpFragment, HowItWorksFragment) read them by. */
    @NonNull
    public ComposeView getComposeToolbar() {
        return toolbar;
    }

    @NonNull
    public ComposeView getComposeContent() {
        return content;
    }

    /** {@link #toolbar} and {@link #content} under the names the profile screen (app.profile3.ProfileFragment) reads them by. */
    @NonNull
    public ComposeView getToolbarView() {
        return toolbar;
    }

    @NonNull
    public ComposeView getContentView() {
        return content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentToolbarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_fragment_toolbar_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentToolbarContentBinding bind(@NonNull View view) {
        LinearLayout rootView = (LinearLayout) view;
        ComposeView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ComposeView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        return new BaseFragmentToolbarContentBinding(rootView, toolbar, content);
    }
}
