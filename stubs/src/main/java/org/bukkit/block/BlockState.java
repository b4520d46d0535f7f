// Stand-in for the server API: the state of a plain block.
package org.bukkit.block;

public class BlockState {
}
