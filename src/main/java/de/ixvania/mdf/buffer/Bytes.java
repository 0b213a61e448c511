/*
 * Static helpers for fixed-width integers held in bytes: the decomposition methods split a short,
 * int or long into single bytes, and the composition methods rebuild a value from bytes given most
 * significant first. The get and put methods read and write values at an index of a byte array; a
 * B suffix stores the most significant byte first and an L suffix stores the least significant
 * byte first. Buffer assembles its little-endian reads by passing the byte at the highest position
 * first to makeShort, makeInt and makeLong, and widens them with the asUInt methods. The ensure
 * methods narrow a value and throw IllegalArgumentException when it does not fit the target range.
 */
package de.ixvania.mdf.buffer;

import java.nio.charset.StandardCharsets;

/**
 * Utility class that collects low-level binary operations.
 */
public class Bytes {

    /**
     * Shared zero-length array that newBytes returns instead of allocating a new empty array each
     * time.
     */
    public static final byte[] NO_BYTE = new byte[0];

    public static byte[] newBytes(int newLength) {
        // A zero or negative length yields NO_BYTE, so a negative length does not raise
        // NegativeArraySizeException.
        if(newLength <= 0)
            return NO_BYTE;
        return new byte[newLength];
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // decomposition
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static byte short1(short value) {
        // The cast keeps only bits 8 to 15, so sign extension from the shift has no effect; 0x1234
        // gives 0x12.
        return (byte) (value >> 8);
    }

    public static byte short0(short value) {
        return (byte) value;
    }

    public static byte int3(int value) {
        return (byte) (value >> 24);
    }

    public static byte int2(int value) {
        return (byte) (value >> 16);
    }

    public static byte int1(int value) {
        return (byte) (value >> 8);
    }

    public static byte int0(int value) {
        return (byte) value;
    }

    public static byte long7(long value) {
        return (byte) (value >> 56);
    }

    public static byte long6(long value) {
        return (byte) (value >> 48);
    }

    public static byte long5(long value) {
        return (byte) (value >> 40);
    }

    public static byte long4(long value) {
        return (byte) (value >> 32);
    }

    public static byte long3(long value) {
        return (byte) (value >> 24);
    }

    public static byte long2(long value) {
        return (byte) (value >> 16);
    }

    public static byte long1(long value) {
        return (byte) (value >> 8);
    }

    public static byte long0(long value) {
        return (byte) value;
    }

    /**
     * Returns the upper 32 bits, and long3210 returns the lower 32; makeLong(int, int) reverses
     * the split.
     */
    public static int long7654(long value) {
        return (int) (value >> 32);
    }

    public static int long3210(long value) {
        return (int) value;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // composition
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static short makeShort(byte b1, byte b0) {
        // b0 is masked because a negative byte would otherwise sign-extend over b1's bits: for b1
        // 0x12 and b0 (byte) 0x80, the mask gives 0x1280 instead of 0xFF80. b1 needs no mask
        // because the short cast drops its extended bits.
        return (short) ((b1 << 8) | (b0 & 0xff));
    }

    public static int makeInt(byte b3, byte b2, byte b1, byte b0) {
        // b3 stays unmasked because shifting by 24 pushes its sign-extension bits out of the int;
        // the lower bytes are masked so they do not set the higher bits.
        return (b3 << 24)
                | ((b2 & 0xff) << 16)
                | ((b1 & 0xff) << 8)
                | ((b0 & 0xff));
    }

    public static long makeLong(byte b7, byte b6, byte b5, byte b4, byte b3, byte b2, byte b1, byte b0) {
        return (((long) b7) << 56) |
                (((long) b6 & 0xff) << 48) |
                (((long) b5 & 0xff) << 40) |
                (((long) b4 & 0xff) << 32) |
                (((long) b3 & 0xff) << 24) |
                (((long) b2 & 0xff) << 16) |
                (((long) b1 & 0xff) << 8) |
                (((long) b0 & 0xff));
    }

    public static long makeLong(int i7654, int i3210) {
        // The low half is masked so a negative int does not fill the upper 32 bits: makeLong(1,
        // -1) gives 0x00000001FFFFFFFF.
        return (((long) i7654) << 32) | (((long) i3210) & 0xffffffffL);
    }

    private static String makeString(byte b0, byte b1,
                                     byte b2, byte b3,
                                     byte b4, byte b5,
                                     byte b6, byte b7) {
        char[] data = {
                (char) (b0 & 0xff),
                (char) (b1 & 0xff),
                (char) (b2 & 0xff),
                (char) (b3 & 0xff),
                (char) (b4 & 0xff),
                (char) (b5 & 0xff),
                (char) (b6 & 0xff),
                (char) (b7 & 0xff) // interpret bytes as unsigned
        };
        // The length stays 8 when no zero byte is found; the bytes 'A', 'B', 0, 'C' produce "AB",
        // and anything after the first zero is dropped.
        int len = 8;
        for (int i = 0; i < 8; i++) {
            if (data[i] == '\0') {
                // the string ends at the first 0-byte
                len = i;
                break;
            }
        }
        return String.valueOf(data, 0, len);
    }

    /**
     * Returns the argument boxed as a Long.
     */
    public static Long makeLong(long value) {
        return value; // autoboxed to Long
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Reading&Writing pivot data array
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    public static byte get1(byte[] b, int i) {
        return b[i];
    }

    /**
     * The byte at i is the most significant; for {0x01, 0x02}, get2B gives 0x0102 and get2L gives
     * 0x0201.
     */
    public static short get2B(byte[] b, int i) {
        return makeShort(
                get1(b, i),
                get1(b, i + 1)
        );
    }

    public static short get2L(byte[] b, int i) {
        return makeShort(
                get1(b, i + 1),
                get1(b, i)
        );
    }

    public static int get4B(byte[] b, int i) {
        return makeInt(
                get1(b, i),
                get1(b, i + 1),
                get1(b, i + 2),
                get1(b, i + 3)
        );
    }

    public static int get4L(byte[] b, int i) {
        return makeInt(
                get1(b, i + 3),
                get1(b, i + 2),
                get1(b, i + 1),
                get1(b, i)
        );
    }

    public static long get8B(byte[] b, int i) {
        return makeLong(
                get1(b, i),
                get1(b, i + 1),
                get1(b, i + 2),
                get1(b, i + 3),
                get1(b, i + 4),
                get1(b, i + 5),
                get1(b, i + 6),
                get1(b, i + 7)
        );
    }

    public static long get8L(byte[] b, int i) {
        return makeLong(
                get1(b, i + 7),
                get1(b, i + 6),
                get1(b, i + 5),
                get1(b, i + 4),
                get1(b, i + 3),
                get1(b, i + 2),
                get1(b, i + 1),
                get1(b, i)
        );
    }

    /**
     * Reads eight bytes starting at i and cuts the string at the first zero byte.
     */
    public static String get8Char(byte[] b, int i) {
        return makeString(
                get1(b, i),
                get1(b, i + 1),
                get1(b, i + 2),
                get1(b, i + 3),
                get1(b, i + 4),
                get1(b, i + 5),
                get1(b, i + 6),
                get1(b, i + 7)
        );
    }

    public static void put1(byte[] b, int i, byte x) {
        b[i] = x;
    }

    public static void put2B(byte[] b, int i, short x) {
        // Writes the high byte first, so put2B followed by get2B at the same index returns the
        // original short.
        put1(b, i, short1(x));
        put1(b, i + 1, short0(x));
    }

    public static void put2L(byte[] b, int i, short x) {
        put1(b, i, short0(x));
        put1(b, i + 1, short1(x));
    }

    public static void put4B(byte[] b, int i, int x) {
        put1(b, i, int3(x));
        put1(b, i + 1, int2(x));
        put1(b, i + 2, int1(x));
        put1(b, i + 3, int0(x));
    }

    public static void put4L(byte[] b, int i, int x) {
        // The most significant byte goes to the highest index, which is the layout get4L reads
        // back.
        put1(b, i + 3, int3(x));
        put1(b, i + 2, int2(x));
        put1(b, i + 1, int1(x));
        put1(b, i, int0(x));
    }

    public static void put8B(byte[] b, int i, long x) {
        put1(b, i, long7(x));
        put1(b, i + 1, long6(x));
        put1(b, i + 2, long5(x));
        put1(b, i + 3, long4(x));
        put1(b, i + 4, long3(x));
        put1(b, i + 5, long2(x));
        put1(b, i + 6, long1(x));
        put1(b, i + 7, long0(x));
    }

    public static void put8L(byte[] b, int i, long x) {
        put1(b, i + 7, long7(x));
        put1(b, i + 6, long6(x));
        put1(b, i + 5, long5(x));
        put1(b, i + 4, long4(x));
        put1(b, i + 3, long3(x));
        put1(b, i + 2, long2(x));
        put1(b, i + 1, long1(x));
        put1(b, i, long0(x));
    }

    /**
     * The private constructor means the class cannot be instantiated; all its members are static.
     */
    private Bytes() {
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // operations that typically appear in assertions
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private static void failIf(int value, int modifiedValue, String type) {
        // modifiedValue is value after masking or narrowing, so any difference means value lies
        // outside the target range.
        if (value != modifiedValue) {
            throw new IllegalArgumentException("Value should be " + type + " but is " + value);
        }
    }

    private static void failIf(long value, long modifiedValue, String type) {
        if (value != modifiedValue) {
            throw new IllegalArgumentException("Value should be " + type + " but is " + value);
        }
    }

    /**
     * A negative byte maps to 128 to 255; (byte) -1 gives 255.
     */
    public static short asUInt8(byte value) {
        return (short) (0xFF & value);
    }

    public static byte ensureUInt8(int value) {
        // Accepts only 0 to 255: 256 masks to 0 and throws, while 200 passes and is returned as
        // the byte -56.
        failIf(value, value & 0xFF, "UInt8");
        return (byte) value;
    }

    public static byte ensureInt8(int value) {
        // Accepts only -128 to 127: 200 narrows to -56, which differs from 200, so it throws.
        failIf(value, (byte) value, "Int8");
        return (byte) value;
    }

    public static int asUInt16(short value) {
        return 0xFFFF & value;
    }

    public static short ensureUInt16(int value) {
        failIf(value, value & 0xFFFF, "UInt16");
        return (short) value;
    }

    public static short ensureInt16(int value) {
        failIf(value, (short) value, "Int16");
        return (short) value;
    }

    /**
     * The long mask keeps all 32 bits without sign extension; -1 gives 4294967295.
     */
    public static long asUInt32(int value) {
        return 0xFFFFFFFFL & value;
    }

    public static int ensureUInt32(long value) {
        // Accepts only 0 to 0xFFFFFFFF; values above 0x7FFFFFFF come back as negative ints that
        // carry the same bits.
        failIf(value, value & 0xFFFFFFFFL, "UInt32");
        return (int) value;
    }

    public static int ensureInt32(long value) {
        failIf(value, (int) value, "Int32");
        return (int) value;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // convert 1-byte strings to ascii
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static byte[] to1ByteString(String value) {
        // String.getBytes replaces each character outside US-ASCII with '?', so every character
        // yields exactly one byte.
        return value.getBytes(StandardCharsets.US_ASCII);
    }

}
