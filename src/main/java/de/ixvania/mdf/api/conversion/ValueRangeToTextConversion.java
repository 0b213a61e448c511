/*
 * Converts a value by finding the first table interval that contains it and applying that
 * interval's conversion. If no interval matches, it falls back to the default conversion, or to
 * NaN when there is no default.
 */
package de.ixvania.mdf.api.conversion;

import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockCC;

import java.util.ArrayList;
import java.util.List;

/**
 * @see BlockCC
 */
public class ValueRangeToTextConversion extends BaseXToTextConversion implements IConversion {

    private final List<Range> ranges = new ArrayList<>();
    private IConversion defaultConversion = null;

    public ValueRangeToTextConversion(BlockCC blockCc, int datatype) {
        super(datatype);

        // Values come in min/max pairs, so entry i uses values 2i and 2i+1 with reference i. An
        // odd trailing value is dropped by the integer division, and values {0, 10, 10, 20} give
        // two ranges.
        int tableEntries = blockCc.getValueCount() / 2;
        for (int i=0; i<tableEntries; ++i) {
            final int n = i * 2;
            double min = blockCc.getValue(n);
            double max = blockCc.getValue(n + 1);
            Block ref = blockCc.getReference(i);

            Range range = new Range(min, max, ref, datatype);

            ranges.add(range);
        }

        // A reference beyond the table entries is the default. With two ranges and three
        // references, reference 2 handles values outside both ranges.
        if (blockCc.getReferenceCount() > tableEntries) {
            defaultConversion = getDefault(blockCc.getReference(blockCc.getReferenceCount() - 1));
        }
    }

    @Override
    public double apply(double value) {
        // Ranges are tested in table order, so where two bounds touch, the earlier range wins.
        for (Range range : ranges) {
            if (range.isInRange(value)) {
                return range.apply(value);
            }
        }

        if (defaultConversion != null) {
            return defaultConversion.apply(value);
        }

        return Double.NaN;
    }
}
