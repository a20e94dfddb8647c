/** The phone screen's toolbar: back only. */
package app.ui.bindphone

import androidx.compose.runtime.Composable
import app.toolbar.backToolbar

@Composable
fun PhoneNumberScreen(fragment: BindPhoneFragment) = backToolbar { fragment.onBackPressed() }
