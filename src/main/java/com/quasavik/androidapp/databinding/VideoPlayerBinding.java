/*
 * Binds the video_player layout's views into typed fields. inflate inflates it detached, adds it
 * to the parent on request, then hands the root to bind. bind casts the root to FrameLayout and
 * finds the Compose toolbar and the ExoPlayer PlayerView under it by id, throwing when either is
 * absent.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.quasavik.androidapp.R;

/** View binding of res/layout/video_player.xml. */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView toolbar;

    @NonNull
    public final PlayerView videoView;

    private VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ComposeView toolbar, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, so bind's FrameLayout cast holds; the
        // parent only lends its layout params.
        View root = inflater.inflate(R.layout.video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view) {
        FrameLayout rootView = (FrameLayout) view;
        ComposeView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        PlayerView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
        // The message does not say which of the two views is missing, unlike the web-view
        // binding's.
        if (toolbar == null || videoView == null) {
            throw new NullPointerException("Missing required view in video_player");
        }
        return new VideoPlayerBinding(rootView, toolbar, videoView);
    }
}
