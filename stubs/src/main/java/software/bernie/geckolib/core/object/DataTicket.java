// Stand-in for GeckoLib 4: DataTicket, a typed key for render data in an AnimationState.
package software.bernie.geckolib.core.object;

public record DataTicket<D>(String id, Class<? extends D> objectType) {
}
