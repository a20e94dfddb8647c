/*
 * Declares a generic abstract base and a set of singleton subtypes, each fixing the type argument
 * to Brush, Float or a nullable Segment list. None of the objects declares members of its own, so
 * the type argument is the only thing that sets them apart.
 */
package app.style

import androidx.compose.ui.graphics.Brush

abstract class StyleSaver<T> {

    object BrushSaver : StyleSaver<Brush>() {
    }

    object WidthSaver: StyleSaver<Float>() {
    }

    object FontListSaver: StyleSaver<List<Segment>?>() {
    }

    object HeightSaver: StyleSaver<Float>() {
    }

    object SpacingSaver: StyleSaver<Float>() {
    }

    object OffsetSaver : StyleSaver<Float>() {
    }

    object RadiusSaver: StyleSaver<Float>() {
    }

    object AlphaSaver: StyleSaver<Float>() {
    }

    object ShadowSaver: StyleSaver<Brush>() {
    }

    object ScaleSaver: StyleSaver<Float>() {
    }

    object LetterSpacingSaver: StyleSaver<Float>() {
    }

    object LineHeightSaver: StyleSaver<Float>() {
    }

    object IndentSaver: StyleSaver<Float>() {
    }

    object BaselineSaver: StyleSaver<Float>() {
    }

    object TrackingSaver: StyleSaver<Float>() {
    }

    object SkewSaver: StyleSaver<Float>() {
    }

}
