package extensions

import androidx.appcompat.app.AlertDialog
import dialog.DialogHelper

// Shows the dialog with its width capped
fun AlertDialog.Builder.showDialog(): AlertDialog = show().also { DialogHelper.limitDialogWidth(context, it) }
