/*
 * Carries a FAR key event from a client to the server as two ints, and on the server hands a press
 * to AFARProcedure for the player who sent it. The message is registered with FawMod at common
 * setup, encoded by buffer and decoded by the buffer constructor.
 */
package net.taltenix.faw.network;

import java.util.function.Supplier;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.procedures.AFARProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Key FAR: type 0 is a press, type 1 a release after pressedms milliseconds.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FARMessage {
	private final int type, pressedms;

	public FARMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public FARMessage(FriendlyByteBuf buffer) {
		// Fields are read in the order buffer writes them, type then pressedms; changing one side
		// alone would swap the two values.
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(FARMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(FARMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The procedure runs later on the main thread through enqueueWork, with the player taken
		// from the context's sender.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	// Only a press acts; the release is ignored.
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0)
			AFARProcedure.execute(entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		FawMod.addNetworkMessage(FARMessage.class, FARMessage::buffer, FARMessage::new, FARMessage::handler);
	}
}
