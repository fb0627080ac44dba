/*
 * Heals the right-clicking player with a short strong Regeneration and some Absorption when they
 * hold the configured item, then takes one such item away. Every click rebuilds the expected item
 * from config values and compares its meta with the held item. Each player's last use time, keyed
 * by name, gates the next use.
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

public class MedKit
  implements Listener {
  
  public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
  private Main plugin;
  
  public MedKit(Main plugin) {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void onClick(PlayerInteractEvent e) {
    FileConfiguration config = this.plugin.getConfig();
    Action action = e.getAction();
    Player player = e.getPlayer();
    
    int cooldownTime = config.getInt("Abilities.medkit_cooldown");
    String configMaterial = config.getString("Abilities.medkit_material");
    String configName = config.getString("Abilities.medkit_name");
    List<String> lore = config.getStringList("Abilities.medkit_lore");
    
    if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
      
      if (e.getHand().equals(EquipmentSlot.HAND)) {
        
        // The configured material must name a Material constant; valueOf throws otherwise.
        ItemStack item = new ItemStack(Material.valueOf(configMaterial));
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&', configName));
        
        lore = lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList());

        im.setLore(lore);
        im.addEnchant(Enchantment.DURABILITY, 10, true);
        
        item.setItemMeta(im);
        
        // Name, lore and the Unbreaking enchantment must all equal the current config, so items
        // handed out before a name or lore change in config no longer match.
        if (player.getItemInHand().getType() == Material.valueOf(configMaterial) && player.getItemInHand().getItemMeta().equals(im)) {
          
          if (this.cooldowns.containsKey(player.getName())) {
            
            // With a last use at 2,000,000 ms, a 20 s cooldown and a current time of 2,015,400 ms,
            // this gives 2000 + 20 - 2015 = 5 seconds left. A value of 0 or less lets the use go
            // ahead.
            long secondsLeft = (this.cooldowns.get(player.getName()) / 1000L + cooldownTime) - System.currentTimeMillis() / 1000L;
            
            if (secondsLeft > 0L) {
              
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));
            
            } else {
          
              this.cooldowns.put(player.getName(), System.currentTimeMillis());
              // Regeneration V lasts only 40 ticks (2 seconds). Absorption II lasts 200 ticks (10
              // seconds).
              player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 40, 4));
              player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 200, 1));
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
              // Takes away one stack equal to the rebuilt item, amount 1.
              player.getInventory().removeItem(item);
            } 
          } else {
            
            // The first use by a name has no cooldown entry, so it applies at once and starts the
            // cooldown.
            this.cooldowns.put(player.getName(), System.currentTimeMillis());
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 40, 4));
            player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 200, 1));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
            player.getInventory().removeItem(item);
          } 
        }
      } 
    } 
  }
}
