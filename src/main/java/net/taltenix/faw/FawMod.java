/*
 * Entry point of the faw mod. Constructing it hooks each deferred registry to the mod event bus.
 * PACKET_HANDLER is the single channel for this mod's messages, each added through
 * addNetworkMessage.
 */
package net.taltenix.faw;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.taltenix.faw.init.FawModBlockEntities;
import net.taltenix.faw.init.FawModBlocks;
import net.taltenix.faw.init.FawModItems;
import net.taltenix.faw.init.FawModParticleTypes;
import net.taltenix.faw.init.FawModSounds;
import net.taltenix.faw.init.FawModTabs;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("faw")
public class FawMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * A peer is accepted only if it reports this same version string, on both the client and the
	 * server check; changing the string splits old and new peers.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("faw", "faw"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next free message index. It starts at 0 and only addNetworkMessage raises it.
	 */
	private static int messageID = 0;

	public FawMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Blocks come before items and block entity types, whose suppliers look the blocks up.
		FawModSounds.REGISTRY.register(bus);
		FawModBlocks.REGISTRY.register(bus);
		FawModItems.REGISTRY.register(bus);
		FawModBlockEntities.REGISTRY.register(bus);
		FawModParticleTypes.REGISTRY.register(bus);
		FawModTabs.REGISTRY.register(bus);
	}

	/**
	 * Each message takes the next index, so both sides must register the same messages in the same
	 * order.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
