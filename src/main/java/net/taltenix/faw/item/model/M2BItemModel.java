/*
 * Supplies the M2B item's GeckoLib animation, geometry and texture locations and sets bone
 * visibility from the rendered ItemStack on each animation pass. setCustomAnimations calls the
 * GeoModel version, then looks up the muzzle and thirteen belt bones by name. It scales the muzzle
 * by the stored "flash" flag and shows one belt bone per round of the stored "ammo" count. Nothing
 * persists between calls, and every scale it sets is recomputed from the stack.
 */
package net.taltenix.faw.item.model;

import java.util.concurrent.ThreadLocalRandom;

import net.taltenix.faw.item.M2BItem;
import net.taltenix.faw.utils.ClientUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class M2BItemModel extends GeoModel<M2BItem> {
    /**
     * All three resource getters return fixed locations under the faw namespace whatever
     * animatable is passed.
     */
    @Override
    public ResourceLocation getAnimationResource(M2BItem animatable) {
        return new ResourceLocation("faw", "animations/m2_turret.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(M2BItem animatable) {
        return new ResourceLocation("faw", "geo/m2_turret.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(M2BItem animatable) {
        return new ResourceLocation("faw", "textures/item/m2.png");
    }

    @Override
    public void setCustomAnimations(M2BItem animatable, long instanceId, AnimationState<M2BItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // getBone yields null for a name missing from the geo file. A missing "main" stops all
        // changes below, while missing belt bones are skipped one by one.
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
        // Bones are changed only when a client player is present and "main" exists. Otherwise each
        // bone keeps its current scale.
        if (player != null && main != null) {
            // Reads a boolean under "flash" and an int under "ammo" from the object m_41784_
            // returns.
            boolean isShooting = stack.m_41784_().m_128471_("flash");
            int ammo = stack.m_41784_().m_128451_("ammo");

            if (isShooting) {
                flash.setScaleX(1);
                flash.setScaleY(1);
                flash.setScaleZ(1);
                // A random angle in [0, 360) degrees, converted to radians, is set on every call,
                // so the shown flash changes orientation each frame.
                flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360));
            } else {
                flash.setScaleX(0);
                flash.setScaleY(0);
                flash.setScaleZ(0);
                // Rotation is reassigned here too, even though the bone is collapsed to zero
                // scale.
                flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360));
            }

            // The thirteen bones are ordered gbelt, gbelt2 up to gbelt13, and the bone at index i
            // appears when ammo > i. With ammo 5, gbelt through gbelt5 show and the other eight
            // are hidden. Ammo of 13 or more shows all of them, and 0 or less hides every one.
            CoreGeoBone[] bullets = new CoreGeoBone[]{b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13};
            for (int i = 0; i < bullets.length; i++) {
                CoreGeoBone bone = bullets[i];
                if (bone != null) {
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
