package de.ixvania.mdf;

import de.ixvania.mdf.buffer.Bytes;

/**
 * Kind of template used for storing the elements of an array.
 */
public enum StorageType {
    /**
     * Elements stored via a CN template
     */
    CN_TEMPLATE(0),
    /**
     * Elements stored via a CG template
     */
    CG_TEMPLATE(1),
    /**
     * Elements stored via a DG template
     */
    DG_TEMPLATE(2);

    /**
     * Must stay equal to the values passed to the constants below. Nothing checks this.
     */
    public static final byte CN_TEMPLATE_RAW = 0;
    public static final byte CG_TEMPLATE_RAW = 1;
    public static final byte DG_TEMPLATE_RAW = 2;

    private final byte raw;
    /**
     * Size 5 leaves slots 3 and 4 empty. Indexing stays in range, but getByRaw returns null for
     * them.
     */
    private static final StorageType[] BY_RAW = new StorageType[5];

    static {
        for (StorageType val : values()) {
            byte raw = val.getRaw();
            if (raw < 0 || raw >= BY_RAW.length) {
                throw new IllegalArgumentException("Wrong value " + raw);
            }
            if (BY_RAW[raw] != null) {
                throw new IllegalArgumentException("Duplicate Value " + val);
            }
            BY_RAW[raw] = val;
        }
    }

    /**
     * Returns null for values outside 0..4 and for the unassigned 3 and 4.
     */
    public static StorageType getByRaw(int raw) {
        if ((raw < 0) || (raw >= BY_RAW.length)) {
            return null;
        }
        return BY_RAW[raw];
    }

    StorageType(int raw) {
        this.raw = Bytes.ensureUInt8(raw);
    }

    public byte getRaw() {
        return raw;
    }
}
