package tr.com.sytavex.grooz.basegrooz

/**
 * Result of a load: data, an error with optional message, or still loading; covariant so a Loading
 * or Error fits any T.
 */
sealed interface ResourceAlt<out T> {
    data class Success<T>(val data: T) : ResourceAlt<T>
    open class Error(open val message: String? = null) : ResourceAlt<Nothing>
    object Loading : ResourceAlt<Nothing>
}
