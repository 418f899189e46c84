// Stand-in for GeckoLib 4: SoundKeyframeEvent, fired when a playing animation reaches a sound keyframe.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;

public class SoundKeyframeEvent<T extends GeoAnimatable> {
	private final T animatable;
	private final SoundKeyframeData data;

	public SoundKeyframeEvent(T animatable, SoundKeyframeData data) {
		this.animatable = animatable;
		this.data = data;
	}

	public SoundKeyframeData getKeyframeData() {
		return data;
	}
}
