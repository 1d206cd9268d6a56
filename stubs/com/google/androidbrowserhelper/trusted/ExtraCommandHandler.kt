// Stand-in for android-browser-helper's handler type, which no registry here serves.
package com.google.androidbrowserhelper.trusted

import android.os.Bundle

/** Answers the browser's extra commands that it knows, and returns null for any other. */
interface ExtraCommandHandler {
    fun handleExtraCommand(commandName: String, args: Bundle): Bundle?
}
