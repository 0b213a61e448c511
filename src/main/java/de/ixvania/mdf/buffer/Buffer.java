package de.ixvania.mdf.buffer;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Abstract superclass for any data buffer.
 * <p>
 * In contrast to a {@link java.io.InputStream}, a buffer allows random access.
 * It is resource backed, thus needs to be closed after use.
 * The underlying resource is e.g. a file on a file system.
 */
public abstract class Buffer implements AutoCloseable {
    /**
     * All open regions, as subclass implementations may need them to clear old cache entries.
     */
    protected final Set<RegionHandle> activeRegions = new HashSet<>();
    private int nextKey = 0;
    private long currentPosition = 0;

    /**
     * Makes the data of a certain region cached. This may be used by subclasses to do performance
     * hinting or to actually read the data and putting it in RAM.
     *
     * @param pos    start position of the cacheable region
     * @param length length of the cacheable region
     * @return RegionHandle that can be used to free the cache again after use.
     */
    public RegionHandle assureCached(long pos, int length) {
        var regionHandle = new RegionHandle(nextKey++, this, pos, length);
        assureCachedImpl(regionHandle);
        // RegionHandle defines no equals or hashCode, so this set holds handles by identity, and
        // the subclass hook has already run before the handle joins it.
        activeRegions.add(regionHandle);
        return regionHandle;
    }

    /**
     * Releases the cache information that was reserved by a call to assureCached.
     *
     * @param regionHandle pointer to the cache region claimed by the user
     */
    public void releaseCached(RegionHandle regionHandle) {
        // The ownership check runs before removal, so a handle from another buffer leaves this
        // buffer's set untouched.
        if (regionHandle.getBuffer() != this)
            throw new IllegalArgumentException("RegionHandle is not related to this buffer");
        // Removing first means releaseCachedImpl no longer finds this handle among activeRegions.
        // A second release of the same handle fails here and never reaches the subclass.
        if (!activeRegions.remove(regionHandle))
            throw new IllegalArgumentException("RegionHandle is already released");
        releaseCachedImpl(regionHandle);
    }

    /**
     * Called by {@link #assureCached(long, int)}
     *
     * @param regionHandle pointer to the cache region claimed by the user
     */
    abstract protected void assureCachedImpl(RegionHandle regionHandle);

    /**
     * Called by {@link #releaseCached(RegionHandle)}
     *
     * @param regionHandle pointer to the cache region claimed by the user
     */
    abstract protected void releaseCachedImpl(RegionHandle regionHandle);

    /**
     * Returns the current position in the buffer.
     *
     * @return position in bytes
     */
    public long getPosition() {
        return currentPosition;
    }

    /**
     * Sets the current position in the buffer.
     *
     * @param position position in bytes
     */
    public void setPosition(long position) {
        currentPosition = position;
    }

    /**
     * Increments the {@link #getPosition} by a certain offset
     *
     * @param offset length which should be skipped
     * @return pre-update position
     */
    public long addPosition(int offset) {
        // Returning the old position lets the one-argument readers read at the current spot while
        // the cursor moves past the value. For example, at position 10, readInt32 reads bytes
        // 10..13 and leaves the position at 14.
        final long position = currentPosition;
        currentPosition = position + offset;
        return position;
    }

    public short readUInt8() {
        return readUInt8(addPosition(Byte.BYTES));
    }

    public int readUInt16() {
        return readUInt16(addPosition(Short.BYTES));
    }

    public long readUInt32() {
        return readUInt32(addPosition(Integer.BYTES));
    }

    public long readUInt64() {
        return readUInt64(addPosition(Long.BYTES));
    }

    public byte readInt8() {
        return readInt8(addPosition(Byte.BYTES));
    }

    public short readInt16() {
        return readInt16(addPosition(Short.BYTES));
    }

    public int readInt32() {
        return readInt32(addPosition(Integer.BYTES));
    }

    public long readInt64() {
        return readInt64(addPosition(Long.BYTES));
    }

    public double readReal64() {
        return readReal64(addPosition(Double.BYTES));
    }

    public short readUInt8(long position) {
        return Bytes.asUInt8(readInt8(position));
    }

    public int readUInt16(long position) {
        return Bytes.asUInt16(readInt16(position));
    }

    public long readUInt32(long position) {
        int value = readInt32(position);
        return Bytes.asUInt32(value);
    }

    public long readUInt64(long position) {
        // long has no unsigned form, so the raw bits are returned
        return readInt64(position);
    }

    public String readStringLatin(int expectedLength) {
        // The cursor advances by the full expectedLength even when a 0-byte ends the string early.
        return readStringLatin(addPosition(expectedLength), expectedLength);
    }

    public String readStringUtf8(int expectedLength) {
        return readStringUtf8(addPosition(expectedLength), expectedLength);
    }


    /**
     * This is the only abstract reader; every wider read and every string read is built on it.
     */
    public abstract byte readInt8(long position);

    /**
     * Little-endian: the byte at position is least significant, so bytes 0x34 0x12 give 0x1234.
     */
    public short readInt16(long position) {
        return Bytes.makeShort(
                readInt8(position + 1),
                readInt8(position)
        );
    }

    public int readInt32(long position) {
        return Bytes.makeInt(
                readInt8(position + 3),
                readInt8(position + 2),
                readInt8(position + 1),
                readInt8(position)
        );
    }

    public long readInt64(long position) {
        return Bytes.makeLong(
                readInt8(position + 7),
                readInt8(position + 6),
                readInt8(position + 5),
                readInt8(position + 4),
                readInt8(position + 3),
                readInt8(position + 2),
                readInt8(position + 1),
                readInt8(position)
        );
    }

    /**
     * The eight little-endian bytes are taken as IEEE 754 double bits.
     */
    public double readReal64(long position) {
        return Double.longBitsToDouble(readInt64(position));
    }

    public String readStringLatin(long position, int expectedLength) {
        // Zero and negative lengths are rejected, but the result is still empty when the first
        // byte is 0.
        if (expectedLength <= 0)
            throw new IllegalArgumentException("String length must be positive");
        StringBuilder sb = new StringBuilder(expectedLength);
        for (int i = 0; i < expectedLength; i++) {
            byte b = readInt8(position + i);
            if (b == 0)
                break; // 0-byte terminated string
            // Each byte maps to the char with the same code 0x00-0xFF, which is ISO-8859-1
            // decoding.
            sb.append((char) (b & 0xFF)); // interpret as unsigned byte
        }
        return sb.toString();
    }

    public String readStringUtf8(long position, int expectedLength) {
        if (expectedLength <= 0)
            throw new IllegalArgumentException("String length must be positive");

        byte[] b = new byte[expectedLength];
        read(position, b, 0, expectedLength);
        // The whole field is decoded before the cut at the first '\0'. Malformed sequences,
        // including a multi-byte character split at the field end, become U+FFFD.
        CharBuffer ch = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(b));
        int len = ch.length();
        for (int i = 0; i < len; i++) {
            if ('\0' == ch.get(i)) {
                ch = ch.subSequence(0, i);
                break;
            }
        }
        return ch.toString();
    }

    /**
     * This copies byte by byte through readInt8; destination must hold destOffset + length bytes.
     */
    public void read(long position, byte[] destination, int destOffset, int length) {
        for (int i = 0; i < length; i++) {
            byte b = readInt8(position + i);
            destination[destOffset + i] = b;
        }
    }

}
