package app.signup

import androidx.compose.ui.platform.ComposeView
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

/** The sign-up screens' names for the toolbar, content and bottom-bar views of their layout. */
val BaseFragmentToolbarContentBottomBarBinding.layoutToolbar: ComposeView get() = toolbar

val BaseFragmentToolbarContentBottomBarBinding.contentContainer: ComposeView get() = content

val BaseFragmentToolbarContentBottomBarBinding.actionButton: ComposeView get() = bottomBar
