// Stand-in for Minecraft 1.20.1: Font, the GUI text font (fixed 6-pixel advance here).
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		return text.length() * 6;
	}
}
