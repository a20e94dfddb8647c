/*
 * Renders one user entry as an avatar, a single-line name and an optional secondary line, arranged
 * either as a row or as a column. UserItem passes the same label mode to both UserImage and
 * UserName. With InName, UserName draws the badge next to the name. With InAvatar, UserImage hands
 * isBlocked to StatusBanner as showBadge. MessageContent picks the secondary line from the
 * ProfileSection variant and draws nothing when the section is null.
 */
package account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import api.model.UserProfile
import app.badge.VerifiedBadge
import app.design.ColorPalette
import app.layout.Orientation
import app.layout.RowColumnContent as RowOrColumn
import app.ui.requestcards.DateFormatType

/**
 * width is a plain Float that is read as dp: it becomes the Header avatar size, or the
 * StatusBanner height unchanged. nameTop is used only by the column form and sizing only by the
 * row form, while messageTop applies to both.
 */
@Composable
fun UserItem(
    orientation: Orientation = Orientation.ROW,
    section: ProfileSection? = null,
    width: Float = 80f,
    user: UserProfile,
    phone: String = user.phone.orEmpty(),
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    labelMode: UserLabelMode = UserLabelMode.InName,
    nameTop: Float = 16f,
    sizing: PaddingValues = PaddingValues(start = 12.dp, end = 7.dp),
    messageTop: Float = 2f,
    modifier: Modifier = Modifier
) {
    // Both forms are always supplied. The row form centres every child vertically, and the column
    // form centres every child horizontally.
    RowOrColumn(
        modifier = modifier,
        type = orientation,
        rowContent = {
            UserImage(
                user = user,
                name = phone,
                isBlocked = user.isBlocked,
                width = width,
                labelMode = labelMode,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Column(
                modifier = Modifier.padding(sizing).align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // In the row form the name gets no top padding, because the sizing padding on the
                // surrounding Column sets its distance from the avatar.
                UserName(
                    user = user,
                    color = color,
                    fontWeight = fontWeight,
                    labelMode = labelMode,
                    modifier = Modifier
                )
                // With the defaults, the secondary line sits 2 dp below the name in either form.
                MessageContent(
                    section = section,
                    modifier = Modifier.padding(top = messageTop.dp)
                )
            }
        },
        columnContent = {
            UserImage(
                user = user,
                name = phone,
                isBlocked = user.isBlocked,
                width = width,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                labelMode = labelMode
            )
            UserName(
                user = user,
                modifier = Modifier.padding(top = nameTop.dp).align(Alignment.CenterHorizontally),
                color = color,
                fontWeight = fontWeight,
                labelMode = labelMode
            )
            MessageContent(
                section = section,
                modifier = Modifier.padding(top = messageTop.dp).align(Alignment.CenterHorizontally)
            )
        }
    )

}


/**
 * A null name shows as empty text. weight(1f, false) lets a long name shrink and end in an
 * ellipsis without forcing it to fill the row, so the badge stays visible.
 */
@Composable
fun UserName(
    user: UserProfile,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    labelMode: UserLabelMode?,
    modifier: Modifier
) {
    Row(
        modifier = modifier
    ) {
        Text(
            text = user.name.orEmpty(),
            modifier = Modifier.align(Alignment.CenterVertically).weight(1F, false),
            color = color,
            fontSize = 16.sp,
            fontWeight = fontWeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The badge appears only when labelMode is exactly InName and isBlocked is true, so
        // InAvatar or null hide it here.
        if (labelMode == UserLabelMode.InName && user.isBlocked) {
            VerifiedBadge(
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 4.dp).size(16.dp)
            )
        }
    }
}

/**
 * Only the label mode decides which avatar form is drawn, and a null mode behaves like InName.
 */
@Composable
fun UserImage(
    user: UserProfile?,
    name: String,
    isBlocked: Boolean,
    width: Float,
    modifier: Modifier = Modifier,
    labelMode: UserLabelMode?
) {
    // InAvatar passes width as a raw Float banner height. Every other case converts it with .dp,
    // so the default 80f means 80 dp either way.
    when (labelMode) {
        UserLabelMode.InAvatar -> {
            StatusBanner(
                mode = ProfileMode.SHOWN,
                modifier = modifier,
                bannerHeightDp = width,
                name = name,
                showBadge = isBlocked
            )
        }
        else -> Header(
            mode = ProfileMode.SHOWN,
            modifier = modifier,
            avatarSize = width.dp,
            name = name
        )
    }
}

/**
 * Each text variant except the status one uses ColorPalette.colorRed. Only About is limited to one
 * ellipsised line.
 */
@Composable
fun MessageContent(
    section: ProfileSection?,
    modifier: Modifier
) {
    when (section) {
        is ProfileSection.Email -> Text(
            text = section.email,
            modifier = modifier,
            color = ColorPalette.colorRed,
            fontSize = 14.sp
        )

        is ProfileSection.About -> Text(
            text = section.about,
            modifier = modifier,
            color = ColorPalette.colorRed,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        is ProfileSection.Nickname -> Text(
            text = "@${section.nickname}",
            modifier = modifier,
            color = ColorPalette.colorRed,
            fontSize = 13.sp
        )

        is ProfileSection.OnlineOrDeletedStatus -> {
            // remember keeps the formatter across recompositions instead of reading it again on
            // each one.
            val style = remember { DateFormatType.ConnectionsUserInToolbar.formatter }
            Text(
                text = section.status.toText(style, LocalContext.current),
                modifier = modifier,
                color = section.status.color,
                fontSize = 13.sp
            )
        }

        is ProfileSection.Custom -> section.content()
        // A null section draws nothing, so the messageTop padding adds no space.
        null -> {}
    }
}
