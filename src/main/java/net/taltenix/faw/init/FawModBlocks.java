/*
 * Declares four blocks in the "faw" namespace through a deferred register, each created by its
 * block class's no-argument constructor when the register fires.
 */
package net.taltenix.faw.init;

import net.taltenix.faw.block.BDSHKBlock;
import net.taltenix.faw.block.BGat50Block;
import net.taltenix.faw.block.BM2BBlock;
import net.taltenix.faw.block.BPKMBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FawModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "faw");
	/**
	 * FawModBlockEntities repeats these names as literals, while FawModItems reads them through
	 * getId(), so only the items follow a rename made here.
	 */
	public static final RegistryObject<Block> BM_2_B = REGISTRY.register("bm_2_b", BM2BBlock::new);
	public static final RegistryObject<Block> BDSHK = REGISTRY.register("bdshk", BDSHKBlock::new);
	public static final RegistryObject<Block> B_GAT_50 = REGISTRY.register("b_gat_50", BGat50Block::new);
	public static final RegistryObject<Block> BPKM = REGISTRY.register("bpkm", BPKMBlock::new);
}
