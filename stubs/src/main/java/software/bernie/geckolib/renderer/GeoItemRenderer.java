// Stand-in for GeckoLib 4: GeoItemRenderer, renders a GeoItem stack through its GeoModel.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer
		implements GeoRenderer<T> {
	private final GeoModel<T> model;
	private final List<GeoRenderLayer<T>> layers = new ArrayList<>();
	protected ItemStack currentItemStack;

	public GeoItemRenderer(GeoModel<T> model) {
		this.model = model;
	}

	public GeoModel<T> getGeoModel() {
		return model;
	}

	public List<GeoRenderLayer<T>> getRenderLayers() {
		return layers;
	}

	public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
		layers.add(layer);
		return this;
	}

	public ResourceLocation getTextureLocation(T animatable) {
		return GeoRenderer.super.getTextureLocation(animatable);
	}

	public long getInstanceId(T animatable) {
		// Each stack object gets its own id here, so a copied stack counts as new; GeckoLib reads
		// the id GeoItem stores in the stack's tag, which copies share.
		return System.identityHashCode(currentItemStack);
	}

	public void addRenderData(AnimationState<T> state) {
		state.setData(DataTickets.ITEMSTACK, currentItemStack);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers,
			int light, int overlay) {
		currentItemStack = stack;
		poseStack.m_85836_();
		poseStack.m_85837_(0.5, 0.51, 0.5); // model origin to the item's centre
		defaultRender(poseStack, (T) stack.m_41720_(), buffers, Minecraft.m_91087_().m_91296_(), light, overlay);
		poseStack.m_85849_();
	}
}
