// Small working TFC replacement.
package net.dries007.tfc.common.capabilities.food;

public interface IFood { }
