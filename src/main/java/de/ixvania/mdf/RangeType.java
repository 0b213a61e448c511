/*
 * Translates event range kinds to one-byte codes and back: each constant keeps its code, a static
 * block fills a code-indexed array once when the class loads, and getByRaw answers lookups from
 * that array.
 */
package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

/**
 * type of event
 *
 * @see de.ixvania.mdf.block.BlockEV#rangeType
 */
public enum RangeType {

    /**
     * Single point event.
     */
    POINT(0),

    /**
     * Begin of range event
     */
    RANGE_BEGIN(1),

    /**
     * End of range event
     */
    RANGE_END(2);

    private final byte raw;
    /**
     * The index is the raw code, so getByRaw(2) returns RANGE_END.
     */
    private static final RangeType[] BY_RAW = new RangeType[3];

    static {
        for (RangeType val : values()) {
            byte raw = val.getRaw();
            if (raw < 0 || raw >= BY_RAW.length) {
                throw new IllegalArgumentException("Wrong value " + raw);
            }
            // A repeated or out-of-range code throws here, so class initialization fails.
            if (BY_RAW[raw] != null) {
                throw new IllegalArgumentException("Duplicate Value " + val);
            }
            BY_RAW[raw] = val;
        }
    }

    public static RangeType getByRaw(int raw) {
        if ((raw < 0) || (raw >= BY_RAW.length)) {
            return null;
        }
        return BY_RAW[raw];
    }

    RangeType(int raw) {
        this.raw = Bytes.ensureUInt8(raw);
    }

    public byte getRaw() {
        return raw;
    }
}
