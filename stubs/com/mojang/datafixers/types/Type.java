// Stand-in for DataFixerUpper's Type, for BlockEntityType.Builder.build's signature.
package com.mojang.datafixers.types;

public abstract class Type<A> { }
