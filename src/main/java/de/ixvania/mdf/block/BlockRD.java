/*
 * Raw data block whose binary content handling comes from BlockBinaryData; it only reports the RD
 * type.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;

/**
 * Raw data block.
 */
public class BlockRD extends BlockBinaryData {
    private static final BlockType BLOCK_TYPE = BlockType.RD;

    public BlockRD(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }
}
