package com.rentator;

import com.rentator.file.FileManager;
import com.rentator.gui.GuiManager;
import com.rentator.utils.GetOS;

public class KiLO
{
    private static KiLO instance;

    public GetOS OS;
    public FileManager File;
    public GuiManager Gui;

    public static KiLO getInstance()
    {
        return instance;
    }

    public static void main(String[] args)
    {
        // The instance is set before the managers are built, and OS before File, because later
        // code reads them through getInstance.
        instance = new KiLO();
        instance.OS = new GetOS();
        instance.File = new FileManager();
        instance.Gui = new GuiManager();
    }
}
