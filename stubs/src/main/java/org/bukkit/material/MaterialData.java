package org.bukkit.material;

/** Stand-in for the Bukkit API's MaterialData: the data of a plain block */
public class MaterialData {
}
