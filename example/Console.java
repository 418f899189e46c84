/*
 * Reads commands from standard input, one per line, and drives a Host started for the
 * net.taltenix.faw mod. A line starting with "/" goes to chat whole; any other line is dispatched
 * on its first word, with the rest as arguments. A failing line is caught and printed, so it never
 * ends the loop. After every line, seen() prints what Host gathered in Host.seen. status also
 * empties the level's recorded sounds and particles, so each report covers only what happened
 * since the previous one.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.taltenix.faw.network.FawModVariables;
import net.taltenix.faw.utils.ClientAnimUtils;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animation.AnimationController;
import standin.Frame;
import standin.Host;

/** Example host console: one host action per input line, printing what the player would see. */
public class Console {
	public static void main(String[] args) throws Exception {
		// The world folder is the first argument, or run/world when none is given.
		Host h = Host.start("net.taltenix.faw", Path.of(args.length > 0 ? args[0] : "run/world"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		boolean quit = false;
		while (!quit && (line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty())
				continue;
			// Too few words throw ArrayIndexOutOfBoundsException and bad numbers throw
			// NumberFormatException; both land in the catch below. "give <id>" with no count gives
			// 1.
			String[] a = line.split("\\s+");
			try {
				if (line.startsWith("/")) {
					h.chat(line);
				} else {
					switch (a[0]) {
						case "give" -> h.give(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
						case "select" -> h.select(Integer.parseInt(a[1]));
						// Yaw and pitch are read only when six words are given. "tp 0 64 0 90" has
						// five, so the 90 is ignored and the current rotation is kept.
						case "tp" -> h.tp(d(a[1]), d(a[2]), d(a[3]), a.length > 5 ? (float) d(a[4]) : h.player.getYRot(), a.length > 5 ? (float) d(a[5]) : h.player.getXRot());
						case "press" -> h.press(a[1]);
						case "release" -> h.release(a[1]);
						case "tick" -> h.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
						case "frame" -> frame(h.frame(a.length > 1 ? (float) d(a[1]) : 1f));
						case "spawn" -> System.out.println("spawned: " + h.spawn(a[1], d(a[2]), d(a[3]), d(a[4])).m_19879_());
						// The second word is an entity number as printed by spawn. If no entity
						// matches, orElseThrow fails and the line reports an error; without the
						// word, null is passed.
						case "team" -> h.team(a[1], a.length > 2 ? h.level.getEntities().stream().filter(e -> e.m_19879_() == i(a[2])).findFirst().orElseThrow() : null);
						case "setblock" -> h.setblock(i(a[1]), i(a[2]), i(a[3]), a[4]);
						case "use" -> h.use(i(a[1]), i(a[2]), i(a[3]));
						case "drop" -> h.drop();
						case "screen" -> h.screen(a[1]);
						case "gamerule" -> h.gamerule(a[1], a[2]);
						case "keyframe" -> h.keyframe(a[1]);
						case "tab" -> {
							// Prints the icon item of every creative tab first, then each item
							// returned by tab().
							ForgeRegistries.CREATIVE_MODE_TABS.forEach(t -> System.out.println("tab icon: " + ForgeRegistries.ITEMS.getKey(t.getIconItem().m_41720_())));
							h.tab().forEach(item -> System.out.println("tab: " + ForgeRegistries.ITEMS.getKey(item)));
						}
						case "status" -> status(h);
						case "quit" -> quit = true;
						default -> System.out.println("error: unknown line: " + line);
					}
				}
			} catch (Exception e) {
				// Only the exception's toString is printed, with no stack trace.
				System.out.println("error: " + e);
			}
			// Runs after failed lines too, so output from a partly done command still appears.
			seen();
		}
		// Runs once, after the loop ends on quit or end of input; the following seen() prints
		// anything it reports.
		h.quit();
		seen();
	}

	static double d(String s) {
		return Double.parseDouble(s);
	}

	static int i(String s) {
		return Integer.parseInt(s);
	}

	/**
	 * Clearing after printing keeps each gathered line from showing twice.
	 */
	static void seen() {
		Host.seen.forEach(System.out::println);
		Host.seen.clear();
	}

	static void frame(Frame f) {
		System.out.println("camera: pitch=" + f.pitch() + " yaw=" + f.yaw() + " roll=" + f.roll());
		System.out.println("fov: " + f.fov() + " hand: " + f.handFov());
		f.hud().forEach(l -> System.out.println("hud: " + l));
		f.render().forEach((t, n) -> System.out.println("render: " + t + " " + n));
		// Only the belt rounds and the muzzle flash, the bones the ammo and flash tags switch.
		System.out.println("bones: " + String.join(" ", f.bones().stream().filter(b -> b.contains("belt") || b.equals("muzzle")).toList()));
	}

	/**
	 * Calling status twice in a row prints no sounds or particles the second time, because both
	 * lists are cleared here.
	 */
	static void status(Host h) throws Exception {
		Player p = h.player;
		System.out.println("pos: " + p.m_20185_() + " " + p.m_20186_() + " " + p.m_20189_() + " " + p.getYRot() + " " + p.getXRot());
		ItemStack held = p.m_21205_();
		System.out.println("held: " + (held.m_41619_() ? "empty" : stack(held) + " " + held.m_41783_()));
		for (int n = 0; n < p.m_150109_().items.size(); n++) {
			ItemStack s = p.m_150109_().items.get(n);
			// Empty slots are skipped, and so is the selected slot, whose stack was already
			// printed as held.
			if (!s.m_41619_() && n != p.m_150109_().selected)
				System.out.println("slot " + n + ": " + stack(s));
		}
		// The server and client copies print side by side, so they can be compared; a missing
		// capability prints "none".
		System.out.println("vars server: " + fields(p.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null)));
		System.out.println("vars client: " + fields(h.localPlayer.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null)));
		System.out.println("world server: " + fields(FawModVariables.MapVariables.get(h.level)));
		System.out.println("world client: " + fields(FawModVariables.MapVariables.get(h.clientLevel)));
		StringBuilder effects = new StringBuilder();
		for (MobEffectInstance e : p.getActiveEffects())
			effects.append(" ").append(e.getEffect()).append(" ").append(e.getAmplifier()).append(" ").append(e.getDuration());
		System.out.println("speed: " + p.m_21051_(Attributes.f_22279_).m_22115_() + " effects:" + effects);
		// Every entity but the player is listed; entities that are not living show health 0.
		for (Entity e : h.level.getEntities())
			if (e != p)
				System.out.println("entity " + e.m_19879_() + " " + BuiltInRegistries.ENTITY_TYPE.m_7981_(e.m_6095_()) + ": health="
						+ (e instanceof LivingEntity l ? l.getHealth() : 0) + " at " + e.m_20185_() + " " + e.m_20186_() + " " + e.m_20189_());
		System.out.println("sounds: " + String.join(", ", h.level.sounds));
		h.level.sounds.clear();
		// LinkedHashMap keeps first-seen order: ids a, b, a print "a x2, b x1".
		Map<String, Integer> particles = new LinkedHashMap<>();
		h.level.particles.forEach(id -> particles.merge(id, 1, Integer::sum));
		List<String> counted = new ArrayList<>();
		particles.forEach((id, n) -> counted.add(id + " x" + n));
		System.out.println("particles: " + String.join(", ", counted));
		h.level.particles.clear();
		// With several controllers, the last one iterated decides what is printed; a held item
		// that is not a GeoItem leaves "none".
		String controller = "none";
		if (h.localPlayer.m_21205_().m_41720_() instanceof GeoItem item)
			for (AnimationController<?> c : item.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().values())
				controller = c.getCurrentRawAnimation() == null ? "none" : c.getCurrentRawAnimation().toString();
		System.out.println("anim: client=" + ClientAnimUtils.currentState + " player=" + h.localPlayer.getPersistentData().m_128461_("PlayerCurrentAnimation") + " controller=" + controller);
		Screen s = h.mc.f_91080_;
		System.out.println("screen: " + (s == null ? "none" : s instanceof CreativeModeInventoryScreen ? "creative" : s instanceof HorseInventoryScreen ? "horse"
				: s instanceof InventoryScreen ? "inventory" : s.getClass().getSimpleName()));
	}

	static String stack(ItemStack s) {
		Item item = s.m_41720_();
		return ForgeRegistries.ITEMS.getKey(item) + " x" + s.m_41613_();
	}

	/**
	 * Lists public instance fields, including inherited public ones, as name=value joined by
	 * spaces; null gives "none".
	 */
	static String fields(Object o) throws IllegalAccessException {
		if (o == null)
			return "none";
		StringBuilder b = new StringBuilder();
		for (Field f : o.getClass().getFields())
			if (!Modifier.isStatic(f.getModifiers()))
				b.append(b.length() > 0 ? " " : "").append(f.getName()).append("=").append(f.get(o));
		return b.toString();
	}
}
