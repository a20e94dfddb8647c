/*
 * Parses a profile in the server's JSON shape with Gson and checks the values UserResponse derives
 * from it. The user helper fills a fixed template and splices in raw JSON for the description,
 * country, social networks and categories, so each case varies only those four sections.
 */
package app.user

import app.share.SocialNetworkType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile as the server sends it: its completed steps and its social networks. */
@RunWith(RobolectricTestRunner::class)
class UserResponseTest {
    /**
     * Arguments are raw JSON fragments: the text null becomes a JSON null, and a quoted value
     * becomes a string.
     */
    private fun user(description: String, country: String, networks: String, categories: String) = Gson().fromJson(
        """{"userInfo":{"userId":7,"firstName":"Ann","lastName":"","nickname":"ann","description":$description,"country":$country},
           "categories":$categories,"communications":[],"stats":{"followers":0,"following":0,"rating":"4.5","responses":0},
           "socialNetworks":$networks,"events":[],"verify":false,"tokenBalance":0.0,
           "avatars":[{"id":1,"urls":{"original":"https://img/a.png"}}]}""",
        UserResponse::class.java
    )

    @Test
    fun completedStepsCountEachFilledSection() {
        val empty = user("null", "null", "[]", "[]")
        // With all four sections null or empty, no step counts as completed.
        assertEquals(0, empty.countCompletedSteps())

        // The network type carries a trailing newline, yet the assertions below still expect
        // INSTAGRAM.
        val full = user("\"About me\"", """{"id":3,"name":"Spain"}""",
            """[{"nickname":"ann","type":"instagram\n","profileUrl":null}]""", """[{"id":1,"name":"Music"}]""")
        // Filling the four variable sections gives a count of 4.
        assertEquals(4, full.countCompletedSteps())
        assertEquals(SocialNetworkType.INSTAGRAM, full.getSocialNetworkEntries().single().first)
        assertEquals(listOf(SocialNetworkType.INSTAGRAM), full.getCommunicationData())
        // The name here comes out as the first name alone, since the last name is empty.
        assertEquals("Ann", full.name)
    }
}
