/*
 * Source information block. readData takes eight data bytes (type, bus type, flags and five
 * reserved bytes that are skipped) and keeps the first three as raw bytes. Segment 0 holds links
 * at indexes 0 to 2 for the name, path and comment blocks. Enum getters map the raw bytes through
 * SourceType and BusType, and the raw getters and setters work on the stored byte directly.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.BusType;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.SourceType;
import de.ixvania.mdf.buffer.Buffer;

/**
 * Source information.
 */
public class BlockSI extends Block {
    private static final BlockType BLOCK_TYPE = BlockType.SI;
    /**
     * Passed as the bit argument to the inherited flag helpers.
     */
    private static final int FLAG_SIMULATED_SOURCE = 0;

    private byte type;
    private byte busType;
    private byte flags;

    public BlockSI(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {
        // Fields are read in stored order; the reserved byte and int are read only to move the
        // buffer past all 8 data bytes.
        this.type           = buffer.readInt8();  /*  1 */
        this.busType        = buffer.readInt8();  /*  2 */
        this.flags          = buffer.readInt8();  /*  3 */
        /* Reserved */        buffer.readInt8();  /*  4 */
        /* Reserved */        buffer.readInt32(); /*  5-1 */
    }

    /* Links  */
    public Block getTxName() {
        // Link slots are addressed by segment and index; all three links of this block share
        // segment 0.
        return getLink(0, 0);
    }

    public void setTxName(Block link) {
        setLink(link, 0, 0);
    }

    public Block getTxPath() {
        return getLink(0, 1);
    }

    public void setTxPath(Block link) {
        setLink(link, 0, 1);
    }

    public Block getMdComment() {
        return getLink(0, 2);
    }

    public void setMdComment(Block link) {
        setLink(link, 0, 2);
    }

    /* Data */
    public byte getTypeRaw() {
        return type;
    }

    public SourceType getType() { /*  1 */
        return SourceType.getByRaw(type);
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setType(SourceType type) {
        this.type = type.getRaw();
    }

    public byte getBusTypeRaw() {
        return busType;
    }

    public BusType getBusType() { /*  2 */
        return BusType.getByRaw(busType);
    }

    public void setBusType(byte busType) {
        this.busType = busType;
    }

    public void setBusType(BusType busType) {
        this.busType = busType.getRaw();
    }

    public byte getFlags() { /*  3 */
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    protected boolean setFlag(int bit, boolean newValue) {
        // The helper's result is cast back to byte. The method returns whether the bit actually
        // changed, so setting a bit that is already set gives false.
        byte newFlags = (byte) setFlag(flags, bit, newValue);
        boolean result = flags != newFlags;
        flags = newFlags;
        return result;
    }

    /** Signal source is simulated, e.g. by a tool instead of original hardware. */
    public boolean hasSimulatedSourceFlag() {
        return hasFlag1(flags, FLAG_SIMULATED_SOURCE);
    }
    public boolean setSimulatedSourceFlag(boolean newValue) {
        return setFlag(FLAG_SIMULATED_SOURCE, newValue);
    }
}
