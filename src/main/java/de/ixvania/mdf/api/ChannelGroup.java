package de.ixvania.mdf.api;

import de.ixvania.mdf.ChannelType;
import de.ixvania.mdf.MdfException;
import de.ixvania.mdf.block.Block;
import de.ixvania.mdf.block.BlockCG;
import de.ixvania.mdf.block.BlockCN;
import de.ixvania.mdf.block.BlockDG;
import de.ixvania.mdf.block.BlockDL;
import de.ixvania.mdf.block.BlockDT;
import de.ixvania.mdf.block.BlockDZ;
import de.ixvania.mdf.block.BlockHL;
import de.ixvania.mdf.block.BlockSI;
import de.ixvania.mdf.block.BlockTX;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Representation of a channel group inside the DataGroup.
 * It contains a considerable number of channels with associated values.
 */
public class ChannelGroup {

	private final BlockDG blockDg;
	private final BlockCG blockCg;
	private String name;
	private Channel masterChannel;
	private List<Channel> channels;

	/**
	 * Creates a new {@link ChannelGroup} with the given {@link BlockDG} and ({@link BlockCG}.<br>
	 * Reads all channels belonging to ths group, but does not read the data.
	 * 
	 * @param blockDg the {@link BlockDG}
	 * @param blockCg the {@link BlockCG}
	 */
	public ChannelGroup(BlockDG blockDg, BlockCG blockCg) {
		// Groups with variable length signal data are rejected before any channel is created.
		if (blockCg.hasVlsdChannelGroupFlag()) {
			throw new MdfException("Variable length signal data (VLSD) is not supported");
		}
		this.blockDg = blockDg;
		this.blockCg = blockCg;
		
		name = readName();
		channels = new ArrayList<Channel>();
		// read the channels
		BlockCN blockCn = this.blockCg.getCnFirst();
		// Walks the CN chain with one stack frame per channel.
		readChannelsRecursive(blockCn);
	}

	/**
	 * @return the name of this channel group
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the master channel of this channel group
	 */
	public Channel getMasterChannel() {
		return masterChannel;
	}

	/**
	 * @return all channels except the master channel (see {@link #getMasterChannel()}.
	 */
	public List<Channel> getChannels() {
		return channels;
	}

	/**
	 * @return all channels of this channel group, including the master channel, if any, as position 0.
	 */
	public List<Channel> getAllChannels() {
		// create new list to avoid overwriting of the existing channels
		List<Channel> allChannels = new ArrayList<Channel>(channels);
		// The master, if there is one, sits at index 0, so it is read first for every record.
		if (masterChannel != null) {
			allChannels.add(0, masterChannel);
		}
		return allChannels;
	}
	
	/**
	 * Reads the name of this channel group.
	 * @return name of this channel group or <code>&lt;unnamed channel group&gt;</code> if it does not have a name
	 */
	private String readName() {
		BlockTX block = blockCg.getTxAcqName();
		if (block == null) {
			return "<unnamed channel group>";
		}
		return block.getTxData();
	}
	
	/**
	 * Set the name of this channel group.
	 * @param newName the new name of this channel group
	 */
	void setName(String newName) {
		name = newName;
	}

	/**
	 * Reads the channels of this channel group.
	 * @param blockCn first blockCn in the data block
	 */
	private void readChannelsRecursive(BlockCN blockCn) {
		if (blockCn == null) {
			return;
		}
		
		BlockSI blockSi = blockCn.getSiSource();
		if (blockSi == null) {
			// Channels without their own source fall back to the group's acquisition source.
			blockSi = blockCg.getSiAcqSource();
		}
		
		// Create a channel object for the current BlockCN.
		Channel channel = Channel.channelForBlock(blockCg, blockCn, blockSi);
		
		// add channel to the corresponding list
		if (blockCn.getType() == ChannelType.MASTER || blockCn.getType() == ChannelType.VIRTUAL_MASTER) {
			// A later master channel replaces an earlier one.
			masterChannel = channel;
		} else {
			channels.add(channel);
		}
		// follow path of blockCn pointers through the file
		BlockCN nextBlockCn = blockCn.getCnNext();
		readChannelsRecursive(nextBlockCn);
	}

	/**
	 * Reads all the channel data for the current channel group and stores it in the channel objects.
	 */
	public void readData() {
		// With zero cycles the channel arrays are already empty and no data blocks are required.
		if (blockCg.getCycleCount() == 0) {
			return;
		}
		List<Block> dataBlocks = collectData();
		if (dataBlocks.isEmpty()) {
			throw new MdfException("No data blocks found");
		}
		
		// Record layout is record ID, then data bytes, then invalidation bytes. Channel offsets
		// depend on this order.
		int recordSize = blockDg.getRecordIdSize() + blockCg.getDataBytes() + blockCg.getInvalBytes();
		RecordSupplier supplier = new RecordSupplier(dataBlocks, recordSize);

		for (int i = 0; i < blockCg.getCycleCount(); i++) {
			ByteBuffer bb = supplier.nextRecord();
			// Every channel positions the shared buffer itself, so the order within a record does
			// not matter for reading.
			for (Channel channel : getAllChannels()) {
				channel.readData(bb, i, blockDg.getRecordIdSize(), blockCg.getDataBytes());
			}
		}
	}

	/**
	 * Collects the data blocks which contain data for this channel group.
	 * @return a list of the blocks with the data
	 */
	private List<Block> collectData() {
		List<Block> dataBlocks = new ArrayList<Block>();
		Block data = blockDg.getData();
		addDataBlocks(dataBlocks, data);
		return dataBlocks;
	}

	private void addDataBlocks(List<Block> dataBlocks, Block toAdd) {
		if (toAdd == null) {
			return;
		}
		// Only DT and DZ blocks carry records. Any other block type is silently skipped.
		if (toAdd instanceof BlockDT || toAdd instanceof BlockDZ) {
			dataBlocks.add(toAdd);
		} else if (toAdd instanceof BlockDL) {
			addBlockDL(dataBlocks, (BlockDL) toAdd);
		} else if (toAdd instanceof BlockHL) {
			BlockDL blockDL = ((BlockHL) toAdd).getDlFirst();
			addBlockDL(dataBlocks, blockDL);
		}
	}
	
	private void addBlockDL(List<Block> dataBlocks, BlockDL toAdd) {
		if (toAdd == null) {
			return;
		}
		for (int i = 0; i < toAdd.getCount(); i++) {
			Block data = toAdd.getData(i);
			addDataBlocks(dataBlocks, data);
		}
		// Following the DL chain after its own entries keeps the data blocks in file order, which
		// the records must be read in.
		addBlockDL(dataBlocks, toAdd.getDlNext());
	}
}
