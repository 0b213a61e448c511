/*
 * Models a data list that links `count` data blocks and describes their sizes either by one shared
 * length or by one offset per block, chosen by bit 0 of `flags`. `readData` fills the fields in
 * stream order and then moves the data-block links into their own segment. `enlargeCount` keeps
 * the offset array and that segment large enough whenever `count` or the flag changes, so the
 * index-checked accessors can rely on them.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.RegionHandle;

/**
 * Data List Block.
 */
public class BlockDL extends Block {

    private static final BlockType BLOCK_TYPE = BlockType.DL;

    /** Link segment holding the data blocks of the data list. */
    private static final int LINK_SEGMENT_DATA = 1;

    /**
     * Bit 0 of `flags`; when set, `equalLength` is used and no offsets are kept, because
     * `getOffsetCount` then returns 0.
     */
    private static final int FLAG_EQUAL_LENGTH = 0;

    private byte flags;
    private int count;

    private long equalLength;
    /**
     * Only ever grows, so it can be longer than `getOffsetCount`; entries past that count are
     * ignored by the accessors.
     */
    private long[] offset = NO_LONG;


    public BlockDL(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {

        flags = buffer.readInt8();
        buffer.readInt8(); // reserved
        buffer.readInt16(); // reserved
        count = buffer.readInt32();

        // Must come after the `flags` and `count` reads, because the needed offset size depends on
        // both.
        enlargeCount();

        if (hasEqualLengthFlag()) {
            equalLength = buffer.readUInt64();
        } else {
            // For example, `count` 3 with bit 0 clear reads three 64-bit offsets from a 24-byte
            // region that is cached for the loop and released when the try block ends.
            int offsetCount = getOffsetCount();
            try (RegionHandle ignored = buffer.assureCached(buffer.getPosition(), 8 * offsetCount)) {
                for (int i = 0; i < offsetCount; i++) {
                    offset[i] = buffer.readInt64();
                }
            }
        }

        // The fixed links come first; the `count` links after them are copied into the data
        // segment.
        int linkOffset = BLOCK_TYPE.getExpectedLinkCount();
        linkOffset = copyToLinks(linkOffset, LINK_SEGMENT_DATA, count);
    }


    private void enlargeCount() {
        int newSize = getOffsetCount();
        if (offset.length < newSize) {
            offset = copy(offset, newSize);
        }

        newSize = getCount();
        enlargeLinkSegment(LINK_SEGMENT_DATA, newSize);
    }


    // Links

    public BlockDL getDlNext() {
        Block block = getLink(0, 0);
        return getTyped(block, BlockType.DL, "dl_dl_next");
    }

    public void setDlNext(BlockDL link) {
        setLink(link, 0, 0);
    }

    public Block getData(int index) {
        checkIndex(index, 0, getCount(), "Data");
        return getLink(LINK_SEGMENT_DATA, index);
    }

    public void setData(int index, Block link) {
        checkIndex(index, 0, getCount(), "Data");
        setLink(link, LINK_SEGMENT_DATA, index);
    }


    // Flags

    public long getFlags() {
        return flags;
    }

    /**
     * The flag setter runs first, so a change of bit 0 resizes the offsets before the whole byte
     * is stored.
     */
    public void setFlags(byte flags) {
        setEqualLengthFlag(hasFlag1(flags, FLAG_EQUAL_LENGTH));
        this.flags = flags;
    }

    protected boolean setFlag(int bit, boolean newValue) {
        byte newFlags = (byte) setFlag(flags, bit, newValue);
        boolean result = flags != newFlags;
        flags = newFlags;
        return result;
    }

    public boolean hasEqualLengthFlag() {
        return hasFlag1(flags, FLAG_EQUAL_LENGTH);
    }

    public boolean setEqualLengthFlag(boolean newValue) {
        boolean result = setFlag(FLAG_EQUAL_LENGTH, newValue);
        if (result) enlargeCount();
        return result;
    }


    // Values

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        enlargeCount();
    }

    public int getOffsetCount() {
        if (hasEqualLengthFlag()) {
            return 0;
        }
        return count;
    }

    public long getEqualLength() {
        return equalLength;
    }

    public void setEqualLength(long equalLength) {
        this.equalLength = equalLength;
    }

    public long getOffset(int index) {
        checkIndex(index, 0, getOffsetCount(), "Offset");
        return offset[index];
    }

    public void setOffset(int index, long value) {
        checkIndex(index, 0, getOffsetCount(), "Offset");
        offset[index] = value;
    }

}
