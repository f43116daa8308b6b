// Host stand-in: Entity (return type of WorldClient.c(int)).
package net.minecraft.m;

public class Entity {
	private final String name;
	double x, y, z;

	public Entity(String name) {
		this.name = name;
	}

	/** The entity's name, the key the mod looks its player up by. */
	public String c_6() {
		return name;
	}

	/** setPosition */
	public void e(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
