// Small working TFC replacement.
package net.dries007.tfc.common.capabilities.size;

public enum Size {
	TINY, VERY_SMALL, SMALL, NORMAL, LARGE, VERY_LARGE, HUGE;

	public boolean isEqualOrSmallerThan(Size other) { return ordinal() <= other.ordinal(); }
}
