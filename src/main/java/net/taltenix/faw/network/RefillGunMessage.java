/*
 * Asks for the gun the sending player holds to be refilled through GunItem.refillingGun. The
 * message carries no data: both constructors and buffer are empty. The packet is therefore only a
 * signal, and every input comes from the sender on the handling side.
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
public class RefillGunMessage {
    public RefillGunMessage() {}

    /**
     * Reads nothing, to match buffer, which writes nothing; any field added to one must be added
     * to the other in the same order.
     */
    public RefillGunMessage(FriendlyByteBuf buffer) {}

    public static void buffer(RefillGunMessage message, FriendlyByteBuf buffer) {}

    public static void handler(RefillGunMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Player player = context.getSender();
            if (player != null) {
                // The check runs inside the queued task, so it sees the item held when the task
                // runs.
                Item heldItem = player.m_21205_().m_41720_();
                if (heldItem instanceof GunItem gunItem) {
                    // The player comes first and the stack second, the reverse of addAmmo, which
                    // takes the stack first.
                    gunItem.refillingGun(player, player.m_21205_());
                }
            }
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        FawMod.addNetworkMessage(RefillGunMessage.class, RefillGunMessage::buffer, RefillGunMessage::new, RefillGunMessage::handler);
    }
}
