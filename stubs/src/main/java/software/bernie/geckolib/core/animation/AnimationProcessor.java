// Stand-in for GeckoLib 4: AnimationProcessor, the bones of the model being animated, by name.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor {
	private final Map<String, CoreGeoBone> bones = new HashMap<>();

	public void setActiveModel(Map<String, ? extends CoreGeoBone> modelBones) {
		bones.clear();
		bones.putAll(modelBones);
	}

	public CoreGeoBone getBone(String name) {
		return bones.get(name);
	}
}
