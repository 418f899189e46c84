/*
 * Relays a sound request, made of a string value, a range and a volume, to GunItem.soundStream for
 * a sender who holds a gun. On the wire the string comes first, then range, then volume, and
 * buffer and the buffer constructor must keep that order. handler makes the call on the game
 * thread. It drops the packet when there is no sender or when the held item is not a GunItem.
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
public class SoundStreamMessage {
    /**
     * This is passed to soundStream as raw text; unlike in ServerSoundMessage, it is not turned
     * into a ResourceLocation here.
     */
    private final String value;
    private final float range;
    private final float volume;

    public SoundStreamMessage(String value, float range, float volume) {
        this.value = value;
        this.range = range;
        this.volume = volume;
    }

    public SoundStreamMessage(FriendlyByteBuf buffer) {
        // The reads go string, then range, then volume, mirroring buffer; reversing the two floats
        // would silently swap range and volume.
        this.value = buffer.m_130277_();
        this.range = buffer.readFloat();
        this.volume = buffer.readFloat();
    }

    public static void buffer(SoundStreamMessage message, FriendlyByteBuf buffer) {
        buffer.m_130070_(message.value);
        buffer.writeFloat(message.range);
        buffer.writeFloat(message.volume);
    }

    public static void handler(SoundStreamMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            Player player = context.getSender();
            if (player != null) {
                Item heldItem = player.m_21205_().m_41720_();
                if (heldItem instanceof GunItem gunItem) {
                    // Only the player and the three values are passed; the held stack is checked
                    // for its item type but not handed over.
                    gunItem.soundStream(player, message.value, message.range, message.volume);
                }
            }
        });
        // This is set outside the queued task, so handling is reported before soundStream runs.
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        FawMod.addNetworkMessage(SoundStreamMessage.class, SoundStreamMessage::buffer, SoundStreamMessage::new, SoundStreamMessage::handler);
    }
}
