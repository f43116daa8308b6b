package app.items.ui;

public enum WidgetKind {
	button, checkbox, link, chatcomponent, slider, textfield
}
