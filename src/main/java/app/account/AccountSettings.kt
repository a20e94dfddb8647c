/*
 * Shows an account settings card with two tappable rows, one to change the title and one to delete
 * the account, and passes each click to a callback from the caller. AccountSettings stacks the
 * rows inside ColumnWithBackground and tags them FIRST and LAST through ItemPlacement. AccountRow
 * wraps SettingsItem around a label and a right-arrow icon.
 */
package app.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.anchor.ItemPlacement
import app.design.ColorPalette
import app.ui.ColumnWithBackground
import app.ui.SettingsItem
import app.ui.TintedIcon

@Composable
fun AccountSettings(
    modifier: Modifier = Modifier,
    onChangeTitle: () -> Unit = {},
    onDeleteAccount: () -> Unit = {},
) {
    ColumnWithBackground(
        modifier = modifier,
    ) {
        // Only this row sets checked to true; the delete row keeps the default false, and
        // SettingsItem decides what checked changes.
        AccountRow(
            label = stringResource(R.string.change_title),
            shape = ItemPlacement.FIRST,
            checked = true,
            onClick = onChangeTitle
        )
        AccountRow(
            label = stringResource(R.string.delete_account),
            shape = ItemPlacement.LAST,
            onClick = onDeleteAccount
        )
    }
}

/**
 * The shape parameter is forwarded as SettingsItem's placement and defaults to INSIDE, the value
 * left for rows that sit between a FIRST and a LAST row.
 */
@Composable
fun AccountRow(
    label: String,
    checked: Boolean = false,
    onClick: () -> Unit = {},
    shape: ItemPlacement = ItemPlacement.INSIDE,
){
    SettingsItem(
        checked = checked,
        backgroundColor = ColorPalette.colorSurface,
        placement = shape,
        onClick = onClick,
    ) {
        Row {
            // Because of the weight, the label takes whatever width the icon leaves, so a long
            // label wraps before the arrow instead of pushing it out of the row.
            Text(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp),
                text = label,
                color = Color.White,
                fontSize = 16.sp
            )
            TintedIcon(
                iconRes = R.drawable.ic_arrow_right,
                tint = ColorPalette.colorIconTint,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp)
            )
        }
    }
}
