/*
 * Verifies the APK Signature Scheme v2 signatures of an APK file and returns each signer's
 * certificate chain. verifyApk finds the ZIP End of Central Directory, checks that the central
 * directory sits directly before it, and reads the APK Signing Block that sits just before the
 * central directory. It then walks that block's ID-value pairs and hands the v2 value to
 * verifySigners. verifySigners checks each signer's signature and certificates through
 * verifySigner and then recomputes the chunked content digests with computeContentDigests.
 * Alongside this sit unrelated static helpers: reflective field and method lookup, split-APK name
 * mapping, and applyPatch, which rebuilds an output image from literal runs in a patch stream and
 * byte ranges copied from a base source.
 */
package apksig;

import android.content.Context;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.DigestException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import reflection.ReflectedField;

/**
 * Holds only static methods and keeps no state between calls, so each method works only on its
 * arguments.
 */
public final class ApkSignatureV2Verifier {
    /**
     * Every signer must verify, and the content digests they declare must match digests recomputed
     * from the file. Otherwise a SecurityException is thrown. On success it returns one
     * certificate chain per signer, in the order the signers appear.
     */
    public static X509Certificate[][] verifySigners(FileChannel fileChannel, ApkSectionInfo apkSectionInfo) throws SecurityException {
        Map<Integer, byte[]> contentDigestsToVerify = new HashMap<>();
        List<X509Certificate[]> signerCerts = new ArrayList<>();
        CertificateFactory certificateFactory;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            throw new RuntimeException("Failed to obtain X.509 CertificateFactory", e);
        }
        ByteBuffer signers;
        try {
            // The v2 block value starts with a length-prefixed sequence of signers. Reading it
            // moves the signingBlock buffer's position forward, so the same ApkSectionInfo cannot
            // be parsed a second time without resetting that buffer.
            signers = getLengthPrefixedSlice(apkSectionInfo.signingBlock);
        } catch (IOException e) {
            throw new SecurityException("Failed to read list of signers", e);
        }
        int signerCount = 0;
        // Each pass takes one length-prefixed signer block. Any parse or verify failure ends the
        // whole verification, and the message names the signer by its 1-based index.
        while (signers.hasRemaining()) {
            signerCount++;
            try {
                // contentDigestsToVerify is shared across signers and keyed by digest family.
                // verifySigner throws if a later signer declares a different digest for a family
                // that an earlier signer already set.
                signerCerts.add(verifySigner(getLengthPrefixedSlice(signers), contentDigestsToVerify, certificateFactory));
            } catch (IOException | BufferUnderflowException | SecurityException e2) {
                throw new SecurityException("Failed to parse/verify signer #" + signerCount + " block", e2);
            }
        }
        // signerCount only counts up, so zero here means the signer sequence was empty.
        if (signerCount <= 0) {
            throw new SecurityException("No signers found");
        }
        if (contentDigestsToVerify.isEmpty()) {
            throw new SecurityException("No content digests found");
        }
        long signingBlockOffset = apkSectionInfo.signingBlockOffset;
        long centralDirOffset = apkSectionInfo.centralDirOffset;
        long eocdOffset = apkSectionInfo.eocdOffset;
        ByteBuffer eocdBuffer = apkSectionInfo.eocdBuffer;
        if (contentDigestsToVerify.isEmpty()) {
            throw new SecurityException("No digests provided");
        }
        // Three sections are digested: bytes [0, signingBlockOffset), the central directory
        // [centralDirOffset, eocdOffset), and the EOCD. The signing block itself is left out. For
        // example, with offsets 1000, 1200 and 1500 the first two sections are 1000 and 300 bytes
        // long.
        ChannelDataSource beforeSigningBlock = new ChannelDataSource(fileChannel, 0, signingBlockOffset);
        ChannelDataSource centralDir = new ChannelDataSource(fileChannel, centralDirOffset, eocdOffset - centralDirOffset);
        // The duplicate has its own position and byte order but shares its bytes with eocdBuffer.
        // The write below therefore also changes the buffer held in apkSectionInfo.
        ByteBuffer eocd = eocdBuffer.duplicate();
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        assertLittleEndian(eocd);
        // Byte 16 of an EOCD record is the 32-bit start offset of the central directory.
        int centralDirOffsetField = eocd.position() + 16;
        // The value must fit the unsigned 32-bit ZIP field. The int cast keeps the low 32 bits, so
        // an offset above 2147483647 is stored with the same bit pattern.
        if (signingBlockOffset < 0 || signingBlockOffset > 4294967295L) {
            throw new IllegalArgumentException("uint32 value of out range: " + signingBlockOffset);
        }
        // The EOCD is digested with its central directory offset pointing at the signing block
        eocd.putInt(eocd.position() + centralDirOffsetField, (int) signingBlockOffset);
        // The patched EOCD becomes the third and last digest source.
        EocdDataSource eocdDataSource = new EocdDataSource(eocd);
        int dataDigestsSize = contentDigestsToVerify.size();
        int[] dataDigestAlgorithms = new int[dataDigestsSize];
        int dataDigestAlgorithmCount = 0;
        // HashMap key order is not defined, so the algorithms are copied into an array. That fixes
        // the order, and actualDigests[j] then belongs to dataDigestAlgorithms[j].
        for (Integer algorithm : contentDigestsToVerify.keySet()) {
            dataDigestAlgorithms[dataDigestAlgorithmCount] = algorithm;
            dataDigestAlgorithmCount++;
        }
        byte[][] actualDigests;
        try {
            actualDigests = computeContentDigests(dataDigestAlgorithms, new DataDigestSource[]{beforeSigningBlock, centralDir, eocdDataSource});
        } catch (DigestException e) {
            throw new SecurityException("Failed to compute digest(s) of contents", e);
        }
        for (int j = 0; j < dataDigestsSize; j++) {
            int algorithm = dataDigestAlgorithms[j];
            // MessageDigest.isEqual compares the declared and the computed digest. The first
            // mismatch fails and names the algorithm, for example "SHA-256 digest of contents did
            // not verify".
            if (!MessageDigest.isEqual(contentDigestsToVerify.get(algorithm), actualDigests[j])) {
                throw new SecurityException(getContentDigestAlgorithmName(algorithm) + " digest of contents did not verify");
            }
        }
        return signerCerts.toArray(new X509Certificate[signerCerts.size()][]);
    }

    /**
     * Returns the application context when it is non-null, otherwise the context that was passed
     * in.
     */
    public static Context getApplicationContextOrSelf(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            return applicationContext;
        }
        return context;
    }

    /**
     * findField searches the runtime class and its superclasses and makes the found field
     * accessible before it is wrapped.
     */
    public static FieldReference fieldReferenceOf(Object target, String fieldName, Class<?> type) {
        return new FieldReference(target, findField(target, fieldName), type);
    }

    /**
     * errorMessage is cast to String before the check, so it must be a String or null.
     */
    public static Object requireNonNull(Object reference, Object errorMessage) {
        Objects.requireNonNull(reference, (String) errorMessage);
        return reference;
    }

    /**
     * Traces: "base-master.apk" and "base-main_2.apk" give ""; "base-xhdpi_3.apk" gives
     * "config.xhdpi"; "feature-master.apk" gives "feature"; "feature-xhdpi.apk" gives
     * "feature.config.xhdpi". Any name not ending in ".apk" is rejected.
     */
    public static String getSplitNameFromFile(File file) {
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // Strips the first ".apk", together with an optional "_" plus digits just before it.
        String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (!name.equals("base-master") && !name.equals("base-main")) {
            if (name.startsWith("base-")) {
                return name.replace("base-", "config.");
            }
            return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        return "";
    }

    /**
     * Locates the APK Signing Block from the ZIP structures and verifies the first APK Signature
     * Scheme v2 entry found in it. A file with no EOCD, a ZIP64 file, a malformed block or a
     * missing v2 entry raises SignatureNotFoundException. The file is opened read-only and closed
     * on every path.
     */
    public static X509Certificate[][] verifyApk(String apkPath) throws SignatureNotFoundException, SecurityException, IOException {
        RandomAccessFile apk = new RandomAccessFile(apkPath, "r");
        try {
            Pair<ByteBuffer, Long> eocdAndOffset;
            // An EOCD record is at least 22 bytes, so a shorter file cannot be a ZIP.
            if (apk.length() < 22L) {
                eocdAndOffset = null;
            } else {
                // The first call checks only the spot where an EOCD with an empty comment would
                // sit. The second call scans back over comments of up to 65535 bytes.
                eocdAndOffset = findEocd(apk, 0);
                if (eocdAndOffset == null) {
                    eocdAndOffset = findEocd(apk, 65535);
                }
            }
            if (eocdAndOffset == null) {
                long length = apk.length();
                throw new SignatureNotFoundException("Not an APK file: ZIP End of Central Directory record not found in file with " + length + " bytes");
            }
            ByteBuffer eocd = eocdAndOffset.first;
            long eocdOffset = eocdAndOffset.second;
            // A ZIP64 EOCD locator is 20 bytes and would sit directly before the EOCD. A negative
            // offset means the file is too short to hold one.
            long zip64LocatorOffset = eocdOffset - 20L;
            if (zip64LocatorOffset >= 0L) {
                apk.seek(zip64LocatorOffset);
                // ZIP64 End of Central Directory locator signature
                if (apk.readInt() == 1347094023) {
                    throw new SignatureNotFoundException("ZIP64 APK not supported");
                }
            }
            assertLittleEndian(eocd);
            // The mask reads the 32-bit field as unsigned, so offsets above 2147483647 stay
            // positive.
            long centralDirOffset = eocd.getInt(eocd.position() + 16) & 0xffffffffL;
            if (centralDirOffset >= eocdOffset) {
                throw new SignatureNotFoundException("ZIP Central Directory offset out of range: " + centralDirOffset + ". ZIP End of Central Directory offset: " + eocdOffset);
            }
            assertLittleEndian(eocd);
            // Byte 12 is the central directory size. Offset plus size must land exactly on the
            // EOCD; for example, offset 1200 and size 300 require eocdOffset 1500.
            if ((eocd.getInt(eocd.position() + 12) & 0xffffffffL) + centralDirOffset != eocdOffset) {
                throw new SignatureNotFoundException("ZIP Central Directory is not immediately followed by End of Central Directory");
            }
            // The smallest possible signing block is an 8-byte leading size plus the 24-byte
            // footer, so at least 32 bytes must come before the central directory.
            if (centralDirOffset < 32L) {
                throw new SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
            }
            ByteBuffer footer = ByteBuffer.allocate(24);
            footer.order(ByteOrder.LITTLE_ENDIAN);
            // The footer is the last 24 bytes before the central directory: an 8-byte block size,
            // then 16 bytes of magic that are read as two longs at offsets 8 and 16.
            apk.seek(centralDirOffset - footer.capacity());
            apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
            // APK Signing Block magic
            if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
            }
            long blockSizeInFooter = footer.getLong(0);
            // The size in the footer does not count the leading 8-byte size field. The lower bound
            // of 24 covers the footer itself. The upper bound of 2147483639 keeps 8 plus the size
            // within int range (2147483647).
            if (blockSizeInFooter < footer.capacity() || blockSizeInFooter > 2147483639L) {
                throw new SignatureNotFoundException("APK Signing Block size out of range: " + blockSizeInFooter);
            }
            // For example, a footer size of 4088 gives a 4096-byte block that starts at
            // centralDirOffset - 4096.
            int totalSize = (int) (8L + blockSizeInFooter);
            long signingBlockOffset = centralDirOffset - totalSize;
            if (signingBlockOffset < 0L) {
                throw new SignatureNotFoundException("APK Signing Block offset out of range: " + signingBlockOffset);
            }
            ByteBuffer signingBlock = ByteBuffer.allocate(totalSize);
            signingBlock.order(ByteOrder.LITTLE_ENDIAN);
            apk.seek(signingBlockOffset);
            apk.readFully(signingBlock.array(), signingBlock.arrayOffset(), signingBlock.capacity());
            // The header size at byte 0 must repeat the footer size exactly.
            long blockSizeInHeader = signingBlock.getLong(0);
            if (blockSizeInHeader != blockSizeInFooter) {
                throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: " + blockSizeInHeader + " vs " + blockSizeInFooter);
            }
            if (signingBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
            }
            // The ID-value pairs lie between the 8-byte header and the 24-byte footer. A 4096-byte
            // block gives pairs at [8, 4072). Because totalSize is at least 32, end is at least 8.
            int end = signingBlock.capacity() - 24;
            if (end < 8) {
                throw new IllegalArgumentException("end < start: " + end + " < " + 8);
            }
            int capacity = signingBlock.capacity();
            if (end > signingBlock.capacity()) {
                throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
            }
            // Position and limit are saved and restored so that signingBlock is left unchanged.
            // Position is set to 0 before the limit moves so that it never lies past the limit,
            // and the slice keeps the little-endian order for the reads that follow.
            int originalLimit = signingBlock.limit();
            int originalPosition = signingBlock.position();
            ByteBuffer pairs;
            try {
                signingBlock.position(0);
                signingBlock.limit(end);
                signingBlock.position(8);
                pairs = signingBlock.slice();
                pairs.order(signingBlock.order());
            } finally {
                signingBlock.position(0);
                signingBlock.limit(originalLimit);
                signingBlock.position(originalPosition);
            }
            int entryCount = 0;
            // Each pair is an 8-byte length that covers a 4-byte ID plus the value. A length below
            // 4 cannot hold the ID, and an entry longer than the bytes left is rejected.
            while (pairs.hasRemaining()) {
                entryCount++;
                if (pairs.remaining() < 8) {
                    throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
                }
                long entryLengthLong = pairs.getLong();
                if (entryLengthLong < 4L || entryLengthLong > 2147483647L) {
                    throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLengthLong);
                }
                int entryLength = (int) entryLengthLong;
                // The next entry's position is taken right after the length is read and before the
                // ID is read, so skipping an entry jumps past the ID and the whole value.
                int nextEntryPosition = pairs.position() + entryLength;
                if (entryLength > pairs.remaining()) {
                    int remaining = pairs.remaining();
                    throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLength + ", available: " + remaining);
                }
                // APK Signature Scheme v2 block ID
                if (pairs.getInt() == 1896449818) {
                    // The value is the entryLength - 4 bytes after the ID. sliceBuffer moves the
                    // pairs buffer past it.
                    ByteBuffer signatureBlock = sliceBuffer(pairs, entryLength - 4);
                    ApkSectionInfo apkSectionInfo = new ApkSectionInfo(signatureBlock, signingBlockOffset, centralDirOffset, eocdOffset, eocd);
                    // Only the first v2 entry is verified, and its result is returned at once.
                    X509Certificate[][] certificates = verifySigners(apk.getChannel(), apkSectionInfo);
                    apk.close();
                    return certificates;
                }
                pairs.position(nextEntryPosition);
            }
            // Reached when no pair carries the v2 ID, and also when the pairs region is empty.
            throw new SignatureNotFoundException("No APK Signature Scheme v2 block in APK Signing Block");
        } finally {
            try {
                // A failure while closing is ignored so that it does not hide the returned result
                // or an exception already being thrown.
                apk.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Output sizes of the two content digest IDs: 1 (SHA-256) gives 32 bytes and 2 (SHA-512) gives
     * 64 bytes. Any other ID throws IllegalArgumentException.
     */
    public static int getDigestOutputSize(int digestAlgorithm) {
        switch (digestAlgorithm) {
            case 1:
                return 32;
            case 2:
                return 64;
            default:
                throw new IllegalArgumentException("Unknown content digest algorthm: " + digestAlgorithm);
        }
    }

    /**
     * Does the same lookup as fieldReferenceOf but wraps the field in a ReflectedField.
     */
    public static ReflectedField reflectedFieldOf(Object target, String fieldName, Class<?> type) {
        return new ReflectedField(target, findField(target, fieldName), type);
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Copies copyLength bytes, starting at inputOffset in the base source, to the sink in pieces
     * of at most 16384 bytes, staged through copyBuffer. copyBuffer must therefore hold
     * min(copyLength, 16384) bytes.
     */
    public static void copyPatchSourceBytes(byte[] copyBuffer, PatchBaseSource patchBaseSource, OutputStream patchedImageSink, long inputOffset, int copyLength, long maxIncrementalCopyOutputOffset) throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        } else if (inputOffset < 0) {
            throw new IOException("inputOffset negative");
        } else if (copyLength > maxIncrementalCopyOutputOffset) {
            throw new IOException("Output length overrun");
        } else {
            try {
                SubrangeReader subrangeReader = new SubrangeReader(patchBaseSource, inputOffset, (long) copyLength);
                InputStream patchIn;
                synchronized (subrangeReader) {
                    // The stream covers the whole requested range, from inputOffset to inputOffset
                    // + copyLength in the base source.
                    patchIn = subrangeReader.openStream(0, subrangeReader.length());
                }
                while (copyLength > 0) {
                    try {
                        int readLength = Math.min(copyLength, 16384);
                        int actuallyRead = 0;
                        // One read may return fewer bytes than asked for, so reading repeats until
                        // the piece is full. A -1 before then means the base source is shorter
                        // than the range.
                        while (actuallyRead < readLength) {
                            int reallyReadBytes = patchIn.read(copyBuffer, actuallyRead, readLength - actuallyRead);
                            if (reallyReadBytes == -1) {
                                throw new IOException("truncated input stream");
                            }
                            actuallyRead += reallyReadBytes;
                        }
                        patchedImageSink.write(copyBuffer, 0, readLength);
                        copyLength -= readLength;
                    } catch (Throwable e) {
                        try {
                            patchIn.close();
                        } catch (Throwable th) {
                        }
                        throw e;
                    }
                }
                patchIn.close();
            } catch (EOFException e) {
                throw new IOException("patch underrun", e);
            }
        }
    }

    /**
     * Maps signature algorithm IDs to content digest IDs. 257, 259, 513 and 769 map to 1
     * (SHA-256), while 258, 260 and 514 map to 2 (SHA-512), matching the JCA names chosen in
     * verifySigner.
     */
    public static int getDigestAlgorithmFamily(int sigAlgorithm) {
        switch (sigAlgorithm) {
            case 257:
            case 259:
            case 513:
            case 769:
                return 1;
            case 258:
            case 260:
            case 514:
                return 2;
            default:
                throw new IllegalArgumentException("Unknown signature algorithm: 0x" + Long.toHexString(sigAlgorithm));
        }
    }

    /**
     * Copies copyLength bytes straight from the patch stream to the sink, 16384 at a time.
     * readFully throws EOFException if the patch ends early, and that is reported as "patch
     * underrun".
     */
    public static void copyPatchLiteral(byte[] copyBuffer, DataInputStream patchIn, OutputStream patchedImageSink, int copyLength, long maxIncrementalCopyOutputOffset) throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        } else if (copyLength > maxIncrementalCopyOutputOffset) {
            throw new IOException("Output length overrun");
        } else {
            while (copyLength > 0) {
                try {
                    int readLength = Math.min(copyLength, 16384);
                    patchIn.readFully(copyBuffer, 0, readLength);
                    patchedImageSink.write(copyBuffer, 0, readLength);
                    copyLength -= readLength;
                } catch (EOFException e) {
                    throw new IOException("patch underrun");
                }
            }
        }
    }

    /**
     * The method is found by name and one exact parameter type on the target's runtime class or a
     * superclass. Any failure is wrapped in ReflectionException, including a ClassCastException
     * from returnType.cast; a null result passes the cast.
     */
    public static Object invokeSingleArgMethod(Object target, String methodName, Class<?> returnType, Class<?> argType, Object arg) {
        Method method = findMethod(target.getClass(), methodName, argType);
        try {
            return returnType.cast(method.invoke(target, arg));
        } catch (Exception e) {
            throw new ReflectionException(String.format("Failed to invoke method %s on an object of type %s", methodName, target.getClass()), e);
        }
    }

    /**
     * The names are JCA MessageDigest algorithm names. computeContentDigests uses them to create
     * digests, and verifySigners uses them in error messages.
     */
    public static String getContentDigestAlgorithmName(int contentDigestAlgorithm) {
        switch (contentDigestAlgorithm) {
            case 1:
                return "SHA-256";
            case 2:
                return "SHA-512";
            default:
                throw new IllegalArgumentException("Unknown content digest algorthm: " + contentDigestAlgorithm);
        }
    }

    /**
     * Works like invokeSingleArgMethod but matches and passes three arguments in order.
     */
    public static Object invokeThreeArgMethod(Object target, String methodName, Class<?> returnType, Class<?> argType1, Object arg1, Class<?> argType2, Object arg2, Class<?> argType3, Object arg3) {
        Method method = findMethod(target.getClass(), methodName, argType1, argType2, argType3);
        try {
            return returnType.cast(method.invoke(target, arg1, arg2, arg3));
        } catch (Exception e) {
            throw new ReflectionException(String.format("Failed to invoke method %s on an object of type %s", methodName, target.getClass()), e);
        }
    }

    /**
     * Returns a view of the next rangeSize bytes with the same byte order and moves storage's
     * position past them. For example, position 10, limit 100 and size 20 give a slice over bytes
     * 10..30, and storage ends at position 30.
     */
    public static ByteBuffer sliceBuffer(ByteBuffer storage, int rangeSize) throws BufferUnderflowException {
        int storageLimit = storage.limit();
        int storagePosition = storage.position();
        int rangeStartOffset = storagePosition + rangeSize;
        // The end offset rangeStartOffset falls below the position when rangeSize is negative or
        // the sum overflows int. Either case, or an end past the limit, throws
        // BufferUnderflowException.
        if (rangeStartOffset < storagePosition || rangeStartOffset > storageLimit) {
            throw new BufferUnderflowException();
        }
        try {
            storage.limit(rangeStartOffset);
            ByteBuffer newBuffer = storage.slice();
            newBuffer.order(storage.order());
            storage.position(rangeStartOffset);
            return newBuffer;
        } finally {
            // The limit is put back in finally, so storage keeps its original limit even if
            // slicing fails.
            storage.limit(storageLimit);
        }
    }

    /**
     * Reads the last min(maxCommentSize, fileSize - 22) + 22 bytes of the file and searches them
     * for the EOCD. It returns the record, including any comment, together with its absolute
     * offset, or null if none is found. For example, a 1000-byte file with maxCommentSize 65535
     * reads all 1000 bytes.
     */
    public static Pair<ByteBuffer, Long> findEocd(RandomAccessFile apk, int maxCommentSize) throws IOException {
        long fileSize = apk.length();
        if (fileSize < 22L) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, fileSize - 22L) + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferOffsetInFile = fileSize - buffer.capacity();
        apk.seek(bufferOffsetInFile);
        apk.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        assertLittleEndian(buffer);
        int eocdOffsetInBuffer = -1;
        int bufferSize = buffer.capacity();
        // The buffer always holds at least 22 bytes here, because smaller files returned earlier.
        if (bufferSize >= 22) {
            int eocdWithEmptyCommentStart = bufferSize - 22;
            int maxCommentLength = Math.min(eocdWithEmptyCommentStart, 65535);
            // The bound is inclusive, so maxCommentSize 0 tests the empty comment and 65535 also
            // tests a comment of exactly 65535 bytes.
            for (int expectedCommentLength = 0; expectedCommentLength <= maxCommentLength; expectedCommentLength++) {
                // For each candidate comment length n, the EOCD would start n bytes before the
                // empty-comment spot; a 100-byte buffer with n = 5 gives start 73. The (char) cast
                // reads the 16-bit comment-length field as unsigned, so it can be compared with
                // values up to 65535.
                int eocdStart = eocdWithEmptyCommentStart - expectedCommentLength;
                // End of Central Directory signature followed by a matching comment length
                if (buffer.getInt(eocdStart) == 101010256 && (char) buffer.getShort(eocdStart + 20) == expectedCommentLength) {
                    eocdOffsetInBuffer = eocdStart;
                    break;
                }
            }
        }
        if (eocdOffsetInBuffer == -1) {
            return null;
        }
        // slice() always returns a big-endian buffer, so little-endian order is set again. The
        // slice starts at the EOCD, so its offsets 12 and 16 refer to EOCD fields.
        buffer.position(eocdOffsetInBuffer);
        ByteBuffer eocd = buffer.slice();
        eocd.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(eocd, bufferOffsetInFile + eocdOffsetInBuffer);
    }

    public static Object invokeStaticMethod(Class<?> type, String methodName, Class<?> returnType, Class<?> argType, Object arg) {
        // The looked-up method is always isDexOptNeeded; methodName is not used
        Method method = findMethod(type, "isDexOptNeeded", argType);
        try {
            // invoke is called with a null receiver, so the method that is found must be static.
            return returnType.cast(method.invoke(null, arg));
        } catch (Exception e) {
            throw new ReflectionException(String.format("Failed to invoke static method %s on type %s", "isDexOptNeeded", type), e);
        }
    }

    /**
     * Reads a 4-byte length and returns a slice of that many bytes, moving source past both. A
     * negative length throws IllegalArgumentException rather than IOException, so callers that
     * catch only IOException do not catch it.
     */
    public static ByteBuffer getLengthPrefixedSlice(ByteBuffer source) throws IOException {
        if (source.remaining() >= 4) {
            int len = source.getInt();
            if (len < 0) {
                throw new IllegalArgumentException("Negative length");
            } else if (len <= source.remaining()) {
                return sliceBuffer(source, len);
            } else {
                throw new IOException("Length-prefixed field longer than remaining buffer. Field length: " + len + ", remaining: " + source.remaining());
            }
        } else {
            throw new IOException("Remaining buffer too short to contain length of length-prefixed field. Remaining: " + source.remaining());
        }
    }

    /**
     * Writes value little-endian into dest[1..4] and leaves dest[0] for the leading marker byte
     * that both callers in computeContentDigests set. For example, 258 gives dest[1] = 2, dest[2]
     * = 1, and 0 in dest[3] and dest[4].
     */
    public static void writeUint32LittleEndian(int value, byte[] dest) {
        dest[1] = (byte) (value & 255);
        dest[2] = (byte) ((value >>> 8) & 255);
        dest[3] = (byte) ((value >>> 16) & 255);
        dest[4] = (byte) (value >> 24);
    }

    public static void assertLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Searches from the runtime class upward, and the first class that declares the name wins, so
     * a subclass field hides a superclass field with the same name. The field is made accessible
     * before it is returned.
     */
    public static Field findField(Object target, String fieldName) {
        Class<?> type = target.getClass();
        while (type != null) {
            try {
                Field declaredField = type.getDeclaredField(fieldName);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                return declaredField;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new ReflectionException(String.format("Failed to find a field named %s on an object of instance %s", fieldName,
                target.getClass().getName()));
    }

    /**
     * Parameter types must match exactly. Each class up the chain is searched, starting at type,
     * and the first declaring class wins.
     */
    public static Method findMethod(Class<?> type, String methodName, Class<?>... parameterTypes) {
        Class<?> current = type;
        while (current != null) {
            try {
                Method declaredMethod = current.getDeclaredMethod(methodName, parameterTypes);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                return declaredMethod;
            } catch (NoSuchMethodException e) {
                current = current.getSuperclass();
            }
        }
        throw new ReflectionException(String.format("Could not find a method named %s with parameters %s in type %s", methodName,
                Arrays.asList(parameterTypes), type));
    }

    /**
     * Copies a length-prefixed value into a new array. If fewer than 4 bytes remain, getInt throws
     * BufferUnderflowException; verifySigner's parse loops catch that exception.
     */
    public static byte[] getLengthPrefixedBytes(ByteBuffer buf) throws IOException {
        int len = buf.getInt();
        if (len < 0) {
            throw new IOException("Negative length");
        } else if (len <= buf.remaining()) {
            byte[] result = new byte[len];
            buf.get(result);
            return result;
        } else {
            throw new IOException("Underflow while reading length-prefixed value. Length: " + len + ", available: " + buf.remaining());
        }
    }

    /**
     * A signer block holds three length-prefixed fields: signed data, signatures and the public
     * key. The method picks the best supported signature and verifies it over the signed data. It
     * then reads the digests and certificates from the signed data, records the content digest in
     * contentDigests, and returns the certificate chain.
     */
    public static X509Certificate[] verifySigner(ByteBuffer signerBlock, Map<Integer, byte[]> contentDigests, CertificateFactory certFactory) throws SecurityException, IOException {
        ByteBuffer signedData = getLengthPrefixedSlice(signerBlock);
        ByteBuffer signatures = getLengthPrefixedSlice(signerBlock);
        byte[] publicKeyBytes = getLengthPrefixedBytes(signerBlock);
        List<Integer> signaturesSigAlgorithms = new ArrayList<>();
        byte[] contentDigest = null;
        int bestSigAlgorithm = -1;
        int signatureCount = 0;
        byte[] bestSigAlgorithmSignatureBytes = null;
        while (signatures.hasRemaining()) {
            signatureCount++;
            try {
                ByteBuffer signatureRecord = getLengthPrefixedSlice(signatures);
                // A record needs at least the 4-byte algorithm ID and the 4-byte length of the
                // signature bytes.
                if (signatureRecord.remaining() < 8) {
                    throw new SecurityException("Signature record too short");
                }
                int sigAlgorithm = signatureRecord.getInt();
                signaturesSigAlgorithms.add(sigAlgorithm);
                switch (sigAlgorithm) {
                    case 257:
                    case 258:
                    case 259:
                    case 260:
                    case 513:
                    case 514:
                    case 769:
                        break;
                    // IDs that are not supported are still added to signaturesSigAlgorithms for
                    // the later order check; they are only skipped when choosing the signature.
                    default:
                        continue;
                }
                // Prefer a SHA-512 based algorithm over a SHA-256 based one
                if (bestSigAlgorithm != -1) {
                    int sigAlgorithmFamily = getDigestAlgorithmFamily(sigAlgorithm);
                    int bestSigAlgorithmFamily = getDigestAlgorithmFamily(bestSigAlgorithm);
                    // A later record replaces the current best only when it is SHA-512 family and
                    // the best is SHA-256 family. Records 259 then 260 end with 260; records 260
                    // then 259 keep 260. With two records of the same family, the first is kept.
                    if (sigAlgorithmFamily == 1 || bestSigAlgorithmFamily != 1) {
                        continue;
                    }
                }
                // Signature bytes are read only for the record that becomes the best choice.
                bestSigAlgorithmSignatureBytes = getLengthPrefixedBytes(signatureRecord);
                bestSigAlgorithm = sigAlgorithm;
            } catch (IOException | BufferUnderflowException e) {
                throw new SecurityException("Failed to parse signature record #" + signatureCount, e);
            }
        }
        if (bestSigAlgorithm == -1) {
            if (signatureCount == 0) {
                throw new SecurityException("No signatures found");
            }
            throw new SecurityException("No supported signatures found");
        }
        String keyAlgo;
        switch (bestSigAlgorithm) {
            case 257:
            case 258:
            case 259:
            case 260:
                keyAlgo = "RSA";
                break;
            case 513:
            case 514:
                keyAlgo = "EC";
                break;
            case 769:
                keyAlgo = "DSA";
                break;
            default:
                throw new IllegalArgumentException("Unknown signature algorithm: 0x" + Long.toHexString(bestSigAlgorithm));
        }
        Pair<String, AlgorithmParameterSpec> sigAlgAndParams;
        switch (bestSigAlgorithm) {
            case 257:
                sigAlgAndParams = Pair.create("SHA256withRSA/PSS", new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
                break;
            case 258:
                sigAlgAndParams = Pair.create("SHA512withRSA/PSS", new PSSParameterSpec("SHA-512", "MGF1", MGF1ParameterSpec.SHA512, 64, 1));
                break;
            case 259:
                sigAlgAndParams = Pair.create("SHA256withRSA", null);
                break;
            case 260:
                sigAlgAndParams = Pair.create("SHA512withRSA", null);
                break;
            case 513:
                sigAlgAndParams = Pair.create("SHA256withECDSA", null);
                break;
            case 514:
                sigAlgAndParams = Pair.create("SHA512withECDSA", null);
                break;
            case 769:
                sigAlgAndParams = Pair.create("SHA256withDSA", null);
                break;
            default:
                throw new IllegalArgumentException("Unknown signature algorithm: 0x" + Long.toHexString(bestSigAlgorithm));
        }
        String jcaSignatureAlgorithm = sigAlgAndParams.first;
        AlgorithmParameterSpec jcaSignatureAlgorithmParams = sigAlgAndParams.second;
        boolean sigVerified;
        try {
            // publicKeyBytes is parsed as an X.509 SubjectPublicKeyInfo encoding, for the key type
            // that matches the chosen algorithm.
            PublicKey publicKey = KeyFactory.getInstance(keyAlgo).generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            Signature signature = Signature.getInstance(jcaSignatureAlgorithm);
            signature.initVerify(publicKey);
            if (jcaSignatureAlgorithmParams != null) {
                signature.setParameter(jcaSignatureAlgorithmParams);
            }
            // update reads signedData up to its limit. That is why clear() below rewinds it to
            // position 0 before the digests and certificates are parsed.
            signature.update(signedData);
            sigVerified = signature.verify(bestSigAlgorithmSignatureBytes);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | InvalidAlgorithmParameterException | SignatureException e) {
            throw new SecurityException("Failed to verify " + jcaSignatureAlgorithm + " signature", e);
        }
        if (!sigVerified) {
            throw new SecurityException(jcaSignatureAlgorithm + " signature did not verify");
        }
        signedData.clear();
        // Inside the signed data, the length-prefixed digest sequence comes first and the
        // certificate sequence follows it.
        ByteBuffer digests = getLengthPrefixedSlice(signedData);
        List<Integer> digestsSigAlgorithms = new ArrayList<>();
        int digestCount = 0;
        while (digests.hasRemaining()) {
            digestCount++;
            try {
                ByteBuffer digest = getLengthPrefixedSlice(digests);
                if (digest.remaining() < 8) {
                    throw new IOException("Record too short");
                }
                int sigAlgorithm = digest.getInt();
                digestsSigAlgorithms.add(sigAlgorithm);
                // Only the digest record whose ID equals the chosen signature algorithm is kept as
                // contentDigest.
                if (sigAlgorithm == bestSigAlgorithm) {
                    contentDigest = getLengthPrefixedBytes(digest);
                }
            } catch (IOException | BufferUnderflowException e) {
                throw new IOException("Failed to parse digest record #" + digestCount, e);
            }
        }
        // The lists are compared in order, unsupported IDs included, so the digest records and the
        // signature records must name the same algorithms in the same sequence.
        if (!signaturesSigAlgorithms.equals(digestsSigAlgorithms)) {
            throw new SecurityException("Signature algorithms don't match between digests and signatures records");
        }
        int sigDigestAlg = getDigestAlgorithmFamily(bestSigAlgorithm);
        // The key is the digest family, so signers using, for example, 259 and 513 (both family 1)
        // must agree on one SHA-256 content digest.
        byte[] previousSignerDigest = contentDigests.put(sigDigestAlg, contentDigest);
        if (previousSignerDigest != null && !MessageDigest.isEqual(previousSignerDigest, contentDigest)) {
            throw new SecurityException(getContentDigestAlgorithmName(sigDigestAlg) + " contents digest does not match the digest specified by a preceding signer");
        }
        ByteBuffer certificates = getLengthPrefixedSlice(signedData);
        List<X509Certificate> certs = new ArrayList<>();
        int certificateCount = 0;
        while (certificates.hasRemaining()) {
            certificateCount++;
            // Each certificate is a length-prefixed encoding. A VerbatimX509Certificate is built
            // from the parsed certificate and its encoded bytes.
            byte[] encodedCert = getLengthPrefixedBytes(certificates);
            X509Certificate certificate;
            try {
                certificate = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(encodedCert));
            } catch (CertificateException e) {
                throw new SecurityException("Failed to decode certificate #" + certificateCount, e);
            }
            certs.add(new VerbatimX509Certificate(certificate, encodedCert));
        }
        if (certs.isEmpty()) {
            throw new SecurityException("No certificates listed");
        }
        // The first certificate is the signer's own. Its encoded public key must match the
        // signer's public key field byte for byte.
        if (!Arrays.equals(publicKeyBytes, certs.get(0).getPublicKey().getEncoded())) {
            throw new SecurityException("Public key mismatch between certificate and signature record");
        }
        return certs.toArray(new X509Certificate[certs.size()]);
    }

    /**
     * Splits each of the three sources into chunks of 1048576 bytes and digests each chunk behind
     * a 5-byte prefix that holds the chunk size. It joins the chunk digests behind a 5-byte header
     * that holds the chunk count, and returns one digest of that per algorithm, in the order of
     * digestAlgorithms. Exactly three updaters are read.
     */
    public static byte[][] computeContentDigests(int[] digestAlgorithms, DataDigestSource[] updaters) throws DigestException {
        long totalChunkCountLong = 0;
        for (int i = 0; i < 3; i++) {
            // Ceiling division. Sections of 2500000, 300 and 22 bytes give 3 + 1 + 1 = 5 chunks.
            totalChunkCountLong += (updaters[i].getLength() + 1048575L) / 1048576L;
        }
        // The total must be below 2097151 chunks; otherwise the method ends with a
        // DigestException.
        if (totalChunkCountLong < 2097151L) {
            int totalChunkCount = (int) totalChunkCountLong;
            byte[][] digestsOfChunks = new byte[digestAlgorithms.length][];
            for (int i = 0; i < digestAlgorithms.length; i++) {
                // Room for a 5-byte header plus one digest per chunk. For SHA-256 and 5 chunks
                // that is 32 * 5 + 5 = 165 bytes.
                byte[] chunkDigests = new byte[getDigestOutputSize(digestAlgorithms[i]) * totalChunkCount + 5];
                chunkDigests[0] = (byte) 90;
                writeUint32LittleEndian(totalChunkCount, chunkDigests);
                digestsOfChunks[i] = chunkDigests;
            }
            // The leading byte of the chunk prefix stays fixed, and bytes 1..4 are rewritten for
            // each chunk with its size.
            byte[] chunkContentPrefix = new byte[5];
            chunkContentPrefix[0] = (byte) -91;
            MessageDigest[] mds = new MessageDigest[digestAlgorithms.length];
            for (int i = 0; i < digestAlgorithms.length; i++) {
                String jcaAlgorithm = getContentDigestAlgorithmName(digestAlgorithms[i]);
                try {
                    mds[i] = MessageDigest.getInstance(jcaAlgorithm);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(jcaAlgorithm + " digest not supported", e);
                }
            }
            int chunkIndex = 0;
            int sectionIndex = 0;
            for (int i = 0; i < 3; i++) {
                DataDigestSource updater = updaters[i];
                long remaining = updater.getLength();
                long offset = 0;
                while (remaining > 0) {
                    // Only the last chunk of a section can be shorter. A 2500000-byte section
                    // gives chunks of 1048576, 1048576 and 402848 bytes.
                    int chunkSize = (int) Math.min(remaining, 1048576L);
                    writeUint32LittleEndian(chunkSize, chunkContentPrefix);
                    for (int j = 0; j < mds.length; j++) {
                        mds[j].update(chunkContentPrefix);
                    }
                    try {
                        // The source must feed exactly chunkSize bytes, starting at offset within
                        // that section, into every digest in mds.
                        updater.updateDigests(mds, offset, chunkSize);
                    } catch (IOException e) {
                        throw new DigestException("Failed to digest chunk #" + chunkIndex + " of section #" + sectionIndex, e);
                    }
                    for (int j = 0; j < digestAlgorithms.length; j++) {
                        int expectedDigestSizeBytes = getDigestOutputSize(digestAlgorithms[j]);
                        MessageDigest md = mds[j];
                        // digest(buf, off, len) writes the result in place and resets the
                        // MessageDigest for the next chunk. chunkIndex runs across all sections,
                        // so chunk 2 of SHA-256 lands at offset 2 * 32 + 5 = 69.
                        int actualDigestSizeBytes = md.digest(digestsOfChunks[j], chunkIndex * expectedDigestSizeBytes + 5, expectedDigestSizeBytes);
                        if (actualDigestSizeBytes != expectedDigestSizeBytes) {
                            throw new RuntimeException("Unexpected output size of " + md.getAlgorithm() + " digest: " + actualDigestSizeBytes);
                        }
                    }
                    remaining -= chunkSize;
                    chunkIndex++;
                    offset += chunkSize;
                }
                sectionIndex++;
            }
            byte[][] actualDigests = new byte[digestAlgorithms.length][];
            for (int i = 0; i < digestAlgorithms.length; i++) {
                byte[] input = digestsOfChunks[i];
                String jcaAlgorithm = getContentDigestAlgorithmName(digestAlgorithms[i]);
                MessageDigest digest;
                try {
                    digest = MessageDigest.getInstance(jcaAlgorithm);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(jcaAlgorithm + " digest not supported", e);
                }
                // A new MessageDigest hashes the joined chunk digests into the final value for
                // this algorithm.
                actualDigests[i] = digest.digest(input);
            }
            return actualDigests;
        }
        throw new DigestException("Too many chunks: " + totalChunkCountLong);
    }

    /**
     * Checks the magic int and requires version byte 4. It then runs opcodes until opcode 0 and
     * returns the number of bytes written. Opcodes 247 and 248 copy literals from the patch, 249
     * to 255 copy ranges from the base source, and any other non-zero opcode is itself a literal
     * length.
     */
    public static long applyPatch(PatchBaseSource patchBaseSource, InputStream patchSource, OutputStream patchedImageSink, long patchedImageSize) throws IOException {
        byte[] copyBuffer = new byte[16384];
        // DataInputStream reads multi-byte fields big-endian.
        DataInputStream patchIn = new DataInputStream(new BufferedInputStream(patchSource, 4096));
        int magic = patchIn.readInt();
        if (magic != -771763713) {
            throw new PatchFormatException("Unexpected magic=" + String.format("%x", magic));
        }
        int version = patchIn.read();
        if (version != 4) {
            throw new PatchFormatException("Unexpected version=" + version);
        }
        long outputBytesWritten = 0;
        try {
            while (true) {
                // The output bytes still allowed are passed as the limit to each copy helper, so
                // no step can write past patchedImageSize.
                long outputBytesLeftToCopy = patchedImageSize - outputBytesWritten;
                int patchOpcode = patchIn.read();
                if (patchOpcode == -1) {
                    throw new IOException("Patch file overrun");
                }
                // Opcode 0 ends the patch normally and returns the total written.
                if (patchOpcode == 0) {
                    return outputBytesWritten;
                }
                int copyLength;
                long readOffset;
                switch (patchOpcode) {
                    // Literal run with a 2-byte unsigned length (247) or a 4-byte length (248).
                    case 247:
                        copyLength = patchIn.readUnsignedShort();
                        copyPatchLiteral(copyBuffer, patchIn, patchedImageSink, copyLength, outputBytesLeftToCopy);
                        break;
                    case 248:
                        copyLength = patchIn.readInt();
                        copyPatchLiteral(copyBuffer, patchIn, patchedImageSink, copyLength, outputBytesLeftToCopy);
                        break;
                    // Opcodes 249 to 255 copy from the base source with different field widths:
                    // 249 uses a 2-byte offset and 1-byte length, 252 a 4-byte offset and 1-byte
                    // length, and 255 an 8-byte offset and 4-byte length. A negative offset or
                    // length read by readInt is rejected by copyPatchSourceBytes.
                    case 249:
                        readOffset = patchIn.readUnsignedShort();
                        copyLength = patchIn.read();
                        if (copyLength == -1) {
                            throw new IOException("Unexpected end of patch");
                        }
                        copyPatchSourceBytes(copyBuffer, patchBaseSource, patchedImageSink, readOffset, copyLength, outputBytesLeftToCopy);
                        break;
                    case 250:
                        readOffset = patchIn.readUnsignedShort();
                        copyLength = patchIn.readUnsignedShort();
                        copyPatchSourceBytes(copyBuffer, patchBaseSource, patchedImageSink, readOffset, copyLength, outputBytesLeftToCopy);
                        break;
                    case 251:
                        readOffset = patchIn.readUnsignedShort();
                        copyLength = patchIn.readInt();
                        copyPatchSourceBytes(copyBuffer, patchBaseSource, patchedImageSink, readOffset, copyLength, outputBytesLeftToCopy);
                        break;
                    case 252:
                        readOffset = patchIn.readInt();
                        copyLength = patchIn.read();
                        if (copyLength == -1) {
                            throw new IOException("Unexpected end of patch");
                        }
                        copyPatchSourceBytes(copyBuffer, patchBaseSource, patchedImageSink, readOffset, copyLength, outputBytesLeftToCopy);
                        break;
                    case 253:
                        readOffset = patchIn.readInt();
                        copyLength = patchIn.readUnsignedShort();
                        copyPatchSourceBytes(copyBuffer, patchBaseSource, patchedImageSink, readOffset, copyLength, outputBytesLeftToCopy);
                        break;
                    case 254:
                        readOffset = patchIn.readInt();
                        copyLength = patchIn.readInt();
                        copyPatchSourceBytes(copyBuffer, patchBaseSource, patchedImageSink, readOffset, copyLength, outputBytesLeftToCopy);
                        break;
                    case 255:
                        readOffset = patchIn.readLong();
                        copyLength = patchIn.readInt();
                        copyPatchSourceBytes(copyBuffer, patchBaseSource, patchedImageSink, readOffset, copyLength, outputBytesLeftToCopy);
                        break;
                    default:
                        // Opcodes below 247 are the length of a literal run
                        copyPatchLiteral(copyBuffer, patchIn, patchedImageSink, patchOpcode, outputBytesLeftToCopy);
                        // Opcode 10, for example, copies the next 10 patch bytes as a literal.
                        copyLength = patchOpcode;
                        break;
                }
                // Adds the length just copied. Each copy was checked against the remaining budget,
                // so the total stays within patchedImageSize.
                outputBytesWritten += copyLength;
            }
        } finally {
            // The sink is flushed on normal return and on failure alike.
            patchedImageSink.flush();
        }
    }
}
