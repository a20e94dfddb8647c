/** The server's answer to a sent verification email; its callers read no field of it. */
package response

class EmailVerificationResponse
