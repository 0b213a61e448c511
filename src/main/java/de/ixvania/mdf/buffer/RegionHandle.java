package de.ixvania.mdf.buffer;

/**
 * Future API option for informing a {@link Buffer} that we are using a certain region and will be finished at a certain time.
 * This can be used to group IO operations.
 * @throws IllegalArgumentException if negative offset occurs
 */
public class RegionHandle implements AutoCloseable {
    /**
     * With no equals or hashCode here, two handles for the same range are tracked separately in
     * activeRegions.
     */
    private final int key;
    private final Buffer buffer;
    private final long pos;
    private final int length;

    protected RegionHandle(int key, Buffer buffer, long pos, int length) {
        // This rejects a negative start and any end below zero, which also catches a negative
        // length reaching past 0.
        if (pos < 0 || (pos + length) < 0)
            throw new IllegalArgumentException("Negative offsets are not supported: pos=" + pos + " len=" + length);
        this.key = key;
        this.buffer = buffer;
        this.pos = pos;
        this.length = length;
    }

    protected int getKey() {
        return key;
    }

    protected Buffer getBuffer() {
        return buffer;
    }

    public long getPos() {
        return pos;
    }

    public int getLength() {
        return length;
    }

    @Override
    public void close() {
        // A second close throws from Buffer.releaseCached, since the handle is already released.
        buffer.releaseCached(this);
    }

    @Override
    public String toString() {
        return "Region [" + pos + "," + (pos + length) + ")";
    }

}
