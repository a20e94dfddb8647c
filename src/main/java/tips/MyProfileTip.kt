/*
 * Opening my-profile tip: subtitle only, no title, with a "next" button leading to
 * MyProfileGarmeBexTip.
 */
package tips

import app.anchor.AnchorPosition
import com.quasavik.androidapp.R

object MyProfileTip : Tip(
    subtitleRes = R.string.my_profile_second_subtitle,
    buttonTextRes = R.string.next,
    nextTip = MyProfileGarmeBexTip,
    tipKey = "MyProfile",
    alignment = AnchorPosition.TopCenter,
)
