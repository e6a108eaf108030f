// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.*;
import java.util.stream.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.tooltip.*;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	/**
	 * Records each call as text instead of drawing, ignoring u and v, which Minecraft uses as
	 * texture offsets.
	 */
	public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blit(texture, x, y, width, height); }
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { blit(texture, x, y, width, height); }
	public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) { drawn.add("tooltip at " + x + "," + y + ": " + lines.stream().map(Component::getString).collect(Collectors.joining(" / "))); }

	private void blit(ResourceLocation texture, int x, int y, int width, int height) {
		if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) { throw new IllegalStateException("Missing texture " + texture); }
		drawn.add("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height);
	}
}
