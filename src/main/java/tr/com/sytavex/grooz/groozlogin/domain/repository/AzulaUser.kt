/*
 * Holds a user's profile fields as nullable strings, so any field may be absent.
 */
package tr.com.sytavex.grooz.groozlogin.domain.repository

data class AzulaUser(
    val id: String?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val birthday: String?
)
