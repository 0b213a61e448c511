/*
 * SR block. readData takes the cycle count, interval, sync type and flags, then skips six reserved
 * bytes, 24 data bytes in total. Segment 0 holds the links to the next SR block and to the first
 * data block. The sync type is kept raw and mapped through SyncType on request, and setFlag
 * reports whether a bit changed.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.SyncType;
import de.ixvania.mdf.buffer.Buffer;

/**
 * SR block with cycle count, interval and synchronization type.
 */
public class BlockSR extends Block {
    private static final BlockType BLOCK_TYPE = BlockType.SR;
    /**
     * Bit position handed to the flag helpers for the invalidation bytes flag.
     */
    private static final int FLAG_INVALIDATION_BYTES = 0;

    private long cycleCount;
    private double interval;
    private byte syncType;
    private byte flags;

    /**
     * @param mdfFile the MdfFile to which this Block belongs to
     */
    public BlockSR(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {
        // An unsigned 64-bit count kept in a signed long, so counts above Long.MAX_VALUE read back
        // as negative.
        this.cycleCount = buffer.readUInt64(); /*  1 */
        this.interval   = buffer.readReal64(); /*  2 */
        this.syncType   = buffer.readInt8();   /*  3 */
        // The two reserved reads that follow only move the buffer on by 6 bytes.
        this.flags      = buffer.readInt8();   /*  4 */
        /* Reserved */    buffer.readInt16();  /*  5-1 */
        /* Reserved */    buffer.readInt32();  /*  5-2 */
    }

    /* Links */
    /** Pointer to next SR block. */
    public Block getSrNext() {
        // Index 0 of segment 0; the data link uses index 1 of the same segment.
        return getLink(0, 0);
    }

    public void setSrNext(Block link) {
        setLink(link, 0, 0);
    }

    /** Pointer to first data block. */
    public Block getData() {
        return getLink(0, 1);
    }

    public void setData(Block link) {
        setLink(link, 0, 1);
    }

    /* Data */
    public long getCycleCount() { /*  1 */
        return cycleCount;
    }

    public void setCycleCount(long cycleCount) {
        this.cycleCount = cycleCount;
    }

    public double getInterval() { /*  2 */
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public byte getSyncTypeRaw() {
        return syncType;
    }

    public SyncType getSyncType() { /*  3 */
        // Maps the raw byte through SyncType.getByRaw; getSyncTypeRaw gives the byte unchanged.
        return SyncType.getByRaw(syncType);
    }

    public void setSyncType(byte syncType) {
        this.syncType = syncType;
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType.getRaw();
    }

    public byte getFlags() { /*  4 */
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    protected boolean setFlag(int bit, boolean newValue) {
        // The helper's result is cast back to byte; the return value is true only when the flag
        // byte actually changed.
        byte newFlags = (byte) setFlag(flags, bit, newValue);
        boolean result = flags != newFlags;
        flags = newFlags;
        return result;
    }

    /** If flag is set invalidation bits follow values */
    public boolean hasInvalidationBytesFlag() {
        return hasFlag1(flags, FLAG_INVALIDATION_BYTES);
    }
    public boolean setInvalidationBytesFlag(boolean newValue) {
        return setFlag(FLAG_INVALIDATION_BYTES, newValue);
    }
}
