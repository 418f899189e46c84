/*
 * Gun item that keeps GunItem's default timings and ammo id, and overrides only its hit settings
 * and falloff. It pierces with 2 hits and has a falloff multiplier of 0.1. Range and damage come
 * from the M2Distance and M2Damage map variables, which gunTick copies into fields on each call
 * while the item is selected. That happens from m_6883_, after initializeGunData. m_6883_ also
 * tags the stack as arcade when the game rule is on.
 */
package net.taltenix.faw.item;

import net.taltenix.faw.init.FawModGameRules;
import net.taltenix.faw.item.renderer.M2BItemRenderer;
import net.taltenix.faw.network.FawModVariables;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.util.LazyOptional;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

public class M2BItem extends GunItem implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	public double distanceConfig;
	/**
	 * distanceConfig and this field live on the one shared item object, so the values seen are
	 * those from the most recent world read. Both stay zero until gunTick first runs.
	 */
	public float damageConfig;
	public M2BItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}


	@Override
	protected double distance() {

		return distanceConfig;
	}


	@Override
	protected float damage() {

		return damageConfig;
	}


	@Override
	protected boolean isPiercing() {
		return true;
	}

	@Override
	protected int maxHits() {
		return 2;
	}


	@Override
	protected double fallOffStart() {
		// The bounds scale with the configured range: a range of 200 gives 140 here and 180 at the
		// end.
		return distanceConfig * 0.7;
	}


	@Override
	protected double fallOffEnd() {
		return distanceConfig * 0.9;
	}


	@Override
	protected float fallOffMultiplier() {
		return 0.1f;
	}



	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return false;
	}

	// Dropped guns are removed on the server side
	public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
		if (!entity.m_9236_().f_46443_)
			entity.m_146870_();
		// Returning false lets the dropped entity's regular update continue.
		return false;
	}


	@Override
	@OnlyIn(Dist.CLIENT)
	protected BlockEntityWithoutLevelRenderer createRenderer() {
		return new M2BItemRenderer();
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		boolean enabled = world.m_6106_().m_5470_().m_46207_(FawModGameRules.MG_ARCADE_MODE);
		if (selected) {


			initializeGunData(itemstack);
			gunTick(world, entity, itemstack);

			if (enabled) {
				// Only true is ever written here; this method does not reset the flag when the
				// rule is off.
				itemstack.m_41784_().m_128379_("arcade", true);
			}
		}
	}


	@Override
	protected void gunTick(Level world, Entity entity, ItemStack stack) {
		getAmmo(stack);
		LazyOptional<FawModVariables.PlayerVariables> playerVariables = entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null);
		distanceConfig = FawModVariables.MapVariables.get(world).M2Distance;
		damageConfig = (float)(FawModVariables.MapVariables.get(world).M2Damage);
		playerVariables.ifPresent(capability -> {
			// The zoom value is compared first, so a sync happens only when it changes.
			if (capability.zoomValue != zoomValue()) {
				capability.zoomValue = zoomValue();
				capability.syncPlayerVariables(entity);
			}
		});
		if (modifiesWeight()) {
			if (weightPreset().equals("Heavy")) {
				applyWeight(entity, 1);
			}
		}
	}
}
