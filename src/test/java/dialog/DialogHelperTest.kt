/*
 * Runs DialogHelper's list, edit-text and message dialogs in a Robolectric activity and checks
 * their text, their width and which actions run; each action appends its title's string to ran.
 */
package dialog

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.browser.explore.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
  private val activity = buildActivity(AppCompatActivity::class.java).setup().get()
  private val ran = mutableListOf<String>()
  /**
   * For example, android.R.string.copy adds "Copy", so ran shows which items fired and in what
   * order.
   */
  private fun item(title: Int, visible: Boolean = true) = DialogItem(title, visible) { ran += activity.getString(title) }
  private fun shown() = getLatestDialog() as AlertDialog

  @Test fun listDialog() {
    DialogHelper.showListDialogById(activity, R.string.action_ok, item(android.R.string.cut, false), item(android.R.string.copy))
    val dialog = shown()
    assertEquals("OK", dialog.findViewById<TextView>(R.id.dialog_title)!!.text)
    val list = dialog.findViewById<RecyclerView>(R.id.dialog_list)!!
    // Laying out the list and idling the main looper makes the RecyclerView build its rows; only
    // the visible copy item gets a row.
    list.layout(0, 0, 272, 500)
    idleMainLooper()
    assertEquals(1, list.childCount)
    list.getChildAt(0).performClick()
    assertEquals(listOf("Copy"), ran)
    assertFalse(dialog.isShowing)
    // 320 dp screen less 24 dp on both sides
    assertEquals(272, dialog.window!!.attributes.width)
  }

  @Test fun editTextDialog() {
    DialogHelper.showEditTextDialog(activity, R.string.action_ok, android.R.string.copy, "abc") { ran += it }
    val edit = shown().findViewById<EditText>(R.id.dialog_edit_text)!!
    assertEquals("Copy abc", "${edit.hint} ${edit.text}")
    // Clearing the text checks that OK still passes an empty string to the callback.
    edit.setText("")
    shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idleMainLooper()
    assertEquals(listOf(""), ran)
  }

  @Test fun messageDialog() {
    // Each call shows a new dialog, so the positive, negative and cancel paths each run on their
    // own dialog.
    val show = {
      DialogHelper.showMessageDialog(activity, R.string.action_ok, R.string.character_counter_pattern, arrayOf(3, 9),
        item(android.R.string.cut), item(android.R.string.copy)) { ran += "cancel" }
      shown()
    }
    val dialog = show()
    assertEquals("3/9", dialog.findViewById<TextView>(android.R.id.message)!!.text)
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    show().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    show().cancel()
    idleMainLooper()
    // The expected order is positive running the first item, negative the second, and cancel
    // running the cancel lambda.
    assertEquals(listOf("Cut", "Copy", "cancel"), ran)
  }
}
