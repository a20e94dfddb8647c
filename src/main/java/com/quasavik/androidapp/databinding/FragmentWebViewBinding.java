/*
 * Binds the fragment_web_view layout's two views into typed fields. inflate inflates the layout
 * detached, adds it to the parent only when asked, then passes the root to bind. bind looks up the
 * Compose top bar and the WebView by id and throws if either is absent; the LinearLayout root is
 * kept for getRoot.
 */
package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quasavik.androidapp.R;

/** View binding of res/layout/fragment_web_view.xml (a Compose top bar over a WebView). */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView topBar;

    @NonNull
    public final WebView webView;

    private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull ComposeView topBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, so bind
        // receives the LinearLayout; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        // The view must be the LinearLayout root itself; any other type throws ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        ComposeView topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        // The message names only one id, testing the top bar first: with both views absent it
        // reports R.id.topBar.
        if (topBar == null || webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(topBar == null ? R.id.topBar : R.id.webView));
        }
        return new FragmentWebViewBinding(rootView, topBar, webView);
    }
}
