/*
 * Each player tick, holding the M_2_B, D_SH_K or GAT_50 item (the stack from m_21205_) saves the
 * f_22279_ attribute value under persistent key "ms", passes 0 to its m_22100_ and keeps effect
 * f_19603_ on; holding anything else restores "ms" and removes that effect. Afterwards, an entity
 * flagged isMounted whose block at x, y, z lacks the faw:mgs tag has one of each of those three
 * items taken from its inventory and isMounted cleared. The event handler and the public overload
 * both run the private method.
 */
package net.taltenix.faw.procedures;

import javax.annotation.Nullable;

import net.taltenix.faw.init.FawModItems;
import net.taltenix.faw.network.FawModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CheckItemInHandProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in START and END phases; taking only END runs the logic once per
		// tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry for callers without an event; coordinates are passed in rather than read from the
	 * entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only one branch runs per tick, chosen by which item the held stack is.
		if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == FawModItems.M_2_B.get()) {
			// The nested ternaries reduce to: the entity is living, has attribute f_22279_, and
			// its m_22115_ value is not 0.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) : false) ? (entity instanceof LivingEntity _livEnt
					? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22115_() : 0 : 0) != 0 : false) {
				// Saving only a nonzero value keeps "ms" intact on later ticks: with value 0.1,
				// "ms" becomes 0.1 and the value 0, so the next tick reads 0 and skips this block.
				entity.getPersistentData()
						.m_128347_("ms",
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22115_() : 0
										: 0));
				{
					AttributeInstance _ai = entity instanceof LivingEntity _ent ? _ent.m_21051_(Attributes.f_22279_) : null;
					if (_ai != null)
						_ai.m_22100_(0);
				}
			}
			// Added only when absent, so the 60-tick effect is renewed on the first tick after it
			// ends while the item stays held.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19603_) : false) == false) {
				// Arguments are effect f_19603_, 60 ticks, amplifier 999, not ambient and not
				// visible; the m_5776_ check on the entity's level decides which side adds it.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 999, false, false));
			}
		} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == FawModItems.D_SH_K.get()) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) : false) ? (entity instanceof LivingEntity _livEnt
					? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22115_() : 0 : 0) != 0 : false) {
				entity.getPersistentData()
						.m_128347_("ms",
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22115_() : 0
										: 0));
				{
					AttributeInstance _ai = entity instanceof LivingEntity _ent ? _ent.m_21051_(Attributes.f_22279_) : null;
					if (_ai != null)
						_ai.m_22100_(0);
				}
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19603_) : false) == false) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 999, false, false));
			}
		} else if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == FawModItems.GAT_50.get()) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) : false) ? (entity instanceof LivingEntity _livEnt
					? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22115_() : 0 : 0) != 0 : false) {
				entity.getPersistentData()
						.m_128347_("ms",
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22115_() : 0
										: 0));
				{
					AttributeInstance _ai = entity instanceof LivingEntity _ent ? _ent.m_21051_(Attributes.f_22279_) : null;
					if (_ai != null)
						_ai.m_22100_(0);
				}
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19603_) : false) == false) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 999, false, false));
			}
		} else {
			// No machine gun in hand: restore the saved movement speed
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22115_() : 0 : 0) == 0) {
				{
					// Restoring only when the value reads 0 leaves nonzero values untouched; in
					// the 0.1 example the value goes from 0 back to 0.1, and later ticks skip this
					// block because it is no longer 0.
					AttributeInstance _ai = entity instanceof LivingEntity _ent ? _ent.m_21051_(Attributes.f_22279_) : null;
					if (_ai != null)
						_ai.m_22100_(entity.getPersistentData().m_128459_("ms"));
				}
				// Removes the f_19603_ effect the gun branches keep adding.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19603_);
			}
		}
		// Runs after the hand check on every tick, whichever branch was taken above.
		if ((entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new FawModVariables.PlayerVariables())).isMounted == true) {
			// BlockPos.m_274561_ turns the double coordinates into a block position, which is then
			// tested against the faw:mgs tag.
			if (!world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("faw:mgs")))) {
				// Each m_36022_ call gets a predicate matching one of the three items by Item
				// identity, a count of 1, and the container from f_36095_.m_39730_.
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(stackToCheck -> new ItemStack(FawModItems.M_2_B.get()).m_41720_() == stackToCheck.m_41720_(), 1,
							_player.f_36095_.m_39730_());
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(stackToCheck -> new ItemStack(FawModItems.D_SH_K.get()).m_41720_() == stackToCheck.m_41720_(), 1,
							_player.f_36095_.m_39730_());
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(stackToCheck -> new ItemStack(FawModItems.GAT_50.get()).m_41720_() == stackToCheck.m_41720_(), 1,
							_player.f_36095_.m_39730_());
				{
					// Both the write and syncPlayerVariables(entity) sit inside ifPresent, so
					// neither happens when the capability is missing.
					boolean _setval = false;
					entity.getCapability(FawModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.isMounted = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
