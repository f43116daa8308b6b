package app.items.ui.model.data;

import app.gui.draw.Icon;
import app.util.MessageType;

/** An entry of the account's message list: a message, a friend request or acceptance, or an invite. */
public class ChatMessage {
	/**
	 * ThemeLoaderThread uses id alone to tell new entries from known ones.
	 */
	public String id, name, title, address, content, details;
	public MessageType type;
	/**
	 * The constructor does not set this, so it is null until assigned.
	 */
	public Icon icon;

	public ChatMessage(String name, MessageType type, String title, String address, String content, String id, String details) {
		this.name = name;
		this.type = type;
		this.title = title;
		this.address = address;
		this.content = content;
		this.id = id;
		this.details = details;
	}
}
