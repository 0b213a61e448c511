/*
 * Computes value * p2 + p1. With p1 = 10 and p2 = 2, an input of 3 gives 16.
 */
package de.ixvania.mdf.api.conversion;

public class LinearConversion implements IConversion {

    private final double p1;
    private final double p2;

    public LinearConversion(double p1, double p2) {
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public double apply(double value) {
        return value * p2 + p1;
    }
}
