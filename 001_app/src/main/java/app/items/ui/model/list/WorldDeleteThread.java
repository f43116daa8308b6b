package app.items.ui.model.list;

import app.Client;
import app.module.ItemRegistry;
import app.util.Api;

class WorldDeleteThread extends Thread {
    final JoinServerEntry outer;

    WorldDeleteThread(JoinServerEntry joinServerEntry) {
        super();
        outer = joinServerEntry;
    }

    @Override
    public void run() {
        Api.deleteMessage(Client.getInstance().connection.userId, ItemRegistry.getItemAt(outer.serverId).id);
        ItemRegistry.removeItem(ItemRegistry.getItemAt(outer.serverId));
    }
}
