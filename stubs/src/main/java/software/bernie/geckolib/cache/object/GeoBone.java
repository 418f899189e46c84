// Stand-in for GeckoLib 4: GeoBone, a baked bone with its current (animated) transform.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
	private final String name;
	private final GeoBone parent;
	private final List<GeoBone> children = new ArrayList<>();
	private final float[] pivot;
	private final float[] bakedRot, bakedScale;
	private final boolean bakedHidden;
	private final float[] rot = new float[3], pos = new float[3], scale = new float[3];
	private boolean hidden;

	public GeoBone(GeoBone parent, String name, float[] pivot, float[] rotation, float[] scale, boolean hidden) {
		this.parent = parent;
		this.name = name;
		this.pivot = pivot;
		this.bakedRot = rotation;
		this.bakedScale = scale;
		this.bakedHidden = hidden;
		if (parent != null)
			parent.children.add(this);
		reset();
	}

	// Back to the baked pose, before the controllers run each frame.
	public void reset() {
		System.arraycopy(bakedRot, 0, rot, 0, 3);
		System.arraycopy(bakedScale, 0, scale, 0, 3);
		pos[0] = pos[1] = pos[2] = 0;
		hidden = bakedHidden;
	}

	public String getName() { return name; }
	public List<GeoBone> getChildBones() { return children; }
	public float getPivotX() { return pivot[0]; }
	public float getPivotY() { return pivot[1]; }
	public float getPivotZ() { return pivot[2]; }
	public float getRotX() { return rot[0]; }
	public float getRotY() { return rot[1]; }
	public float getRotZ() { return rot[2]; }
	public void setRotX(float v) { rot[0] = v; }
	/**
	 * Unlike GeckoLib's bone, there is no setter for Y rotation or for position, so these keep the
	 * baked rotation and zero.
	 */
	public void setRotZ(float v) { rot[2] = v; }
	public float getPosX() { return pos[0]; }
	public float getPosY() { return pos[1]; }
	public float getPosZ() { return pos[2]; }
	public float getScaleX() { return scale[0]; }
	public float getScaleY() { return scale[1]; }
	public float getScaleZ() { return scale[2]; }
	public void setScaleX(float v) { scale[0] = v; }
	public void setScaleY(float v) { scale[1] = v; }
	public void setScaleZ(float v) { scale[2] = v; }
	public boolean isHidden() { return hidden; }
	public void setHidden(boolean hidden) { this.hidden = hidden; }
}
