package app.banners

/** A membership's benefit (app.membership.Benefit), as the editor's benefit chips (app.members.ItemSelectAction) name it. */
typealias BannerItem = app.membership.Benefit
