package com.rentator;

import com.rentator.file.FileManager;
import com.rentator.gui.GuiManager;
import com.rentator.utils.GetOS;

public class KiLO
{
    private static KiLO li;

    public GetOS OS;
    public FileManager File;
    public GuiManager Gui;

    public static KiLO getInstance()
    {
        return li;
    }

    public static void main(String[] args)
    {
        li = new KiLO();
        li.OS = new GetOS();
        li.File = new FileManager();
        li.Gui = new GuiManager();
    }
}
