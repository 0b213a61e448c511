/*
 * Shared base for the value-to-text conversions. It keeps the data type and turns a block
 * reference into a conversion: a missing reference gives NaN, a text reference passes the value
 * through, and a nested conversion block is built recursively with the same data type.
 */
package de.ixvania.mdf.api.conversion;

import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockCC;
import de.ixvania.mdf.block.BlockTX;

public abstract class BaseXToTextConversion {

    protected final int datatype;

    public BaseXToTextConversion(int datatype) {
        this.datatype = datatype;
    }

    protected IConversion getDefault(Block ref) {
        if (ref == null) {
            return NaNConversion.getInstance();

        } else if (ref instanceof BlockTX) {
            return IdentityConversion.getInstance();

        } else if (ref instanceof BlockCC) {
            return ConverterFactory.fromBlockCC((BlockCC) ref, datatype);

        } else {
            throw new MdfException("Unexpected block type for X_TO_TEXT conversion: " + ref.getBlockType().getId());
        }
    }
}
