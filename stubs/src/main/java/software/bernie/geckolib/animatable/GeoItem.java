// Stand-in for GeckoLib 4: GeoItem, an item animated by GeckoLib (one animatable for all its stacks).
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
}
