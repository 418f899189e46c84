// Stand-in for Minecraft 1.20.1: ServerLevel, the server's level with its saved data and particles sent to the client.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Random random = new Random();
    // One particle type id per particle sent.
    public final List<String> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false, null);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(server.getWorldPath().resolve("data").toFile());
        server.setOverworld(this);
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    @Override
    public List<ServerPlayer> players() {
        return getEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    // As the game's particle packet: count 0 sends one particle moving by (dx, dy, dz) * speed; otherwise
    // count particles spread by a gaussian of (dx, dy, dz), each with a gaussian velocity times speed.
    public <T extends ParticleOptions> int sendParticles(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        String id = String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(options.getType()));
        Host h = Host.current;
        Level client = h != null && h.level == this ? h.clientLevel : null;
        for (int i = 0; i < Math.max(1, count); i++) {
            particles.add(id);
            if (client == null) continue;
            if (count == 0) client.addParticle(options, options.getType().getOverrideLimiter(), x, y, z, dx * speed, dy * speed, dz * speed);
            else client.addParticle(options, options.getType().getOverrideLimiter(), x + random.nextGaussian() * dx, y + random.nextGaussian() * dy,
                    z + random.nextGaussian() * dz, random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
        return client != null ? 1 : 0;
    }
}
