package dimens

import androidx.compose.foundation.shape.RoundedCornerShape

/** A step of the design spacing scale (app.design.Dimensions.spacing*), each a RoundedCornerShape. */
typealias Spacing = RoundedCornerShape
