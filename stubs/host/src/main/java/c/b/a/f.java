// Host stand-in: the host's colour (obfuscated c.b.a.f, a shaded org.newdawn.slick.Color).
package c.b.a;

public class f extends org.newdawn.slick.Color {

	public f(int argb) {
		super(argb);
	}

	public int c() {
		return getRed();
	}

	public int h() {
		return getGreen();
	}

	public int a() {
		return getBlue();
	}

	public int d() {
		return getAlpha();
	}
}
