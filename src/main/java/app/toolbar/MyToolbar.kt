/** The app's toolbars: a bar whose content is laid out in a Box, and the back-button-and-title forms built on it. */
package app.toolbar

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.common.backButton
import app.ui.loading.clickableWithoutRipple

@Composable
fun MyToolbar(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier.fillMaxWidth().height(56.dp), content = content)
}

/** Back button at the start and a text button labelled [title] at the end. */
@Composable
fun MyToolbar(@StringRes title: Int, buttonClick: () -> Unit, onBack: () -> Unit) {
    MyToolbar {
        backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = onBack)
        Text(
            text = stringResource(title),
            color = ColorPalette.colorIvory,
            fontSize = 17.sp,
            modifier = Modifier.align(Alignment.CenterEnd).padding(horizontal = 16.dp).clickableWithoutRipple(buttonClick)
        )
    }
}

/** Back button at the start, [title] in the centre, [centerContent] at the end. */
@Composable
fun MyToolbarWithBackButtonAndTittle(
    onBackPressed: () -> Unit,
    title: String,
    titleFontWeight: FontWeight? = null,
    titleStyle: TextStyle? = null,
    centerContent: @Composable BoxScope.() -> Unit = {}
) {
    MyToolbar {
        backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = onBackPressed)
        Text(
            text = title,
            style = titleStyle ?: LocalTextStyle.current,
            fontSize = titleStyle?.fontSize ?: 17.sp,
            fontWeight = titleFontWeight,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 60.dp)
        )
        Box(Modifier.align(Alignment.CenterEnd).padding(end = 16.dp), content = centerContent)
    }
}

/** The same with a row of actions at the end (the contact-cost screen's Save). */
@Composable
fun MyToolbarWithBackButtonAndTittle(
    onBackAction: () -> Unit,
    title: String,
    fontWeight: FontWeight?,
    actionContent: @Composable RowScope.() -> Unit,
) = MyToolbarWithBackButtonAndTittle(onBackAction, title, fontWeight, centerContent = { Row(content = actionContent) })

/** As [MyToolbarWithBackButtonAndTittle], with a [subtitle] line under the title. */
@Composable
fun MyToolbarWithBackButtonAndDoubleTittles(
    onBackClick: () -> Unit,
    title: String,
    titleFontWeight: FontWeight? = null,
    subtitle: String,
    subtitleModifier: Modifier = Modifier,
    subtitleColor: Color = Color.Unspecified,
    content: @Composable BoxScope.() -> Unit = {}
) {
    MyToolbar {
        backButton(modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp), onClick = onBackClick)
        Column(Modifier.align(Alignment.Center).padding(horizontal = 60.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = title, fontSize = 17.sp, fontWeight = titleFontWeight, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = subtitle, fontSize = 13.sp, color = subtitleColor, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = subtitleModifier)
        }
        Box(Modifier.align(Alignment.CenterEnd).padding(end = 16.dp), content = content)
    }
}

/** The plain screen toolbar: back button and title, optional [content] at the end. */
@Composable
fun showSimpleToolbar(onBackClick: () -> Unit, title: String, content: @Composable BoxScope.() -> Unit = {}) {
    MyToolbarWithBackButtonAndTittle(onBackClick, title, centerContent = content)
}

object ToolbarFactory {
    @Composable
    fun showSimpleToolbar(onBackClick: () -> Unit, title: String, content: @Composable BoxScope.() -> Unit = {}) =
        app.toolbar.showSimpleToolbar(onBackClick, title, content)

    /** The same, its parts named as the categories chooser's toolbar (CategoriesSheetContent) names them. */
    @Composable
    fun showSimpleToolbar(onClick: () -> Unit, text: String) = app.toolbar.showSimpleToolbar(onClick, text)

    /** [title] in the centre and a close button at the end (the buy screen, app.membership5). */
    @Composable
    fun isShowCloseToolbar(onCloseClicked: () -> Unit, title: String) = MyToolbar {
        Text(text = title, fontSize = 17.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.align(Alignment.Center).padding(horizontal = 60.dp))
        androidx.compose.foundation.Image(
            androidx.compose.ui.res.painterResource(com.quasavik.androidapp.R.drawable.ic_close), null,
            Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).clickableWithoutRipple(onCloseClicked),
        )
    }
}

/** A toolbar with only [title], centred. */
@Composable
fun showTitle(title: String) {
    MyToolbar {
        Text(text = title, fontSize = 17.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.align(Alignment.Center).padding(horizontal = 60.dp))
    }
}

/** The back-button-and-title bar as the offers list (app.offers.ui.SelectOfferContent) calls it. */
@Composable
fun Toolbar(onBack: () -> Unit, title: String, fontWeight: FontWeight?) = MyToolbarWithBackButtonAndTittle(onBack, title, fontWeight)
