package app.items.ui.model.list;

import app.Client;
import app.module.ItemRegistry;
import app.util.Api;

class WorldBackupThread extends Thread {
    final RemoveServerEntry outer;

    WorldBackupThread(RemoveServerEntry removeServerEntry) {
        super();
        outer = removeServerEntry;
    }

    @Override
    public void run() {
        Api.deleteMessage(Client.getInstance().connection.userId, ItemRegistry.getItemAt(outer.serverId).id);
        ItemRegistry.removeItem(ItemRegistry.getItemAt(outer.serverId));
    }
}
