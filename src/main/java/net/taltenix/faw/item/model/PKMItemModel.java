/*
 * Supplies the GeckoLib geometry, animation and texture locations for the PKM item, and each
 * animation frame overrides bone scales from the stack's tag data. A boolean stored under "flash"
 * shows or collapses the "muzzle" bone, and an int under "ammo" decides how many of the thirteen
 * "gbelt" bones stay visible. setCustomAnimations runs the inherited handling first, so its own
 * scale writes are the last ones made on those bones each frame.
 */
package net.taltenix.faw.item.model;

import java.util.concurrent.ThreadLocalRandom;

import net.taltenix.faw.item.PKMItem;
import net.taltenix.faw.utils.ClientUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class PKMItemModel extends GeoModel<PKMItem> {

    @Override
    public ResourceLocation getAnimationResource(PKMItem animatable) {
        return new ResourceLocation("faw", "animations/e_pkm.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(PKMItem animatable) {
        return new ResourceLocation("faw", "geo/e_pkm.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PKMItem animatable) {
        return new ResourceLocation("faw", "textures/item/pkm.png");

    }

    @Override
    public void setCustomAnimations(PKMItem animatable, long instanceId, AnimationState<PKMItem> animationState) {
        // Runs the inherited handling before any bone is touched, so the scale and rotation values
        // written below are not overwritten within this method.
        super.setCustomAnimations(animatable, instanceId, animationState);
        // Bones are looked up by name, and a name the geometry lacks gives null. The loop below
        // null-checks each belt bone on its own.
        CoreGeoBone main = this.getAnimationProcessor().getBone("main");
        CoreGeoBone flash = this.getAnimationProcessor().getBone("muzzle");
        CoreGeoBone b1 = this.getAnimationProcessor().getBone("gbelt");
        CoreGeoBone b2 = this.getAnimationProcessor().getBone("gbelt2");
        CoreGeoBone b3 = this.getAnimationProcessor().getBone("gbelt3");
        CoreGeoBone b4 = this.getAnimationProcessor().getBone("gbelt4");
        CoreGeoBone b5 = this.getAnimationProcessor().getBone("gbelt5");
        CoreGeoBone b6 = this.getAnimationProcessor().getBone("gbelt6");
        CoreGeoBone b7 = this.getAnimationProcessor().getBone("gbelt7");
        CoreGeoBone b8 = this.getAnimationProcessor().getBone("gbelt8");
        CoreGeoBone b9 = this.getAnimationProcessor().getBone("gbelt9");
        CoreGeoBone b10 = this.getAnimationProcessor().getBone("gbelt10");
        CoreGeoBone b11 = this.getAnimationProcessor().getBone("gbelt11");
        CoreGeoBone b12 = this.getAnimationProcessor().getBone("gbelt12");
        CoreGeoBone b13 = this.getAnimationProcessor().getBone("gbelt13");
        Player player = ClientUtil.getClientPlayer();
        ItemStack stack = animationState.getData(DataTickets.ITEMSTACK);
        // With no client player or no "main" bone, every override is skipped and the bones keep
        // the state the inherited handling left them in.
        if (player == null || main == null) return;

        boolean isShooting = stack.m_41784_().m_128471_("flash");
        int ammo = stack.m_41784_().m_128451_("ammo");

        if (isShooting) {
            flash.setScaleX(1);
            flash.setScaleY(1);
            flash.setScaleZ(1);
            // Draws a new random angle from 0 to 360 degrees each frame and converts it to
            // radians. A roll of 0.25 gives 90 degrees, about 1.571.
            flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360f));

        } else {
            // Zero scale on all three axes collapses the muzzle bone, so none of it shows between
            // shots.
            flash.setScaleX(0);
            flash.setScaleY(0);
            flash.setScaleZ(0);
            flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360f));

        }

        // --- Bullet visibility ---
        CoreGeoBone[] bullets = { b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13 };

        for (int i = 0; i < bullets.length; i++) {
            CoreGeoBone bullet = bullets[i];
            if (bullet == null) continue;

            // Bullet i shows only while ammo exceeds its index. With ammo 5, gbelt to gbelt5 (i 0
            // to 4) show and the other eight hide; 13 or more shows all of them, and 0 or less
            // shows none.
            boolean visible = ammo > i;
            float scale = visible ? 1.0f : 0.0f;

            bullet.setScaleX(scale);
            bullet.setScaleY(scale);
            bullet.setScaleZ(scale);
        }

    }

}
