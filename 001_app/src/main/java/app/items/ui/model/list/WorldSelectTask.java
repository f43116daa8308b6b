package app.items.ui.model.list;

import app.items.ui.model.data.ServerStatus;
import app.module.RecordRegistry;
import app.util.Api;

class WorldSelectTask extends Thread {

    final ServerSlot outer;
    private final ServerStatus server;
    private final String method;

    WorldSelectTask(ServerSlot serverSlot, ServerStatus server, String method) {
        super();
        outer = serverSlot;
        this.server = server;
        this.method = method;
    }

    @Override
    public void run() {

        int index = RecordRegistry.indexOfRecord(server);

        try {
            RecordRegistry.removeRecord(server);
            RecordRegistry.insertRecord(Math.min(Math.max(0, index + (method.equalsIgnoreCase(BACKWARD_METHOD) ? -1 : 1)), RecordRegistry.recordCount()), server);

            for (HoverWidget widget : outer.owner.children) {
                ServerSlot slot = (ServerSlot) widget;
                slot.pressed = false;
                if (RecordRegistry.getRecordAt(slot.index).host == server.host) {
                    slot.pressed = true;
                }
            }

            Api.moveRecord(server.host, method);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static final String BACKWARD_METHOD;

    // XORs each character with a repeating five-value key
    static {
        char[] chars = "<\u0012".toCharArray(); // "up"
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        BACKWARD_METHOD = new String(chars).intern();
    }
}
