// Stand-in for Minecraft 1.20.1 with Forge 47: Entity, with position, rotation, box, persistent data and capabilities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float xRot, yRot;
    public float f_19859_, f_19860_; // yRotO, xRotO: last tick's yaw and pitch
    public int f_19802_; // invulnerableTime
    private boolean removed, invisible;
    private CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Forge gathers the entity's capabilities while constructing it.
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = new LinkedHashMap<>(event.getCapabilities());
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public String getStringUUID() { return uuid.toString(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    // Sets position and rotation, and the last-tick rotation with them (no interpolation).
    public void moveTo(double x, double y, double z, float yaw, float pitch) {
        setPos(x, y, z);
        setYRot(yaw); setXRot(pitch);
        // The last-tick rotation copies the arguments, so a non-finite yaw or pitch that the
        // setters dropped still lands here, while the game copies the rotation the entity actually
        // kept.
        f_19859_ = yaw; f_19860_ = pitch;
    }
    /**
     * This moves the entity on any level, while the game's Entity.teleportTo does nothing unless
     * the level is a ServerLevel.
     */
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z, yRot, xRot); }

    public float getXRot() { return xRot; }
    public void setXRot(float pitch) { if (Float.isFinite(pitch)) xRot = pitch; }
    public float getYRot() { return yRot; }
    public void setYRot(float yaw) { if (Float.isFinite(yaw)) yRot = yaw; }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    /**
     * Eye height is height times 0.85 for every type, while the game overrides this for players,
     * whose standing eye height is 1.62.
     */
    public float getEyeHeight() { return type.getHeight() * 0.85f; }
    public double getEyeY() { return y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public AABB m_20191_() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }
    public float m_20206_() { return type.getHeight(); }
    public double m_20238_(Vec3 v) { return m_20182_().distanceToSqr(v); }

    // Plain entities take no damage.
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }
    public boolean m_20145_() { return invisible; }
    public String m_6302_() { return getStringUUID(); }
    public CompoundTag getPersistentData() { return persistentData; }

    // One game tick: remember this tick's rotation as the last one.
    public void tick() {
        f_19859_ = yRot; f_19860_ = xRot;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider p : capabilities.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    // Saved form: position, rotation, Forge persistent data and the attached capabilities' data.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Position and rotation are stored under X, Y, Z, Yaw and Pitch, while the game stores
        // them as the lists Pos and Rotation, among many more keys.
        tag.m_128347_("X", x); tag.m_128347_("Y", y); tag.m_128347_("Z", z);
        tag.putFloat("Yaw", yRot); tag.putFloat("Pitch", xRot);
        tag.put("ForgeData", persistentData.m_6426_());
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((k, p) -> { if (p instanceof INBTSerializable s) caps.put(k.toString(), s.serializeNBT()); });
        tag.put("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void load(CompoundTag tag) {
        moveTo(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
        persistentData = tag.getCompound("ForgeData").m_6426_();
        CompoundTag caps = tag.getCompound("ForgeCaps");
        capabilities.forEach((k, p) -> {
            Tag t = caps.get(k.toString());
            if (t != null && p instanceof INBTSerializable s) s.deserializeNBT(t);
        });
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + type + " #" + id + " at " + m_20182_() + "]"; }
}
