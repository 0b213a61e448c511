/*
 * Represents a header list block that points to the first data list through link 0 and carries a
 * 16-bit flag word and a compression type byte. `readData` reads those fields and skips five
 * reserved bytes, and the flag setter reports whether the word changed.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.ZipType;
import de.ixvania.mdf.buffer.Buffer;

public class BlockHL extends Block {

    private static final BlockType BLOCK_TYPE = BlockType.HL;

    /**
     * Bit 0 of `flags`, which is held as a short because it is read with `readInt16`.
     */
    private static final int FLAG_EQUAL_LENGTH = 0; // equal length of the DL data blocks

    private short flags;
    private byte zipType;

    public BlockHL(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {
        flags = buffer.readInt16();
        zipType = buffer.readInt8();
        buffer.readInt8(); // reserved
        buffer.readInt32(); // reserved
    }


    // Links

    public BlockDL getDlFirst() {
        Block block = getLink(0, 0);
        return getTyped(block, BlockType.DL, "hl_dl_next");
    }

    public void setDlFirst(BlockDL link) {
        setLink(link, 0, 0);
    }


    // Flags

    public short getFlags() {
        return flags;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    protected boolean setFlag(int bit, boolean newValue) {
        // The helper's result is narrowed back to short, so only the low 16 bits survive; the
        // comparison then tells whether this write changed anything.
        short newFlags = (short) setFlag(flags, bit, newValue);
        boolean result = flags != newFlags;
        flags = newFlags;
        return result;
    }

    public boolean hasEqualLengthFlag() {
        return hasFlag1(flags, FLAG_EQUAL_LENGTH);
    }

    public boolean setEqualLengthFlag(boolean newValue) {
        return setFlag(FLAG_EQUAL_LENGTH, newValue);
    }


    // Values

    public byte getZipTypeRaw() {
        return zipType;
    }

    public ZipType getZipType() {
        return ZipType.getByRaw(zipType);
    }

    public void setZipType(byte zipType) {
        this.zipType = zipType;
    }

    public void setZipType(ZipType zipType) {
        setZipType(zipType.getRaw());
    }

}
