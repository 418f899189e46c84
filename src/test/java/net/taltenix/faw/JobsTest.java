/*
 * Drives the mod end to end through the Host world, as a player would, by giving items, tapping
 * keys, typing chat commands and stepping ticks and frames. It then asserts on the held stack's
 * tag, the capability variables of the server and client players, the map variables on both
 * levels, the static client animation fields, and what Host records: chat lines, sounds,
 * particles, HUD lines, render textures and bones. HostTest builds a new world before each test
 * and resets the static client fields first, so later tests don't see state left by earlier ones.
 */
package net.taltenix.faw;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.taltenix.faw.client.FelsClientHandler;
import net.taltenix.faw.init.FawModBlocks;
import net.taltenix.faw.init.FawModItems;
import net.taltenix.faw.init.FawModParticleTypes;
import net.taltenix.faw.item.M2BItem;
import net.taltenix.faw.network.FawModVariables.MapVariables;
import net.taltenix.faw.network.GunAmmoMessage;
import net.taltenix.faw.network.SoundStreamMessage;
import net.taltenix.faw.utils.ClientAnimUtils;
import org.junit.jupiter.api.Test;
import standin.Frame;
import standin.Host;

// One test per job of DESIGN §5, driven as a player would.
class JobsTest extends HostTest {
	/**
	 * Keeps only the entries whose registry key has the faw namespace, so vanilla and Forge
	 * entries don't count toward the sizes in job01Start.
	 */
	static <V> List<V> faw(ForgeRegistry<V> r) {
		return r.getValues().stream().filter(v -> r.getKey(v).getNamespace().equals("faw")).toList();
	}

	/**
	 * Reads the value the mod stores under PlayerCurrentAnimation in the client player's
	 * persistent data, as opposed to ClientAnimUtils.currentState, which holds the gun's own
	 * animation state.
	 */
	String anim() {
		return h.localPlayer.getPersistentData().m_128461_("PlayerCurrentAnimation");
	}

	/**
	 * Checks registration as a whole: the size of each faw registry, in the order sounds, blocks,
	 * block entity types, items, particle types and creative tabs, plus seven key.faw. mappings, a
	 * spark particle provider, a renderer for every faw block entity type, the arcade game rule
	 * and the capability on both players.
	 */
	@Test
	void job01Start() {
		// The mod registers 22 items (18 + 4 block items); DESIGN §5 says 21.
		assertEquals(List.of(16, 4, 4, 22, 1, 1), List.of(faw(ForgeRegistries.SOUND_EVENTS).size(), faw(ForgeRegistries.BLOCKS).size(),
				faw(ForgeRegistries.BLOCK_ENTITY_TYPES).size(), faw(ForgeRegistries.ITEMS).size(), faw(ForgeRegistries.PARTICLE_TYPES).size(),
				faw(ForgeRegistries.CREATIVE_MODE_TABS).size()));
		assertEquals(7, RegisterKeyMappingsEvent.MAPPINGS.stream().filter(k -> k.getName().startsWith("key.faw.")).count());
		assertNotNull(RegisterParticleProvidersEvent.PROVIDERS.get(FawModParticleTypes.SPARK.get()));
		faw(ForgeRegistries.BLOCK_ENTITY_TYPES).forEach(t -> assertNotNull(EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(t)));
		assertNotNull(h.level.getGameRules().byName("mgArcadeMode"));
		assertNotNull(vars(h.player));
		assertNotNull(vars(h.localPlayer));
	}

	@Test
	void job02CreativeTab() {
		// The tab's order is asserted exactly, with substring(4) cutting the "faw:" prefix, so
		// adding or moving a tab entry breaks this list.
		assertEquals(List.of("m_2_b", "cal_50_b", "d_sh_k", "bm_2_b", "bdshk", "cal_50_r", "gun_barrel", "bolt_assembly", "bolt_carrier", "spade_grip",
				"ammo_box", "gat_50", "b_gat_50", "barrels", "pkm", "bpkm", "cal_30_r"),
				h.tab().stream().map(i -> ForgeRegistries.ITEMS.getKey(i).toString().substring(4)).toList());
		assertEquals(FawModItems.M_2_B.get(), faw(ForgeRegistries.CREATIVE_MODE_TABS).get(0).getIconItem().m_41720_());
	}

	/**
	 * Flattens the four guns into damage and distance pairs in the order M2, DShK, GAT50, PKM, so
	 * gun i sits at indexes 2i and 2i+1.
	 */
	static double[] stats(MapVariables v) {
		return new double[] { v.M2Damage, v.M2Distance, v.DSHKDamage, v.DSHKDistance, v.GAT50Damage, v.GAT50Distance, v.PKMDamage, v.PKMDistance };
	}

	/**
	 * Counts exact matches among the lines Host recorded; HostTest clears that list before each
	 * test, so only this test's lines count.
	 */
	long seen(String line) {
		return Host.seen.stream().filter(line::equals).count();
	}

	/**
	 * Each command sets damage 20+i and distance 300+i, giving every gun distinct values; for
	 * example, i = 2 sends "/faw_gat50_stats 22 302" and expects 22 and 302 at indexes 4 and 5 of
	 * the client copy.
	 */
	@Test
	void job03StatsCommands() {
		String[] guns = { "m2", "dshk", "gat50", "pkm" };
		for (int i = 0; i < 4; i++) {
			h.chat("/faw_" + guns[i] + "_stats " + (20 + i) + " " + (300 + i));
			// Synced to the client at once.
			double[] client = stats(MapVariables.get(h.clientLevel));
			assertArrayEquals(new double[] { 20 + i, 300 + i }, new double[] { client[2 * i], client[2 * i + 1] }, guns[i]);
		}
		assertEquals(4, seen("chat: Stats updated"));
		// All four pairs are still present on the server, so no command overwrote another gun's
		// values.
		assertArrayEquals(new double[] { 20, 300, 21, 301, 22, 302, 23, 303 }, stats(MapVariables.get(h.level)));
	}

	/**
	 * After two guns are changed, restore sets every gun back on both levels: damage 15 and
	 * distance 512 for M2, DShK and GAT50, and damage 8 and distance 512 for PKM.
	 */
	@Test
	void job04RestoreStats() {
		h.chat("/faw_m2_stats 1 2");
		h.chat("/faw_pkm_stats 3 4");
		h.chat("/faw_restore_stats");
		assertEquals(1, seen("chat: Restored all gun stats"));
		for (MapVariables v : List.of(MapVariables.get(h.level), MapVariables.get(h.clientLevel)))
			assertArrayEquals(new double[] { 15, 512, 15, 512, 15, 512, 8, 512 }, stats(v));
	}

	/**
	 * A zombie stands 10 blocks down +Z of the player; after one shot the ammo drops from 100 to
	 * 99 and the zombie goes from 20 health to 5, which is 15 damage, the M2 default restored in
	 * job04.
	 */
	@Test
	void job05Fire() {
		loaded("faw:m_2_b", "faw:cal_50_b", 100, 200);
		LivingEntity zombie = mob("minecraft:zombie", 10.5);
		// Cleared so that the muzzle check sees only the particles of this shot.
		h.clientLevel.particles.clear();
		float pitch = h.localPlayer.getXRot();
		tap("attack");
		assertEquals("fire", ClientAnimUtils.currentState);
		assertEquals(99, tag().m_128451_("ammo"));
		assertTrue(tag().m_128471_("flash"));
		assertEquals(5, zombie.getHealth(), 1e-4);
		assertTrue(h.localPlayer.getXRot() < pitch, "recoil lifts the view");
		assertFalse(h.clientLevel.particles.isEmpty(), "muzzle particle");
		assertTrue(h.level.particles.isEmpty(), "no spark on a body hit");
		// Next shot, after the cooldown, into a wall: sparks and the ricochet sound at the impact.
		zombie.m_146870_();
		h.tp(0.5, 0, 0.5, 0, 0);
		// A stone column four blocks high at z 20 stands in the line of fire whatever the eye
		// height.
		for (int y = 0; y < 4; y++)
			h.setblock(0, y, 20, "minecraft:stone");
		h.tick(55);
		tap("attack");
		assertEquals(98, tag().m_128451_("ammo"));
		// A block impact gives six sparks, the same count that ServerRulesTest sees on the golem.
		assertEquals(6, h.level.particles.stream().filter("faw:spark"::equals).count());
		// The ricochet sound is matched loosely in y but exactly at z 20.0, the near face of the
		// stone the shot meets.
		assertTrue(h.level.sounds.stream().anyMatch(s -> s.startsWith("faw:ric at 0.5 1.") && s.endsWith(" 20.0")), h.level.sounds.toString());
	}

	@Test
	void job06Reload() {
		// With reloadTicks 0, loaded returns just after the reload starts, while the state is
		// reloadempty and the ammo is still 0; 200 more ticks finish it, moving 100 of the 150
		// rounds into the gun and leaving 50 in the inventory.
		loaded("faw:m_2_b", "faw:cal_50_b", 150, 0);
		assertEquals("reloadempty", ClientAnimUtils.currentState);
		assertEquals(0, tag().m_128451_("ammo"));
		h.tick(200);
		assertEquals("idle", ClientAnimUtils.currentState);
		assertEquals(100, tag().m_128451_("ammo"));
		assertEquals(50, count("faw:cal_50_b"));
		// Arcade: a full gun and no rounds used.
		h.gamerule("mgArcadeMode", "true");
		h.give("faw:gat_50", 1);
		// Finds the GAT50's slot by looking up its stack in the inventory list rather than
		// assuming a slot number.
		h.select(h.player.m_150109_().items.indexOf(h.player.m_150109_().items.stream().filter(s -> s.m_41720_() == FawModItems.GAT_50.get()).findFirst().get()));
		h.tick(20);
		tap("reload_gun");
		h.tick(92);
		// With the arcade rule on, the GAT50 holds 30 rounds 92 ticks after the tap, and the
		// cal_50_b count stays at the 50 left by the M2 reload.
		assertEquals(30, tag().m_128451_("ammo"));
		assertEquals(50, count("faw:cal_50_b"));
	}

	/**
	 * Aiming is toggled by taps of use: the first tap sets the flag on both the client handler and
	 * the server player's variables, and the second clears both; after 600 frames the zoom has
	 * settled at a field of view of 56, while the hand pass keeps 70.
	 */
	@Test
	void job07Aim() {
		h.give("faw:m_2_b", 1);
		h.tick(20);
		tap("use");
		assertTrue(FelsClientHandler.isAiming);
		assertTrue(vars(h.player).isAiming);
		Frame f = null;
		for (int i = 0; i < 600; i++)
			f = h.frame(1);
		assertEquals(56, f.fov(), 1e-3);
		assertEquals(70, f.handFov(), "the held item's pass is not zoomed");
		tap("use");
		assertFalse(FelsClientHandler.isAiming);
		assertFalse(vars(h.player).isAiming);
	}

	@Test
	void job08Camera() {
		loaded("faw:m_2_b", "faw:cal_50_b", 100, 200);
		tap("attack");
		Frame f = h.frame(1);
		// One frame after a shot, the recoil spring tilts the camera pitch above the player's own
		// pitch and the shake gives a non-zero roll; 300 frames later both are gone.
		assertTrue(f.pitch() < h.localPlayer.getXRot() - 0.1, "recoil spring offset");
		assertNotEquals(0, f.roll(), "shake");
		for (int i = 0; i < 300; i++)
			f = h.frame(1);
		assertEquals(h.localPlayer.getXRot(), f.pitch(), 1e-3);
		assertEquals(0, f.roll());
		// With lerpCam at 1, the animation camera reaches its target in a single tick, so the
		// frame's pitch is the player's pitch plus exactly 10.
		FelsClientHandler.targetCamRX = 10;
		FelsClientHandler.lerpCam = 1;
		h.tick(1);
		assertEquals(h.localPlayer.getXRot() + 10, h.frame(1).pitch(), 1e-3);
		// Eased back toward 0 by a quarter a tick, the animation camera lets the recoil show again.
		FelsClientHandler.targetCamRX = 0;
		FelsClientHandler.lerpCam = 0.25f;
		h.tick(400);
		tap("attack");
		assertTrue(h.frame(1).pitch() < h.localPlayer.getXRot() - 0.1, "recoil after the animation camera");
	}

	/**
	 * The held gun's tick writes its state into the stack: ammo starts at 0, a uuid is set, tick
	 * counts the two ticks run, the item takes the server's M2 stats (30 and 100 after the
	 * command) and the client zoomValue becomes 0.8.
	 */
	@Test
	void job09HeldGunTick() {
		h.give("faw:m_2_b", 1);
		// Checked first so that the 0.8 seen later is known to come from holding the gun.
		assertNotEquals(0.8, vars(h.localPlayer).zoomValue);
		h.chat("/faw_m2_stats 30 100");
		h.tick(2);
		assertEquals(0, tag().m_128451_("ammo"));
		assertFalse(tag().m_128461_("uuid").isEmpty());
		assertEquals(2.0, tag().m_128459_("tick"));
		M2BItem gun = (M2BItem) held().m_41720_();
		assertEquals(30, gun.damageConfig);
		assertEquals(100, gun.distanceConfig);
		assertEquals(0.8, vars(h.localPlayer).zoomValue, 1e-9);
		// The arcade key is absent until the game rule is on; one tick later it is written as
		// true.
		assertFalse(tag().m_128441_("arcade"));
		h.gamerule("mgArcadeMode", "true");
		h.tick(1);
		assertTrue(tag().m_128471_("arcade"));
	}

	/**
	 * Holding the M2 sets the value of the f_22279_ attribute to 0, keeps the former 0.1 under
	 * "ms" in persistent data and applies effect f_19603_; selecting another slot puts back 0.1
	 * and removes the effect.
	 */
	@Test
	void job10HeavyGunSpeed() {
		h.give("faw:m_2_b", 1);
		h.tick(3);
		assertEquals(0, h.player.m_21051_(Attributes.f_22279_).m_22115_());
		assertEquals(0.1, h.player.getPersistentData().m_128459_("ms"), 1e-6);
		assertTrue(h.player.m_21023_(MobEffects.f_19603_));
		h.select(1);
		h.tick(2);
		assertEquals(0.1, h.player.m_21051_(Attributes.f_22279_).m_22115_(), 1e-6);
		assertFalse(h.player.m_21023_(MobEffects.f_19603_));
	}

	/**
	 * A draw plays when a gun is first held, again for a second M2 stack and again on going back
	 * to slot 0; the PKM uses mg_idle2, and an empty slot clears the client state and sets
	 * mg_cancel.
	 */
	@Test
	void job11Draw() {
		h.give("faw:m_2_b", 1);
		h.tick(1);
		assertEquals("draw", ClientAnimUtils.currentState);
		assertEquals("mg_idle", anim());
		// Sixteen more ticks end the draw, and with no rounds loaded the idle state is idleempty.
		h.tick(16);
		assertEquals("idleempty", ClientAnimUtils.currentState);
		h.give("faw:m_2_b", 1);
		h.select(1);
		h.tick(1);
		assertEquals("draw", ClientAnimUtils.currentState, "a new stack is a new gun");
		h.give("faw:pkm", 1);
		h.select(2);
		h.tick(1);
		assertEquals("mg_idle2", anim());
		h.select(3);
		h.tick(1);
		assertEquals("", ClientAnimUtils.currentState);
		assertEquals("mg_cancel", anim());
		h.select(0);
		h.tick(1);
		assertEquals("draw", ClientAnimUtils.currentState);
	}

	/**
	 * Placing the block gun and using it again mounts the player: the hand gets an M2, the
	 * client's isMounted is set, and m_20185_ reads 3.5, the centre of block column 3. The block
	 * then renders its empty texture instead of the gun, the inventory screen is refused, and
	 * moving away empties the hand and unmounts.
	 */
	@Test
	void job12GunBlock() {
		BlockPos pos = new BlockPos(3, 0, 3);
		h.give("faw:bm_2_b", 1);
		h.use(3, 0, 3);
		assertSame(FawModBlocks.BM_2_B.get(), h.level.m_8055_(pos).getBlock());
		assertNotNull(h.level.m_7702_(pos));
		assertTrue(h.frame(1).render().containsKey("faw:textures/block/m2.png"));
		h.use(3, 0, 3);
		h.tick(2);
		assertSame(FawModItems.M_2_B.get(), held().m_41720_());
		assertTrue(vars(h.localPlayer).isMounted);
		assertEquals(3.5, h.player.m_20185_());
		var render = h.frame(1).render();
		assertTrue(render.containsKey("faw:textures/block/empty_bloc.png"));
		assertFalse(render.containsKey("faw:textures/block/m2.png"));
		h.screen("inventory");
		h.tick(1);
		assertNull(h.mc.f_91080_);
		h.tp(6, 0, 6, 0, 0);
		h.tick(2);
		assertTrue(held().m_41619_());
		assertFalse(vars(h.localPlayer).isMounted);
		assertTrue(h.frame(1).render().containsKey("faw:textures/block/m2.png"));
	}

	/**
	 * Each tap moves the sight offset by 0.001 on one axis: up raises ay, down lowers it, left
	 * lowers ax, right raises it, far raises az and close lowers it. The table holds the running
	 * totals; for example, after up, up, down the value of ay is 0.002 - 0.001 = 0.001.
	 */
	@Test
	void job13SightKeys() {
		h.give("faw:m_2_b", 1);
		h.tick(1);
		String[] keys = { "up", "up", "down", "left", "right", "far", "close" };
		double[][] after = { { 0, .001, 0 }, { 0, .002, 0 }, { 0, .001, 0 }, { -.001, .001, 0 }, { 0, .001, 0 }, { 0, .001, .001 }, { 0, .001, 0 } };
		for (int i = 0; i < keys.length; i++) {
			tap(keys[i]);
			assertArrayEquals(after[i], new double[] { tag().m_128459_("ax"), tag().m_128459_("ay"), tag().m_128459_("az") }, 1e-9, keys[i]);
		}
	}

	/**
	 * The HUD shows the ammo as " 0", the client animation state, a blank line, and a line of
	 * 15.0/512.0, the name M2 and 15.0/512.0 again; arcade mode replaces the ammo with "-----",
	 * and an empty hand draws nothing.
	 */
	@Test
	void job14Hud() {
		h.give("faw:m_2_b", 1);
		h.tick(1);
		assertEquals(List.of(" 0", "ClientAnim: draw", " ", "15.0/512.0/M2/15.0/512.0"), h.frame(1).hud());
		h.gamerule("mgArcadeMode", "true");
		h.tick(1);
		assertEquals("-----", h.frame(1).hud().get(0));
		h.select(1);
		h.tick(1);
		assertEquals(List.of(), h.frame(1).hud());
	}

	@Test
	void job15Render() {
		loaded("faw:m_2_b", "faw:cal_50_b", 100, 200);
		Frame f = h.frame(1);
		// The first belt bone is named plain gbelt, and the rest are gbelt2 to gbelt13.
		for (int i = 1; i <= 13; i++)
			assertTrue(f.bones().contains(i == 1 ? "gbelt" : "gbelt" + i));
		assertFalse(f.bones().contains("muzzle"));
		assertTrue(f.render().keySet().containsAll(List.of("faw:textures/item/m2.png", "faw:textures/item/f_m2.png", "minecraft:textures/entity/player/wide/steve.png")));
		tap("attack");
		assertTrue(h.frame(1).bones().contains("muzzle"));
		h.give("faw:m_2_b", 1);
		h.select(1);
		h.tick(1);
		// A new M2 stack holds no rounds, so none of the thirteen belt bones appear.
		assertTrue(h.frame(1).bones().stream().noneMatch(b -> b.startsWith("gbelt")), "an empty gun shows no rounds");
		h.give("faw:bm_2_b", 1);
		h.select(2);
		h.tick(1);
		assertTrue(h.frame(1).render().containsKey("faw:textures/block/m2.png"), "display item renderer");
	}

	/**
	 * Dropping the gun leaves no item entity in the world, and quitting once the draw is over
	 * resets the client animation state to empty.
	 */
	@Test
	void job16DropAndLogout() {
		h.give("faw:m_2_b", 1);
		h.tick(1);
		h.drop();
		h.tick(1);
		assertTrue(h.level.getEntities().stream().noneMatch(e -> e instanceof ItemEntity));
		h.give("faw:m_2_b", 1);
		h.tick(20);
		assertEquals("idleempty", ClientAnimUtils.currentState);
		h.quit();
		assertEquals("", ClientAnimUtils.currentState);
	}

	/**
	 * Messages from the client reach the server: both the keyframe sound and SoundStreamMessage
	 * play at 0.5 0.0 0.5, where the player stands, and GunAmmoMessage(7) sets the held gun's ammo
	 * to 7.
	 */
	@Test
	void job17ClientMessages() {
		h.give("faw:m_2_b", 1);
		h.tick(1);
		h.keyframe("faw:m2_open");
		assertTrue(h.level.sounds.contains("faw:m2_open at 0.5 0.0 0.5"), h.level.sounds.toString());
		FawMod.PACKET_HANDLER.sendToServer(new SoundStreamMessage("faw:hmg_shoot", 64, 1));
		assertTrue(h.level.sounds.contains("faw:hmg_shoot at 0.5 0.0 0.5"), h.level.sounds.toString());
		FawMod.PACKET_HANDLER.sendToServer(new GunAmmoMessage(7));
		assertEquals(7, tag().m_128451_("ammo"));
	}
}
