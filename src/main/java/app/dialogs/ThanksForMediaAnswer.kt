/*
 * Bundles, for each of three cases, a raw resource and string resource IDs for a title, a subtitle
 * and up to two button labels. The second label is always present, and the first is optional.
 */
package app.dialogs

import com.quasavik.androidapp.R

enum class ThanksForMediaAnswer(
    val animationRes: Int,
    val titleRes: Int,
    val subtitleRes: Int,
    val secondaryButtonRes: Int?,
    val primaryButtonRes: Int
) {
    CreatorCanMakePublic(
        R.raw.thanks_for_media_answer_creator_can_make_public,
        R.string.thanks_for_your_answer,
        R.string.thanks_for_media_answer_creator_can_make_publick_subtitle,
        R.string.keep_it_hidden,
        R.string.make_it_public
    ),

    /**
     * This is the only entry whose secondaryButtonRes is null. It also shares its titleRes with
     * the entry above.
     */
    CreatorCantMakePublic(
        R.raw.thanks_for_media_answer_creator_cant_make_public,
        R.string.thanks_for_your_answer,
        R.string.thanks_for_media_answer_creator_cant_make_publick_subtitle,
        null,
        R.string.got_it
    ),

    RequesterMakePublic(
        R.raw.thanks_for_media_answer_requester,
        R.string.ready_to_publish,
        R.string.thanks_for_media_answer_requester_subtitle,
        R.string.cancel,
        R.string.make_it_public
    )
}
