// Host stand-in: WorldInfo (obfuscated net.minecraft.d.f.l), kept in a world folder's level.properties.
package net.minecraft.d.f;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Random;

import net.minecraft.d.S;
import net.minecraft.d.n;
import net.minecraft.d.t;

public class l {
	static final String FILE = "level.properties";

	String name;
	long seed = new Random().nextLong();
	S gameType = S.SURVIVAL;
	t worldType = t.g;
	boolean mapFeatures = true, hardcore, commands;
	long lastPlayed;

	l(String name) {
		this.name = name;
	}

	l(n settings, String name) {
		this(name);
		seed = settings.seed;
		gameType = settings.gameType;
		worldType = settings.worldType;
		mapFeatures = settings.mapFeatures;
		hardcore = settings.hardcore;
		commands = settings.commands;
	}

	/** The level file of a folder, or null when there is none. */
	static l read(File folder) {
		File file = new File(folder, FILE);
		if (!file.isFile())
			return null;
		Properties props = new Properties();
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			props.load(in);
		} catch (IOException e) {
			return null;
		}
		l info = new l(props.getProperty("name", folder.getName()));
		try {
			info.seed = Long.parseLong(props.getProperty("seed", "0"));
			info.lastPlayed = Long.parseLong(props.getProperty("lastPlayed", "0"));
		} catch (NumberFormatException ignored) {
		}
		info.gameType = S.getByName(props.getProperty("gameType"));
		for (t type : new t[] { t.g, t.b, t.d, t.m })
			if (type.toString().equals(props.getProperty("worldType")))
				info.worldType = type;
		info.mapFeatures = Boolean.parseBoolean(props.getProperty("mapFeatures", "true"));
		info.hardcore = Boolean.parseBoolean(props.getProperty("hardcore"));
		info.commands = Boolean.parseBoolean(props.getProperty("commands"));
		return info;
	}

	void write(File folder) throws IOException {
		Properties props = new Properties();
		props.setProperty("name", name);
		props.setProperty("seed", Long.toString(seed));
		props.setProperty("gameType", gameType.name());
		props.setProperty("worldType", worldType.toString());
		props.setProperty("mapFeatures", Boolean.toString(mapFeatures));
		props.setProperty("hardcore", Boolean.toString(hardcore));
		props.setProperty("commands", Boolean.toString(commands));
		props.setProperty("lastPlayed", Long.toString(lastPlayed));
		try (Writer out = Files.newBufferedWriter(new File(folder, FILE).toPath(), StandardCharsets.UTF_8)) {
			props.store(out, "KiLOAir host stand-in world");
		}
	}

	public String H() {
		return name;
	}

	public long q() {
		return seed;
	}

	public t o() {
		return worldType;
	}

	public boolean r() {
		return mapFeatures;
	}

	public boolean A() {
		return commands;
	}

	public boolean s() {
		return hardcore;
	}

	public S c() {
		return gameType;
	}
}
