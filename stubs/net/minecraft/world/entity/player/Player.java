// Stand-in for Minecraft's Player.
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

	public Player(Level level, BlockPos pos) {
		this.level = level;
		this.pos = pos;
	}

	public boolean m_5833_() { return spectator; }
	public Level m_9236_() { return level; }

	public double m_20275_(double x, double y, double z) {
		double dx = pos.x() - x;
		double dy = pos.y() - y;
		double dz = pos.z() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public OptionalInt m_5893_(MenuProvider provider) {
		if (provider == null) { return OptionalInt.empty(); }
		containerMenu = provider.m_7208_(++menuId, inventory, this);
		return OptionalInt.of(menuId);
	}
}
