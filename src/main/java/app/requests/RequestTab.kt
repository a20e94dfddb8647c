/*
 * Defines the three request tabs, each with a title resource, empty-state texts, an analytics unit
 * name and an optional order value.
 */
package app.requests

import app.tabs.TabItem
import com.quasavik.androidapp.R

enum class RequestTab(
    override val title: Int,
    val emptyTitle:String,
    val emptyMessage:String,
    val unitName:String,
    val orderValue:Int?
): TabItem {
    AllRequests(R.string.all_requests,"No requests","You have no offers for this user","unit_all_requests",null),
    Incoming(R.string.incoming_,"No incoming requests","You have no incoming offers for this user","unit_incoming",1),
    Outgoing(R.string.Outgoing,"No outgoing requests","You have no outgoing offers for this user","unit_outgoing",2);
    /**
     * Index follows declaration order, so AllRequests is 0, Incoming 1 and Outgoing 2; reordering
     * the constants changes every index.
     */
    override val index: Int
        get() = this.ordinal
}
