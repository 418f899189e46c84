/*
 * A BlockItem that is also a GeckoLib GeoItem. Its client extension asks the subclass for a
 * renderer through createRenderer and keeps the result for later requests. It registers no
 * animation controllers, so its instance cache exists only to satisfy the GeoItem contract.
 */
package net.taltenix.faw.block.display;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shared part of the four gun block items: places the block and draws with the display renderer
 * given by createRenderer.
 */
public abstract class GunDisplayItem extends BlockItem implements GeoItem {
	/**
	 * One cache per item object, handed to GeckoLib through getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	protected GunDisplayItem(Block block, Item.Properties properties) {
		super(block, properties);
	}

	/**
	 * Called only from the client extension below, and called again on the next request if it
	 * returned null.
	 */
	protected abstract BlockEntityWithoutLevelRenderer createRenderer();

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Built on first use, on the client only.
			private BlockEntityWithoutLevelRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				if (renderer == null)
					renderer = createRenderer();
				return renderer;
			}
		});
	}

	/**
	 * No controllers are added, so the item never plays an animation.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
