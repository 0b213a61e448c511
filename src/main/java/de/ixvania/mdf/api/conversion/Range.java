/*
 * One interval of a range-to-text table, together with the conversion chosen from its reference
 * for values inside it.
 */
package de.ixvania.mdf.api.conversion;

import de.ixvania.mdf.block.Block;

public class Range extends BaseXToTextConversion implements IConversion {

    private final double min;
    private final double max;

    private final IConversion conversion;

    public Range(double min, double max, Block block, int datatype) {
        super(datatype);
        this.min = min;
        this.max = max;
        this.conversion = getDefault(block);
    }

    public boolean isInRange(double value) {
        // Data types 3 and below use an inclusive upper bound, and other types use a half-open
        // one. With min 0 and max 10, the value 10 is inside for data type 2 but not for data type
        // 4.
        if (datatype <= 3) {
            return min <= value && value <= max;

        } else {
            return min <= value && value < max;
        }
    }

    @Override
    public double apply(double value) {
        return conversion.apply(value);
    }
}
