/*
 * Token pair and their lifetimes, returned by the social and password token calls.
 */
package tr.com.sytavex.grooz.groozlogin.data.model

data class LoginUserResponse(
    val accessToken: String,
    val expiresIn: Int,
    val refreshExpiresIn: Int,
    val refreshToken: String,
)
