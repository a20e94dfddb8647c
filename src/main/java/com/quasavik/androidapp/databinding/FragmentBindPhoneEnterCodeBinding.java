/*
 * Holds the code-entry screen's views under a LinearLayoutCompat root: a pin entry field plus four
 * ComposeViews for the top bar, content, enter button and bottom content. Unlike the other
 * bindings, it has no bind method and its constructor is public. inflate returns whatever
 * AuthScreen.EnterCodeBindingInflater produces for the same arguments, so view lookup and any
 * missing-view handling are decided in that inflater.
 */
package com.quasavik.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.auth.screen.AuthScreen;
import com.alimuzaffar.lib.pin.PinEntryEditText;

/** View binding of res/layout/fragment_bind_phone_enter_code.xml (the code screen); AuthScreen.EnterCodeBindingInflater inflates it. */
public final class FragmentBindPhoneEnterCodeBinding implements ViewBinding {
    @NonNull private final LinearLayoutCompat rootView;
    @NonNull public final ComposeView bottomContent;
    @NonNull public final ComposeView compContent;
    @NonNull public final ComposeView enterButton;
    @NonNull public final PinEntryEditText smsEnterView;
    @NonNull public final ComposeView topBar;

    public FragmentBindPhoneEnterCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ComposeView bottomContent,
            @NonNull ComposeView compContent, @NonNull ComposeView enterButton, @NonNull PinEntryEditText smsEnterView,
            @NonNull ComposeView topBar) {
        this.rootView = rootView;
        this.bottomContent = bottomContent;
        this.compContent = compContent;
        this.enterButton = enterButton;
        this.smsEnterView = smsEnterView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindPhoneEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Java reaches a Kotlin object's invoke operator through INSTANCE.invoke, passing the
        // three arguments on unchanged.
        return AuthScreen.EnterCodeBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
