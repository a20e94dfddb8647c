/*
 * Bundles three settings for image call sites: a drawable resource drawn when loading fails, the
 * scale for that drawable, and the scale for a loaded image. Avatar passes all three to
 * AsyncImage.
 */
package app.image2

import androidx.compose.ui.layout.ContentScale
import com.quasavik.androidapp.R

sealed class ImagePlaceholder(
    open val placeholderRes: Int?,
    open val placeholderScale: ContentScale,
    open val contentScale: ContentScale,
) {

    companion object {

        val NO_PLACEHOLDER =
            NoPlaceholder()
    }

    class AvatarPlaceholder : ImagePlaceholder(
        R.drawable.ic_empty_avatar,
        ContentScale.Fit,
        ContentScale.Crop
    )

    /**
     * Carries the same values as AvatarPlaceholder and differs only by the shared DEFAULT instance
     * below.
     */
    class DefaultAvatarPlaceholder : ImagePlaceholder(
        R.drawable.ic_empty_avatar,
        ContentScale.Fit,
        ContentScale.Crop
    ) {

        companion object {

            val DEFAULT =
                DefaultAvatarPlaceholder()
        }
    }

    class UserPlaceholder : ImagePlaceholder(
        R.drawable.ic_empty_user,
        ContentScale.Inside,
        ContentScale.Crop
    )

    /**
     * The overrides repeat the constructor arguments, so reads give a null resource, Inside and
     * Fit either way.
     */
    class NoPlaceholder : ImagePlaceholder(null, ContentScale.Inside, ContentScale.Fit) {

        override val placeholderRes: Int? = null
        override val placeholderScale: ContentScale = ContentScale.Inside
        override val contentScale: ContentScale = ContentScale.Fit
    }

}
