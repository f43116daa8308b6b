package com.rentator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentator.file.InstallKiLO;
import com.rentator.utils.GetOS;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

/** One run of the installer in this JVM, into a home whose launcher already holds a profile. */
public class InstallerTest {
	static File mcDir;

	@BeforeClass
	public static void runInstaller() throws Exception {
		Path home = Files.createTempDirectory("home");
		mcDir = new File(home.toFile(), ".minecraft");
		mcDir.mkdirs();
		// The Vanilla profile is the one the first test checks survives the installer rewriting
		// this file.
		Files.writeString(new File(mcDir, "launcher_profiles.json").toPath(),
				"{\"profiles\":{\"Vanilla\":{\"name\":\"Vanilla\",\"lastVersionId\":\"1.8\"}},\"selectedProfile\":\"Vanilla\"}");
		// Set before main runs, so the installer writes into this temporary .minecraft instead of
		// the real one.
		System.setProperty("user.home", home.toString());
		KiLO.main(new String[0]);
	}

	@Test
	public void installsFilesAndKeepsOtherProfiles() throws Exception {
		assertTrue(new File(mcDir, "versions/KiLOAir/KiLOAir.jar").length() > 0);
		assertTrue(new File(mcDir, "versions/KiLOAir/KiLOAir.json").length() > 0);
		assertTrue(new File(mcDir, "resourcepacks/KiLO.zip").length() > 0);
		assertTrue(new File(mcDir, "KiLO/Minecraft.jar").length() > 0);
		JsonObject profiles = JsonParser.parseString(Files.readString(new File(mcDir, "launcher_profiles.json").toPath())).getAsJsonObject();
		assertEquals("KiLOAir", profiles.get("selectedProfile").getAsString());
		assertEquals("KiLOAir", profiles.getAsJsonObject("profiles").getAsJsonObject("KiLOAir").get("lastVersionId").getAsString());
		assertTrue(profiles.getAsJsonObject("profiles").has("Vanilla"));
	}

	@Test
	public void aMacProfileNamesNoJavaThatIsNotThere() throws Exception {
		GetOS linux = KiLO.getInstance().OS;
		String os = System.getProperty("os.name");
		// os.name is Mac only while GetOS is built and is put back at once; the OS field is put
		// back in finally, so other tests see the real system.
		System.setProperty("os.name", "Mac OS X");
		KiLO.getInstance().OS = new GetOS();
		System.setProperty("os.name", os);
		try {
			// Installs again into the same mcDir, rewriting launcher_profiles.json.
			new InstallKiLO(KiLO.getInstance().File);
		} finally {
			KiLO.getInstance().OS = linux;
		}
		JsonObject profiles = JsonParser.parseString(Files.readString(new File(mcDir, "launcher_profiles.json").toPath())).getAsJsonObject();
		assertFalse(profiles.getAsJsonObject("profiles").getAsJsonObject("KiLOAir").has("javaDir"));
	}

	@Test
	public void showsIntroWindowAndPlaysVideo() throws Exception {
		Frame window = null;
		for (Frame frame : Frame.getFrames())
			if (frame.getTitle().equals("Install KiLOAir"))
				window = frame;
		assertNotNull(window);
		assertEquals(1280, window.getWidth());
		assertEquals(720, window.getHeight());
		assertNotNull(window.getIconImage());
		// Polls every 200 ms for up to 30 s.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && !playing())
			Thread.sleep(200);
		assertTrue(playing());
		assertFalse(new File(mcDir, "KiLO/Temp/video.mp4").length() == 0);
	}

	private static boolean playing() {
		return KiLO.getInstance().Gui.getRunningTime() >= 2;
	}
}
