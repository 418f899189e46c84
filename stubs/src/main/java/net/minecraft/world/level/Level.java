// Stand-in for Minecraft 1.20.1: Level, blocks by position, block entities, entities, teams, rules and recorded sounds.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_, isClientSide;
    // Shared between a server level and the client level made over it (standing for chunk sync).
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, BlockEntity> blockEntities;
    protected final LevelData levelData;
    protected final Scoreboard scoreboard;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    // "<sound id> at x y z" per sound played in this level.
    public final List<String> sounds = new ArrayList<>();

    protected Level(boolean clientSide, @Nullable Level shareWith) {
        f_46443_ = isClientSide = clientSide;
        blocks = shareWith != null ? shareWith.blocks : new HashMap<>();
        blockEntities = shareWith != null ? shareWith.blockEntities : new LinkedHashMap<>();
        levelData = shareWith != null ? shareWith.levelData : new LevelData();
        scoreboard = shareWith != null ? shareWith.scoreboard : new Scoreboard();
    }

    public boolean m_5776_() { return f_46443_; }
    public LevelData m_6106_() { return levelData; }
    public LevelData getLevelData() { return levelData; }
    public GameRules getGameRules() { return levelData.getGameRules(); }
    public long getGameTime() { return levelData.gameTime; }
    public Scoreboard m_6188_() { return scoreboard; }
    public DamageSources m_269111_() { return damageSources; }

    /**
     * Absent positions read as air at any height; Minecraft gives void air outside the build
     * height.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    // Places a state; a block with a block entity gets a new one, a replaced one loses its old one.
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, so no neighbour or client updates happen, and the block entity is
        // replaced even when the block stays the same, where Minecraft keeps it.
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
        if (state.getBlock() instanceof EntityBlock eb) {
            BlockEntity created = eb.newBlockEntity(pos, state);
            if (created != null) setBlockEntity(created);
        }
        return true;
    }

    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.getBlockPos(), be);
    }
    public Collection<BlockEntity> blockEntities() { return blockEntities.values(); }

    // Tells clients about a changed block; the client level reads the same store, so nothing needs sending.
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    // Walks the ray voxel by voxel and stops in the first non-air block (unit cubes; COLLIDER skips blocks without collision).
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), d = ctx.getTo().subtract(from);
        int[] p = { (int) Math.floor(from.x), (int) Math.floor(from.y), (int) Math.floor(from.z) };
        double[] o = { from.x, from.y, from.z }, dir = { d.x, d.y, d.z }, tMax = new double[3], tDelta = new double[3];
        int[] step = new int[3];
        for (int a = 0; a < 3; a++) {
            step[a] = dir[a] > 0 ? 1 : dir[a] < 0 ? -1 : 0;
            tDelta[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(dir[a]);
            tMax[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : ((step[a] > 0 ? p[a] + 1 : p[a]) - o[a]) / dir[a];
        }
        Direction[][] faces = { { Direction.WEST, Direction.EAST }, { Direction.DOWN, Direction.UP }, { Direction.NORTH, Direction.SOUTH } };
        double t = 0;
        Direction face = null;
        while (t <= 1) {
            BlockPos pos = new BlockPos(p[0], p[1], p[2]);
            BlockState s = m_8055_(pos);
            if (!s.isAir() && (ctx.getBlock() != ClipContext.Block.COLLIDER || s.getBlock().hasCollision()))
                return new BlockHitResult(from.add(d.scale(t)), face != null ? face : nearest(d.scale(-1)), pos, face == null);
            int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            t = tMax[a];
            p[a] += step[a];
            tMax[a] += tDelta[a];
            face = faces[a][step[a] > 0 ? 0 : 1];
        }
        // The miss face follows the ray direction; Minecraft uses the nearest face of from minus
        // to, the opposite way.
        return BlockHitResult.miss(ctx.getTo(), nearest(d), BlockPos.m_274561_(ctx.getTo().x, ctx.getTo().y, ctx.getTo().z));
    }

    private static Direction nearest(Vec3 v) {
        double ax = Math.abs(v.x), ay = Math.abs(v.y), az = Math.abs(v.z);
        if (ax >= ay && ax >= az) return v.x > 0 ? Direction.EAST : Direction.WEST;
        if (ay >= az) return v.y > 0 ? Direction.UP : Direction.DOWN;
        return v.z > 0 ? Direction.SOUTH : Direction.NORTH;
    }

    public boolean addFreshEntity(Entity e) { return !entities.contains(e) && entities.add(e); }
    public void removeEntity(Entity e) { entities.remove(e); }
    public List<Entity> getEntities() { return Collections.unmodifiableList(entities); }
    public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        // Minecraft also adds the parts of multipart entities; this stub does not.
        for (Entity e : entities) if (e != except && e.m_20191_().intersects(box) && predicate.test(e)) out.add(e);
        return out;
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // The player is ignored; Minecraft's server level sends the sound to nearby players except
        // that one.
        sounds.add(String.format(Locale.ROOT, "%s at %.1f %.1f %.1f", sound.getLocation(), x, y, z));
    }

    // Particles are drawn by the client level only.
    public void addParticle(ParticleOptions options, boolean force, double x, double y, double z, double vx, double vy, double vz) {}
}
