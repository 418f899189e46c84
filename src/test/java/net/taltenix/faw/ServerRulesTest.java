/*
 * Calls the mod's shootBullet directly on the server level with fixed range and falloff, aiming at
 * mobs spawned along +Z, then reads the health they lose and the sparks and ricochet sounds
 * recorded at the impact. Other tests change the held slot and watch the f_22279_ attribute and
 * "ms", send stats commands with bad values or too low a permission, and restart Host on the same
 * directory to check that the map variables were saved.
 */
package net.taltenix.faw;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.taltenix.faw.network.FawModVariables.MapVariables;
import net.taltenix.faw.utils.GunUtilsClient;
import org.junit.jupiter.api.Test;
import standin.Host;

// Rules the server jobs rest on: the shot, the heavy-gun speed, the commands' limits, saved world variables.
class ServerRulesTest extends HostTest {
	// A level shot along +Z from x 0.5, z 0.5 at height y: range 100, falloff from 20 to 60 down to half.
	void shoot(double y, float damage, boolean pierce, int maxHits) {
		GunUtilsClient.shootBullet(h.level, h.player, 100, damage, pierce, maxHits, 20, 60, 0.5f, new Vec3(0.5, y, 0.5), new Vec3(0, 0, 1));
	}

	/**
	 * Spawns one zombie, fires one non-piercing shot at height y and returns 20 minus its
	 * remaining health, the damage dealt from a zombie's full 20.
	 */
	float hitOnce(double z, double y, float damage) {
		LivingEntity zombie = mob("minecraft:zombie", z);
		shoot(y, damage, false, 1);
		zombie.m_146870_();
		return 20 - zombie.getHealth();
	}

	@Test
	void falloffAndHeadshot() {
		// Hits land on the front of the hitbox grown by 0.5: 0.8 before the zombie's centre.
		assertEquals(10, hitOnce(10.5, 1.62, 10), 1e-4, "before the falloff");
		// Worked: the hit lands at z 40.5 - 0.8 = 39.7, which is 39.2 from the start at 0.5 and
		// 19.2 into the 40-block falloff, so the damage is 10 × (1 - 19.2/40 × 0.5) = 7.6.
		assertEquals(10 * (1 - 19.2 / 40 * 0.5), hitOnce(40.5, 1.62, 10), 1e-4, "inside the falloff");
		// At z 90.5 the hit is 89.2 away, past the falloff end of 60, so the damage stays at the
		// 0.5 floor: 10 × 0.5 = 5.
		assertEquals(5, hitOnce(90.5, 1.62, 10), 1e-4, "past its end");
		// Headshot from 0.85 of the zombie's 1.95 height (1.6575) up.
		assertEquals(8, hitOnce(10.5, 1.66, 4), 1e-4);
		assertEquals(4, hitOnce(10.5, 1.65, 4), 1e-4);
	}

	/**
	 * Three zombies 3 blocks apart take one shot of 4 damage; each one hit ends at 16 health, and
	 * each one missed stays at 20.
	 */
	float[] lineOfThree(boolean pierce, int maxHits) {
		LivingEntity[] z = { mob("minecraft:zombie", 5.5), mob("minecraft:zombie", 8.5), mob("minecraft:zombie", 11.5) };
		shoot(1.62, 4, pierce, maxHits);
		for (LivingEntity e : z)
			e.m_146870_();
		return new float[] { z[0].getHealth(), z[1].getHealth(), z[2].getHealth() };
	}

	@Test
	void pierceAndMaxHits() {
		// With pierce on, maxHits 2 stops after the first two zombies; with pierce off, only the
		// first is hit whatever maxHits is, and pierce with maxHits 0 also hits just one.
		assertArrayEquals(new float[] { 16, 16, 20 }, lineOfThree(true, 2));
		assertArrayEquals(new float[] { 16, 16, 16 }, lineOfThree(true, 3));
		assertArrayEquals(new float[] { 16, 20, 20 }, lineOfThree(false, 3));
		assertArrayEquals(new float[] { 16, 20, 20 }, lineOfThree(true, 0));
		assertTrue(h.level.particles.isEmpty(), "no spark when bodies stop the shot");
	}

	/**
	 * The zombie put on red takes no damage, while the teamless zombie and the blue one each take
	 * 4, so the shot passes the red one and its two hits go to the other two.
	 */
	@Test
	void teams() {
		h.team("red", null);
		LivingEntity mate = mob("minecraft:zombie", 5.5), neutral = mob("minecraft:zombie", 8.5), enemy = mob("minecraft:zombie", 11.5);
		h.team("red", mate);
		h.team("blue", enemy);
		shoot(1.62, 4, true, 2);
		assertArrayEquals(new float[] { 20, 16, 16 }, new float[] { mate.getHealth(), neutral.getHealth(), enemy.getHealth() });
	}

	/**
	 * The armor stand is passed through untouched and the zombie behind it takes the hit; the iron
	 * golem takes no damage yet stops even a piercing shot, and its hitbox face at 5.5 - 0.7 - 0.5
	 * = 4.3 is where the sparks and ricochet come from.
	 */
	@Test
	void ignoredAndHardEntities() {
		LivingEntity stand = mob("minecraft:armor_stand", 5.5), zombie = mob("minecraft:zombie", 8.5);
		shoot(1.62, 4, false, 1);
		assertEquals(stand.getMaxHealth(), stand.getHealth());
		assertEquals(16, zombie.getHealth());
		stand.m_146870_();
		LivingEntity golem = mob("minecraft:iron_golem", 5.5);
		shoot(1.62, 4, true, 5);
		assertEquals(golem.getMaxHealth(), golem.getHealth());
		assertEquals(16, zombie.getHealth(), "the golem stops the shot");
		// The golem is 1.4 wide: its grown hitbox starts at z 4.3.
		assertEquals(6, h.level.particles.stream().filter("faw:spark"::equals).count());
		assertTrue(h.level.sounds.contains("faw:ric at 0.5 1.6 4.3"), h.level.sounds.toString());
	}

	/**
	 * The base value is set to 0.12 before the DShK is held; moving straight to the GAT50 keeps
	 * the attribute at 0 and "ms" at 0.12, and an empty slot restores 0.12 and removes the effect.
	 */
	@Test
	void speedSavedInMsAndRestored() {
		h.player.m_21051_(Attributes.f_22279_).m_22100_(0.12);
		h.give("faw:d_sh_k", 1);
		h.give("faw:gat_50", 1);
		h.tick(3);
		assertEquals(0, h.player.m_21051_(Attributes.f_22279_).m_22115_());
		h.select(1);
		h.tick(3);
		assertEquals(0, h.player.m_21051_(Attributes.f_22279_).m_22115_());
		assertEquals(0.12, h.player.getPersistentData().m_128459_("ms"), 1e-9, "a pinned speed of 0 is not saved over it");
		h.select(2);
		h.tick(2);
		assertEquals(0.12, h.player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-9);
		assertFalse(h.player.m_21023_(MobEffects.f_19603_));
	}

	/**
	 * Negative damage and negative distance are both refused by the lower bound of 0, and at
	 * permission 0 the three valid commands change nothing either, so no success line appears and
	 * every default stays.
	 */
	@Test
	void commandsRefuseNegativeValuesAndLowPermission() {
		h.chat("/faw_m2_stats -1 100");
		h.chat("/faw_dshk_stats 20 -5");
		h.permission = 0;
		h.chat("/faw_pkm_stats 20 100");
		h.chat("/faw_m2_stats 1 1");
		h.chat("/faw_restore_stats");
		MapVariables v = MapVariables.get(h.level);
		assertArrayEquals(new double[] { 15, 512, 15, 512, 8, 512 }, new double[] { v.M2Damage, v.M2Distance, v.DSHKDamage, v.DSHKDistance, v.PKMDamage, v.PKMDistance });
		assertTrue(Host.seen.stream().noneMatch(l -> l.contains("Stats updated") || l.contains("Restored")), Host.seen.toString());
		assertTrue(Host.seen.stream().anyMatch(l -> l.contains("must not be less than 0")), Host.seen.toString());
	}

	/**
	 * A new Host on the same temp directory must load the GAT50 values set before quitting, while
	 * M2 damage keeps its default of 15.
	 */
	@Test
	void worldVariablesKeptAcrossRestart() {
		h.chat("/faw_gat50_stats 9 99");
		h.quit();
		h = Host.start("net.taltenix.faw", dir);
		MapVariables v = MapVariables.get(h.level);
		assertArrayEquals(new double[] { 9, 99, 15 }, new double[] { v.GAT50Damage, v.GAT50Distance, v.M2Damage });
	}
}
