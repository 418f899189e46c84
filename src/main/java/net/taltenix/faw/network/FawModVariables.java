/*
 * Attaches a PlayerVariables capability to each non-fake player, saves it with the player through
 * PlayerVariablesProvider, carries it over when the player object is cloned, and pushes it to the
 * owning client on login and respawn. MapVariables holds the weapon damage and distance numbers in
 * a level's saved data, while clients read a static copy that SavedDataSyncMessage replaces. Both
 * sync messages move their data as a CompoundTag built by the same write and read methods used for
 * saving, so each field lives in one pair of methods. Both messages are registered at common
 * setup, before any of them is sent.
 */
package net.taltenix.faw.network;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.utils.ClientUtil;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Per-player variables (a capability saved with the player) and the world's gun variables (saved
 * data). The server holds the truth and syncs both to the clients.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FawModVariables {
	/**
	 * The instance comes from CapabilityManager by the token's type and is the key for every
	 * capability lookup in this file.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		FawMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		FawMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players are skipped, so a capability lookup on one finds nothing and the
			// ifPresent calls in this file do nothing for it.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("faw", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.syncPlayerVariables(player));
				// Only the joining player gets the map variables of its own level, which replace
				// the default clientSide copy its client started with.
				FawMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.m_9236_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			Player player = event.getEntity();
			// The values copied by clonePlayer reach the client here; syncPlayerVariables does
			// nothing for a player that is not a ServerPlayer.
			player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.syncPlayerVariables(player));
		}

		/**
		 * The new player object (after death or a return from the End) starts with fresh variables,
		 * so every field is copied over from the old one.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// If the old player yields no capability, a fresh default instance stands in, so the
			// clone gets default values. The copy goes through writeNBT and readNBT, so the two
			// players do not share one object.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.readNBT(original.writeNBT()));
		}
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		/**
		 * One instance per entity; the LazyOptional below always hands out this same object, and
		 * NBT saving and loading go through it as well.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
			// A request for any other capability gets an empty optional.
			return PLAYER_VARIABLES_CAPABILITY.orEmpty(cap, instance);
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		/**
		 * Every field here has to appear in both writeNBT and readNBT, or it is neither saved,
		 * copied on clone nor synced.
		 */
		public boolean isAiming = false;
		public boolean aimingHold = false;
		public boolean currentGunOnBipod = false;
		public boolean isMounted = false;
		public double zoomValue = 0;
		public double currentGunTime = 0;
		public String currentGunAnimation = "";
		public String currentGunUUID = "";

		/**
		 * Sends these values to the player's own client. Only a server player has a client to send
		 * to, so on the client this does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				FawMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("isAiming", isAiming);
			nbt.m_128379_("aimingHold", aimingHold);
			nbt.m_128379_("currentGunOnBipod", currentGunOnBipod);
			nbt.m_128379_("isMounted", isMounted);
			nbt.m_128347_("zoomValue", zoomValue);
			nbt.m_128347_("currentGunTime", currentGunTime);
			nbt.m_128359_("currentGunAnimation", currentGunAnimation);
			nbt.m_128359_("currentGunUUID", currentGunUUID);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// A tag that is not a CompoundTag throws here. A missing key reads as false, 0 or an
			// empty string, so an empty compound resets every field.
			CompoundTag nbt = (CompoundTag) tag;
			isAiming = nbt.m_128471_("isAiming");
			aimingHold = nbt.m_128471_("aimingHold");
			currentGunOnBipod = nbt.m_128471_("currentGunOnBipod");
			isMounted = nbt.m_128471_("isMounted");
			zoomValue = nbt.m_128459_("zoomValue");
			currentGunTime = nbt.m_128459_("currentGunTime");
			currentGunAnimation = nbt.m_128461_("currentGunAnimation");
			currentGunUUID = nbt.m_128461_("currentGunUUID");
		}
	}

	public static class PlayerVariablesSyncMessage {
		/**
		 * Holds a reference, not a copy; the values are captured only when buffer encodes the
		 * message.
		 */
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// The receiving side always builds its own instance from the decoded compound.
			data.readNBT(buffer.readNbt());
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeNbt((CompoundTag) message.data.writeNBT());
		}

		// Client side: the local player's copy takes the server's values.
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				Player player = ClientUtil.getClientPlayer();
				// A sync that arrives before the client player exists is dropped, and the values
				// stay unset until a later sync arrives.
				if (player != null)
					player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data.writeNBT()));
			});
			context.setPacketHandled(true);
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "faw_mapvars";
		/**
		 * Defaults for new saved data: 15 damage and 512 distance, 8 damage for PKM. read
		 * overwrites all eight fields, so a key missing from a saved tag becomes 0, not these
		 * values.
		 */
		public double M2Damage = 15;
		public double M2Distance = 512;
		public double DSHKDamage = 15;
		public double DSHKDistance = 512;
		public double GAT50Damage = 15;
		public double GAT50Distance = 512;
		public double PKMDamage = 8;
		public double PKMDistance = 512;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			M2Damage = nbt.m_128459_("M2Damage");
			M2Distance = nbt.m_128459_("M2Distance");
			DSHKDamage = nbt.m_128459_("DSHKDamage");
			DSHKDistance = nbt.m_128459_("DSHKDistance");
			GAT50Damage = nbt.m_128459_("GAT50Damage");
			GAT50Distance = nbt.m_128459_("GAT50Distance");
			PKMDamage = nbt.m_128459_("PKMDamage");
			PKMDistance = nbt.m_128459_("PKMDistance");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.m_128347_("M2Damage", M2Damage);
			nbt.m_128347_("M2Distance", M2Distance);
			nbt.m_128347_("DSHKDamage", DSHKDamage);
			nbt.m_128347_("DSHKDistance", DSHKDistance);
			nbt.m_128347_("GAT50Damage", GAT50Damage);
			nbt.m_128347_("GAT50Distance", GAT50Distance);
			nbt.m_128347_("PKMDamage", PKMDamage);
			nbt.m_128347_("PKMDistance", PKMDistance);
			return nbt;
		}

		/**
		 * Marks the data for saving and, on the server, sends it to every client.
		 */
		public void syncData(LevelAccessor world) {
			// Without setDirty the storage would not write the changed values at the next save.
			this.setDirty();
			// On the client the send is skipped, so there the call only marks the client copy
			// dirty.
			if (!world.m_5776_())
				FawMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		// The client's copy, replaced by each sync from the server.
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// On a server level, computeIfAbsent returns the stored instance, loading it under
			// faw_mapvars through load or creating defaults with the no-argument constructor. Any
			// other world, such as a client level, gets clientSide.
			if (world instanceof ServerLevel serverLevel)
				return serverLevel.getDataStorage().computeIfAbsent(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Each received message decodes into a new MapVariables through load.
			this.data = MapVariables.load(buffer.readNbt());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeNbt(message.data.save(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The client copy is replaced as a whole, so a reference taken earlier from get keeps
			// the old values.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}
}
