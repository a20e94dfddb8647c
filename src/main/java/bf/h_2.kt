package bf

/** The app's own helpers that the recovered code calls or extends under the scrambled name bf.h_2. */
open class h_2
