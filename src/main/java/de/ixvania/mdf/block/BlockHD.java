/*
 * Represents the header block at the root of the link tree. It holds six fixed links (`DgFirst`,
 * `FhFirst`, `ChFirst`, `AtFirst`, `EvFirst` and a comment), then the start time with time-zone
 * and daylight-saving offsets, a time flag byte, a time class, a second flag byte, and the start
 * angle and distance. `readData` reads these fields in stream order. `write` serialises a fixed
 * 104-byte block in the same order and fails when the data group or file history link is missing.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Header Block.
 */
public class BlockHD extends Block {

    private static final BlockType BLOCK_TYPE = BlockType.HD;

    /**
     * Bit positions within `timeFlags`; the two constants below index the separate `flags` byte,
     * so equal numbers refer to different bytes.
     */
    private static final int TIMEFLAG_LOCAL = 0;
    private static final int TIMEFLAG_OFFSETS_VALID = 1;

    private static final int FLAG_START_ANGLE_VALID = 0; // angle
    private static final int FLAG_START_DISTANCE_VALID = 1; // vehicle distance

    private long startTimeNs;
    private short tzOffsetMin;
    private short dstOffsetMin;
    private byte timeFlags;
    private byte timeClass;
    private byte flags;
    private double startAngleRad;
    private double startDistanceM;


    public BlockHD(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {

        startTimeNs = buffer.readUInt64();
        tzOffsetMin = buffer.readInt16();
        dstOffsetMin = buffer.readInt16();
        timeFlags = buffer.readInt8();
        // `timeClass` sits between the two flag bytes both here and in `write`, so the two orders
        // must stay matched.
        timeClass = buffer.readInt8();
        flags = buffer.readInt8();
        buffer.readInt8(); // reserved
        startAngleRad = buffer.readReal64();
        startDistanceM = buffer.readReal64();
    }


    // Links

    public BlockDG getDgFirst() {
        Block block = getLink(0, 0);
        return getTyped(block, BlockType.DG, "hd_dg_first");
    }

    public void setDgFirst(BlockDG link) {
        setLink(link, 0, 0);
    }

    public BlockFH getFhFirst() {
        Block block = getLink(0, 1);
        return getTyped(block, BlockType.FH, "hd_fh_first");
    }

    public void setFhFirst(BlockFH link) {
        setLink(link, 0, 1);
    }

    public Block getChFirst() {
        return getLink(0, 2);
    }

    public void setChFirst(Block link) {
        setLink(link, 0, 2);
    }

    public Block getAtFirst() {
        return getLink(0, 3);
    }

    public void setAtFirst(Block link) {
        setLink(link, 0, 3);
    }

    public Block getEvFirst() {
        return getLink(0, 4);
    }

    public void setEvFirst(Block link) {
        setLink(link, 0, 4);
    }

    public Block getMdComment() {
        return getLink(0, 5);
    }

    public void setMdComment(Block link) {
        setLink(link, 0, 5);
    }


    // Values

    public long getStartTimeNs() {
        return startTimeNs;
    }

    public void setStartTimeNs(long startTimeNs) {
        this.startTimeNs = startTimeNs;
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

    public byte getTimeClass() {
        return timeClass;
    }

    public void setTimeClass(byte timeClass) {
        this.timeClass = timeClass;
    }

    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    /**
     * Works on `flags`, not `timeFlags`; like `setTimeFlag`, it returns whether the byte changed.
     */
    protected boolean setFlag(int bit, boolean newValue) {
        byte newFlags = (byte) setFlag(flags, bit, newValue);
        boolean result = flags != newFlags;
        flags = newFlags;
        return result;
    }

    public boolean hasStartAngleValidFlag() {
        return hasFlag1(flags, FLAG_START_ANGLE_VALID);
    }

    public boolean setStartAngleValidFlag(boolean newValue) {
        return setFlag(FLAG_START_ANGLE_VALID, newValue);
    }

    public boolean hasStartDistanceValidFlag() {
        return hasFlag1(flags, FLAG_START_DISTANCE_VALID);
    }

    public boolean setStartDistanceValidFlag(boolean newValue) {
        return setFlag(FLAG_START_DISTANCE_VALID, newValue);
    }

    public double getStartAngleRad() {
        return startAngleRad;
    }

    public void setStartAngleRad(double startAngleRad) {
        this.startAngleRad = startAngleRad;
    }

    public double getStartDistanceM() {
        return startDistanceM;
    }

    public void setStartDistanceM(double startDistanceM) {
        this.startDistanceM = startDistanceM;
    }

    @Override
    protected long calculateLength() {
        // 104 = six 8-byte links plus 32 data bytes (8 start time, 2 and 2 offsets, four single
        // bytes, 8 angle, 8 distance) plus 24 bytes for what `writeHeader` emits.
        return 104;
    }

    @Override
    public void write(OutputStream os) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate((int) getLength()).order(ByteOrder.LITTLE_ENDIAN);
        // 6 is the link count written into the header and must equal the number of link slots
        // filled below.
        writeHeader(bb, getLength(), 6L);

        // The following are mandatory and must be set
        putOrThrow(bb, getDgFirst(), "File must have a data group");
        putOrThrow(bb, getFhFirst(), "File must have a file history");

        // Write NULL links
        bb.position(bb.position() + 3 * 8); // ChFirst, AtFirst, EvFirst

        // The comment goes through `putOrSkip`; the value fields follow directly, so the position
        // has to end one 8-byte slot further on in either case.
        putOrSkip(bb, getMdComment());

        bb.putLong(startTimeNs);
        bb.putShort(tzOffsetMin);
        bb.putShort(dstOffsetMin);
        bb.put(timeFlags);
        bb.put(timeClass);
        bb.put(flags);
        // The reserved byte stays zero; skipping it keeps the two doubles at the offsets
        // `readData` expects.
        bb.position(bb.position() + 1); // reserved
        bb.putDouble(startAngleRad);
        bb.putDouble(startDistanceM);

        os.write(bb.array());
    }

}
