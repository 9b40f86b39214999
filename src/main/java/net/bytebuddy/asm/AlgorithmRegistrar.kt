package net.bytebuddy.asm

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.file.Files
import java.nio.file.Path
import java.util.HashMap
import java.util.stream.Stream
import kotlin.reflect.KClass
import net.bytebuddy.description.method.MethodDescription
import net.bytebuddy.description.type.TypeDefinition
import net.bytebuddy.description.type.TypeDescription
import net.bytebuddy.matcher.ElementMatcher
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.util.Arrays
import org.mockito.ArgumentCaptor
import org.robolectric.shadows.ShadowMediaCodec

/**
 * Shared helpers for algorithm registration, string building and map filling, and a codec that
 * delegates to [ShadowMediaCodec].
 */
object AlgorithmRegistrar : ShadowMediaCodec.CodecConfig.Codec {
    @JvmStatic
    fun appendAndRegister(builder: StringBuilder, appendix: String, provider: ConfigurableProvider, algorithmName: String) {
        // The appendix is appended before toString, so the builder keeps it and later calls on the
        // same builder see the longer text.
        provider.addAlgorithm(algorithmName, builder.append(appendix).toString())
    }

    @JvmStatic
    fun appendOidAndRegister(builder: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, algorithmName: String) {
        // Here the built string is the key and algorithmName the value, the reverse of
        // appendAndRegister; a builder holding "Alg.Alias.Signature." with OID 1.2.3 registers key
        // "Alg.Alias.Signature.1.2.3".
        provider.addAlgorithm(builder.append(oid).toString(), algorithmName)
    }

    @JvmStatic
    fun readOctets(sequence: ASN1Sequence, index: Int): ByteArray {
        // The octets are cloned, so writing into the returned array leaves the element inside the
        // sequence untouched.
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets)
    }

    @JvmStatic
    fun sumStackSize(description: TypeDefinition, currentStack: Int): Int {
        // Adds the type's stack size to the running total; for a category-2 type (long or double)
        // this adds 2, otherwise 1 or 0.
        return description.stackSize.size + currentStack
    }

    @JvmStatic
    fun hashCombine(type: TypeDescription.Generic, currentHash: Int, rotation: Int): Int {
        // Adding before multiplying means the order of types matters; with hash 1, current 0 and
        // rotation 31 the result is 31. Int overflow wraps silently.
        return (type.hashCode() + currentHash) * rotation
    }

    @JvmStatic
    fun putCharacterEntry(unifiedEntry: Int, unifiedMap: HashMap<Char?, Int>, comparisonKey: Char?, unifiedEntry2: Char): Char? {
        // Writes unifiedEntry under comparisonKey, replacing any earlier value for that key; a
        // null key is allowed by HashMap.
        unifiedMap[comparisonKey] = unifiedEntry
        // The return value is unifiedEntry2, unrelated to what was stored, so callers can chain
        // the next key.
        return unifiedEntry2
    }

    @JvmStatic
    fun putIntegerEntry(comparisonKey2: Char, nativeMap: HashMap<Int?, Char>, unifiedEntry: Int?, comparisonKey2Param: Int): Int? {
        // Stores the reverse direction of putCharacterEntry: the Int key maps to the Char value; a
        // null key is allowed.
        nativeMap[unifiedEntry] = comparisonKey2
        return comparisonKey2Param
    }

    @JvmStatic
    fun concatDescription(prefix: String, description: MethodDescription): String {
        return prefix + description
    }

    @JvmStatic
    fun concatOid(prefix: String, oid: ASN1ObjectIdentifier): String {
        return prefix + oid
    }

    @JvmStatic
    fun concatWithOid(prefix: String, oid: ASN1ObjectIdentifier, suffix: String): String {
        return prefix + oid + suffix
    }

    @JvmStatic
    fun appendMatcher(builderCompat: StringBuilder, matcher: ElementMatcher<*>, emissionCompat: String): String {
        return builderCompat.append(matcher).append(emissionCompat).toString()
    }

    @JvmStatic
    fun concatTypeDescription(typeCompat: TypeDescription, nameCompat: String): String {
        return typeCompat.toString() + nameCompat
    }

    @JvmStatic
    fun appendSequenceSize(sequence: ASN1Sequence, appendix: StringBuilder): String {
        return appendix.append(sequence.size()).toString()
    }

    @JvmStatic
    fun appendTagNumber(toNorm: ASN1TaggedObject, idxSoft: StringBuilder): String {
        return idxSoft.append(toNorm.tagNo).toString()
    }

    @JvmStatic
    fun appendParameterClassName(frame: CipherParameters, builder: StringBuilder): String {
        return builder.append(frame.javaClass.name).toString()
    }

    @JvmStatic
    fun registerAndConcat(provider: ConfigurableProvider, algorithmName: String, bigDecimal: String, pkg: String, packageName: String): String {
        provider.addAlgorithm(algorithmName, bigDecimal)
        return pkg + packageName
    }

    @JvmStatic
    fun appendToBuffer(builder: StringBuilder, entr2: Int, result: String, buf: StringBuffer, buffer: String): StringBuilder {
        // builder keeps the appended text; only buf receives a snapshot, and a fresh builder
        // seeded with buffer is returned for the next round.
        buf.append(builder.append(entr2).append(result).toString())
        return StringBuilder().append(buffer)
    }

    @JvmStatic
    fun appendStringsToBuffer(restrictedHostsBuilder: StringBuilder, host: String, input: String, buf: StringBuffer, buffer: String): StringBuilder {
        buf.append(restrictedHostsBuilder.append(host).append(input).toString())
        return StringBuilder().append(buffer)
    }

    @JvmStatic
    fun appendAndRegisterReset(hmm: StringBuilder, s: String, number: String, primitiveProvider: ConfigurableProvider, hex: String): StringBuilder {
        hmm.append(s).append(number)
        primitiveProvider.addAlgorithm(hex, hmm.toString())
        // The returned builder is empty, while hmm still holds everything appended to it.
        return StringBuilder()
    }

    @JvmStatic
    fun appendRegisterChain(ms: StringBuilder, jDateTimeNormalizedString: String, value: ConfigurableProvider, tdIds: String, str: String): StringBuilder {
        ms.append(jDateTimeNormalizedString)
        value.addAlgorithm(tdIds, ms.toString())
        return StringBuilder().append(str)
    }

    @JvmStatic
    fun appendAndRegisterOid(core: StringBuilder, append: String, sdp: ConfigurableProvider, tdsDescribed: String, s: ASN1ObjectIdentifier): StringBuilder {
        core.append(append)
        // Registers the name both under tdsDescribed and against the OID s in one call.
        sdp.addAlgorithm(tdsDescribed, s, core.toString())
        return StringBuilder()
    }

    @JvmStatic
    fun registerOidWithBuilder(configurableProvider: ConfigurableProvider, algorithm: String, oid: ASN1ObjectIdentifier, convertTo: String, fillExpired: String): StringBuilder {
        configurableProvider.addAlgorithm(algorithm, oid, convertTo)
        return StringBuilder().append(fillExpired)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun listPaths(directory: Path): Stream<Path> = Files.list(directory)

    @JvmStatic
    fun parseObjectIdentifier(oid: String): ASN1ObjectIdentifier {
        // Interning returns a shared instance for equal identifiers; a malformed OID string throws
        // IllegalArgumentException.
        return ASN1ObjectIdentifier(oid).intern()
    }

    @JvmStatic
    fun squareAndAdd(c: ECFieldElement, x: ECFieldElement, y: ECFieldElement): ECFieldElement {
        // Computes c squared plus x plus y in the field of c; all three elements must belong to
        // the same field.
        return c.square().add(x).add(y)
    }

    @JvmStatic
    fun createArgumentCaptor(clazz: KClass<*>, captorName: String): ArgumentCaptor<*> {
        // captorName is not used; only the class decides the captor.
        return ArgumentCaptor.forClass(clazz.java)
    }

    @JvmStatic
    fun putXmssParameters(height: Int, layers: Int, identifier: ASN1ObjectIdentifier, params: HashMap<Int?, XMSSMTParameters>, id: Int?) {
        // A duplicate id replaces the earlier parameters; null is a valid id.
        params[id] = XMSSMTParameters(height, layers, identifier)
    }

    @JvmStatic
    fun registerConcatenated(description: String, packageName: String, configurableProvider: ConfigurableProvider, tdsDescribed: String, input: ASN1ObjectIdentifier) {
        configurableProvider.addAlgorithm(tdsDescribed, input, description + packageName)
    }

    @JvmStatic
    fun appendPairAndRegister(hasBuilder: StringBuilder, k: String, name: String, doodleId: ConfigurableProvider, identifier: String) {
        hasBuilder.append(k)
        hasBuilder.append(name)
        doodleId.addAlgorithm(identifier, hasBuilder.toString())
    }

    /** Delegates the buffer processing to [ShadowMediaCodec]. */
    override fun process(top: ByteBuffer, middle: ByteBuffer) = ShadowMediaCodec.a(top, middle)

}
