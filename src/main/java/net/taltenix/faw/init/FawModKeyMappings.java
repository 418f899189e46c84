/*
 * Declares the mod's client key bindings and turns changes in their pressed state into network
 * messages. Six of the seven mappings override the state setter to catch edges. On a press they
 * send their message with (0, 0) to the server, run the same pressAction on the local player and
 * record the time. On a release they send (1, held milliseconds) the same way. A MOD-bus listener
 * registers all seven mappings, and a nested listener on the default bus calls m_90859_ on the six
 * edge-tracking mappings on each client tick event while Minecraft.m_91087_().f_91080_ is null.
 */
package net.taltenix.faw.init;

import net.taltenix.faw.FawMod;
import net.taltenix.faw.network.CLOSEMessage;
import net.taltenix.faw.network.DOWNMessage;
import net.taltenix.faw.network.FARMessage;
import net.taltenix.faw.network.LEFTMessage;
import net.taltenix.faw.network.RIGHTMessage;
import net.taltenix.faw.network.UPMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FawModKeyMappings {
	/**
	 * Plain mapping with no override, so it sends no message of its own, and onClientTick does not
	 * poll it.
	 */
	public static final KeyMapping RELOAD_GUN = new KeyMapping("key.faw.reload_gun", 82, "key.categories.faw");
	public static final KeyMapping UP = new KeyMapping("key.faw.up", 265, "key.categories.misc") {
		// Last pressed state seen by this mapping. Each anonymous subclass keeps its own copy, and
		// comparing against it means repeated calls with an unchanged state do nothing.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// The base state is updated first, whatever the edge handling below does.
			super.m_7249_(isDown);

			// Rising edge only: both sides are told, the server by packet and the local player
			// directly, with the same arguments.
			if (isDownOld != isDown && isDown) {
				FawMod.PACKET_HANDLER.sendToServer(new UPMessage(0, 0));
				UPMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				UP_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Held time in milliseconds: a press at 10,000 followed by a release at 10,350
				// gives 350.
				int dt = (int) (System.currentTimeMillis() - UP_LASTPRESS);
				FawMod.PACKET_HANDLER.sendToServer(new UPMessage(1, dt));
				UPMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}

			// Stored last, so the next call compares against this one.
			isDownOld = isDown;
		}
	};
	/**
	 * Same edge handling as UP, with DOWNMessage and DOWN_LASTPRESS.
	 */
	public static final KeyMapping DOWN = new KeyMapping("key.faw.down", 264, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);

			if (isDownOld != isDown && isDown) {
				FawMod.PACKET_HANDLER.sendToServer(new DOWNMessage(0, 0));
				DOWNMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				DOWN_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - DOWN_LASTPRESS);
				FawMod.PACKET_HANDLER.sendToServer(new DOWNMessage(1, dt));
				DOWNMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}

			isDownOld = isDown;
		}
	};
	public static final KeyMapping LEFT = new KeyMapping("key.faw.left", 263, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);

			if (isDownOld != isDown && isDown) {
				FawMod.PACKET_HANDLER.sendToServer(new LEFTMessage(0, 0));
				LEFTMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				LEFT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - LEFT_LASTPRESS);
				FawMod.PACKET_HANDLER.sendToServer(new LEFTMessage(1, dt));
				LEFTMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}

			isDownOld = isDown;
		}
	};
	public static final KeyMapping RIGHT = new KeyMapping("key.faw.right", 262, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);

			if (isDownOld != isDown && isDown) {
				FawMod.PACKET_HANDLER.sendToServer(new RIGHTMessage(0, 0));
				RIGHTMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				RIGHT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - RIGHT_LASTPRESS);
				FawMod.PACKET_HANDLER.sendToServer(new RIGHTMessage(1, dt));
				RIGHTMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}

			isDownOld = isDown;
		}
	};
	public static final KeyMapping FAR = new KeyMapping("key.faw.far", 73, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);

			if (isDownOld != isDown && isDown) {
				FawMod.PACKET_HANDLER.sendToServer(new FARMessage(0, 0));
				FARMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				FAR_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - FAR_LASTPRESS);
				FawMod.PACKET_HANDLER.sendToServer(new FARMessage(1, dt));
				FARMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}

			isDownOld = isDown;
		}
	};
	public static final KeyMapping CLOSE = new KeyMapping("key.faw.close", 75, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);

			if (isDownOld != isDown && isDown) {
				FawMod.PACKET_HANDLER.sendToServer(new CLOSEMessage(0, 0));
				CLOSEMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				CLOSE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - CLOSE_LASTPRESS);
				FawMod.PACKET_HANDLER.sendToServer(new CLOSEMessage(1, dt));
				CLOSEMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}

			isDownOld = isDown;
		}
	};
	/**
	 * Press timestamps shared with the mappings above. The methods may read them although they are
	 * declared later, because those methods run only after class initialisation has set these to
	 * 0.
	 */
	private static long UP_LASTPRESS = 0;
	private static long DOWN_LASTPRESS = 0;
	private static long LEFT_LASTPRESS = 0;
	private static long RIGHT_LASTPRESS = 0;
	private static long FAR_LASTPRESS = 0;
	private static long CLOSE_LASTPRESS = 0;

	/**
	 * Runs on the MOD bus and on the client only, as set by the class annotation.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(RELOAD_GUN);
		event.register(UP);
		event.register(DOWN);
		event.register(LEFT);
		event.register(RIGHT);
		event.register(FAR);
		event.register(CLOSE);
	}

	/**
	 * No bus is named here, so this listener goes to Forge's default game bus, where client tick
	 * events are posted. onClientTick checks no phase, so it runs for both the start and the end
	 * event.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				UP.m_90859_();
				DOWN.m_90859_();
				LEFT.m_90859_();
				RIGHT.m_90859_();
				FAR.m_90859_();
				CLOSE.m_90859_();
			}
		}
	}
}
