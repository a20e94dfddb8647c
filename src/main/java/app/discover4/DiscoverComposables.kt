/*
 * Holds two fixed composable lambdas for the Discover home: a top bar that shows an event pager in
 * its loading placeholder state, and the title of the "specially for you" list, written to run as
 * lazy-list item content.
 */
package app.discover4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner3.BannerEntry
import app.banner3.EventPager
import app.design.Dimensions
import app.ui.loading.createPlaceholder
import com.quasavik.androidapp.R

/** The Discover home's fixed pieces (the compiled form's composable singletons). */
internal object DiscoverSingletons {
/**
 * Always passes one BannerEntry.EMPTY with isLoading = true, so this pager only shows the
 * placeholder shape. It is padded 24dp at the top and 16dp at the sides.
 */
val topBarLambda: (@Composable () -> Unit) = discoverLBB@{
    EventPager(
        events = listOf(
            BannerEntry.EMPTY,
        ),
        modifier = createPlaceholder(
            Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp), isLoading = true, Dimensions.placeholderShape
        )
    )
}

/**
 * The LazyItemScope receiver lets this be passed straight in as lazy-list item content.
 * Color.Unspecified makes Text take its color from the text style or the ambient content color.
 */
val specialTitleLambda: (@Composable LazyItemScope.() -> Unit) = discoverLBB@{
    Text(
        text = stringResource(id = R.string.discover_specially_for_you_list_title),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 32.dp),
        color = Color.Unspecified,
        fontSize = 16.sp
    )
}
}
