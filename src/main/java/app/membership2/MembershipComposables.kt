/*
 * Holds reusable Compose lambdas for a membership screen's lazy list. Most are LazyItemScope
 * extensions, so they can be passed directly as list item content. addIconItem is a plain
 * composable that needs no list scope. Because these are object properties, each lambda is created
 * once and every caller shares the same instance.
 */
package app.membership2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.design.ColorPalette
import app.membership7.EmptyState
import app.membership7.EmptyStateType
import app.ui.progress.spinner
import app.ui.icons.IconImage
import com.quasavik.androidapp.R

object MembershipComposables {
    val membershipTitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.membership),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = ColorPalette.colorWhite,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The two padding calls add up to 16 dp above and 16 dp on each side, with no bottom padding.
     */
    val membershipSubtitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.my_membership_subtitle),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            color = ColorPalette.colorRed,
            fontSize = 14.sp
        )
    }

    /**
     * This draws the spinner with 16 dp of top padding, which is the same content as
     * membershipSpacerItem.
     */
    val membershipDividerItem: @Composable LazyItemScope.() -> Unit = {
        spinner(
            modifier = Modifier.padding(top = 16.dp)
        )
    }

    /**
     * This has no LazyItemScope receiver, so it can go in any composable slot. It keeps 16 dp
     * clear at the end.
     */
    val addIconItem: @Composable () -> Unit = {
        IconImage.drawIcon(
            R.drawable.ic_plus,
            modifier = Modifier.padding(end = 16.dp)
        )
    }

    val membershipSpacerItem: @Composable LazyItemScope.() -> Unit = {
        spinner(
            modifier = Modifier.padding(top = 16.dp)
        )
    }

    /**
     * Shows the Members empty state 48 dp below the item above it, with no action attached.
     */
    val membersTabItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState(
            type = EmptyStateType.Members,
            modifier = Modifier.padding(top = 48.dp)
        )
    }

    /**
     * Adds a fixed 27 dp vertical gap and draws nothing.
     */
    val tiersSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(27.dp))
    }
}
