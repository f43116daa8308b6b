package com.rentator.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class FileUtils
{
    // Write to a new file
    public void writeContent(InputStream inputFile, File outputFile) throws Exception
    {
        // Deleting first makes the copy replace any old file. The input stream is not closed here,
        // and a null stream throws.
        outputFile.delete();
        outputFile.createNewFile();

        try (OutputStream out = new FileOutputStream(outputFile))
        {
            byte[] buffer = new byte[1024 * 4];

            int readBytes;

            while ((readBytes = inputFile.read(buffer)) > 0)
                out.write(buffer, 0, readBytes);
        }
    }

    // Delete the contents of a directory
    public void deleteDirectory(File Dir)
    {
        // This empties Dir recursively but keeps Dir itself; a missing directory does nothing, and
        // failed deletes are ignored.
        if (Dir.exists())
        {
            File[] files = Dir.listFiles();
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    deleteDirectory(files[i]);
                    files[i].delete();
                }
                else
                    files[i].delete();
            }
        }
    }

    // Write content
    public void writeContent(String newContent, File curFile)
    {
        try
        {
            // The file is deleted and then opened for append, so it ends up holding only
            // newContent and a line separator.
            curFile.delete();

            PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(curFile, true)));
            out.println(newContent);
            out.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Read file contents
    public String readFile(File file)
    {
        try (BufferedReader br = new BufferedReader(new FileReader(file)))
        {
            StringBuilder sb = new StringBuilder();
            String curLine;

            while ((curLine = br.readLine()) != null)
            {
                // Reading stops at the first line starting with "#", dropping it and everything
                // after it.
                if (curLine.startsWith("#")) break;

                sb.append(" " + curLine);
            }

            // Lines are joined with single spaces, and the leading space is cut, e.g. "a","b"
            // gives "a b". An empty file gives "", and a read error gives null.
            return sb.length() == 0 ? "" : sb.toString().substring(1);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

}
