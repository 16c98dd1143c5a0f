/*
 * Shows DialogItems as one-line rows from the framework's simple_list_item_1 layout: titleOf
 * supplies each row's text, and a click passes that row's item to onItemClick, which does nothing
 * until a caller sets it.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// A row per item shows titleOf(item); a click calls onItemClick
class ItemAdapter(private val items: List<DialogItem>, private val titleOf: (DialogItem) -> String) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var onItemClick: (DialogItem) -> Unit = {}

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

  /**
   * The cast holds because the root view of simple_list_item_1 is a TextView.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as TextView) {
    text = titleOf(items[position])
    setOnClickListener { onItemClick(items[position]) }
  }

  override fun getItemCount() = items.size
}
