package net.taltenix.faw.item;

import java.util.function.Consumer;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.network.ServerSoundMessage;
import net.taltenix.faw.utils.AmmoUtils;
import net.taltenix.faw.utils.ClientAnimUtils;
import net.taltenix.faw.utils.GunUtilsClient;
import net.taltenix.faw.utils.ItemUUIDHelper;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Shared logic of the guns. The stack's tag holds the gun's state: "ammo", "uuid", "tick", "flash"
 * and "arcade". The defaults below are M2's, which overrides none of them.
 */
public abstract class GunItem extends Item implements GeoItem {
	public GunItem(Item.Properties properties) {
		super(properties);
	}

	// Animation lengths, in the gun's own ticks (see getTick).
	public double fireTime() {
		return 2.5D;
	}

	public double firelastTime() {
		return 2.5D;
	}

	public double reloadTime() {
		return 200D;
	}

	public double reloademptyTime() {
		return 200D;
	}

	public double drawTime() {
		return 16D;
	}

	public double endTime() {
		return 0;
	}

	public double startTime() {
		return 0;
	}

	public double attachTime() {
		return 0;
	}

	public double unattachTime() {
		return 0;
	}

	public double attackTime() {
		return 0;
	}

	protected int maxAmmo() {
		return 100;
	}

	public int getMaxAmmo() {
		return maxAmmo();
	}

	/**
	 * Registry id of the round this gun loads.
	 */
	protected String ammoID() {
		return "faw:cal_50_b";
	}

	public String gunType() {
		return "Rifle";
	}

	// Client behaviour, read by FelsClientHandler.
	public boolean isAutomatic() {
		return true;
	}

	public boolean hasBipod() {
		return false;
	}

	public boolean canADS() {
		return true;
	}

	public boolean limitAim() {
		return false;
	}

	public boolean emptyReload() {
		return false;
	}

	public String reloadMessage() {
		return "";
	}

	public float recoilPitch() {
		return 1.0f;
	}

	public float recoilYaw() {
		return 0.25f;
	}

	public float recoilStiffness() {
		return 0.03f;
	}

	public float recoilDamping() {
		return 0.75f;
	}

	public float recoilEffect() {
		return 0.5f;
	}

	public int recoilTime() {
		return 4;
	}

	/**
	 * FOV multiplier while aiming.
	 */
	public double zoomValue() {
		return 0.8D;
	}

	// Muzzle offsets in blocks from the eye: right, up and forward; the A variants while aiming.
	public double particleX() {
		return 0.25D;
	}

	public double particleY() {
		return -0.2D;
	}

	public double particleZ() {
		return 1.5D;
	}

	public double particleXA() {
		return 0D;
	}

	public double particleYA() {
		return -0.1D;
	}

	public double particleZA() {
		return 1.5D;
	}

	public String effect1() {
		return "faw:spark";
	}

	// Ballistics, passed to GunUtilsClient.shootBullet.
	protected abstract double distance();

	protected abstract float damage();

	protected abstract boolean isPiercing();

	protected abstract int maxHits();

	protected abstract double fallOffStart();

	protected abstract double fallOffEnd();

	protected abstract float fallOffMultiplier();

	protected boolean modifiesWeight() {
		return false;
	}

	protected String weightPreset() {
		return "Heavy";
	}

	/**
	 * Slows a living entity: level 1 is Slowness I. Renewed while the gun ticks, so it wears off
	 * shortly after.
	 */
	protected void applyWeight(Entity entity, int level) {
		if (level > 0 && entity instanceof LivingEntity living && !living.m_9236_().m_5776_())
			living.m_7292_(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, level - 1, false, false));
	}

	/**
	 * Runs for the selected stack every tick, on both sides.
	 */
	protected abstract void gunTick(Level world, Entity entity, ItemStack stack);

	/**
	 * A new stack gets "ammo" 0 and a "uuid" once; "tick" goes up by 1 on every call.
	 */
	public void initializeGunData(ItemStack stack) {
		if (!stack.m_41784_().m_128441_("ammo"))
			stack.m_41784_().m_128405_("ammo", 0);
		// This may replace the stack's tag with a copy, so the tag is fetched again below.
		ItemUUIDHelper.getOrCreateUUIDString(stack);
		stack.m_41784_().m_128347_("tick", stack.m_41784_().m_128459_("tick") + 1);
	}

	public double getTick(ItemStack stack) {
		return stack.m_41784_().m_128459_("tick");
	}

	public int getAmmo(ItemStack stack) {
		return stack.m_41784_().m_128451_("ammo");
	}

	public int getCurrentAmmo(ItemStack stack) {
		return stack.m_41784_().m_128451_("ammo");
	}

	/**
	 * Server side of a shot: fires one round if the gun holds one, or always under "arcade", which
	 * uses none. The flash stays on until the client's fire state ends.
	 */
	public void serverShootP(Level world, Player player, ItemStack stack, Vec3 from, Vec3 direction) {
		boolean arcade = stack.m_41784_().m_128471_("arcade");
		int ammo = getCurrentAmmo(stack);
		if (ammo <= 0 && !arcade)
			return;
		GunUtilsClient.shootBullet(world, player, distance(), damage(), isPiercing(), maxHits(), fallOffStart(), fallOffEnd(), fallOffMultiplier(), from, direction);
		if (!arcade)
			stack.m_41784_().m_128405_("ammo", ammo - 1);
		setFlash(stack, true);
	}

	/**
	 * Loads rounds of ammoID from the inventory up to getMaxAmmo. Under "arcade" the gun is filled
	 * and no rounds are taken.
	 */
	public void refillingGun(Player player, ItemStack stack) {
		int missing = getMaxAmmo() - getCurrentAmmo(stack);
		if (missing <= 0)
			return;
		if (stack.m_41784_().m_128471_("arcade")) {
			addAmmo(stack, missing, player);
			return;
		}
		int before = AmmoUtils.getItemCountInInventory(player, ammoID());
		if (before <= 0)
			return;
		AmmoUtils.execute(player.m_9236_(), player, ammoID(), Math.min(missing, before));
		// Only the rounds that really left the inventory are loaded.
		addAmmo(stack, before - AmmoUtils.getItemCountInInventory(player, ammoID()), player);
	}

	public void addAmmo(ItemStack stack, int n, Player player) {
		stack.m_41784_().m_128405_("ammo", Math.min(getMaxAmmo(), getCurrentAmmo(stack) + n));
	}

	public void setFlash(ItemStack stack, boolean on) {
		stack.m_41784_().m_128379_("flash", on);
	}

	/**
	 * Plays the sound at the shooter. A volume above 1 only widens how far a sound is heard (16
	 * blocks per unit), so the volume is raised to reach range.
	 */
	public void soundStream(Player player, String sound, float range, float volume) {
		SoundEvent event = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound));
		if (event == null || player.m_9236_().m_5776_())
			return;
		player.m_9236_().playSound(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), event, SoundSource.PLAYERS, Math.max(volume, range / 16f), 1.0f);
	}

	@OnlyIn(Dist.CLIENT)
	protected abstract BlockEntityWithoutLevelRenderer createRenderer();

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private BlockEntityWithoutLevelRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				if (renderer == null)
					renderer = createRenderer();
				return renderer;
			}
		});
	}

	/**
	 * One controller plays the client state: idle and idleempty loop, the others play once. Its
	 * sound keyframes ask the server to play the sound.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		AnimationController<GunItem> controller = new AnimationController<>(this, "controller", 0, this::predicate);
		controller.setSoundKeyframeHandler(event -> FawMod.PACKET_HANDLER.sendToServer(new ServerSoundMessage(event.getKeyframeData().getSound())));
		controllers.add(controller);
	}

	private PlayState predicate(AnimationState<GunItem> state) {
		String anim = ClientAnimUtils.currentState;
		if (anim.isEmpty())
			return PlayState.STOP;
		if (anim.equals("idle") || anim.equals("idleempty"))
			return state.setAndContinue(RawAnimation.begin().thenLoop(anim));
		return state.setAndContinue(RawAnimation.begin().thenPlay(anim));
	}
}
