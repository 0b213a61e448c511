/*
 * Round-trip tests of the block layer and the public reader on files built with MdfBuilder. One
 * file links a block of every kind and checks that each block is read, typed and resolved to
 * shared instances. Another checks that setters on read CA and DL blocks grow their per-element
 * arrays. A third writes the read blocks to a new file and reads fields, links and signal values
 * back. The last refuses bad identifiers, unsupported versions and unfinalized files with
 * MdfException.
 */
package de.ixvania.mdf;

import static de.ixvania.mdf.MdfBuilder.HD;
import static de.ixvania.mdf.MdfBuilder.le;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ixvania.mdf.api.ChannelGroup;
import de.ixvania.mdf.api.MdfReader;
import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockAT;
import de.ixvania.mdf.block.BlockCA;
import de.ixvania.mdf.block.BlockCG;
import de.ixvania.mdf.block.BlockCH;
import de.ixvania.mdf.block.BlockCN;
import de.ixvania.mdf.block.BlockDG;
import de.ixvania.mdf.block.BlockDL;
import de.ixvania.mdf.block.BlockDT;
import de.ixvania.mdf.block.BlockEV;
import de.ixvania.mdf.block.BlockHD;
import de.ixvania.mdf.block.BlockProxy;
import de.ixvania.mdf.block.BlockSR;
import de.ixvania.mdf.block.BlockTX;
import de.ixvania.mdf.buffer.FileBuffer;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MdfFileTest {

    @TempDir
    Path dir;

    /**
     * readAllBlocks must find exactly the blocks built here, each typed and resolved, and two
     * links to the same position must yield one instance.
     */
    @Test
    void readsEveryLinkedBlockTypedAndResolved() throws Exception {
        MdfBuilder b = new MdfBuilder();
        b.fh(b.tx("history"));
        long dg = b.dg(0);
        long cg = b.cg(2, 8, 0, 0);
        long cn = b.cn("time", 2, 4, 0, 0, 64, 0, 0);
        long dt = b.dt(le(16).putDouble(0, 1).putDouble(8, 2).array());
        b.link(HD, 0, dg).link(dg, 1, cg).link(dg, 2, dt).link(cg, 1, cn);
        // Linear conversion with coefficients 0 and 2, so getValue(1) below gives 0 + 2 * 1 = 2.
        b.link(cn, 4, b.cc(1, 0, 0, 2));
        long si = b.block("SI", 3, new byte[] {1, 0, 0, 0, 0, 0, 0, 0});
        b.link(si, 0, b.tx("ECU")).link(cg, 3, si);
        b.link(cg, 4, b.block("SR", 2, le(24).putLong(0, 4).putDouble(8, 0.5).array()));
        // one dimension of 3 with a fixed axis and its (null) axis conversion
        b.link(cn, 1, b.block("CA", 2, le(48).putShort(2, (short) 1).putInt(4, 0x30).putLong(16, 3)
                .putDouble(24, 10).putDouble(32, 20).putDouble(40, 30).array()));
        // CH with one element whose reference triple sits in links 4 to 6, pointing at the DG, CG
        // and CN built above; its name is link 2.
        long ch = b.block("CH", 7, le(8).putInt(0, 1).array());
        b.link(ch, 2, b.tx("hierarchy")).link(ch, 4, dg).link(ch, 5, cg).link(ch, 6, cn).link(HD, 2, ch);
        // AT with flags 1 at 0, the length 5 at both 24 and 32, and the bytes of hello from 40.
        ByteBuffer at = le(45).putShort(0, (short) 1).putLong(24, 5).putLong(32, 5);
        at.position(40);
        at.put("hello".getBytes(StandardCharsets.US_ASCII));
        b.link(HD, 3, b.block("AT", 4, at.array()));
        // EV with 1 at data offset 8 and its channel in link 5, which getScope(0) must return as
        // the very channel instance.
        long ev = b.block("EV", 6, le(32).put(1, (byte) 1).putInt(8, 1).putDouble(24, 1).array());
        b.link(ev, 3, b.tx("event")).link(ev, 5, cn).link(HD, 4, ev);
        Path path = b.write(dir);

        try (MdfFile file = new MdfFile(new FileBuffer(path))) {
            BlockHD hd = file.read();
            file.readAllBlocks();

            List<Block> blocks = file.getBlocks();
            // 18 blocks: HD, FH, DG, CG, CN, DT, CC, SI, SR, CA, CH, AT and EV, plus five TX
            // blocks for history, time, ECU, hierarchy and event.
            assertEquals(18, blocks.size());
            assertFalse(blocks.stream().anyMatch(block -> block instanceof BlockProxy));
            assertTrue(blocks.stream().allMatch(block -> block.getBlockType().isKnown()));
            assertEquals("[##AT, ##CA, ##CC, ##CG, ##CH, ##CN, ##DG, ##DT, ##EV, ##FH, ##HD, ##SI, ##SR, ##TX]",
                    blocks.stream().map(block -> block.getBlockType().getId()).sorted().distinct()
                            .collect(Collectors.toList()).toString());

            BlockDG blockDg = hd.getDgFirst();
            BlockCG blockCg = blockDg.getCgFirst();
            BlockCN blockCn = blockCg.getCnFirst();
            assertEquals(16, ((BlockDT) blockDg.getData()).getData().length);
            assertEquals("time", blockCn.getTxName().getTxData());
            assertEquals(2.0, blockCn.getCcConversion().getValue(1));
            assertEquals("ECU", ((BlockTX) blockCg.getSiAcqSource().getTxName()).getTxData());
            assertEquals(0.5, ((BlockSR) blockCg.getSrFirst()).getInterval());
            BlockCA ca = (BlockCA) blockCn.getComposition();
            assertEquals(3, ca.getDimensionSize(0));
            assertEquals(30.0, ca.getAxisValue(2));
            BlockCH blockCh = (BlockCH) hd.getChFirst();
            // assertSame shows that a block reached through two links is read once and shared.
            assertSame(blockCn, blockCh.getChannel(0).getCNBlock());
            assertSame(blockCg, blockCh.getChannel(0).getCGBlock());
            assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII), ((BlockAT) hd.getAtFirst()).getEmbeddedData());
            BlockEV blockEv = (BlockEV) hd.getEvFirst();
            assertSame(blockCn, blockEv.getScope(0));
            assertEquals("event", ((BlockTX) blockEv.getTxName()).getTxData());
        }

        new MdfReader(path).close();
    }

    /**
     * Each CA and DL starts with one element; setters given higher indices or counts must grow the
     * arrays instead of failing.
     */
    @Test
    void growsTheArraysOfReadBlocksWithTheirCounts() throws Exception {
        MdfBuilder b = new MdfBuilder();
        long dg = b.dg(0);
        long cg = b.cg(1, 1, 0, 0);
        long cn = b.cn("level", 0, 0, 0, 0, 8, 0, 0);
        // a DG template array of one element, whose cycle count is 7
        b.link(cn, 1, b.block("CA", 2, le(32).put(1, (byte) 2).putShort(2, (short) 1).putLong(16, 1)
                .putLong(24, 7).array()));
        b.link(HD, 0, dg).link(dg, 1, cg).link(dg, 2, b.dl(false, b.dt(new byte[] {5}))).link(cg, 1, cn);

        try (MdfFile file = new MdfFile(new FileBuffer(b.write(dir)))) {
            file.read();
            file.readAllBlocks();
            BlockDG blockDg = file.getHD().getDgFirst();
            BlockCA ca = (BlockCA) blockDg.getCgFirst().getCnFirst().getComposition();
            assertEquals(7, ca.getCycleCount(0));

            ca.setLeftOpenIntervalFlag(true);
            assertEquals(0x80, ca.getFlags());
            // Toggling the axis flags must leave an axis slot for dimension 0 even after the
            // fixed-axis flag is cleared again.
            ca.setFixedAxisFlag(true);
            ca.setAxisFlag(true);
            ca.setFixedAxisFlag(false);
            assertNotNull(ca.getAxis(0));
            // Raising the dimension count to 2 and sizing dimension 1 must make room for its axis;
            // setCycleCount(2, ...) grows the cycle counts to three entries.
            ca.setDimensionCount((short) 2);
            ca.setDimensionSize(1, 3);
            assertNotNull(ca.getAxis(1));
            ca.setCycleCount(2, 9);
            assertEquals(9, ca.getCycleCount(2));

            BlockDL dl = (BlockDL) blockDg.getData();
            // setCount(2) grows the data links and offsets so that index 1 can be set, here to the
            // same DT with offset 1.
            dl.setCount(2);
            dl.setData(1, dl.getData(0));
            dl.setOffset(1, 1);
            assertEquals(1, dl.getOffset(1));
        }
    }

    /**
     * Two chained data groups with patched header fields are read, written to a copy and checked
     * again through both the block layer and the reader.
     */
    @Test
    void writesReadBlocksBackWithTheirFieldsAndLinks() throws Exception {
        MdfBuilder b = new MdfBuilder();
        b.fh(b.tx("history"));
        long[] dgs = new long[2];
        for (int i = 0; i < 2; i++) {
            dgs[i] = b.dg(0);
            long cg = b.cg(2, 1, 1, 0);
            // invalidation bit 2, value range and limits valid
            long cn = b.block("CN", 8, le(72).putInt(8, 8).putInt(12, 0x1A).putInt(16, 2)
                    .putDouble(24, 1).putDouble(32, 9).putDouble(40, 2).putDouble(48, 8).array());
            b.link(cn, 2, b.tx("level")).link(cg, 2, b.tx("group" + i)).link(cg, 1, cn);
            // Records {5, 0, 6, 4}: record 0 holds value 5 with invalidation byte 0, and record 1
            // holds value 6 with byte 4, whose bit 2 marks it invalid.
            b.link(dgs[i], 1, cg).link(dgs[i], 2, b.dt(new byte[] {5, 0, 6, 4}));
        }
        b.link(dgs[0], 3, b.tx("first")).link(HD, 0, dgs[0]).chain(0, dgs);
        // The builder has no setter for header data, so the fields are patched into the copied
        // bytes; HD + 86 is data offset 14, past the 24-byte header and 6 links.
        byte[] bytes = b.toBytes();
        // header flags: start angle and start distance valid
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).put((int) HD + 86, (byte) 3)
                .putDouble((int) HD + 88, 1.5).putDouble((int) HD + 96, 20);
        Path copy = dir.resolve("copy.mf4");
        try (MdfFile file = new MdfFile(new FileBuffer(Files.write(dir.resolve("in.mf4"), bytes)));
                OutputStream os = Files.newOutputStream(copy)) {
            file.read();
            file.readAllBlocks();
            file.writeAllBlocks(os);
        }

        try (MdfFile file = new MdfFile(new FileBuffer(copy))) {
            BlockHD hd = file.read();
            file.readAllBlocks();
            assertEquals(1.5, hd.getStartAngleRad());
            assertEquals(20, hd.getStartDistanceM());
            assertEquals("first", ((BlockTX) hd.getDgFirst().getMdComment()).getTxData());
            BlockCN cn = hd.getDgFirst().getCgFirst().getCnFirst();
            assertArrayEquals(new double[] {1, 9, 2, 8}, new double[] {cn.getValRangeMin(), cn.getValRangeMax(),
                    cn.getLimitMin(), cn.getLimitMax()});
        }
        try (MdfReader reader = new MdfReader(copy)) {
            List<ChannelGroup> groups = reader.readChannelGroups();
            assertEquals(2, groups.size());
            for (ChannelGroup group : groups) {
                group.readData();
                // Each group reads [5, 5] because the invalid second sample is reported with the
                // value of the previous valid one.
                assertEquals("[5.0, 5.0]", Arrays.toString(group.getChannels().get(0).getSignalValues()));
            }
        }
    }

    /**
     * The MdfReader constructor must throw, and the message must start with the given text. The
     * UnFinMF row shows that its identifier is the reported problem even though the unfinalized
     * flag is set.
     */
    @ParameterizedTest
    @CsvSource({
            "'MDX     ', 4.10, 410, 0, Invalid file identifier MDX",
            "'UnFinMF ', 4.10, 410, 1, Invalid file identifier UnFinMF",
            "'MDF     ', 3.30, 330, 0, Unsupported version 3.30",
            "'MDF     ', 4.10, 410, 1, MDF file is not finalized"
    })
    void refusesFilesItCannotRead(String id, String version, int number, int unfinalized, String message) throws Exception {
        Path path = new MdfBuilder(id, version, number, unfinalized).write(dir);
        MdfException e = assertThrows(MdfException.class, () -> new MdfReader(path));
        assertTrue(e.getMessage().startsWith(message), e.getMessage());
    }
}
