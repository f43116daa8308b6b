package com.rentator.utils;

public class GetOS
{
    // Represent the possible OS
    public enum OS
    {
        WINDOWS, MAC, LINUX
    }

    private OS curOS;

    // Initialise
    public GetOS()
    {
        // Grab the OS Name
        String Name = System.getProperty("os.name").toLowerCase();

        if (Name.startsWith("windows"))
        {
            curOS = OS.WINDOWS; // Windows
        } else if (Name.startsWith("mac"))
        {
            curOS = OS.MAC; // Mac
        } else
        {
            curOS = OS.LINUX; // Linux
        }

    }

    // Get the OS as a variable
    public OS getOS()
    {
        return curOS;
    }

    // Get the OS as text
    public String getOSName()
    {
        String osText = curOS.toString();
        return osText.toUpperCase().charAt(0) + osText.toLowerCase().substring(1);
    }
}
