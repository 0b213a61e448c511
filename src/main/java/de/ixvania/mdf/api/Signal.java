/*
 * Holds a named series of sample values. It uses a one-byte storage width when every value is a
 * whole number from -127 to 127, and an eight-byte width otherwise.
 */
package de.ixvania.mdf.api;

public class Signal {
    private final String name;
    private final double[] data;
    private int sampleLength = 1;

    public Signal(String name, double[] data) {
        this.name = name;
        this.data = data;

        for (double d : data) {
            // Any fraction, any value outside -127..127, or NaN switches the width to 8. For
            // example, {1, -5, 127} stays 1, while {1.5} or {200} gives 8.
            if (d % 1.0 != 0 || d < -127 || d>127 ) {
                sampleLength = 8;
                break;
            }
        }
    }

    public String getName() {
        return name;
    }

    public double[] getData() {
        return data;
    }

    public long getCycleCount() {
        return data.length;
    }

    public int getSampleLength() {
        return sampleLength;
    }

    public boolean isMaster() {
        return DMeasure.X_AXIS.equals(getName());
    }
}
