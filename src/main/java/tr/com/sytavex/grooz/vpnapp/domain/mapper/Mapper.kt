/*
 * Single-method converter from one type to another; as a fun interface it can be implemented with
 * a lambda.
 */
package tr.com.sytavex.grooz.vpnapp.domain.mapper

fun interface Mapper<DomainObject, UIObject> {
    fun mapFrom(item: DomainObject): UIObject
}
