/*
 * Draws text on the client after each GUI frame, but only while one of the four HUD checks passes
 * for the local player. The four lines come from the Debug procedures, each evaluated freshly
 * every frame.
 */
package net.taltenix.faw.client;

import net.taltenix.faw.procedures.DSHKHUDProcedure;
import net.taltenix.faw.procedures.Debug1Procedure;
import net.taltenix.faw.procedures.Debug2Procedure;
import net.taltenix.faw.procedures.Debug3Procedure;
import net.taltenix.faw.procedures.Debug4Procedure;
import net.taltenix.faw.procedures.Gat50HUDProcedure;
import net.taltenix.faw.procedures.M2HUDProcedure;
import net.taltenix.faw.procedures.PKMHUDProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gun HUD: while a machine gun is held, the ammo line (Debug3) with the debug lines under it.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class GunHudOverlay {
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        Player entity = mc.player;
        // mc.player is null while no world is loaded, for example on the title screen, and then
        // nothing is drawn.
        if (entity == null)
            return;
        // The checks short-circuit, so later ones are skipped once one passes.
        if (M2HUDProcedure.execute(entity) || DSHKHUDProcedure.execute(entity) || Gat50HUDProcedure.execute(entity) || PKMHUDProcedure.execute(entity)) {
            GuiGraphics graphics = event.getGuiGraphics();
            Font font = mc.font;
            // Four white lines at x 10, stacked 10 pixels apart from y 10 down to y 40.
            graphics.drawString(font, Debug3Procedure.execute(entity), 10, 10, 0xFFFFFF);
            graphics.drawString(font, Debug1Procedure.execute(), 10, 20, 0xFFFFFF);
            graphics.drawString(font, Debug2Procedure.execute(entity), 10, 30, 0xFFFFFF);
            graphics.drawString(font, Debug4Procedure.execute(entity.m_9236_()), 10, 40, 0xFFFFFF);
        }
    }
}
