/*
 * Carries a shot's origin and direction, as six doubles, to GunItem.serverShootP for the gun the
 * sending player holds. buffer writes x, y, z and then dirX, dirY, dirZ, and the buffer
 * constructor reads them back in exactly that order, because the values have no tags and are
 * matched by position. handler rebuilds two Vec3 values from them on the game thread. It passes
 * them to serverShootP together with the player's level, the player and the held stack.
 */
package net.taltenix.faw.network;

import java.util.function.Supplier;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.item.GunItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShootGunAdvMessage {
    /**
     * These are the origin as sent; handler uses these numbers directly instead of the player's
     * own position.
     */
    private final double x, y, z;
    /**
     * The direction components are passed as they are; handler does not normalize them, so their
     * length reaches serverShootP unchanged.
     */
    private final double dirX, dirY, dirZ;

    public ShootGunAdvMessage(double x, double y, double z, double dirX, double dirY, double dirZ) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.dirX = dirX;
        this.dirY = dirY;
        this.dirZ = dirZ;
    }

    /**
     * Reads six doubles of 8 bytes each, 48 bytes in all; swapping any two reads would swap axes,
     * so a y of 64 sent by buffer would arrive as x.
     */
    public ShootGunAdvMessage(FriendlyByteBuf buffer) {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.dirX = buffer.readDouble();
        this.dirY = buffer.readDouble();
        this.dirZ = buffer.readDouble();
    }

    public static void buffer(ShootGunAdvMessage message, FriendlyByteBuf buffer) {
        buffer.writeDouble(message.x);
        buffer.writeDouble(message.y);
        buffer.writeDouble(message.z);
        buffer.writeDouble(message.dirX);
        buffer.writeDouble(message.dirY);
        buffer.writeDouble(message.dirZ);
    }

    public static void handler(ShootGunAdvMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Player player = context.getSender();
            if (player != null) {
                Item heldItem = player.m_21205_().m_41720_();
                // The pattern variable gunItem gives the typed item for the call below without a
                // separate cast.
                if (heldItem instanceof GunItem gunItem) {
                    // Server-side logic for shooting the gun
                    Vec3 position = new Vec3(message.x, message.y, message.z);
                    Vec3 direction = new Vec3(message.dirX, message.dirY, message.dirZ);
                    // m_9236_() supplies the first argument and m_21205_() the stack; both come
                    // from the sender when the task runs.
                    gunItem.serverShootP(player.m_9236_(), player, player.m_21205_(), position, direction);
                }
            }
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        FawMod.addNetworkMessage(ShootGunAdvMessage.class, ShootGunAdvMessage::buffer, ShootGunAdvMessage::new, ShootGunAdvMessage::handler);
    }
}
