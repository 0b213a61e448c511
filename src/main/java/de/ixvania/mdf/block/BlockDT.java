/*
 * Writes a data block as a header with no links, followed by the raw payload bytes. The payload
 * comes from `dataProvider` when one is set and otherwise from `data`. `calculateLength` makes the
 * same choice, so the length written in the header matches the bytes that follow.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Data Block. */
public class BlockDT extends BlockBinaryData {

    private static final BlockType BLOCK_TYPE = BlockType.DT;


    public BlockDT(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }

    @Override
    protected long calculateLength() {
        if (dataProvider != null) {
            return HEADER_LENGTH + dataProvider.getLength();
        }
        return HEADER_LENGTH + data.length;
    }

    @Override
    public void write(OutputStream os) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(HEADER_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        writeHeader(bb, getLength(), 0L);
        os.write(bb.array());
        if (dataProvider != null) {
            dataProvider.write(os);
        } else {
            os.write(data);
        }
    }
}
