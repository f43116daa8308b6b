package com.rentator.gui;

import com.rentator.KiLO;
import com.rentator.utils.GetOS;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.concurrent.TimeUnit;

public class GuiMouseListener implements MouseListener
{
    GuiManager Manager;

    // Instantiate with a gui manager reference
    public GuiMouseListener(GuiManager Manager)
    {
        this.Manager = Manager;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        // Only left clicks count, and since the time is in whole seconds, the launch needs at
        // least 56 s of playback.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            // Check if the video time has gone past 55 seconds if it has then start the minecraft launcher
            if (Manager.getRunningTime() > 55)
            {
                // If starting the launcher throws, the error is printed and the window stays open.
                // Otherwise the 5 s sleep blocks the Swing event thread before exit.
                try
                {
                    // On a Mac the installed Minecraft.app is opened; elsewhere the copied jar
                    // runs with the java found on PATH.
                    if (KiLO.getInstance().OS.getOS() == GetOS.OS.MAC)
                    {
                        Runtime.getRuntime().exec("open -a Minecraft.app");
                    } else
                    {
                        Runtime.getRuntime().exec(new String[] {"java", "-jar", KiLO.getInstance().File.InstallKiLO.LauncherPath});
                    }

                    // Wait, then exit
                    Thread.sleep(TimeUnit.SECONDS.toMillis(5));
                    System.exit(0);
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e)
    {

    }

    @Override
    public void mouseReleased(MouseEvent e)
    {

    }

    @Override
    public void mouseEntered(MouseEvent e)
    {

    }

    @Override
    public void mouseExited(MouseEvent e)
    {

    }
}
