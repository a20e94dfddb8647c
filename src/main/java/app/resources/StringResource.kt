package app.resources

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Text for the UI held as a value: a string resource with its format arguments, or plain text; resolved where it is shown. */
sealed class StringResource {

    /** The text, resolved with [context]'s resources. */
    abstract fun resolve(context: Context): String

    /** The text, resolved with the composition's resources. */
    @Composable
    fun resolve(): String = resolve(LocalContext.current)

    /** Same as [resolve]. */
    @Composable
    fun asString(): String = resolve()

    /** A string resource, formatted with [args] when there are any. */
    open class Resource(@StringRes val resId: Int, val args: List<Any?>) : StringResource() {
        constructor(@StringRes resId: Int, vararg args: Any?) : this(resId, args.toList())

        override fun resolve(context: Context): String =
            if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args.toTypedArray())

        companion object {
            fun of(@StringRes resId: Int, vararg args: Any?) = Resource(resId, *args)
        }
    }

    class ResId(@StringRes resId: Int) : Resource(resId)
    class Id(@StringRes resId: Int) : Resource(resId)
    class Res(@StringRes resId: Int) : Resource(resId)
    class StorageResource(@StringRes resId: Int) : Resource(resId)
    class UseResource(@StringRes resId: Int, vararg args: Any?) : Resource(resId, *args)
    class Formatted(@StringRes resId: Int, args: List<Any?>) : Resource(resId, args)
    class FromResource(@StringRes resId: Int, args: List<Any?>) : Resource(resId, args)

    /** Plain text, shown as it is. */
    open class TitleModel(val text: String) : StringResource() {
        override fun resolve(context: Context): String = text
    }

    class Raw(text: String) : TitleModel(text)

    /** The factories under the name some callers use. */
    object Factory {
        fun resource(@StringRes resId: Int, vararg args: Any?): StringResource = Resource(resId, *args)
    }

    companion object {
        operator fun invoke(@StringRes resId: Int, vararg args: Any?): StringResource = Resource(resId, *args)
        fun of(@StringRes resources: Int, vararg args: Any?): StringResource = Resource(resources, *args)
        fun of(text: String): StringResource = TitleModel(text)
        /** A string resource, as the card parts name it. */
        fun StringResource(@StringRes resId: Int): StringResource = Resource(resId)
        fun fromRes(@StringRes resId: Int, vararg args: Any?): StringResource = Resource(resId, *args)
        fun fromResource(@StringRes resId: Int, vararg args: Any?): StringResource = Resource(resId, *args)
        fun fromResWithArgs(@StringRes resId: Int, vararg args: Any?): StringResource = Resource(resId, *args)
        fun fromId(@StringRes resId: Int): StringResource = Resource(resId)
        fun fromResId(@StringRes resId: Int): StringResource = Resource(resId)
        fun getString(@StringRes resId: Int): StringResource = Resource(resId)
        fun stringResourceBy(@StringRes resId: Int): StringResource = Resource(resId)
        fun resource(@StringRes resId: Int, vararg args: Any?): StringResource = Resource(resId, *args)
        fun get(@StringRes resId: Int, vararg args: Any?): StringResource = Resource(resId, *args)
        fun fromText(text: String): StringResource = TitleModel(text)
        fun fromString(text: String): StringResource = TitleModel(text)
        fun from(text: String): StringResource = TitleModel(text)
        fun plain(text: String): StringResource = TitleModel(text)
        fun resolve(text: String): StringResource = TitleModel(text)

        /** This string as plain text. */
        fun String.title(): StringResource = TitleModel(this)

        /** This string resource id as text. */
        fun @receiver:StringRes Int.resource(): StringResource = Resource(this)
        val @receiver:StringRes Int.rs: StringResource get() = Resource(this)
    }
}
