// Stand-in for GeckoLib 4: CoreGeoBone, a model bone's animatable transform.
package software.bernie.geckolib.core.animatable.model;

/**
 * A subset of GeckoLib's CoreGeoBone, which also has Y rotation and position setters.
 */
public interface CoreGeoBone {
	String getName();

	float getPivotX();

	float getPivotY();

	float getPivotZ();

	float getRotX();

	float getRotY();

	float getRotZ();

	void setRotX(float v);

	void setRotZ(float v);

	float getPosX();

	float getPosY();

	float getPosZ();

	float getScaleX();

	float getScaleY();

	float getScaleZ();

	void setScaleX(float v);

	void setScaleY(float v);

	void setScaleZ(float v);

	boolean isHidden();

	void setHidden(boolean hidden);
}
