package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.z_2
import app.navigation.ScreenFactory
import app.media2.MediaResponseItem

class RequestNavigation(
    val requestData: MediaResponseItem
) : ScreenFactory {
    override fun create(it: z_2): Fragment {
        // "RequestTag" carries the whole MediaResponseItem; bundleOf needs it to be Parcelable or
        // Serializable.
        return it.instantiate(RequestNavigation::class.java.classLoader!!, "io.ChatFullFragment").apply { arguments = bundleOf("RequestTag" to requestData) }
    }
}
