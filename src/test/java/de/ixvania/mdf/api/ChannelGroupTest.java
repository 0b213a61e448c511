/*
 * Tests of ChannelGroup through MdfReader on files whose data groups are built by the group
 * helper. They cover group naming, separation of the master channel, refusal of unsupported groups
 * and compression, and decoding of physical values from plain, split, deflated and master-less
 * records. read opens the file, loads one group's data and returns every channel's values keyed by
 * name.
 */
package de.ixvania.mdf.api;

import static de.ixvania.mdf.MdfBuilder.HD;
import static de.ixvania.mdf.MdfBuilder.le;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.ixvania.mdf.MdfBuilder;
import de.ixvania.mdf.MdfException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChannelGroupTest {

    /**
     * Channel type and data type codes that MdfBuilder.cn writes into bytes 0 and 2 of the channel
     * data.
     */
    private static final int MASTER = 2;
    private static final int VIRTUAL_MASTER = 3;
    private static final int UINT_LE = 0;
    private static final int INT_LE = 2;
    private static final int INT_BE = 3;
    private static final int REAL_LE = 4;

    @TempDir
    Path dir;

    /** Adds a data group with one channel group of the given name (none if null) and channels. */
    private static long group(MdfBuilder b, String name, long cycles, int dataBytes, int invalBytes, int flags,
            long data, long... channels) {
        // channels must not be empty: the first becomes the group's first channel, and chain links
        // the rest through link 0. A data position of 0 leaves the data link empty.
        long dg = b.dg(0);
        long cg = b.cg(cycles, dataBytes, invalBytes, flags);
        b.link(dg, 1, cg).link(dg, 2, data).link(cg, 1, channels[0]).chain(0, channels);
        if (name != null) {
            b.link(cg, 2, b.tx(name));
        }
        return dg;
    }

    private static long master(MdfBuilder b, String name) {
        return b.cn(name, MASTER, REAL_LE, 0, 0, 64, 0, 0);
    }

    /**
     * getAllChannels includes the master; toMap throws on duplicate names.
     */
    private static Map<String, double[]> read(Path path, int group) throws Exception {
        try (MdfReader reader = new MdfReader(path)) {
            ChannelGroup channelGroup = reader.readChannelGroups().get(group);
            channelGroup.readData();
            return channelGroup.getAllChannels().stream()
                    .collect(Collectors.toMap(Channel::getName, Channel::getSignalValues));
        }
    }

    /**
     * The name Engine occurs three times, so even the first gets a suffix: they are numbered 0, 1
     * and 2 in order, while the unnamed group between them takes a placeholder and uses no number.
     * No data is read, so zero cycles and no data link suffice.
     */
    @Test
    void listsChannelGroupsWithUniqueNames() throws Exception {
        MdfBuilder b = new MdfBuilder();
        long[] dgs = {
                group(b, "Engine", 0, 9, 0, 0, 0, master(b, "t"), b.cn("rpm", 0, UINT_LE, 0, 8, 8, 0, 0)),
                group(b, "Engine", 0, 10, 0, 0, 0, master(b, "t2"), b.cn("temp", 0, INT_LE, 0, 8, 16, 0, 0),
                        b.cn("oil", 0, UINT_LE, 0, 9, 8, 0, 0)),
                group(b, null, 0, 8, 0, 0, 0, master(b, "t3")),
                group(b, "Engine", 0, 8, 0, 0, 0, master(b, "t4"))};
        b.link(HD, 0, dgs[0]).chain(0, dgs);

        try (MdfReader reader = new MdfReader(b.write(dir))) {
            List<ChannelGroup> groups = reader.readChannelGroups();
            assertEquals(List.of("Engine_0", "Engine_1", "<unnamed channel group>", "Engine_2"),
                    groups.stream().map(ChannelGroup::getName).collect(Collectors.toList()));
            assertEquals("t2", groups.get(1).getMasterChannel().getName());
            assertEquals(List.of("temp", "oil"),
                    groups.get(1).getChannels().stream().map(Channel::getName).collect(Collectors.toList()));
        }
    }

    @Test
    void refusesVariableLengthSignalDataGroups() throws Exception {
        MdfBuilder b = new MdfBuilder();
        // Channel group flags 1; the reader refuses the group already while listing groups, before
        // any data is read.
        b.link(HD, 0, group(b, "vlsd", 0, 8, 0, 1, 0, master(b, "t")));
        try (MdfReader reader = new MdfReader(b.write(dir))) {
            assertThrows(MdfException.class, reader::readChannelGroups);
        }
    }

    @Test
    void readsPhysicalValuesOfEveryKindOfChannel() throws Exception {
        MdfBuilder b = new MdfBuilder();
        // Linear 1 + 0.5 * raw: -4, 10 and 100 become -1, 6 and 51.
        long linear = b.cn("linear", 0, INT_LE, 0, 8, 16, 0, 0);
        b.link(linear, 4, b.cc(1, 0, 1, 0.5));
        // Four bits from bit 4 of byte 10: the high nibbles of 0xA5, 0x3F and 0xF0 are 10, 3 and
        // 15.
        long nibble = b.cn("nibble", 0, UINT_LE, 4, 10, 4, 0, 0);
        long motorola = b.cn("motorola", 0, INT_BE, 0, 11, 32, 0, 0);
        long rational = b.cn("rational", 0, REAL_LE, 0, 15, 32, 0, 0);
        // Rational (1x² + 0x + 3) / (0x² + 0x + 2): 1.5 gives 5.25 / 2 = 2.625, -1 gives 4 / 2 =
        // 2, and 0 gives 1.5.
        b.link(rational, 4, b.cc(2, 0, 1, 0, 3, 0, 0, 2));
        long state = b.cn("state", 0, UINT_LE, 0, 19, 8, 0, 0);
        // Value-to-text for raws 1 and 2. Raw 1 matches a text, so the raw 1 is kept, and raw 2
        // matches the linear 0 + 10x and gives 20. Raw 3 matches nothing, and with only one
        // reference per value there is no default, so the result is NaN.
        long valueToText = b.cc(7, 2, 1, 2);
        b.link(valueToText, 4, b.tx("one")).link(valueToText, 5, b.cc(1, 0, 0, 10)).link(state, 4, valueToText);
        // Ten signed bits from bit 4: 0xFFDF shifted by 4 is 0xFFD, masked to 0x3FD, which as a
        // signed 10-bit value is 1021 - 1024 = -3.
        long field = b.cn("field", 0, INT_LE, 4, 20, 10, 0, 0);
        long range = b.cn("range", 0, UINT_LE, 0, 22, 8, 0, 0);
        // Range-to-text with ranges [0, 9] and [10, 19] and link 6 as default: 9 hits the text and
        // stays 9, 10 hits 0 + 2x and gives 20, and 50 falls to the default -1 + 0x = -1.
        long rangeToText = b.cc(8, 3, 0, 9, 10, 19);
        b.link(rangeToText, 4, b.tx("low")).link(rangeToText, 5, b.cc(1, 0, 0, 2))
                .link(rangeToText, 6, b.cc(1, 0, -1, 0)).link(range, 4, rangeToText);
        // Flags 2 with invalidation bit 3; record 1 sets that bit through 0x08, so its raw 8 is
        // replaced by the previous value 7.
        long valid = b.cn("valid", 0, UINT_LE, 0, 23, 8, 2, 3);

        // Three records of 24 data bytes and 1 invalidation byte, matching the channel group's
        // sizes: 25 * 3 = 75 bytes.
        ByteBuffer records = le(75);
        double[] time = {0, 0.5, 1};
        short[] rawLinear = {-4, 10, 100};
        byte[] rawNibble = {(byte) 0xA5, 0x3F, (byte) 0xF0};
        int[] rawMotorola = {-70000, 1, 123456789};
        float[] rawRational = {1.5f, -1, 0};
        byte[] rawState = {1, 2, 3};
        // 10 bits at bit offset 4: -3, 511 and -512, with the bits around them set
        short[] rawField = {(short) 0xFFDF, (short) 0xDFFF, (short) 0xE00F};
        byte[] rawRange = {9, 10, 50};
        byte[] rawValid = {7, 8, 9};
        byte[] invalidation = {0, 0x08, 0};
        for (int i = 0; i < 3; i++) {
            int r = 25 * i;
            // The byte order switch applies to later puts, so it must be restored before the float
            // and the rest are written.
            records.putDouble(r, time[i]).putShort(r + 8, rawLinear[i]).put(r + 10, rawNibble[i])
                    .order(ByteOrder.BIG_ENDIAN).putInt(r + 11, rawMotorola[i]).order(ByteOrder.LITTLE_ENDIAN)
                    .putFloat(r + 15, rawRational[i]).put(r + 19, rawState[i]).putShort(r + 20, rawField[i])
                    .put(r + 22, rawRange[i]).put(r + 23, rawValid[i]).put(r + 24, invalidation[i]);
        }
        b.link(HD, 0, group(b, "all", 3, 24, 1, 0, b.dt(records.array()), master(b, "time"),
                linear, nibble, motorola, rational, state, field, range, valid));

        Map<String, double[]> values = read(b.write(dir), 0);
        assertArrayEquals(time, values.get("time"));
        assertArrayEquals(new double[] {-1, 6, 51}, values.get("linear"));
        assertArrayEquals(new double[] {10, 3, 15}, values.get("nibble"));
        assertArrayEquals(new double[] {-70000, 1, 123456789}, values.get("motorola"));
        assertArrayEquals(new double[] {2.625, 2, 1.5}, values.get("rational"));
        assertArrayEquals(new double[] {1, 20, Double.NaN}, values.get("state"));
        assertArrayEquals(new double[] {-3, 511, -512}, values.get("field"));
        assertArrayEquals(new double[] {9, 20, -1}, values.get("range"));
        assertArrayEquals(new double[] {7, 7, 9}, values.get("valid"));
    }

    @Test
    void readsRecordsSplitBetweenTheBlocksOfADataList() throws Exception {
        MdfBuilder b = new MdfBuilder();
        ByteBuffer records = le(30);
        for (int i = 0; i < 3; i++) {
            records.putDouble(10 * i, i).putShort(10 * i + 8, (short) (100 * (i + 1)));
        }
        // the second record starts in the first block and ends in the second
        long dl = b.dl(false, b.dt(slice(records, 0, 15)), b.dt(slice(records, 15, 30)));
        b.link(HD, 0, group(b, "split", 3, 10, 0, 0, dl, master(b, "time"),
                b.cn("count", 0, UINT_LE, 0, 8, 16, 0, 0)));

        Map<String, double[]> values = read(b.write(dir), 0);
        assertArrayEquals(new double[] {0, 1, 2}, values.get("time"));
        assertArrayEquals(new double[] {100, 200, 300}, values.get("count"));
    }

    @Test
    void readsDeflatedRecordsOfAHeaderListWithAVirtualMaster() throws Exception {
        MdfBuilder b = new MdfBuilder();
        // A virtual master with 0 bits reads no record bytes; its values are the record indexes 0,
        // 1 and 2 passed through the linear 0 + 0.1x and compared with a tolerance.
        long index = b.cn("index", VIRTUAL_MASTER, UINT_LE, 0, 0, 0, 0, 0);
        b.link(index, 4, b.cc(1, 0, 0, 0.1));
        // Header list over an equal-length data list over one DZ of zip type 0, deflated from {5,
        // 6, 7}.
        long hl = b.hl(b.dl(true, b.dz(new byte[] {5, 6, 7}, 0)));
        b.link(HD, 0, group(b, "zipped", 3, 1, 0, 0, hl, index, b.cn("level", 0, UINT_LE, 0, 0, 8, 0, 0)));

        Map<String, double[]> values = read(b.write(dir), 0);
        assertArrayEquals(new double[] {0, 0.1, 0.2}, values.get("index"), 1e-12);
        assertArrayEquals(new double[] {5, 6, 7}, values.get("level"));
    }

    @Test
    void readsAGroupWithoutMaster() throws Exception {
        MdfBuilder b = new MdfBuilder();
        // Without a master channel, the single channel is read on its own from two one-byte
        // records.
        b.link(HD, 0, group(b, "plain", 2, 1, 0, 0, b.dt(new byte[] {4, 5}),
                b.cn("level", 0, UINT_LE, 0, 0, 8, 0, 0)));
        assertArrayEquals(new double[] {4, 5}, read(b.write(dir), 0).get("level"));
    }

    @Test
    void refusesTransposedDeflatedRecords() throws Exception {
        MdfBuilder b = new MdfBuilder();
        // Zip type 1 passes while groups are listed and is refused only when readData runs.
        b.link(HD, 0, group(b, "transposed", 1, 1, 0, 0, b.dz(new byte[] {5}, 1),
                b.cn("level", 0, UINT_LE, 0, 0, 8, 0, 0)));
        try (MdfReader reader = new MdfReader(b.write(dir))) {
            ChannelGroup group = reader.readChannelGroups().get(0);
            MdfException e = assertThrows(MdfException.class, group::readData);
            assertEquals("Compression type 1 is not supported", e.getMessage());
        }
    }

    private static byte[] slice(ByteBuffer buffer, int from, int to) {
        return Arrays.copyOfRange(buffer.array(), from, to);
    }
}
