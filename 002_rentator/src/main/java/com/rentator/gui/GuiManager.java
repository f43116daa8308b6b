package com.rentator.gui;

import com.rentator.KiLO;

import java.awt.Image;
import java.io.BufferedInputStream;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class GuiManager
{
    /**
     * This is volatile because doVideo writes it on the JavaFX thread and getRunningTime reads it
     * on the Swing event thread.
     */
    private volatile MediaView mediaView;

    public int getRunningTime()
    {
        // This returns 0 until the media view exists, so early clicks do nothing. Time is
        // truncated to whole seconds, e.g. 55.9 s gives 55.
        return mediaView == null ? 0 : (int) mediaView.getMediaPlayer().getCurrentTime().toSeconds();
    }

    public GuiManager()
    {
        JFrame jFrame = new JFrame("Install KiLOAir");
        jFrame.setSize(1280, 720);
        jFrame.setVisible(true);
        jFrame.setResizable(false);

        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        try
        {
            Image img = ImageIO.read(new BufferedInputStream(ClassLoader.getSystemResourceAsStream("com/rentator/assets/icon.png")));
            jFrame.setIconImage(img);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Creating a JFXPanel starts the JavaFX runtime, which the Platform.runLater call in
        // doVideo needs.
        JFXPanel jFXPanel = new JFXPanel();

        doVideo(jFXPanel);

        jFrame.add(jFXPanel);

        jFXPanel.addMouseListener(new GuiMouseListener(this));
    }

    private void doVideo(final JFXPanel curPanel)
    {
        Platform.runLater(new Runnable()
        {
            @Override
            public void run()
            {
                Group root = new Group();
                Scene scene = new Scene(root, 1280, 720);

                // This reads the video through KiLO.getInstance().File, so File must be set before
                // this runs.
                MediaPlayer mp = new MediaPlayer(new Media(KiLO.getInstance().File.Temp.KiLOVideo.toURI().toString()));

                mp.setAutoPlay(true);

                mediaView = new MediaView(mp);

                mediaView.setFitHeight(720);
                mediaView.setFitWidth(1280);

                root.getChildren().add(mediaView);

                curPanel.setScene(scene);
            }
        });
    }
}
