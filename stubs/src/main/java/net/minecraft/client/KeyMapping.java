// Stand-in for Minecraft 1.20.1: KeyMapping, a named key with its held state and pending clicks.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private boolean down;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
	}

	// setDown; a press (up to down) counts one click, as the game's key callback does.
	public void m_7249_(boolean down) {
		if (down && !this.down)
			clickCount++;
		this.down = down;
	}

	public boolean isDown() {
		return down;
	}

	// consumeClick: true once per pending click.
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public String getName() {
		return name;
	}
}
