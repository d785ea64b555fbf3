// Bukkit server stand-in (README), its own plugin manager and world: grass up to y 63.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	Map<Location, Block> blocks = new HashMap<>();
	Map<String, Player> players = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();
	Map<String, Map<String, String>> commands;
	JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public Server getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored; Bukkit checks that the plugin is enabled and ties the
	 * listener to it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public int getHighestBlockYAt(int x, int z) {
		int y = 255;
		while (y > 0 && new Location(this, x, y, z).getBlock().getType() == Material.AIR) y--;
		return y;
	}

	/**
	 * Calls every matching handler in listener order, ignoring the priorities Bukkit uses to order
	 * handlers.
	 */
	void callEvent(Object event) throws Exception {
		for (var listener : listeners)
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	/**
	 * A name not in plugin.yml is silently dropped, where Bukkit tells the sender the command is
	 * unknown.
	 */
	public void command(CommandSender sender, String line) {
		var words = line.split(" ");
		var command = commands.get(words[0]);
		if (command != null && !plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.get("usage"));
	}

	public void console(String line) throws Exception {
		var words = line.split(" ");
		var player = players.get(words[0]);
		if (words[0].equals("join"))
			players.put(words[1], new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)), new Location[] {new Location(this, 0, 64, 0)}));
		else if (words[0].equals("set")) {
			var material = Material.valueOf(words[4]);
			blocks.put(position(words, 1), () -> material);
		}
		else if (line.startsWith("/"))
			command(System.out::println, line.substring(1));
		else if (words[1].startsWith("/"))
			command(player, line.substring(words[0].length() + 2));
		else if (words[1].equals("click"))
			callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, position(words, 2).getBlock()));
		else if (words[1].equals("sign")) {
			String[] lines = {line.split(" ", 6)[5], "", "", ""};
			blocks.put(position(words, 2), new Sign(Material.SIGN, lines));
			callEvent(new SignChangeEvent(player, lines));
			System.out.println("Sign: " + lines[0]);
		}
	}

	Location position(String[] words, int from) {
		return new Location(this, Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	public static void main(String[] args) throws Exception {
		var server = new Server();
		var in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");)
			server.console(line);
		server.plugin.onDisable();
	}
}
