package app.items.ui.model.data;

import app.gui.draw.Icon;
import app.util.Textures;

/** A state of the account: a name, its text and a picture. */
public class KeyValueEntry {
	public String name, value;
	public Icon decoded;

	public KeyValueEntry(String variable, String value, String location) {
		this.name = variable;
		this.value = value;
		this.decoded = Textures.download(location);
	}
}
