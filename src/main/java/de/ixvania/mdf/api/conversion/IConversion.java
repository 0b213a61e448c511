/*
 * Maps one raw numeric value to its converted value.
 */
package de.ixvania.mdf.api.conversion;

public interface IConversion {
    double apply(double value);
}
