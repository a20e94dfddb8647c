/*
 * Renders one comment: the author's avatar on the left, then a column with the name, an optional
 * badge, the comment body with tappable links and a relative date, and an indented divider below.
 * Tapping the avatar or the name row passes the comment's user to onUserClick, and link taps go to
 * onClickLink. The date text is derived from the currentDate the caller passes in, not read from
 * the clock here.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.request.MediaResponseComment
import account.ui.ProfileMode as AvatarState
import account.ui.Header as ProfileHeader
import app.badge.VerifiedBadge
import app.ui.loading.clickableWithoutRipple
import app.text.StyledText as AppText
import app.ui.text.LinkDetectingText
import app.design.ColorPalette as AppColors
import app.user.UserResponse
import java.util.Date

@Composable
fun CommentItem(currentDate: Date, onClickLink: (String) -> Unit, onUserClick: (UserResponse) -> Unit, commentItem: MediaResponseComment) {
    Column(
        modifier = Modifier
            .background(AppColors.commentBackground, RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .padding(start = 16.dp, end = 48.dp)
        ) {
            // The user is fetched again with getUser() inside the click lambda, so it is read at
            // tap time rather than captured at composition.
            ProfileHeader(
                AvatarState.SHOWN,
                Modifier.align(Alignment.Top),
                32.dp,
                { onUserClick(commentItem.getUser()) },
                name = commentItem.getUser().avatar
            )

            Column(modifier = Modifier.padding(start = 12.dp)) {
                Row (
                    modifier = Modifier.clickableWithoutRipple { onUserClick(commentItem.getUser()) }
                ) {
                    // With weight(1f, fill = false) the name takes only the width it needs but can
                    // shrink to one ellipsized line, so a long name cannot push the badge out of
                    // the row.
                    Text(
                        text = commentItem.getUser().name,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f, fill = false),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    if(commentItem.getUser().isBlocked ) {

                        VerifiedBadge(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 4.dp)
                                .size(12.dp)
                        )
                    }
                }

                // Only the comment body is selectable. The name above it and the date below it lie
                // outside the SelectionContainer.
                SelectionContainer {
                    LinkDetectingText (
                        text = commentItem.getText(),
                        modifier = Modifier.padding(top = 4.dp),
                        color = AppColors.commentText,
                        fontSize = 13.sp,
                        onClickLink = onClickLink,
                    )
                }

                // The arguments are positional: the text, then its colour, then a 12sp font size.
                AppText(
                    commentItem.getRelativeDateText(currentDate),
                    AppColors.commentDate,
                    12.sp,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }

        // The 64dp indent starts the divider to the right of the avatar, which ends at 16dp
        // padding plus 32dp size, or 48dp from the left edge.
        Divider(color = AppColors.divider, startIndent = 64.dp)
    }
}
