/*
 * Builds a new MDF file from signals that all share one cycle count, one of them named xAxis.
 * addSignal routes each signal either to the xAxis field or to the ordered list. convertToMDF then
 * chains the blocks together: a header block, a file-history block with an XML tool comment, and
 * one data group holding one channel group. The data block's bytes come from a SignalDataProvider
 * that reads this object. An xAxis signal must have been added before conversion, because
 * addBlockCg reads its cycle count and sample length.
 */
package de.ixvania.mdf.api;

import de.ixvania.mdf.ChannelType;
import de.ixvania.mdf.DataType;
import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.MdfFile;
import de.ixvania.mdf.SyncType;
import de.ixvania.mdf.block.BlockCG;
import de.ixvania.mdf.block.BlockCN;
import de.ixvania.mdf.block.BlockDG;
import de.ixvania.mdf.block.BlockDT;
import de.ixvania.mdf.block.BlockFH;
import de.ixvania.mdf.block.BlockHD;
import de.ixvania.mdf.block.BlockMD;
import de.ixvania.mdf.block.BlockTX;
import de.ixvania.mdf.xml.CommentParser;
import de.ixvania.mdf.xml.XmlTypesFactory;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import net.cytavex.mdf.v4.FHcomment;

public class DMeasure {

	/**
	 * A signal with exactly this name becomes the x axis instead of joining the signal list.
	 */
	public static final String X_AXIS = "xAxis";
	private static final String CG_NAME = "yAxis";
	
	private static final String TOOL_NAME = "Sample MDF 4 Library";
	private static final String TOOL_VERSION = "1.0";
	private static final String TOOL_VENDOR = "Sample Vendor";

	private String description = "";
	private Signal xAxis;
	private final List<Signal> signals = new ArrayList<Signal>();
	/**
	 * Zero means no signal has fixed the count yet, so the next added signal sets it.
	 */
	private long cycleCount = 0;

	public String getDescription() {
		// setDescription accepts null, so the getter maps it to an empty string before it is
		// written as a TX block.
		if(description == null) {
			return "";
		}
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Signal getxAxis() {
		return xAxis;
	}

	public List<Signal> getSignals() {
		return signals;
	}

	public void addSignal(Signal signal) {
		long signalCycleCount = signal.getCycleCount();
		// With the first signal at 500 cycles, a later signal at 499 throws. A first signal with 0
		// cycles leaves the count open for the next one.
		if (this.cycleCount == 0) {
			this.cycleCount = signalCycleCount;
		} else if (this.cycleCount != signalCycleCount) {
			throw new MdfException("Each signal must have same cycle count! Expected " + this.cycleCount
					+ ", but got " + signalCycleCount + " for signal " + signal.getName());
		}

		// A second signal named xAxis replaces the earlier one rather than being rejected.
		if (X_AXIS.equals(signal.getName())) {
			this.xAxis = signal;
		} else {
			this.signals.add(signal);
		}
	}

	public void convertToMDF(Path file) throws IOException {
		// try-with-resources flushes and closes the buffered stream even when writing fails.
		try (OutputStream os = new BufferedOutputStream(Files.newOutputStream(file))) {
			convertToMDF(os);
		}
	}

	public void convertToMDF(OutputStream os) throws IOException {
		MdfFile mdfFile = new MdfFile();
		
		Instant instant = Instant.now();
		// Header and file-history blocks receive the same instant, so their start times match.
		BlockHD blockHd = addBlockHd(mdfFile, instant);
		addBlockFh(blockHd, instant);
		blockHd.setMdComment(createBlockTx(mdfFile, getDescription()));
		
		addBlockDg(blockHd);
		
		mdfFile.writeAllBlocks(os);
	}

	private static BlockHD addBlockHd(MdfFile mdfFile, Instant instant) {
		BlockHD blockHd = new BlockHD(mdfFile);
		blockHd.initLinkSegments();

		// Converts milliseconds to nanoseconds, so the resolution stays at milliseconds: 1500 ms
		// becomes 1_500_000_000 ns.
		blockHd.setStartTimeNs(instant.toEpochMilli() * 1_000_000L);
		blockHd.setDstOffsetMin((short) 0);
		blockHd.setTzOffsetMin((short) 0);
		blockHd.setTimeFlags((byte) 0);
		blockHd.setTimeClass((byte) 0);
		blockHd.setFlags((byte) 0);
		
		mdfFile.setBlockHD(blockHd);
		return blockHd;
	}
	
	private static BlockFH addBlockFh(BlockHD blockHd, Instant instant) {
		BlockFH blockFh = new BlockFH(blockHd.getFile());
		blockFh.initLinkSegments();

		blockFh.setStartTimeNs(instant.toEpochMilli() * 1_000_000L);
		blockFh.setDstOffsetMin((short) 0);
		blockFh.setTzOffsetMin((short) 0);
		blockFh.setTimeFlags((byte) 0);
		
		FHcomment fhComment = new FHcomment();
		fhComment.setToolId(XmlTypesFactory.createName(TOOL_NAME));
		fhComment.setToolVersion(XmlTypesFactory.createVersion(TOOL_VERSION));
		fhComment.setToolVendor(XmlTypesFactory.createName(TOOL_VENDOR));
		fhComment.setTX(XmlTypesFactory.createTX("Created from dMeasure"));
		
		try {
			String content = new CommentParser().writeFHComment(fhComment);
			BlockMD blockMd = new BlockMD(blockHd.getFile());
			blockMd.setMdDataXml(content);
			blockFh.setMdComment(blockMd);
		} catch (JAXBException e) {
			// Turns the checked JAXBException into the library's MdfException.
			throw new MdfException("Unable to write XML", e);
		}

		blockHd.setFhFirst(blockFh);
		return blockFh;
	}
	
	private BlockDG addBlockDg(BlockHD blockHd) {
		BlockDG blockDg = new BlockDG(blockHd.getFile());
		blockDg.initLinkSegments();
		
		// With no record ID, a channel's byte offset counts from the first byte of each record.
		blockDg.setRecordIdSize((byte) 0);
		
		blockHd.setDgFirst(blockDg);
		
		addBlockCg(blockDg);
		addBlockDt(blockDg);
		return blockDg;
	}
	
	private BlockDT addBlockDt(BlockDG blockDg) {
		BlockDT blockDt = new BlockDT(blockDg.getFile());
		
		blockDg.setData(blockDt);
		
		SignalDataProvider sdp = new SignalDataProvider(this);
		blockDt.setDataProvider(sdp);
		return blockDt;
	}

	private BlockCG addBlockCg(BlockDG blockDg) {
		BlockCG blockCg = new BlockCG(blockDg.getFile());
		blockCg.initLinkSegments();
		blockCg.setTxAcqName(createBlockTx(blockDg.getFile(), CG_NAME));
		blockCg.setRecordId(0L);
		blockCg.setCycleCount(xAxis.getCycleCount());
		
		// Channels are packed back to back. With an 8-byte xAxis followed by signals of 8 and 1
		// bytes, the offsets are 0, 8 and 16, and data bytes come to 17.
		int byteOffset = 0;
		BlockCN currentBlockCn = createBlockCn(blockDg.getFile(), xAxis, byteOffset);
		byteOffset += xAxis.getSampleLength();
		blockCg.setCnFirst(currentBlockCn);

		for (Signal signal : signals) {
			BlockCN nextBlockCn = createBlockCn(blockDg.getFile(), signal, byteOffset);
			byteOffset += signal.getSampleLength();
			currentBlockCn.setCnNext(nextBlockCn);
			currentBlockCn = nextBlockCn;
		}

		// Record size equals the summed sample lengths, with no invalidation bytes added.
		blockCg.setDataBytes(byteOffset);

		blockDg.setCgFirst(blockCg);
		return blockCg;
	}

	private static BlockCN createBlockCn(MdfFile file, Signal signal, int byteOffset) {
		BlockCN blockCn = new BlockCN(file);
		blockCn.initLinkSegments();
		
		blockCn.setTxName(createBlockTx(file, signal.getName()));
		// A master signal is written as a MASTER channel synchronised in seconds. Every other
		// signal is plain fixed-length data with no sync.
		byte type = ChannelType.FIXED_LENGTH_DATA.getRaw();
		byte syncType = SyncType.NONE.getRaw();
		if (signal.isMaster()) {
			type = ChannelType.MASTER.getRaw();
			syncType = SyncType.TIME_IN_SECONDS.getRaw();
		}
		blockCn.setType(type);
		blockCn.setSyncType(syncType);
		// A 1-byte sample becomes a signed 8-bit big-endian integer. Any other length is stored as
		// a big-endian real of length times 8 bits, e.g. 8 bytes gives a 64-bit double.
		blockCn.setDataType(signal.getSampleLength() == 1 ? DataType.INT_BE : DataType.REAL_BE);
		blockCn.setBitOffset((byte)0);
		blockCn.setByteOffset(byteOffset);
		blockCn.setBitCount(signal.getSampleLength() * 8);
		blockCn.setFlags(0);
		blockCn.setPrecision((byte)0);
		
		return blockCn;
	}
	
	private static BlockTX createBlockTx(MdfFile mdfFile, String value) {
		BlockTX blockTx = new BlockTX(mdfFile);
		blockTx.setTxData(value);
		return blockTx;
	}
}
