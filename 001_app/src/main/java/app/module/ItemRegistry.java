package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.items.ui.model.data.ChatMessage;
import app.util.MessageType;

public class ItemRegistry {
	static List<ChatMessage> items = new CopyOnWriteArrayList<ChatMessage>();
	
	public static boolean running;
	
	public static void addElement(String name, MessageType itemType, String targetType, String targetValue, String functionChunk, String hex, String error) {
		items.add(new ChatMessage(name, itemType, targetType, targetValue, functionChunk, hex, error));
	}

	public static void startReload() {
		new ThemeLoaderThread().start();
	}

	public static void addItem(ChatMessage item) {
		items.add(item);
	}

	public static void insertItem(int index, ChatMessage item) {
		items.add(index, item);
	}

	public static void removeItem(ChatMessage item) {
		items.remove(item);
	}

	public static void removeItemAt(int index) {
		items.remove(items.get(index));
	}

	public static ChatMessage getItemAt(int index) {
		if(items.size() != 0) if(index < items.size()) return items.get(index);
		return null;
	}

	public static int indexOfItem(ChatMessage item) {
		return items.indexOf(item);
	}

	public static int itemCount() {
		return getItems().size();
	}

	public static List<ChatMessage> getItems() {
		return items;
	}

}
