package app.screen;

/** What MusicScreen's right-hand panel shows. */
enum Section {
	home, playlist, charts, starred, search, searchEmpty
}
