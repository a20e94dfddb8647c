package app.device

import af.b_2
import java.io.Serializable

/**
 * The token is private and has no accessor in this class.
 */
class DeviceTokenBody(
    @b_2("deviceToken") private val token: String
) : Serializable
