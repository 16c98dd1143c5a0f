/*
 * Builds and shows Material dialogs for an AppCompat activity, and caps a dialog's width to fit
 * the screen. Each show method fills a MaterialAlertDialogBuilder with inflated views, string
 * resources or buttons, then hands it to the showDialog extension. Callbacks reach the caller
 * through DialogItem actions or lambdas. The list dialog wires its click handler only after the
 * dialog exists, so the handler can dismiss it.
 */
package dialog

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.browser.explore.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.showDialog

object DialogHelper {

  fun limitDialogWidth(context:Context, dialog:AlertDialog) {
    val maxWidth = context.resources.getDimensionPixelSize(R.dimen.dialog_max_size)
    val padding = context.resources.getDimensionPixelSize(R.dimen.dialog_padding)
    val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    manager.defaultDisplay.getSize(point)
    // Screen width minus padding on both sides; for example, a 1080 px screen with 48 px padding
    // leaves 984 px.
    val available = point.x - padding * 2
    // Takes the smaller value, so with a 1200 px maximum the 984 px from above is used.
    val width = if (maxWidth > available) available else maxWidth
    // The window can be null, in which case nothing is resized; the height always wraps the
    // content.
    dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
  }

  fun showListDialogById(activity: AppCompatActivity, title: Int, vararg items: DialogItem) {
    showListDialog(activity, activity.getString(title), *items)
  }

  fun showListDialog(activity:AppCompatActivity, title: String?, vararg itemArray: DialogItem) {
    val builder = MaterialAlertDialogBuilder(activity)
    val inflater = LayoutInflater.from(activity)
    val dialogView = inflater.inflate(R.layout.list_dialog, null)
    val titleView = dialogView.findViewById<TextView>(R.id.dialog_title)
    val list = dialogView.findViewById<RecyclerView>(R.id.dialog_list)
    val items = mutableListOf<DialogItem>()
    // Only visible items reach the adapter, so hidden items are never shown or clickable.
    itemArray.forEach { if (it.visible) items.add(it) }
    val adapter = ItemAdapter(items) { activity.getString(it.title) }
    // A null or empty title leaves the layout's own title text untouched.
    if (!title.isNullOrEmpty()) {
      titleView.text = title
    }
    list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.VERTICAL, false)
    list.adapter = adapter
    list.setHasFixedSize(true)
    builder.setView(dialogView)
    val dialog = builder.showDialog()
    // This is set after showDialog because it needs the dialog to dismiss; the item's action runs
    // before the dismissal.
    adapter.onItemClick = {
      it.action()
      dialog.dismiss()
    }
  }

  fun showEditTextDialog(activity: AppCompatActivity, title: Int, hint: Int, text: String?, listener: (String) -> Unit) {
    val inflater = LayoutInflater.from(activity)
    val dialogView = inflater.inflate(R.layout.dialog_edit_text, null)
    val editText = dialogView.findViewById<EditText>(R.id.dialog_edit_text)
    editText.setHint(hint)
    if (text != null) {
      editText.setText(text)
    }
    val builder = MaterialAlertDialogBuilder(activity)
    builder.setTitle(title)
    builder.setView(dialogView)
    // The listener receives the field's text as it is when OK is pressed; no other button is set
    // here.
    builder.setPositiveButton(R.string.action_ok) { _, _ ->
      listener(editText.text.toString())
    }
    builder.showDialog()
  }

  fun showMessageDialog(activity:AppCompatActivity, title: Int, message: Int,
                        messageArguments: Array<Any>?, positive: DialogItem, negative: DialogItem,
                        onCancel: () -> Unit) {
    // Arguments, when given, are used as format values for the message resource.
    val messageString = if (messageArguments != null) {
      activity.getString(message, *messageArguments)
    } else {
      activity.getString(message)
    }
    val builder = MaterialAlertDialogBuilder(activity)
    builder.setTitle(title)
    builder.setMessage(messageString)
    // Runs on cancel, such as back or an outside tap, not on either button press.
    builder.setOnCancelListener { onCancel() }
    builder.setPositiveButton(positive.title) { _, _ -> positive.action() }
    builder.setNegativeButton(negative.title) { _, _ -> negative.action() }
    builder.showDialog()
  }
}
