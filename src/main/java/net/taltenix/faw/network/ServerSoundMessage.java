/*
 * Asks for a sound, named by a resource id string, to be played at the sending player's position
 * through SoundUtils.playServerSound. The string is the only payload. Unlike the gun messages,
 * handler does not look at the held item; it only requires a sender.
 */
package net.taltenix.faw.network;

import java.util.function.Supplier;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.utils.SoundUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ServerSoundMessage {
    /**
     * handler parses this as a ResourceLocation, so text that is not a valid id makes that
     * constructor throw inside the queued task.
     */
    private final String value;
    public ServerSoundMessage(String value) {
        this.value = value;
    }

    public ServerSoundMessage(FriendlyByteBuf buffer) {
        this.value = buffer.m_130277_();
    }

    public static void buffer(ServerSoundMessage message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.value);
    }
    public static void handler(ServerSoundMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Player player = context.getSender();
            if (player != null) {
                // The floats 0.5f and 1.0f are fixed for every sound; this message cannot change
                // them.
                SoundUtils.playServerSound(player.m_9236_(), new ResourceLocation(message.value), player.m_20182_(), 0.5f, 1.0f);
            }
        });
        // The packet is marked handled right away, whether or not the sound later plays.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        FawMod.addNetworkMessage(ServerSoundMessage.class, ServerSoundMessage::buffer, ServerSoundMessage::new, ServerSoundMessage::handler);
    }
}
