/*
 * Second and last creator-profile tip: no next tip, a "lets start" button, anchored bottom-end,
 * tracked by its key.
 */
package tips

import app.anchor.AnchorPosition
import com.quasavik.androidapp.R

object CreatorProfileRequestsTypesTip : Tip(
    titleRes =R.string.creator_profile_second_title,
    subtitleRes = R.string.creator_profile_second_subtitle,
    buttonTextRes = R.string.lets_start,
    stepNumber = 2,
    tipKey = "CreatorProfileRequestsTypes",
    alignment = AnchorPosition.BottomEnd
)
