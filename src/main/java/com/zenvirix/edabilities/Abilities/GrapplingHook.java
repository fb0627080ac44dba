/*
 * Pulls a player toward their fishing hook when they reel in while holding the configured rod, and
 * cancels the fall damage that follows. The fish handler checks the cooldown, sets the player's
 * velocity and adds them to a shared fall list. The damage handler takes one entry off that list
 * per cancelled fall. The rod is never used up; only the per-name cooldown limits repeat use.
 */
package com.zenvirix.edabilities.Abilities;

import com.zenvirix.edabilities.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GrapplingHook
  implements Listener {
  
  public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
  /**
   * A player is added once per launch and removed once per cancelled fall. A player who launches
   * twice before landing therefore has two later falls cancelled, and an entry stays until fall
   * damage arrives for that player.
   */
  private final List<Player> fallList = new ArrayList<Player>();
  private Main plugin;
  
  public GrapplingHook(Main plugin) {
    this.plugin = plugin;
  }
  
  @EventHandler
  public void onFish(PlayerFishEvent e) {
    FileConfiguration config = this.plugin.getConfig();
    int cooldownTime = config.getInt("Abilities.grapplinghook_cooldown");
    String configMaterial = config.getString("Abilities.grapplinghook_material");
    String configName = config.getString("Abilities.grapplinghook_name");
    List<String> lore = config.getStringList("Abilities.grapplinghook_lore");
    
    Player player = e.getPlayer();
    // The unbreakable flag is set on the meta below so that it equals the meta of rods handed out
    // by the give command.
    ItemStack item = new ItemStack(Material.FISHING_ROD);
    
    // Only the reel-in state launches the player; casting and other hook states do nothing here.
    if (e.getState().equals(PlayerFishEvent.State.REEL_IN)) {
      Location playerLocation = player.getLocation();
      Location hookLocation = e.getHook().getLocation();
      // subtract changes the hook Location itself and returns it, so change is the offset from the
      // player to the hook.
      Location change = hookLocation.subtract(playerLocation);
     
      ItemMeta im = item.getItemMeta();
      im.setDisplayName(ChatColor.translateAlternateColorCodes('&', configName));
      
      lore = lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList());

      im.setLore(lore);
      im.setUnbreakable(true);
      im.addEnchant(Enchantment.DURABILITY, 10, true);
      
      item.setItemMeta(im);
      
      if (player.getItemInHand().getType() == Material.valueOf(configMaterial) && player.getItemInHand().getItemMeta().equals(im)) {
        
        if (this.cooldowns.containsKey(player.getName())) {
          
          long secondsLeft = (this.cooldowns.get(player.getName()) / 1000L + cooldownTime) - System.currentTimeMillis() / 1000L;
          
          if (secondsLeft > 0L) {
            
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));
          
          } else {
    
            this.cooldowns.put(player.getName(), System.currentTimeMillis());
            // Scales the offset to 30 %. For example, a hook 10 blocks ahead and 2 blocks up gives
            // a velocity of (3, 0.6, 0).
            player.setVelocity(change.toVector().multiply(0.3D));
            this.fallList.add(player);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
          
          } 
        } else {
          
          this.cooldowns.put(player.getName(), System.currentTimeMillis());
          player.setVelocity(change.toVector().multiply(0.3D));
          this.fallList.add(player);
          player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
        }
        
      }
      
    } 
  }
  
  @EventHandler
  public void onPlayerFallDamage(EntityDamageEvent e) {
    if (!(e.getEntity() instanceof Player)) {
      return;
    }
    
    if (e.getCause() != EntityDamageEvent.DamageCause.FALL) {
      return;
    }
    
    // Only fall damage to a player still on the list is cancelled, and removing that entry means
    // only one fall is cancelled for each launch.
    if (this.fallList.contains(e.getEntity())) {
      
      this.fallList.remove(e.getEntity());
      e.setCancelled(true);
    } 
  }
}
