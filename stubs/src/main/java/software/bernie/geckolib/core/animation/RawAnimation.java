// Stand-in for GeckoLib 4: RawAnimation, a chain of named animations, each looped or played once.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class RawAnimation {
	/**
	 * Only a loop flag here; GeckoLib's stage has a loop type and a count of extra ticks.
	 */
	public record Stage(String animationName, boolean loop) {
	}

	private final List<Stage> stages = new ArrayList<>();

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenLoop(String name) {
		stages.add(new Stage(name, true));
		return this;
	}

	public RawAnimation thenPlay(String name) {
		stages.add(new Stage(name, false));
		return this;
	}

	@Override
	public String toString() {
		return stages.stream().map(Stage::animationName).collect(Collectors.joining(" then "));
	}
}
