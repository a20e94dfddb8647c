/*
 * First creator-profile tip: step 1, a "next" button that leads on to
 * CreatorProfileRequestsTypesTip, anchored at bottom-end.
 */
package tips

import app.anchor.AnchorPosition
import com.quasavik.androidapp.R

object CreatorProfileTip : Tip(
    titleRes = R.string.creator_profile_first_title,
    subtitleRes = R.string.creator_profile_first_subtitle,
    buttonTextRes = R.string.next,
    stepNumber = 1,
    nextTip = CreatorProfileRequestsTypesTip,
    tipKey = "CreatorProfile",
    alignment = AnchorPosition.BottomEnd
)
