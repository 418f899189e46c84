/*
 * Supplies the Gat50 item's GeckoLib animation, geometry and texture locations and, on each
 * animation pass, drives bone visibility from the rendered ItemStack. After calling the GeoModel
 * version, setCustomAnimations looks up a muzzle bone and twenty-seven belt bones by name. It
 * scales the muzzle by the stored "flash" flag and reveals belt bones one per round of the stored
 * "ammo" count. No state is kept between calls, so every scale it sets is recomputed from the
 * stack each time.
 */
package net.taltenix.faw.item.model;

import java.util.concurrent.ThreadLocalRandom;

import net.taltenix.faw.item.Gat50Item;
import net.taltenix.faw.utils.ClientUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class Gat50ItemModel extends GeoModel<Gat50Item> {
    /**
     * Each resource getter returns a fixed location in the faw namespace and never reads the
     * animatable passed in.
     */
    @Override
    public ResourceLocation getAnimationResource(Gat50Item animatable) {
        return new ResourceLocation("faw", "animations/gat.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Gat50Item animatable) {
        return new ResourceLocation("faw", "geo/gat.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Gat50Item animatable) {
        return new ResourceLocation("faw", "textures/item/gat.png");
    }

    @Override
    public void setCustomAnimations(Gat50Item animatable, long instanceId, AnimationState<Gat50Item> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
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
        CoreGeoBone b12 = this.getAnimationProcessor().getBone("gbelt12");
        CoreGeoBone b13 = this.getAnimationProcessor().getBone("gbelt13");
        CoreGeoBone b14 = this.getAnimationProcessor().getBone("gbelt14");
        CoreGeoBone b15 = this.getAnimationProcessor().getBone("gbelt15");
        CoreGeoBone b16 = this.getAnimationProcessor().getBone("gbelt16");
        CoreGeoBone b17 = this.getAnimationProcessor().getBone("gbelt17");
        CoreGeoBone b18 = this.getAnimationProcessor().getBone("gbelt18");
        CoreGeoBone b19 = this.getAnimationProcessor().getBone("gbelt19");
        CoreGeoBone b20 = this.getAnimationProcessor().getBone("gbelt20");
        CoreGeoBone b21 = this.getAnimationProcessor().getBone("gbelt21");
        CoreGeoBone b22 = this.getAnimationProcessor().getBone("gbelt22");
        CoreGeoBone b23 = this.getAnimationProcessor().getBone("gbelt23");
        CoreGeoBone b24 = this.getAnimationProcessor().getBone("gbelt24");
        CoreGeoBone b25 = this.getAnimationProcessor().getBone("gbelt25");
        CoreGeoBone b26 = this.getAnimationProcessor().getBone("gbelt26");
        CoreGeoBone b27 = this.getAnimationProcessor().getBone("gbelt27");
        // gbelt11 is fetched last but sits eleventh in the bullets array. Its position in the
        // array, not the order of lookups, decides the ammo count at which it appears.
        CoreGeoBone b11 = this.getAnimationProcessor().getBone("gbelt11");

        Player player = ClientUtil.getClientPlayer();
        ItemStack stack = animationState.getData(DataTickets.ITEMSTACK);
        // Only runs when a client player exists and the geo model has a "main" bone. Otherwise
        // this method leaves every bone's scale as it was.
        if (player != null && main != null) {
            // The flag and count are read from what m_41784_ returns, using m_128471_ for the
            // boolean "flash" and m_128451_ for the int "ammo".
            boolean isShooting = stack.m_41784_().m_128471_("flash");
            int ammo = stack.m_41784_().m_128451_("ammo");
            if (isShooting) {
                flash.setScaleX(1);
                flash.setScaleY(1);
                flash.setScaleZ(1);
                // A new random angle in [0, 360) degrees, converted to radians, is applied on each
                // call, so the visible flash turns from frame to frame.
                flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360));
            } else {
                flash.setScaleX(0);
                flash.setScaleY(0);
                flash.setScaleZ(0);
                // The angle is updated even while the muzzle is scaled to zero.
                flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360));
            }

            // The array holds gbelt, gbelt2 and so on up to gbelt27, so index i corresponds to
            // bone number i + 1.
            CoreGeoBone[] bullets = new CoreGeoBone[]{b1, b2, b3, b4, b5, b6, b7, b8, b9, b10,
                    b11, b12, b13, b14, b15, b16, b17, b18, b19, b20, b21, b22, b23, b24, b25, b26, b27};
            for (int i = 0; i < bullets.length; i++) {
                CoreGeoBone bone = bullets[i];
                if (bone != null) {
                    // A bone is shown when ammo > i. With ammo 10, gbelt through gbelt10 show and
                    // gbelt11 onward are hidden. Ammo of 27 or more shows every bone, and 0 or
                    // below hides them all.
                    boolean on = ammo > i;
                    float scale = on ? 1f : 0f;
                    bone.setScaleX(scale);
                    bone.setScaleY(scale);
                    bone.setScaleZ(scale);
                }
            }
        }
    }
}
