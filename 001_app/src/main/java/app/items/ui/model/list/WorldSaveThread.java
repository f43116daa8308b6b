package app.items.ui.model.list;

import app.Client;
import app.module.ItemRegistry;
import app.util.Api;

class WorldSaveThread extends Thread {
    final EditServerEntry outer;
    WorldSaveThread(EditServerEntry editServerEntry) {
        super();
        outer = editServerEntry;
    }

    @Override
    public void run() {
        Api.deleteMessage(Client.getInstance().connection.userId, ItemRegistry.getItemAt(outer.serverId).id);
        ItemRegistry.removeItem(ItemRegistry.getItemAt(outer.serverId));
    }
}
