/*
 * Holds a compressed data block. `readData` reads the original block type, the compression type
 * and parameter, and both lengths, then copies `dataLength` bytes of payload into `data`. The
 * bytes are kept as read, and `getZipType` maps the raw byte through `ZipType`.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.ZipType;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;

public class BlockDZ extends Block {

    private static final BlockType BLOCK_TYPE = BlockType.DZ;

    private String originalBlockType = "";
    private byte zipType;
    private int zipParameter;
    private long originalDataLength;
    private long dataLength;
    private byte[] data = Bytes.NO_BYTE;


    public BlockDZ(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {
        /*
         * char[2]   dz_org_block_type;  // type of block before compression
         * BYTE      dz_zip_type;        // zip algorithm used to compress the data
         * BYTE      reserved;
         * DWORD     dz_zip_parameter;
         * UINT64    dz_org_data_length; // length of uncompressed data
         * UINT64    dz_data_length;     // length of compressed data
         */

        originalBlockType = buffer.readStringLatin(2);
        zipType = buffer.readInt8();
        buffer.readInt8(); // reserved
        zipParameter = buffer.readInt32();
        originalDataLength = buffer.readUInt64();
        dataLength = buffer.readUInt64();

        // Bounds the length so the int casts in `getDataLength` and `enlargeData` are exact and
        // the array can be allocated; a negative value here means a stored unsigned length of 2^63
        // or more.
        if (dataLength < 0 || dataLength > Integer.MAX_VALUE - 8) {
            throw new IllegalStateException("Invalid compressed data length in DZ block: " + dataLength);
        }

        // Grows `data` only when it is shorter than `dataLength`, so a reused block may keep a
        // longer array whose tail is not part of the payload.
        enlargeData();

        // Copies `getDataLength` bytes from the current position into `data` starting at index 0;
        // any bytes past that count in a larger array are left unchanged.
        buffer.read(buffer.getPosition(), data, 0, getDataLength());
    }


    private void enlargeData() {
        int newSize = getDataLength();
        if (data.length < newSize) {
            data = copy(data, newSize);
        }
    }


    // Links none


    // Values

    public String getOriginalBlockType() {
        return originalBlockType;
    }

    public void setOriginalBlockType(String originalBlockType) {
        this.originalBlockType = originalBlockType;
    }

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

    public int getZipParameter() {
        return zipParameter;
    }

    public void setZipParameter(int zipParameter) {
        this.zipParameter = zipParameter;
    }

    public int getOriginalDataLength() {
        return (int) originalDataLength;
    }

    public void setOriginalDataLength(int originalDataLength) {
        this.originalDataLength = originalDataLength;
    }

    public int getDataLength() {
        return (int) dataLength;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Replaces the array as given without touching `dataLength`, so the caller has to keep the two
     * consistent.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

}
