package com.github.taltalia.stackdispense.example;

import static org.bukkit.Material.DIRT;

import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Container;
import org.bukkit.block.Sign;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.ItemStack;

/** Example run on the stand-in server: a dispenser and a hopper, each with a config sign */
public class Example {

	/** Loads the plugin, dispenses once and moves once; args[0] is the signs' number, 4 if absent */
	public static void main(String[] args) throws Exception {
		String stackSize = args.length > 0 ? args[0] : "4";
		Bukkit.getPluginManager().loadPlugin();
		World world = new World();
		Container dispenser = new Container(9, new ItemStack(DIRT, 2), new ItemStack(DIRT, 5));
		world.getBlockAt(0, 64, 0).setState(dispenser);
		world.getBlockAt(0, 64, -1).setState(new Sign(BlockFace.SOUTH, "stackdispense", stackSize));
		BlockDispenseEvent dispense = new BlockDispenseEvent(dispenser.getBlock(), new ItemStack(DIRT, 1));
		Bukkit.getPluginManager().callEvent(dispense);
		Bukkit.getScheduler().tick();
		System.out.println("Dispensed " + dispense.getItem() + ", left " + Arrays.toString(dispenser.getInventory().getContents()));

		Container hopper = new Container(5, new ItemStack(DIRT, 9));
		world.getBlockAt(5, 64, 0).setState(hopper);
		world.getBlockAt(5, 65, 0).setState(new Sign(BlockFace.DOWN, "StackDispense", stackSize));
		InventoryMoveItemEvent move = new InventoryMoveItemEvent(hopper.getInventory(), new ItemStack(DIRT, 1), new Container(27).getInventory(), true);
		Bukkit.getPluginManager().callEvent(move);
		Bukkit.getScheduler().tick();
		System.out.println("Hopper moved " + move.getItem() + ", left " + Arrays.toString(hopper.getInventory().getContents()));
	}

}
