/*
 * Brings the plug-in up in a set order: default config.yml and messages.yml go into the data
 * folder, messages.yml is read into a field, /eda is bound to a MainCommand, and the eight ability
 * listeners are registered, each holding this plug-in. That field is the shared state, and
 * getMessages returns whatever the last reloadMessages read.
 */
package com.zenvirix.edabilities;

import com.zenvirix.edabilities.Abilities.Cocaine;
import com.zenvirix.edabilities.Abilities.GrapplingHook;
import com.zenvirix.edabilities.Abilities.LuckyIngot;
import com.zenvirix.edabilities.Abilities.MedKit;
import com.zenvirix.edabilities.Abilities.PocketBard;
import com.zenvirix.edabilities.Abilities.RottenEgg;
import com.zenvirix.edabilities.Abilities.Switcher;
import com.zenvirix.edabilities.Abilities.TankIngot;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: writes the default config.yml and messages.yml, handles /eda and
 * registers the eight ability listeners.
 */
public class Main
  extends JavaPlugin {
  
  private FileConfiguration messages;
  
  public void onEnable() {
    saveDefaultConfig();
    // False keeps an existing messages.yml, so edits survive a restart; it must come before
    // reloadMessages so the file exists to be read.
    saveResource("messages.yml", false);
    reloadMessages();
    
    // eda must be declared in plugin.yml, or getCommand returns null.
    getCommand("eda").setExecutor(new MainCommand(this));
    
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(new Cocaine(this), this);
    pm.registerEvents(new GrapplingHook(this), this);
    pm.registerEvents(new LuckyIngot(this), this);
    pm.registerEvents(new MedKit(this), this);
    pm.registerEvents(new PocketBard(this), this);
    pm.registerEvents(new RottenEgg(this), this);
    pm.registerEvents(new Switcher(this), this);
    pm.registerEvents(new TankIngot(this), this);
  }
  
  public FileConfiguration getMessages() {
    return this.messages;
  }
  
  public void reloadMessages() {
    this.messages = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
  }
}
