/*
 * Represents a file history entry. It has links to the next entry and to a comment, a timestamp in
 * nanoseconds with time-zone and daylight-saving offsets in minutes, and a flag byte. `readData`
 * reads these fields in stream order. `write` emits a fixed 56-byte block in the same layout and
 * requires the comment link.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** File History Block. */
public class BlockFH extends Block {

    private static final BlockType BLOCK_TYPE = BlockType.FH;

    /**
     * Bit positions within `timeFlags`, tested and set through the helpers below.
     */
    private static final int TIMEFLAG_LOCAL = 0;
    private static final int TIMEFLAG_OFFSETS_VALID = 1;

    private long timeNs;
    private short tzOffsetMin;
    private short dstOffsetMin;
    private byte timeFlags;


    public BlockFH(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {

        timeNs = buffer.readUInt64();
        tzOffsetMin = buffer.readInt16();
        dstOffsetMin = buffer.readInt16();
        timeFlags = buffer.readInt8();
        buffer.readInt8(); // reserved
        buffer.readInt16(); // reserved
    }


    // Links

    public Block getFhNext() {
        return getLink(0, 0);
    }

    public void setFhNext(Block link) {
        setLink(link, 0, 0);
    }

    public Block getMdComment() {
        return getLink(0, 1);
    }

    public void setMdComment(Block link) {
        setLink(link, 0, 1);
    }


    // Values

    public long getTimeNs() {
        return timeNs;
    }

    /**
     * Sets `timeNs`, the same value that `getTimeNs` returns.
     */
    public void setStartTimeNs(long newTimeNs) {
        timeNs = newTimeNs;
    }

    public short getTzOffsetMin() {
        return tzOffsetMin;
    }

    public void setTzOffsetMin(short tzOffsetMin) {
        this.tzOffsetMin = tzOffsetMin;
    }

    public short getDstOffsetMin() {
        return dstOffsetMin;
    }

    public void setDstOffsetMin(short dstOffsetMin) {
        this.dstOffsetMin = dstOffsetMin;
    }

    public byte getTimeFlags() {
        return timeFlags;
    }

    public void setTimeFlags(byte timeFlags) {
        this.timeFlags = timeFlags;
    }

    /**
     * Reports whether the stored byte changed, which becomes the boolean result of the flag
     * setters.
     */
    protected boolean setTimeFlag(int bit, boolean newValue) {
        byte newFlags = (byte) setFlag(timeFlags, bit, newValue);
        boolean result = timeFlags != newFlags;
        timeFlags = newFlags;
        return result;
    }

    public boolean hasLocalTimeFlag() {
        return hasFlag1(timeFlags, TIMEFLAG_LOCAL);
    }

    public boolean setLocalTimeFlag(boolean newValue) {
        return setTimeFlag(TIMEFLAG_LOCAL, newValue);
    }

    public boolean hasTimeOffsetsValidFlag() {
        return hasFlag1(timeFlags, TIMEFLAG_OFFSETS_VALID);
    }

    public boolean setTimeOffsetsValidFlag(boolean newValue) {
        return setTimeFlag(TIMEFLAG_OFFSETS_VALID, newValue);
    }

    @Override
    protected long calculateLength() {
        // 56 = two 8-byte links plus 16 data bytes (8 time, 2 and 2 offsets, 1 flags, 3 reserved)
        // plus 24 bytes for what `writeHeader` emits.
        return 56;
    }

    @Override
    public void write(OutputStream os) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate((int) getLength()).order(ByteOrder.LITTLE_ENDIAN);
        // The 2 is the link count written into the header, matching the two link slots that
        // follow.
        writeHeader(bb, getLength(), 2L);

        // Leaves the next-entry slot as zero, since a newly allocated `ByteBuffer` is zero-filled.
        bb.position(bb.position() + 8); // FhNext is not written

        // MdComment is mandatory for file headers
        putOrThrow(bb, getMdComment(), "File header must have a comment block");

        bb.putLong(timeNs);
        bb.putShort(tzOffsetMin);
        bb.putShort(dstOffsetMin);
        // The three reserved bytes after this stay zero in the array that is written out.
        bb.put(timeFlags);

        os.write(bb.array());
    }

}
