/*
 * Runs the plugin end to end through the stub server's main method. Each test deletes the config
 * file, feeds "sender command args" lines on standard input, captures standard output, and checks
 * that the expected message fragments were printed.
 */
package me.Telbetia.ship;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.Test;

public class ShipTest {
	static final File CONFIG = new File("plugins/Relation-Ship/config.yml");
	/**
	 * Ends with a bare section sign so that each assertion supplies the colour letter: e for
	 * broadcasts, c for refusals.
	 */
	static final String PREFIX = "\u00a7d[Ship] \u00a7";

	static void start(String players, String lines, String... said) throws Exception {
		// Deleting the config makes each run start from the plugin's defaults rather than from a
		// previous test's file.
		CONFIG.delete();
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		try {
			Bukkit.main(players.split(" "));
		} finally {
			// Restored in finally so that a failing plugin does not leave System.out redirected
			// for later tests.
			System.setOut(out);
		}
		for (String line : said) {
			assertTrue(line, captured.toString("UTF-8").contains(line));
		}
	}

	@Test
	public void enableWritesDefaults() throws Exception {
		start("amy", "");
		assertTrue(Files.readString(CONFIG.toPath()).contains("ShipCooldown: 60"));
	}

	@Test
	public void shipThenCooldownExceptForOperators() throws Exception {
		// Amy's repeated ship is expected to get Wait, while the second ship by cy, an op, still
		// reaches amy as a broadcast.
		start("amy:ship.ship bob cy:op", "amy ship bob cy\namy ship cy bob\ncy ship amy bob\ncy ship bob amy",
				"[bob] " + PREFIX + "eamy ships bob and cy!", "[amy] " + PREFIX + "cWait", "[amy] " + PREFIX + "ecy ships bob and amy!");
	}

	@Test
	public void refusals() throws Exception {
		start("dan eve fay:ship.ship", "console ship dan eve\neve ship dan fay\nfay ship dan\nfay ship dan dan\nfay ship dan zed\nfay ship zed dan",
				"[console] [Relation-Ship] Only", "[eve] " + PREFIX + "cYou", "[fay] " + PREFIX + "cUsage", "[fay] " + PREFIX + "cShip two", "[fay] " + PREFIX + "cYou");
	}
}
