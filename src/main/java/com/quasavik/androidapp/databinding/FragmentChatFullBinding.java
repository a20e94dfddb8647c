/*
 * Wraps fragment_chat_full, a LinearLayout of three ComposeViews: the chat header, the message
 * list and the input. inflate creates the layout detached, adds it to parent when asked, and then
 * calls bind. bind finds the three views in header, list, input order and throws at the first one
 * missing, naming its resource, so a built binding always has all three.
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

/** View binding of res/layout/fragment_chat_full.xml. */
public final class FragmentChatFullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView chatHeader;

    @NonNull
    public final ComposeView chatList;

    @NonNull
    public final ComposeView chatInput;

    private FragmentChatFullBinding(@NonNull LinearLayout rootView, @NonNull ComposeView chatHeader, @NonNull ComposeView chatList, @NonNull ComposeView chatInput) {
        this.rootView = rootView;
        this.chatHeader = chatHeader;
        this.chatList = chatList;
        this.chatInput = chatInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes bind receive the layout's own LinearLayout root, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_chat_full, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatFullBinding bind(@NonNull View view) {
        // The root must be a LinearLayout; any other root type throws ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        // If several ids are missing, the header is checked first, so the exception names
        // chatHeader.
        ComposeView chatHeader = ViewBindings.findChildViewById(rootView, R.id.chatHeader);
        if (chatHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatHeader));
        }
        ComposeView chatList = ViewBindings.findChildViewById(rootView, R.id.chatList);
        if (chatList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatList));
        }
        ComposeView chatInput = ViewBindings.findChildViewById(rootView, R.id.chatInput);
        if (chatInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatInput));
        }
        // This is reached only after all three views have been found.
        return new FragmentChatFullBinding(rootView, chatHeader, chatList, chatInput);
    }
}
