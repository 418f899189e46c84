/*
 * Runs the client side of gun handling. At the end of each client tick it reads the attack, reload
 * and aim keys and advances the string-named animation state held in ClientAnimUtils, using
 * elapsed gun ticks. It sends shoot, flash, refill and aim messages to the server. Each shot turns
 * the player directly and also feeds a spring-damped view offset and a roll shake, which are
 * integrated while camera angles are computed and added to the rendered pitch, yaw and roll.
 * Animation camera rotations are eased toward their targets on each tick and added as well. All
 * state is static and shared between the tick and camera handlers.
 */
package net.taltenix.faw.client;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.init.FawModKeyMappings;
import net.taltenix.faw.item.GunItem;
import net.taltenix.faw.network.FawModVariables;
import net.taltenix.faw.network.GunAimMessage;
import net.taltenix.faw.network.GunFlashMessage;
import net.taltenix.faw.network.RefillGunMessage;
import net.taltenix.faw.network.ShootGunAdvMessage;
import net.taltenix.faw.utils.ClientAnimUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class FelsClientHandler {
    /**
     * Key states from the previous tick. Comparing against them makes semi-automatic fire, reload
     * and the aim toggle react only to the tick a key goes down, not to a held key.
     */
    private static boolean prevAttackDown    = false;
    private static boolean prevReloadDown    = false;
    private static boolean prevAimDown       = false;
    /**
     * View offset in degrees added to the camera pitch and yaw. The spring in updateCameraShake
     * pulls it back toward zero.
     */
    private static float pitchOffset  = 0f;
    private static float yawOffset    = 0f;
    /**
     * Rate of change of the offsets, applied once per camera angle computation.
     */
    private static float pitchVelocity = 0f;
    private static float yawVelocity   = 0f;
    /**
     * Spring constants used until the first addRecoilAdv call replaces them.
     */
    private static float recoilStiffness = 0.03f;
    private static float recoilDamping   = 0.75f;
    /**
     * Limits in degrees for the offsets; pitch may reach ±30 and yaw ±10.
     */
    private static final float MAX_PITCH_OFFSET = 30f;
    private static final float MAX_YAW_OFFSET   = 10f;
    // ── Shake ────────────────────────────────────────────────────────────────
    private static float rollOffset      = 0f;
    private static float rollVelocity    = 0f;
    private static final float ROLL_SHAKE_DAMPING = 0.8f;
    /**
     * Roll amplitude in degrees and its remaining count. The count drops on every camera angle
     * computation, so it counts frames rather than ticks.
     */
    private static float  shakeIntensity = 0f;
    private static int    shakeTicks     = 0;
    private static float  currentRoll    = 0f;
    /**
     * Animation camera rotation that is currently applied. Each tick it moves the fraction lerpCam
     * of the way toward the target. For example, with lerpCam 0.2 and target 10 from 0, it goes to
     * 2, then 3.6, then 4.88.
     */
    public static float camRX = 0.0F;
    public static float camRY = 0.0F;
    public static float camRZ = 0.0F;
    public static float targetCamRX = 0.0F;
    public static float targetCamRY = 0.0F;
    public static float targetCamRZ = 0.0F;
    /**
     * A value of 0 freezes the camera rotations where they are, and 1 snaps them to their targets
     * in one tick.
     */
    public static float lerpCam = 0.0F;
    /**
     * Ticks left before holding attack may set the shooting flag again. It is set to 50 when
     * attack is released.
     */
    public static float cooldown = 0.0F;
    /**
     * Local aim toggle; each change is mirrored to the server with GunAimMessage.
     */
    public static boolean isAiming = false;

    /**
     * Turns the player by the kick right away; a lower XRot looks up. It also adds the amounts to
     * the spring velocities.
     */
    public static void addRecoil(float pitchAmount, float yawAmount) {
        pitchVelocity += pitchAmount;
        yawVelocity   += yawAmount;
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            player.setXRot(player.getXRot() - pitchAmount);
            player.setYRot(player.getYRot() + yawAmount);
        }
    }

    /**
     * The player is turned up by pitchAmount, and pitch velocity drops by the same amount, so the
     * view offset moves up as well before the spring brings it back. For example, pitchAmount 2
     * lowers XRot by 2 and sets pitchVelocity to -2 if it was 0.
     */
    public static void addRecoilAdv(float pitchAmount, float yawAmount, float stiffness, float damping) {
        pitchVelocity -= pitchAmount;
        yawVelocity   += yawAmount;
        // The shared spring values are overwritten on every shot, so the last gun fired sets the
        // return speed for the whole offset.
        recoilStiffness = stiffness;
        recoilDamping   = damping;
        LocalPlayer player = Minecraft.getInstance().player;
        if (player != null) {
            player.setXRot(player.getXRot() - pitchAmount);
            player.setYRot(player.getYRot() + yawAmount);
        }
    }

    /**
     * Takes the larger value, so a weaker shot never cuts short a stronger shake that is still
     * running, and overlapping shakes do not add up.
     */
    public static void addCameraShake(float intensity, int durationTicks) {
        shakeIntensity = Math.max(shakeIntensity, intensity);
        shakeTicks     = Math.max(shakeTicks, durationTicks);
    }

    /**
     * Called once per camera angle computation with the partial tick as deltaTicks. Roll is a sine
     * of game time at a random 2 to 2.5 cycles per second, scaled by an intensity that decays by
     * exp(-0.12 × deltaTicks). For example, deltaTicks 0.5 gives a factor of about 0.942. The
     * recoil spring is then stepped in the same call.
     */
    private static void updateCameraShake(float deltaTicks) {
        if (shakeTicks > 0) {
            shakeTicks--;
            // The level is not null here because the only caller returns early when it is null.
            double time      = (Minecraft.getInstance().level.getGameTime() + deltaTicks) / 20.0;
            double frequency = 2.0 + Math.random() * 0.5;
            double noise     = Math.sin(time * frequency * Math.PI * 2.0);
            currentRoll      = (float)(noise * shakeIntensity);
            float decayRate  = 0.12f;
            float decay      = (float) Math.exp(-decayRate * deltaTicks);
            shakeIntensity  *= decay;
            // Snapping to zero below 0.01 ends the shake instead of letting it decay forever.
            if (shakeIntensity < 0.01f) {
                shakeIntensity = 0;
                currentRoll    = 0;
            }
        } else {
            currentRoll    = 0;
            shakeIntensity = 0;
        }
        float stiffness     = recoilStiffness * deltaTicks;
        float damping       = (float) Math.pow(recoilDamping, deltaTicks);
        // Spring step: velocity is pulled toward zero offset, then damped, then added to the
        // offset. With offset -2, velocity 0, stiffness 0.03, damping 0.75 and deltaTicks 1,
        // velocity becomes 0.045 and offset becomes -1.955.
        pitchVelocity      += -pitchOffset * stiffness;
        yawVelocity        += -yawOffset   * stiffness;
        pitchVelocity      *= damping;
        yawVelocity        *= damping;
        pitchOffset        += pitchVelocity;
        yawOffset          += yawVelocity;
        // Clamping limits the offset but leaves the velocity unchanged.
        pitchOffset = Math.max(-MAX_PITCH_OFFSET, Math.min(MAX_PITCH_OFFSET, pitchOffset));
        yawOffset   = Math.max(-MAX_YAW_OFFSET,   Math.min(MAX_YAW_OFFSET,   yawOffset));
    }

    /**
     * Two handlers share this event, and each adds to the angles the event already holds, so their
     * sums combine in either order. Only first person is affected.
     */
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Entity cameraEntity = event.getCamera().getEntity();
        ClientLevel level   = Minecraft.getInstance().level;
        if (level == null || cameraEntity == null) return;
        if (!Minecraft.getInstance().options.getCameraType().isFirstPerson()) return;
        float deltaTicks = (float) event.getPartialTick();

        updateCameraShake(deltaTicks);
        // Recoil and shake offsets are applied only while every animation camera rotation is
        // within 0.001 of zero, which the easing toward zero reaches. onAnimationCamera adds the
        // camR values unconditionally.
        if(Math.abs(camRX) < 0.001F && Math.abs(camRY) < 0.001F && Math.abs(camRZ) < 0.001F){
            event.setPitch(event.getPitch() + pitchOffset);
            event.setYaw(event.getYaw()     + yawOffset);
            event.setRoll(event.getRoll()   + currentRoll);
        }
    }
    @SubscribeEvent
    public static void onAnimationCamera(ViewportEvent.ComputeCameraAngles event) {
        Entity cameraEntity = event.getCamera().getEntity();
        ClientLevel level   = Minecraft.getInstance().level;
        if (level == null || cameraEntity == null) return;
        if (!Minecraft.getInstance().options.getCameraType().isFirstPerson()) return;
            event.setPitch(event.getPitch() + camRX);
            event.setYaw(event.getYaw()     + camRY);
            event.setRoll(event.getRoll()   + camRZ);
    }
    // ── Effects ───────────────────────────────────────────────────────────────

    /**
     * Spawns a world particle in front of the player based on particleX/Y/Z offsets.
     * z = forward distance, x = left/right offset, y = up/down offset
     */
    public static void ParticleClient(Player player, double forward, double right, double up, String particleId) {
        Minecraft mc    = Minecraft.getInstance();
        ClientLevel lvl = mc.level;

        if (lvl == null || player == null) return;

        // A malformed id gives null and is logged. A type that needs extra options is rejected
        // below, because only SimpleParticleType can be spawned without them.
        ResourceLocation id = ResourceLocation.tryParse(particleId);
        if (id == null) {
            System.err.println("[FelsClientHandler] Bad particle id: " + particleId);
            return;
        }

        ParticleType<?> type = BuiltInRegistries.PARTICLE_TYPE.get(id);
        if (!(type instanceof SimpleParticleType simple)) {
            System.err.println("[FelsClientHandler] '" + particleId + "' is not a SimpleParticleType (needs extra params).");
            return;
        }

        // Build camera space: forward = where player looks, right = cross(forward, worldUp)
        Vec3 fwd     = player.getLookAngle().normalize();
        // When the view is nearly straight up or down, its cross product with the vertical would
        // be close to zero and could not be normalized reliably, so the X axis is used as the
        // reference instead.
        Vec3 worldUp = Math.abs(fwd.y) > 0.98 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 rightVec = fwd.cross(worldUp).normalize();
        // Recomputing up from right and forward keeps all three axes at right angles even when the
        // player looks up or down.
        Vec3 upVec    = rightVec.cross(fwd).normalize();

        Vec3 origin = player.getEyePosition()
                .add(fwd.scale(forward))
                .add(rightVec.scale(right))
                .add(upVec.scale(up));


        // The true flag asks the level to show the particle even where distance or particle
        // settings would otherwise skip it; the particle starts at rest.
        lvl.addParticle(simple, true,
                origin.x, origin.y, origin.z,
                0, 0, 0);
    }

    /**
     * Uses the same camera-relative placement as ParticleClient and adds a starting velocity in
     * that frame. speedx points along the view, speedy to the right and speedz upward.
     */
    public static void ShellClient(Player player, double forward, double right, double up, String particleId, float speedx, float speedy, float speedz) {
        Minecraft mc    = Minecraft.getInstance();
        ClientLevel lvl = mc.level;

        if (lvl == null || player == null) return;

        ResourceLocation id = ResourceLocation.tryParse(particleId);
        if (id == null) {
            System.err.println("[FelsClientHandler] Bad particle id: " + particleId);
            return;
        }

        ParticleType<?> type = BuiltInRegistries.PARTICLE_TYPE.get(id);
        if (!(type instanceof SimpleParticleType simple)) {
            System.err.println("[FelsClientHandler] '" + particleId + "' is not a SimpleParticleType (needs extra params).");
            return;
        }

        // Build camera space: forward = where player looks, right = cross(forward, worldUp)
        Vec3 fwd     = player.getLookAngle().normalize();
        Vec3 worldUp = Math.abs(fwd.y) > 0.98 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 rightVec = fwd.cross(worldUp).normalize();
        Vec3 upVec    = rightVec.cross(fwd).normalize();

        Vec3 origin = player.getEyePosition()
                .add(fwd.scale(forward))
                .add(rightVec.scale(right))
                .add(upVec.scale(up));

        Vec3 velocity = fwd.scale(speedx)
                .add(rightVec.scale(speedy))
                .add(upVec.scale(speedz));

        lvl.addParticle(simple, true,
                origin.x, origin.y, origin.z,
                velocity.x, velocity.y, velocity.z);
    }

    /**
     * Routes to ParticleClient using the equipped gun's ADS/hip particle config.
     */
    public static void effectParticle(Player player, ItemStack stack) {
        LazyOptional<FawModVariables.PlayerVariables> vars = player.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null);
        ItemStack held = player.getMainHandItem();
        if (!(held.getItem() instanceof GunItem gun)) return;
        vars.ifPresent(capability -> {
            if(!capability.isAiming){
                ParticleClient(player, gun.particleZ(), gun.particleX(), gun.particleY(), gun.effect1());
            }else{
                ParticleClient(player, gun.particleZA(), gun.particleXA(), gun.particleYA(), gun.effect1());
            }
        });
    }

    // ── Reset shooting state on logout ─────────────────────────────────────────

    @SubscribeEvent
    public static void onPlayerLoggedOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientAnimUtils.currentState = "";
        ClientAnimUtils.setbulletsFired(0);
    }

    /**
     * Adds value to the shared count of bullets fired.
     */
    public static void bulletCount(int value){
        int val = ClientAnimUtils.bulletsFired;
        if(val == 0){
            ClientAnimUtils.setbulletsFired(val + value);
        }else{
            ClientAnimUtils.setbulletsFired(val + value);
        }
    }

    /**
     * Order each tick: ease the camera, finish timed animation states, handle presses for
     * semi-automatic fire, reload and aim, update the shooting flag and cooldown, fire automatic
     * weapons, clamp pitch, then store the key states.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The event fires at the start and the end of each client tick; only the end runs this.
        if (event.phase != TickEvent.Phase.END) return;
        // Easing runs before the player check, so the camera still settles when there is no
        // player.
        camRX += (targetCamRX - camRX) * lerpCam;
        camRY += (targetCamRY - camRY) * lerpCam;
        camRZ += (targetCamRZ - camRZ) * lerpCam;
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (mc.player == null){
            return;
        }

        LazyOptional<FawModVariables.PlayerVariables> vars = player.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null);
        boolean attackDown = mc.options.keyAttack.isDown();
        boolean reloadDown = FawModKeyMappings.RELOAD_GUN.isDown();
        boolean aimDown    = mc.options.keyUse.isDown();
        ItemStack held     = player.getMainHandItem();

        // ── HELD GUN ─────────────────────────────────────────────
        if (held.getItem() instanceof GunItem gun) {
            // Ticks since the current state began, from setStartTick. A state ends once this
            // reaches the gun's time for it. For example, with start 100 and fireTime 4, the state
            // ends at tick 104.
            double elapsed = gun.getTick(held) - ClientAnimUtils.animStartTick;
            int ammo = gun.getCurrentAmmo(held);
            if(ClientAnimUtils.currentState.equals("fire")){
                if(elapsed < gun.fireTime()){
                }else{
                    // Ends the muzzle flash on the server, then goes to idle or idleempty
                    // depending on the ammo left.
                    FawMod.PACKET_HANDLER.sendToServer(new GunFlashMessage(false));
                    if(ammo > 0){
                        ClientAnimUtils.setState("idle");
                    }else {
                        if(ammo == 0){
                            ClientAnimUtils.setState("idleempty");
                        }
                    }

                }
            } else if (ClientAnimUtils.currentState.equals("firelast")) {
                if(elapsed < gun.firelastTime()){
                }else{
                    FawMod.PACKET_HANDLER.sendToServer(new GunFlashMessage(false));
                    ClientAnimUtils.setState("idleempty");
                }
            } else if (ClientAnimUtils.currentState.equals("reload")) {
                // reload and load both wait reloadTime, while reloadempty waits reloademptyTime.
                // At the end the server is asked to refill, and the state returns to idle without
                // waiting for the new ammo count.
                if(elapsed < gun.reloadTime()){
                }else{
                    FawMod.PACKET_HANDLER.sendToServer(new RefillGunMessage());
                    ClientAnimUtils.setState("idle");
                }
            } else if (ClientAnimUtils.currentState.equals("reloadempty")) {
                if(elapsed < gun.reloademptyTime()){
                }else{
                    FawMod.PACKET_HANDLER.sendToServer(new RefillGunMessage());
                    ClientAnimUtils.setState("idle");
                }
            } else if (ClientAnimUtils.currentState.equals("load")) {
                if(elapsed < gun.reloadTime()){
                }else{
                    FawMod.PACKET_HANDLER.sendToServer(new RefillGunMessage());
                    ClientAnimUtils.setState("idle");
                }
            } else if (ClientAnimUtils.currentState.equals("draw")) {
                // Draw finishes without any server message and picks idle or idleempty by ammo.
                if(elapsed < gun.drawTime()){
                }else{
                    if(ammo > 0){
                        ClientAnimUtils.setState("idle");
                    }else {
                        if(ammo == 0){
                            ClientAnimUtils.setState("idleempty");
                        }
                    }
                }
            }
        }

        // Semi-automatic fire needs a fresh press while idle. Two or more rounds play fire, the
        // last round plays firelast, which ends in idleempty, and zero rounds does nothing.
        if (attackDown && !prevAttackDown && held.getItem() instanceof GunItem gun) {
            if(!gun.isAutomatic()){
                if(ClientAnimUtils.currentState.equals("idle")){
                    if(gun.getCurrentAmmo(held) > 1){
                        ClientAnimUtils.setState("fire");
                        ClientAnimUtils.setStartTick(gun.getTick(held));
                        // The current recoil offsets are included, so the shot goes where the
                        // displayed view points and not only along the player's rotation.
                        float pitch = player.getXRot() + pitchOffset;
                        float yaw   = player.getYRot() + yawOffset;
                        Vec3 dir    = Vec3.directionFromRotation(pitch, yaw);
                        FawMod.PACKET_HANDLER.sendToServer(
                                new ShootGunAdvMessage(player.getX(), player.getEyeY(), player.getZ(), dir.x, dir.y, dir.z)
                        );
                        addRecoilAdv(gun.recoilPitch(), gun.recoilYaw(), gun.recoilStiffness(), gun.recoilDamping());
                        addCameraShake(gun.recoilEffect(), gun.recoilTime());
                        effectParticle(player, held);
                        bulletCount(1);
                    }else{
                        if(gun.getCurrentAmmo(held) == 1){
                            ClientAnimUtils.setState("firelast");
                            ClientAnimUtils.setStartTick(gun.getTick(held));
                            float pitch = player.getXRot() + pitchOffset;
                            float yaw   = player.getYRot() + yawOffset;
                            Vec3 dir    = Vec3.directionFromRotation(pitch, yaw);
                            FawMod.PACKET_HANDLER.sendToServer(
                                    new ShootGunAdvMessage(player.getX(), player.getEyeY(), player.getZ(), dir.x, dir.y, dir.z)
                            );
                            addRecoilAdv(gun.recoilPitch(), gun.recoilYaw(), gun.recoilStiffness(), gun.recoilDamping());
                            addCameraShake(gun.recoilEffect(), gun.recoilTime());
                            effectParticle(player, held);
                            bulletCount(1);
                        }
                    }
                }
            }
        }

        // Reload is accepted only from idle or idleempty.
        if (reloadDown && !prevReloadDown && held.getItem() instanceof GunItem gun) {
            if(ClientAnimUtils.currentState.equals("idle")){
                // Guns without emptyReload reload whenever the magazine is not full; a full
                // magazine does nothing. Guns with emptyReload reload only when empty and
                // otherwise show reloadMessage above the hotbar.
                if(!gun.emptyReload()){
                    if(gun.getCurrentAmmo(held) == 0){
                        ClientAnimUtils.setState("reloadempty");
                        ClientAnimUtils.setStartTick(gun.getTick(held));
                    }else if(gun.getCurrentAmmo(held) < gun.getMaxAmmo()){
                        ClientAnimUtils.setState("reload");
                        ClientAnimUtils.setStartTick(gun.getTick(held));
                    }
                }else{
                    if(gun.getCurrentAmmo(held) == 0){
                        ClientAnimUtils.setState("reloadempty");
                        ClientAnimUtils.setStartTick(gun.getTick(held));
                    }else{
                        if (gun.getCurrentAmmo(held) > 0) {
                            if (player != null) {
                                player.displayClientMessage(Component.literal(gun.reloadMessage()), true);
                            }
                        }
                    }
                }
            }else if(ClientAnimUtils.currentState.equals("idleempty")){
                if(!gun.emptyReload()){
                    if(gun.getCurrentAmmo(held) == 0){
                        ClientAnimUtils.setState("reloadempty");
                        ClientAnimUtils.setStartTick(gun.getTick(held));
                    }else if(gun.getCurrentAmmo(held) < gun.getMaxAmmo()){
                        ClientAnimUtils.setState("reload");
                        ClientAnimUtils.setStartTick(gun.getTick(held));
                    }
                }else{
                    if(gun.getCurrentAmmo(held) == 0){
                        ClientAnimUtils.setState("reloadempty");
                        ClientAnimUtils.setStartTick(gun.getTick(held));
                    }else{
                        if (gun.getCurrentAmmo(held) > 0) {
                            if (player != null) {
                                player.displayClientMessage(Component.literal(gun.reloadMessage()), true);
                            }
                        }
                    }
                }
            }
        }
        // Each press flips aiming, but only when the player is not in hold-to-aim mode, the gun is
        // not on a bipod and the gun allows aiming.
        if (aimDown && !prevAimDown && held.getItem() instanceof GunItem gun) {
            vars.ifPresent(pvar -> {
                if(!pvar.aimingHold && !isAiming && !pvar.currentGunOnBipod){
                    if(gun.canADS()){
                        isAiming = true;
                        FawMod.PACKET_HANDLER.sendToServer(new GunAimMessage(isAiming));
                    }
                }else if(!pvar.aimingHold && isAiming && !pvar.currentGunOnBipod){
                    if(gun.canADS()){
                        isAiming = false;
                        FawMod.PACKET_HANDLER.sendToServer(new GunAimMessage(isAiming));
                    }
                }
            });
        }
        // Holding attack starts shooting only once the cooldown is zero. Releasing it stops
        // shooting and starts a 50-tick cooldown, so shooting can start again 50 ticks after
        // release.
        if (attackDown) {
            if(!ClientAnimUtils.isShooting && cooldown == 0) {
                ClientAnimUtils.shooting(true);
            }
        } else if (!attackDown && ClientAnimUtils.isShooting) {
            ClientAnimUtils.shooting(false);
            if(cooldown == 0){ cooldown = 50.0F; }
        }

        if (cooldown > 0) {
            cooldown -= 1;
        }
        // Automatic fire repeats every tick from idle while isShooting holds, so fireTime sets the
        // rate. Bipod guns are skipped, and this path never plays firelast.
        if (ClientAnimUtils.isShooting && held.getItem() instanceof GunItem gun) {
            if(!gun.hasBipod()){
                if(gun.isAutomatic()){
                    if(ClientAnimUtils.currentState.equals("idle")){
                        // A single remaining round still plays fire, and the end of fire then
                        // chooses idleempty once ammo reaches zero.
                        if(gun.getCurrentAmmo(held) > 0){
                            ClientAnimUtils.setState("fire");
                            ClientAnimUtils.setStartTick(gun.getTick(held));
                            float pitch = player.getXRot() + pitchOffset;
                            float yaw   = player.getYRot() + yawOffset;
                            Vec3 dir    = Vec3.directionFromRotation(pitch, yaw);
                            FawMod.PACKET_HANDLER.sendToServer(
                                    new ShootGunAdvMessage(player.getX(), player.getEyeY(), player.getZ(), dir.x, dir.y, dir.z)
                            );
                            addRecoilAdv(gun.recoilPitch(), gun.recoilYaw(), gun.recoilStiffness(), gun.recoilDamping());
                            addCameraShake (gun.recoilEffect(), gun.recoilTime());
                            effectParticle(player, held);
                            bulletCount(1);
                        }
                    }
                }
            }
        }
        // Clamps pitch to ±20 degrees after this tick's recoil kicks, so kicks cannot push the
        // view past that range.
        if(held.getItem() instanceof GunItem gun){
            if(gun.limitAim()){
                float rx = player.getXRot();
                float clampedPitch = Mth.clamp(rx, -20.0f, 20.0f);
                player.setXRot(clampedPitch);
            }
        }
        // Stored last so that every press check this tick compared against the previous tick's
        // keys.
        prevAttackDown = attackDown;
        prevReloadDown = reloadDown;
        prevAimDown    = aimDown;
    }
}
