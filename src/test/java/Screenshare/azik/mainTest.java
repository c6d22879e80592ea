/*
 * Runs the stub server's main in-process for each test, typing lines through System.in and
 * catching what it prints, then checks that transcript by regex or exact text. Each test gets a
 * fresh TemporaryFolder as its plugins directory, so no config carries over between tests.
 */
package Screenshare.azik;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// Starts the stand-in server with Steve and Alex online, types the lines and returns what it prints.
	String run(String lines) throws Exception {
		// Server.main passes this property to JavaPlugin.load, which keeps config.yml under it.
		System.setProperty("plugins", plugins.getRoot().getPath());
		// Main's Scanner reads until these lines run out, so the run ends when the script does.
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out));
		Server.main(new String[] { "Steve", "Alex" });
		System.setOut(stdout);
		return out.toString();
	}

	@Test
	public void startWritesConfig() throws Exception {
		run("");
		assertTrue(new File(plugins.getRoot(), "Screenshare/config.yml").exists());
	}

	@Test
	public void ssFreezesThenReleases() throws Exception {
		// The first ss prints flying true; the second prints unScreenshared! and flying false. The
		// (?s) flag lets .* cross lines.
		assertTrue(run("console ss Steve\nconsole ss Steve")
				.matches("(?s).*flying: true\nconsole: .*\nSteve: .*\nconsole: .*unScreenshared!\nSteve: .*\n.*flying: false\n"));
	}

	@Test
	public void checkssTellsState() throws Exception {
		assertTrue(run("console checkss Steve\nconsole ss Steve\nconsole checkss Steve")
				.matches("(?s).*Steve is not currrently screenshared\n.*Steve is currently screenshared\n"));
	}

	@Test
	public void frozenPlayerIsHeld() throws Exception {
		plugins.newFolder("Screenshare");
		// A config that exists before start is read instead of the bundled one, so one, two and ts
		// must be echoed.
		Files.write(plugins.newFile("Screenshare/config.yml").toPath(), "Line1: one\nLine2: two\nTeamspeak: ts".getBytes());
		assertTrue(run("console ss Steve\nSteve move\nSteve break\nSteve place\nAlex move\nAlex break\nAlex place").matches(
				"(?s).*\\? one\n.*\\? two\n.*\\? ts\n.*move by Steve undone\n.*break blocks.*\nbreak by Steve undone\n"
						+ ".*place blocks.*\nplace by Steve undone\nmove by Alex done\nbreak by Alex done\nplace by Alex done\n"));
	}

	@Test
	public void mistakesChangeNothing() throws Exception {
		// Players hold no permissions in the stub, so Alex's two commands must print nothing. The
		// replace drops the console prefix so the text can be compared exactly.
		assertEquals("Please specify a player\nPlease specify a player\nCould not find player Bob!\nCould not find player Bob\n"
				+ "move by Steve done\n", run("console ss\nconsole checkss\nconsole ss Bob\nconsole checkss Bob\nAlex ss Steve\n"
						+ "Alex checkss Steve\nSteve move").replace("console: [Screenshare] ", ""));
	}
}
