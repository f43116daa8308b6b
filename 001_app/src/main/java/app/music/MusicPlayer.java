package app.music;

import app.items.ui.model.data.ServerEntry;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;
import javazoom.jl.player.AudioDevice;
import javazoom.jl.player.FactoryRegistry;
import javazoom.jl.player.NullAudioDevice;

/** Plays the songs of a list one after another with JLayer, on the sound device where there is one. */
public class MusicPlayer {
	/**
	 * A percentage from 0 to 100, applied to each sample as it is decoded.
	 */
	public static float volume = 50;
	public static Track player;
	public static boolean playing;
	public static ServerEntry currentSong;
	public static List<ServerEntry> playlist;

	public static synchronized void playSong(List<ServerEntry> songs, ServerEntry song) {
		// The old track stops at its next check of the flag, not at once.
		if (player != null)
			player.stopped = true;
		playlist = songs;
		currentSong = song;
		playing = true;
		player = new Track(song);
		player.start();
	}

	public static void next() {
		// Past the last song, nothing happens.
		int index = playlist.indexOf(currentSong);
		if (index + 1 < playlist.size())
			playSong(playlist, playlist.get(index + 1));
	}

	public static void previous() {
		int index = playlist.indexOf(currentSong);
		if (index > 0)
			playSong(playlist, playlist.get(index - 1));
	}

	public static void pause() {
		playing = false;
	}

	public static void resume() {
		playing = true;
	}

	public static void setVolume(float value) {
		volume = Math.min(Math.max(0, value), 100);
	}

	private static synchronized void ended(Track track) {
		// A track that has been replaced must not advance the list.
		if (player != track)
			return;
		int index = playlist.indexOf(currentSong);
		if (index + 1 < playlist.size()) {
			playSong(playlist, playlist.get(index + 1));
		} else {
			player = null;
			currentSong = null;
			playing = false;
		}
	}

	/** One song being played; it keeps pace with the clock and holds while the player is paused. */
	public static class Track extends Thread {
		private final ServerEntry song;
		volatile boolean stopped;
		private long played;
		private long last = System.currentTimeMillis();

		Track(ServerEntry song) {
			super("Music");
			this.song = song;
			setDaemon(true);
		}

		/** The time played so far, in milliseconds. */
		public synchronized int position() {
			// Time accrues only while playing and not stopped, so pausing freezes the position.
			long now = System.currentTimeMillis();
			if (playing && !stopped)
				played += now - last;
			last = now;
			return (int) played;
		}

		@Override
		public void run() {
			AudioDevice device = null;
			try (InputStream in = new BufferedInputStream(new URL(song.address).openStream())) {
				Bitstream bitstream = new Bitstream(in);
				Decoder decoder = new Decoder();
				device = device(decoder);
				float decoded = 0;
				Header header;
				while (!stopped && (header = bitstream.readFrame()) != null) {
					SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
					short[] buffer = samples.getBuffer();
					for (int i = 0; i < samples.getBufferLength(); i++)
						buffer[i] = (short) (buffer[i] * volume / 100);
					device.write(buffer, 0, samples.getBufferLength());
					bitstream.closeFrame();
					decoded += header.ms_per_frame();
					// Waits while the decoded audio is ahead of the clock, which holds playback
					// during a pause.
					while (!stopped && decoded > position())
						Thread.sleep(10);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (device != null)
					device.close();
			}
			// Only a track that ran out or failed on its own moves to the next song; a stopped one
			// has been replaced.
			if (!stopped)
				ended(this);
		}

		private static AudioDevice device(Decoder decoder) throws Exception {
			try {
				AudioDevice device = FactoryRegistry.systemRegistry().createAudioDevice();
				device.open(decoder);
				return device;
			} catch (Exception noSoundDevice) {
				AudioDevice device = new NullAudioDevice();
				device.open(decoder);
				return device;
			}
		}
	}
}
