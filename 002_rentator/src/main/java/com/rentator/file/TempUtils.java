package com.rentator.file;

import java.io.File;

public class TempUtils
{
    public File KiLOVideo;
    public File KiLODir;

    // Do work with the temporary directory
    public TempUtils(final FileManager fileManager)
    {
        KiLODir = new File(fileManager.McDir + File.separator + "KiLO" + File.separator + "Temp");
        KiLODir.delete();
        KiLODir.mkdirs();

        // Extract the video
        KiLOVideo = new File(KiLODir + File.separator + "video.mp4");

        try
        {
            fileManager.Utils.writeContent(ClassLoader.getSystemResourceAsStream("com/rentator/assets/video.mp4"), KiLOVideo);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Remove the temporary directory on exit
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            @Override
            public void run()
            {
                fileManager.Utils.deleteDirectory(KiLODir);
                KiLODir.delete();
            }
        });
    }
}
