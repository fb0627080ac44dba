/*
 * Gives the right-clicking player one of two random effect sets when they hold the configured
 * item, then takes one such item away. Every click reads the item's material, name, lore and
 * cooldown from the config and rebuilds the item, and only a held item with equal meta triggers
 * the effect. Each player's last use time, keyed by name, gates the next use. Either result starts
 * the cooldown and uses up the item.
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

public class LuckyIngot
  implements Listener {
  
  public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
  private Main plugin;
  
  public LuckyIngot(Main plugin) {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void onClick(PlayerInteractEvent e) {
    FileConfiguration config = this.plugin.getConfig();
    Action action = e.getAction();
    Player player = e.getPlayer();
    
    int cooldownTime = config.getInt("Abilities.luckyingot_cooldown");
    String configMaterial = config.getString("Abilities.luckyingot_material");
    String configName = config.getString("Abilities.luckyingot_name");
    List<String> lore = config.getStringList("Abilities.luckyingot_lore");
    
    if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
      
      if (e.getHand().equals(EquipmentSlot.HAND)) {
        
        // The configured material must name a Material constant, or valueOf throws. The rebuilt
        // stack also serves as the template that removeItem takes from the inventory.
        ItemStack item = new ItemStack(Material.valueOf(configMaterial));
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&', configName));
        
        lore = lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList());

        im.setLore(lore);
        im.addEnchant(Enchantment.DURABILITY, 10, true);
        
        item.setItemMeta(im);
        
        // Math.random is in [0, 1), so doubling it and truncating gives 0 or 1, and numero is 1 or
        // 2 with equal chance. It is drawn on every right click, even when no ability fires.
        int numero = (int)(Math.random() * 2.0D) + 1;
        
        if (player.getItemInHand().getType() == Material.valueOf(configMaterial) && player.getItemInHand().getItemMeta().equals(im)) {
          
          if (this.cooldowns.containsKey(player.getName())) {
            
            // Seconds are truncated before subtracting. For example, a last use at 5,000,900 ms
            // with a 60 s cooldown gives 5000 + 60 = 5060; at 5,030,000 ms now is 5030, so 30
            // seconds are left.
            long secondsLeft = (this.cooldowns.get(player.getName()) / 1000L + cooldownTime) - System.currentTimeMillis() / 1000L;
            
            if (secondsLeft > 0L) {
              
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));
            
            } else {
          
              this.cooldowns.put(player.getName(), System.currentTimeMillis());
              
              if (numero == 1) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 160, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 160, 2));
                player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 160, 4));
              } else {
                // The bad result lasts longer, 300 ticks (15 seconds), with Weakness III and
                // Slowness IV.
                player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 300, 2));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 300, 3));
              } 
              
              player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
              // The item is used up whichever result came out.
              player.getInventory().removeItem(item);
            } 
          } else {
            
            // The first use by a name since the plugin started has no cooldown entry, so it goes
            // straight through.
            this.cooldowns.put(player.getName(), System.currentTimeMillis());
            
            if (numero == 1) {
              player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 160, 1));
              player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 160, 2));
              player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 160, 4));
            } else {
              player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 300, 2));
              player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 300, 3));
            } 
            
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
            player.getInventory().removeItem(item);
          } 
        }
      } 
    } 
  }
}
