package app.util;

/** The kinds of entries in the account's message list. */
public enum MessageType {
	new_message, friend_accepted, friend_request, invite
}
