package app.module;

import java.util.List;

import app.Client;
import app.items.ui.model.data.ChatMessage;
import app.util.Api;
import app.util.MessageType;

/** Fetches the account's messages again; a new message or friend request gets a toast. */
class ThemeLoaderThread extends Thread {
	private static boolean loaded;

	@Override
	public void run() {
		List<ChatMessage> items = Api.fetchMessages(Client.getInstance().connection.userId);
		for(ChatMessage item : items) {
			boolean known = false;
			// An item counts as known when an entry with the same id was in the previous list.
			for(ChatMessage old : ItemRegistry.items) known |= old.id.equals(item.id);
			// No toasts are shown on the first load, so existing messages do not all pop up.
			if(loaded && !known && (item.type == MessageType.new_message || item.type == MessageType.friend_request)) ModuleUpdater.modules.add(new NotificationToast(item.name));
		}
		ItemRegistry.items = items;
		loaded = true;
	}

}
