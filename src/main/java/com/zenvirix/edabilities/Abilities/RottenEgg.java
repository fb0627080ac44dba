/*
 * Turns a configured egg into a debuff throw in two steps. When a player launches an egg while
 * holding the item rebuilt from the Abilities.rottenegg_ keys, the launch handler checks the
 * per-name cooldown and either cancels the throw or adds the player to eggPlayers. When an egg
 * then hits another player, the damage handler looks up its shooter in that list, applies
 * blindness, poison and nausea to the target, and removes one entry for the shooter.
 */
package com.zenvirix.edabilities.Abilities;

import com.zenvirix.edabilities.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RottenEgg implements Listener {
    public HashMap<String, Long> cooldowns = new HashMap<String, Long>();
    /**
     * Holds the shooters whose next egg hit should apply the debuffs. Because it is a List, it can
     * hold the same player more than once, one entry per marked launch.
     */
    List<Player> eggPlayers = new ArrayList<>();
    private Main plugin;

    public RottenEgg(Main plugin){this.plugin = plugin;}


    @EventHandler
    public void onPlayerLaunchEgg(ProjectileLaunchEvent e){
        // Every projectile launch reaches this handler, so anything other than a player's egg is
        // left alone.
        if(!(e.getEntity() instanceof Egg)) return;
        if(!(e.getEntity().getShooter() instanceof Player)) return;

        Player player = (Player) e.getEntity().getShooter();
        FileConfiguration config = plugin.getConfig();
        int cooldownTime = config.getInt("Abilities.rottenegg_cooldown");
        String configMaterial = config.getString("Abilities.rottenegg_material");
        String configName = config.getString("Abilities.rottenegg_name");
        List<String> lore = config.getStringList("Abilities.rottenegg_lore");
        ItemStack item = new ItemStack(Material.valueOf(configMaterial));
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&',configName));
        lore = lore.stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());
        im.setLore(lore);
        im.addEnchant(Enchantment.DURABILITY,10,true);
        item.setItemMeta(im);
        // Only the held item is checked, not the launched entity. The throw counts when that
        // item's type and meta equal the rebuilt one, with the same translated name, the same lore
        // and Unbreaking 10.
        if(player.getItemInHand().getType() == Material.valueOf(configMaterial)){
            if(player.getItemInHand().getItemMeta().equals(im)){
                if(cooldowns.containsKey(player.getName())){
                    long secondsLeft = ((cooldowns.get(player.getName()) / 1000) + cooldownTime) - (System.currentTimeMillis() / 1000);
                    if(secondsLeft > 0){
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c¡No puedes usar esto hasta dentro de " + secondsLeft + " segundos!"));
                        // Cancelling the launch keeps the egg from being thrown while the cooldown
                        // runs.
                        e.setCancelled(true);
                    }else{
                        cooldowns.put(player.getName(), System.currentTimeMillis());
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eHas usado una " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
                        eggPlayers.add(player);
                    }
                } else{
                    cooldowns.put(player.getName(),System.currentTimeMillis());
                    eggPlayers.add(player);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eHas usado " + configName + "&e, tienes un cooldown de " + cooldownTime + " segundos"));
                }

            }
        }
    }

    @EventHandler
    public void onThrowableEgg(EntityDamageByEntityEvent e){
        if(!(e.getEntity() instanceof Player)) return;
        if(!(e.getDamager() instanceof Egg)) return;
        Player hit = (Player) e.getEntity();
        Egg egg = (Egg) e.getDamager();
        if(!(egg.getShooter() instanceof Player)) return;
        // An egg landing on its own shooter does nothing.
        if(egg.getShooter() == hit) return;
        Player shooter = (Player) egg.getShooter();
        FileConfiguration config = plugin.getConfig();
        String configMaterial = config.getString("Abilities.rottenegg_material");
        String configName = config.getString("Abilities.rottenegg_name");
        List<String> lore = config.getStringList("Abilities.rottenegg_lore");
        ItemStack item = new ItemStack(Material.valueOf(configMaterial));
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&',configName));
        lore = lore.stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());
        im.setLore(lore);
        im.addEnchant(Enchantment.DURABILITY,10,true);
        item.setItemMeta(im);
        // The mark belongs to the shooter rather than to one egg, so whichever egg of that shooter
        // next hits another player uses it up.
        if(eggPlayers.contains(shooter)){
            // 200 ticks is 10 seconds; blindness gets amplifier 2, and poison and nausea get
            // amplifier 1, which is level II.
            hit.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,200,2));
            hit.addPotionEffect(new PotionEffect(PotionEffectType.POISON,200,1));
            hit.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,200,1));
            // List.remove drops only the first matching entry, so a shooter marked twice keeps one
            // mark.
            eggPlayers.remove(shooter);
        }

    }

}
