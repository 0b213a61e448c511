/*
 * Serializes a measurement as fixed-length records, one per x-axis cycle. Each record holds the
 * x-axis sample followed by every signal's sample at that index, in signal order.
 */
package de.ixvania.mdf.api;

import de.ixvania.mdf.BinaryDataProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class SignalDataProvider implements BinaryDataProvider {

    private final DMeasure dMeasure;
    private final long length;
    private final int recordLength;

    public SignalDataProvider(DMeasure dMeasure) {
        this.dMeasure = dMeasure;
        long cycles = this.dMeasure.getxAxis().getCycleCount();
        int recordBytes = dMeasure.getxAxis().getSampleLength();
        for (Signal s : dMeasure.getSignals()) {
            recordBytes += s.getSampleLength();
        }
        this.recordLength = recordBytes;
        // A record's length is the sum of the sample widths. An 8-byte x axis plus signals of 1
        // and 8 bytes gives 17 bytes per record, so 100 cycles give 1700.
        this.length = recordLength * cycles;
    }

    @Override
    public long getLength() {
        return this.length;
    }

    @Override
    public void write(OutputStream os) throws IOException {
        for (int i=0; i<dMeasure.getxAxis().getData().length; ++i) {
            ByteBuffer bb = ByteBuffer.allocate(recordLength);
            putValue(bb, dMeasure.getxAxis(), i);

            for (Signal signal : dMeasure.getSignals()) {
                putValue(bb, signal, i);
            }

            os.write(bb.array());
        }
    }

    /**
     * One-byte samples are narrowed by a cast, which is exact because Signal picks width 1 only
     * for whole numbers in -127..127. Eight-byte samples are written as doubles in the buffer's
     * default big-endian order.
     */
    private static void putValue(ByteBuffer bb, Signal s, int index) {
        if (s.getSampleLength() == 1) {
            bb.put((byte) s.getData()[index]);

        } else {
            bb.putDouble(s.getData()[index]);
        }
    }
}
