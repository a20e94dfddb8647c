/*
 * Builds the help link and the animated title area of an auth screen as composable extensions on
 * BaseToolbarFragment, reading its authStep and isLoading. AnimatedHelpVisibility shows content
 * only while isLoading is false; AnimatedHelpPrompt and HelpPromptWithModifier put StatusLabel
 * inside it, and the first adds the social buttons from SocialAuthSection. HelpPrompt is a
 * separate clickable label that logs events by step before calling openMainScreen.
 */
package app.profile8

import analytics.AnalyticsEvent
import analytics.eventParamsOf
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.BaseToolbarFragment
import app.design.ColorPalette.colorIvory
import app.design.ColorPalette.colorWhite
import app.feed2.openMainScreen
import app.feed2.postActionsToActivity
import app.ui.loading.clickableWithoutRipple
import com.quasavik.androidapp.R
import y1.z_2

@Composable
fun BaseToolbarFragment.HelpPrompt() {
    // Events depend on authStep: SIGN_UP posts a category click plus a params click with result
    // true, LOG_IN posts only a category click, and any other step posts none; openMainScreen sits
    // after the when, so every step reaches it.
    val onNeedHelpClick = {
        when (authStep) {
            BaseToolbarFragment.AuthStep.SIGN_UP -> postActionsToActivity(
                this,
                AnalyticsEvent.ClickEvent.CategoryClickEvent("click_help", "sign_up"),
                AnalyticsEvent.ClickEvent.WithParams.ParamsClickEvent(
                    eventParamsOf("result", true),
                    "click_help", "sign_up"
                )
            )
            BaseToolbarFragment.AuthStep.LOG_IN -> postActionsToActivity(
                this, AnalyticsEvent.ClickEvent.CategoryClickEvent("click_help", "log_in")
            )
            else -> Unit
        }
        openMainScreen(this)
    }
    Text(
        text = stringResource(id = R.string.need_help),
        color = colorIvory,
        modifier = Modifier.clickableWithoutRipple(action = onNeedHelpClick),
        fontSize = 13.sp,
        fontWeight = z_2.G
    )
}


@Composable
fun BaseToolbarFragment.AnimatedHelpPrompt(height: Float = 1500f) {
    // The title and the social buttons share one animated Column, so they fade together when
    // loading changes.
    AnimatedHelpVisibility(height) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            StatusLabel()
            SocialAuthSection(modifier = Modifier.padding(top = 24.dp))
        }
    }
}

@Composable
fun BaseToolbarFragment.HelpPromptWithModifier(modifier: Modifier = Modifier) {

    AnimatedHelpVisibility {
        // The caller's modifier reaches only the title, and no social section is added.
        StatusLabel(modifier = modifier)
    }
}

@Composable
fun BaseToolbarFragment.AnimatedHelpVisibility(
    height: Float = 1500f,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Content hides while isLoading.value is true and comes back when it turns false; fadeIn
    // starts from alpha 0 with a spring of stiffness 200.
    AnimatedVisibility(
        visible = !isLoading.value,
        enter = fadeIn(
            initialAlpha = 0f,
            animationSpec = spring(stiffness = 200f)),
        exit = fadeOut(
            animationSpec = spring(stiffness = height)
        ),
        content = content
    )
}

@Composable
fun BaseToolbarFragment.StatusLabel(modifier: Modifier = Modifier) {
    Text(
        textAlign = TextAlign.Center,
        text = stringResource(id = authStep.titleResId),
        color = colorWhite,
        modifier = modifier.fillMaxWidth(),
        fontSize = 24.sp,
        fontWeight = z_2.H,
    )
}

@Composable
fun BaseToolbarFragment.SocialAuthSection(modifier: Modifier = Modifier) {

    // remember keeps one ProfileTypeClickHandler across recompositions instead of creating a new
    // one each time.
    val onAuthBySocialNetworkClick = remember { ProfileTypeClickHandler(this) }

    SocialAuthButtons(
        modifier = modifier,
        onAuthBySocialNetworkClick = onAuthBySocialNetworkClick
    )
}
