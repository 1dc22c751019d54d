package com.app.cheetay.core

import android.content.Context
import androidx.fragment.app.FragmentManager

interface AlertDialogInterface<C : AlertDialogInterface.Callback> {

    var callback: C?
    fun getViewResourceId(): Int

    fun onShowDialog(manager: FragmentManager, tag: String)

    fun onDismissDialog()

    fun onButtonClick(which: Int, vararg result: Any) {
        // Results go out as one array, and every button click then dismisses the dialog.
        callback?.onButtonClick(which, *result)
        onDismissDialog()
    }

    fun showDialog(manager: FragmentManager, context: Context) {
        // C is erased, so this cast only checks for Callback; a context without it gives a null
        // callback.
        showDialog(manager, context as? C)
    }

    fun showDialog(manager: FragmentManager, callback: C? = null) {
        // Tagged by concrete class name, so all instances of one dialog type share a tag.
        onShowDialog(manager, javaClass.simpleName)
        this.callback = callback
    }

    // Its one method is declared in Java, so overrides may take the results as any array or vararg.
    fun interface Callback : AlertDialogCallback
}
