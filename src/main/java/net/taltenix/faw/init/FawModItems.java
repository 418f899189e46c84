/*
 * Registers the mod's items in the "faw" namespace through one deferred register. Most entries are
 * plain item classes created by no-argument constructors. Four are display items that wrap a block
 * from FawModBlocks and take their registry name from that block's id, so each of those blocks and
 * its item share one name. Blocks are looked up inside the suppliers, which run only when the
 * register fires.
 */
package net.taltenix.faw.init;

import net.taltenix.faw.block.display.BDSHKDisplayItem;
import net.taltenix.faw.block.display.BGat50DisplayItem;
import net.taltenix.faw.block.display.BM2BDisplayItem;
import net.taltenix.faw.block.display.BPKMDisplayItem;
import net.taltenix.faw.item.AmmoBoxItem;
import net.taltenix.faw.item.BarrelsItem;
import net.taltenix.faw.item.BoltAssemblyItem;
import net.taltenix.faw.item.BoltCarrierItem;
import net.taltenix.faw.item.Cal30RItem;
import net.taltenix.faw.item.Cal50BItem;
import net.taltenix.faw.item.Cal50RItem;
import net.taltenix.faw.item.DShKItem;
import net.taltenix.faw.item.Gat50Item;
import net.taltenix.faw.item.GunBarrelItem;
import net.taltenix.faw.item.GunBoltItem;
import net.taltenix.faw.item.GunBoltNItem;
import net.taltenix.faw.item.GunIntItem;
import net.taltenix.faw.item.GunTriggerItem;
import net.taltenix.faw.item.LizardItem;
import net.taltenix.faw.item.M2BItem;
import net.taltenix.faw.item.PKMItem;
import net.taltenix.faw.item.SpadeGripItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FawModItems {
	/**
	 * Shares the "faw" namespace with the other registers, so an item and a block may carry the
	 * same name without clashing, as the display items below do.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "faw");
	/**
	 * Plain items are created through their class's no-argument constructor, so their settings
	 * come from that class rather than from this file.
	 */
	public static final RegistryObject<Item> M_2_B = REGISTRY.register("m_2_b", M2BItem::new);
	public static final RegistryObject<Item> CAL_50_B = REGISTRY.register("cal_50_b", Cal50BItem::new);
	public static final RegistryObject<Item> D_SH_K = REGISTRY.register("d_sh_k", DShKItem::new);
	/**
	 * getId() can be read as soon as the block is declared, so the name is taken here at class
	 * load, while get() stays inside the lambda until the block is registered.
	 */
	public static final RegistryObject<Item> BM_2_B = REGISTRY.register(FawModBlocks.BM_2_B.getId().m_135815_(), () -> new BM2BDisplayItem(FawModBlocks.BM_2_B.get(), new Item.Properties()));
	public static final RegistryObject<Item> BDSHK = REGISTRY.register(FawModBlocks.BDSHK.getId().m_135815_(), () -> new BDSHKDisplayItem(FawModBlocks.BDSHK.get(), new Item.Properties()));
	public static final RegistryObject<Item> CAL_50_R = REGISTRY.register("cal_50_r", Cal50RItem::new);
	public static final RegistryObject<Item> GUN_BARREL = REGISTRY.register("gun_barrel", GunBarrelItem::new);
	public static final RegistryObject<Item> BOLT_ASSEMBLY = REGISTRY.register("bolt_assembly", BoltAssemblyItem::new);
	public static final RegistryObject<Item> BOLT_CARRIER = REGISTRY.register("bolt_carrier", BoltCarrierItem::new);
	public static final RegistryObject<Item> SPADE_GRIP = REGISTRY.register("spade_grip", SpadeGripItem::new);
	public static final RegistryObject<Item> AMMO_BOX = REGISTRY.register("ammo_box", AmmoBoxItem::new);
	public static final RegistryObject<Item> GUN_INT = REGISTRY.register("gun_int", GunIntItem::new);
	public static final RegistryObject<Item> GUN_BOLT = REGISTRY.register("gun_bolt", GunBoltItem::new);
	public static final RegistryObject<Item> GUN_BOLT_N = REGISTRY.register("gun_bolt_n", GunBoltNItem::new);
	public static final RegistryObject<Item> GUN_TRIGGER = REGISTRY.register("gun_trigger", GunTriggerItem::new);
	public static final RegistryObject<Item> LIZARD = REGISTRY.register("lizard", LizardItem::new);
	public static final RegistryObject<Item> GAT_50 = REGISTRY.register("gat_50", Gat50Item::new);
	/**
	 * Same pattern as BM_2_B: the item name comes from the B_GAT_50 block id, and a fresh empty
	 * Item.Properties is passed to the display item.
	 */
	public static final RegistryObject<Item> B_GAT_50 = REGISTRY.register(FawModBlocks.B_GAT_50.getId().m_135815_(), () -> new BGat50DisplayItem(FawModBlocks.B_GAT_50.get(), new Item.Properties()));
	public static final RegistryObject<Item> BARRELS = REGISTRY.register("barrels", BarrelsItem::new);
	public static final RegistryObject<Item> PKM = REGISTRY.register("pkm", PKMItem::new);
	/**
	 * Display item for the BPKM block, named after that block's id like the three before it.
	 */
	public static final RegistryObject<Item> BPKM = REGISTRY.register(FawModBlocks.BPKM.getId().m_135815_(), () -> new BPKMDisplayItem(FawModBlocks.BPKM.get(), new Item.Properties()));
	public static final RegistryObject<Item> CAL_30_R = REGISTRY.register("cal_30_r", Cal30RItem::new);
}
