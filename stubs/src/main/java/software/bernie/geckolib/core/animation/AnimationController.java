// Stand-in for GeckoLib 4: AnimationController, runs its handler each render and keeps the animation it was set to.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.SoundKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.data.SoundKeyframeData;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	@FunctionalInterface
	public interface SoundKeyframeHandler<A extends GeoAnimatable> {
		void handle(SoundKeyframeEvent<A> event);
	}

	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;
	private SoundKeyframeHandler<T> soundHandler;
	private RawAnimation current;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
	}

	public AnimationController<T> setSoundKeyframeHandler(SoundKeyframeHandler<T> handler) {
		this.soundHandler = handler;
		return this;
	}

	public String getName() {
		return name;
	}

	public void setAnimation(RawAnimation animation) {
		current = animation;
	}

	public RawAnimation getCurrentRawAnimation() {
		return current;
	}

	// One render: the handler decides; STOP stops the animation.
	public PlayState process(AnimationState<T> state) {
		state.withController(this);
		PlayState result = handler.handle(state);
		if (result == PlayState.STOP)
			current = null;
		return result;
	}

	// The playing animation reached a sound keyframe (the host fires this).
	public void fireSoundKeyframe(String sound) {
		if (soundHandler != null)
			soundHandler.handle(new SoundKeyframeEvent<>(animatable, new SoundKeyframeData(sound)));
	}
}
