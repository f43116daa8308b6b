// Stand-in for the Minecraft launcher (a host program that can't be had here). The installer copies this
// jar to .minecraft/KiLO/Minecraft.jar and starts it with `java -jar`; it shows the profile selected in the
// launcher_profiles.json of the .minecraft folder it was installed into, and launches nothing.
package stubs.launcher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Launcher {

	public static void main(String[] args) throws Exception {
		File jar = new File(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File profiles = new File(jar.getParentFile().getParentFile(), "launcher_profiles.json");
		String text = describe(Files.readString(profiles.toPath(), StandardCharsets.UTF_8));
		System.out.println(text);

		JFrame frame = new JFrame("Minecraft Launcher (stand-in)");
		frame.add(new JLabel(text, SwingConstants.CENTER));
		frame.setSize(480, 160);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	/** The selected profile and the version it starts, read from the launcher's profile file. */
	static String describe(String json) {
		String selected = find(json, "\"selectedProfile\"\\s*:\\s*\"([^\"]*)\"");
		if (selected == null)
			return "No profile selected";
		Matcher profile = Pattern.compile("\"" + Pattern.quote(selected) + "\"\\s*:\\s*\\{([^}]*)\\}").matcher(json);
		String version = profile.find() ? find(profile.group(1), "\"lastVersionId\"\\s*:\\s*\"([^\"]*)\"") : null;
		return "Selected profile: " + selected + " (version " + version + ")";
	}

	private static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		return matcher.find() ? matcher.group(1) : null;
	}
}
