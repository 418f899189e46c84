// Stand-in host: the client half of standin.Host (join, ticks, keys, screens, frames).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;

public final class ClientHost {
	private static final int FULL_BRIGHT = 0xF000F0;
	// Block entity renderers, made once from their providers, as the game does on resource load.
	private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BE_RENDERERS = new HashMap<>();
	// While the held item renders: the bones GeoRenderer draws are listed here.
	public static List<String> bonesDrawn;

	public static void join(Host h) {
		Minecraft mc = new Minecraft();
		ClientLevel level = new ClientLevel(h.level);
		LocalPlayer lp = new LocalPlayer(level, h.player.m_19879_(), h.player.m_6302_());
		lp.moveTo(h.player.getX(), h.player.getY(), h.player.getZ(), h.player.getYRot(), h.player.getXRot());
		level.addFreshEntity(lp);
		mc.setLevel(level);
		mc.setPlayer(lp);
		h.mc = mc;
		h.clientLevel = level;
		h.localPlayer = lp;
	}

	// As the game's client tick: the local player's tick (with its inventory) inside the client tick.
	public static void tick(Host h) {
		LocalPlayer lp = h.localPlayer;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (lp != null) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, lp));
			lp.tick();
			Inventory inv = lp.m_150109_();
			// Only the main item list is ticked here; the game's inventory tick also covers armour
			// and offhand stacks.
			for (int i = 0; i < inv.items.size(); i++) {
				ItemStack s = inv.items.get(i);
				if (!s.m_41619_())
					s.m_41720_().m_6883_(s, h.clientLevel, lp, i, i == inv.selected);
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, lp));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public static void leave(Host h) {
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(h.localPlayer));
		h.mc.f_91080_ = null;
		h.mc.setPlayer(null);
		h.mc.setLevel(null);
	}

	public static void key(Host h, String key, boolean down) {
		KeyMapping mapping = switch (key) {
			case "attack" -> h.mc.options.keyAttack;
			case "use" -> h.mc.options.keyUse;
			default -> RegisterKeyMappingsEvent.MAPPINGS.stream().filter(k -> k.getName().equals("key.faw." + key))
					.findFirst().orElseThrow(() -> new IllegalArgumentException("unknown key " + key));
		};
		mapping.m_7249_(down);
	}

	public static void screen(Host h, String name) {
		h.mc.f_91080_ = switch (name) {
			case "inventory" -> new InventoryScreen();
			case "creative" -> new CreativeModeInventoryScreen();
			case "horse" -> new HorseInventoryScreen();
			case "none" -> null;
			default -> throw new IllegalArgumentException("unknown screen " + name);
		};
	}

	// The held item's animation reached a sound keyframe: each of its controllers' handlers hears it.
	public static void keyframe(Host h, String soundId) {
		if (h.localPlayer.m_21205_().m_41720_() instanceof GeoAnimatable a)
			for (AnimationController<?> c : a.getAnimatableInstanceCache().getManagerForId(0)
					.getAnimationControllers().values())
				c.fireSoundKeyframe(soundId);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Frame frame(Host h, float partialTick) {
		Minecraft mc = h.mc;
		LocalPlayer lp = h.localPlayer;
		mc.setPartialTick(partialTick);
		Camera camera = mc.f_91063_.m_109153_();
		// Camera: the player's view, interpolated over the partial tick, then the mod's handlers.
		ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(camera,
				partialTick, lerp(partialTick, lp.f_19859_, lp.getYRot()), lerp(partialTick, lp.f_19860_, lp.getXRot()), 0);
		MinecraftForge.EVENT_BUS.post(angles);
		ViewportEvent.ComputeFov fov = new ViewportEvent.ComputeFov(camera, partialTick,
				mc.options.m_231837_().m_231551_(), true);
		MinecraftForge.EVENT_BUS.post(fov);
		// The held item's pass, as the game's: a fixed 70.
		ViewportEvent.ComputeFov handFov = new ViewportEvent.ComputeFov(camera, partialTick, 70, false);
		MinecraftForge.EVENT_BUS.post(handFov);

		// Every buffer counts the vertices its render type's texture receives.
		Map<String, Integer> render = new TreeMap<>();
		// These buffers draw nothing: each vertex only adds one to its texture's count in render.
		MultiBufferSource buffers = type -> (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) -> render
				.merge(type.texture().toString(), 1, Integer::sum);
		// Every block entity with a renderer is drawn at full brightness and at any distance; the
		// game skips those out of view or range and passes each block's own light.
		for (BlockEntity be : h.clientLevel.blockEntities()) {
			BlockEntityRenderer r = BE_RENDERERS.computeIfAbsent(be.getType(), t -> {
				BlockEntityRendererProvider p = EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(t);
				return p == null ? null : p.create(new BlockEntityRendererProvider.Context());
			});
			if (r == null)
				continue;
			PoseStack stack = new PoseStack();
			stack.m_85837_(be.getBlockPos().getX() - lp.getX(), be.getBlockPos().getY() - lp.getEyeY(),
					be.getBlockPos().getZ() - lp.getZ());
			r.render(be, partialTick, stack, buffers, FULL_BRIGHT, OverlayTexture.f_118083_);
		}
		List<String> bones = new ArrayList<>();
		ItemStack held = lp.m_21205_();
		BlockEntityWithoutLevelRenderer itemRenderer = held.m_41619_() ? null
				: IClientItemExtensions.of(held.m_41720_()).getCustomRenderer();
		// Only the main-hand item with a custom renderer is drawn, always with the right-hand
		// context; the game also draws the world, entities, the arm and the offhand, and uses the
		// left-hand context for a left main arm.
		if (itemRenderer != null && mc.options.getCameraType().isFirstPerson()) {
			bonesDrawn = bones;
			try {
				itemRenderer.m_108829_(held, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), buffers,
						FULL_BRIGHT, OverlayTexture.f_118083_);
			} finally {
				bonesDrawn = null;
			}
		}
		GuiGraphics gui = new GuiGraphics();
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui, partialTick));
		return new Frame(angles.getPitch(), angles.getYaw(), angles.getRoll(), fov.getFOV(), handFov.getFOV(), gui.drawn, render,
				new ArrayList<>(new LinkedHashSet<>(bones)));
	}

	private static float lerp(float t, float from, float to) {
		return from + t * (to - from);
	}
}
