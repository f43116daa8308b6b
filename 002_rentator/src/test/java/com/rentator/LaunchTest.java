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
import java.util.stream.Collectors;

import org.junit.Test;

/** B3 and B4: the installer in its own process; clicks before and after 55 s of video. */
public class LaunchTest {

	@Test
	public void clickAfterIntroStartsLauncherThenExitsAndCleansUp() throws Exception {
		File home = Files.createTempDirectory("home").toFile();
		File temp = new File(home, ".minecraft/KiLO/Temp");
		Process installer = new ProcessBuilder("java", "-Duser.home=" + home, "-cp", System.getProperty("surefire.test.class.path"), "com.rentator.KiLO")
				.inheritIO().start();
		Robot robot = new Robot();
		Thread.sleep(8000);
		click(robot);
		Thread.sleep(2000);
		assertTrue("a click before 55 s does nothing", installer.isAlive());
		assertTrue(temp.isDirectory());

		Thread.sleep(55000);
		click(robot);
		assertTrue(installer.waitFor(20, TimeUnit.SECONDS));
		assertEquals(0, installer.exitValue());

		List<ProcessHandle> launchers = ProcessHandle.allProcesses()
				.filter(p -> p.info().commandLine().orElse("").contains(new File(home, ".minecraft/KiLO/Minecraft.jar").getPath()))
				.collect(Collectors.toList());
		launchers.forEach(ProcessHandle::destroy);
		assertEquals(1, launchers.size());
		assertFalse(temp.exists());
	}

	private static void click(Robot robot) {
		robot.mouseMove(640, 360);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}
}
