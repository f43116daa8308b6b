/*
 * Measures milliseconds since restart; until restart is called, start is zero, so any hasElapsed
 * check passes.
 */
package app.util;

public class Stopwatch {
	
	private long startTime = 0;
	
	public boolean hasElapsed(float seconds) {
	
		if (this.elapsed() >= seconds * 1000)
			return true;
		else
			return false;
		
	}

	public float elapsed() {
		return now() - startTime;
	}
	
	public void restart() {
		startTime = now();
	}

	public long now() {
		return System.currentTimeMillis();
	}
}
