/*
 * Grants a Strength buff when a player right-clicks with a configured item in the main hand. The
 * handler reads the Abilities.pocketbard_ keys, rebuilds the item those keys describe and compares
 * its meta with the held item. On a match it checks the per-name cooldown, then either reports the
 * seconds left or applies the effect, restarts the cooldown and takes one item. The cooldowns map
 * is the only state kept between clicks.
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

public class PocketBard implements Listener {
    /**
     * Maps a player name to the millisecond time of that player's last successful use; a name with
     * no entry can use the item at once.
     */
    public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
    private Main plugin;
    public PocketBard(Main plugin){this.plugin = plugin;}


    @EventHandler
    public void onClick(PlayerInteractEvent e){
        FileConfiguration config = plugin.getConfig();
        Action action = e.getAction();
        Player player = e.getPlayer();
        int cooldownTime = config.getInt("Abilities.pocketbard_cooldown");
        String configMaterial = config.getString("Abilities.pocketbard_material");
        String configName = config.getString("Abilities.pocketbard_name");
        List<String> lore = config.getStringList("Abilities.pocketbard_lore");
        if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
            // The interact event can fire once per hand, so this main-hand check keeps one click
            // from counting twice.
            if(e.getHand().equals(EquipmentSlot.HAND)) {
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
                    if (player.getItemInHand().getItemMeta().equals(im)) {
                        if (cooldowns.containsKey(player.getName())) {
                            // Both times are cut to whole seconds first. A last use at 1,000,500
                            // ms with a 30 second cooldown gives 1000 + 30 = 1030, and a click at
                            // 1,020,900 ms gives 1020, so 10 seconds are left.
                            long secondsLeft = ((cooldowns.get(player.getName()) / 1000) + cooldownTime) - (System.currentTimeMillis() / 1000);
                            if (secondsLeft > 0) {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));

                            } else {
                                cooldowns.put(player.getName(), System.currentTimeMillis());
                                // 300 ticks is 15 seconds at 20 ticks per second, and amplifier 4
                                // is Strength V.
                                player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 300, 4));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado una " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
                                // The built item has an amount of one, so a single matching item
                                // is removed.
                                player.getInventory().removeItem(item);
                            }
                        } else {
                            cooldowns.put(player.getName(), System.currentTimeMillis());
                            player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 300, 4));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
                            player.getInventory().removeItem(item);
                        }
                    }
                }
            }
        }


    }
}
