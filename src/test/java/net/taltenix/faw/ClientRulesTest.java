/*
 * Each test sets up the scene through HostTest helpers, then reads results back from the gun's
 * tag, ClientAnimUtils.currentState, rendered frames and the debug procedures' return strings.
 */
package net.taltenix.faw;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.taltenix.faw.client.FelsClientHandler;
import net.taltenix.faw.item.M2BItem;
import net.taltenix.faw.procedures.Debug2Procedure;
import net.taltenix.faw.procedures.Debug3Procedure;
import net.taltenix.faw.utils.ClientAnimUtils;
import org.junit.jupiter.api.Test;
import standin.Frame;
import standin.Host;

// Rules the client jobs rest on: gun states, reload branches, automatic fire, recoil clamp, zoom easing, HUD forms.
class ClientRulesTest extends HostTest {
	// A gun that reloads only when empty.
	static class EmptyReloadGun extends M2BItem {
		/**
		 * Overriding emptyReload turns on the branch where a partly full gun refuses to reload and
		 * shows reloadMessage on the action bar instead.
		 */
		@Override
		public boolean emptyReload() {
			return true;
		}

		@Override
		public String reloadMessage() {
			return "Empty the belt first";
		}
	}

	int ammo() {
		return tag().m_128451_("ammo");
	}

	@Test
	void statesAndReloadBranches() {
		// The gun starts with no rounds, so the reloadempty branch runs and loads 30.
		loaded("faw:m_2_b", "faw:cal_50_b", 30, 0);
		assertEquals("reloadempty", ClientAnimUtils.currentState, "empty");
		h.tick(200);
		assertEquals("idle", ClientAnimUtils.currentState);
		assertEquals(30, ammo());
		h.give("faw:cal_50_b", 100);
		tap("reload_gun");
		assertEquals("reload", ClientAnimUtils.currentState, "partly full");
		h.tick(200);
		// A partly full reload tops up to 100, so 70 rounds come from the 100 given, leaving 30 in
		// the inventory.
		assertEquals(100, ammo());
		assertEquals(30, count("faw:cal_50_b"));
		tap("reload_gun");
		assertEquals("idle", ClientAnimUtils.currentState, "full");
		// The last round: fire, then idleempty.
		tag().m_128405_("ammo", 1);
		tap("attack");
		assertEquals("fire", ClientAnimUtils.currentState);
		h.tick(3);
		assertEquals("idleempty", ClientAnimUtils.currentState);
		assertEquals(0, ammo());
		// emptyReload: a partly full gun says so instead; an empty one reloads.
		ItemStack gun = new ItemStack(new EmptyReloadGun());
		gun.m_41784_().m_128405_("ammo", 5);
		// The stack holds 5 rounds in slot 8; selecting slot 7 and then 8 makes the gun be drawn,
		// and the draw ends in idle because it is not empty.
		h.player.m_150109_().items.set(8, gun);
		h.select(7);
		h.tick(1);
		h.select(8);
		h.tick(20);
		assertEquals("idle", ClientAnimUtils.currentState, "draw ends in idle with rounds");
		tap("reload_gun");
		assertEquals("idle", ClientAnimUtils.currentState);
		assertTrue(Host.seen.contains("actionbar: Empty the belt first"), Host.seen.toString());
		// With ammo set to 0, the same reload key now takes the reloadempty branch.
		tag().m_128405_("ammo", 0);
		h.tick(1);
		tap("reload_gun");
		assertEquals("reloadempty", ClientAnimUtils.currentState);
	}

	@Test
	void automaticFireAndCooldown() {
		loaded("faw:m_2_b", "faw:cal_50_b", 100, 200);
		h.press("attack");
		h.tick(20);
		h.release("attack");
		h.tick(1);
		int fired = 100 - ammo();
		assertTrue(fired >= 5 && fired <= 8, "one shot per fireTime while held: " + fired);
		h.tick(5);
		assertEquals(100 - fired, ammo(), "stops on release");
		// A 50-tick cooldown: no new burst within 50 ticks of the release.
		h.tick(30);
		// This tap comes at least 36 ticks after the release, inside the cooldown, so no round is
		// used; the next tap, 15 ticks later, is past it and fires exactly one.
		tap("attack");
		h.tick(5);
		assertEquals(100 - fired, ammo());
		h.tick(15);
		tap("attack");
		assertEquals(99 - fired, ammo());
	}

	@Test
	void recoilClamp() {
		// A hundred calls pile up far more recoil than the limit allows, so each of the next five
		// frames stays at the clamp: an offset of -30 in pitch and +10 in yaw from the player's
		// rotation.
		for (int i = 0; i < 100; i++)
			FelsClientHandler.addRecoilAdv(5, 5, 0.03f, 0.75f);
		for (int i = 0; i < 5; i++) {
			Frame f = h.frame(1);
			assertEquals(-30, f.pitch() - h.localPlayer.getXRot(), 1e-3);
			assertEquals(10, f.yaw() - h.localPlayer.getYRot(), 1e-3);
		}
	}

	@Test
	void zoomEasing() {
		h.give("faw:m_2_b", 1);
		h.tick(1);
		tap("use");
		double prev = h.frame(1).fov();
		// The first frame after aiming has left 70 but not yet reached the target of 56, which is
		// 70 x 0.8.
		assertTrue(prev < 70 && prev > 56);
		for (int i = 0; i < 600; i++) {
			double fov = h.frame(1).fov();
			assertTrue(fov <= prev && fov >= 56 - 1e-3, "eases toward 70 x 0.8 without overshoot");
			prev = fov;
		}
		assertEquals(56, prev, 1e-3);
		assertEquals(prev, h.frame(1).fov(), "settled");
		// Back toward 70: one long frame (partial tick 200) eases to 0.0006 below its target (70 x 0.99999),
		// within 0.001, so it snaps onto it; unsnapped it would stay 0.0013 below 70.
		tap("use");
		assertEquals(70, h.frame(200).fov(), 1e-3);
	}

	@Test
	void debugLineForms() {
		// Without a player both debug lines are empty; once the item is given but no values are
		// set, each is a single space.
		assertEquals("", Debug2Procedure.execute(null));
		assertEquals("", Debug3Procedure.execute(null));
		h.give("faw:cal_50_b", 1);
		CompoundTag t = tag();
		assertEquals(" ", Debug2Procedure.execute(h.player));
		assertEquals(" ", Debug3Procedure.execute(h.player));
		t.m_128347_("ax", 0.001);
		t.m_128347_("ay", -0.002);
		// Z is absent from the tag and prints as 0.0.
		assertEquals("X: 0.001 Y: -0.002 Z: 0.0", Debug2Procedure.execute(h.player));
		t.m_128405_("ammo", 30);
		assertEquals(" 30", Debug3Procedure.execute(h.player));
		t.m_128347_("ammo", 7.5);
		assertEquals(" 7.5", Debug3Procedure.execute(h.player));
		t.m_128347_("ammo", 12.3456);
		// Non-whole ammo is rounded to two decimals, so 12.3456 shows as 12.35 while 7.5 keeps its
		// one decimal.
		assertEquals(" 12.35", Debug3Procedure.execute(h.player));
		t.m_128379_("arcade", true);
		// With arcade set, the ammo value gives way to dashes.
		assertEquals("-----", Debug3Procedure.execute(h.player));
	}
}
