package app.membership

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import com.quasavik.androidapp.R

/** A deleted (trashed) account's profile (app.content2.LoginStyles' card): only "Account deleted". */
@Composable
fun AccountDeletedContent(modifier: Modifier) =
    Text(stringResource(R.string.account_deleted), modifier.fillMaxWidth().padding(vertical = 28.dp), ColorPalette.secondaryText, 16.sp, textAlign = TextAlign.Center)
