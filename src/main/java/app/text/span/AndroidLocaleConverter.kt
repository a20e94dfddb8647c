/*
 * Converts the library's locale list into an Android LocaleList, either wrapped in a LocaleSpan or
 * set on a text paint.
 */
package app.text.span

import android.os.LocaleList
import android.text.style.LocaleSpan
import intl.AndroidLocale
import platform.AndroidTextPaint

internal object AndroidLocaleConverter {
    fun toLocaleSpan(localeList: intl.LocaleList): Any {
        // Each platformLocale is cast to AndroidLocale, so any other implementation throws
        // ClassCastException.
        val locales = localeList.map { locale ->
            (locale.platformLocale as AndroidLocale).javaLocale
        }.toTypedArray()
        return LocaleSpan(LocaleList(*locales))
    }

    fun applyLocales(textPaint: AndroidTextPaint, localeList: intl.LocaleList) {
        val locales = localeList.map { locale ->
            (locale.platformLocale as AndroidLocale).javaLocale
        }.toTypedArray()
        textPaint.setTextLocales(LocaleList(*locales))
    }
}
