/*
 * Builds a toolbar inside MyToolbar that holds a search field, a filter icon and a notification
 * icon with an optional badge dot. The three children share one row that is inset 16dp on each
 * side and spread out with SpaceBetween, so the 260dp search field sits at the start, the
 * notification icon at the end and the filter icon centred in the space between them. Each click
 * is passed out through a callback. The badge is read from a MutableState, so when the caller
 * writes to that state the toolbar recomposes and shows or hides the dot.
 */
package app.toolbar3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.loading.createRoundClickable as clickableIcon
import app.ui.SearchField
import app.design.ColorPalette.colorIvory
import app.design.Dimensions.unboundedSize as roundShape
import app.toolbar.MyToolbar
import com.quasavik.androidapp.R

/**
 * With no state passed in, a new false state is remembered at this call site, and nothing here
 * writes to it, so the dot stays hidden; onSearchClick may be null and is given to SearchField as
 * it is.
 */
@Composable
fun FilterMenuToolbar(
    showBadge: MutableState<Boolean> = remember { mutableStateOf(false) },
    onSearchClick: (() -> Unit)? = null,
    onNotificationClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
) {
    MyToolbar {
        // padding comes before fillMaxWidth, so the row fills the width and its content is inset
        // 16dp; align(Alignment.CenterStart) is resolved against the receiver scope of MyToolbar's
        // content lambda.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterStart)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Поисковая строка
            SearchField(
                modifier = Modifier.width(260.dp).align(Alignment.CenterVertically),
                onClick = onSearchClick
            )

            // contentDescription is null, so accessibility services get no label for this icon;
            // the 20.dp value and a lambda that calls onFilterClick are passed to clickableIcon.
            Image(
                painter = painterResource(R.drawable.ic_disabled_filters),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickableIcon(20.dp, { onFilterClick() })
            )

            // Иконка уведомлений
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                // The Box wraps this icon tightly, so aligning the badge to TopEnd puts it over
                // the icon's top-right corner.
                Image(
                    painter = painterResource(R.drawable.ic_notification),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickableIcon(20.dp, { onNotificationClick() })
                )

                // Кружок-индикатор в правом верхнем углу
                if (showBadge.value) {
                    // The badge is declared after the icon, so it draws on top of it; reading
                    // showBadge.value during composition makes this block recompose whenever the
                    // state changes.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(colorIvory, roundShape)
                            .size(8.dp)
                    )
                }
            }
        }
    }
}
