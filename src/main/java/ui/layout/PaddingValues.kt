package ui.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues from dp counts. */
fun paddingValuesOf(horizontal: Int = 0, vertical: Int = 0) = PaddingValues(horizontal.dp, vertical.dp)
