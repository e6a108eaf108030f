// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player {
	public final Inventory inventory = new Inventory(this);
	public boolean spectator;
	public AbstractContainerMenu containerMenu;
	private final Level level;
	private final BlockPos pos;
	private int menuId;
	public Player(Level level, BlockPos pos) { this.level = level; this.pos = pos; }
	public boolean m_5833_() { return spectator; }
	public Level m_9236_() { return level; }
	public double m_20275_(double x, double y, double z) { return Math.pow(pos.x() - x, 2) + Math.pow(pos.y() - y, 2) + Math.pow(pos.z() - z, 2); }
	/**
	 * Ids here grow without bound; Minecraft's server player cycles them from 1 to 100.
	 */
	public OptionalInt m_5893_(MenuProvider provider) { containerMenu = provider.m_7208_(++menuId, inventory, this); return OptionalInt.of(menuId); }
}
