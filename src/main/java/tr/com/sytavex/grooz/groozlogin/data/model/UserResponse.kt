/*
 * User account returned on registration, with email and phone activation flags.
 */
package tr.com.sytavex.grooz.groozlogin.data.model

data class UserResponse(
    val birthday: String,
    val email: String,
    val emailActivated: Boolean,
    val id: String,
    val name: String,
    val phoneActivated: Boolean
)
