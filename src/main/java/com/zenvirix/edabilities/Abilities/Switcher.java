/*
 * Swaps places between a thrower and the player their snowball hits, for snowballs thrown while
 * holding the item rebuilt from the Abilities.switcher_ keys. The launch handler enforces a
 * per-name cooldown and cancels the throw while it runs; otherwise it records the thrower in
 * snowballPlayers. The damage handler later checks that list for the snowball's shooter, performs
 * the swap and clears one entry. The two handlers share the cooldowns map and that list.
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
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Switcher implements Listener {
    public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
    /**
     * Holds the throwers whose next snowball hit on another player triggers a swap. Entries are
     * added once per marked launch and removed one per swap.
     */
    List<Player> snowballPlayers = new ArrayList<>();
    private Main plugin;

    public Switcher(Main plugin){this.plugin = plugin;}


    @EventHandler
    public void onPlayerLaunchSnowball(ProjectileLaunchEvent e){
        // Eggs and other projectiles also pass through this handler and are ignored here.
        if(!(e.getEntity() instanceof Snowball)) return;
        if(!(e.getEntity().getShooter() instanceof Player)) return;

        Player player = (Player) e.getEntity().getShooter();
        FileConfiguration config = plugin.getConfig();
        int cooldownTime = config.getInt("Abilities.switcher_cooldown");
        String configMaterial = config.getString("Abilities.switcher_material");
        String configName = config.getString("Abilities.switcher_name");
        List<String> lore = config.getStringList("Abilities.switcher_lore");
        ItemStack item = new ItemStack(Material.valueOf(configMaterial));
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&',configName));
        lore = lore.stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());
        im.setLore(lore);
        im.addEnchant(Enchantment.DURABILITY,10,true);
        item.setItemMeta(im);
        if(player.getItemInHand().getType() == Material.valueOf(configMaterial)){
           if(player.getItemInHand().getItemMeta().equals(im)){
               if(cooldowns.containsKey(player.getName())){
                   // Seconds are compared after integer division, so any part of a second is
                   // dropped from both times. A 20 second cooldown begun at 5,999 ms ends at 5 +
                   // 20 = 25, that is, from 25,000 ms.
                   long secondsLeft = ((cooldowns.get(player.getName()) / 1000) + cooldownTime) - (System.currentTimeMillis() / 1000);
                   if(secondsLeft > 0){
                       player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));
                       // A cancelled launch means no snowball exists, so nothing reaches the
                       // damage handler for this throw.
                       e.setCancelled(true);
                   }else{
                       cooldowns.put(player.getName(), System.currentTimeMillis());
                       player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eHas usado un " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
                       snowballPlayers.add(player);
                   }
               } else{
                   cooldowns.put(player.getName(),System.currentTimeMillis());
                   snowballPlayers.add(player);
                   player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
               }

           }
        }
    }

    @EventHandler
    public void onThrowableSnowball(EntityDamageByEntityEvent e){
        if(!(e.getEntity() instanceof Player)) return;
        if(!(e.getDamager() instanceof Snowball)) return;
        Player hit = (Player) e.getEntity();
        Snowball snowball = (Snowball) e.getDamager();
        if(!(snowball.getShooter() instanceof Player)) return;
        // A snowball hitting its own shooter is skipped, so no one swaps with themselves.
        if(snowball.getShooter() == hit) return;
        Player shooter = (Player) snowball.getShooter();
        FileConfiguration config = plugin.getConfig();
        String configMaterial = config.getString("Abilities.switcher_material");
        String configName = config.getString("Abilities.switcher_name");
        List<String> lore = config.getStringList("Abilities.switcher_lore");
        ItemStack item = new ItemStack(Material.valueOf(configMaterial));
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&',configName));
        lore = lore.stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());
        im.setLore(lore);
        im.addEnchant(Enchantment.DURABILITY,10,true);
        item.setItemMeta(im);
        if(snowballPlayers.contains(shooter)){
            // The shooter's position is read before anyone moves, so the hit player lands where
            // the thrower stood.
            Location shooterLocation = shooter.getLocation();
            // The thrower is sent to where the snowball was at the moment of impact.
            Location damagerLocation = snowball.getLocation();
            shooter.teleport(damagerLocation);
            hit.teleport(shooterLocation);
            // Only one entry is removed, so a thrower marked by several launches keeps the rest
            // for later hits.
            snowballPlayers.remove(shooter);
        }

    }

}
