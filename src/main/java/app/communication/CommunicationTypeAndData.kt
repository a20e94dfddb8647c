/*
 * Pairs a CommunicationType with the communication data it describes.
 */
package app.communication

import java.io.Serializable

data class CommunicationTypeAndData(
    val type : CommunicationType,
    val data : CommunicationResponse
) : Serializable
