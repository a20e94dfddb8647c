package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * アバターを表す[AsyncImage]
 */
@Composable
fun Avatar(
    model: String,
    placeholder: ImagePlaceholder = ImagePlaceholder.NO_PLACEHOLDER,
    modifier: Modifier = Modifier
) {
    // The placeholder supplies all three scale and resource values. With NO_PLACEHOLDER the image
    // uses Fit.
    AsyncImage(
        model = model,
        contentScale = placeholder.contentScale,
        placeholderRes = placeholder.placeholderRes,
        placeholderScale = placeholder.placeholderScale,
        modifier = modifier
    )
}

/** The avatar as account.ui's top-content avatar calls it: [name] is the image's address, none gives the placeholder. */
@Composable
fun Avatar(name: String?, placeholder: ImagePlaceholder, modifier: Modifier) = Avatar(name.orEmpty(), placeholder, modifier)
