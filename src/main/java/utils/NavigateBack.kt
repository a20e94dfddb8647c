package utils

import basefragment.BaseFragment

/**
 * Back from the categories chooser opened from the Discover filters (SaveCategoriesClickHandler's form). The chosen
 * filters travel in the activity-scoped DiscoverViewModel the filters screen reads, so the other arguments add nothing
 * to the plain back.
 */
fun BaseFragment<*>.navigateBack(screen: Any?, withResult: Boolean, key: String?, result: Any?) = navigateBack()
