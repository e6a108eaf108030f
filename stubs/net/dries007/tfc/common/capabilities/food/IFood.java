// Part of the small working replacement of TFC.
package net.dries007.tfc.common.capabilities.food;

public interface IFood { }
