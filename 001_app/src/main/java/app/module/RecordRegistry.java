package app.module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.items.ui.model.data.ServerStatus;

public class RecordRegistry {
	static List<ServerStatus> records = new CopyOnWriteArrayList<ServerStatus>();
	
	public static void register(String server, String player) {
		for(ServerStatus serverEntry : records) if(serverEntry.host.equalsIgnoreCase(server + ":" + player)) return;
		records.add(new ServerStatus(server, player));
	}

	public static void reloadRecords() {
		new ReloadThread().start();
	}

	public static List<ServerStatus> getRecords() {
		return records;
	}

	public static void addRecord(ServerStatus record) {
		records.add(record);
	}

	public static void insertRecord(int index, ServerStatus record) {
		records.add(index, record);
	}

	public static void removeRecord(ServerStatus record) {
		records.remove(record);
	}

	public static void removeRecordAt(int index) {
		records.remove(records.get(index));
	}

	public static ServerStatus getRecordAt(int index) {
		try {
			return records.get(index);
		} catch(Exception ex) {
			return null;
		}
	}

	public static ServerStatus findRecordByName(String name) {
		for(ServerStatus record : records) if(record.host.equalsIgnoreCase(name)) return record;
		return null;
	}

	public static int indexOfRecord(ServerStatus record) {
		return records.indexOf(record);
	}

	public static int recordCount() {
		return getRecords().size();
	}

}
