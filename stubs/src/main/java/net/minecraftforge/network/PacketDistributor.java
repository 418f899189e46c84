// Stand-in for Forge 47: PacketDistributor, chooses which clients get a server packet.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> arg) { return new PacketTarget(this, arg); }
    public PacketTarget noArg() { return new PacketTarget(this, () -> null); }

    public static class PacketTarget {
        final PacketDistributor<?> distributor;
        final Supplier<?> arg;

        PacketTarget(PacketDistributor<?> distributor, Supplier<?> arg) { this.distributor = distributor; this.arg = arg; }

        // Whether the (single) client of this player gets the packet.
        public boolean reaches(ServerPlayer player) { return distributor == ALL || arg.get() == player; }
    }
}
