/*
 * Eases the client's field of view toward a zoomed value while FelsClientHandler.isAiming is set,
 * and back to the game's own FOV otherwise. Each call first eases a multiplier toward the player's
 * capability zoom value, then eases the FOV toward the base FOV times that multiplier. The two
 * static fields carry this eased state from one call to the next.
 */
package net.taltenix.faw.client.misc;

import net.taltenix.faw.client.FelsClientHandler;
import net.taltenix.faw.network.FawModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = {Dist.CLIENT})
public class ZoomManager {

    // A negative value means not seeded yet; the first zoomed pass sets it to the base FOV so the
    // easing never starts from -1.
    private static float zoomProgress = -1.0f;
    private static float zoomMultiplierProgress = 1.0f;

    @SubscribeEvent
    public static void computeFOV(ViewportEvent.ComputeFov event) {
        Entity cameraEntity = event.getCamera().m_90592_();
        // Only a player camera's world pass is zoomed, from the FOV that the game and its effects
        // computed. Any other camera, and the held item's pass, leave the FOV and the eased state
        // unchanged.
        if (!(cameraEntity instanceof Player player) || !event.usedConfiguredFov()) {
            return;
        }

        double delta = event.getPartialTick();
        float baseFOV = (float) event.getFOV();

        boolean isAiming = FelsClientHandler.isAiming;

        // One-element array so the capability lambda can write the value back.
        float[] zoomMultiplier = { 1.0f };

        player.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(cap -> {
            // A zero value, or a missing capability, leaves the multiplier at 1, which means no
            // zoom.
            if (cap.zoomValue != 0) {
                zoomMultiplier[0] = (float) cap.zoomValue;
            }
        });

        float targetMultiplier = isAiming ? zoomMultiplier[0] : 1.0f;
        float multSpeed = 0.05f;
        // The step size follows the partial tick. With delta 0.5, alpha is about 0.0247, so a
        // multiplier at 1 aiming at 0.5 moves to about 0.988. A delta of 0 moves nothing.
        float multAlpha = 1.0f - (float) Math.exp(-multSpeed * delta);
        zoomMultiplierProgress += (targetMultiplier - zoomMultiplierProgress) * multAlpha;

        // The target uses the already eased multiplier, so the FOV below chases a target that is
        // itself still moving.
        float targetFOV = baseFOV * zoomMultiplierProgress;

        if (zoomProgress < 0) {
            zoomProgress = baseFOV;
        }

        float fovSpeed = 0.05f;
        float fovAlpha = 1.0f - (float) Math.exp(-fovSpeed * delta);
        zoomProgress += (targetFOV - zoomProgress) * fovAlpha;

        // Snaps once within 0.001 so the FOV settles exactly on the target instead of only nearing
        // it.
        if (Math.abs(targetFOV - zoomProgress) < 0.001f) {
            zoomProgress = targetFOV;
        }

        event.setFOV(zoomProgress);
    }
}
