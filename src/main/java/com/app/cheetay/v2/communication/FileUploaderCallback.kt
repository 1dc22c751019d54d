package com.app.cheetay.v2.communication

/**
 * Hears how the upload of one file, named by its id, goes. ProgressRequestBody calls uploadStart
 * when it is built and the others on the main thread.
 */
interface FileUploaderCallback {
    fun uploadStart(id: Long)

    fun onProgressUpdate(id: Long, percentage: Int)

    fun onFinish(id: Long)

    fun onError(id: Long)
}
