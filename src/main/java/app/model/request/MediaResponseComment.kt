/*
 * Holds one comment on a media item (id, text, author and createdAt timestamp) and turns the
 * timestamp into a relative label. getRelativeDateText compares createdAt with a time the caller
 * passes in. It returns a formatted date, "yesterday", an hour count, a minute count or "now" as a
 * StringResource. As a Countable, the comment reports its id as its count.
 */
package app.model.request

import com.google.gson.annotations.SerializedName
import androidx.activity.p_2
import app.user.UserResponse
import com.quasavik.androidapp.R
import app.resources.StringResource
import app.ui.requestcards.DateFormatType
import app.ui.requestcards.createDate
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import ui.counter.Countable

data class MediaResponseComment(
    @SerializedName("id")
    private var id: Int,
    @SerializedName("text")
    private var text: String,
    @SerializedName("user")
    private var user: UserResponse,
    @SerializedName("createdAt")
    private var createdAt: Long
): Serializable, Countable {

    /**
     * Every gap is taken as an absolute value, so a createdAt after currentTime is labelled the
     * same as one equally far before it. The branches are checked from the largest unit down to
     * the smallest.
     */
    fun getRelativeDateText(currentTime: Date): StringResource {
        val test=currentTime
        val dateTimeTest =DateTime(test)
        val createdAtDate=createdAt.createDate()
        val createdAtDateTime=DateTime(createdAtDate)
        p_2.j0("getDateText test:${dateTimeTest.toDate()} , createdAtDate:${createdAtDateTime.toDate()}")
        p_2.j0("getDateText test:$currentTime , createdAt.createDate():${createdAt.createDate()}")
        p_2.j0("getDateText test Days:${Days.daysBetween(dateTimeTest,createdAtDateTime).days.let { if(it<0)it*-1 else it }}")
        p_2.j0("getDateText test Hours:${Hours.hoursBetween(dateTimeTest,createdAtDateTime).hours.let { if(it<0)it*-1 else it }}")
        p_2.j0("getDateText test Minutes:${Minutes.minutesBetween(dateTimeTest,createdAtDateTime).minutes.let { if(it<0)it*-1 else it }}")
        // Joda counts only whole elapsed units. A comment 47 hours old is 1 day and so gives
        // "yesterday"; one 49 hours old is 2 days and shows its date in the CommentMonth format.
        return if(Days.daysBetween(dateTimeTest,createdAtDateTime).days.let { if(it<0)it*-1 else it }>1){
            StringResource.TitleModel(
                DateFormatType.CommentMonth.formatter.format(
                    createdAtDateTime.toDate()))
        }else if(Days.daysBetween(dateTimeTest,createdAtDateTime).days.let { if(it<0)it*-1 else it } ==1){
            StringResource.ResId(R.string.yesterday)
        }else if(Hours.hoursBetween(dateTimeTest,createdAtDateTime).hours.let { if(it<0)it*-1 else it }>0){
            var hours = Hours.hoursBetween(dateTimeTest,createdAtDateTime).hours
            if(hours<0) hours*=-1
            if(hours>1){
                StringResource.Formatted(R.string.hours, p_2.g0(hours))
            }else{
                StringResource.Formatted(R.string.hour, p_2.g0(hours))
            }
        }else{
            var minutes = Minutes.minutesBetween(dateTimeTest,createdAtDateTime).minutes
            if(minutes<0) minutes*=-1
            // Under one whole minute the comment shows as "now"; 40 minutes gives the minutes
            // string with 40.
            if(minutes==0){
                StringResource.ResId(R.string.now)
            }else{
                StringResource.Formatted(R.string.minutes, p_2.g0(minutes))
            }
        }
    }


    fun getText() = text
    fun getUser() = user

    /**
     * The count reported to Countable is the comment's id, not a tally of anything.
     */
    override val count: Int get() {
        return getIdValue()
    }
    fun getIdValue()=id
}
