// Stand-in for GeckoLib 4: GeoBlockRenderer, renders a GeoBlockEntity through its GeoModel.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements GeoRenderer<T>, BlockEntityRenderer<T> {
	private final GeoModel<T> model;
	private final List<GeoRenderLayer<T>> layers = new ArrayList<>();

	public GeoBlockRenderer(GeoModel<T> model) {
		this.model = model;
	}

	public GeoModel<T> getGeoModel() {
		return model;
	}

	public List<GeoRenderLayer<T>> getRenderLayers() {
		return layers;
	}

	public long getInstanceId(T animatable) {
		return animatable.getBlockPos().hashCode();
	}

	@Override
	public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light,
			int overlay) {
		// Only centred on the block here, never turned; GeckoLib's block renderer also rotates the
		// model to the block's facing.
		poseStack.m_85836_();
		poseStack.m_85837_(0.5, 0, 0.5); // model origin to the block's bottom centre
		defaultRender(poseStack, blockEntity, buffers, partialTick, light, overlay);
		poseStack.m_85849_();
	}
}
