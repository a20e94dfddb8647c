/*
 * Shows a thank-you screen: a switch that turns on half a second after the screen appears, then
 * two centred white text lines. The checked state is created in remember, set by the
 * LaunchedEffect coroutine and passed to booleanSwitch. Because of this, the switch first renders
 * off and then re-renders on.
 */
package app.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.design.ColorPalette
import kotlinx.coroutines.delay
import app.text.StyledText
import toggle.booleanSwitch
import app.resources.StringResource

@Composable
fun ThanksContent() {
    // remember keeps the same state object across recompositions, so the delayed write below is
    // not lost.
    val checked = remember { mutableStateOf(false) }
    // The constant key runs this once each time the screen enters composition. If the screen
    // leaves before 500 ms, the coroutine is cancelled and the value stays false.
    LaunchedEffect(true) {
        delay(500L)
        checked.value = true
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight is the only weighted child in the Column, so the switch fills all height left
        // after both texts are measured.
        booleanSwitch(
            checked = checked, repeat = false, modifier = Modifier
                .weight(3.9f)
                .align(Alignment.CenterHorizontally)
        )

        // This padding stacks inside the Column's 16 dp, so the title is inset 103 dp on each
        // side.
        StyledText.showStyledText(
            text = StringResource.Resource(R.string.thank_for_letting_us_know),
            color = ColorPalette.colorWhite,
            fontSize = 24.sp,
            fontWeight = y1.z_2.H,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 50.dp)
                .padding(horizontal = 87.dp),
        )

        // The 13 dp adds to the Column's 16 dp, giving a 29 dp inset on each side.
        StyledText.showStyledText(
            text = StringResource.Resource(R.string.your_feedback_is_important),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
                .padding(horizontal = 13.dp)
        )
    }
}
