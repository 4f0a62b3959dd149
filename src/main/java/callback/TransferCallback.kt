/*
 * Transfer listener where progress updates default to a no-op, while success and error must be
 * implemented.
 */
package callback

interface TransferCallback {

    fun onProgress(progress: Int) {
        // do nothing
    }

    fun onSuccess(path: String, url: String)

    fun onError(exception: Exception)
}
