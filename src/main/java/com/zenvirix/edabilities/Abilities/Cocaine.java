/*
 * Gives the right-clicking player a strong Speed boost when they hold the configured item, then
 * takes one matching item from their inventory. Every click reads the material, name, lore and
 * cooldown from the plugin config and rebuilds the expected item, so a reload changes which held
 * items count. Each player's last use time is kept in milliseconds, keyed by player name, and
 * gates the next use.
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

public class Cocaine
  implements Listener {
  
  /**
   * Keyed by player name and holding the last use time in milliseconds; an entry is only
   * overwritten, never removed.
   */
  public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
  private Main plugin;
  
  public Cocaine(Main plugin) {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void onClick(PlayerInteractEvent e) {
    FileConfiguration config = this.plugin.getConfig();
    Action action = e.getAction();
    Player player = e.getPlayer();
    
    int cooldownTime = config.getInt("Abilities.cocaine_cooldown");
    String configMaterial = config.getString("Abilities.cocaine_material");
    String configName = config.getString("Abilities.cocaine_name");
    List<String> lore = config.getStringList("Abilities.cocaine_lore");
    
    if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
      
      // Right clicks also fire for the off hand, so this check keeps one click from being handled
      // twice.
      if (e.getHand().equals(EquipmentSlot.HAND)) {
        
        // The configured material must name a Material constant; valueOf throws otherwise.
        ItemStack item = new ItemStack(Material.valueOf(configMaterial));
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&', configName));
        
        lore = lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList());

        im.setLore(lore);
        im.addEnchant(Enchantment.DURABILITY, 10, true);
        
        item.setItemMeta(im);
        
        // The held item counts only when its whole meta equals the rebuilt one, meaning the same
        // name, lore and enchantment after colour codes are translated.
        if (player.getItemInHand().getType() == Material.valueOf(configMaterial) && player.getItemInHand().getItemMeta().equals(im)) {
          
          if (this.cooldowns.containsKey(player.getName())) {
            
            // Both times are cut to whole seconds first. For example, a use stored at 1,000,000 ms
            // with a 30 s cooldown gives 1000 + 30 = 1030; at 1,020,500 ms now is 1020, so 10
            // seconds are left.
            long secondsLeft = (this.cooldowns.get(player.getName()) / 1000L + cooldownTime) - System.currentTimeMillis() / 1000L;
            
            if (secondsLeft > 0L) {
              
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));
              
            } else {
              
              this.cooldowns.put(player.getName(), System.currentTimeMillis());
              // 200 ticks is 10 seconds, and amplifier 4 is Speed level V.
              player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 4));
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
              // Removes one item equal to the rebuilt stack, whose amount is 1.
              player.getInventory().removeItem(item);
            }
            
          } else {
            
            this.cooldowns.put(player.getName(), System.currentTimeMillis());
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 4));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
            player.getInventory().removeItem(item);
          } 
        }
      }
    } 
  }
}
