/*
 * Registers four block entity types under the "faw" namespace, each binding a tile entity
 * constructor to the block of the same registry name in FawModBlocks. Every entry is supplied
 * lazily through the deferred register, so the block is fetched only when the register runs its
 * suppliers, after the blocks exist.
 */
package net.taltenix.faw.init;

import net.taltenix.faw.block.entity.BDSHKTileEntity;
import net.taltenix.faw.block.entity.BGat50TileEntity;
import net.taltenix.faw.block.entity.BM2BTileEntity;
import net.taltenix.faw.block.entity.BPKMTileEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FawModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "faw");
	/**
	 * The block is read inside the lambda, because calling FawModBlocks.BM_2_B.get() at class load
	 * would come before the block is registered.
	 */
	public static final RegistryObject<BlockEntityType<BM2BTileEntity>> BM_2_B = REGISTRY.register("bm_2_b", () -> BlockEntityType.Builder.m_155273_(BM2BTileEntity::new, FawModBlocks.BM_2_B.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<BDSHKTileEntity>> BDSHK = REGISTRY.register("bdshk", () -> BlockEntityType.Builder.m_155273_(BDSHKTileEntity::new, FawModBlocks.BDSHK.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<BGat50TileEntity>> B_GAT_50 = REGISTRY.register("b_gat_50", () -> BlockEntityType.Builder.m_155273_(BGat50TileEntity::new, FawModBlocks.B_GAT_50.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<BPKMTileEntity>> BPKM = REGISTRY.register("bpkm", () -> BlockEntityType.Builder.m_155273_(BPKMTileEntity::new, FawModBlocks.BPKM.get()).m_58966_(null));

	/**
	 * Builds an entry the same way as the fields above, but takes the name, the block and the
	 * constructor as arguments.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
