/*
 * Evaluates (p0·x² + p1·x + p2) / (p3·x² + p4·x + p5) and requires exactly six parameters. With
 * {0,1,0,0,0,1} it returns x unchanged, and a zero denominator gives infinity or NaN under
 * floating-point rules.
 */
package de.ixvania.mdf.api.conversion;

import de.ixvania.mdf.MdfException;

public class RationalConversion implements IConversion {

    private final double[] p;

    public RationalConversion(double[] p) {
        if (p.length != 6) {
            throw new MdfException("Invalid number of parameters for rational conversion. Expected 6, got " + p.length);
        }

        this.p = p;
    }

    @Override
    public double apply(double value) {
        return (p[0]*(value*value) + p[1]*value + p[2]) / (p[3]*(value*value) + p[4]*value + p[5]);
    }
}
