package de.ixvania.mdf.block;

import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.MdfFile;

/**
 * Proxy for other Blocks.
 * <p>
 * Stands in for the Block at a file position until the actual Block
 * is set, offering some basic operations in the meantime.
 */
public class BlockProxy extends Block {

    /** Underlying block to provide the actual functionality when loaded */
    private Block block;

    public BlockProxy(MdfFile mdfFile, Long position) {
        super(mdfFile);
        // Pointing at itself marks the proxy as not loaded. isLoaded compares identity, so
        // setBlock(this) returns it to that state.
        this.block = this;
        // The original and new positions both start at the given file position.
        this.orgPosition = position;
        this.newPosition = position;
    }

    @Override
    public Block getBlock() {
        return block;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public boolean isLoaded() {
        return block != this;
    }

    @Override
    public BlockType getBlockType() {
        if (isLoaded()) {
            return block.getBlockType();
        }
        // Until setBlock supplies the real block, the type is unknown, so this throws instead of
        // guessing.
        throw new MdfException("Block at " + orgPosition + " not loaded yet");
    }

    @Override
    public void unproxyLinks() {
        throw new MdfException("Cannot unproxy a BlockProxy: " + this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(50);
        sb.append("BlockProxy ").append(orgPosition);
        if (isLoaded()) {
            // Once loaded, the wrapped block's own toString is appended.
            sb.append(" for ").append(block);
        } else {
            sb.append(" (not loaded)");
        }
        return sb.toString();
    }
}
