/*
 * Lists the support contact options. Each option pairs an icon drawable with a display title and a
 * contact address.
 */
package app.support

import com.quasavik.androidapp.R

enum class SupportChannel(
    val iconRes: Int,
    val title: String,
    val url: String,
){
    Telegram(R.drawable.ic_telegram_round, "Telegram", "https://t.me/acmeapp_bot"),
    WhatsApp(R.drawable.ic_whats_up, "WhatsApp", "https://wa.me/message/EXAMPLE_MESSAGE_ID"),
    FacebookMessenger(R.drawable.ic_facebook_messenger, "Facebook Messenger", "http://m.me/acmeapp"),
    /**
     * Unlike the other options, this address is a plain email address without a URL scheme.
     */
    Mail(R.drawable.ic_mail, "Mail", "support@acmeapp.example"),
    APP_CHAT(R.drawable.ic_chat, "App chat", "https://company.example/app-help"),
}
