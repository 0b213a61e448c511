/*
 * Converts a value by exact lookup in a table of key values, each linked either to text or to a
 * nested conversion, with an optional default for unmatched values. Keys linked to text go into a
 * set and return the value itself. Keys linked to a conversion block map to that conversion, and
 * keys with a missing reference map to NaN.
 */
package de.ixvania.mdf.api.conversion;

import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockCC;
import de.ixvania.mdf.block.BlockTX;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @see BlockCC
 */
public class ValueToTextConversion extends BaseXToTextConversion implements IConversion {

    private final Set<Double> textConversions = new HashSet<>();
    private final Map<Double, IConversion> scaleConversions = new HashMap<>();
    private IConversion defaultConversion;

    public ValueToTextConversion(BlockCC blockCc, int datatype) {
        super(datatype);

        int valueCount = blockCc.getValueCount();
        for (int i=0; i<valueCount; ++i ) {
            double value = blockCc.getValue(i);
            Block ref = blockCc.getReference(i);

            add(value, ref);
        }

        // The last reference is taken as the default only when there are more references than
        // values. Otherwise unmatched values give NaN.
        if (blockCc.getReferenceCount() > valueCount) {
            defaultConversion = getDefault(blockCc.getReference(blockCc.getReferenceCount() - 1));
        }
    }

    /**
     * Unlike getDefault, a text reference returns null here. The add method uses that null as the
     * signal to put the key into textConversions instead of the map.
     */
    private IConversion getFromLink(Block ref) {
        if (ref == null) {
            return NaNConversion.getInstance();

        } else if (ref instanceof BlockTX) {
            return null;

        } else if (ref instanceof BlockCC) {
            return ConverterFactory.fromBlockCC((BlockCC) ref, datatype);

        } else {
            throw new MdfException("Unexpected block type for VALUE_TO_TEXT conversion: " + ref.getBlockType().getId());
        }
    }

    private void add(double value, Block ref) {
        Double valueObj = value;

        IConversion conv = getFromLink(ref);
        if (conv == null) {
            textConversions.add(valueObj);
        } else {
            // A repeated key replaces the earlier conversion in the map.
            scaleConversions.put(valueObj, conv);
        }
    }

    @Override
    public double apply(double value) {
        Double valueObj = value;
        // Lookups use Double equality, so keys must match exactly: 0.0 and -0.0 are different
        // keys, and 0.9999 never matches 1.0. Text keys are checked first, so a key listed both
        // ways returns itself.
        if (textConversions.contains(valueObj)) {
            return value;
        }

        IConversion conv = scaleConversions.get(valueObj);
        if (conv != null) {
            return conv.apply(value);
        }

        if (defaultConversion != null) {
            return defaultConversion.apply(value);
        }

        return Double.NaN;
    }
}
