package com.rentator.file;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentator.KiLO;
import com.rentator.utils.FileUtils;
import com.rentator.utils.GetOS;

import java.io.File;

/**
 * Constructing this runs the whole install; LauncherPath is only set by installLauncher.
 */
public class InstallKiLO
{
    public String LauncherPath;

    // Install KiLOAir
    public InstallKiLO(FileManager fileManager)
    {
        // The profile is written last because it points at the "KiLOAir" version that installKiLO
        // creates.
        installKiLO(fileManager.McDir, fileManager.Utils);
        installResourcePack(fileManager.McDir, fileManager.Utils);
        installLauncher(fileManager.McDir, fileManager.Utils);
        installLauncherProfile(fileManager.McDir, fileManager.Utils);
    }

    // Adds the KiLO resource pack
    private void installResourcePack(File McDir, FileUtils Utils)
    {
        // Resource Pack File
        File Pack = new File(McDir + File.separator + "resourcepacks" + File.separator + "KiLO.zip");
        // mkdirs also creates KiLO.zip itself as a directory, and delete then removes it (or an
        // older file), so only the parent folders remain for the copy.
        Pack.mkdirs();
        Pack.delete();

        try
        {
            // If the copy fails, the error is printed and the install goes on without the pack.
            Utils.writeContent(ClassLoader.getSystemResourceAsStream("com/rentator/assets/KiLO.zip"), Pack);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Install the minecraft launcher
    private void installLauncher(File McDir, FileUtils Utils)
    {
        // Launcher File
        File Launch = new File(McDir + File.separator + "KiLO" + File.separator + "Minecraft.jar");
        Launch.mkdirs();
        Launch.delete();

        // Save Path
        LauncherPath = Launch.getPath();

        try
        {
            Utils.writeContent(ClassLoader.getSystemResourceAsStream("com/rentator/assets/Minecraft.jar"), Launch);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Install the KiLOAir version jar and json
    private void installKiLO(File McDir, FileUtils Utils)
    {
        // KiLO Directory
        File KiLODir = new File(McDir + File.separator + "versions" + File.separator + "KiLOAir");
        // deleteDirectory only empties the folder; the delete then removes the folder, and mkdirs
        // recreates it empty.
        Utils.deleteDirectory(KiLODir);
        KiLODir.delete();
        KiLODir.mkdirs();

        // KiLOAir jar and json
        File KiLOJar = new File(KiLODir + File.separator + "KiLOAir.jar");
        File KiLOJson = new File(KiLODir + File.separator + "KiLOAir.json");

        try
        {
            Utils.writeContent(ClassLoader.getSystemResourceAsStream("com/rentator/assets/KiLOAir.jar"), KiLOJar);
            Utils.writeContent(ClassLoader.getSystemResourceAsStream("com/rentator/assets/KiLOAir.json"), KiLOJson);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Install the profile into the launcher
    private void installLauncherProfile(File McDir, FileUtils Utils)
    {
        File Profile = new File(McDir + File.separator + "launcher_profiles.json");

        JsonObject ProfileObject = new JsonObject();
        if (Profile.exists())
        {
            // Existing profiles are kept; only the KiLOAir entry and the selected profile are
            // replaced.
            ProfileObject = new JsonParser().parse(Utils.readFile(Profile)).getAsJsonObject();
        } else
        {
            ProfileObject.add("profiles", new JsonObject());
        }

        JsonObject kiloEntry = new JsonObject();
        kiloEntry.addProperty("name", "KiLOAir");

        // On a Mac, use that Java 8 build where it is installed; else the launcher's own Java
        File Java8 = new File("/Library/Java/JavaVirtualMachines/jdk1.8.0_45.jdk/Contents/Home/bin/java");
        if (KiLO.getInstance().OS.getOS() == GetOS.OS.MAC && Java8.exists())
        {
            kiloEntry.addProperty("javaDir", Java8.getPath());
        }

        kiloEntry.addProperty("lastVersionId", "KiLOAir");
        JsonObject Res = new JsonObject();
        // 1280x720 matches the installer window and video size.
        Res.addProperty("width", 1280);
        Res.addProperty("height", 720);
        kiloEntry.add("resolution", Res);

        // Get and add the profile
        ProfileObject.get("profiles").getAsJsonObject().add("KiLOAir", kiloEntry);
        // Set the selected profile
        ProfileObject.addProperty("selectedProfile", "KiLOAir");

        // Write the final content
        Utils.writeContent(new GsonBuilder().setPrettyPrinting().create().toJson(ProfileObject), Profile);
    }
}
