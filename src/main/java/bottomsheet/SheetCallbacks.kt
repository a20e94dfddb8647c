package bottomsheet

/** Callbacks the sheets take: the attach-card result sheet's support-mail action and the subscribe sheet's click. */
typealias SheetStateAction = () -> Unit

typealias SubscribeClickAction = () -> Unit
