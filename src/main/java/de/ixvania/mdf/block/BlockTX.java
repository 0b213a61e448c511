package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.buffer.Buffer;
import de.ixvania.mdf.buffer.Bytes;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Text Block.
 * Contains a zero-terminated string encoded in UTF-8.
 */
public class BlockTX extends Block {
    private static final BlockType BLOCK_TYPE = BlockType.TX;

    /** Text content */
    private String txData = "";

    /**
     * @param mdfFile the MdfFile to which this Block belongs to
     */
    public BlockTX(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    public void readData(Buffer buffer) {
        // The text bytes are orgLength minus the 24-byte header. For example, an orgLength of 29
        // leaves 5 bytes.
        txData = buffer.readStringUtf8(Bytes.ensureInt32(orgLength - HEADER_LENGTH));
    }

    public String getTxData() {
        return txData;
    }

    public void setTxData(String txData) {
        this.txData = txData;
    }

    @Override
    protected long calculateLength() {
        // This counts UTF-8 bytes plus the terminator, so "abcd" gives 24 + 4 + 1 = 29. It must
        // agree with the length write puts in the header.
        return HEADER_LENGTH
                + txData.getBytes(StandardCharsets.UTF_8).length
                + 1; /* Zero termination of string */
    }

    @Override
    public void write(OutputStream os) throws IOException {
        byte[] data = txData.getBytes(StandardCharsets.UTF_8);
        ByteBuffer bb = ByteBuffer.allocate(HEADER_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        // The header length must equal calculateLength. The link count is 0 because the TX type
        // has no link segment.
        writeHeader(bb,
                HEADER_LENGTH
                + data.length
                + 1 /* Zero termination of string */,
                0L /* Link count */);
        // The order is fixed: the 24-byte header, then the UTF-8 bytes, then one zero byte.
        os.write(bb.array());
        os.write(data);
        os.write(0); /* Zero termination of string */
    }
}
