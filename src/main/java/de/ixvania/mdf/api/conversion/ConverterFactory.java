/*
 * Chooses the conversion implementation for a conversion block by its conversion type. A null
 * block means values pass through unchanged, and types without a case here throw.
 */
package de.ixvania.mdf.api.conversion;

import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.block.BlockCC;

/**
 * @see BlockCC
 */
public class ConverterFactory {

    private ConverterFactory() {
    }

    public static IConversion fromBlockCC(BlockCC blockCc, int datatype) {
        if (blockCc == null) {
            return IdentityConversion.getInstance();

        } else {
            switch (blockCc.getConversionType()) {
                case IDENTITY:
                    return IdentityConversion.getInstance();

                case LINEAR_CONVERSION:
                    // Value 0 is the offset and value 1 is the factor, matching LinearConversion's
                    // value * p2 + p1.
                    return new LinearConversion(blockCc.getValue(0), blockCc.getValue(1));

                case RATIONAL_CONVERSION:
                    return new RationalConversion(blockCc.getValues());

                case VALUE_TO_TEXT:
                    // Both text conversions receive the data type because their nested conversions
                    // are built through this factory again.
                    return new ValueToTextConversion(blockCc, datatype);

                case VALUE_RANGE_TO_TEXT:
                    return new ValueRangeToTextConversion(blockCc, datatype);

                default:
                    throw new MdfException("Converstion type " + blockCc.getConversionType().name() + " is not yet supported");
            }
        }
    }
}
