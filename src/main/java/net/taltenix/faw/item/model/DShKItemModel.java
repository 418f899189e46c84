/*
 * Supplies the DShK item's GeckoLib animation, geometry and texture locations, and on each
 * animation pass shows or hides bones from values stored on the rendered ItemStack.
 * setCustomAnimations first calls the GeoModel version, then looks up bones by name. Scale is set
 * to 1 to show a bone or 0 to hide it: the muzzle follows the stored "flash" flag and eight belt
 * bones follow the stored "ammo" count. Nothing is cached between calls, and every scale it sets
 * is recomputed from the stack each time.
 */
package net.taltenix.faw.item.model;

import java.util.concurrent.ThreadLocalRandom;

import net.taltenix.faw.item.DShKItem;
import net.taltenix.faw.utils.ClientUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class DShKItemModel extends GeoModel<DShKItem> {
    @Override
    public ResourceLocation getAnimationResource(DShKItem animatable) {
        return new ResourceLocation("faw", "animations/e_dshk.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(DShKItem animatable) {
        return new ResourceLocation("faw", "geo/e_dshk.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DShKItem animatable) {
        return new ResourceLocation("faw", "textures/item/dshk.png");
    }

    @Override
    public void setCustomAnimations(DShKItem animatable, long instanceId, AnimationState<DShKItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // getBone gives null when the loaded geo file has no bone of that name. This is why main
        // is checked before any change and the per-round loop skips null bones.
        CoreGeoBone main = this.getAnimationProcessor().getBone("main");
        CoreGeoBone flash = this.getAnimationProcessor().getBone("muzzle");
        CoreGeoBone b1 = this.getAnimationProcessor().getBone("gbelt");
        CoreGeoBone b2 = this.getAnimationProcessor().getBone("gbelt6");
        CoreGeoBone b3 = this.getAnimationProcessor().getBone("gbelt7");
        CoreGeoBone b4 = this.getAnimationProcessor().getBone("gbelt8");
        CoreGeoBone b5 = this.getAnimationProcessor().getBone("gbelt5");
        CoreGeoBone b6 = this.getAnimationProcessor().getBone("gbelt4");
        CoreGeoBone b7 = this.getAnimationProcessor().getBone("gbelt3");
        CoreGeoBone b8 = this.getAnimationProcessor().getBone("gbelt2");

        Player player = ClientUtil.getClientPlayer();
        ItemStack stack = animationState.getData(DataTickets.ITEMSTACK);
        // No bone is touched unless a client player exists and the model has a "main" bone.
        // Otherwise every bone keeps whatever scale it already had.
        if (player != null && main != null) {
            // Both values are read from what m_41784_ returns: a boolean under the key "flash"
            // through m_128471_ and an int under "ammo" through m_128451_.
            boolean isShooting = stack.m_41784_().m_128471_("flash");
            int ammo = stack.m_41784_().m_128451_("ammo");
            if (isShooting) {
                flash.setScaleX(1);
                flash.setScaleY(1);
                flash.setScaleZ(1);
                // The angle is drawn fresh in [0, 360) degrees and converted to radians, so while
                // the flash is shown it turns to a new random angle on every call.
                flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360));
            } else {
                flash.setScaleX(0);
                flash.setScaleY(0);
                flash.setScaleZ(0);
                // The rotation is still reassigned while the bone is collapsed to zero scale.
                flash.setRotZ((float) Math.toRadians(ThreadLocalRandom.current().nextFloat() * 360));
            }
            // gbelt5, gbelt4, gbelt3 and gbelt2 switch as one group. They are all shown at ammo 6
            // or more and all hidden otherwise; for example, ammo 5 hides all four.
            if (ammo > 5) {
                b5.setScaleX(1f);
                b5.setScaleY(1f);
                b5.setScaleZ(1f);
                b6.setScaleX(1f);
                b6.setScaleY(1f);
                b6.setScaleZ(1f);
                b7.setScaleX(1f);
                b7.setScaleY(1f);
                b7.setScaleZ(1f);
                b8.setScaleX(1f);
                b8.setScaleY(1f);
                b8.setScaleZ(1f);
            } else {
                b5.setScaleX(0f);
                b5.setScaleY(0f);
                b5.setScaleZ(0f);
                b6.setScaleX(0f);
                b6.setScaleY(0f);
                b6.setScaleZ(0f);
                b7.setScaleX(0f);
                b7.setScaleY(0f);
                b7.setScaleZ(0f);
                b8.setScaleX(0f);
                b8.setScaleY(0f);
                b8.setScaleZ(0f);
            }

            // These four bones show one per round in array order: the bone at index i is visible
            // when ammo > i. With ammo 3, gbelt, gbelt6 and gbelt7 show and gbelt8 is hidden. Ammo
            // of 0 or less hides all four, and 4 or more shows all four.
            CoreGeoBone[] bullets = new CoreGeoBone[]{b1, b2, b3, b4};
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
