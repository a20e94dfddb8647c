package app.profile8

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth2.BaseToolbarFragment

/** The help-section composables in the form some screens call them: the fragment as a parameter. */
@Composable
fun HelpPrompt(fragment: BaseToolbarFragment) = fragment.HelpPrompt()

@Composable
fun HelpPromptWithModifier(fragment: BaseToolbarFragment, modifier: Modifier = Modifier) = fragment.HelpPromptWithModifier(modifier)

@Composable
fun SocialAuthSection(authRepository: BaseToolbarFragment, modifier: Modifier = Modifier) = authRepository.SocialAuthSection(modifier)
