package com.rentator.file;

import com.rentator.KiLO;
import com.rentator.utils.FileUtils;
import com.rentator.utils.GetOS;

import java.io.File;

public class FileManager
{
    public File McDir;
    public FileUtils Utils = new FileUtils();
    public TempUtils Temp;
    public InstallKiLO InstallKiLO;

    // Init
    public FileManager()
    {
        // Grab minecraft directory
        if (KiLO.getInstance().OS.getOS() == GetOS.OS.WINDOWS)
        {
            // Grab the roaming directory
            McDir = new File(System.getProperty("user.home") + "/AppData/Roaming/.minecraft");
        } else if (KiLO.getInstance().OS.getOS() == GetOS.OS.MAC)
        {
            // Grab the application support directory
            McDir = new File(System.getProperty("user.home") + "/Library/Application Support/minecraft");
        } else
        {
            // Linux and others
            McDir = new File(System.getProperty("user.home") + "/.minecraft");
        }

        InstallKiLO = new InstallKiLO(this);
        Temp = new TempUtils(this);
    }
}
