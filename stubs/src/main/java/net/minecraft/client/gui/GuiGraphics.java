// Stand-in for Minecraft 1.20.1: GuiGraphics, draws GUI text; here each drawn string is recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	// Returns the x after the text, as the game does.
	public int drawString(Font font, String text, int x, int y, int color) {
		drawn.add(text);
		return x + font.width(text);
	}
}
