package net.taltenix.faw;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.taltenix.faw.client.FelsClientHandler;
import net.taltenix.faw.network.FawModVariables;
import net.taltenix.faw.utils.ClientAnimUtils;
import net.taltenix.faw.utils.PlayerAnimUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

// A fresh world per test; the mod's static client state is reset first.
abstract class HostTest {
	@TempDir
	Path dir;
	Host h;

	@BeforeEach
	void start() {
		FelsClientHandler.cooldown = 0;
		FelsClientHandler.isAiming = false;
		FelsClientHandler.camRX = FelsClientHandler.targetCamRX = FelsClientHandler.lerpCam = 0;
		PlayerAnimUtils.lastPlayerAnim = "";
		ClientAnimUtils.currentState = "";
		ClientAnimUtils.isShooting = false;
		Host.seen.clear();
		h = Host.start("net.taltenix.faw", dir);
		// Frames let the recoil spring, the shake and the zoom left by earlier tests settle.
		for (int i = 0; i < 400; i++)
			h.frame(1);
	}

	@AfterEach
	void quit() {
		if (Host.current == h)
			h.quit();
	}

	ItemStack held() {
		return h.player.m_21205_();
	}

	CompoundTag tag() {
		return held().m_41784_();
	}

	FawModVariables.PlayerVariables vars(net.minecraft.world.entity.Entity p) {
		return p.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	int count(String id) {
		return h.player.m_150109_().items.stream().filter(s -> !s.m_41619_() && ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString().equals(id))
				.mapToInt(ItemStack::m_41613_).sum();
	}

	LivingEntity mob(String id, double z) {
		return (LivingEntity) h.spawn(id, 0.5, 0, z);
	}

	// Held for one tick, then up for one (the client sees fresh presses only).
	void tap(String key) {
		h.press(key);
		h.tick(1);
		h.release(key);
		h.tick(1);
	}

	// Gives the gun (selected slot 0) and rounds, lets the draw end, then reloads through the reload key.
	void loaded(String gun, String ammo, int rounds, int reloadTicks) {
		h.give(gun, 1);
		if (rounds > 0)
			h.give(ammo, rounds);
		h.tick(20);
		tap("reload_gun");
		h.tick(reloadTicks + 2);
	}
}
