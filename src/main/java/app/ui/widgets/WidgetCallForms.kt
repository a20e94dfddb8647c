/** ItemRow.ListItem and LabelText.ShowLabel in the forms the settings list (app.profile6.SettingsItemList) and its log-out button (ui2.TipActionButton) call them. */
package app.ui.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.anchor.ItemPlacement

@Composable
fun ItemRow(
    item: ListItemModel,
    leadingContent: (@Composable RowScope.() -> Unit)?,
    onClick: () -> Unit,
    anchorPlacement: ItemPlacement,
) = ItemRow.ListItem(item, onClick = onClick, customSpace = leadingContent, positionType = anchorPlacement)

@Composable
fun LabelText(@StringRes text: Int) = LabelText.ShowLabel(text)

@Composable
fun ListItem(model: ListItemModel, onClickAction: () -> Unit, placement: ItemPlacement) =
    ItemRow.ListItem(model, onClick = onClickAction, positionType = placement)
