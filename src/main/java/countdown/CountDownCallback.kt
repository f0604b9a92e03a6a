package countdown

/**
 * Receives the ticks and the end of a [CountDownTimer].
 */
interface CountDownCallback {
    fun onTick(millisUntilFinished: Long)

    fun onCancel()

    fun onFinish()
}
