package com.dravelin.photoleap.featureToolbar.action

/** Asks the editor to open the report-content dialog (it carries no text of its own). */
object ReportContentDialog : DialogMessage(null, null, {}, null, {}, null, null)
