/*
 * Sends a flash flag that GunItem.setFlash stores on the gun stack held by the sending player.
 * Encoding and decoding both use one boolean. handler does the work on the game thread and ignores
 * packets that have no sender or whose held item is not a GunItem. registerMessage registers the
 * three functions with FawMod at common setup.
 */
package net.taltenix.faw.network;

import java.util.function.Supplier;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.item.GunItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GunFlashMessage {
    /**
     * This is the message's only state, written by buffer and read by the buffer constructor as
     * one boolean.
     */
    private final boolean flash;

    public GunFlashMessage(boolean flash) {
        this.flash = flash;
    }

    public GunFlashMessage(FriendlyByteBuf buffer) {
        this.flash = buffer.readBoolean();
    }

    public static void buffer(GunFlashMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.flash);
    }

    public static void handler(GunFlashMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork moves the item update off the network thread that received the packet and
        // onto the main thread.
        context.enqueueWork(() -> {
            Player player = context.getSender();
            if (player != null) {
                Item heldItem = player.m_21205_().m_41720_();
                if (heldItem instanceof GunItem gunItem) {
                    // Only the stack and the flag are passed; setFlash is not given the player.
                    gunItem.setFlash(player.m_21205_(), message.flash);
                }
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * This is a static method on a MOD-bus subscriber class, so it runs on FMLCommonSetupEvent.
     */
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        FawMod.addNetworkMessage(GunFlashMessage.class, GunFlashMessage::buffer, GunFlashMessage::new, GunFlashMessage::handler);
    }
}
