package app.style

import androidx.compose.ui.graphics.vector.PathNode

/** Base of the style tree's nodes (TextStyleState). */
abstract class StyleNode

/** One path segment of a style's clip outline. */
typealias Segment = PathNode
