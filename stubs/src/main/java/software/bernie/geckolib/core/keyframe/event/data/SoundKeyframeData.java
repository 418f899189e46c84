// Stand-in for GeckoLib 4: SoundKeyframeData, a sound instruction in an animation file.
package software.bernie.geckolib.core.keyframe.event.data;

public class SoundKeyframeData {
	private final String sound;

	public SoundKeyframeData(String sound) {
		this.sound = sound;
	}

	public String getSound() {
		return sound;
	}
}
