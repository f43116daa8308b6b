package com.rentator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;

/** The installer in its own process; clicks before and after 55 s of video. */
public class LaunchTest {

	@Test
	public void clickAfterIntroStartsLauncherThenExitsAndCleansUp() throws Exception {
		File home = Files.createTempDirectory("home").toFile();
		File temp = new File(home, ".minecraft/KiLO/Temp");
		long started = System.currentTimeMillis();
		// Its own JVM, so the installer's exit, checked below, cannot end the test JVM;
		// surefire.test.class.path is set only under Maven Surefire.
		Process installer = new ProcessBuilder("java", "-Duser.home=" + home, "-cp", System.getProperty("surefire.test.class.path"), "com.rentator.KiLO")
				.inheritIO().start();
		try {
			// The 55 s are counted from process start, before Temp appears.
			assertTrue(waitFor(temp::isDirectory, 60000));
			// clicks every few seconds: the video can't have played 55 s before the installer has run 55 s, so the clicks before do nothing
			Robot robot = new Robot();
			long deadline = started + 180000;
			while (launchers(home).isEmpty() && installer.isAlive() && System.currentTimeMillis() < deadline) {
				click(robot);
				// Waiting up to 3 s after each click spaces the clicks a few seconds apart.
				waitFor(() -> !launchers(home).isEmpty(), 3000);
			}
			long launched = System.currentTimeMillis() - started;
			assertEquals(1, launchers(home).size());
			assertTrue("a click before 55 s of video does nothing", launched >= 55000);

			assertTrue(installer.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, installer.exitValue());
			assertEquals(1, launchers(home).size());
			assertFalse(temp.exists());
		} finally {
			// Runs even when an assertion fails, so no installer or launcher outlives the test.
			installer.destroyForcibly();
			launchers(home).forEach(ProcessHandle::destroy);
		}
	}

	private static List<ProcessHandle> launchers(File home) {
		String jar = new File(home, ".minecraft/KiLO/Minecraft.jar").getPath();
		// commandLine can be empty where the platform does not report it; such processes never
		// match.
		return ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains(jar)).collect(Collectors.toList());
	}

	private static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			Thread.sleep(200);
		return condition.getAsBoolean();
	}

	private static void click(Robot robot) {
		// Half of the 1280×720 window size the installer test checks.
		robot.mouseMove(640, 360);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}
}
