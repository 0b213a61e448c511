/*
 * A single shared instance that maps every input to NaN. It is used where a reference is missing,
 * so no numeric result exists.
 */
package de.ixvania.mdf.api.conversion;

public class NaNConversion implements IConversion {

    private static final NaNConversion INSTANCE = new NaNConversion();

    public static NaNConversion getInstance() {
        return INSTANCE;
    }

    private NaNConversion() {
    }

    @Override
    public double apply(double value) {
        return Double.NaN;
    }
}
