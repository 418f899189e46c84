/*
 * Performs an instant hitscan shot. A block raycast from origin along direction sets how far
 * entities are gathered, and candidates near that segment are tested nearest-first. Each
 * qualifying hit takes damage scaled by distance falloff and a headshot bonus. Armor stands are
 * passed through, an iron golem stops the shot without damage, same-team targets are skipped, and
 * piercing continues up to maxPierce. A spark effect marks the final impact point when the shot
 * reached a block, a golem, or damaged nothing.
 */
package net.taltenix.faw.utils;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.taltenix.faw.effects.sparkEffect;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;

public class GunUtilsClient {
	private static final Set<String> IGNORED_ENTITIES = Set.of("minecraft:armor_stand");
	private static final Set<String> HARD_ENTITIES = Set.of("minecraft:iron_golem");

	public static void shootBullet(Level world, Entity shooter, double range, float damage, boolean pierce, int maxPierce, double dropOffRange1, double dropOffRange2, float dropOffDamage, Vec3 origin, Vec3 direction) {
		if (shooter == null || world.f_46443_)
			return;

		// Raycast
		Vec3 rayEnd = origin.m_82549_(direction.m_82490_(range));
		// direction is scaled by range, so it must be a unit vector for range to mean blocks. The
		// clip stops at the first collider, ignoring fluids.
		BlockHitResult blockHit = world.m_45547_(new ClipContext(origin, rayEnd, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, shooter));

		Vec3 impactPoint = blockHit.m_82450_();
		// The search box spans origin to the block impact, grown by 0.5 on each side, so entities
		// behind the wall are not candidates; the exact ray test follows per target.
		AABB rayBox = new AABB(origin, impactPoint).m_82400_(0.5);
		List<Entity> potentialHits = world.m_6249_(shooter, rayBox, e -> e != shooter && e.m_6084_());

		// Sort by closest
		potentialHits.sort(Comparator.comparingDouble(e -> e.m_20238_(origin)));

		double distance = range;
		int hitCount = 0;
		boolean visual = false;
		Scoreboard board = world.m_6188_();
		PlayerTeam team = board.m_83500_(shooter.m_6302_());

		for (Entity target : potentialHits) {
			AABB targetBox = target.m_20191_().m_82400_(0.5);
			// Each target box is also grown by 0.5 before the segment test, which yields empty
			// when the ray misses it.
			Optional<Vec3> hit = targetBox.m_82371_(origin, rayEnd);
			if (hit.isEmpty())
				continue;

			Vec3 hitPoint = hit.get();
			// impactPoint moves to this entity before the ignore, golem and team checks, so
			// skipped targets still decide where the spark appears.
			impactPoint = hitPoint;

			ResourceLocation entityKey = BuiltInRegistries.f_256780_.m_7981_(target.m_6095_());
			String id = entityKey != null ? entityKey.toString() : "unknown";
			if (IGNORED_ENTITIES.contains(id))
				continue;
			if (HARD_ENTITIES.contains(id)) {
				visual = true;
				break;
			}

			PlayerTeam targetTeam = board.m_83500_(target.m_6302_());
			// A target is spared only when shooter and target share the same non-null team; if
			// either has no team, the target is hit.
			boolean enemy = team == null || targetTeam == null || team != targetTeam;
			if (!enemy)
				continue;

			// Damage calc
			distance = origin.m_82554_(hitPoint);
			float dmg = damage;
			// Falloff is linear between the two ranges and stops at dropOffDamage. For example,
			// damage 10, ranges 20 and 60, dropOffDamage 0.5 and a hit at 40 give falloff 0.5,
			// multiplier 0.75 and 7.5 damage.
			if (distance > dropOffRange1) {
				double falloff = Math.min((distance - dropOffRange1) / (dropOffRange2 - dropOffRange1), 1.0);
				float multiplier = (float)(1.0 - falloff * (1.0 - dropOffDamage));
				dmg *= multiplier;
			}

			double relativeY = hitPoint.f_82480_ - target.m_20186_();
			// A hit in the top 15% of the target's m_20206_ height above m_20186_ doubles the
			// damage after falloff is applied.
			boolean headshot = relativeY >= target.m_20206_() * 0.85;
			if (headshot)
				dmg *= 2.0f;

			target.f_19802_ = 0;
			target.m_6469_(world.m_269111_().m_269264_(), dmg);

			hitCount++;
			// Without pierce only the first enemy is damaged; with pierce, maxPierce caps the
			// count, and a maxPierce of 0 or 1 still damages one.
			if (!pierce)
				break;
			if (hitCount >= maxPierce)
				break;
		}

		// A shot that only damaged entities and hit no block or golem spawns no spark.
		if (visual || blockHit.m_6662_() == HitResult.Type.BLOCK || hitCount == 0)
			sparkEffect.execute(world, impactPoint.f_82479_, impactPoint.f_82480_, impactPoint.f_82481_);
	}
}
