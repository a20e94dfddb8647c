package app.repository

import x3.w1_2

/**
 * Holds a single pager of any type, or null until one is assigned.
 */
class PagerHolder {
    var pager: w1_2<*, *>? = null
}
