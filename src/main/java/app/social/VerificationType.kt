/*
 * The two verification modes ActiveSocialNetwork decodes from values 1 and 2.
 */
package app.social

enum class VerificationType {
    AUTO, CODE
}
