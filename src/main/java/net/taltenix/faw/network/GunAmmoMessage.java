/*
 * Sends an int ammo amount to be added to the gun that the sending player holds. buffer writes the
 * single int and the buffer constructor reads it back, so the two buffer methods must stay a
 * matching pair. handler runs on the game thread and passes the amount to GunItem.addAmmo.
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
public class GunAmmoMessage {
    /**
     * This code applies no bounds, so the value reaches addAmmo unchanged, including zero or
     * negative amounts.
     */
    private final int ammo;

    public GunAmmoMessage(int ammo) {
        this.ammo = ammo;
    }

    public GunAmmoMessage(FriendlyByteBuf buffer) {
        this.ammo = buffer.m_130242_();
    }

    public static void buffer(GunAmmoMessage message, FriendlyByteBuf buffer) {
        buffer.m_130130_(message.ammo);
    }

    public static void handler(GunAmmoMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // A null sender means there is no player to act on, so nothing happens.
            Player player = context.getSender();
            if (player != null) {
                Item heldItem = player.m_21205_().m_41720_();
                if (heldItem instanceof GunItem gunItem) {
                    // m_21205_() is called again rather than reused, and its stack is passed along
                    // with the amount and the player.
                    gunItem.addAmmo(player.m_21205_(), message.ammo, player);
                }
            }
        });
        // This is set outside the task, so the packet counts as handled even before the queued
        // work runs.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        FawMod.addNetworkMessage(GunAmmoMessage.class, GunAmmoMessage::buffer, GunAmmoMessage::new, GunAmmoMessage::handler);
    }
}
