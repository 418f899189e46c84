/*
 * Carries one aiming flag from a sender to the receiving side, where it is written into the
 * sending player's stored variables and then synced. The boolean constructor builds a message to
 * send, buffer encodes it, and the buffer constructor decodes the same single boolean. handler
 * applies the flag on the game thread, and registerMessage hands these three functions to FawMod
 * during common setup.
 */
package net.taltenix.faw.network;

import java.util.function.Supplier;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.item.GunItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GunAimMessage {
    /**
     * Final, so a message cannot change once it is built or decoded.
     */
    private final boolean aiming;

    // Constructor to initialize the message with the aiming state.
    public GunAimMessage(boolean aiming) {
        this.aiming = aiming;
    }

    // Constructor to decode the message from the byte buffer.
    public GunAimMessage(FriendlyByteBuf buffer) {
        this.aiming = buffer.readBoolean();
    }

    // Writes the message data into the byte buffer.
    public static void buffer(GunAimMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.aiming);
    }

    // Handles the received message and updates the player's aiming state.
    public static void handler(GunAimMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // getSender is null when there is no sending player, and in that case the queued task
            // does nothing.
            Player player = contextSupplier.get().getSender();
            if (player != null) {
                Item heldItem = player.m_21205_().m_41720_();
                // The flag is applied only while the held stack's item is a GunItem; otherwise the
                // packet is dropped without effect.
                if (heldItem instanceof GunItem) {
                    LazyOptional<FawModVariables.PlayerVariables> playerVariables = player.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null);
                    // ifPresent skips players that lack the capability, so for them neither the
                    // field nor the sync runs.
                    playerVariables.ifPresent(variables -> {
                        variables.isAiming = message.aiming;
                        // The sync runs after the assignment, so the state it pushes already holds
                        // the new flag.
                        variables.syncPlayerVariables(player);
                    });
                }
            }
        });
        // This is set outside the queued task, so the packet counts as handled before the work has
        // run.
        contextSupplier.get().setPacketHandled(true);
    }

    // Registers the message with FawMod's network.
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        FawMod.addNetworkMessage(GunAimMessage.class, GunAimMessage::buffer, GunAimMessage::new, GunAimMessage::handler);
    }
}
