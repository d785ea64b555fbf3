/*
 * JUnit tests that run the plugin inside a Server and check the text it prints. Before each test
 * the saved config is deleted and standard output is captured, then a new Server enables the
 * plugin. Each test feeds console lines through run and searches the captured output.
 */
package me.LorbeRel;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.junit.*;

public class MainTest {
	static final Path CONFIG = Path.of("plugins/TpMe/config.yml");
	/**
	 * Collects all output of one test, including the teleport lines that Player prints, so each
	 * check searches everything printed so far.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(out));
		server = new Server();
	}

	void run(String... lines) throws Exception {
		for (String line : lines) server.console(line);
	}

	boolean moved(String name) { return out.toString().contains(name + " is at"); }

	void told(String... messages) {
		for (String message : messages) assertTrue(message, out.toString().contains(message));
	}

	@Test
	public void enable() throws Exception {
		assertEquals("MaximumX: 1000\nMaximumZ: 1000\n", Files.readString(CONFIG));
	}

	@Test
	public void tpme() throws Exception {
		run("join A tpme.teleport", "A /tpme");
		var l = server.getOnlinePlayers().iterator().next().getLocation();
		// The default world is grass up to y 63, so 64 is the first air above the ground.
		assertTrue(l.getX() < 1000 && l.getZ() < 1000 && l.getY() == 64);
		told("teleported " + (int) l.distance(new Location(server, 0, 63, 0)) + " blocks away!");
	}

	@Test
	public void tpmeRules() throws Exception {
		Files.writeString(CONFIG, "MaximumX: 2\nMaximumZ: 1\n");
		// The Server made in start has already read the old config, so a new one is needed to pick
		// up these limits.
		server = new Server();
		run("join A tpme.teleport", "join B", "set 0 64 0 LAVA", "set 1 64 0 WATER", "set 1 65 0 WATER", "B /tpme");
		for (int i = 0; i < 20; i++) run("A /tpme");
		told("A is at 1.0 64.0 0.0", "Sorry, but you don't have permission to do a random teleport!");
		assertFalse(out.toString().contains("at 0.0") || moved("B"));
	}

	@Test
	public void tpot() throws Exception {
		run("join A tpme.teleport.others", "join Bob tpme.teleport", "A /tpot bOB", "A /tpot Nobody", "A /tpot", "Bob /tpot A");
		assertTrue(moved("Bob") && !moved("A"));
		told("teleported by A!", "Bob has been teleported succesfully!", "Nobody was not found!", "Incorrect arguments!", "teleport other players!");
	}

	@Test
	public void tpr() throws Exception {
		Files.writeString(CONFIG, "MaximumX: 1\nMaximumZ: 1\n");
		// The file changes after the plugin has loaded it, so only the reload makes the later
		// /tpme use a range of 1.
		run("/tpr", "join A tpme.teleport tpme.reload", "A /tpr", "A /tpme");
		told("TpMe Reloaded!", "teleported 1 blocks away!");
	}

	@Test
	public void signCreate() throws Exception {
		run("join A tpme.sign.create", "join B", "A sign 1 64 1 [tpme]", "B sign 2 64 2 [TpMe]");
		told("Sign: " + ChatColor.GREEN + "[TpMe]", "Sign: [TpMe]");
	}

	@Test
	public void signUse() throws Exception {
		run("join A tpme.sign.create tpme.sign tpme.teleport", "join B tpme.sign tpme.teleport", "A sign 1 64 1 [TpMe]",
				"B sign 2 64 2 [TpMe]", "A click 1 64 1", "B click 2 64 2");
		assertTrue(moved("A") && !moved("B"));
	}
}
