/*
 * A single shared instance that returns every value unchanged. It is used for absent conversion
 * blocks and for text references.
 */
package de.ixvania.mdf.api.conversion;

public class IdentityConversion implements IConversion {

    private static final IdentityConversion INSTANCE = new IdentityConversion();

    public static IdentityConversion getInstance() {
        return INSTANCE;
    }

    private IdentityConversion() {
    }

    @Override
    public double apply(double value) {
        return value;
    }
}
