/*
 * Grants regeneration and resistance when a player right-clicks with the item described by the
 * Abilities.tankingot_ keys in the main hand. Each click rebuilds that item and compares its meta
 * with the held one. It then uses the per-name cooldown map to either print the remaining seconds
 * or apply both effects, restart the timer and remove one item. Nothing is taken while the
 * cooldown runs.
 */
package com.zenvirix.edabilities.Abilities;

import com.zenvirix.edabilities.Main;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TankIngot implements Listener {
    /**
     * Keyed by player name, so the cooldown follows the name rather than a player object. Each
     * value is the System.currentTimeMillis reading at that player's last use.
     */
    public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
    private Main plugin;
    public TankIngot(Main plugin){this.plugin = plugin;}


    @EventHandler
    public void onClick(PlayerInteractEvent e){
        FileConfiguration config = plugin.getConfig();
        Action action = e.getAction();
        Player player = e.getPlayer();
        int cooldownTime = config.getInt("Abilities.tankingot_cooldown");
        String configMaterial = config.getString("Abilities.tankingot_material");
        String configName = config.getString("Abilities.tankingot_name");
        List<String> lore = config.getStringList("Abilities.tankingot_lore");
        // Left clicks and physical actions end here without touching the item or the cooldown.
        if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
            if(e.getHand().equals(EquipmentSlot.HAND)) {
                // The config material must be an exact constant name, since Material.valueOf
                // throws for any other string.
                ItemStack item = new ItemStack(Material.valueOf(configMaterial));
                ItemMeta im = item.getItemMeta();
                im.setDisplayName(ChatColor.translateAlternateColorCodes('&', configName));
                lore = lore.stream()
                        .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                        .collect(Collectors.toList());
                im.setLore(lore);
                im.addEnchant(Enchantment.DURABILITY, 10, true);
                item.setItemMeta(im);
                if (player.getItemInHand().getType() == Material.valueOf(configMaterial)) {
                    // Meta equality needs the same translated display name, the same lore lines in
                    // the same order, and Unbreaking at level 10, so a renamed copy fails.
                    if (player.getItemInHand().getItemMeta().equals(im)) {
                        if (cooldowns.containsKey(player.getName())) {
                            // A cooldown of 0, which is also what getInt returns for a missing
                            // key, gives zero or less at once, so the item can then be used on
                            // every click.
                            long secondsLeft = ((cooldowns.get(player.getName()) / 1000) + cooldownTime) - (System.currentTimeMillis() / 1000);
                            if (secondsLeft > 0) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));

                            } else {
                                cooldowns.put(player.getName(), System.currentTimeMillis());
                                // Regeneration II and Resistance III each last 160 ticks, which is
                                // 8 seconds.
                                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 160, 1));
                                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,160,2));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
                                player.getInventory().removeItem(item);
                            }
                        } else {
                            cooldowns.put(player.getName(), System.currentTimeMillis());
                            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 160, 1));
                            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,160,2));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
                            player.getInventory().removeItem(item);
                        }
                    }
                }
            }
        }


    }
}
