/*
 * Gathers stateless helpers that build strings and register them on a ConfigurableProvider, read
 * ASN.1 values, fill HashMaps, and do small arithmetic on field elements and hashes. Several
 * builder helpers share one pattern: they append to the caller's builder, hand a snapshot to a
 * provider or StringBuffer, then return a new StringBuilder, either empty or seeded with nextText,
 * for the caller's next step. The caller's builder is changed in place and keeps its text, so
 * reusing it carries the old content forward. The object also implements a codec interface whose
 * processing is handed off.
 */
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
        // The key is algorithmName and the value is the builder text after appending; for example,
        // builder "a." with appendix "B" registers "a.B", and builder keeps "a.B".
        provider.addAlgorithm(algorithmName, builder.append(appendix).toString())
    }

    @JvmStatic
    fun appendOidAndRegister(builder: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, algorithmName: String) {
        // The argument order is swapped compared with appendAndRegister: the builder text ending
        // in the OID's dotted form is the key, and algorithmName is the value.
        provider.addAlgorithm(builder.append(oid).toString(), algorithmName)
    }

    @JvmStatic
    fun readOctets(sequence: ASN1Sequence, index: Int): ByteArray {
        // Fetches the zero-based element at index, requires it to be an octet string, and returns
        // a copy, so changing the result leaves the sequence's octets untouched.
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets)
    }

    @JvmStatic
    fun sumStackSize(description: TypeDefinition, currentStack: Int): Int {
        // Adds the type's stack slot count to a running total; for a long, which takes two slots,
        // and currentStack 3, the result is 5.
        return description.stackSize.size + currentStack
    }

    @JvmStatic
    fun hashCombine(type: TypeDescription.Generic, currentHash: Int, rotation: Int): Int {
        // The sum is taken before multiplying, and Int overflow wraps silently; hash 1, current 2
        // and rotation 31 give 93.
        return (type.hashCode() + currentHash) * rotation
    }

    @JvmStatic
    fun putCharacterEntry(value: Int, map: HashMap<Char?, Int>, key: Char?, next: Char): Char? {
        // Writes value under key, replacing any earlier value for that key; a
        // null key is allowed by HashMap.
        map[key] = value
        // The return value is next, unrelated to what was stored, so callers can chain
        // the next key.
        return next
    }

    @JvmStatic
    fun putIntegerEntry(value: Char, map: HashMap<Int?, Char>, key: Int?, next: Int): Int? {
        // Works like putCharacterEntry with the key and value types swapped: any earlier value
        // under key is replaced, and next is returned unchanged.
        map[key] = value
        return next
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
    fun appendMatcher(builder: StringBuilder, matcher: ElementMatcher<*>, suffix: String): String {
        return builder.append(matcher).append(suffix).toString()
    }

    @JvmStatic
    fun concatTypeDescription(type: TypeDescription, suffix: String): String {
        return type.toString() + suffix
    }

    @JvmStatic
    fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
        // Appends the element count in decimal, so a builder holding "n=" and a sequence of 3
        // elements gives "n=3".
        return builder.append(sequence.size()).toString()
    }

    @JvmStatic
    fun appendTagNumber(taggedObject: ASN1TaggedObject, builder: StringBuilder): String {
        return builder.append(taggedObject.tagNo).toString()
    }

    @JvmStatic
    fun appendParameterClassName(parameters: CipherParameters, builder: StringBuilder): String {
        // Uses the runtime class's binary name, so a nested class appears with a $ separator.
        return builder.append(parameters.javaClass.name).toString()
    }

    @JvmStatic
    fun registerAndConcat(provider: ConfigurableProvider, algorithmName: String, className: String, prefix: String, suffix: String): String {
        provider.addAlgorithm(algorithmName, className)
        // Registration does not depend on the returned string; prefix and suffix are only joined,
        // not registered.
        return prefix + suffix
    }

    @JvmStatic
    fun appendToBuffer(builder: StringBuilder, number: Int, suffix: String, buf: StringBuffer, nextText: String): StringBuilder {
        // builder keeps the appended text; only buf receives a snapshot, and a fresh builder
        // seeded with nextText is returned for the next round.
        buf.append(builder.append(number).append(suffix).toString())
        return StringBuilder().append(nextText)
    }

    @JvmStatic
    fun appendStringsToBuffer(builder: StringBuilder, first: String, second: String, buf: StringBuffer, nextText: String): StringBuilder {
        // Follows the same flow as appendToBuffer, with two strings in place of the number;
        // builder "x", first "y" and second "z" put "xyz" into buf.
        buf.append(builder.append(first).append(second).toString())
        return StringBuilder().append(nextText)
    }

    @JvmStatic
    fun appendAndRegisterReset(builder: StringBuilder, first: String, second: String, provider: ConfigurableProvider, algorithmName: String): StringBuilder {
        builder.append(first).append(second)
        provider.addAlgorithm(algorithmName, builder.toString())
        // The returned builder is empty, while builder still holds everything appended to it.
        return StringBuilder()
    }

    @JvmStatic
    fun appendRegisterChain(builder: StringBuilder, appendix: String, provider: ConfigurableProvider, algorithmName: String, nextText: String): StringBuilder {
        builder.append(appendix)
        provider.addAlgorithm(algorithmName, builder.toString())
        // The registered value stays in builder, and the caller continues with the returned
        // builder that holds nextText.
        return StringBuilder().append(nextText)
    }

    @JvmStatic
    fun appendAndRegisterOid(builder: StringBuilder, appendix: String, provider: ConfigurableProvider, algorithmName: String, oid: ASN1ObjectIdentifier): StringBuilder {
        builder.append(appendix)
        // Registers the name both under algorithmName and against the OID in one call.
        provider.addAlgorithm(algorithmName, oid, builder.toString())
        return StringBuilder()
    }

    @JvmStatic
    fun registerOidWithBuilder(provider: ConfigurableProvider, algorithmName: String, oid: ASN1ObjectIdentifier, className: String, nextText: String): StringBuilder {
        // Nothing is appended before registering; the returned builder only carries nextText for
        // the next step.
        provider.addAlgorithm(algorithmName, oid, className)
        return StringBuilder().append(nextText)
    }

    /**
     * Files.list reads the directory lazily and keeps it open until the stream is closed, so
     * callers should close it; it throws IOException if the directory cannot be opened.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun listPaths(directory: Path): Stream<Path> = Files.list(directory)

    @JvmStatic
    fun parseObjectIdentifier(oid: String): ASN1ObjectIdentifier {
        // intern returns a shared instance for equal identifiers, so parsing the same dotted
        // string again yields one object; a malformed string makes the constructor throw.
        return ASN1ObjectIdentifier(oid).intern()
    }

    @JvmStatic
    fun squareAndAdd(c: ECFieldElement, x: ECFieldElement, y: ECFieldElement): ECFieldElement {
        // Computes c squared, plus x, plus y in the elements' field, so all three need to share
        // that field.
        return c.square().add(x).add(y)
    }

    @JvmStatic
    fun createArgumentCaptor(clazz: KClass<*>, captorName: String): ArgumentCaptor<*> {
        return ArgumentCaptor.forClass(clazz.java)
    }

    @JvmStatic
    fun putXmssParameters(height: Int, layers: Int, identifier: ASN1ObjectIdentifier, params: HashMap<Int?, XMSSMTParameters>, id: Int?) {
        // Replaces any parameters already stored under id; a null id is an allowed HashMap key.
        params[id] = XMSSMTParameters(height, layers, identifier)
    }

    @JvmStatic
    fun registerConcatenated(prefix: String, suffix: String, provider: ConfigurableProvider, algorithmName: String, oid: ASN1ObjectIdentifier) {
        // Only the joined strings are registered; prefix "p." and suffix "X" register "p.X".
        provider.addAlgorithm(algorithmName, oid, prefix + suffix)
    }

    @JvmStatic
    fun appendPairAndRegister(builder: StringBuilder, first: String, second: String, provider: ConfigurableProvider, algorithmName: String) {
        builder.append(first)
        builder.append(second)
        // Both strings are appended before the snapshot is taken, so the value is builder's
        // earlier text followed by first, then second.
        provider.addAlgorithm(algorithmName, builder.toString())
    }

    /** Delegates the buffer processing to [ShadowMediaCodec]. */
    override fun process(input: ByteBuffer, output: ByteBuffer) = ShadowMediaCodec.a(input, output)

}
