/*
 * Builds a measurement in memory from plain double arrays, writes it as an MDF file, and reads it
 * back through MdfReader to check that nothing was lost. The round trip checks the header comment,
 * the history fields that convertToMDF fills in itself, and a single channel group. In that group
 * the first signal added is the master, and the other signals follow in the order they were added,
 * each with its exact values. A second test checks that addSignal refuses a signal whose length
 * differs from the first one.
 */
package de.ixvania.mdf.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.xml.FileHistory;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DMeasureTest {

    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    @Test
    void writesAMeasurementThatReadsBack() throws Exception {
        DMeasure measure = new DMeasure();
        // This first signal becomes the master channel, as the check on the master's name shows.
        measure.addSignal(new Signal("xAxis", new double[] {0, 0.5, 1}));
        measure.addSignal(new Signal("speed", new double[] {12.5, -3.25, 1e6}));
        // whole numbers are kept in one byte only up to 127
        measure.addSignal(new Signal("gear", new double[] {-127, 127, 3}));
        // The value 128 lies just past the one-byte limit, yet it must still read back exactly.
        measure.addSignal(new Signal("count", new double[] {128, 1, 127}));
        measure.setDescription("test drive");
        Path file = dir.resolve("measure.mf4");
        measure.convertToMDF(file);

        try (MdfReader reader = new MdfReader(file)) {
            assertEquals("test drive", reader.readHeaderComment().getComment());
            FileHistory history = reader.readHistory();
            // The test sets none of these history fields, so convertToMDF must write them as fixed
            // values.
            assertEquals("Created from dMeasure", history.getComment());
            assertEquals("Sample MDF 4 Library", history.getToolId());
            assertEquals("Sample Vendor", history.getToolVendor());
            assertEquals("1.0", history.getToolVersion());

            List<ChannelGroup> groups = reader.readChannelGroups();
            assertEquals(1, groups.size());
            ChannelGroup group = groups.get(0);
            // The values are loaded here, so readData comes before any getSignalValues call.
            group.readData();
            assertEquals("xAxis", group.getMasterChannel().getName());
            assertArrayEquals(new double[] {0, 0.5, 1}, group.getMasterChannel().getSignalValues());
            // The master channel is not in getChannels, so the list starts with the second signal
            // added.
            assertEquals(List.of("speed", "gear", "count"),
                    group.getChannels().stream().map(Channel::getName).collect(Collectors.toList()));
            assertArrayEquals(new double[] {12.5, -3.25, 1e6}, group.getChannels().get(0).getSignalValues());
            assertArrayEquals(new double[] {-127, 127, 3}, group.getChannels().get(1).getSignalValues());
            assertArrayEquals(new double[] {128, 1, 127}, group.getChannels().get(2).getSignalValues());
        }
    }

    @Test
    void refusesSignalsOfAnotherLength() {
        DMeasure measure = new DMeasure();
        measure.addSignal(new Signal("xAxis", new double[] {0, 1, 2}));
        // The first signal fixes the length at 3, so a signal of length 2 is refused.
        assertThrows(MdfException.class, () -> measure.addSignal(new Signal("short", new double[] {1, 2})));
    }
}
