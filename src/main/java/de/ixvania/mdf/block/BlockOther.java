package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfFile;

/**
 * Block of an unknown type.
 * Can be used for custom extensions.
 */
public class BlockOther extends BlockBinaryData {
    private final BlockType blockType;

    /**
     * The type is stored per instance, so one class can serve any block identifier it is given.
     */
    public BlockOther(MdfFile mdfFile, BlockType blockType) {
        super(mdfFile);
        this.blockType = blockType;
    }

    @Override
    public BlockType getBlockType() {
        return blockType;
    }
}
