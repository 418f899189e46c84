// Stand-in for Minecraft 1.20.1: PlayerModel, the player's arm and sleeve parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
	// The classic (wide-arm) boxes: arms 4x12x4, sleeves a quarter pixel larger.
	public final ModelPart f_102811_ = new ModelPart(-5, 2, 0, new float[] { -3, -2, -2 }, new float[] { 1, 10, 2 }); // rightArm
	public final ModelPart f_102812_ = new ModelPart(5, 2, 0, new float[] { -1, -2, -2 }, new float[] { 3, 10, 2 }); // leftArm
	public final ModelPart f_103374_ = new ModelPart(5, 2, 0, new float[] { -1.25f, -2.25f, -2.25f }, new float[] { 3.25f, 10.25f, 2.25f }); // leftSleeve
	public final ModelPart f_103375_ = new ModelPart(-5, 2, 0, new float[] { -3.25f, -2.25f, -2.25f }, new float[] { 1.25f, 10.25f, 2.25f }); // rightSleeve
}
