/*
 * Handles the plugin's main command, which has a reload option, a give option and a help listing.
 * Reload rereads both the config and the messages file. Give builds an ability item from the
 * config keys of the named ability the same way the ability listeners do, so the listeners accept
 * the given item, and puts it in the named online player's inventory. Returning false lets Bukkit
 * show the command's usage text.
 */
package com.zenvirix.edabilities;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainCommand
  implements CommandExecutor {
  
  private Main plugin;
  
  public MainCommand(Main plugin) {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    FileConfiguration messages = this.plugin.getMessages();
    FileConfiguration config = this.plugin.getConfig();
    String prefix = messages.getString("Messages.prefix");
    String nopermission = messages.getString("Messages.no-permission");
    String reloadmessage = messages.getString("Messages.reload-message");
    String recieve = messages.getString("Messages.recieved-wand-message");
    String maincommandmessage = messages.getString("Messages.help-command.main-command-message");
    String helpcommandmessage = messages.getString("Messages.help-command.help-command-message");
    String versioncommandmessage = messages.getString("Messages.help-command.version-command-message");
    String reloadcommandmessage = messages.getString("Messages.help-command.reload-command-message");
    
    if (!sender.hasPermission("edfarmings.admin") || !sender.hasPermission("edfarmings.main")) {
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + nopermission));
    }
    
    // With no arguments the help listing is shown below. An argument other than reload or give, or
    // one the sender lacks permission for, falls through to return false.
    if (args.length > 0) {
      
      if (args[0].equalsIgnoreCase("reload")) {
        
        if (sender.hasPermission("edabilities.reload")) {
          
          // Both files are reloaded before the message, so the reload message already comes from
          // the new messages file.
          this.plugin.reloadConfig();
          this.plugin.reloadMessages();
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + reloadmessage));
          return true;
        } 

      }
      else if (args[0].equalsIgnoreCase("give")) {
        
        if (sender.hasPermission("edabilities.give")) {
          
          if (args.length < 3) {
            return false;
          }
          // The player name is the third argument, and the second one picks the ability.
          // Bukkit.getPlayer returns null when no online player matches, which ends with false.
          String playername = args[2];
          Player playerrecieve = Bukkit.getPlayer(playername);
          if (playerrecieve == null) {
            return false;
          }
          
          // Paths follow "Abilities.<key>_material", "_name" and "_lore". An unknown key leaves
          // the material null, which also ends with false.
          String configMaterial = config.getString("Abilities." + args[1] + "_material");
          if (configMaterial == null) {
            return false;
          }
          String configName = config.getString("Abilities." + args[1] + "_name");
          List<String> lore = config.getStringList("Abilities." + args[1] + "_lore");
          ItemStack item = new ItemStack(Material.valueOf(configMaterial));
          ItemMeta im = item.getItemMeta();
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', configName));
          
          lore = lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', line)).collect(Collectors.toList());
          
          im.setLore(lore);
          im.addEnchant(Enchantment.DURABILITY, 10, true);
          // The GrapplingHook listener builds its expected meta with the unbreakable flag, so
          // given rods need it too for their meta to be equal.
          if (args[1].equalsIgnoreCase("grapplinghook")) {
            im.setUnbreakable(true);
          }
          item.setItemMeta(im);
          // addItem puts one item in the player's inventory.
          playerrecieve.getInventory().addItem(item);
          playerrecieve.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + recieve));
          return true;
        }
        
      }
      
    }
    else if (sender.hasPermission("edfarmings.main")) {
      // The help listing needs only the main permission.
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e&lEDABILITIES"));
      sender.sendMessage("");
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&f/eda &3| " + maincommandmessage));
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&f/eda give <ability> <amount> &3| " + helpcommandmessage));
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + "&f/edf reload &3| " + reloadcommandmessage));
      return true;
    } 
    
    // Reached when an option's permission is missing or the argument is unknown, and when the
    // sender lacks the main permission with no arguments.
    return false;
  }
}
