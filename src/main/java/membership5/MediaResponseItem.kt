package membership5

/** A card under the name the likes list (likes.LikesFragment) reads it by from its "MediaResponseItemTag" argument. */
typealias MediaResponseItem = CardData
