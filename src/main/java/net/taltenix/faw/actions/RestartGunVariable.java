/*
 * Keeps each player's gun state in FawModVariables.PlayerVariables in step with the stack returned
 * by m_21205_. It runs at the end of every player tick and can also be called directly. The held
 * stack picks one of three paths. When m_41619_ is true, all gun fields are reset and mg_cancel
 * plays. For a GunItem, the stored UUID decides whether a fresh draw begins. For anything else,
 * aiming and the UUID are cleared. Each path that edits the capability then calls
 * syncPlayerVariables. The static ClientAnimUtils state is touched only when f_46443_ is set on
 * m_9236_() and ClientUtil.getClientPlayer() is non-null.
 */
package net.taltenix.faw.actions;

import javax.annotation.Nullable;

import net.taltenix.faw.item.GunItem;
import net.taltenix.faw.network.FawModVariables;
import net.taltenix.faw.utils.ClientAnimUtils;
import net.taltenix.faw.utils.ClientUtil;
import net.taltenix.faw.utils.ItemUUIDHelper;
import net.taltenix.faw.utils.PlayerAnimUtils;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RestartGunVariable {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the work runs once per player per tick rather than
        // twice.
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player);
        }
    }

    /**
     * Entry point for callers that have no event; the private overload never reads its event
     * argument, so passing null changes nothing.
     */
    public static void execute(Entity entity) {
        execute(null, entity);
    }

    private static void execute(@Nullable Event event, Entity entity) {
        if (entity instanceof Player pl) {
            // If the capability is absent, every ifPresent block below is skipped, but the
            // animation calls still run.
            LazyOptional<FawModVariables.PlayerVariables> vars = entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null);
            ItemStack held = pl.m_21205_();

            if (held.m_41619_()) {
                vars.ifPresent(capability -> {
                    // Full reset: time goes to 0 and the animation, UUID and aiming are cleared,
                    // so the next GunItem held never matches the stored UUID and always starts a
                    // draw.
                    capability.currentGunTime = 0;
                    capability.currentGunAnimation = "";
                    capability.isAiming = false;
                    capability.currentGunUUID = "";
                    capability.syncPlayerVariables(pl);
                });
                // Effet de cancel visuel
                PlayerAnimUtils.playAnimation(pl, "mg_cancel", pl.m_9236_(), true);

                if (pl.m_9236_().f_46443_) {
                    Player clientPl = ClientUtil.getClientPlayer();
                    if (clientPl != null) {
                        ClientAnimUtils.currentState = "";
                    }
                }
            } else if (held.m_41720_() instanceof GunItem gun) {
                String uuid = ItemUUIDHelper.getUUIDString(held);
                vars.ifPresent(capability -> {
                    // Si l'UUID a changé, on redémarre le temps
                    if (!uuid.equals(capability.currentGunUUID)) {
                        capability.currentGunUUID = uuid;
                        capability.currentGunTime = gun.drawTime();
                        capability.currentGunAnimation = "draw";
                        capability.isAiming = false;
                        capability.syncPlayerVariables(pl);
                        if (pl.m_9236_().f_46443_) {
                            Player clientPl = ClientUtil.getClientPlayer();
                            if (clientPl != null) {
                                ClientAnimUtils.currentState = "draw";
                                ClientAnimUtils.setStartTick(gun.getTick(held));
                            }
                        }
                        // Runs once per new draw: "Rifle" maps to mg_idle, "Pistol" to mg_idle2,
                        // and any other gunType to mg_cancel.
                        switch (gun.gunType()) {
                            case "Rifle" -> PlayerAnimUtils.playAnimation(pl, "mg_idle", pl.m_9236_(), true);
                            case "Pistol" -> PlayerAnimUtils.playAnimation(pl, "mg_idle2", pl.m_9236_(), true);
                            default -> PlayerAnimUtils.playAnimation(pl, "mg_cancel", pl.m_9236_(), true);
                        }
                    } else {
                        // On vérifie et corrige l'état si besoin
                        if (pl.m_9236_().f_46443_) {
                            Player clientPl = ClientUtil.getClientPlayer();
                            if (clientPl != null && ClientAnimUtils.currentState.equals("")) {
                                ClientAnimUtils.currentState = "draw";
                                ClientAnimUtils.setStartTick(gun.getTick(held));
                            }
                        }
                        // Repeated on every tick while the same gun stays held, using the same
                        // gunType mapping as a new draw.
                        switch (gun.gunType()) {
                            case "Rifle" -> PlayerAnimUtils.playAnimation(pl, "mg_idle", pl.m_9236_(), true);
                            case "Pistol" -> PlayerAnimUtils.playAnimation(pl, "mg_idle2", pl.m_9236_(), true);
                            default -> PlayerAnimUtils.playAnimation(pl, "mg_cancel", pl.m_9236_(), true);
                        }
                    }
                });
            } else {
                if (pl.m_9236_().f_46443_) {
                    Player clientPl = ClientUtil.getClientPlayer();
                    if (clientPl != null) {
                        ClientAnimUtils.currentState = "";
                    }
                }
                // Effet de cancel visuel
                PlayerAnimUtils.playAnimation(pl, "mg_cancel", pl.m_9236_(), true);
                // Unlike the m_41619_ reset, currentGunTime and currentGunAnimation are kept; only
                // aiming and the UUID are cleared before syncing.
                vars.ifPresent(capability -> {
                    capability.isAiming = false;
                    capability.currentGunUUID = "";
                    capability.syncPlayerVariables(pl);
                });
            }
        }
    }
}
