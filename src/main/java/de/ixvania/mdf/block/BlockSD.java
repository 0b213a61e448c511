/*
 * SD block: its binary content handling is inherited from BlockBinaryData, and this class only
 * supplies the SD type.
 */
package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;

/**
 * SD block holding binary data.
 */
public class BlockSD extends BlockBinaryData {
    private static final BlockType BLOCK_TYPE = BlockType.SD;

    public BlockSD(MdfFile mdfFile) {
        super(mdfFile);
    }

    @Override
    public BlockType getBlockType() {
        return BLOCK_TYPE;
    }
}
