package app.button

import exoplayer.Style

/** Button text styles by kind and size, as SubscribePrompt names them: each is a Style.StyleSpec the app's Button takes. */
object ButtonStyle {
    object Primary {
        val Medium = Style.StyleSpec.Default
    }
}
