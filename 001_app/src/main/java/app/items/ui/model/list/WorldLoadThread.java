package app.items.ui.model.list;

import app.Client;
import app.module.ItemRegistry;
import app.util.Api;

class WorldLoadThread extends Thread {
    final ServerEntryWidget outer;
    WorldLoadThread(ServerEntryWidget serverEntryWidget) {
        super();
        outer = serverEntryWidget;
    }

    @Override
    public void run() {
        Api.deleteMessage(Client.getInstance().connection.userId, ItemRegistry.getItemAt(outer.serverId).id);
        ItemRegistry.removeItem(ItemRegistry.getItemAt(outer.serverId));
    }
}
