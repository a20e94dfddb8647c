/*
 * Turns websocket envelopes into typed events through one Gson-driven parser, EventParser.parse.
 * "UserStatUpdatedEvent" maps its payload straight to badge stats. "connection_established" reads
 * the same stats nested under "userStat". "UserOnboardingEvent" gives an onboarding event.
 * New-message and message-read names both give one RequestNewMessageEvent per request id. An
 * unknown name or any exception during decoding yields null instead of a throw, so callers must
 * handle null as well as a list. The value types define equality, hashing and text field by field.
 */
package socket.message

import app.onboarding.OnBoardingSocketResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

sealed class SocketEvent {

    /**
     * Equality and hashing rest only on the wrapped stats.
     */
    class UpdateConnectionsBadgeEvent(val data: UserStatUpdatedEventData) : SocketEvent() {
        /**
         * Gson fills these fields by reflection. A key absent from the JSON leaves its field at 0,
         * since the implicit no-arg constructor runs the initializers.
         */
        class UserStatUpdatedEventData {
            @SerializedName("badge")
            var badge: Int = 0

            @SerializedName("incomingMessagesCount")
            var incomingMessagesCount: Int = 0

            @SerializedName("outgoingMessagesCount")
            var outgoingMessagesCount: Int = 0

            @SerializedName("inactiveRequestsCount")
            var inactiveRequestsCount: Int = 0

            @SerializedName("completedRequestsCount")
            var completedRequestsCount: Int = 0

            @SerializedName("activeUnviewedRequestsCount")
            var activeUnviewedRequestsCount: Int = 0

            @SerializedName("activeViewedRequestsCount")
            var activeViewedRequestsCount: Int = 0

            /**
             * All seven counters must match. Two snapshots that differ in any single count are
             * unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is UserStatUpdatedEventData) return false

                if (badge != other.badge) return false
                if (incomingMessagesCount != other.incomingMessagesCount) return false
                if (outgoingMessagesCount != other.outgoingMessagesCount) return false
                if (inactiveRequestsCount != other.inactiveRequestsCount) return false
                if (completedRequestsCount != other.completedRequestsCount) return false
                if (activeUnviewedRequestsCount != other.activeUnviewedRequestsCount) return false
                if (activeViewedRequestsCount != other.activeViewedRequestsCount) return false

                return true
            }

            override fun hashCode(): Int {
                // The usual 31-multiplier fold, seeded with badge. Int overflow simply wraps.
                var result = badge.hashCode()
                result = 31 * result + incomingMessagesCount
                result = 31 * result + outgoingMessagesCount
                result = 31 * result + inactiveRequestsCount
                result = 31 * result + completedRequestsCount
                result = 31 * result + activeUnviewedRequestsCount
                result = 31 * result + activeViewedRequestsCount
                return result
            }

            override fun toString(): String {
                // The badge field is printed under the label badgeCount.
                return "UserStatUpdatedEventData(" +
                        "badgeCount=$badge, " +
                        "incomingMessagesCount=$incomingMessagesCount, " +
                        "outgoingMessagesCount=$outgoingMessagesCount, " +
                        "inactiveRequestsCount=$inactiveRequestsCount, " +
                        "completedRequestsCount=$completedRequestsCount, " +
                        "activeUnviewedRequestsCount=$activeUnviewedRequestsCount, " +
                        "activeViewedRequestsCount=$activeViewedRequestsCount" +
                        ")"
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is UpdateConnectionsBadgeEvent) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "UpdateConnectionsBadge(data=$data)"
        }
    }

    /**
     * Only the numeric id is kept. RequestId below is just the JSON shape it is read from.
     */
    internal class RequestNewMessageEvent(val requestId: Int) : SocketEvent() {
        /**
         * A payload without "requestId" decodes to 0.
         */
        internal class RequestId {
            @SerializedName("requestId")
            var requestId: Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is RequestId) return false

                if (requestId != other.requestId) return false

                return true
            }

            override fun hashCode(): Int {
                return requestId.hashCode()
            }

            override fun toString(): String {
                return "RequestId(requestId=$requestId)"
            }
        }

        /**
         * Two events with the same id are equal, whatever event name produced them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is RequestNewMessageEvent) return false

            if (requestId != other.requestId) return false

            return true
        }

        override fun hashCode(): Int {
            return requestId.hashCode()
        }

        override fun toString(): String {
            return "RequestNewMessageEvent(requestId=$requestId)"
        }
    }

    /**
     * No equals override here, so two instances compare by identity.
     */
    internal class OnboardingEvent(val data: OnBoardingSocketResponse) : SocketEvent()

    internal object EventParser {
        /**
         * Returns a list because one message may name several requests.
         */
        fun parse(gson: Gson, response: WebSocketResponse): List<SocketEvent>? {
            return try {
                when (response.eventName) {
                    "UserStatUpdatedEvent" -> {
                        val data = gson.fromJson(
                            response.eventData,
                            UpdateConnectionsBadgeEvent.UserStatUpdatedEventData::class.java,
                        )
                        listOf(UpdateConnectionsBadgeEvent(data))
                    }
                    "connection_established" -> {
                        // The UserStat wrapper is peeled off, so both stat events build the same
                        // event type.
                        val data = gson.fromJson(response.eventData, UserStat::class.java).userStat
                        listOf(UpdateConnectionsBadgeEvent(data))
                    }
                    "UserOnboardingEvent" -> {
                        val data = gson.fromJson(response.eventData, OnBoardingSocketResponse::class.java)
                        listOf(OnboardingEvent(data))
                    }
                    "RequestNewMessageEvent" -> {
                        // The payload is either an array of request ids or a single one.
                        try {
                            // The array form is tried first. For example,
                            // [{"requestId":3},{"requestId":5}] gives two events, and
                            // {"requestId":7} fails here and falls through to the single form.
                            val requestIds = gson.fromJson(
                                response.eventData,
                                Array<RequestNewMessageEvent.RequestId>::class.java,
                            ).map { it.requestId }
                            requestIds.map { RequestNewMessageEvent(it) }
                        } catch (ignore: Exception) {
                            // An object that also fails here escapes to the outer catch, and the
                            // result is null.
                            val requestId = gson.fromJson(
                                response.eventData,
                                RequestNewMessageEvent.RequestId::class.java,
                            ).requestId
                            listOf(RequestNewMessageEvent(requestId))
                        }
                    }
                    "RequestMessageReadEvent" -> {
                        // Only the array form is accepted here. Read notices also produce
                        // RequestNewMessageEvent values.
                        gson.fromJson(response.eventData, Array<RequestNewMessageEvent.RequestId>::class.java)
                            .map { it.requestId }
                            .map { RequestNewMessageEvent(it) }
                    }
                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                // Any decoding failure is swallowed, so malformed payloads and an empty result are
                // not told apart.
                null
            }
        }
    }
}
