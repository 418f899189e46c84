/*
 * Gun item with no piercing and maxHits 0, the faw:cal_30_r ammo id, the gun type "Pistol", and
 * extra timings for start, end, attach, unattach and attack. Range and damage come from the
 * PKMDistance and PKMDamage map variables. gunTick copies them on each call into fields that
 * distance(), damage() and the falloff bounds return. When the item is selected, m_6883_ sets up
 * gun data, runs gunTick and tags the stack as arcade under the game rule. Weight applies only for
 * the Heavy preset.
 */
package net.taltenix.faw.item;

import net.taltenix.faw.init.FawModGameRules;
import net.taltenix.faw.item.renderer.PKMItemRenderer;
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

public class PKMItem extends GunItem implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	public double distanceConfig;
	/**
	 * This field and distanceConfig belong to the one shared item object, so every holder reads
	 * the latest gunTick values, which are zero before the first call.
	 */
	public float damageConfig;
	public PKMItem() {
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
		return false;
	}

	@Override
	protected int maxHits() {
		// With piercing off, maxHits is 0, while the other guns here pierce with 2.
		return 0;
	}

	@Override
	protected double fallOffStart() {
		// Falloff covers 70% to 90% of the range; a range of 80 gives 56 and 72.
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
	public double fireTime() {
		return 2.2D;
	}

	@Override
	public double firelastTime() {
		// Unlike fireTime's 2.2, the last shot uses 2.5.
		return 2.5D;
	}


	@Override
	public double reloadTime() {
		// A reload with rounds left takes 287 and one from empty takes 144, the only gun here
		// where the two differ.
		return 287.0D;
	}


	@Override
	public double reloademptyTime() {
		return 144.0D;
	}


	@Override
	public double drawTime() {
		return 16.0D;
	}


	@Override
	public double endTime() {
		return 8.8;
	}


	@Override
	public double startTime() {
		return 9.5;
	}


	@Override
	public double attachTime() {
		// Attaching and unattaching take the same 136.
		return 136D;
	}

	@Override
	public double unattachTime() {
		return 136D;
	}

	@Override
	public double attackTime() {
		return 25D;
	}


	@Override
	public String gunType() {
		return "Pistol";
	}

	@Override
	protected String ammoID() {
		return "faw:cal_30_r";
	}


	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		return false;
	}

	// Dropped guns are removed on the server side
	public boolean onEntityItemUpdate(ItemStack stack, ItemEntity entity) {
		if (!entity.m_9236_().f_46443_)
			entity.m_146870_();
		// Returning false keeps the dropped entity's usual update running.
		return false;
	}


	@Override
	@OnlyIn(Dist.CLIENT)
	protected BlockEntityWithoutLevelRenderer createRenderer() {
		return new PKMItemRenderer();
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
				itemstack.m_41784_().m_128379_("arcade", true);
			}
		}
	}


	@Override
	protected void gunTick(Level world, Entity entity, ItemStack stack) {
		getAmmo(stack);
		LazyOptional<FawModVariables.PlayerVariables> playerVariables = entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null);
		distanceConfig = FawModVariables.MapVariables.get(world).PKMDistance;
		damageConfig = (float)(FawModVariables.MapVariables.get(world).PKMDamage);
		playerVariables.ifPresent(capability -> {
			// The sync is skipped when the stored zoom already matches this gun's value.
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
