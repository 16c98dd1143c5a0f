package dialog

// A dialog choice: its title's string id, whether it shows, and its action
data class DialogItem(val title: Int, val visible: Boolean = true, val action: () -> Unit)
