/*
 * Shows a back-button toolbar in one of two layouts, chosen by whether communication is null. When
 * communication is non-null, it shows a title plus the user's name as a tappable subtitle. When it
 * is null, it shows a title only. Both layouts place the same question icon at the end, which
 * calls onInfoClick with an unbounded 16dp ripple. When isTipVisible holds true, an IconButton is
 * drawn over the toolbar.
 */
package app.toolbar2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.communication.CommunicationResponseV3
import app.design.ColorPalette
import app.toolbar.MyToolbarWithBackButtonAndDoubleTittles
import app.toolbar.MyToolbarWithBackButtonAndTittle
import app.ui.loading.clickableWithoutRipple as customClickable
import app.tips.IconButton
import app.user.UserResponse
import com.quasavik.androidapp.R

/**
 * The user is required even though it is only shown, and passed to onUserClick, when communication
 * is non-null.
 */
@Composable
fun Toolbar(
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    title: String = "",
    isTipVisible: State<Boolean>,
    onTipHideClick: () -> Unit,
    modifier: Modifier = Modifier,
    communication: CommunicationResponseV3?,
    user: UserResponse,
    onUserClick: (UserResponse) -> Unit,
 ) {
    Box(modifier = modifier) {
     // Only whether communication is null is checked here; none of its content is read.
     if(communication != null){
       // The subtitle is made tappable without a ripple and hands the same user object to
       // onUserClick.
       MyToolbarWithBackButtonAndDoubleTittles(
           onBackClick = onBackClick,
           title = title,
           titleFontWeight = FontWeight.SemiBold,
           subtitle = "${user.name}",
           subtitleModifier = Modifier.customClickable { onUserClick(user) },
           subtitleColor = ColorPalette.colorSilver,
       ) {
           // The icon's tap area gets a ripple drawn outside its bounds, with a 16dp radius, and
           // the tap calls onInfoClick.
           Image(
               painter = painterResource(R.drawable.ic_question),
               contentDescription = null,
               modifier = Modifier
                   .align(Alignment.CenterEnd)
                   .padding(start = 16.dp)
                   .clickable(
                       interactionSource = remember { MutableInteractionSource() },
                       indication = rememberRipple(bounded = false, radius = 16.dp),
                       onClick = onInfoClick,
                   ),
           )
       }

     }else {
         MyToolbarWithBackButtonAndTittle(
             onBackClick,
             title,
             titleFontWeight = FontWeight.SemiBold,
         ) {
             // This repeats the icon from the other branch. Each branch remembers its own
             // MutableInteractionSource, so a switch between null and non-null communication
             // starts with a fresh one.
             Image(
                 painter = painterResource(R.drawable.ic_question),
                 contentDescription = null,
                 modifier = Modifier
                     .align(Alignment.CenterEnd)
                     .padding(start = 16.dp)
                     .clickable(
                         interactionSource = remember { MutableInteractionSource() },
                         indication = rememberRipple(bounded = false, radius = 16.dp),
                         onClick = onInfoClick,
                     ),
             )
         }
     }

     // Reading the state's value during composition makes this toolbar recompose whenever the
     // value changes, which adds or removes the button.
     if (isTipVisible.value) {
         // The button is declared after the toolbar, so it draws on top of it at the Box's
         // top-start corner, at least 55dp tall.
         IconButton(
             modifier = Modifier
                 .heightIn(min = 55.dp),
             onClick = {onTipHideClick()},
             enabled = false,
              ) }
    }
 }
