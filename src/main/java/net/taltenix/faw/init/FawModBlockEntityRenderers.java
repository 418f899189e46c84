/*
 * Binds each of the four gun block entity types to its tile renderer on the client. Each provider
 * ignores the context and builds a new renderer.
 */
package net.taltenix.faw.init;

import net.taltenix.faw.block.renderer.BDSHKTileRenderer;
import net.taltenix.faw.block.renderer.BGat50TileRenderer;
import net.taltenix.faw.block.renderer.BM2BTileRenderer;
import net.taltenix.faw.block.renderer.BPKMTileRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * RegisterRenderers fires on the mod bus, so bus = MOD is required; Dist.CLIENT keeps this class
 * from being subscribed on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FawModBlockEntityRenderers {
	@SubscribeEvent
	public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Runs on the client after the block entity types have been registered.
		event.registerBlockEntityRenderer(FawModBlockEntities.BM_2_B.get(), context -> new BM2BTileRenderer());
		event.registerBlockEntityRenderer(FawModBlockEntities.BDSHK.get(), context -> new BDSHKTileRenderer());
		event.registerBlockEntityRenderer(FawModBlockEntities.B_GAT_50.get(), context -> new BGat50TileRenderer());
		event.registerBlockEntityRenderer(FawModBlockEntities.BPKM.get(), context -> new BPKMTileRenderer());
	}
}
