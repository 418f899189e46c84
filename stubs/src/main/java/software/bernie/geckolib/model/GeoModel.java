// Stand-in for GeckoLib 4: GeoModel, names an animatable's geo, texture and animation files and animates its bones.
package software.bernie.geckolib.model;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	// Baked once per geo file, as GeckoLib's cache does on resource load.
	private static final Map<ResourceLocation, BakedGeoModel> BAKED = new HashMap<>();
	private final AnimationProcessor processor = new AnimationProcessor();
	private BakedGeoModel current;

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public BakedGeoModel getBakedModel(ResourceLocation location) {
		// Bakes lazily from the class path on first request here; GeckoLib reads its cache built
		// at resource load and throws for an unknown location.
		BakedGeoModel model = BAKED.computeIfAbsent(location, GeoModel::bake);
		if (model != current) {
			current = model;
			processor.setActiveModel(model.bones());
		}
		return model;
	}

	private static BakedGeoModel bake(ResourceLocation loc) {
		String path = "assets/" + loc.getNamespace() + "/" + loc.m_135815_();
		try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("geo model not found: " + path);
			return new BakedGeoModel(in);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public AnimationProcessor getAnimationProcessor() {
		return processor;
	}

	public Optional<GeoBone> getBone(String name) {
		return current == null ? Optional.empty() : current.getBone(name);
	}

	// One frame: bones back to baked values, each controller's handler, then the model's own edits.
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> state) {
		if (current != null)
			current.bones().values().forEach(GeoBone::reset);
		AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
		// Controllers here only choose animations and no keyframes reach the bones; GeckoLib's
		// processor applies each controller's keyframes before setCustomAnimations.
		for (AnimationController<T> c : manager.getAnimationControllers().values())
			c.process(state);
		setCustomAnimations(animatable, instanceId, state);
	}

	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}
}
