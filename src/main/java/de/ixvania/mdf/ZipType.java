/*
 * Maps compression kinds of the data to one-byte codes and back through an array indexed by code.
 */
package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

/**
 * zip type of the data
 *
 */
public enum ZipType {

    /**
     * deflate
     */
    DEFLATE(0),

    /**
     * deflate with transposition
     */
    TRANSPOSITION_DEFLATE(1);

    private final byte raw;
    /**
     * There are two slots, for codes 0 and 1, so getByRaw(1) yields TRANSPOSITION_DEFLATE and
     * getByRaw(2) yields null.
     */
    private static final ZipType[] BY_RAW = new ZipType[2];

    /**
     * Runs once when the class loads; an out-of-range or repeated code makes initialization fail.
     */
    static
    {
        for (ZipType val : values())
        {
            byte raw = val.getRaw();
            if (raw < 0 || raw >= BY_RAW.length)
            {
                throw new IllegalArgumentException("Wrong value " + raw);
            }
            if (BY_RAW[raw] != null)
            {
                throw new IllegalArgumentException("Duplicate Value " + val);
            }
            BY_RAW[raw] = val;
        }
    }

    public static ZipType getByRaw(int raw)
    {
        if ((raw < 0) || (raw >= BY_RAW.length))
        {
            return null;
        }
        return BY_RAW[raw];
    }


    ZipType(int raw) {
        this.raw = Bytes.ensureUInt8(raw);
    }

    public byte getRaw() {
        return raw;
    }
}
