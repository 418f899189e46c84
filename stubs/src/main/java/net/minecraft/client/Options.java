// Stand-in for Minecraft 1.20.1: Options, the client settings the mod reads.
package net.minecraft.client;

public class Options {
	public final KeyMapping keyAttack = new KeyMapping("key.attack", -100, "key.categories.gameplay");
	public final KeyMapping keyUse = new KeyMapping("key.use", -99, "key.categories.gameplay");
	private final OptionInstance<Boolean> bobView = new OptionInstance<>(true);
	private final OptionInstance<Integer> fov = new OptionInstance<>(70);
	/**
	 * Fixed at first person here; the game's setCameraType changes it.
	 */
	private final CameraType cameraType = CameraType.FIRST_PERSON;

	public OptionInstance<Boolean> m_231830_() { // bobView
		return bobView;
	}

	public OptionInstance<Integer> m_231837_() { // fov
		return fov;
	}

	public CameraType getCameraType() {
		return cameraType;
	}
}
